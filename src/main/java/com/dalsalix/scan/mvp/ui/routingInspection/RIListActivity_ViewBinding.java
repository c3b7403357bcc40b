/*
 * Binds five views of RIListActivity's layout into its fields and clears them again on unbind. No
 * click handlers are attached, so nothing but the target is kept here.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class RIListActivity_ViewBinding implements Unbinder {
  private RIListActivity target;

  public RIListActivity_ViewBinding(RIListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RIListActivity_ViewBinding(RIListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Ids text1 and text2 feed the fields textL and textR. btnR below is stored as a plain View
    // with no cast, so any view type with that id fits.
    target.textL = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textL'", TextView.class);
    target.textR = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textR'", TextView.class);
    target.btnR = Utils.findRequiredView(source, R.id.btn_r, "field 'btnR'");
  }

  @Override
  public void unbind() {
    RIListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.textL = null;
    target.textR = null;
    target.btnR = null;
  }
}
