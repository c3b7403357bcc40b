/*
 * Connects a SearchResultAdapter.BaseHolder to whichever of the three child layouts it was created
 * for, filling ten fields from the row view and clearing them on unbind. Six views are required,
 * so every child layout must contain them or construction throws IllegalStateException. Date, tag,
 * details and location are optional and become null when absent. The adapter relies on those nulls
 * to skip views a layout lacks, and unbind may run only once.
 */
package com.selralin.ime.information.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultAdapter$BaseHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.BaseHolder target;

  public SearchResultAdapter$BaseHolder_ViewBinding(SearchResultAdapter.BaseHolder target,
      View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when the id is missing or the view has another
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, com.selralin.R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomDivider = Utils.findRequiredView(source, com.selralin.R.id.bottomDivider, "field 'bottomDivider'");
    target.bottomBlank = Utils.findRequiredView(source, com.selralin.R.id.bottomBlank, "field 'bottomBlank'");
    target.loadmore = Utils.findRequiredViewAsType(source, com.selralin.R.id.loadmore, "field 'loadmore'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, com.selralin.R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    // Optional lookups return null for a missing id but still throw when the view found has the
    // wrong type.
    target.date = Utils.findOptionalViewAsType(source, com.selralin.R.id.date, "field 'date'", TextView.class);
    target.tag = Utils.findOptionalViewAsType(source, com.selralin.R.id.tag, "field 'tag'", TextView.class);
    target.details = Utils.findOptionalViewAsType(source, com.selralin.R.id.details, "field 'details'", TextView.class);
    target.location = Utils.findOptionalViewAsType(source, com.selralin.R.id.location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.BaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing makes a repeated unbind fail with IllegalStateException.
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.bottomDivider = null;
    target.bottomBlank = null;
    target.loadmore = null;
    target.itemLayout = null;
    target.date = null;
    target.tag = null;
    target.details = null;
    target.location = null;
  }
}
