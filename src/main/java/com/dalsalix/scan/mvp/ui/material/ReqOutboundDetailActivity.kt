/*
 * Shows the lines of one requisition outbound order, named by the "outboundCode" extra, and lets
 * the user submit a material return. initData sets up the list, then loads the order's details
 * from the server. Each detail is wrapped in EditReqOutboundDetail, whose thisRejectedReqNum holds
 * that line's return quantity. The right header button runs checkData, and if every line passes,
 * commit posts one ReqOutboundInventoryLotNumVo per line and closes the screen on success. The
 * data list is shared by reference with the adapter, so it is filled in place and followed by a
 * notify call.
 */
package com.dalsalix.scan.mvp.ui.material

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import kotlinx.android.synthetic.main.activity_req_outbound_list.*

/**
 * 领料退料单
 */
class ReqOutboundDetailActivity<P : IPresenter<V>, V : IBaseView> : MesBaseActivity<P, V>() {
    private lateinit var reqOutboundDetailAdapter: ReqOutboundDetailAdapter
    private lateinit var outboundCode: String
    // The adapter holds this same list instance, so the list is mutated and never reassigned.
    private val data: MutableList<EditReqOutboundDetail> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_req_outbound_list
    }

    override fun initData() {
        super.initData()
        setTitle("领料退料单")
        setVisibleGone(findViewById<LinearLayout>(R.id.ll_left), false)
        setVisibleGone(findViewById<TextView>(R.id.tv_right), true)
        tv_right.text = "提交"

        reqOutboundDetailAdapter = ReqOutboundDetailAdapter(data)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = reqOutboundDetailAdapter
        rv_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // A missing extra throws here and crashes the screen; ReqOutboundAdapter supplies it. The
        // lateinit property must be set before the load call below reads it.
        outboundCode = intent.getStringExtra("outboundCode")!!
        getReqOutboundByOutboundCode()

        tv_right.setOnClickListener {
            if (checkData()) commit()
        }
    }

    private fun checkData(): Boolean {
        // An empty list fails silently, so the submit button does nothing before data arrives or
        // when the order has no lines.
        if (data.isEmpty()) {
            return false
        }
        data.forEach {
            // Null and zero are rejected, but negative values pass. The toast appears for the
            // first failing line, and no later lines are checked.
            if (it.thisRejectedReqNum == null || it.thisRejectedReqNum == 0.0) {
                ToastUtils.showToast("本次退料数输入有误！")
                return false
            }
        }
        return true
    }

    private fun getReqOutboundByOutboundCode() {
        val bean = MesPostEntityBean<Any>()
        // The entity is an untyped map, which is why the bean is MesPostEntityBean<Any>.
        val map = mapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "outboundCode" to outboundCode
        )
        bean.entity = map
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/reqOutbound/getReqOutboundByOutboundCode")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReqOutboundDetail>>() {})
            .setRespSuccessListener {
                // The lines are appended rather than replacing the list. This works because the
                // load runs once from initData on an empty list.
                data.addAll(it.list.map { detail -> EditReqOutboundDetail(detail) })
                reqOutboundDetailAdapter.notifyDataSetChanged()
            }
            .onResponseError {
                ToastUtils.showToast(it.errorMsg)
                // A returnCode of -2 closes the screen. Other errors leave it open with whatever
                // the list already holds.
                if (it.returnCode == -2) finish()
            }
            .send()
    }

    private fun commit() {
        val bean = MesPostEntityBean<SaveBackReqOutboundParams>()
        bean.entity = SaveBackReqOutboundParams(
                outboundCode,
                (0 until data.size).map {
                    val detail = data[it]
                    val info = detail.info
                    ReqOutboundInventoryLotNumVo(
                            info.outNum, detail.thisRejectedReqNum ?: 0.0,
                            info.materialCode, info.id)
                }.toMutableList())
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/reqOutbound/saveBackReqOutboundByApp")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    ToastUtils.showToast("操作成功")
                    // The screen closes after the success toast, and no result is handed back to
                    // the caller.
                    finish()
                }
                .send()
    }
}
