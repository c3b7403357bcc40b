/*
 * Abstract row binding for one outbound requisition: it keeps the current ReqOutbound in mItem and
 * returns it from getItem. The subclass implements setItem so that a new value also triggers a
 * rebind.
 */
package com.dalsalix.scan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Implementations store the value in mItem and request a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable ReqOutbound item);

  @Nullable
  public ReqOutbound getItem() {
    return mItem;
  }
}
