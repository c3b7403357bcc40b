/*
 * Shows one multi-user work record and lets its operators start, pause, continue and finish it.
 * The record is looked up by the number passed in the launching intent. requestData loads the
 * record on every resume and after each successful state change. refreshUI then rebuilds the
 * key/value rows, sets the two button captions from the status, and starts or stops a one-second
 * elapsed-time ticker. Clicks are routed by the button's current caption, so the captions chosen
 * in refreshUI decide which server call runs next. After any successful change, onDestroy posts
 * this class name on RxBus.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.MaterialSequenceVo
import com.dalsalix.scan.common.vo.MultiUserWorkVo
import com.dalsalix.scan.mvp.ui.pad.ProductionControlBomListActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog.ShutDownView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getFormatTime
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.toTextString
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_multi_user.*

/**
 * describe :多人报工
 */
class MultiUserWorkingActivity :
    MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    // Assigned only in requestData's success handler and replaced whole on each load. The click
    // listeners, the ticker and every request builder read it, so they assume the first load has
    // finished.
    private lateinit var multiUserWorkVo: MultiUserWorkVo

    // Cache of shutdown causes. A fetch happens only while the cache is empty, so an empty server
    // list leads to a new fetch on the next pause.
    private val shutdownList = mutableListOf<ShutDownCauseVo>()
    // The same list instance backs kvInfoAdapter; refreshUI clears it, refills it and then
    // notifies the adapter.
    private val data = mutableListOf<KeyValue>()
    private val kvInfoAdapter = KVInfoAdapter(this, data)

    override fun getLayoutId() = R.layout.activity_multi_user

    override fun initData() {
        super.initData()
        setTitle("作业中")

        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.run {
            layoutManager = LinearLayoutManager(this@MultiUserWorkingActivity)
            addItemDecoration(getItemDecoration(this@MultiUserWorkingActivity))
            adapter = kvInfoAdapter
        }
    }

    // Reloading on each resume means changes made in the staff or BOM screens appear when the user
    // returns here.
    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun initListener() {
        super.initListener()

        // Both buttons dispatch by their caption text. For example, with status 1, tv_scan reads
        // "完工", so tapping it runs checkWorkTimeLogBom.
        tv_scan.setOnClickListener {
            btnOperate(tv_scan.text.toString())
        }

        tv_right.setOnClickListener {
            btnOperate(tv_right.text.toString())
        }

        bomTip.setOnClickListener {
            // BOM editing opens for every status except 0, including a null status.
            if (multiUserWorkVo.status == null || multiUserWorkVo.status != 0) {
                startActivity(Intent(this, ProductionControlBomListActivity::class.java).apply {
                    putExtra("workTimeLogId", multiUserWorkVo.workTimeLogId)
                })
            } else {
                ToastUtils.showToast("未开工不能编辑BOM")
            }
        }

        // Only row 0, the operator row that refreshUI adds first, opens staff editing, and only
        // when status is not 0. The current confirmUser values are passed on as a JSON array.
        kvInfoAdapter.setOnItemClickListener { pos ->
            val status = multiUserWorkVo.status
            if ((status == null || status != 0) && pos == 0) {
                val reportNameList = mutableListOf<String>()
                for (item in multiUserWorkVo.multiUserWorkItemList) {
                    reportNameList.add(item.confirmUser)
                }
                startActivity(
                    Intent(
                        this,
                        ModifyStaffListActivity::class.java
                    ).putExtra("reportNameList", JsonUtils.getBeanToJson(reportNameList))
                        .putExtra("multiUserWorkNum", multiUserWorkVo.multiUserWorkNum)
                        .putExtra("productionControlNum", multiUserWorkVo.productionControlNum)
                        .putExtra("workCenterCode", multiUserWorkVo.workCenterCode)
                        .putExtra("operationCode", multiUserWorkVo.operationCode)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun btnOperate(operateText: String) {
        // A caption that matches none of these branches does nothing.
        when (operateText) {
            "取消" -> {
                finish()
            }

            "开始" -> {
                // A workRecordType of 0 sends continueFlag 0; any other type sends null.
                operate(
                    operateStatus = 1,
                    continueFlag = if (multiUserWorkVo.workRecordType == 0) {
                        0
                    } else {
                        null
                    }
                )
            }

            "暂停" -> {
                getShowDownCause()
            }

            "完工" -> {
                checkWorkTimeLogBom()
            }

            "继续" -> {
                continueWork()
            }
        }
    }

    private fun requestData() {
        val postEntity = MesPostEntityBean<MultiUserWorkVo>()
        postEntity.entity = MultiUserWorkVo().apply {
            this.siteCode = UserBeanUtil.getSideCode()
            // This is the same extra that start puts into the intent; continueWork and operate
            // read it the same way.
            this.multiUserWorkNum  = intent.getStringExtra("multiUserWorkNum")
        }

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/multiUserWork/getWorkTime")
            .postData(postEntity)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<MultiUserWorkVo>>() {})
            .setRespSuccessListener { t: ReturnEntityBean<MultiUserWorkVo> ->
                multiUserWorkVo = t.entity
                refreshUI()
            }.send()
    }

    // Sends a one-element list with status 3, the status that refreshUI treats like 1 and runs the
    // ticker for. On success it reloads the record and marks the screen for a refresh broadcast.
    private fun continueWork() {
        val postEntity = MesPostEntityBean<List<MultiUserWorkVo>>()
        postEntity.entity = listOf(MultiUserWorkVo().apply {
            this.siteCode = UserBeanUtil.getSideCode()
            this.multiUserWorkNum = intent.getStringExtra("multiUserWorkNum")
            this.status = 3
        })

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/multiUserWork/continueWork")
            .postData(postEntity)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener { _: ReturnMsgBean ->
                requestData()
                isNeedRefresh = true
            }.send()
    }

    // Status codes sent from this class: 1 to start, 2 to pause with a cause code, and 4 to
    // finish. Each is sent as a one-element list to the workLog endpoint.
    fun operate(operateStatus: Int, causeCode: String? = null, continueFlag: Int? = null) {
        val postEntity = MesPostEntityBean<List<MultiUserWorkVo>>()
        postEntity.entity = listOf(MultiUserWorkVo().apply {
            this.siteCode = UserBeanUtil.getSideCode()
            this.multiUserWorkNum = intent.getStringExtra("multiUserWorkNum")
            this.status = operateStatus
            this.shutDownCauseCode = causeCode
            this.continueFlag = continueFlag
        })

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/multiUserWork/workLog")
            .postData(postEntity)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener { t: ReturnMsgBean ->
                if (t.returnCode == -888) {
                    // Return code -888 is handled as a prompt. The server message is shown, and
                    // confirming resends status 1 with no cause and a null continueFlag, even if
                    // this call was a pause or a finish.
                    showCommonDialog(
                        t.returnMsg ?: "",
                        { operate(1, null, null) },
                        null,
                        "继续",
                        "取消"
                    )
                } else {
                    // Any other return code on a success response is treated as done: the record
                    // is reloaded and the refresh broadcast is armed.
                    requestData()
                    isNeedRefresh = true
                }
            }.send()
    }

    private fun getShowDownCause() {
        // Causes are fetched only once per screen; later pauses reuse the cached list.
        if (shutdownList.isEmpty()) {
            val postEntity = MesPostEntityBean<ShutDownCauseVo>()
            postEntity.entity = ShutDownCauseVo().apply {
                this.siteCode = UserBeanUtil.getSideCode()
                this.operationCode = multiUserWorkVo.operationCode
            }

            BaseRequest.builderWithType(this)
                .postUrl("rs/mes/workLog/shutDownCauseList")
                .postData(postEntity)
                .resultType(object : TypeReference<ReturnListBean<ShutDownCauseVo>>() {})
                .showLoadingDialog(true)
                .setRespSuccessListener { t: ReturnListBean<ShutDownCauseVo> ->
                    shutdownList.addAll(t.list ?: emptyList())
                    showShutDownDialog()
                }.send()
        } else {
            showShutDownDialog()
        }
    }

    // Touching outside does not close the dialog, so it ends only through the view. The chosen
    // cause's code is sent as a pause (status 2).
    private fun showShutDownDialog() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(ShutDownView(this, shutdownList, multiUserWorkVo.operationCode) {
                operate(2, it.shutDownCauseCode)
            }).show()
    }

    // Set by any successful continue or operate call. It is read only in onDestroy.
    private var isNeedRefresh: Boolean = false

    private fun refreshUI() {
        // The BOM tip is only ever made visible here, never hidden, so once shown it stays shown
        // across reloads.
        if (multiUserWorkVo.hasBom > 0) {
            bomTip.setVisibleGone(true)
        }

        data.clear()

        // Joins operator names with a full-width comma, for example items A, B, C give "A，B，C". It
        // reads item 0 directly, so the list needs at least one entry.
        var operateName = multiUserWorkVo.multiUserWorkItemList[0].confirmUserText
        for (i in 1 until multiUserWorkVo.multiUserWorkItemList.size) {
            operateName += "，${multiUserWorkVo.multiUserWorkItemList[i].confirmUserText}"
        }
        data.add(KeyValue("操作人", operateName))
        data.add(KeyValue("作业单元", multiUserWorkVo.workUnitText))
        data.add(KeyValue("当前工序", multiUserWorkVo.operationText))
        // Shows "text（code）/quantity", with a null text or code becoming an empty string, for
        // example "Cut（C01）/5".
        data.add(
            KeyValue(
                "上道工序/完工数",
                "${multiUserWorkVo.lastOperationText ?: ""}（${multiUserWorkVo.lastOperationCode ?: ""}）/${
                    getStripTrailingZeros(
                        multiUserWorkVo.lastOperationQuantity
                    )
                }"
            )
        )
        data.add(KeyValue("项目编号", multiUserWorkVo.projectNum))
        data.add(KeyValue("项目名称", multiUserWorkVo.projectName))
        data.add(KeyValue("生产作业号", multiUserWorkVo.productionControlNum))
        // The unit price row appears only when the flag equals 1; otherwise the rows after it move
        // up one place.
        if (multiUserWorkVo.showPricePerHourFlag == 1) {
            data.add(KeyValue("单件金额", multiUserWorkVo.pricePerHour.toTextString()))
        }
        data.add(KeyValue("物料名称", multiUserWorkVo.materialText))
        data.add(KeyValue("订单数量", multiUserWorkVo.planQuantity.toTextString()))
        data.add(KeyValue("剩余天数", multiUserWorkVo.remainingDays))
        data.add(
            KeyValue(
                "客户交期",
                multiUserWorkVo.requirementDate.getFormatDate("yyyy-MM-dd HH:mm:ss")
            )
        )
        kvInfoAdapter.notifyDataSetChanged()

        tv_right.setVisibleGone(true)

        // The bottom buttons are visible only for statuses 0 to 3. The !! operator throws if
        // status is null.
        ll_bottom_container.setVisibleGone(multiUserWorkVo.status!! <= 3)
        when (multiUserWorkVo.status) {
            0 -> {
                tv_scan.text = "开始"
                tv_right.text = "取消"
            }
            1 -> {
                startTime()
                tv_scan.text = "完工"
                tv_right.text = "暂停"
            }
            2 -> {
                tv_scan.text = "继续"
                tv_right.text = "完工"
                // While paused the ticker is stopped, so the label shows only the accumulated
                // workTime, or 0 when that is null.
                stopTime()
                tv_time.text = getFormatTime(multiUserWorkVo.workTime ?: 0L)
            }

            3 -> {
                startTime()
                tv_scan.text = "完工"
                tv_right.text = "暂停"
            }
            4 -> {
                // Status 4 hands the record to the commit screen and closes this one, so no
                // buttons are set for it.
                MultiUserCommitActivity.start(this, multiUserWorkVo)
                finish()
            }
        }
    }

    private fun startTime() {
        // Disposing any earlier ticker first keeps repeated refreshes from stacking subscriptions
        // that would all write to tv_time.
        stopTime()
        // Emits at once and then every second; results are delivered on the main thread so the
        // label can be updated.
        val observable: Observable<Long> =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposable = observable.subscribe {
            // 以结束时间为准，没有结束时间则以开始时间计时
            val baseTime: Long =
                if (multiUserWorkVo.endTimeStamp != null && multiUserWorkVo.endTimeStamp != 0L) {
                    multiUserWorkVo.endTimeStamp
                } else if (multiUserWorkVo.startTimeStamp == null || multiUserWorkVo.startTimeStamp == 0L) {
                    Date().time
                } else {
                    multiUserWorkVo.startTimeStamp
                }

            tv_time.text = getFormatTime(Date().time - baseTime + (multiUserWorkVo.workTime ?: 0L))
        }
    }

    // Safe to call before any ticker has started, since the dispose only happens when disposable
    // is non-null.
    private fun stopTime() {
        if (disposable != null) {
            disposable?.dispose()
        }
    }

    override fun onDestroy() {
        // Listeners get the class name only when a state change succeeded on this screen, so they
        // can reload.
        if (isNeedRefresh) {
            RxBus.getInstance().post(MultiUserWorkingActivity::class.java.name)
        }
        super.onDestroy()
    }

    // 完工前检查BOM
    private fun checkWorkTimeLogBom() {
        // With a BOM, the server checks it first. Success asks the user to confirm finishing.
        // Error -888 shows the server's message but still lets the user finish, and any other
        // error only shows a toast.
        if (multiUserWorkVo.hasBom > 0) {
            var postEntity = MesPostEntityBean<MaterialSequenceVo>()
            postEntity.entity = MaterialSequenceVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                workTimeLogId = multiUserWorkVo.workTimeLogId
            }
            BaseRequest.builderWithType(this)
                .postUrl("rs/mes/materialSequence/checkWorkTimeLogBom")
                .postData(postEntity)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {})

                .setRespSuccessListener {
                    showCommonDialog("是否确认完工？",
                        { operate(4) }
                    )
                }.onResponseError {
                    if (it.returnCode == -888) {
                        showCommonDialog(it.errorMsg!!,
                            { operate(4) }
                        )
                    }else{
                        ToastUtils.showToast(it.errorMsg)
                    }
                }.send()
        } else {
            // Without a BOM, finishing only needs the user's confirmation before status 4 is sent.
            showCommonDialog("是否确认完工？",
                { operate(4) }
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, multiUserWorkNum: String) {
            context.startActivity(
                Intent(
                    context,
                    MultiUserWorkingActivity::class.java
                ).putExtra("multiUserWorkNum", multiUserWorkNum)
            )
        }
    }
}
