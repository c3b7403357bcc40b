/*
 * Adds ScanUnitActivity's single summary row, layout0 and ready0, on top of the base scan-screen
 * binding. The base views are bound first through super. unbind clears the two subclass fields and
 * then calls the base unbind.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class ScanUnitActivity_ViewBinding extends ScanMapActivity_ViewBinding {
  private ScanUnitActivity target;

  @UiThread
  public ScanUnitActivity_ViewBinding(ScanUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanUnitActivity_ViewBinding(ScanUnitActivity target, View source) {
    super(target, source);

    // This class keeps its own typed reference because the base class's target field is private.
    this.target = target;

    target.layout0 = Utils.findRequiredView(source, R.id.layout0, "field 'layout0'");
    target.ready0 = Utils.findRequiredViewAsType(source, R.id.ready0, "field 'ready0'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanUnitActivity target = this.target;
    // A repeated unbind fails here, before the base cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout0 = null;
    target.ready0 = null;

    super.unbind();
  }
}
