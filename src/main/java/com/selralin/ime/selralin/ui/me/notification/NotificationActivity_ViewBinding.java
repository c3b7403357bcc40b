/*
 * Connects a NotificationActivity to its views and wires its clicks, following ButterKnife's
 * Unbinder contract. The constructor looks up each required view by id under the given root and
 * stores it in the activity's fields. It attaches debouncing listeners that forward taps on six
 * views to the activity's onClick, and taps on the back button to onBackClick. The clickable views
 * are also kept in private fields so that unbind can detach their listeners later. unbind clears
 * the activity's fields and the listeners, and it throws if called a second time.
 */
package com.selralin.ime.selralin.ui.me.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selralin.R;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * These private view fields are kept only so that unbind can remove the listeners set here;
   * nothing else reads them.
   */
  private View viewEdit;

  private View viewFilter;

  private View viewDone;

  private View viewSelectAll;

  private View viewReadAll;

  private View viewDeleteAll;

  private View viewBack;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window; the content view must already be set when this runs.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message quotes the field text, so layout mismatches fail at bind time rather than later.
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.errorImg, "field 'errorImg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    // Unlike the other ids, this one is taken from butterknife.R rather than the app's own R
    // class.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // The chained assignment keeps the view for unbind, and the target field and listener reuse
    // the same lookup.
    viewEdit = view = Utils.findRequiredView(source, R.id.edit, "field 'editBtn' and method 'onClick'");
    target.editBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons route into one onClick, so the activity has to tell them apart by the
        // view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    viewFilter = view = Utils.findRequiredView(source, R.id.filterBtn, "field 'filterBtn' and method 'onClick'");
    target.filterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewDone = view = Utils.findRequiredView(source, R.id.done, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSelectAll = view = Utils.findRequiredView(source, R.id.selectAll, "field 'selectAll' and method 'onClick'");
    target.selectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewReadAll = view = Utils.findRequiredView(source, R.id.readAll, "field 'readAll' and method 'onClick'");
    target.readAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewDeleteAll = view = Utils.findRequiredView(source, R.id.deleteAll, "field 'deleteAll' and method 'onClick'");
    target.deleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectstate is bound without a listener, so it gets no private field and unbind only nulls
    // the activity's reference.
    target.selectstate = Utils.findRequiredView(source, R.id.selectstate, "field 'selectstate'");
    // The back button only gets a listener and no target field, and onBackClick is called without
    // the clicked view.
    viewBack = view = Utils.findRequiredView(source, R.id.btn_l, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // Because target is nulled right after this check, a second call to unbind reaches this line
    // with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
    target.errorImg = null;
    target.progressBar = null;
    target.listview = null;
    target.title = null;
    target.filterText = null;
    target.bottomLayout = null;
    target.editBtn = null;
    target.filterBtn = null;
    target.doneBtn = null;
    target.selectAll = null;
    target.readAll = null;
    target.deleteAll = null;
    target.selectstate = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer point back to it.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewReadAll.setOnClickListener(null);
    viewReadAll = null;
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
