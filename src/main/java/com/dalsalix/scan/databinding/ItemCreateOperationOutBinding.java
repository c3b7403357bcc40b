package com.dalsalix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.processprogress.OutsourcingOperationDetail;

/**
 * Generated binding for R.layout.item_create_operation_out. The only bindable variable is item; setItem is
 * implemented in ItemCreateOperationOutBindingImpl. Views with ids: etInput, tvDelete.
 */
public abstract class ItemCreateOperationOutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected OutsourcingOperationDetail mItem;

  protected ItemCreateOperationOutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvDelete = tvDelete;
  }

  public abstract void setItem(@Nullable OutsourcingOperationDetail item);

  @Nullable
  public OutsourcingOperationDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCreateOperationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateOperationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateOperationOutBinding>inflateInternal(inflater, R.layout.item_create_operation_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateOperationOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateOperationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateOperationOutBinding>inflateInternal(inflater, R.layout.item_create_operation_out, null, false, component);
  }

  public static ItemCreateOperationOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateOperationOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreateOperationOutBinding)bind(component, view, R.layout.item_create_operation_out);
  }
}
