/*
 * Looks up the views of WorkingActivity's layout by id, stores them in the activity's fields, and
 * wires the two buttons' clicks to its handler methods. unbind later undoes all of this and may
 * run only once. A binder is built after the activity's layout is set. The two button views are
 * also kept here, because their listeners must be detached at unbind time.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class WorkingActivity_ViewBinding implements Unbinder {
  private WorkingActivity target;

  private View btn1View;
  private View btn2View;

  public WorkingActivity_ViewBinding(WorkingActivity target) {
    // With no root given, lookups start from the window's decor view. The content view must
    // already be set, or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WorkingActivity_ViewBinding(final WorkingActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onBtn1Clicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // The anonymous listener captures the final target, so it stays attached until unbind removes
    // it. The debouncing base ignores repeat clicks until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtn1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onBtn2Clicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtn2Clicked();
      }
    });
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", TextView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkingActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.title = null;
    target.btn1 = null;
    target.btn2 = null;
    target.timeview = null;
    target.bottomLayout = null;
    target.viewPager = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
