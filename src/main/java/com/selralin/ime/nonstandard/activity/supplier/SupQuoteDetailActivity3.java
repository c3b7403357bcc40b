/*
 * Variant of the supplier quotation screen that reuses the parent's layout, header, footer and
 * result handling but changes pricing and navigation. Price edits only recompute the stored
 * subtotal and total, without the parent's per-item after-tax step. The total calculation also
 * receives whether the quotation is a template. finishThis does nothing, so moving on to
 * confirmation leaves this screen open underneath.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.SelectNoQuoteReasonActivity;
import com.selralin.ime.nonstandard.detailsQuotation.adapter.DetailsBaseAdapter;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

public class SupQuoteDetailActivity3 extends SupQuoteDetailActivity2 {

    /**
     * Hides the parent's field of the same name. super.onCreate also sets
     * SupQuoteDetailActivity2.instance to this object, so the parent's start finishes an open copy
     * of this screen as well.
     */
    public static SupQuoteDetailActivity3 instance;

    /**
     * Same as the parent's start, but tracked through this class's own instance field.
     */
    public static void start(Context ctx, InquiryOrder inquiryOrder, QuotationOrder quotationOrder) {
        if (SupQuoteDetailActivity3.instance != null) {
            SupQuoteDetailActivity3.instance.finish();
        }
        Intent intent = new Intent(ctx, SupQuoteDetailActivity3.class);
        intent.putExtra("extra_order", JSON.toJSONString(inquiryOrder));
        intent.putExtra(EXTRA_QUOTATION_ORDER, JSON.toJSONString(quotationOrder));
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public void initListView() {
        partQuoteDetailAdapter = new DetailsBaseAdapter(this, this.datas, this.quotaOrder, mInquiryOrder, this, isSupplier);
        partQuoteDetailAdapter.setListView(expandablelistview);
        partQuoteDetailAdapter.setSkipChangedListener(new DetailsBaseAdapter.onSkipChangedListener() {
            @Override
            public void onSkipChanged(int groupPosition, boolean checked) {
                if (checked) {
                    SelectNoQuoteReasonActivity.startForResult(mContext, groupPosition, datas.get(groupPosition).getSkipRemark());
                } else {
                    datas.get(groupPosition).setIsSkip(0);
                    datas.get(groupPosition).setSkipRemark(null);
                    partQuoteDetailAdapter.notifyDataSetChanged();
                    setNextEnable();
                }
            }
        });
        expandablelistview.setAdapter(partQuoteDetailAdapter);
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }
                return true;
            }
        });
    }

    public void setSubTotalPrice() {
        BigDecimal calculateSubTotalPrice = QuotationOrderReflex.calculateSubTotalPrice(quotaOrder, 0,mInquiryOrder);
        QuotationUtils.setSubTotalprice(quotaOrder, 0, calculateSubTotalPrice);
        showSubTotalPrice();
    }

    public void setTotalPrice() {
        // The template flag is true only when getIsQuotationTemplate is non-null and equals 1.
        // Both null and 0 give false.
        BigDecimal calculateTotalPrice = QuotationOrderReflex.calculateTotalPrice(quotaOrder, 0, quotaOrder.getIsQuotationTemplate() != null && quotaOrder.getIsQuotationTemplate() == 1,isSupplier);
        QuotationUtils.setTotalprice(quotaOrder, 0, calculateTotalPrice);
        showTotalPrice();
    }

    @Override
    public void addCostShipLayout(ViewGroup parent, int groupPosition, String description, String price, boolean isEdit) {

    }

    /**
     * Skips the after-tax item calculation the parent runs; only the subtotal, the total and Next
     * are refreshed.
     */
    @Override
    public void onPriceChanged(int groupPosition, int childPosition) {

        setSubTotalPrice();
        setTotalPrice();
        setNextEnable();
    }

    /**
     * Kept empty so that onNextClick opens confirmation on top of this screen instead of closing
     * it.
     */
    public void finishThis() {
        //下一步不关闭activity
    }

}
