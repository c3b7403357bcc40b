package com.dalsalix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.R;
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

  @NonNull
  public static ItemMaterialQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaterialQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMaterialQualityBinding>inflateInternal(inflater, R.layout.item_material_quality, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMaterialQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaterialQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMaterialQualityBinding>inflateInternal(inflater, R.layout.item_material_quality, null, false, component);
  }

  public static ItemMaterialQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaterialQualityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMaterialQualityBinding)bind(component, view, R.layout.item_material_quality);
  }
}
