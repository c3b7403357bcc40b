/*
 * Connects the report-commit activity's layout to its view fields and sends clicks on eight views
 * to its handler methods. The two-argument constructor looks up each view by id under the given
 * root. It stores the view in the activity's field, cast where a type is given. For clickable
 * views it also keeps a private reference and attaches a debounced listener that calls the
 * handler. Call unbind exactly once after construction: it nulls the activity's fields, detaches
 * every listener and drops this object's own references.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

/**
 * Holds the activity and the clickable views only while the binding is live. After unbind every
 * reference here is null, and the instance cannot be bound again.
 */
public class ReportCommitRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value here is how a repeated
   * unbind is detected.
   */
  private ReportCommitRecordActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity's own defectLayout field is
   * nulled separately.
   */
  private View defectLayoutView;

  private View badDefectLayoutView;

  private View tvMouldView;

  private View btnScanView;

  private View mouldCauseTextView;

  private View tvWarehouseView;

  private View commitView;

  private View btnCheckView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set. Before that the lookups find nothing and the first one throws.
   */
  public ReportCommitRecordActivity_ViewBinding(ReportCommitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCommitRecordActivity_ViewBinding(ReportCommitRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source. The typed variant also throws when the view is not of the given class.
    // A throw leaves every later field unassigned.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", RecyclerView.class);
    target.completedQuantity = Utils.findRequiredViewAsType(source, R.id.completedQuantity, "field 'completedQuantity'", EditText.class);
    target.defectText = Utils.findRequiredViewAsType(source, R.id.defectText, "field 'defectText'", TextView.class);
    target.badText = Utils.findRequiredViewAsType(source, R.id.badText, "field 'badText'", TextView.class);
    target.et_scrappedQuantity = Utils.findRequiredViewAsType(source, R.id.et_scrappedQuantity, "field 'et_scrappedQuantity'", EditText.class);
    target.et_repairQuantity = Utils.findRequiredViewAsType(source, R.id.et_repairQuantity, "field 'et_repairQuantity'", EditText.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.defectLayout, "field 'defectLayout' and method 'onDefectClicked'");
    target.defectLayout = view;
    defectLayoutView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so a quick double tap calls onDefectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor parameter, so this listener keeps the activity reachable from
        // the view until unbind removes it.
        target.onDefectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.badDefectLayout, "field 'badDefectLayout' and method 'onBadDefectLayout'");
    target.badDefectLayout = view;
    badDefectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBadDefectLayout();
      }
    });
    target.et_gross_weight = Utils.findRequiredViewAsType(source, R.id.et_gross_weight, "field 'et_gross_weight'", EditText.class);
    target.et_net_weight = Utils.findRequiredViewAsType(source, R.id.et_net_weight, "field 'et_net_weight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mould, "field 'tv_mould' and method 'chooseMould'");
    // castView checks the same view against TextView. The activity gets a typed field, while
    // tvMouldView keeps the plain View for listener removal.
    target.tv_mould = Utils.castView(view, R.id.tv_mould, "field 'tv_mould'", TextView.class);
    tvMouldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMould();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'scan'");
    target.btn_scan = view;
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mould_cause_text, "field 'mould_cause_text' and method 'onMouldClicked'");
    target.mould_cause_text = Utils.castView(view, R.id.mould_cause_text, "field 'mould_cause_text'", TextView.class);
    mouldCauseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMouldClicked();
      }
    });
    target.ll_mould_cause = Utils.findRequiredView(source, R.id.ll_mould_cause, "field 'll_mould_cause'");
    target.et_stamping_count = Utils.findRequiredViewAsType(source, R.id.et_stamping_count, "field 'et_stamping_count'", EditText.class);
    target.tv_quantity_unit = Utils.findRequiredViewAsType(source, R.id.tv_quantity_unit, "field 'tv_quantity_unit'", TextView.class);
    target.tv_scrapped_unit = Utils.findRequiredViewAsType(source, R.id.tv_scrapped_unit, "field 'tv_scrapped_unit'", TextView.class);
    target.tv_repair_unit = Utils.findRequiredViewAsType(source, R.id.tv_repair_unit, "field 'tv_repair_unit'", TextView.class);
    target.et_material = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'et_material'", EditText.class);
    target.tv_processOperationMemo = Utils.findRequiredViewAsType(source, R.id.tv_processOperationMemo, "field 'tv_processOperationMemo'", TextView.class);
    target.ll_warehouse = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'll_warehouse'");
    view = Utils.findRequiredView(source, R.id.tv_Warehouse, "field 'tv_Warehouse' and method 'chooseWarehouse'");
    target.tv_Warehouse = Utils.castView(view, R.id.tv_Warehouse, "field 'tv_Warehouse'", TextView.class);
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWarehouse();
      }
    });
    // commit and btn_check get only a click handler and no activity field, which is why unbind
    // clears just their listeners.
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'check'");
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    ReportCommitRecordActivity target = this.target;
    // A repeated unbind fails fast here instead of dereferencing the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after the layout is gone. Any
    // activity code that reads them after unbind sees null.
    target.gridView = null;
    target.completedQuantity = null;
    target.defectText = null;
    target.badText = null;
    target.et_scrappedQuantity = null;
    target.et_repairQuantity = null;
    target.contentText = null;
    target.title = null;
    target.defectLayout = null;
    target.badDefectLayout = null;
    target.et_gross_weight = null;
    target.et_net_weight = null;
    target.tv_mould = null;
    target.btn_scan = null;
    target.cb_check = null;
    target.mould_cause_text = null;
    target.ll_mould_cause = null;
    target.et_stamping_count = null;
    target.tv_quantity_unit = null;
    target.tv_scrapped_unit = null;
    target.tv_repair_unit = null;
    target.et_material = null;
    target.tv_processOperationMemo = null;
    target.ll_warehouse = null;
    target.tv_Warehouse = null;

    // Removing each listener breaks the view-to-listener-to-activity chain built by the anonymous
    // listeners. These references are non-null here because the constructor either set all of them
    // or threw before this object existed.
    defectLayoutView.setOnClickListener(null);
    defectLayoutView = null;
    badDefectLayoutView.setOnClickListener(null);
    badDefectLayoutView = null;
    tvMouldView.setOnClickListener(null);
    tvMouldView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    mouldCauseTextView.setOnClickListener(null);
    mouldCauseTextView = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}
