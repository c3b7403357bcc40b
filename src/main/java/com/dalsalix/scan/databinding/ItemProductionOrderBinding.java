/*
 * Declares the production-order row binding: two TextViews found by id, passed in by the subclass,
 * and a nullable ProductionOrderResp that the subclass renders.
 */
package com.dalsalix.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.order.ProductionOrderResp;

/**
 * Generated binding for R.layout.item_production_order. The only bindable variable is item; setItem is
 * implemented in ItemProductionOrderBindingImpl. Views with ids: sequenceNum, num.
 */
public abstract class ItemProductionOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sequenceNum;

  @NonNull
  public final TextView num;

  /**
   * Null until setItem stores a value; getItem returns that value unchanged.
   */
  @Bindable
  protected ProductionOrderResp mItem;

  /**
   * The subclass supplies both views from its id lookup; _localFieldCount is forwarded to
   * ViewDataBinding as given.
   */
  protected ItemProductionOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sequenceNum, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sequenceNum = sequenceNum;
    this.num = num;
  }

  public abstract void setItem(@Nullable ProductionOrderResp item);

  @Nullable
  public ProductionOrderResp getItem() {
    return mItem;
  }
}
