/*
 * Pairs a presenter that requests InquiryOrder lists using an InquiryListRequestBean with an
 * IRecycleBaseView that receives them, and each side carries an isRefresh flag.
 */
package com.selralin.ime.contract

import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.IRecycleBaseView
import com.selralin.bean.InquiryListRequestBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder

interface SupplierInquiryContract {
    interface Presenter : IPresenter<View> {
        fun requestInquiryList(requestBean: InquiryListRequestBean, isRefresh: Boolean)
    }

    interface View: IRecycleBaseView {
        fun setInquiryList(list: List<InquiryOrder>, isRefresh: Boolean)
    }
}
