/*
 * Declares the binding for the item_sourcing layout. It holds one bindable
 * ProductionOrderBomMapper variable and an abstract setter, which the implementing class fills in
 * to schedule a view refresh. Every inflate and bind overload passes R.layout.item_sourcing to
 * ViewDataBinding's inflateInternal or bind, and uses DataBindingUtil's default component when the
 * caller gives none.
 */
package com.dalsalix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.processprogress.ProductionOrderBomMapper;

public abstract class ItemSourcingBinding extends ViewDataBinding {

    /**
     * Holds the row's data. The subclass's setItem writes it and getItem reads it back, so it
     * stays null until a value is set.
     */
    @Bindable
    protected ProductionOrderBomMapper mItem;

    protected ItemSourcingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ProductionOrderBomMapper item);

    @Nullable
    public ProductionOrderBomMapper getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSourcingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSourcingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSourcingBinding>inflateInternal(inflater, R.layout.item_sourcing, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSourcingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSourcingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSourcingBinding>inflateInternal(inflater, R.layout.item_sourcing, null, false, component);
    }
    public static ItemSourcingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSourcingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_sourcing, since that layout id picks which
        // binding class the library returns.
        return (ItemSourcingBinding)bind(component, view, R.layout.item_sourcing);
    }
}
