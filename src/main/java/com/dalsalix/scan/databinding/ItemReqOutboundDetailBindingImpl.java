/*
 * Fills five TextViews from an EditReqOutboundDetail: material code and text from its nested info
 * object, plus three quantity strings from the item itself. The constructor maps seven slots, with
 * the id-only input at 6 passed up to the base class, then marks everything dirty. setItem ORs bit
 * 0x1 and requests a rebind. executeBindings clears mDirtyFlags under the lock and reads the item,
 * then its info, each guarded by its own null check. The EditText is mapped but never written
 * here, so its content is left to code outside the binding.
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
 * Binds one EditReqOutboundDetail onto R.layout.item_req_outbound_detail: 5 bound view(s) plus 1 view(s) with ids.
 */
public class ItemReqOutboundDetailBindingImpl extends ItemReqOutboundDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map gives et_input binding slot 6, after the six views bound by expression (0 to
        // 5), so mapBindings can place it without a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 6);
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
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemReqOutboundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the bound TextViews and 6 is the
        // EditText found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemReqOutboundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. Edits to the item or its info show only after setItem or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces every text to be read again, since the binding pass tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching mItem.
        if (BR.item == variableId) {
            setItem((com.dalsalix.scan.mvp.ui.material.EditReqOutboundDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalix.scan.mvp.ui.material.EditReqOutboundDetail Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR leaves a pending 0x2 in place, so a setItem right after construction still leads
            // to one full refresh.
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
            // The flags are taken and cleared atomically; a setItem arriving now sets a bit again
            // and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.scan.mvp.ui.material.EditReqOutboundDetail item = mItem;
        com.dalsalix.scan.mvp.ui.material.ReqOutboundDetail itemInfo = null;
        java.lang.String itemInfoMaterialCode = null;
        java.lang.String itemInfoMaterialText = null;
        java.lang.String itemOutNumText = null;
        java.lang.String itemRejectedReqNumText = null;
        java.lang.String itemAlreadyRejectedReqNumText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item skips every getter, so all five TextViews are cleared.
                if (item != null) {
                    // read itemInfo
                    itemInfo = item.getInfo();
                    // read itemOutNumText
                    itemOutNumText = item.getOutNumText();
                    // read itemRejectedReqNumText
                    itemRejectedReqNumText = item.getRejectedReqNumText();
                    // read itemAlreadyRejectedReqNumText
                    itemAlreadyRejectedReqNumText = item.getAlreadyRejectedReqNumText();
                }
                // Info is checked separately. An item whose getInfo returns null still shows its
                // three quantity texts, but material code and text come out empty.
                if (itemInfo != null) {
                    // read itemInfoMaterialCode
                    itemInfoMaterialCode = itemInfo.getMaterialCode();
                    // read itemInfoMaterialText
                    itemInfoMaterialText = itemInfo.getMaterialText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemInfoMaterialCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInfoMaterialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemOutNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRejectedReqNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAlreadyRejectedReqNumText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
