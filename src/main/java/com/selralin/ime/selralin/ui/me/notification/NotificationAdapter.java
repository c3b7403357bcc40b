/*
 * Backs a list of notification rows, each showing the message, source app title, date and an
 * unread marker, with a horizontal scroll row and a delete button. The adapter keeps two pieces of
 * state: editMode, and selectedDatas, the items picked while editing. Every change to the
 * selection reports the list through CallBack.onSelectedItemChanged and then calls
 * notifyDataSetChanged, so the host can update its controls and the list redraws. Outside edit
 * mode, a row tap reports the item as read and hands its extras to IntentHelper; the delete button
 * reports its pmId to onDelete. mDatas is only read here, so a caller that changes it must redraw,
 * for example through refreshData.
 */
package com.selralin.ime.selralin.ui.me.notification;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.view.ImeHorizontalScrollView;
import com.selralin.ime.selralin.view.StartCustomTextView;
import com.selralin.ime.nonstandard.helper.IntentHelper;
import com.selralin.mapi.enumeration.enmuclass.AppNameMap;
import com.selralin.mgateway.vo.notification.ParamsBean;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    Context context;
    List<PmPageBean> mDatas;

    /**
     * Must be non-null: setEditMode, the selection methods and the row listeners all call it
     * without a check.
     */
    CallBack callBack;

    boolean editMode = false;
    /**
     * 选中的数据
     */
    List<PmPageBean> selectedDatas = new ArrayList<PmPageBean>();

    public NotificationAdapter(Context context, List<PmPageBean> mDatas, CallBack callBack) {
        this.context = context;
        this.mDatas = mDatas;
        this.callBack = callBack;
    }

    /**
     * Switching mode in either direction empties the selection, so edit mode always starts with
     * nothing checked and the host is told the selection is now empty.
     */
    public void setEditMode(boolean editModel) {
        this.editMode = editModel;
        selectedDatas.clear();
        callBack.onSelectedItemChanged(selectedDatas);
        notifyDataSetChanged();
    }

    /*
     * 选中item
     */
    private void addRemoveSelected(int position) {
        // Toggles one row. An item not yet selected is appended; otherwise every selected entry
        // equal to it or sharing its pmId is removed, walking backwards so removals do not shift
        // entries not yet checked. Example: with selection [A, B, A2], where A2 has A's pmId,
        // tapping A removes index 2, then index 0, leaving [B].
        PmPageBean pmPageBean = mDatas.get(position);
        if (!containsItem(pmPageBean)) {
            selectedDatas.add(pmPageBean);
        } else {
            for (int i = selectedDatas.size() - 1; i >= 0; i--) {
                PmPageBean selected = selectedDatas.get(i);
                if (pmPageBean.equals(selected) || selected.getPmId().equals(pmPageBean.getPmId())) {
                    selectedDatas.remove(i);
                }
            }
        }
        callBack.onSelectedItemChanged(selectedDatas);
        notifyDataSetChanged();
    }

    /**
     * Matches by equals first, then by pmId, so an item from a reloaded list counts as selected
     * even when it is a different object. Each selected entry's pmId must be non-null, because
     * equals is called on it.
     */
    private boolean containsItem(PmPageBean pmPageBean) {
        if (selectedDatas.contains(pmPageBean)) {
            return true;
        }
        for (int i = 0; i < selectedDatas.size(); i++) {
            if (selectedDatas.get(i).getPmId().equals(pmPageBean.getPmId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The choice rests on the sizes only. With 10 rows and 10 selected, the selection is cleared;
     * with 9 of 10 selected, it is replaced by all rows.
     */
    public void addRemoveAll() {
        if (selectedDatas.size() == mDatas.size()) {
            selectedDatas.clear();
        } else {
            selectedDatas.clear();
            selectedDatas.addAll(mDatas);
        }
        callBack.onSelectedItemChanged(selectedDatas);
        notifyDataSetChanged();
    }

    /**
     * Unlike addRemoveAll, this always ends with every current row selected.
     */
    public void selectAll() {
        selectedDatas.clear();
        selectedDatas.addAll(mDatas);
        callBack.onSelectedItemChanged(selectedDatas);
        notifyDataSetChanged();
    }

    /**
     * Passing false keeps the selection across the redraw; passing true also tells the host that
     * the selection is empty.
     */
    public void refreshData(boolean clearSelected) {
        if (clearSelected) {
            selectedDatas.clear();
            callBack.onSelectedItemChanged(selectedDatas);
        }

        notifyDataSetChanged();
    }

    public String[] getSelectedItemId() {
        // Returns null rather than an empty array when nothing is selected, so callers must check
        // for null before sending ids.
        if (selectedDatas == null || selectedDatas.size() == 0) {
            return null;
        } else {
            String[] ids = new String[selectedDatas.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = selectedDatas.get(i).getPmId();
            }
            return ids;
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its view lookups are cached in the tag. Recycled rows
        // reuse the holder, so each state set below has to cover both branches.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_notification, null);
            holder.relative = ((RelativeLayout) convertView.findViewById(R.id.relative));
            holder.delete = ((TextView) convertView.findViewById(R.id.delete));
            holder.htmlMsg = ((StartCustomTextView) convertView.findViewById(R.id.message2));
            holder.msg = ((TextView) convertView.findViewById(R.id.message));
            holder.date = ((TextView) convertView.findViewById(R.id.date));
            holder.scrollView = ((ImeHorizontalScrollView) convertView.findViewById(R.id.scrollView));
            holder.divider = convertView.findViewById(R.id.divider);
            holder.select = convertView.findViewById(R.id.selecte_button);
            holder.contentLayout = convertView.findViewById(R.id.contentLayout);

            holder.unreadhint = convertView.findViewById(R.id.unreadhint);
            holder.itemtitle = ((TextView) convertView.findViewById(R.id.item_title));
            holder.topDivider = convertView.findViewById(R.id.dividerTop);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relative.getLayoutParams();
        // Sets the content block's width to the first value of getScreenPixelSize on every bind,
        // including for recycled rows.
        params.width = CommonUtilKt.getScreenPixelSize(context)[0];
        holder.relative.setLayoutParams(params);
        // Only isRead == 1 hides the marker; any other value shows it. INVISIBLE keeps its space,
        // so the layout does not shift.
        if (mDatas.get(position).getIsRead() == 1) {
            holder.unreadhint.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadhint.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.divider.getLayoutParams();
        // The last row's divider spans the full width; every other row's divider is inset by
        // ime_uni_40 on both sides.
        if (position == (mDatas.size() - 1)) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.leftMargin = (int) (context.getResources().getDimension(R.dimen.ime_uni_40));
            layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.ime_uni_40);
        }
        holder.divider.setLayoutParams(layoutParams);

        // Resets the horizontal scroll, because a recycled row may still be scrolled from the item
        // it showed before.
        holder.scrollView.scrollTo(0, 0);

        String message = mDatas.get(position).getContent();

        // Content that contains "<br/>" is converted with Html.fromHtml to plain text for the
        // ordinary TextView; other content goes unchanged to StartCustomTextView via setMText.
        // getContent must not return null here.
        if (message.contains("<br/>")) {
            holder.msg.setVisibility(View.VISIBLE);
            holder.htmlMsg.setVisibility(View.GONE);
            message = message + "";
            message = Html.fromHtml(message).toString();
            holder.msg.setText(message);
        } else {
            holder.msg.setVisibility(View.GONE);
            holder.htmlMsg.setVisibility(View.VISIBLE);
            holder.htmlMsg.setMText(message);
        }

        holder.itemtitle.setText(AppNameMap.getCHDesc(mDatas.get(position).getAppName()));

        final int pos = position;
        String time = DateFormatUtils.formatData2(mDatas.get(pos).getCreateTime());
        holder.date.setText(time);
        // Listeners are rebuilt on every bind so that the captured position matches the item a
        // recycled row now shows; delete reports a one-element pmId array.
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // delete item
                callBack.onDelete(new String[]{mDatas.get(position).getPmId()});
            }
        });

        holder.scrollView.setOnClickListener(new ImeHorizontalScrollView.OnclickListener() {
            @Override
            public void onClick(View scrollView) {
                // In edit mode a tap only toggles the selection. Outside it, the item is reported
                // as read first and then navigation runs.
                if (editMode) {
                    addRemoveSelected(position);
                } else {
                    // mark as read
                    callBack.onSetReadState(new String[]{mDatas.get(position).getPmId()});

                    // navigate to other page with extra data
                    List<ParamsBean> extras = mDatas.get(position).getExtra();
                    IntentHelper.handleIntent(context, extras, mDatas.get(position).getStatisticStr(), mDatas.get(position));
                }
            }
        });

        // The check mark is recomputed from the selection on each bind, using the same
        // equals-or-pmId matching as toggling.
        if (editMode) {
            holder.select.setVisibility(View.VISIBLE);
            if (containsItem(mDatas.get(position))) {
                holder.select.setSelected(true);
            } else {
                holder.select.setSelected(false);
            }
        } else {
            holder.select.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        View contentLayout;
        View divider;
        ImeHorizontalScrollView scrollView;
        TextView delete, date, msg, itemtitle;
        StartCustomTextView htmlMsg;
        RelativeLayout relative;
        View unreadhint;
        View select;
        View topDivider;
    }

    /**
     * onSelectedItemChanged receives the adapter's own selectedDatas list, which the adapter keeps
     * changing after the call.
     */
    public interface CallBack {
        void onSelectedItemChanged(List<PmPageBean> obj);

        void onDelete(String[] pmIds);

        void onSetReadState(String[] pmIds);
    }
}
