/*
 * Locates fourteen views of item_receipt_material in one pass, gives thirteen to the parent as
 * public fields and keeps the root LinearLayout itself. Item changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings clears those bits and writes nothing, so the row's texts,
 * remark and buttons are filled entirely by the code holding the binding. Each method here reads
 * or writes mDirtyFlags while holding the lock on this object.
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
 * Binds one EditDeliverOrderItem onto R.layout.item_receipt_material: 0 bound view(s) plus 13 view(s) with ids.
 */
public class ItemReceiptMaterialBindingImpl extends ItemReceiptMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a fixed slot in the array mapBindings returns, with slot 0 left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_part_detail, 1);
        sViewsWithIds.put(R.id.tv_receive_factory, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.tv_choose_inspect_type, 5);
        sViewsWithIds.put(R.id.et_remark, 6);
        sViewsWithIds.put(R.id.summary_container, 7);
        sViewsWithIds.put(R.id.tv_pending_summary, 8);
        sViewsWithIds.put(R.id.tv_actual_summary_title, 9);
        sViewsWithIds.put(R.id.tv_actual_summary, 10);
        sViewsWithIds.put(R.id.btn_upload, 11);
        sViewsWithIds.put(R.id.btn_package_detail, 12);
        sViewsWithIds.put(R.id.btn_return, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReceiptMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemReceiptMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's parameter order, so 12 (btn_package_detail) comes
        // before 13 (btn_return) and 11 (btn_upload). Changing a slot number in sViewsWithIds
        // without changing it here would give a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2 rather than adding to them.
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
        // Returns true only for BR.item. A value of another type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.selralin.ime.purchase.receipt.EditDeliverOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.selralin.ime.purchase.receipt.EditDeliverOrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a 0x2 that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are watched, since 0 was passed up as the count, so every change
        // report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setItem arriving meanwhile
            // sets a new bit for the next pass. No bound views follow, so nothing else is done.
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
