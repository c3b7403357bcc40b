/*
 * Fills an InfoAdapter.ViewHolder's image, title, date and tag fields from a row view and nulls
 * them again on unbind. Every lookup is required, so the row layout must contain all four ids with
 * matching view types, or the constructor throws IllegalStateException.
 */
package com.selralin.ime.information.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.ViewHolder target;

  public InfoAdapter$ViewHolder_ViewBinding(InfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, com.selralin.R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, com.selralin.R.id.date, "field 'date'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, com.selralin.R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a second unbind throws instead of clearing fields twice.
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.date = null;
    target.tag = null;
  }
}
