/*
 * Pages through supplier inquiries ten at a time for a SupplierInquiryContract view. pageNow holds
 * the last page the view has received. A refresh asks for page 1, while a load-more asks for
 * pageNow + 1. pageNow advances only when that page comes back non-empty, so a failed or empty
 * load-more requests the same page next time.
 */
package com.selralin.ime.presenter

import android.content.Context

import com.selralin.baselibrary.base.BasePresenter
import com.selralin.bean.InquiryListRequestBean
import com.selralin.ime.contract.SupplierInquiryContract
import com.selralin.ime.model.SupplierInquiryModel
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean

class SupplierInquiryPresenter(private val context: Context) : BasePresenter<SupplierInquiryContract.View>(), SupplierInquiryContract.Presenter {

    private val pageSize = 10
    private var pageNow = 1
    private val model by lazy { SupplierInquiryModel(context) }

    override fun requestInquiryList(requestBean: InquiryListRequestBean, isRefresh: Boolean) {
        getMRootView()?.showLoading()
        if (isRefresh) {
            pageNow = 1
        }

        val postBean = EfeibiaoPostEntityBean<InquiryListRequestBean>()
        val pager = PagerBean()
        // For example, with pageNow at 2 a load-more requests page 3, while a refresh first resets
        // to 1 and requests page 1.
        pager.page = if (isRefresh) pageNow else {
            pageNow + 1
        }
        pager.pageSize = pageSize
        postBean.pager = pager
        postBean.entity = requestBean

        model.requestInquiryList(postBean) { isSuccess, list, errorMsg ->
            getMRootView()?.dismissLoading()
            if (isSuccess) {
                if (isRefresh) {
                    // An empty first page shows the empty view instead of passing an empty list to
                    // the view.
                    if (list == null || list.isEmpty()) {
                        getMRootView()?.showEmpty("暂无数据")
                    } else {
                        getMRootView()?.setInquiryList(list, isRefresh)
                    }
                } else {
                    if (list == null || list.isEmpty()) {
                        getMRootView()?.noMoreLoading()
                    } else {
                        pageNow++
                        if (list.size < pageSize) {
                            getMRootView()?.noMoreLoading()
                        }
                        getMRootView()?.setInquiryList(list, isRefresh)
                    }
                }
            } else {
                getMRootView()?.showError(errorMsg)
            }
        }
    }
}
