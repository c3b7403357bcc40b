package com.dalsalix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.material.EditReqOutboundDetail;

/**
 * Generated binding for R.layout.item_req_outbound_detail. The only bindable variable is item; setItem is
 * implemented in ItemReqOutboundDetailBindingImpl. Views with ids: etInput.
 */
public abstract class ItemReqOutboundDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @Bindable
  protected EditReqOutboundDetail mItem;

  protected ItemReqOutboundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
  }

  public abstract void setItem(@Nullable EditReqOutboundDetail item);

  @Nullable
  public EditReqOutboundDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReqOutboundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReqOutboundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReqOutboundDetailBinding>inflateInternal(inflater, R.layout.item_req_outbound_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReqOutboundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReqOutboundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReqOutboundDetailBinding>inflateInternal(inflater, R.layout.item_req_outbound_detail, null, false, component);
  }

  public static ItemReqOutboundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReqOutboundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReqOutboundDetailBinding)bind(component, view, R.layout.item_req_outbound_detail);
  }
}
