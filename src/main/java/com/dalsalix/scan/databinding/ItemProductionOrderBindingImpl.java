/*
 * Copies four strings from one ProductionOrderResp into the TextViews at slots 1 to 4 of a
 * LinearLayout row. TextViews at slots 5 and 6, looked up by id, become the superclass's
 * sequenceNum and num and receive no data here. Building the binding collects the seven views,
 * clears their tags and queues a first pass with invalidateAll. setItem or setVariable records the
 * item, sets bit 0x1 and requests a rebind; executeBindings then takes the flags under the lock
 * and writes all four texts.
 */
package com.dalsalix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.BR;
import com.dalsalix.scan.R;

/**
 * Binds one ProductionOrderResp onto R.layout.item_production_order: 4 bound view(s) plus 2 view(s) with ids.
 */
public class ItemProductionOrderBindingImpl extends ItemProductionOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views found by id take slots 5 and 6, right after the root at 0 and the tagged views
        // at 1 to 4.
        sViewsWithIds.put(R.id.sequenceNum, 5);
        sViewsWithIds.put(R.id.num, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemProductionOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 from binding tags, 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProductionOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 go to the superclass fields; passing 0 local fields means nothing
        // observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which still passes the 0x3 test, so all
                // four views are redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave mItem alone; a value of another type makes the cast
        // throw.
        if (BR.item == variableId) {
            setItem((com.dalsalix.scan.mvp.ui.order.ProductionOrderResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalix.scan.mvp.ui.order.ProductionOrderResp Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of BR.item first; the view update is then deferred to
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so later marks from another thread
            // cause a separate pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.scan.mvp.ui.order.ProductionOrderResp item = mItem;
        java.lang.String itemProductionOrderNum = null;
        java.lang.String itemMaterialCode = null;
        java.lang.String itemMaterialText = null;
        java.lang.String itemStatusECodeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the four strings stay null and the row's texts are cleared.
                if (item != null) {
                    // read itemProductionOrderNum
                    itemProductionOrderNum = item.getProductionOrderNum();
                    // read itemMaterialCode
                    itemMaterialCode = item.getMaterialCode();
                    // read itemMaterialText
                    itemMaterialText = item.getMaterialText();
                    // read itemStatusECodeText
                    itemStatusECodeText = item.getStatusECodeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit leads here: a new item (0x1) or an invalidate (0x2) each gives a nonzero
            // result against 0x3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemProductionOrderNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMaterialCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMaterialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemStatusECodeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
