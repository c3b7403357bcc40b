/*
 * Posts a wrapped order-list request to the supplier trade order path, with no loading dialog, and
 * gives the listener the list from the decoded ReturnListBean.
 */
package com.selralin.ime.model

import android.content.Context
import com.alibaba.fastjson.TypeReference
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.OrderListRequestBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder

class SupplierOrderModel(private val context: Context) {
    fun requestOrderList(requestBean: EfeibiaoPostEntityBean<OrderListRequestBean>, listener: (Boolean, List<TradeOrder>, String) -> Unit) {
        // The listener is only invoked from onSuccess, always with true and an empty message; the
        // cast in that handler matches the TypeReference given to resultType.
        BaseRequest
            .builder(context)
            .showLoadingDialog(false)
            .postData(requestBean)
            .postUrl("api/tradeOrder/supplier/tradeOrderList")
            .resultType(object : TypeReference<ReturnListBean<TradeOrder>>() {})
            .onSuccess { _, data ->
                listener.invoke(true, (data as ReturnListBean<TradeOrder>).list, "")
            }
            .send()
    }

}
