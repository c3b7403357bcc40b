/*
 * Keeps the KeyValue last passed to setItem in mItem, which getItem returns as is and which is
 * null until set. The constructor only forwards the binding component, root view and count of
 * observed fields to ViewDataBinding.
 */
package com.selralin.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;

/**
 * Generated binding for R.layout.item_base_info. The only bindable variable is item; setItem is
 * implemented in ItemBaseInfoBindingImpl.
 */
public abstract class ItemBaseInfoBinding extends ViewDataBinding {
  @Bindable
  protected KeyValue mItem;

  protected ItemBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable KeyValue item);

  @Nullable
  public KeyValue getItem() {
    return mItem;
  }
}
