/*
 * Exposes thirteen views of item_receipt_material as final fields: three buttons, the remark
 * EditText, a LinearLayout and eight TextViews. Row code fills them and attaches listeners
 * directly. The EditDeliverOrderItem passed to setItem is kept in mItem and read back through
 * getItem, and it starts null. The constructor only stores the views it is handed, after passing
 * the root and observed-field count to ViewDataBinding.
 */
package com.selralin.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selralin.ime.purchase.receipt.EditDeliverOrderItem;

/**
 * Generated binding for R.layout.item_receipt_material. The only bindable variable is item; setItem is
 * implemented in ItemReceiptMaterialBindingImpl. Views with ids: btnPackageDetail, btnReturn, btnUpload, etRemark, summaryContainer, tvActualSummary, tvActualSummaryTitle, tvAddress, tvChooseInspectType, tvLocation, tvPartDetail, tvPendingSummary, tvReceiveFactory.
 */
public abstract class ItemReceiptMaterialBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPackageDetail;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnUpload;

  /**
   * Its text is not tied to item. What is typed stays in the view until code reads it from this
   * field.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView tvActualSummary;

  @NonNull
  public final TextView tvActualSummaryTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseInspectType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPartDetail;

  @NonNull
  public final TextView tvPendingSummary;

  @NonNull
  public final TextView tvReceiveFactory;

  /**
   * Only a holder: executeBindings in ItemReceiptMaterialBindingImpl binds no view to it.
   */
  @Bindable
  protected EditDeliverOrderItem mItem;

  /**
   * Parameters follow the fields' alphabetical order, not the layout order.
   * ItemReceiptMaterialBindingImpl maps its slots onto this order.
   */
  protected ItemReceiptMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPackageDetail, Button btnReturn, Button btnUpload, EditText etRemark, LinearLayout summaryContainer, TextView tvActualSummary, TextView tvActualSummaryTitle, TextView tvAddress, TextView tvChooseInspectType, TextView tvLocation, TextView tvPartDetail, TextView tvPendingSummary, TextView tvReceiveFactory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPackageDetail = btnPackageDetail;
    this.btnReturn = btnReturn;
    this.btnUpload = btnUpload;
    this.etRemark = etRemark;
    this.summaryContainer = summaryContainer;
    this.tvActualSummary = tvActualSummary;
    this.tvActualSummaryTitle = tvActualSummaryTitle;
    this.tvAddress = tvAddress;
    this.tvChooseInspectType = tvChooseInspectType;
    this.tvLocation = tvLocation;
    this.tvPartDetail = tvPartDetail;
    this.tvPendingSummary = tvPendingSummary;
    this.tvReceiveFactory = tvReceiveFactory;
  }

  public abstract void setItem(@Nullable EditDeliverOrderItem item);

  @Nullable
  public EditDeliverOrderItem getItem() {
    return mItem;
  }
}
