/*
 * Shows one arrived-material order line and submits its receiving, inspection or stocking step,
 * alone or combined, depending on the order's arrivedOrdeStatus, the stored iqcType and the user's
 * factory permissions. initData parses the order from the intent JSON, picks titleText, and that
 * exact title string then decides which fields are shown or editable, what checkData validates and
 * which fields and status commit writes. A TextWatcher keeps the qualified count derived from the
 * other counts, defect causes come back through onActivityResult, and commit posts the order with
 * its photos, broadcasts "refresh" on RxBus and finishes.
 */
package com.dalsalix.scan.mvp.ui.iqc

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.addToFileList
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.visibleGone
import com.dalsalix.scan.util.toDouble
import com.dalsalix.scan.util.toTextString
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_iqc_detail.*

import java.io.File

class IQCIDetailActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Parsed in initData and changed in place by commit and by the sequence popup before posting.
     */
    private lateinit var data: MaterialArrivedOrderDetailVo
    /**
     * Permission codes read from the stored factoryPermission JSON; the "[]" default gives an
     * empty list, so every contains check is false.
     */
    private lateinit var permissionList: List<String>
    /**
     * Replaced in initData by the stored iqcType, which defaults to 1 there.
     */
    private var iqcType = 3
    /**
     * Set once in initData; all later branching compares against these exact strings, so editing a
     * title text changes behaviour.
     */
    private var titleText: String = ""
    /**
     * Replaced as a whole by onActivityResult and sent with the inspection submission.
     */
    private var causeDetailVos: MutableList<CauseDetailVo> = ArrayList()
    private val confirmPictureFiles: MutableList<LocalMedia> = ArrayList()
    /**
     * Shares confirmPictureFiles with commit, which turns each entry into an upload file.
     */
    private val photoViewAdapter = PhotoViewAdapter(this, confirmPictureFiles, 10)

    companion object {
        @JvmStatic
        fun start(context: Context, data: MaterialArrivedOrderDetailVo) {
            // The order travels as a JSON string extra under "data", which initData parses back.
            context.startActivity(Intent(context, IQCIDetailActivity::class.java)
                    .putExtra("data", JSON.toJSONString(data)))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_iqc_detail
    }

    override fun initData() {
        super.initData()
        data = JSON.parseObject(intent.getStringExtra("data"), MaterialArrivedOrderDetailVo::class.java)
        permissionList = JSON.parseArray(ScanDataUtil.getString("factoryPermission", "[]"), String::class.java)
        iqcType = ScanDataUtil.getInt("iqcType", 1)
        tv_1.text = "编号：${data.materialCode}"
        tv_2.text = "物料名称：${data.materialText}"
        cb_sequence.setImageResource(if (data.hasModelSequence == 1) R.mipmap.selected else R.mipmap.unchecked)
        btn_right.isEnabled = data.hasModelSequence == 1

        inspect.setOnClickListener {
            startActivity(Intent(this, MaterialQualityActivity::class.java)
                    .putExtra("materialCode", data.materialCode))
        }
        // Example: status 0, iqcType 2, permissions IQCRECEIVING and IQCQC gives title "收货质检" with
        // commit enabled; a status with no branch leaves the title empty, so none of the layout
        // branches below run.
        when (data.arrivedOrdeStatus) {
            0 -> {
                when (iqcType) {
                    1 -> {
                        titleText = "收货质检入库"
                        commit.isEnabled = permissionList.contains("IQCRECEIVING") && permissionList.contains("IQCQC") && permissionList.contains("IQCINSTOCK")
                    }
                    2 -> {
                        titleText = "收货质检"
                        commit.isEnabled = permissionList.contains("IQCRECEIVING") && permissionList.contains("IQCQC")
                    }
                    3 -> {
                        titleText = "收货"
                        commit.isEnabled = permissionList.contains("IQCRECEIVING")
                    }
                }
            }
            1 -> {
                titleText = "质检"
                // The inspection-only step can be submitted only when iqcType is 3.
                commit.isEnabled = permissionList.contains("IQCQC") && iqcType == 3
            }
            2 -> {
                titleText = "入库"
                // Stocking alone can be submitted for any iqcType other than 1.
                commit.isEnabled = permissionList.contains("IQCINSTOCK") && iqcType != 1
            }
            3 -> {
                titleText = "检验结果"
            }
        }
        cb_sequence.isEnabled = false
        setTitle(titleText)
        // Pure inspection and the combined titles share this layout; only pure inspection locks
        // the arrived count, since it is prefilled from receivedQuantity.
        if (titleText.contains("质检")) {
            et_count.isEnabled = titleText != "质检"
            et_qualified.isEnabled = false
            ll_unqualified_num.visibleGone = true
            ll_concessive_num.visibleGone = true
            ll_concessive_reason.visibleGone = true
            ll_scrapped_num.visibleGone = true
            ll_scrapped_reason.visibleGone = true

            // Watchers are attached only here, so qualified is auto-derived only for titles
            // containing "质检".
            et_count.addTextChangedListener(mWatcher)
            et_unqualified.addTextChangedListener(mWatcher)
            et_concessive.addTextChangedListener(mWatcher)
            et_scrapped_num.addTextChangedListener(mWatcher)
            // Setting et_count fires the watcher first; qualified is then set to the same full
            // count.
            if (titleText == "质检") {
                val num = data.receivedQuantity
                num?.let {
                    et_count.setText(it.toString())
                    et_qualified.setText(it.toString())
                }
            } else {
                val num = data.planQuantity
                num?.let {
                    et_count.setText(it.toString())
                    et_qualified.setText(it.toString())
                }
            }
        } else if (titleText == "收货") {
            et_count.setText(data.planQuantity.toTextString())
            ll_qualified.visibleGone = false
        } else if (titleText == "入库") {
            et_count.setText(data.receivedQuantity.toTextString())
            // Shown inspected amount is qualified plus concession, e.g. 90 and 5 give 95.
            et_qualified.setText((data.qualifiedQuantity + data.concessionQuantity!!).toTextString())
            et_count.isEnabled = false
            et_qualified.isEnabled = false
            ll_unqualified_num.visibleGone = true
            tv_4.text = "质检数"
            tv_5.text = "入库数"
            et_unqualified.hint = "请输入入库数"
        } else if (titleText == "检验结果") {
            // Finished orders are read-only: commit is hidden and every field disabled.
            commit.visibleGone = false
            et_count.isEnabled = false
            et_count.setText(data.receivedQuantity.toTextString())
            et_qualified.isEnabled = false
            et_qualified.setText(data.qualifiedQuantity.toTextString())
            et_unqualified.isEnabled = false
            et_unqualified.setText(data.unQqualifiedQuantity.toTextString())
            et_concessive.isEnabled = false
            et_concessive.setText(data.concessionQuantity.toTextString())
            et_reason.isEnabled = false
            et_reason.setText(data.concessionCause)
            et_scrapped_num.isEnabled = false
            et_scrapped_num.setText(data.scrappedQuantity.toTextString())
            et_scrapped_reason.isEnabled = false
            et_scrapped_reason.setText(data.scrappedCause)
            ll_unqualified_num.visibleGone = true
            ll_concessive_num.visibleGone = true
            ll_concessive_reason.visibleGone = true
            ll_scrapped_num.visibleGone = true
            ll_scrapped_reason.visibleGone = true
        }
        // Sequence row and edit button appear only when hasModelSequence is 1.
        ll_sequence.visibleGone = data.hasModelSequence == 1
        btn_right.visibleGone = data.hasModelSequence == 1
        photoListRv.initGrid(this)
        photoViewAdapter.onCreate()
        photoListRv.adapter = photoViewAdapter
    }


    override fun initListener() {
        super.initListener()
        commit.setOnClickListener {
            if (checkData()) {
                commit()
            }
        }
        rl_unQualifiedQuantity_reason.setOnClickListener {
            // Sends the current selection, unqualified count and material code to the chooser; its
            // result returns through onActivityResult with code 1.
            DefectCauseChooseActivity.start(this, "IQC", causeDetailVos, true, et_unqualified.toDouble(),data.materialCode)
        }
        btn_right.setOnClickListener {
            // Copies the current counts into data first so IqcModifySequenceView works with what
            // is on screen.
            data.qualifiedQuantity = et_qualified.toDouble()
            data.concessionQuantity = et_concessive.toDouble()
            XPopup.Builder(this)
                    .autoFocusEditText(false)//是否让弹窗内的EditText自动获取焦点
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(IqcModifySequenceView(this, data))
                    .show()
        }
    }

    private fun commit() {
        // The bean holds the same data object, so every assignment below is included in the post.
        val bean = MesPostEntityBean<MaterialArrivedOrderDetailVo>()
        bean.entity = data
        val list = ArrayList<MesFile>()
        // Each picked photo is uploaded under the key "materialArrivedOrderPictureFiles".
        for (media in confirmPictureFiles) {
            val file = MesFile()
            file.file = File(media.getFilePath())
            file.relativeName = file.file.name
            file.fileKey = "materialArrivedOrderPictureFiles"
            list.add(file)
        }
        // The current user is recorded as receivedUser on every submission.
        data.receivedUser = UserBeanUtil.getUserCode()
        if (titleText.contains("质检")) {
            // Reasons are overwritten only when typed, so a blank field keeps the loaded order's
            // value.
            if (!TextUtils.isEmpty(et_reason.text.toString())) {
                data.concessionCause = et_reason.text.toString()
            }
            if (!TextUtils.isEmpty(et_scrapped_reason.text.toString())) {
                data.scrappedCause = et_scrapped_reason.text.toString()
            }
            data.scrappedQuantity = et_scrapped_num.toDouble()
            data.receivedQuantity = et_count.toDouble()
            data.qualifiedQuantity = et_qualified.toDouble()
            data.unQqualifiedQuantity = et_unqualified.toDouble()
            data.concessionQuantity = et_concessive.toDouble()
            data.scrappedCauseDetailVos = causeDetailVos
            // Defect cause pictures are passed to the same upload list under the key
            // "defectPictureFiles".
            causeDetailVos.addToFileList("defectPictureFiles", list)
            // Each inspection title sends its own status value; only the combined three-step title
            // also fills inStockQuantity, e.g. 90 qualified plus 5 concession gives 95.
            when (titleText) {
                "质检" -> {
                    data.status = 2
                }
                "收货质检" -> {
                    data.status = 22
                }
                "收货质检入库" -> {
                    data.status = 333
                    data.inStockQuantity = data.qualifiedQuantity + data.concessionQuantity!!
                }
            }
        } else if (titleText == "收货") {
            data.status = 1
            // Receiving only sends the arrived count; the other counts stay as loaded.
            data.receivedQuantity = et_count.toDouble()
        } else if (titleText == "入库") {
            data.status = 3
            // Stocking reads its quantity from et_unqualified, the relabelled stock field.
            data.inStockQuantity = et_unqualified.toDouble()
        }
        // Sequence data is dropped for orders without model sequences.
        if (data.hasModelSequence != 1) {
            data.modelSequenceList = null
        }
        // On success it shows a toast, posts "refresh" so listeners reload, and closes; other
        // outcomes are left to BaseRequest.
        BaseRequest
                .builderWithType(this)
                .postUrl("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetailForCheck")
                .postData(bean)
                .uploadFiles(list)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .showLoadingDialog(true)
                .setRespSuccessListener {
                    showToast("提交成功")
                    RxBus.getInstance().post("refresh")
                    finish()
                }
                .send()

    }

    /**
     * Returns false after showing a toast, so commit is skipped; titles with no rule always pass.
     */
    private fun checkData(): Boolean {
        if (titleText == "入库") {
            // Example: inspected 100 with 120 entered for stocking is rejected.
            if (et_unqualified.toDouble() > et_qualified.toDouble()) {
                showToast("入库数不能大于质检数")
                return false
            }
        } else if (titleText == "收货质检入库" || titleText == "收货质检" || titleText == "收货质检") {
            // Combined receiving titles reject an arrived count above planQuantity, e.g. 110
            // against a plan of 100.
            if (et_count.toDouble() > data.planQuantity!!) {
                showToast("到货数不能大于计划数")
                return false
            }
        } else if (titleText.contains("质检")) {
            // Pure inspection only checks the derived qualified count, e.g. count 50 minus 60 of
            // other counts gives -10 and is rejected.
            if (et_qualified.toDouble() < 0) {
                showToast("请填写正确的数量")
                return false
            }
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request and result code 1 match the defect cause chooser started in initListener.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            causeDetailVos = JSON.parseArray(data.getStringExtra("selectData")
                    , CauseDetailVo::class.java)
            // Label shows whether any cause was chosen.
            tv_hint.text = if (causeDetailVos.isNotEmpty()) "已选择" else "请选择"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the photo adapter created in initData.
        photoViewAdapter.onDestroy()
    }


    // 合格数 = 到货数 - 不合格数 - 让步数 - 报废数
    private val mWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Example: count 100, unqualified 5, concession 3, scrapped 2 sets qualified to 90.0;
        // et_qualified has no watcher, so this does not recurse. The cause picker row shows only
        // while unqualified is above zero.
        override fun afterTextChanged(s: Editable) {
            et_qualified.setText((et_count.toDouble() -
                    et_unqualified.toDouble() - et_concessive.toDouble() - et_scrapped_num.toDouble()).toString())
            rl_unQualifiedQuantity_reason.visibleGone = et_unqualified.toDouble() > 0.0
        }
    }


}
