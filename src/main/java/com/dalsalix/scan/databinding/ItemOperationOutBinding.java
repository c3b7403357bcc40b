/*
 * Typed handle for an outsourcing-operation row that, unlike ItemCreateOperationOutBinding,
 * exposes no id views, only the item. getItem returns what setItem last stored, or null before
 * that, and subclasses write mItem directly.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.processprogress.OutsourcingOperationDetail;

/**
 * Generated binding for R.layout.item_operation_out. The only bindable variable is item; setItem is
 * implemented in ItemOperationOutBindingImpl.
 */
public abstract class ItemOperationOutBinding extends ViewDataBinding {
  @Bindable
  protected OutsourcingOperationDetail mItem;

  protected ItemOperationOutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable OutsourcingOperationDetail item);

  @Nullable
  public OutsourcingOperationDetail getItem() {
    return mItem;
  }
}
