package com.selralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selralin.R;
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

  @NonNull
  public static ItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBaseInfoBinding>inflateInternal(inflater, R.layout.item_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBaseInfoBinding>inflateInternal(inflater, R.layout.item_base_info, null, false, component);
  }

  public static ItemBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaseInfoBinding)bind(component, view, R.layout.item_base_info);
  }
}
