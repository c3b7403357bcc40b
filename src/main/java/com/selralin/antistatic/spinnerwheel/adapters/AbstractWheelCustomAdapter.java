package com.selralin.antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter with custom item views.
 */
public abstract class AbstractWheelCustomAdapter extends AbstractWheelAdapter {
    // Constants
    protected static final int NO_RESOURCE = 0;

    // Adapter context
    protected Context context;

    // Inflater used to create labels views
    protected LayoutInflater inflater;

    // Values
    protected int itemResourceId;
    /**
     * Stays zero (NO_RESOURCE) unless set, so empty items come back null until a layout is given.
     */
    protected int emptyItemResourceId;

    /**
     * Constructor
     *
     * @param context     the current context
     */
    protected AbstractWheelCustomAdapter(Context context) {
        this(context, NO_RESOURCE);
    }
    /**
     * Takes the inflater from the context's layout inflater service; the LayoutInflater
     * constructors leave context null.
     */
    protected AbstractWheelCustomAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    protected AbstractWheelCustomAdapter(LayoutInflater inflater) {
        this(inflater, NO_RESOURCE);
    }
    protected AbstractWheelCustomAdapter(LayoutInflater inflater, int itemResource) {
        this.inflater = inflater;
        this.itemResourceId = itemResource;
    }

    /**
     * Gets resource Id for items views
     * @return the item resource Id
     */
    public int getItemResource(){
        return itemResourceId;
    }

    /**
     * Sets resource Id for items views
     * @param itemResource the resource Id to set
     */
    public void setItemResource(int itemResource){
        this.itemResourceId = itemResource;
    }

    /**
     * Gets resource Id for empty items views
     * @return the empty item resource Id
     */
    public int getEmptyItemResource(){
        return emptyItemResourceId;
    }

    /**
     * Sets resource Id for empty items views
     * @param emptyItemResourceId the empty item resource Id to set
     */
    public void setEmptyItemResource(int emptyItemResourceId){
        this.emptyItemResourceId = emptyItemResourceId;
    }

    /**
     * Configure the item View to draw
     * @param view the modifiable View recycled from prior calls
     * @param index the current item's index
     */
    protected abstract void configureItemView(View view, int index);

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = null;
        // Out-of-range indexes, and any index when the count is zero, return null without calling
        // configureItemView.
        if (index >= 0 && index < getItemsCount()) {
            // A cached view is reused as is; with no cached view and NO_RESOURCE,
            // configureItemView receives null.
            view = (cachedView == null) ? getView(itemResourceId, parent) : cachedView;
            configureItemView(view, index);
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Reuses convertView when given, otherwise inflates the empty-item layout, or returns null
        // while it is NO_RESOURCE.
        return (convertView == null) ? getView(emptyItemResourceId, parent) : convertView;
    }

    /**
     * Inflater View for item's resource
     * @param resource the resource to inflate
     * @param parent the parent ViewGroup
     * @return the inflated View, or null for NO_RESOURCE
     */
    private View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:return null;
            // attachToRoot is false, so parent only supplies layout params and the view is not
            // added to it here.
            default:return inflater.inflate(resource, parent, false);
        }
    }
}
