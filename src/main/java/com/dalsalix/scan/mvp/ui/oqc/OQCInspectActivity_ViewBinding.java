/*
 * Wires an OQCInspectActivity's layout views and click handlers, and undoes that wiring. The
 * constructor looks up each required view under a root view, stores it in the activity's fields,
 * and attaches debounced click listeners that call onDefectClicked and onCommitClicked. It keeps
 * the two clickable views so that unbind can detach their listeners and null every field it set.
 */
package com.dalsalix.scan.mvp.ui.oqc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class OQCInspectActivity_ViewBinding implements Unbinder {
  private OQCInspectActivity target;

  private View defectView;

  private View commitView;

  public OQCInspectActivity_ViewBinding(OQCInspectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OQCInspectActivity_ViewBinding(final OQCInspectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type;
    // the quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.projectId = Utils.findRequiredViewAsType(source, R.id.id, "field 'projectId'", TextView.class);
    target.materialText = Utils.findRequiredViewAsType(source, R.id.name, "field 'materialText'", TextView.class);
    target.planCount = Utils.findRequiredViewAsType(source, R.id.plancount, "field 'planCount'", TextView.class);
    target.sendCount = Utils.findRequiredViewAsType(source, R.id.sendCount, "field 'sendCount'", TextView.class);
    target.qualified = Utils.findRequiredViewAsType(source, R.id.qualified, "field 'qualified'", TextView.class);
    target.unqualified = Utils.findRequiredViewAsType(source, R.id.unqualified, "field 'unqualified'", TextView.class);
    target.checkCount = Utils.findRequiredViewAsType(source, R.id.chedkCount, "field 'checkCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.defect, "field 'defect' and method 'onDefectClicked'");
    target.defect = view;
    // Kept separately so unbind can still reach the view after it nulls the activity's field.
    defectView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the defect
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefectClicked();
      }
    });
    target.defectHint = Utils.findRequiredViewAsType(source, R.id.defect_hint, "field 'defectHint'", TextView.class);
    target.commitLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'commitLayout'");
    target.ll_unqualified = Utils.findRequiredView(source, R.id.ll_unqualified, "field 'll_unqualified'");
    // No activity field holds this view; it is looked up only to attach the commit handler.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onCommitClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OQCInspectActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.projectId = null;
    target.materialText = null;
    target.planCount = null;
    target.sendCount = null;
    target.qualified = null;
    target.unqualified = null;
    target.checkCount = null;
    target.defect = null;
    target.defectHint = null;
    target.commitLayout = null;
    target.ll_unqualified = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    defectView.setOnClickListener(null);
    defectView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
