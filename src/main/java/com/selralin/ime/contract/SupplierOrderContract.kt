/*
 * Pairs a presenter that requests TradeOrder lists using an OrderListRequestBean with an
 * IRecycleBaseView that receives them, and each side carries an isRefresh flag.
 */
package com.selralin.ime.contract

import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.IRecycleBaseView
import com.selralin.bean.OrderListRequestBean
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder

interface SupplierOrderContract {
    interface Presenter : IPresenter<View> {
        fun requestOrderList(requestBean: OrderListRequestBean, isRefresh: Boolean)
    }

    interface View : IRecycleBaseView {
        fun setOrderList(list: List<TradeOrder>, isRefresh: Boolean)
    }
}
