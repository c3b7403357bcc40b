/*
 * Binds a MultipleCommitActivity's title text and list view, and routes clicks on the btComplete
 * and tv_check views to onCompleteClicked and check through ButterKnife's debouncing listeners.
 * unbind undoes all of this.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.completion;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class MultipleCommitActivity_ViewBinding implements Unbinder {
  private MultipleCommitActivity target;

  private View view7f0b0053;

  private View view7f0b022c;

  public MultipleCommitActivity_ViewBinding(MultipleCommitActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleCommitActivity_ViewBinding(final MultipleCommitActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btComplete, "method 'onCompleteClicked'");
    view7f0b0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'check'");
    view7f0b022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleCommitActivity target = this.target;
    // unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listview = null;

    // Removing the listeners drops their hold on the activity.
    view7f0b0053.setOnClickListener(null);
    view7f0b0053 = null;
    view7f0b022c.setOnClickListener(null);
    view7f0b022c = null;
  }
}
