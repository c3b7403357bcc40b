/*
 * Connects WorkingListActivity's title, two clickable text views and a NoScrollViewPager to views
 * in its layout, and releases them on unbind. Each clickable view is looked up once and stored on
 * the activity. It is also kept here, and a debounced click listener is attached to it. unbind
 * clears the activity's fields, detaches those listeners and may run only once.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;
import com.dalsalix.scan.view.NoScrollViewPager;

public class WorkingListActivity_ViewBinding implements Unbinder {
  private WorkingListActivity target;

  private View singleOrderClickView;

  private View multipleOrderClickView;

  @UiThread
  public WorkingListActivity_ViewBinding(WorkingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkingListActivity_ViewBinding(final WorkingListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // singleOrder routes to onStartClicked and multipleOrder to onPauseClicked, so renaming either
    // activity method requires changing these calls.
    view = Utils.findRequiredView(source, R.id.singleOrder, "field 'singleOrder' and method 'onStartClicked'");
    target.singleOrder = Utils.castView(view, R.id.singleOrder, "field 'singleOrder'", TextView.class);
    singleOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.multipleOrder, "field 'multipleOrder' and method 'onPauseClicked'");
    target.multipleOrder = Utils.castView(view, R.id.multipleOrder, "field 'multipleOrder'", TextView.class);
    multipleOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClicked();
      }
    });
    // The pager is bound as a field only and has no listener, so unbind just nulls it.
    target.vpFragmentContainer = Utils.findRequiredViewAsType(source, R.id.vpFragmentContainer, "field 'vpFragmentContainer'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkingListActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.singleOrder = null;
    target.multipleOrder = null;
    target.vpFragmentContainer = null;

    // Each listener is removed because it holds the activity, and then the view reference is
    // dropped.
    singleOrderClickView.setOnClickListener(null);
    singleOrderClickView = null;
    multipleOrderClickView.setOnClickListener(null);
    multipleOrderClickView = null;
  }
}
