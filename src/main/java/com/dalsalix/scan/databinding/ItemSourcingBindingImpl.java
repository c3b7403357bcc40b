/*
 * Implements ItemSourcingBinding by copying five string properties of a ProductionOrderBomMapper
 * into five TextViews under a LinearLayout root. setItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and, if either bit is set, writes the item's texts into the views. No observable fields are
 * tracked, so changes made inside the item show only after setItem or invalidateAll is called
 * again.
 */
package com.dalsalix.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.BR;

public class ItemSourcingBindingImpl extends ItemSourcingBinding {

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

    public ItemSourcingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six bound views into an array indexed 0 to 5, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSourcingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which matches the
        // empty onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag the layout used to mark the view for binding.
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
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 and the first executeBindings still sees a set bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone forces a full rebind, because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever setItem or invalidateAll has set a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. Any other id returns false and leaves the binding untouched,
        // and a value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setItem((com.dalsalix.scan.mvp.ui.processprogress.ProductionOrderBomMapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalix.scan.mvp.ui.processprogress.ProductionOrderBomMapper Item) {
        // The field is written before the flag, so a rebind that reads the flag also sees the new
        // item. Null is accepted and later blanks all five views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property observers before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no local observable fields, so every change report
        // is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setItem arriving during binding sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalix.scan.mvp.ui.processprogress.ProductionOrderBomMapper item = mItem;
        java.lang.String itemMaterialText = null;
        java.lang.String itemQuantity = null;
        java.lang.String itemMaterialCode = null;
        java.lang.String itemKeyPiecesFlag = null;
        java.lang.String itemOperationText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the five strings stay null and each view gets null text; for
                // example, setItem(null) after a bound item clears all five columns.
                if (item != null) {
                    // read item.materialText
                    itemMaterialText = item.getMaterialText();
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.materialCode
                    itemMaterialCode = item.getMaterialCode();
                    // read item.keyPiecesFlag
                    itemKeyPiecesFlag = item.getKeyPiecesFlag();
                    // read item.operationText
                    itemOperationText = item.getOperationText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views 1 to 5 receive the material code, material text, quantity, key-pieces flag and
            // operation text, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMaterialCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMaterialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemKeyPiecesFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemOperationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
