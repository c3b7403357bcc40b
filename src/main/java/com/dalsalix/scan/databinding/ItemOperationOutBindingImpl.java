/*
 * Pushes four strings from one OutsourcingOperationDetail into the TextViews of an item row whose
 * root is a LinearLayout. The public constructor lets mapBindings collect the five tagged views;
 * the private one keeps them, clears their tags and calls invalidateAll to mark the row dirty and
 * ask for a rebind. setItem, or setVariable with BR.item, stores the item, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags and writes
 * the getters' strings into the views. mDirtyFlags is the only shared state and is always read and
 * written under the instance lock.
 */
package com.dalsalix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.BR;

/**
 * Binds one OutsourcingOperationDetail onto R.layout.item_operation_out: 4 bound view(s).
 */
public class ItemOperationOutBindingImpl extends ItemOperationOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

    public ItemOperationOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 is the root LinearLayout at index 0 plus the four bound TextViews at 1 to
        // 4. Both lookup tables are null, so every view is found through its binding tag alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOperationOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, so only setItem and invalidateAll ever
        // mark work.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once the view is captured keeps binding tags from staying on the
        // views; setRootTag then ties this binding to root.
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
        // Runs so a new row binds once even before any item is set; with a null item that first
        // pass sets all four texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 on its own falls inside the 0x3 mask tested in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so only this row's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without touching state; a value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.dalsalix.scan.mvp.ui.processprogress.OutsourcingOperationDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalix.scan.mvp.ui.processprogress.OutsourcingOperationDetail Item) {
        // The field is written before the flag is set, so the rebind that the flag triggers sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.item are told first; requestRebind then schedules executeBindings
        // instead of writing the views at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so the switch has no cases and every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setItem that lands while views
            // are being written sets a fresh bit and queues its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.scan.mvp.ui.processprogress.OutsourcingOperationDetail item = mItem;
        java.lang.String itemMaterialDesc = null;
        java.lang.String itemOperationDesc = null;
        java.lang.String itemNumText = null;
        java.lang.String itemOperationOutsourcingQuantityText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all four strings null, which clears the texts rather than
                // keeping the old values.
                if (item != null) {
                    // read itemMaterialDesc
                    itemMaterialDesc = item.getMaterialDesc();
                    // read itemOperationDesc
                    itemOperationDesc = item.getOperationDesc();
                    // read itemNumText
                    itemNumText = item.getNumText();
                    // read itemOperationOutsourcingQuantityText
                    itemOperationOutsourcingQuantityText = item.getOperationOutsourcingQuantityText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so all four
            // texts are set; the adapter leaves a TextView alone when its text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMaterialDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemOperationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemOperationOutsourcingQuantityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
