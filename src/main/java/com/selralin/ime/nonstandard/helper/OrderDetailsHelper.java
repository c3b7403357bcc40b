/*
 * Fills an order details screen for either the purchaser side or the supplier side. The caller
 * creates it with a Context, assigns the four buttons, parentView and orderInfo, then calls
 * showPurOrderLayout or showSupOrderLayout. Each of these copies the views into a new
 * OrderOperateController for the action buttons, then writes an info text chosen by order status
 * into orderInfo.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.mapi.enumeration.enmuclass.PayTypeMap;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderSupplierStatusMap;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

public class OrderDetailsHelper {
    public Context context;
    public View parentView;
    /**
     * Public views that the caller must assign before a show method. They are handed to
     * OrderOperateController as they stand at that call.
     */
    public Button btn0, btn1, btn2, btn3;//采购供应订单按钮
    public TextView orderInfo;

    public OrderDetailsHelper(Context context){
        this.context = context;
    }

    /**
     * Reads the purchase-side status; the controller is built with false and shows the purchase
     * operate layout.
     */
    public void showPurOrderLayout(TradeOrder data){
        String tradeOrderStatus = data.getTradeOrderPurchaseStatus();
        OrderOperateController orderOperateController = new OrderOperateController(context, false);
        orderOperateController.btn0 = btn0;
        orderOperateController.btn1 = btn1;
        orderOperateController.btn2 = btn2;
        orderOperateController.btn3 = btn3;
        orderOperateController.parentView = parentView;
        orderOperateController.showPurchaseOperateLayout(data);
        showOrderOrderInfo(data, tradeOrderStatus);
    }

    /**
     * Both sides compare against TradeOrderSupplierStatusMap constants. Only the paid, delivered,
     * success and examine-cargo statuses use ime_pur_orderInfo2 with six values. Every other
     * status, unknown ones included, uses ime_pur_orderInfo with the inside code, order code,
     * formatted create time and "——". The status must be non-null, since equals is called on it.
     */
    private void showOrderOrderInfo(TradeOrder data, String tradeOrderStatus) {
        String orderInfoStr;
        //待付款
        if(tradeOrderStatus.equals(TradeOrderSupplierStatusMap.waitingPaymentForPurchase)){
            orderInfoStr = String.format(context.getString(R.string.ime_pur_orderInfo),data.getInsideOrderCode(),data.getOrderCode(),
                    DateFormatUtils.formatData2(data.getCreateTime()),"——");
        } else if(tradeOrderStatus.equals(TradeOrderSupplierStatusMap.purchasePaid) ||
                tradeOrderStatus.equals(TradeOrderSupplierStatusMap.supplierDelivered) ||
                tradeOrderStatus.equals(TradeOrderSupplierStatusMap.success) ||
                tradeOrderStatus.equals(TradeOrderSupplierStatusMap.examineCargoForPurchase)){
            //已付款，验货中，已发货，已完成
            String tmpStr;
            // Example: a success order shows its formatted examine-cargo time in the fourth slot,
            // while purchasePaid shows "——" there; the pay type description and payment time
            // follow.
            if(tradeOrderStatus.equals(TradeOrderSupplierStatusMap.success)){
                tmpStr = DateFormatUtils.formatData2(data.getExamineCargoTime());
            } else {
                tmpStr = "——";
            }
            orderInfoStr = String.format(context.getString(R.string.ime_pur_orderInfo2),data.getInsideOrderCode(),data.getOrderCode(),DateFormatUtils.formatData2(data.getCreateTime()),
                    tmpStr,PayTypeMap.getDesc(data.getPayType()),DateFormatUtils.formatData2(data.getPaymentTime()));
        } else if(tradeOrderStatus.equals(TradeOrderSupplierStatusMap.close) ||
                tradeOrderStatus.equals(TradeOrderSupplierStatusMap.paymentOvertime)){
            //已取消 超时未付款
            orderInfoStr = String.format(context.getString(R.string.ime_pur_orderInfo),data.getInsideOrderCode(),data.getOrderCode(),
                    DateFormatUtils.formatData2(data.getCreateTime()),"——");
        } else if(tradeOrderStatus.equals(TradeOrderSupplierStatusMap.paymentConfirm)){
            orderInfoStr = String.format(context.getString(R.string.ime_pur_orderInfo),data.getInsideOrderCode(),data.getOrderCode(),
                    DateFormatUtils.formatData2(data.getCreateTime()),"——");
        } else {
            orderInfoStr = String.format(context.getString(R.string.ime_pur_orderInfo),data.getInsideOrderCode(),data.getOrderCode(),
                    DateFormatUtils.formatData2(data.getCreateTime()),"——");
        }

        // orderInfo must already be assigned, or setText throws.
        orderInfo.setText(orderInfoStr);
    }


    /**
     * Same flow, but with the supplier status and a controller built with true.
     */
    public void showSupOrderLayout(TradeOrder data){
        String tradeOrderStatus = data.getTradeOrderSupplierStatus();
        OrderOperateController orderOperateController = new OrderOperateController(context, true);
        orderOperateController.btn0 = btn0;
        orderOperateController.btn1 = btn1;
        orderOperateController.btn2 = btn2;
        orderOperateController.btn3 = btn3;
        orderOperateController.parentView = parentView;
        orderOperateController.showSupplierOperateLayout(data);
        showOrderOrderInfo(data,tradeOrderStatus);
    }
}
