/*
 * Binds MultipleOrderFragment's list and its two buttons, routing left-button clicks to
 * onAllCommitClicked and right-button clicks to onBtnCancelClicked. Only the constructor taking a
 * root view exists, so the fragment must pass the view it inflated. unbind clears the three
 * fields, detaches both listeners and throws if run twice.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class MultipleOrderFragment_ViewBinding implements Unbinder {
  private MultipleOrderFragment target;

  private View tvLeftView;
  private View tvRightView;

  public MultipleOrderFragment_ViewBinding(final MultipleOrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onAllCommitClicked'");
    // castView throws if the view found under tvLeft is not a Button, and names the field in the
    // message.
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", Button.class);
    tvLeftView = view;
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
    MultipleOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Fields are cleared before listeners are detached. Both view fields are still set here,
    // because the null check above stops a second pass.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
