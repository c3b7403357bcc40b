/*
 * Gives adapters a typed handle on one row. The EditText and the delete TextView are reachable
 * directly, while the item's text goes into views held only by the subclass. getItem returns
 * whatever setItem last stored, which is null before the first call.
 */
package com.dalsalix.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.mvp.ui.processprogress.OutsourcingOperationDetail;

/**
 * Generated binding for R.layout.item_create_operation_out. The only bindable variable is item; setItem is
 * implemented in ItemCreateOperationOutBindingImpl. Views with ids: etInput, tvDelete.
 */
public abstract class ItemCreateOperationOutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected OutsourcingOperationDetail mItem;

  /**
   * The views arrive already located: the subclass reads them from slots 4 and 5 of its binding
   * array.
   */
  protected ItemCreateOperationOutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvDelete = tvDelete;
  }

  public abstract void setItem(@Nullable OutsourcingOperationDetail item);

  @Nullable
  public OutsourcingOperationDetail getItem() {
    return mItem;
  }
}
