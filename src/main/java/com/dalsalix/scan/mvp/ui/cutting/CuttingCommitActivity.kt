/*
 * Shows the detail rows of a blanking work-time log that arrives as JSON, lets the user edit each
 * row's completed quantity, and posts a production confirmation. initData parses the log and hands
 * its detail list to CuttingCommitAdapter, which holds the very same objects, so quantities typed
 * into the list land directly in detailList. Tapping commit runs checkInput over every row first,
 * and only then does commit build the request. The request combines the unitCode extra, the
 * current user's site code and selected fields of each row, and the screen closes when the post
 * succeeds.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogDetailVo
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo
import com.selralin.mgateway.vo.mes.reportwork.BlankingConfirmReportVo
import kotlin.jvm.JvmStatic

/**
 * @desc 下料清单提交
 */
class CuttingCommitActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Shares its element objects with the adapter, which writes completedQuantity into them; if
     * the log had no detail list this stays null and both checkInput and commit iterate nothing.
     */
    private var detailList: List<BlankingWorkTimeLogDetailVo>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_cutting_commit
    }

    override fun initData() {
        super.initData()

        setTitle("作业单元提交")

        setRightIcon(R.mipmap.home1)

        // The key must match the one written in startActivity below.
        val detailVo =
            JSON.parseObject(intent.getStringExtra("BlankingWorkTimeLogVo"), BlankingWorkTimeLogVo::class.java)
        detailList = detailVo.blankingWorkTimeLogDetailList

        // The adapter's constructor overwrites each row's completedQuantity with its remaining
        // quantity, so every row starts pre-filled with a value that passes checkInput.
        val adapter = CuttingCommitAdapter(this, detailList)
        findViewById<RecyclerView>(R.id.rv_cut_list).run {
            layoutManager = LinearLayoutManager(this@CuttingCommitActivity)
            addItemDecoration(getItemDecoration(this@CuttingCommitActivity))
            this.adapter = adapter
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (checkInput()) {
                commit()
            }
        }
    }

    private fun checkInput(): Boolean {
        detailList?.forEach {
            // A row fails when the entered quantity exceeds what remains: blanking 10 and finished
            // 4 leave 6, so 7 is rejected and 6 passes; a null entry counts as 0. The first
            // failing row shows one toast and stops the check.
            if (it.blankingQuantity - it.finishedQuantity < (it.completedQuantity ?: 0.0)) {
                showToast("本次完工数量输入有误")
                return false
            }
        }
        return true
    }

    /**
     * 提交确认
     */
    private fun commit() {
        // Only blankingCode and confirmUser are taken from unitCode, and the site code comes from
        // the logged-in user rather than from the passed log.
        val unitCode = JSON.parseObject(intent.getStringExtra("unitCode"), UnitCode::class.java)
        val bean = MesPostEntityBean<BlankingConfirmReportVo>()
        val entity = BlankingConfirmReportVo()
        val blankingWorkTimeLogVo = BlankingWorkTimeLogVo()
        blankingWorkTimeLogVo.siteCode = UserBeanUtil.getSideCode()
        blankingWorkTimeLogVo.blankingCode = unitCode.blankingCode
        blankingWorkTimeLogVo.confirmUser = unitCode.confirmUser

        // Each row is copied into a fresh object holding only the listed fields, so display values
        // such as blankingQuantity, finishedQuantity and materialText are not sent.
        val list = ArrayList<BlankingWorkTimeLogDetailVo>()
        detailList?.forEach {
            val blankingWorkTimeLogDetailVo = BlankingWorkTimeLogDetailVo()
            blankingWorkTimeLogDetailVo.siteCode = it.siteCode
            blankingWorkTimeLogDetailVo.blankingCode = it.blankingCode
            blankingWorkTimeLogDetailVo.processOperationId = it.processOperationId
            blankingWorkTimeLogDetailVo.operationCode = it.operationCode
            blankingWorkTimeLogDetailVo.completedQuantity = it.completedQuantity
            blankingWorkTimeLogDetailVo.id = it.id
            blankingWorkTimeLogDetailVo.materialCode = it.materialCode
            blankingWorkTimeLogDetailVo.productionControlNum = it.productionControlNum
            list.add(blankingWorkTimeLogDetailVo)
        }
        entity.blankingWorkTimeLogDetailVoList = list
        entity.blankingWorkTimeLogVo = blankingWorkTimeLogVo
        bean.entity = entity

        BaseRequest.builder(this)
            .postUrl("rs/mes/blankingWork/doConfirmProduction")
            .postData(bean)
            .uploadFiles(emptyList())
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .onSuccess { _, _ ->
                showToast("提交成功")
                // The screen is closed only in the success callback.
                finish()
            }
            .send()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, vo: BlankingWorkTimeLogVo, unitCode: UnitCode) {
            val intent = Intent(context, CuttingCommitActivity::class.java)
            intent.putExtra("BlankingWorkTimeLogVo", JSON.toJSONString(vo))
            intent.putExtra("unitCode", JSON.toJSONString(unitCode))
            context.startActivity(intent)
        }
    }

}
