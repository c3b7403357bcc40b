/*
 * Connects InfomationActivity to its layout. The constructor looks up the cursor, the ViewPager
 * and the two tab buttons by id and stores them in the activity's fields. It gives the two tabs,
 * the close image and the search view debouncing click listeners that all forward to
 * onViewClicked. The four clickable views are kept in fields so that unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.selralin.ime.information.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selralin.R;

public class InfomationActivity_ViewBinding implements Unbinder {
  private InfomationActivity target;

  /**
   * The four view fields hold the clickable views only so that unbind can remove their listeners;
   * they play no part in click handling.
   */
  private View view7f09082e;

  private View view7f09082f;

  private View view7f09039f;

  private View view7f09075e;

  public InfomationActivity_ViewBinding(InfomationActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfomationActivity_ViewBinding(final InfomationActivity target, View source) {
    this.target = target;

    View view;
    target.cursorView = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursorView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Each required lookup fails with the given description if the id is missing. The tab is both
    // stored in a field and wired to the click handler.
    view = Utils.findRequiredView(source, R.id.tab0, "field 'tab0' and method 'onViewClicked'");
    target.tab0 = Utils.castView(view, R.id.tab0, "field 'tab0'", Button.class);
    view7f09082e = view;
    // Debouncing listeners drop a click that arrives while another debounced click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", Button.class);
    view7f09082f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfomationActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursorView = null;
    target.viewPager = null;
    target.tab0 = null;
    target.tab1 = null;

    view7f09082e.setOnClickListener(null);
    view7f09082e = null;
    view7f09082f.setOnClickListener(null);
    view7f09082f = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
  }
}
