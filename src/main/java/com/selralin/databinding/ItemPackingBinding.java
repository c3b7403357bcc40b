package com.selralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selralin.R;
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

  @Bindable
  protected EditPackingOrder mItem;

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

  @NonNull
  public static ItemPackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackingBinding>inflateInternal(inflater, R.layout.item_packing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPackingBinding>inflateInternal(inflater, R.layout.item_packing, null, false, component);
  }

  public static ItemPackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPackingBinding)bind(component, view, R.layout.item_packing);
  }
}
