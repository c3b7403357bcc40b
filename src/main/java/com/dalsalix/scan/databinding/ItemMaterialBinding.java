/*
 * Typed handle for a material row that exposes no views to callers, only the item. getItem returns
 * the last value given to setItem, or null before any call.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selralin.mgateway.vo.mes.reportwork.MaterialVo;

/**
 * Generated binding for R.layout.item_material. The only bindable variable is item; setItem is
 * implemented in ItemMaterialBindingImpl.
 */
public abstract class ItemMaterialBinding extends ViewDataBinding {
  @Bindable
  protected MaterialVo mItem;

  protected ItemMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MaterialVo item);

  @Nullable
  public MaterialVo getItem() {
    return mItem;
  }
}
