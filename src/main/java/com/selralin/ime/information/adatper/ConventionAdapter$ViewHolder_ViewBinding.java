/*
 * Fills a ConventionAdapter.ViewHolder's image, title, date and location fields from a row view
 * and nulls them again on unbind.
 */
package com.selralin.ime.information.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConventionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConventionAdapter.ViewHolder target;

  public ConventionAdapter$ViewHolder_ViewBinding(ConventionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws
    // IllegalStateException, so the row layout must supply all four views.
    target.imageView = Utils.findRequiredViewAsType(source, com.selralin.R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, com.selralin.R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, com.selralin.R.id.location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    ConventionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.date = null;
    target.location = null;
  }
}
