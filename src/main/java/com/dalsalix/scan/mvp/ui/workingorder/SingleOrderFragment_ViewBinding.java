/*
 * Binds SingleOrderFragment's recycler view and its tvLeft and tvRight buttons, whose clicks call
 * onAllCommitClicked and onBtnCancelClicked. The caller passes the fragment's inflated root as
 * source, since no constructor finds it from the target. Binding throws an exception if any of the
 * three ids is missing. unbind undoes the binding and may run only once.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class SingleOrderFragment_ViewBinding implements Unbinder {
  private SingleOrderFragment target;

  private View tvLeftView;
  private View tvRightView;

  public SingleOrderFragment_ViewBinding(final SingleOrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onAllCommitClicked'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", Button.class);
    tvLeftView = view;
    // The anonymous listener captures the final target parameter and stays registered on
    // tvLeftView until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllCommitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onBtnCancelClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", Button.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleOrderFragment target = this.target;
    // Nulling this.target before clearing fields makes any later call fail fast instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvLeft = null;
    target.tvRight = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
