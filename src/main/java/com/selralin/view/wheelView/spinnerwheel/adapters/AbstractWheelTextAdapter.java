/*
 * Turns wheel indices into text item views. getItem rejects indices outside getItemsCount and
 * builds a view only when no recycled one is passed in. It then finds the TextView in that view,
 * fills it from the subclass's getItemText and applies the stored styling. The setters only store
 * values, so a change shows on items bound after it, including recycled views, since every getItem
 * call styles again.
 */
package com.selralin.view.wheelView.spinnerwheel.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralin.antistatic.spinnerwheel.adapters.AbstractWheelAdapter;

/**
 * Wheel adapter whose items are texts. Each item is the layout set by setItemResource (its text
 * view found by setItemTextResource), or a plain centered TextView when no layout is set.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /** Text view item resource: the item layout itself is the TextView */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * Used for both resource ids. As the item resource, getView makes no view; as the text
     * resource, getTextView uses the item view itself when it is a TextView.
     */
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF101010;
    /**
     * Applied in sp, and only to the plain TextView item.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private Typeface textTypeface;

    protected Context context;
    protected LayoutInflater inflater;

    protected int itemResourceId;
    /**
     * Starts at 0, which is NO_RESOURCE, so until setItemTextResource is called the item view
     * itself must be the TextView.
     */
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        // Picks the plain TextView item, the only case configureTextView centers, sizes and limits
        // to one line.
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The text of the item at index, or null when there is none.
     */
    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextTypeface(Typeface typeface) {
        this.textTypeface = typeface;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index yields null instead of a view, for example index 5 when
        // getItemsCount is 5.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view is kept as is; its text and styling are all overwritten below.
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as an empty string, so a reused view never keeps the previous
            // item's text.
            textView.setText(text == null ? "" : text);
            configureTextView(textView);
        }
        return convertView;
    }

    /**
     * Applies the color and typeface. Only the plain TextView item also gets the default size and
     * centering; an item layout keeps its own.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        if (textTypeface != null) {
            view.setTypeface(textTypeface);
        }
        if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            view.setLines(1);
        }
    }

    private TextView getTextView(View view, int textResource) {
        // With no text resource, an item view that is not a TextView gives null, and getItem then
        // returns it unfilled.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        if (textResource != NO_RESOURCE) {
            // The cast assumes the id names a TextView; an id absent from the layout gives null.
            return (TextView) view.findViewById(textResource);
        }
        return null;
    }

    private View getView(int resource, ViewGroup parent) {
        // A layout id is inflated against parent without attaching, so the parent's layout params
        // apply but the wheel adds the view itself.
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(resource, parent, false);
        }
    }
}
