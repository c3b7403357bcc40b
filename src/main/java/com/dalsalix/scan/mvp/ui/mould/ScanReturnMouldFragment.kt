/*
 * Collects moulds scanned by QR code into a list and submits them together as returned. Each scan
 * is parsed into the shared request bean and looked up on the server. The result is appended only
 * if its status is 1 and its sequence number is not already listed. Tapping the right-hand button
 * posts the whole list with status 0 and the current user's code, then clears it on success. The
 * list is the adapter's backing store, so every change is followed by a notify call.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import kotlinx.android.synthetic.main.fragment_scan_return_mould.*

class ScanReturnMouldFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    // Backing list passed to the adapter by reference; it holds server-returned entities, at most
    // one per sequence number.
    private val data = mutableListOf<ModelSequenceVo>()
    private lateinit var mouldAdapter: ScanModelSequenceAdapter
    // Lookup request reused for every scan. The site code is set once at construction, and the
    // four fields set per scan are overwritten each time.
    val bean = MesPostEntityBean<ModelSequenceVo>().apply {
        entity = ModelSequenceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_scan_return_mould

    override fun initView() {
        super.initView()
        mouldAdapter = ScanModelSequenceAdapter(requireContext(), data)
        rv_content.layoutManager = LinearLayoutManager(lifecycleActivity as Context)
        rv_content.addItemDecoration(requireContext().getItemDecoration())
        rv_content.adapter = mouldAdapter
        tv_right.setVisibleGone(true)
        tv_right.text = "还回"
        // The scanner is opened through the host activity, so that activity must be a
        // MesBaseActivity or the cast throws.
        ll_left.setOnClickListener {
            (lifecycleActivity as MesBaseActivity<*, *>).openScan("扫描二维码")
        }
        tv_right.setBackgroundColor(Color.parseColor("#68bf67"))
        tv_right.setOnClickListener {
            commit()
        }
    }

    override fun returnScanData(qrcode: String) {
        try {
            // A malformed code throws here and is caught below, which shows a toast and returns
            // before any request is sent.
            val jsonVo = JSON.parseObject(qrcode, ModelSequenceVo::class.java)
            bean.entity.apply {
                // Tool property 1 is looked up by mould code, anything else by sand box code
                modelCode = if (jsonVo.toolProperties == 1) jsonVo.modelCode else jsonVo.sandBoxCode
                sequenceNum = jsonVo.sequenceNum
                toolProperties = jsonVo.toolProperties
                scanType = 2
            }
        } catch (e: Exception) {
            ToastUtils.showToast("二维码有误！")
            return
        }
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/modelSequence/getModelSequenceByCode")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<ModelSequenceVo>>() {})
            .setRespSuccessListener {
                // Only status 1 is accepted. If a second scan returns sequenceNum 5 while 5 is
                // already listed, the labelled return leaves the whole listener, so nothing is
                // added.
                if (it.entity.status == 1) {
                    data.forEach { data ->
                        if (data.sequenceNum == it.entity.sequenceNum) {
                            ToastUtils.showToast("请勿重复添加！")
                            return@setRespSuccessListener
                        }
                    }
                    data.add(it.entity)
                    // The new row is always last, so only that position is announced.
                    mouldAdapter.notifyItemInserted(data.size - 1)
                } else {
                    ToastUtils.showToast("只有生产状态的模具才能还回！")
                }
            }.send()
    }

    private fun commit() {
        // With an empty list nothing is posted and no message is shown.
        if (data.size == 0) return
        // Each listed entity is changed in place, so the posted list carries status 0 and the user
        // code on every row.
        data.map { mould ->
            mould.status = 0
            mould.createUser = UserBeanUtil.getUserCode()
        }
        val bean = MesPostEntityBean<MutableList<ModelSequenceVo>>().apply {
            entity = data
        }
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/modelSequence/updateModelSequenceStatus")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                ToastUtils.showToast("工装还回成功")
                // Rows are cleared only on success. If the request fails they stay listed with
                // status already set to 0, and a second tap resends them.
                data.clear()
                mouldAdapter.notifyDataSetChanged()
            }.send()
    }
}
