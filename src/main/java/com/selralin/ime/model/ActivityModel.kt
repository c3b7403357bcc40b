/*
 * Posts an AppInfoBean to the IME activity URL, with no loading dialog, and passes the decoded
 * activity list to the listener. Only an onSuccess handler is set here, so the listener is called
 * just on success, always with true and an empty message.
 */
package com.selralin.ime.model

import android.content.Context
import com.alibaba.fastjson.TypeReference
import com.selralin.baselibrary.http.IMEUrl
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mapi.vo.information.Result
import com.selralin.mgateway.vo.web.AppInfoBean
import com.selralin.mgateway.vo.web.NewsBean

class ActivityModel(private val context: Context) {
    fun requestActivityList(requestBean: AppInfoBean, listener:  (Boolean, List<NewsBean>, String) -> Unit) {
        BaseRequest
            .builder(context)
            .showLoadingDialog(false)
            .postData(requestBean)
            .postUrl(IMEUrl.IME_ACTION_URL)
            .resultType(object : TypeReference<com.selralin.mapi.vo.information.Result>() {})
            .onSuccess { responseEntityBean, data ->
                val mResult = data as Result
                listener.invoke(true, mResult.activityList, "")
            }
            .send()
    }
}
