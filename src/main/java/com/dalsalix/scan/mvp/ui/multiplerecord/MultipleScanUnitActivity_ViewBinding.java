/*
 * Binds the two views that MultipleScanUnitActivity adds, after the ScanMapActivity binding has
 * bound the inherited ones. unbind clears them before delegating to the parent.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity_ViewBinding;

public class MultipleScanUnitActivity_ViewBinding extends ScanMapActivity_ViewBinding {
    private MultipleScanUnitActivity target;

    @UiThread
    public MultipleScanUnitActivity_ViewBinding(MultipleScanUnitActivity target) {
        // The one-argument form searches the whole window by using the decor view as the source.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultipleScanUnitActivity_ViewBinding(MultipleScanUnitActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws when the id is absent, and its message names the field.
        target.layout0 = Utils.findRequiredView(source, R.id.layout0, "field 'layout0'");
        target.ready0 = Utils.findRequiredViewAsType(source, R.id.ready0, "field 'ready0'", TextView.class);
    }

    @Override
    public void unbind() {
        MultipleScanUnitActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout0 = null;
        target.ready0 = null;

        super.unbind();
    }
}
