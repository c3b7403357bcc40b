/*
 * Shows one equipment maintenance record and lets the user fill in its start and end dates, a
 * remark, detail rows and photos, then submit it. The record is looked up with the maintainCode
 * passed in the launching intent. initData sets up the photo grid and starts the load, and the
 * load's success callback stores the record and calls refreshUI to fill the header texts and the
 * detail list. The Submit button runs checkInput, which validates the dates and copies the remark,
 * the user and the filled-in rows into that same record object. saveEquipmentMaintain then posts
 * the record with the picked photos and closes the screen on success.
 */
package com.dalsalix.scan.mvp.ui.device

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.show
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getCalendar
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.EquipmentMaintain
import com.selralin.mgateway.vo.mes.em.EquipmentMaintainDetailVo
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_device_detail.*

import java.io.File

class DeviceDetailActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Assigned only in the load callback. Until then (or when the load fails) the date fields and
     * submit do nothing.
     */
    private lateinit var equipmentMaintain: EquipmentMaintain
    /**
     * Filled once in initData from the "maintainCode" intent extra and sent as the lookup key of
     * the load request.
     */
    private var maintainCode: String = ""
    /** The rows as loaded and shown; each submit picks the filled-in ones from these. */
    private var maintainDetails: List<EquipmentMaintainDetailVo> = listOf()
    /**
     * This same list instance is handed to photoViewAdapter at construction; saveEquipmentMaintain
     * turns whatever it holds at submit time into upload files.
     */
    private val confirmPictureFiles: MutableList<LocalMedia> = mutableListOf()
    /**
     * Built as a field initializer so it can share confirmPictureFiles; its onCreate and onDestroy
     * calls are made from initData and onDestroy.
     */
    var photoViewAdapter: PhotoViewAdapter = PhotoViewAdapter(this, confirmPictureFiles, 3)

    override fun getLayoutId(): Int {
        return R.layout.activity_device_detail
    }

    override fun initData() {
        super.initData()
        title = "设备保养"
        // The !! throws when the extra is absent, so every launcher must put maintainCode, as
        // DeviceInfoAdapter does.
        maintainCode = intent.getStringExtra("maintainCode")!!
        rvPhoto.initGrid(this)
        photoViewAdapter.onCreate()
        rvPhoto.adapter = photoViewAdapter
        // The request is asynchronous, so initData returns before equipmentMaintain exists.
        getEquipmentMaintain()
    }

    override fun initListener() {
        super.initListener()
        btnLeft.setOnClickListener { finish() }
        // checkInput both validates and writes remark, user and rows into the record, so the save
        // must only run after it returns true.
        btnRight.setOnClickListener {
            if (checkInput()) {
                saveEquipmentMaintain()
            }
        }
        startDateContainer.setOnClickListener {
            // Reading a lateinit property before assignment throws, so this guard is what keeps
            // early taps harmless.
            if (!::equipmentMaintain.isInitialized) return@setOnClickListener
            // The picker starts from the chosen start date, or the plan date when none is set yet
            val pickerView = TimePickerBuilder(this) { date, _ ->
                equipmentMaintain.startDatetime = date
                // The picker shows only year, month and day columns and has no range limit; the
                // whole picked Date is stored, but only its date part is displayed.
                startDate.text = equipmentMaintain.startDatetime.getFormatDate("yyyy-MM-dd")
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, null).build()
            pickerView.setDate((equipmentMaintain.startDatetime ?: equipmentMaintain.planDate).getCalendar())
            pickerView.show(this)
        }
        endDateContainer.setOnClickListener {
            if (!::equipmentMaintain.isInitialized) return@setOnClickListener
            // The picker starts from the chosen end date, or the plan date when none is set yet
            val pickerView = TimePickerBuilder(this) { date, _ ->
                equipmentMaintain.endDatetime = date
                endDate.text = equipmentMaintain.endDatetime.getFormatDate("yyyy-MM-dd")
            }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, null).build()
            pickerView.setDate((equipmentMaintain.endDatetime ?: equipmentMaintain.planDate).getCalendar())
            pickerView.show(this)
        }
    }

    private fun getEquipmentMaintain() {
        val postEntityBean = MesPostEntityBean<EquipmentMaintain>()
        val data = EquipmentMaintain()
        data.siteCode = UserBeanUtil.getSideCode()
        data.maintainCode = maintainCode
        postEntityBean.entity = data
        // The request body carries the user's site code and the maintain code, and a loading
        // dialog shows while it runs; only a success listener is attached.
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/equipmentMaintain/getEquipmentMaintain")
                .postData(postEntityBean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnEntityBean<EquipmentMaintain>>() {})
                .setRespSuccessListener {
                    // This is the single shared instance; date picks, checkInput and the save all
                    // change and send this same object.
                    equipmentMaintain = it.entity
                    refreshUI()
                }.send()
    }

    private fun refreshUI() {
        text1.text = equipmentMaintain.equipmentCode
        text2.text = equipmentMaintain.maintainCode
        text3.text = equipmentMaintain.equipmentText
        text4.text = equipmentMaintain.planDate.getFormatDate("yyyy-MM-dd")
        // Dates are filled only for status 1, which the list screen labels as already maintained;
        // for other statuses the date texts stay as the layout has them until the user picks.
        if (equipmentMaintain.status == 1) {
            startDate.text = equipmentMaintain.startDatetime.getFormatDate("yyyy-MM-dd")
            endDate.text = equipmentMaintain.endDatetime.getFormatDate("yyyy-MM-dd")
        }
        rvList.layoutManager = LinearLayoutManager(this)
        // The full loaded list is kept apart because checkInput overwrites
        // equipmentMaintainDetailVos with a filtered subset. Filtering again from this full list
        // means a second submit still sees every row.
        maintainDetails = equipmentMaintain.equipmentMaintainDetailVos
        // The adapter gets the same list instance that maintainDetails holds.
        rvList.adapter = EquipmentMaintainDetailAdapter(this, equipmentMaintain.equipmentMaintainDetailVos)
        rvList.addItemDecoration(getItemDecoration(this))
    }

    private fun saveEquipmentMaintain() {
        val postEntityBean = MesPostEntityBean<EquipmentMaintain>()
        postEntityBean.entity = equipmentMaintain
        // Each picked photo becomes one upload under the key "equipmentPictureFiles", named after
        // its file; with no photos the list is empty.
        val pictureList = confirmPictureFiles.map {
            MesFile().apply {
                file = File(it.getFilePath())
                relativeName = file.name
                fileKey = "equipmentPictureFiles"
            }
        }
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/equipmentMaintain/saveEquipmentMaintainNew")
                .postData(postEntityBean)
                .uploadFiles(pictureList)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    // The screen closes only after the server reports success.
                    showToast("提交成功！")
                    finish()
                }.send()
    }

    /**
     * Returns false without a message while the record is not loaded. The start date is checked
     * before the end date, so only the first missing one is reported.
     */
    private fun checkInput(): Boolean {
        if (!::equipmentMaintain.isInitialized) return false
        if (equipmentMaintain.startDatetime == null) {
            showToast("请选择开始时间！")
            return false
        }
        if (equipmentMaintain.endDatetime == null) {
            showToast("请选择结束时间！")
            return false
        }
        equipmentMaintain.remark = etRemark.text.toString()
        equipmentMaintain.modifyUser = UserBeanUtil.getUserCode()
        // Only fully filled-in detail rows are submitted
        equipmentMaintain.equipmentMaintainDetailVos = maintainDetails.filter {
            // Only null is tested: a row with quantity and cost set but remark null is dropped,
            // while a row whose remark is an empty string is kept.
            it.quantity != null && it.cost != null && it.remark != null
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the photo adapter after the base class teardown.
        photoViewAdapter.onDestroy()
    }
}
