/*
 * Writes ten strings read from one OperationOutsourcingOrderItemVoMapper into the ten TextViews at
 * slots 1 to 10 of a LinearLayout row. The constructor gathers the eleven tagged views, clears
 * their tags and schedules a first pass. setItem, also reached through setVariable with BR.item,
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings claims and resets
 * mDirtyFlags under the lock. When the item is non-null it reads all ten getters once, then sets
 * every text, so the row shows values from a single read.
 */
package com.dalsalix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.BR;

/**
 * Binds one OperationOutsourcingOrderItemVoMapper onto R.layout.item_production_order_confirm: 10 bound view(s).
 */
public class ItemProductionOrderConfirmBindingImpl extends ItemProductionOrderConfirmBinding {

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
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public ItemProductionOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten TextViews at 1 to 10. No id lookup or included
        // layout is used, so tags alone place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemProductionOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no views found by id to hand up and no tracked observables, hence only the
        // count 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared; the slot order fixes which getter reaches which
        // view in executeBindings.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Queues the first pass; with mItem still null that pass sets all ten texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. It is assigned, dropping a pending 0x1, which loses
                // nothing because the 0x3 test covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id handled. The return value tells the caller whether the variable
        // belongs to this layout, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.item == variableId) {
            setItem((com.dalsalix.scan.mvp.ui.processprogress.OperationOutsourcingOrderItemVoMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalix.scan.mvp.ui.processprogress.OperationOutsourcingOrderItemVoMapper Item) {
        // Stored before the bit is set so the pass sees it; calling again with the same object
        // still rewrites all ten views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind defers the view writes, so several setItem calls before the next frame
        // collapse into one executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are zero local fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Claiming the flags inside the lock keeps this pass from wiping a concurrent
            // setItem's bit; that bit queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.scan.mvp.ui.processprogress.OperationOutsourcingOrderItemVoMapper item = mItem;
        java.lang.String itemOutsourcingCode = null;
        java.lang.String itemStatusText = null;
        java.lang.String itemSupplierText = null;
        java.lang.String itemCreateUser = null;
        java.lang.String itemMaterialText = null;
        java.lang.String itemOperationText = null;
        java.lang.String itemSendQuantity = null;
        java.lang.String itemOutStorageDate = null;
        java.lang.String itemDeliveryQuantity = null;
        java.lang.String itemLasTinStorageDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all ten locals stay null, which clears the row rather than
                // leaving stale text.
                if (item != null) {
                    // read itemOutsourcingCode
                    itemOutsourcingCode = item.getOutsourcingCode();
                    // read itemStatusText
                    itemStatusText = item.getStatusText();
                    // read itemSupplierText
                    itemSupplierText = item.getSupplierText();
                    // read itemCreateUser
                    itemCreateUser = item.getCreateUser();
                    // read itemMaterialText
                    itemMaterialText = item.getMaterialText();
                    // read itemOperationText
                    itemOperationText = item.getOperationText();
                    // read itemSendQuantity
                    itemSendQuantity = item.getSendQuantity();
                    // read itemOutStorageDate
                    itemOutStorageDate = item.getOutStorageDate();
                    // read itemDeliveryQuantity
                    itemDeliveryQuantity = item.getDeliveryQuantity();
                    // read itemLasTinStorageDate
                    itemLasTinStorageDate = item.getLasTinStorageDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: invalidateAll alone gives dirtyFlags 0x2, and 0x2 & 0x3 = 0x2, so all ten
            // texts are written even though the item did not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemOutsourcingCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSupplierText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCreateUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMaterialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemOperationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSendQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemOutStorageDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemDeliveryQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemLasTinStorageDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
