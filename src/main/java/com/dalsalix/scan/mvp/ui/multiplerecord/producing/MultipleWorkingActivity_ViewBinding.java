/*
 * Connects MultipleWorkingActivity's list, title, two buttons, time view and bottom layout to the
 * views in its layout. The buttons call onBtn1Clicked and onBtn2Clicked. DebouncingOnClickListener
 * drops a click that arrives too soon after the previous one, so a quick double tap runs a handler
 * once. The button views are kept in fields so unbind can detach their listeners as well as
 * clearing the target's fields.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class MultipleWorkingActivity_ViewBinding implements Unbinder {
  private MultipleWorkingActivity target;

  private View btn1View;
  private View btn2View;

  @UiThread
  public MultipleWorkingActivity_ViewBinding(MultipleWorkingActivity target) {
    // The decor view is used as the search root, so the ids must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleWorkingActivity_ViewBinding(final MultipleWorkingActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if btn1 is missing. castView then throws if the view is not a Button, so a layout
    // change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onBtn1Clicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final target parameter rather than the field, so the click still reaches the
        // activity's method.
        target.onBtn1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onBtn2Clicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtn2Clicked();
      }
    });
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", TextView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleWorkingActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.title = null;
    target.btn1 = null;
    target.btn2 = null;
    target.timeview = null;
    target.bottomLayout = null;

    // Removing the listeners stops the button views from keeping a reference to the activity
    // through the click callbacks after unbind.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
