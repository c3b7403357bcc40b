/*
 * Connects RIScanActivity's view fields and click handlers to the views in its layout, and undoes
 * this on unbind. The constructor looks up each required view by id and stores it on the activity.
 * It also attaches debounced listeners that route clicks to the activity's tab, scan and rescan
 * methods. The clickable views are also kept here so unbind can detach their listeners. unbind may
 * run once: it clears the activity's fields, removes the listeners and drops every reference.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class RIScanActivity_ViewBinding implements Unbinder {
  private RIScanActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View tab0ClickView;

  private View tab1ClickView;

  private View scanBtnView;

  private View reScanStuffView;

  @UiThread
  public RIScanActivity_ViewBinding(RIScanActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RIScanActivity_ViewBinding(final RIScanActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnR = Utils.findRequiredViewAsType(source, R.id.btn_r, "field 'btnR'", ImageView.class);
    // tab0 is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tab0, "field 'tab0' and method 'onTab0Clicked'");
    target.tab0 = Utils.castView(view, R.id.tab0, "field 'tab0'", TextView.class);
    tab0ClickView = view;
    // A DebouncingOnClickListener filters out rapid repeat taps, so a burst of clicks calls
    // onTab0Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab0Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onTab1Clicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    tab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab1Clicked();
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeTv'", TextView.class);
    // scanBtn has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.scanBtn, "method 'onScanClicked'");
    scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reScanStuff, "method 'onViewClicked'");
    reScanStuffView = view;
    // The rescan view routes to onViewClicked, so renaming that activity method requires changing
    // this call.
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
    RIScanActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnR = null;
    target.tab0 = null;
    target.tab1 = null;
    target.hintText = null;
    target.nameTv = null;
    target.codeTv = null;

    // The listeners reference the activity, so they are removed before the views are dropped.
    tab0ClickView.setOnClickListener(null);
    tab0ClickView = null;
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    reScanStuffView.setOnClickListener(null);
    reScanStuffView = null;
  }
}
