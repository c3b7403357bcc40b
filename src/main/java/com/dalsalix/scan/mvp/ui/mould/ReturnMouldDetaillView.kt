/*
 * Full-screen popup that lists the mould sequences of one production record and sends the checked
 * ones back as returned. The list given to the constructor backs the RecyclerView and is read
 * again when the right button is pressed. Only the items whose isChecked is true are changed and
 * posted. The popup closes on the back button or after a successful post.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main.view_return_mould_detail.view.*

class ReturnMouldDetaillView(context: Context, private val data: List<ModelSequenceVo>) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_return_mould_detail
    }

    override fun onCreate() {
        super.onCreate()
        titleBar.btnLeft.setOnClickListener { dismiss() }
        titleBar.centerTextView.text = "工装还回"
        // commit later reads isChecked from the same objects passed in here.
        rv_content.adapter = ModelSequenceAdapter(rv_content.context, data, 1)
        rv_content.addItemDecoration(getItemDecoration(rv_content.context))
        rv_content.layoutManager = LinearLayoutManager(rv_content.context)
        btn_right.setOnClickListener {
            commit()
        }
    }

    private fun commit() {
        val list = data.filter { it.isChecked }
        // When nothing is checked, no request is sent and the popup stays open.
        if(list.isNotEmpty()){
            for(modelSequenceVo in list){
                // The checked items are changed in place before the request is sent, so they keep
                // status 0 and the current user code even if the post fails.
                modelSequenceVo.status = 0
                modelSequenceVo.createUser = UserBeanUtil.getUserCode()
            }
            val postEntityBean = MesPostEntityBean<List<ModelSequenceVo>>()
            postEntityBean.entity = list
            BaseRequest.builderWithType(context)
                .postUrl("rs/mes/modelSequence/updateModelSequenceStatus")
                .postData(postEntityBean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    ToastUtils.showToast("工装还回成功")
                    // The popup closes only when the server reports success.
                    dismiss()
                }.send()
        }
    }
}
