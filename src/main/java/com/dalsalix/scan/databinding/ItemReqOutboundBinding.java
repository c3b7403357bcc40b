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
import com.dalsalix.scan.mvp.ui.material.ReqOutbound;

/**
 * Generated binding for R.layout.item_req_outbound. The only bindable variable is item; setItem is
 * implemented in ItemReqOutboundBindingImpl.
 */
public abstract class ItemReqOutboundBinding extends ViewDataBinding {
  @Bindable
  protected ReqOutbound mItem;

  protected ItemReqOutboundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReqOutbound item);

  @Nullable
  public ReqOutbound getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReqOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReqOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReqOutboundBinding>inflateInternal(inflater, R.layout.item_req_outbound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReqOutboundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReqOutboundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReqOutboundBinding>inflateInternal(inflater, R.layout.item_req_outbound, null, false, component);
  }

  public static ItemReqOutboundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReqOutboundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReqOutboundBinding)bind(component, view, R.layout.item_req_outbound);
  }
}
