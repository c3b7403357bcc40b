/*
 * Drives one repair step for a mould sequence, internal when repairType is 0 and external
 * otherwise. The screen first loads the sequence's repair log, and isStart records whether it has
 * no start time yet. If a start time exists, it also loads the defect-cause list and preselects
 * the first cause before the labels are drawn. The bottom button posts the repair with status 0
 * for starting or 1 for finishing, along with any photos. After a start it reloads the log so the
 * screen moves into the finishing state, and after a finish it closes. isStart and modelSequenceVo
 * are set by the detail response and read by commit and refreshUI.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.content.Context
import android.content.Intent

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.ModelSequenceRepairLogVo
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.getStatusText
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_mould_repair.*

import java.io.File

/**
 * 模具维修详情页
 */
class MouldRepairActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    companion object {
        @JvmStatic
        fun start(context: Context, modelSequenceVo: ModelSequenceVo, repairType: Int) {
            context.startActivity(
                Intent(context, MouldRepairActivity::class.java)
                    .putExtra("modelCode", modelSequenceVo.modelCode)
                    .putExtra("sequenceNum", modelSequenceVo.sequenceNum)
                    .putExtra("personCode", modelSequenceVo.createUser)
                    .putExtra("repairType", repairType)
            )
        }
    }

    /**
     * This is assigned only in the detail response. isStart defaults to true, so a commit tapped
     * before that response takes the start branch and never reads this field.
     */
    private lateinit var modelSequenceVo: ModelSequenceRepairLogVo

    private lateinit var photoViewAdapter: PhotoViewAdapter
    /**
     * The same list is handed to PhotoViewAdapter in initData, and commit reads it to build the
     * uploaded files.
     */
    private var pictureFiles: MutableList<LocalMedia> = mutableListOf()
    private var repairType: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_mould_repair

    /**
     * This holds the first cause once the cause list loads and is replaced by any popup selection.
     * commit checks isInitialized, so the cause code is omitted if no cause ever loaded.
     */
    lateinit var reportWorkDefectCauseVo: ReportWorkDefectCauseVo
    val reasonList = mutableListOf<ReportWorkDefectCauseVo>()
    /**
     * True while the log has no startDatetime. It chooses the status sent, the button text and
     * whether ll_input is shown.
     */
    private var isStart: Boolean = true

    override fun initData() {
        super.initData()
        repairType = intent.getIntExtra("repairType", 0)
        title = if (repairType == 0) "模具内修" else "模具外修"
        requestMouldDetail()

        photoViewAdapter = PhotoViewAdapter(this, pictureFiles, 3, false)
        rv_content.initGrid(this)
        rv_content.adapter = photoViewAdapter
    }

    override fun initListener() {
        super.initListener()
        tv_bottom.setOnClickListener {
            commit()
        }
        tv_repair_reason.setOnClickListener {
            // The popup is built once, on the first tap, with a copy of reasonList as it is at
            // that moment. Later taps only toggle that same popup, and the callback's pos indexes
            // reasonList.
            if (!::optionSelectView.isInitialized) {
                optionSelectView = XPopup.Builder(this@MouldRepairActivity)
                    .atView(tv_repair_reason).asCustom(OptionSelectView(this@MouldRepairActivity, reasonList.toMutableList()) { pos ->
                        reportWorkDefectCauseVo = reasonList[pos]
                        tv_repair_reason.text = reportWorkDefectCauseVo.causeText
                    }) as OptionSelectView
            }
            optionSelectView.toggle()
        }

    }

    private lateinit var optionSelectView: OptionSelectView

    /**
     * 获取模具序列详情
     */
    private fun requestMouldDetail() {
        val postEntityBean = MesPostEntityBean<ModelSequenceRepairLogVo>()
        postEntityBean.entity = ModelSequenceRepairLogVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            modelCode = intent.getStringExtra("modelCode")
            sequenceNum = intent.getStringExtra("sequenceNum")
        }
        BaseRequest.builderWithType(this@MouldRepairActivity)
            .postUrl("rs/mes/modelSequence/getModelSequenceRepairLog")
            .postData(postEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<ModelSequenceRepairLogVo>>() {})
            .setRespSuccessListener {
                modelSequenceVo = it.entity
                // A missing start time means the repair has not begun, so the screen offers the
                // start action.
                this.isStart = modelSequenceVo.startDatetime == null
                if (!isStart) {
                    // The finishing state needs the cause list, so refreshUI runs only after the
                    // causes arrive.
                    requestReason()
                } else {
                    refreshUI()
                }
            }.send()
    }

    private fun requestReason() {
        BaseRequest.builderWithType(this@MouldRepairActivity)
            .postUrl("rs/mes/modelSequence/getModelReturnCauseList")
            .postData(MesPostEntityBean<ReportWorkDefectCauseVo>().apply {
                entity = ReportWorkDefectCauseVo().apply {
                    siteCode = UserBeanUtil.getSideCode()
                }
                pager = PagerBean().also {
                    it.page = 1
                    it.pageSize = 20

                }
            })
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkDefectCauseVo>>() {})
            .setRespSuccessListener {
                // With no causes, only a toast is shown. refreshUI is not called, so the labels
                // stay unfilled and reportWorkDefectCauseVo stays uninitialized.
                if (it.list.isEmpty()) {
                    showToast("请维护模具缺陷原因！")
                } else {
                    reasonList.addAll(it.list)
                    // The first cause is preselected so a finish can be submitted without opening
                    // the popup.
                    reportWorkDefectCauseVo = reasonList[0]
                    tv_repair_reason.text = reportWorkDefectCauseVo.causeText
                    refreshUI()
                }

            }.send()
    }

    private fun commit() {
        val postEntityBean = MesPostEntityBean<ModelSequenceRepairLogVo>()
        postEntityBean.entity = ModelSequenceRepairLogVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            modelCode = intent.getStringExtra("modelCode")
            sequenceNum = intent.getStringExtra("sequenceNum")
            repairUserCode = intent.getStringExtra("personCode")
            // Status 0 marks the start of the repair and 1 its completion.
            status = if (isStart) 0 else 1
            modifyUser = intent.getStringExtra("personCode")
            repairFlag = intent.getIntExtra("repairType", 0)
        }
        // Finishing updates the existing log by its id and attaches the chosen cause, while
        // starting records the creating user instead.
        if (!isStart) {
            postEntityBean.entity.id = modelSequenceVo.id
            if (::reportWorkDefectCauseVo.isInitialized) {
                postEntityBean.entity.causeCode = reportWorkDefectCauseVo.causeCode
            }
        } else {
            postEntityBean.entity.createUser = intent.getStringExtra("personCode")
        }
        // A blank or whitespace-only remark is left unset rather than sent as empty text.
        if (this.et_remark.text.toString().isNotBlank()) {
            postEntityBean.entity.remark = et_remark.text.toString()
        }

        // Each picked picture becomes a MesFile under the key "modelFiles", named after its file
        // name.
        val list = mutableListOf<MesFile>()
        pictureFiles.forEach {
            val file = MesFile()
            file.file = File(it.getFilePath())
            file.setFileKey("modelFiles")
            file.relativeName = file.file.name
            list.add(file)
        }

        BaseRequest.builderWithType(this@MouldRepairActivity)
            .postUrl("rs/mes/modelSequence/doConfirmModelSequence")
            .uploadFiles(list)
            .postData(postEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast("提交成功")
                // After a start, the reload finds a start time, which sets isStart to false and
                // switches the screen to the finishing state. After a finish, the screen closes.
                if (isStart) {
                    //重新查询数据
                    requestMouldDetail()
                } else {
                    finish()
                }

            }.send()
    }

    private fun refreshUI() {
        tv_1.text = "模具编号：${modelSequenceVo.modelCode}"
        tv_2.text = "模具序号：${modelSequenceVo.sequenceNum}"
        tv_3.text = "模具名称：${modelSequenceVo.modelText}"
        tv_4.text = "状态：${modelSequenceVo.getStatusText()}"
        tv_5.text = "维修人：${modelSequenceVo.repairUserText.orEmpty()}"
        // The time label depends on repairType. Its value stays empty while starting, because
        // startDatetime is null then.
        tv_6.text =
            "${if (repairType == 0) "维修开始时间" else "外发时间"}：${if (this.isStart) "" else modelSequenceVo.startDatetime.getFormatDate("yyyy-MM-dd HH:mm:ss")}"

        // The button reads start or finish for internal repair, and send out or take back for
        // external repair, following isStart.
        if (repairType == 0) {

            tv_bottom.text = if (this.isStart) {
                "开始"
            } else {
                "完成"
            }
        } else {
            tv_bottom.text = if (this.isStart) {
                "外发"
            } else {
                "收回"
            }
        }
        // ll_input is shown only once a start time exists, that is, in the finishing state.
        ll_input.setVisibleGone(!isStart)
    }

    override fun onDestroy() {
        super.onDestroy()
        // photoViewAdapter is always assigned in initData, so it is initialized by the time
        // onDestroy runs.
        photoViewAdapter.onDestroy()
    }
}
