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
import com.dalsalix.scan.mvp.ui.productionrecord.ReportSummaryVo;

/**
 * Generated binding for R.layout.item_report_summary. The only bindable variable is bean; setBean is
 * implemented in ItemReportSummaryBindingImpl.
 */
public abstract class ItemReportSummaryBinding extends ViewDataBinding {
  @Bindable
  protected ReportSummaryVo mBean;

  protected ItemReportSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable ReportSummaryVo bean);

  @Nullable
  public ReportSummaryVo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemReportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportSummaryBinding>inflateInternal(inflater, R.layout.item_report_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportSummaryBinding>inflateInternal(inflater, R.layout.item_report_summary, null, false, component);
  }

  public static ItemReportSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportSummaryBinding)bind(component, view, R.layout.item_report_summary);
  }
}
