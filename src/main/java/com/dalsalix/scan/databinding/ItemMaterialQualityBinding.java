/*
 * Typed handle for a quality-inspection row. Callers only set and read the MaterialQualityVo,
 * since no id views are exposed. getItem returns the last stored item, which is null until setItem
 * runs.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.common.vo.MaterialQualityVo;

/**
 * Generated binding for R.layout.item_material_quality. The only bindable variable is item; setItem is
 * implemented in ItemMaterialQualityBindingImpl.
 */
public abstract class ItemMaterialQualityBinding extends ViewDataBinding {
  @Bindable
  protected MaterialQualityVo mItem;

  protected ItemMaterialQualityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MaterialQualityVo item);

  @Nullable
  public MaterialQualityVo getItem() {
    return mItem;
  }
}
