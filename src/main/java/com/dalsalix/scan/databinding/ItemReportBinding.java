package com.dalsalix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.productionrecord.ConfirmReportMapperVo;

/**
 * Generated binding for R.layout.item_report. The only bindable variable is bean; setBean is
 * implemented in ItemReportBindingImpl. Views with ids: supplierLayout.
 */
public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout supplierLayout;

  @Bindable
  protected ConfirmReportMapperVo mBean;

  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout supplierLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supplierLayout = supplierLayout;
  }

  public abstract void setBean(@Nullable ConfirmReportMapperVo bean);

  @Nullable
  public ConfirmReportMapperVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, null, false, component);
  }

  public static ItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportBinding)bind(component, view, R.layout.item_report);
  }
}
