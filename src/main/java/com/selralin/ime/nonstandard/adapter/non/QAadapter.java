/*
 * Shows the question-and-answer entries of one inquiry order, each row holding the asking
 * enterprise, date, question text and any answer. Rows are recycled through a ViewHolder kept in
 * the view tag. What the answer area shows depends on whether the order's manufacturer id equals
 * the one from ImeCache.getResult(). For other manufacturers answers are read-only. For the same
 * manufacturer an unanswered question shows the answer control only if
 * Authority.checkAnswerAuthority passes for the order's member id.
 */
package com.selralin.ime.nonstandard.adapter.non;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.nonstandard.model.non.QAInfo;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

import java.util.ArrayList;

/**
 * 问答适配器
 */
public class QAadapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument; getCount reads its size directly.
     */
    ArrayList<QAInfo> datas = new ArrayList<QAInfo>();
    Context context;
    InquiryOrder inquiryOrder;

    public QAadapter(ArrayList<QAInfo> datas, Context context, InquiryOrder inquiryOrder) {
        this.datas = datas;
        this.context = context;
        this.inquiryOrder = inquiryOrder;
    }

    @Override
    public int getCount() {
        return datas.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up children only for a new row; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_non_item_qa, null);
            holder.cpName = (TextView) convertView.findViewById(R.id.item_company);
            holder.date = (TextView) convertView.findViewById(R.id.item_date);
            holder.textQ = (TextView) convertView.findViewById(R.id.item_text_q);
            holder.textA = (TextView) convertView.findViewById(R.id.item_text_answer);
            holder.answer = (TextView) convertView.findViewById(R.id.item_answer);
            holder.item_ic_a = (ImageView) convertView.findViewById(R.id.item_ic_a);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //问题
        if (datas.get(position).getQuestion() != null) {
            holder.cpName.setText(datas.get(position).getQuestion().getMember().getEnterpriseInfo().getEnterpriseName());
            holder.date.setText(DateFormatUtils.formatData3(datas.get(position).getQuestion().getCreateTime()));
            // The part name goes in parentheses before the content: part Shaft with content
            // Tolerance? gives (Shaft)Tolerance?.
            holder.textQ.setText("(" + datas.get(position).getQuestion().getPartName() + ")" + datas.get(position).getQuestion().getContent());
        }

        // 询价单不属于当前企业
        if (!inquiryOrder.getManufacturerId().equals(ImeCache.getResult().getManufacturerId())) {

            //回答
            if (datas.get(position).getAnswer() != null) {
                holder.textA.setText(datas.get(position).getAnswer().getContent());
                holder.item_ic_a.setVisibility(View.VISIBLE);
            } else {
                // Cleared explicitly because a recycled row may still hold another entry's answer.
                holder.textA.setText("");
                holder.item_ic_a.setVisibility(View.GONE);
            }
            // When the order belongs to another manufacturer the answer control is hidden on every
            // row.
            holder.answer.setVisibility(View.GONE);

        } else { // 询价单属于当前企业

            // Same manufacturer: an unanswered entry hides the answer icon, and whether the answer
            // control appears depends on permission.
            if (datas.get(position).getAnswer() == null) {
                holder.item_ic_a.setVisibility(View.GONE);
                // Permission is checked against the order's member id, not against the member who
                // asked the question.
                if (Authority.checkAnswerAuthority(inquiryOrder.getMember().getMemberId())) {//有回复权
                    holder.answer.setVisibility(View.VISIBLE);
                    holder.textA.setText("");
                } else {
                    holder.answer.setVisibility(View.GONE);
                    holder.textA.setText("");
                }
            } else {
                holder.item_ic_a.setVisibility(View.VISIBLE);
                holder.textA.setText(datas.get(position).getAnswer().getContent());
                holder.answer.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        TextView cpName;
        TextView date;
        TextView textQ;
        TextView textA;
        TextView answer;
        ImageView item_ic_a;
    }
}
