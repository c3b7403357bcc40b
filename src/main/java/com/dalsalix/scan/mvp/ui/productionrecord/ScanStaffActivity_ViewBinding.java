/*
 * Adds ScanStaffActivity's two summary rows to the base scan-screen binding. The constructor binds
 * the base views first through super, then layout0, ready0, layout1 and ready1. unbind clears
 * these four fields before delegating to the base unbind, which clears the shared views and the
 * click listener.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class ScanStaffActivity_ViewBinding extends ScanMapActivity_ViewBinding {
  private ScanStaffActivity target;

  @UiThread
  public ScanStaffActivity_ViewBinding(ScanStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanStaffActivity_ViewBinding(ScanStaffActivity target, View source) {
    super(target, source);

    // This class keeps its own typed reference because the base class's target field is private.
    this.target = target;

    target.layout0 = Utils.findRequiredView(source, R.id.layout0, "field 'layout0'");
    target.ready0 = Utils.findRequiredViewAsType(source, R.id.ready0, "field 'ready0'", TextView.class);
    target.layout1 = Utils.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.ready1 = Utils.findRequiredViewAsType(source, R.id.ready1, "field 'ready1'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanStaffActivity target = this.target;
    // A repeated unbind fails here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout0 = null;
    target.ready0 = null;
    target.layout1 = null;
    target.ready1 = null;

    super.unbind();
  }
}
