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

  @NonNull
  public static ItemOperationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationOutBinding>inflateInternal(inflater, R.layout.item_operation_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOperationOutBinding>inflateInternal(inflater, R.layout.item_operation_out, null, false, component);
  }

  public static ItemOperationOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOperationOutBinding)bind(component, view, R.layout.item_operation_out);
  }
}
