/*
 * Holds the nullable OperationOutsourcingOrderItemVoMapper for the confirm row. The layout has no
 * views found by id, so the constructor only forwards to ViewDataBinding.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.processprogress.OperationOutsourcingOrderItemVoMapper;

/**
 * Generated binding for R.layout.item_production_order_confirm. The only bindable variable is item; setItem is
 * implemented in ItemProductionOrderConfirmBindingImpl.
 */
public abstract class ItemProductionOrderConfirmBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned as is by getItem; null until set.
   */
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
}
