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
import com.dalsalix.scan.mvp.ui.processprogress.OperationOutsourcingOrderItemVoMapper;

/**
 * Generated binding for R.layout.item_production_order_confirm. The only bindable variable is item; setItem is
 * implemented in ItemProductionOrderConfirmBindingImpl.
 */
public abstract class ItemProductionOrderConfirmBinding extends ViewDataBinding {
  @Bindable
  protected OperationOutsourcingOrderItemVoMapper mItem;

  protected ItemProductionOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable OperationOutsourcingOrderItemVoMapper item);

  @Nullable
  public OperationOutsourcingOrderItemVoMapper getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProductionOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductionOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductionOrderConfirmBinding>inflateInternal(inflater, R.layout.item_production_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductionOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductionOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductionOrderConfirmBinding>inflateInternal(inflater, R.layout.item_production_order_confirm, null, false, component);
  }

  public static ItemProductionOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductionOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductionOrderConfirmBinding)bind(component, view, R.layout.item_production_order_confirm);
  }
}
