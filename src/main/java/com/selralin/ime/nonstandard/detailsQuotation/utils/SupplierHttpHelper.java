/*
 * Submits a supplier quotation while a progress dialog is showing. commitQuotation first
 * normalizes the order with QuotationUtils, then writes the per-quote cost and shipping totals
 * into it. It wraps the order with the cached member id and posts it through SendService, with
 * this object as listener. On error the dialog is dismissed and CallBack.onError runs if a
 * callback is set.
 */
package com.selralin.ime.nonstandard.detailsQuotation.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;

/**
 * Submits a supplier quotation. The success and finish callbacks are empty.
 */
public class SupplierHttpHelper implements MHttpUtils.IOAuthCallBack {
    Activity activity;
    CallBack callBack;

    interface CallBack {
        void onSuccess();

        void onError();
    }

    public  void commitQuotation(QuotationOrder quotationOrder) {
        // The dialog can be cancelled, but the cancel listener does nothing, so the request goes
        // on.
        DialogMaker.showProgressDialog(activity, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 取消上传
            }
        });

        // Correction runs first so the totals below are summed from the corrected values.
        QuotationUtils.correctPostData(quotationOrder); // 矫正数据
        setCostShipPrice(quotationOrder);
        EfeibiaoPostEntityBean postBeanData = new EfeibiaoPostEntityBean();
        // With no cached login result, an empty member id is sent.
        if (ImeCache.getResult() != null) {
            postBeanData.setMemberId(ImeCache.getResult().getMemberId());
        } else {
            postBeanData.setMemberId("");
        }
        postBeanData.setEntity(quotationOrder);

        SendService.postData(activity, postBeanData, "https://gateway.example/gateway/api/quo/normal/add",
                ReturnMsgBean.class, this);
    }

    /**
     * For each quote index i from 0 through quotationCount inclusive, sums cost and ship details 1
     * to count, skipping nulls. E.g. count 2, costs 3 and null, ships 1 and 4 give cost 3 and ship
     * 5. Nothing is written when count is null or 0.
     */
    private void setCostShipPrice(QuotationOrder quotationOrder) {
        Integer count = quotationOrder.getTempCostDetailCount();
        int quotationCount = QuotationUtils.getQuoteCount(quotationOrder);

        if (count != null && count > 0) {
            for (int i = 0; i <= quotationCount; i++) {
                // Starting from zero means an all-null column stores 0 rather than null.
                BigDecimal costPrice = new BigDecimal(0);
                BigDecimal shipPrice = new BigDecimal(0);
                for (int j = 1; j < count + 1; j++) {
                    BigDecimal costs = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, i, j);
                    BigDecimal ships = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, i, j);
                    if (null != costs) {
                        costPrice = costPrice.add(costs);
                    }
                    if (null != ships) {
                        shipPrice = shipPrice.add(ships);
                    }
                }
                // Totals are written at i + 1, while the details above are read with i.
                QuotationOrderReflex.setValue(quotationOrder, "setCost", i + 1, costPrice);
                QuotationOrderReflex.setValue(quotationOrder, "setShipPrice", i + 1, shipPrice);
            }
        }
    }

    @Override
    public <T> void getResult(String result, T t) {

    }

    @Override
    public void onError(Throwable e, String stringCode) {
        DialogMaker.dismissProgressDialog();
        if (callBack != null) {
            callBack.onError();
        }
    }

    @Override
    public void onFinished(String s) {

    }
}
