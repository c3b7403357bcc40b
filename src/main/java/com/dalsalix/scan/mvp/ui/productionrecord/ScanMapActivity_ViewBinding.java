/*
 * Wires a ScanMapActivity's step hint, hint text, title, right button and input field into the
 * activity's fields, and routes scan button clicks to onViewClicked. The constructors look up each
 * view by id under the given root and store it on the target. unbind clears the target, those
 * fields and the click listener, so it can succeed only once per binding.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class ScanMapActivity_ViewBinding implements Unbinder {
  private ScanMapActivity target;

  private View view7f0b0185;

  @UiThread
  public ScanMapActivity_ViewBinding(ScanMapActivity target) {
    // The one-argument form uses the window's decor view as the root, so the lookups cover the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanMapActivity_ViewBinding(final ScanMapActivity target, View source) {
    this.target = target;

    View view;
    target.stepHint = Utils.findRequiredViewAsType(source, R.id.stepHint, "field 'stepHint'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnR = Utils.findRequiredViewAsType(source, R.id.btn_r, "field 'btnR'", ImageView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputText'", EditText.class);
    // The scan button is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.scanBtn, "method 'onViewClicked'");
    view7f0b0185 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanMapActivity target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepHint = null;
    target.hintText = null;
    target.title = null;
    target.btnR = null;
    target.inputText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0b0185.setOnClickListener(null);
    view7f0b0185 = null;
  }
}
