/*
 * Looks up each row widget of the adapter's view holder in a row view by resource id and stores it
 * in the holder's fields, and unbind clears them again. All binding happens in the constructor, so
 * the holder's fields are set as soon as it returns, and unbind may be called only once.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.completion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalix.scan.R;

public class MultipleCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleCommitAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
   * field name appears in the error. The et2 field is read from the edittext2 id.
   */
  public MultipleCommitAdapter$ViewHolder_ViewBinding(MultipleCommitAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.edittext2, "field 'et2'", EditText.class);
    target.bad_editext = Utils.findRequiredViewAsType(source, R.id.bad_editext, "field 'bad_editext'", EditText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.bad_photo = Utils.findRequiredViewAsType(source, R.id.bad_photo, "field 'bad_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultipleCommitAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.name = null;
    target.et1 = null;
    target.et2 = null;
    target.bad_editext = null;
    target.photo = null;
    target.bad_photo = null;
  }
}
