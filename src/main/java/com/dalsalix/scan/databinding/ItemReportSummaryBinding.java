/*
 * Abstract row binding for one report summary: it keeps the current ReportSummaryVo in mBean and
 * hands it back through getBean. Setting it is left to the subclass, which also schedules a
 * rebind.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Implementations store the value in mBean and request a rebind; null is allowed.
   */
  public abstract void setBean(@Nullable ReportSummaryVo bean);

  @Nullable
  public ReportSummaryVo getBean() {
    return mBean;
  }
}
