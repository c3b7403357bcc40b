/*
 * Wires the three row views of a ShowOnlineAdapter.ViewHolder to their layout ids and releases
 * them again. Construct it with the holder and its row view, then call unbind once when the row is
 * no longer used.
 */
package com.selralin.ime.information.adatper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selralin.R;

public class ShowOnlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowOnlineAdapter.ViewHolder target;

  public ShowOnlineAdapter$ViewHolder_ViewBinding(ShowOnlineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowOnlineAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.details = null;
  }
}
