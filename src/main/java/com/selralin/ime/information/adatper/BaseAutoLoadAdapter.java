/*
 * Gives list adapters a shared list and context plus count, item and id methods that treat a null
 * list as empty, leaving only getView to subclasses. Ids equal positions, and -1 is returned while
 * the list is null.
 */
package com.selralin.ime.information.adatper;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseAutoLoadAdapter<T> extends BaseAdapter {

    protected List<T> objects;
    protected Context context;

    public BaseAutoLoadAdapter(Context context, List<T> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects == null ? 0 : objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects == null ? null : objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return objects == null ? -1 : position;
    }
}
