/*
 * Abstract row binding for one editable outbound-detail line: it holds the EditReqOutboundDetail
 * in mItem and exposes the input field etInput. The subclass implements setItem and fills the five
 * read-only TextViews.
 */
package com.dalsalix.scan.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.material.EditReqOutboundDetail;

/**
 * Generated binding for R.layout.item_req_outbound_detail. The only bindable variable is item; setItem is
 * implemented in ItemReqOutboundDetailBindingImpl. Views with ids: etInput.
 */
public abstract class ItemReqOutboundDetailBinding extends ViewDataBinding {
  /**
   * This is public so callers can reach the input directly. It has no data expression, so
   * executeBindings never writes to it.
   */
  @NonNull
  public final EditText etInput;

  @Bindable
  protected EditReqOutboundDetail mItem;

  /**
   * The subclass supplies etInput from its binding slot 6.
   */
  protected ItemReqOutboundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
  }

  public abstract void setItem(@Nullable EditReqOutboundDetail item);

  @Nullable
  public EditReqOutboundDetail getItem() {
    return mItem;
  }
}
