/*
 * Fills the row holder's four view fields from an inflated item view and sets them back to null on
 * unbind; the holder's constructor triggers it through ButterKnife.bind. Each required lookup
 * throws if the id is absent or the view has the wrong type, and a second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.dalsalix.scan.mvp.ui.MaterielOutStock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class MaterielOutStockAdapter$VH_ViewBinding implements Unbinder {
  private MaterielOutStockAdapter.VH target;

  @UiThread
  public MaterielOutStockAdapter$VH_ViewBinding(MaterielOutStockAdapter.VH target, View source) {
    this.target = target;

    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterielOutStockAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.name = null;
    target.num = null;
    target.input = null;
  }
}
