/*
 * Declares the report row binding: one LinearLayout found by id, handed in by the subclass, and a
 * nullable ConfirmReportMapperVo that the subclass renders.
 */
package com.dalsalix.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.productionrecord.ConfirmReportMapperVo;

/**
 * Generated binding for R.layout.item_report. The only bindable variable is bean; setBean is
 * implemented in ItemReportBindingImpl. Views with ids: supplierLayout.
 */
public abstract class ItemReportBinding extends ViewDataBinding {
  /**
   * Exposed for direct access by callers; ItemReportBindingImpl binds no data to it.
   */
  @NonNull
  public final LinearLayout supplierLayout;

  /**
   * Null until setBean runs; getBean returns it unchanged.
   */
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
}
