/*
 * Posts a wrapped inquiry-list request with no loading dialog and hands the list from the decoded
 * ReturnListBean to the listener, which is called only from onSuccess with true and an empty
 * message.
 */
package com.selralin.ime.model

import android.content.Context
import com.alibaba.fastjson.TypeReference
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.InquiryListRequestBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder

class SupplierInquiryModel(private val context: Context) {
    fun requestInquiryList(requestBean: EfeibiaoPostEntityBean<InquiryListRequestBean>, listener: (Boolean, List<InquiryOrder>, String) -> Unit) {
        // The entity's isFromCenter flag picks the path: true asks for the center inquiry list,
        // false for the supplier inquiry list.
        BaseRequest
            .builder(context)
            .showLoadingDialog(false)
            .postData(requestBean)
            .postUrl(if (requestBean.entity.isFromCenter) "api/inquiry/center/list" else "api/inquiry/supplier/list")
            .resultType(object : TypeReference<ReturnListBean<InquiryOrder>>() {})
            .onSuccess { _, data ->
                listener.invoke(true, (data as ReturnListBean<InquiryOrder>).list, "")
            }
            .send()
    }

}
