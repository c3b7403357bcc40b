/*
 * Gives callers direct references to six views of item_packing, so they can fill and wire them in
 * code. The EditPackingOrder last passed to setItem is kept in mItem for getItem. The constructor
 * receives the views already found and stores them after passing the root and observed-field count
 * to ViewDataBinding.
 */
package com.selralin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selralin.ime.purchase.receipt.EditPackingOrder;

/**
 * Generated binding for R.layout.item_packing. The only bindable variable is item; setItem is
 * implemented in ItemPackingBindingImpl. Views with ids: container, ivDelete, tvModifyNum, tvPackingNum, tvPrint, tvSequence.
 */
public abstract class ItemPackingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvModifyNum;

  @NonNull
  public final TextView tvPackingNum;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSequence;

  /**
   * Only stored here: executeBindings in ItemPackingBindingImpl writes no view from it, so setting
   * it changes nothing on screen.
   */
  @Bindable
  protected EditPackingOrder mItem;

  /**
   * Views arrive in the fields' alphabetical order, and ItemPackingBindingImpl maps its array
   * slots onto that order.
   */
  protected ItemPackingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView ivDelete, TextView tvModifyNum, TextView tvPackingNum, TextView tvPrint, TextView tvSequence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivDelete = ivDelete;
    this.tvModifyNum = tvModifyNum;
    this.tvPackingNum = tvPackingNum;
    this.tvPrint = tvPrint;
    this.tvSequence = tvSequence;
  }

  public abstract void setItem(@Nullable EditPackingOrder item);

  @Nullable
  public EditPackingOrder getItem() {
    return mItem;
  }
}
