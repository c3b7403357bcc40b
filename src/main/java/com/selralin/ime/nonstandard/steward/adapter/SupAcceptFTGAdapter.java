/*
 * Supplies a fixed three-row list using the ime_listitem_sup_accept_ttg layout. Each row is
 * inflated once, then recycled through the view tag with no data bound, so every row shows the
 * layout exactly as inflated.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;

public class SupAcceptFTGAdapter extends BaseAdapter {
    Context context;

    public SupAcceptFTGAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is fixed at three and does not depend on any data.
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoder hoder;
        // A recycled view already carries its holder in the tag, so only new views are inflated.
        if (view == null) {
            hoder = new ViewHoder();
            view = LayoutInflater.from(context).inflate(R.layout.ime_listitem_sup_accept_ttg, null);
            view.setTag(hoder);
        } else {
            hoder = (ViewHoder) view.getTag();
        }
        return view;
    }

    class ViewHoder {
        TextView partName;
        TextView partCount;
        EditText et0;
        EditText et1;
    }
}
