/*
 * Full-screen popup that lists one order's mould sequences with checkboxes and posts the ticked
 * ones back as issued. onCreate wires the title bar's back button to dismiss, fills the list
 * through a MouldIssueAdapter with type 0, so only sequences whose status is 0 can be ticked, and
 * hooks btn_right to commit. The adapter writes each tick into the shared data list, and commit
 * reads it from there.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class MouldDetaillView(
        context: Context,
        private val data: MutableList<ModelSequenceVo>,
        private val productionControlVo: ProductionControlVo
) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.view_mould_detail
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener { dismiss() }
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "模具序列号"

        findViewById<RecyclerView>(R.id.rv_content).apply {
            // The same list instance goes to the adapter, so ticks made there are seen by commit
            // through isChecked.
            adapter = MouldIssueAdapter(context, data, 0, productionControlVo)
            addItemDecoration(getItemDecoration(context))
            layoutManager = LinearLayoutManager(context)
        }

        findViewById<Button>(R.id.btn_right).setOnClickListener { commit() }
    }

    private fun commit() {
        // This local list shadows the field and holds only ticked sequences, so unticked rows are
        // neither changed nor sent.
        val data = data.filter { it.isChecked }
        // With nothing ticked, no request is sent and the popup stays open.
        if (data.isNotEmpty()) {

            data.map {
                // Status 1 is what MouldIssueAdapter labels 生产; these changes are made on the
                // shared objects before posting.
                it.status = 1
                it.createUser = UserBeanUtil.getUserCode()
            }

            val bean: MesPostEntityBean<List<ModelSequenceVo>> = MesPostEntityBean<List<ModelSequenceVo>>()
            bean.entity = data

            BaseRequest.builderWithType(context)
                    .postUrl("rs/mes/modelSequence/updateModelSequenceStatus")
                    .postData(bean)
                    .showLoadingDialog(true)
                    .resultType(object : TypeReference<ReturnMsgBean>() {
                    })
                    .setRespSuccessListener { p: ReturnMsgBean ->
                        ToastUtils.showToast("工装发放成功")
                        // Closes the popup only after the success toast.
                        dismiss()
                    }
                    .send()
        }
    }
}
