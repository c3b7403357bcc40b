/*
 * Extends the base scan binding to bind the title, input and hint views of ScanWorkingActivity.
 * The base constructor binds its own views first.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalsalix.scan.BaseScanActivity2_ViewBinding;
import com.dalsalix.scan.R;

public class ScanWorkingActivity_ViewBinding extends BaseScanActivity2_ViewBinding {
  /**
   * This is separate from the base class's private target, so each level tracks and clears its own
   * reference.
   */
  private ScanWorkingActivity target;

  public ScanWorkingActivity_ViewBinding(ScanWorkingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanWorkingActivity_ViewBinding(ScanWorkingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputText'", EditText.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hintText, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanWorkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputText = null;
    target.hintText = null;

    // Subclass fields are cleared first, then the base binding clears its own. A repeat call
    // throws above, before reaching the base.
    super.unbind();
  }
}
