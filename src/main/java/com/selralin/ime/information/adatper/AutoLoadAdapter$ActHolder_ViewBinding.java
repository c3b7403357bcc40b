/*
 * Looks up the image, title and details views of an AutoLoadAdapter row and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor fills the fields
 * immediately, and unbind may run at most once, because the first call drops the target.
 */
package com.selralin.ime.information.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AutoLoadAdapter$ActHolder_ViewBinding implements Unbinder {
  private AutoLoadAdapter.ActHolder target;

  public AutoLoadAdapter$ActHolder_ViewBinding(AutoLoadAdapter.ActHolder target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when the row lacks the id or the view has
    // another type, so the row layout must supply all three views.
    target.imageView = Utils.findRequiredViewAsType(source, com.selralin.R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, com.selralin.R.id.details, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoLoadAdapter.ActHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw at once instead of quietly
    // repeating.
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.details = null;
  }
}
