/*
 * Binds RICommitActivity's layout: eight views go into activity fields, and three views get click
 * listeners that call the repair, complete and cause-choice handlers. The repair layout is both a
 * field and a click target. The commit button and the cause row are found only to attach listeners
 * and are not stored on the activity. Each listener view is kept in a field here so unbind can
 * detach it. unbind also clears the activity's fields and runs only once.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class RICommitActivity_ViewBinding implements Unbinder {
  private RICommitActivity target;

  private View repairLayoutView;
  private View commitView;
  private View causeLayoutView;

  public RICommitActivity_ViewBinding(RICommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RICommitActivity_ViewBinding(final RICommitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    // The layout id is gridview while the field is gridView. The description string names the
    // field and appears in the exception thrown when the id is absent.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", RecyclerView.class);
    target.riQuantity = Utils.findRequiredViewAsType(source, R.id.riQuantity, "field 'riQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repairLayout, "field 'repairLayout' and method 'onRepairClicked'");
    target.repairLayout = view;
    repairLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRepairClicked();
      }
    });
    target.repair = Utils.findRequiredViewAsType(source, R.id.repair, "field 'repair'", TextView.class);
    target.completedQuantity = Utils.findRequiredViewAsType(source, R.id.completedQuantity, "field 'completedQuantity'", EditText.class);
    target.scrappedQuantity = Utils.findRequiredViewAsType(source, R.id.scrappedQuantity, "field 'scrappedQuantity'", EditText.class);
    // The description names only the method, since no field receives this view. A missing commit
    // id still fails the whole binding.
    view = Utils.findRequiredView(source, R.id.commit, "method 'complete'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cause, "method 'chooseCause'");
    causeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseCause();
      }
    });
  }

  @Override
  public void unbind() {
    RICommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentText = null;
    target.gridView = null;
    target.riQuantity = null;
    target.repairLayout = null;
    target.repair = null;
    target.completedQuantity = null;
    target.scrappedQuantity = null;

    // Listeners are removed because each anonymous listener captures the activity, which would
    // otherwise stay reachable through these views.
    repairLayoutView.setOnClickListener(null);
    repairLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    causeLayoutView.setOnClickListener(null);
    causeLayoutView = null;
  }
}
