/*
 * Pages through supplier orders ten per page for a SupplierOrderContract view, with pageNow as the
 * last page delivered. A refresh resets pageNow to 1 and requests that page. A load-more requests
 * the next page and commits the advance only on a non-empty success.
 */
package com.selralin.ime.presenter

import android.content.Context

import com.selralin.baselibrary.base.BasePresenter
import com.selralin.bean.OrderListRequestBean
import com.selralin.ime.contract.SupplierOrderContract
import com.selralin.ime.model.SupplierOrderModel
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean

class SupplierOrderPresenter(private val context: Context) : BasePresenter<SupplierOrderContract.View>(), SupplierOrderContract.Presenter {

    private val pageSize = 10
    private var pageNow = 1
    private val model by lazy { SupplierOrderModel(context) }

    override fun requestOrderList(requestBean: OrderListRequestBean, isRefresh: Boolean) {
        getMRootView()?.showLoading()
        val postBean = EfeibiaoPostEntityBean<OrderListRequestBean>()
        if (isRefresh) {
            pageNow = 1
        }

        val pager = PagerBean()
        // For example, after one load-more pageNow is 2, so the next load-more sends page 3 and a
        // refresh sends page 1.
        pager.page = if (isRefresh) pageNow else {
            pageNow + 1
        }
        pager.pageSize = pageSize
        postBean.pager = pager
        postBean.entity = requestBean

        model.requestOrderList(postBean) { isSuccess, list, erroMsg ->

            getMRootView()?.dismissLoading()
            if (isSuccess) {
                if (isRefresh) {
                    // An empty first page shows the empty view, and setOrderList is not called for
                    // it.
                    if (list == null || list.isEmpty()) {
                        getMRootView()?.showEmpty("暂无数据")
                    } else {
                        getMRootView()?.setOrderList(list, isRefresh)
                    }

                } else {
                    if (list == null || list.isEmpty()) {
                        getMRootView()?.noMoreLoading()
                    } else {
                        pageNow++
                        if (list.size < pageSize) {
                            getMRootView()?.noMoreLoading()
                        }
                        getMRootView()?.setOrderList(list, isRefresh)
                    }
                }
            } else {
                // Any failure, whether refresh or load-more, shows the error view with the model's
                // message and leaves pageNow unchanged.
                getMRootView()?.showError(erroMsg)
            }
        }
    }
}
