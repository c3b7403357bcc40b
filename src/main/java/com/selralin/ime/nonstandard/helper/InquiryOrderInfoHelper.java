/*
 * Fills the order-details list on a screen for one inquiry order and wires its expand and collapse
 * toggle. The constructor stores the activity and the order. initOrderDetailsTv looks up its views
 * by id in that activity, so it must run after the activity's content view contains them.
 * getOrderInfo builds the key-value rows in display order and hands them to OrderInfoAdapter with
 * the arguments true and 4. The toggle flips its label between two texts, rotates an arrow, and
 * calls the adapter's seeMore with true or false.
 */
package com.selralin.ime.nonstandard.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.purchase.receipt.OrderInfoAdapter;
import com.selralin.mapi.enumeration.enmuclass.DeliveryMethodMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

import java.util.ArrayList;
import java.util.List;

public class InquiryOrderInfoHelper {

    InquiryOrder mInquiryOrder;
    Activity activity;

    public InquiryOrderInfoHelper(Activity activity,InquiryOrder mInquiryOrder) {
        this.mInquiryOrder=mInquiryOrder;
        this.activity=activity;
    }

    /**
     * Each call builds a new adapter from the order's current fields, so changes to the order show
     * only after calling this again.
     */
    public void initOrderDetailsTv() {
        RecyclerView rcViewOrderDetails = activity.findViewById(R.id.rc_view_order_details);
        LinearLayout llSeeMore = activity.findViewById(R.id.ll_see_more);                 //展开/收起
        ImageView ivArrow = activity.findViewById(R.id.iv_see_more); //箭头
        TextView    tvSeeMore= activity.findViewById(R.id.tv_see_more); //展开更多

        OrderInfoAdapter orderInfoAdapter=new OrderInfoAdapter(activity, getOrderInfo(), true,4);
        rcViewOrderDetails.setLayoutManager(new LinearLayoutManager(activity));
        rcViewOrderDetails.setAdapter(orderInfoAdapter);

        llSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The toggle state is read from the label text itself. The first click expands
                    // only if the view starts with exactly the "展开更多" text.
                    if (tvSeeMore.getText().toString().equals("展开更多")) {
                        // The arrow turns to -180 degrees over 500 ms when expanding and back to 0
                        // when collapsing.
                        ivArrow.animate().setDuration(500).rotation(-180).start();
                        tvSeeMore.setText("收起");
                        orderInfoAdapter.seeMore(true);
                    } else {
                        ivArrow.animate().setDuration(500).rotation(0).start();
                        tvSeeMore.setText("展开更多");
                        orderInfoAdapter.seeMore(false);
                    }
            }
        });
    }


    private List<KeyValue> getOrderInfo() {
        List<KeyValue> dataList = new ArrayList<>();
        dataList.add(new KeyValue("询盘号", mInquiryOrder.getEnterpriseOrderCode()));
        // 0 means a single delivery; any other value is shown as batch delivery.
        dataList.add(new KeyValue("交货类型", mInquiryOrder.getIsPre()==0 ? "一次交货" : "分批交货"));
        dataList.add(new KeyValue("零件类型", mInquiryOrder.getPartTypeDesc()));
        dataList.add(new KeyValue("加工类型", mInquiryOrder.getProcessTypeDesc()));
        dataList.add(new KeyValue("目标价可见", (mInquiryOrder.getIsVisiblePrice() == null || mInquiryOrder.getIsVisiblePrice() == 0) ? "否" : "是"));
        // Only a value of exactly 1 selects per-part pricing; any other value shows the
        // total-price mode.
        String pricingMode = mInquiryOrder.getIsQuotationTemplate() == 1 ? "零件明细" : "零件总价";
        dataList.add(new KeyValue("报价方式", pricingMode));
        // A stored rate is multiplied by 100 and printed as a double, so 0.5 shows as 50.0%. A
        // null rate shows as 0.0%.
        dataList.add(new KeyValue("税率",(mInquiryOrder.getSupplierTaxRate() == null ? 0.0 : mInquiryOrder.getSupplierTaxRate().doubleValue() * 100.0) + "%"));
        dataList.add(new KeyValue("运送方式",DeliveryMethodMap.getDesc(mInquiryOrder.getDeliveryMethod())));
        // String concatenation turns a null zone or address into the text null.
        dataList.add(new KeyValue("交货地址",(mInquiryOrder.getZoneStr() + mInquiryOrder.getAddress())));

        String tradeOrderRemarkStr;
        // Steward-type inquiries show the trade-order remark, and other types show the supplier
        // remark. A null or whitespace-only remark becomes "暂无".
        if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
            if (mInquiryOrder.getTradeOrderRemark() != null && mInquiryOrder.getTradeOrderRemark().trim().length() > 0) {
                tradeOrderRemarkStr = mInquiryOrder.getTradeOrderRemark();
            } else {
                tradeOrderRemarkStr = "暂无";
            }
        } else {
            if (mInquiryOrder.getSupplierRemark() != null && mInquiryOrder.getSupplierRemark().trim().length() > 0) {
                tradeOrderRemarkStr = mInquiryOrder.getSupplierRemark();
            } else {
                tradeOrderRemarkStr = "暂无";
            }
        }
        dataList.add(new KeyValue("订单要求", tradeOrderRemarkStr));

        return dataList;
    }

    //获取文本显示高度
    private int measureTextViewHeight(TextView mAnyTV) {
        // The width limit is the display width minus twice ime_uni_30, as AT_MOST. The height is
        // UNSPECIFIED, so the result is the full wrapped text height.
        int w = View.MeasureSpec.makeMeasureSpec(((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()
                - (int) activity.getResources().getDimension(R.dimen.ime_uni_30) * 2, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mAnyTV.measure(w, h);
        return mAnyTV.getMeasuredHeight();
    }

    /**
     * Writes the tip, a full-width colon and the content, or "——" in place of empty content.
     */
    private void setOrderDetailsTvText(TextView tvValue, String tip, String content) {
        if (!TextUtil.isEmpty(content)) {
            tvValue.setText(tip + "：" + content);
        } else {
            tvValue.setText(tip + "：——");
        }
    }
}
