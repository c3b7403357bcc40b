/*
 * Feeds a list of inquiry orders into rows that show each order's title, urgent mark, end date,
 * process text and item quantities. Rows are recycled through an InquiryHolder stored as the
 * view's tag, so each per-row setting is made again on every call for whichever order the row now
 * shows. Dividers depend on position: the first row shows a top divider and the last row drops the
 * bottom divider's inset. The isSpecial constructor switches rows to a flat white style without
 * the arrow.
 */
package com.selralin.ime.nonstandard.adapter.non;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;

import java.util.ArrayList;

public class InquiryAdapter extends BaseAdapter {
    /**
     * Orders to show; the count, item and id methods treat null as an empty list.
     */
    ArrayList<InquiryOrder> datas = null;
    Context context;
    /**
     * Chosen at construction; when true, getView applies the white style to every row.
     */
    boolean isSpecial = false;

    public InquiryAdapter(Context context, ArrayList<InquiryOrder> inquiryOrders) {
        this.datas = inquiryOrders;
        this.context = context;
    }

    public InquiryAdapter(Context context, ArrayList<InquiryOrder> inquiryOrders, boolean isSpecial) {
        this.datas = inquiryOrders;
        this.context = context;
        this.isSpecial = isSpecial;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InquiryHolder holder = null;
        // Views are looked up only when a row is first inflated; recycled rows take their views
        // from the tag.
        if (convertView == null) {
            holder = new InquiryHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_non_item_non, null);
            holder.parent = (LinearLayout) convertView.findViewById(R.id.parentlayout);
            holder.arrow = convertView.findViewById(R.id.non_item_next);
            holder.bottom = convertView.findViewById(R.id.bottom_divider);
            holder.bottomDivider = convertView.findViewById(R.id.non_item_bottom_divider);
            holder.topDivider = convertView.findViewById(R.id.non_item_top_divider);
            holder.imageView = (ImageView) convertView.findViewById(R.id.non_item_image);
            holder.title = (TextView) convertView.findViewById(R.id.non_item_title);
            holder.urgent = (ImageView) convertView.findViewById(R.id.emergency);
            holder.techniqu = (TextView) convertView.findViewById(R.id.non_item_tec);
            holder.date = (TextView) convertView.findViewById(R.id.non_item_date);
            holder.typeCount = (TextView) convertView.findViewById(R.id.non_item_count);
            holder.count = (TextView) convertView.findViewById(R.id.non_item_cou);
            holder.supNumHint = (TextView) convertView.findViewById(R.id.non_item_hint);

            convertView.setTag(holder);
        } else {
            holder = (InquiryHolder) convertView.getTag();
        }

        // The margin is set on every row because a recycled row may still carry another row's
        // margin: the last row spans the full width, and other rows are inset by non_item_padLR.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bottomDivider.getLayoutParams();
        if (position == datas.size() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.non_item_padLR);
        }
        holder.bottomDivider.setLayoutParams(layoutParams);

        // Only position 0 shows the top divider, so the list gets one line above its first row.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        // Special rows get a white background, dividers before and after the row's contents, no
        // arrow and no inset bottom divider; the separate bottom view is hidden only on the last
        // row.
        if (isSpecial) {
            holder.bottomDivider.setVisibility(View.GONE);
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
            holder.parent.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END);
            holder.parent.setDividerDrawable(context.getResources().getDrawable(R.drawable.shape_layout_bg));
            holder.arrow.setVisibility(View.INVISIBLE);
            if (position == datas.size() - 1) {
                holder.bottom.setVisibility(View.GONE);
            } else {
                holder.bottom.setVisibility(View.VISIBLE);
            }
        }

        //加载图片
        if (datas.get(position).getInquiryOrderItems() == null || datas.get(position).getInquiryOrderItems().size() <= 0) {
            ILoader.load1(null, holder.imageView);
        } else {
            InquiryOrderItem item = datas.get(position).getInquiryOrderItems().get(0);
        }

        holder.title.setText(datas.get(position).getTitle());
        // Only a value of exactly 1 shows the urgent mark; any other value hides it.
        holder.urgent.setVisibility(datas.get(position).getIsUrgent() == 1 ? View.VISIBLE : View.GONE);
        holder.date.setText(DateFormatUtils.formatData(datas.get(position).getEndTmShow()));
        //供应商数量
        if (datas.get(position).getQuotationNum() != null && datas.get(position).getQuotationNum() > 0) {
            holder.typeCount.setVisibility(View.GONE);
            holder.typeCount.setText("" + datas.get(position).getQuotationNum());
            // Both views end GONE in either branch; this branch also fills their text, so a count
            // of 3 goes into typeCount as "3" and is highlighted inside the ime_sup_count text.
            TextUtil.showHightLightText(holder.supNumHint, String.format(context.getString(R.string.ime_sup_count), datas.get(position).getQuotationNum()), "" + datas.get(position).getQuotationNum());
            holder.supNumHint.setVisibility(View.GONE);
        } else {
            holder.supNumHint.setVisibility(View.GONE);
            holder.typeCount.setVisibility(View.GONE);
        }
        // Process text comes from the first item only; an order with no items clears the text so a
        // recycled row does not keep the previous order's text.
        if (datas.get(position).getInquiryOrderItems() == null || datas.get(position).getInquiryOrderItems().size() <= 0) {
            holder.techniqu.setText("");
        } else {
            holder.techniqu.setText(String.format(context.getResources().getString(R.string.ime_part_technics2), TextUtil.splitTechnicsText(datas.get(position).getInquiryOrderItems().get(0))));
        }
        // The quantity label is always set: a null item list leaves only the prefix, while an
        // empty list is still passed to TextUtil.formatNums.
        holder.count.setText("数量：" + (datas.get(position).getInquiryOrderItems() == null ? "" : TextUtil.formatNums(datas.get(position).getInquiryOrderItems())));

        return convertView;
    }

    /**
     * Views of one row, cached in the row's tag; getView fills the ones it uses when it first
     * inflates the row.
     */
    class InquiryHolder {
        ImageView imageView;
        TextView title;
        TextView date;
        ImageView urgent;
        TextView techniqu;
        TextView typeCount;
        TextView count;
        TextView supNumHint;
        RelativeLayout supLayout;
        RelativeLayout quoteLayout;
        LinearLayout quoteIconLayout;
        TextView quoteText;
        View topDivider;
        View bottomDivider;
        View arrow;
        View bottom;
        LinearLayout parent;
    }

}
