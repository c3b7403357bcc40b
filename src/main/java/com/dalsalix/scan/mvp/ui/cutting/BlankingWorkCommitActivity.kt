/*
 * Reports completed quantities for a blanking work. startActivity puts the BlankingWorkTimeLogVo
 * into the intent as JSON, and initData parses it back and lists its detail lines through
 * CuttingCommitAdapter. The commit button runs checkInput and then commit. Both read the same
 * detailList the adapter edits, so the quantities typed in the list are the ones checked and
 * posted. On a successful response the screen shows a toast and closes itself.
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
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogDetailVo
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo
import com.selralin.mgateway.vo.mes.reportwork.BlankingConfirmReportVo

/**
 * Completion of a finished blanking work (status 4): the quantity completed on each blanking
 * line is entered and reported with the work's blanking list, batch and operator.
 */
class BlankingWorkCommitActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private lateinit var blankingWorkTimeLogVo: BlankingWorkTimeLogVo
    /**
     * This is the same list object given to the adapter. It stays null if the parsed vo carries no
     * detail list; checkInput then passes and commit sends a null line list.
     */
    private var detailList: List<BlankingWorkTimeLogDetailVo>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_cutting_commit
    }

    override fun initData() {
        super.initData()
        setTitle("作业单元提交")
        setRightIcon(R.mipmap.home1)
        // The key must match the one startActivity writes. The lateinit field is set here and read
        // later by commit.
        blankingWorkTimeLogVo = JSON.parseObject(intent.getStringExtra("BlankingWorkTimeLogVo"), BlankingWorkTimeLogVo::class.java)
        detailList = blankingWorkTimeLogVo.blankingWorkTimeLogDetailList
        // The adapter fills each line's completedQuantity with its remaining quantity.
        val adapter = CuttingCommitAdapter(this, detailList)
        findViewById<RecyclerView>(R.id.rv_cut_list).run {
            layoutManager = LinearLayoutManager(this@BlankingWorkCommitActivity)
            addItemDecoration(getItemDecoration(this@BlankingWorkCommitActivity))
            this.adapter = adapter
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // commit runs only after every line passes the check, so nothing is posted while any
            // line is over its limit.
            if (checkInput()) {
                commit()
            }
        }
    }

    /**
     * A line may complete at most blankingQuantity - finishedQuantity.
     */
    private fun checkInput(): Boolean {
        // This stops at the first failing line with a single toast, so later lines are not
        // checked.
        detailList?.forEach {
            // Example: blanking 10 and finished 4 leave 6. An entry of 7 gives 6 < 7, so the toast
            // shows and the method returns false; 6 passes. A null completed quantity counts as 0.
            if (it.blankingQuantity - it.finishedQuantity < (it.completedQuantity ?: 0.0)) {
                showToast("本次完工数量输入有误")
                return false
            }
        }
        return true
    }

    private fun commit() {
        val bean = MesPostEntityBean<BlankingConfirmReportVo>()
        val entity = BlankingConfirmReportVo()
        // A new header is built with only site, blanking code, batch and confirming user. The site
        // comes from the logged-in user, not from the vo in the intent.
        val workTimeLogVo = BlankingWorkTimeLogVo()
        workTimeLogVo.siteCode = UserBeanUtil.getSideCode()
        workTimeLogVo.blankingCode = blankingWorkTimeLogVo.blankingCode
        workTimeLogVo.batchWorkNum = blankingWorkTimeLogVo.batchWorkNum
        workTimeLogVo.confirmUser = blankingWorkTimeLogVo.confirmUser
        // Each line is copied with its identifying fields and completedQuantity only, so blanking
        // and finished quantities are not sent back.
        entity.blankingWorkTimeLogDetailVoList = detailList?.map {
            BlankingWorkTimeLogDetailVo().apply {
                siteCode = it.siteCode
                blankingCode = it.blankingCode
                processOperationId = it.processOperationId
                operationCode = it.operationCode
                completedQuantity = it.completedQuantity
                id = it.id
                materialCode = it.materialCode
                productionControlNum = it.productionControlNum
            }
        }
        entity.blankingWorkTimeLogVo = workTimeLogVo
        bean.entity = entity
        // Only a success listener is set here. Nothing in this method closes the screen when the
        // request fails, so the entered quantities remain.
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/blankingWork/doConfirmProduction")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast("提交成功")
                finish()
            }
            .send()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, vo: BlankingWorkTimeLogVo) {
            val intent = Intent(context, BlankingWorkCommitActivity::class.java)
            intent.putExtra("BlankingWorkTimeLogVo", JSON.toJSONString(vo))
            context.startActivity(intent)
        }
    }
}
