/*
 * Finds the seven views of item_packing, hands six to the parent as fields and keeps the root for
 * itself. Item changes are tracked in mDirtyFlags: setItem and invalidateAll set bits and request
 * a rebind. executeBindings only clears the bits and writes no view, so all of a row's content is
 * set in code through the public view fields.
 */
package com.selralin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.BR;
import com.selralin.R;

/**
 * Binds one EditPackingOrder onto R.layout.item_packing: 0 bound view(s) plus 6 view(s) with ids.
 */
public class ItemPackingBindingImpl extends ItemPackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a fixed slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tv_sequence, 2);
        sViewsWithIds.put(R.id.tv_packing_num, 3);
        sViewsWithIds.put(R.id.tv_modify_num, 4);
        sViewsWithIds.put(R.id.tv_print, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: slot 1 (container) goes first and
        // slot 6 (ivDelete) second. A slot number changed in sViewsWithIds must be changed here as
        // well.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with 0x2 pending and a rebind requested, though that rebind writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for BR.item. Other ids are left alone and report false.
        if (BR.item == variableId) {
            setItem((com.selralin.ime.purchase.receipt.EditPackingOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.selralin.ime.purchase.receipt.EditPackingOrder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks item as changed. The next executeBindings clears it without updating
            // any view.
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing the flags is all a pass does, so hasPendingBindings turns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
