/*
 * Connects BaseShowFragment's list, error image, error text and progress bar fields to their
 * layout ids, failing at once if any is absent. unbind clears them again, so later callbacks see
 * listview as null.
 */
package com.selralin.ime.information.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selralin.R;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

public class BaseShowFragment_ViewBinding implements Unbinder {
  private BaseShowFragment target;

  public BaseShowFragment_ViewBinding(BaseShowFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.errorImg, "field 'errorImg'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseShowFragment target = this.target;
    // unbind works only once; a repeated call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.errorImg = null;
    target.errorText = null;
    target.progressbar = null;
  }
}
