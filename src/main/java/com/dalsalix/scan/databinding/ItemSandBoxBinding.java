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
import com.dalsalix.scan.common.vo.SandBoxSequenceVo;

/**
 * Generated binding for R.layout.item_sand_box. The only bindable variable is item; setItem is
 * implemented in ItemSandBoxBindingImpl.
 */
public abstract class ItemSandBoxBinding extends ViewDataBinding {
  @Bindable
  protected SandBoxSequenceVo mItem;

  protected ItemSandBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SandBoxSequenceVo item);

  @Nullable
  public SandBoxSequenceVo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSandBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSandBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSandBoxBinding>inflateInternal(inflater, R.layout.item_sand_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSandBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSandBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSandBoxBinding>inflateInternal(inflater, R.layout.item_sand_box, null, false, component);
  }

  public static ItemSandBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSandBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSandBoxBinding)bind(component, view, R.layout.item_sand_box);
  }
}
