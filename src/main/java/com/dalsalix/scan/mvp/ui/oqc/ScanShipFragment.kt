/*
 * Runs the shipment inspection screen: a typed or scanned order number loads that order's lot rows
 * into a list with a photo grid, and a submit button sends the pending rows plus photos.
 * lazyLoadData wires the input field and buttons, and returnScanData fetches rows into data.
 * onActivityResult swaps in a row edited elsewhere and marks it submitted. onCommit posts every
 * status 0 row with the photos. data and photoList back the two adapters, so each change to them
 * is followed by refreshView or an item notification.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderCheckVo
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_oqc_instock.*
import java.io.File

class ScanShipFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Rows of the currently loaded order, in server order. Status 0 marks a row still to submit,
     * and onActivityResult sets 1.
     */
    private val data: MutableList<MaterialOutgoingOrderDetailInventoryLotnumVo> = mutableListOf()
    private lateinit var oqcAdapter: OQCAdapter
    private lateinit var photoViewAdapter: PhotoViewAdapter
    /**
     * Photos for the grid; they are sent as files with the next commit and cleared once it
     * succeeds.
     */
    private val photoList: MutableList<LocalMedia> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_oqc_instock
    }

    override fun lazyLoadData() {
        super.initData()

        et_input.hint = "作业工单号"
        // IME search or a hardware Enter key-down triggers a lookup and consumes the event; Enter
        // key-up and other actions return false.
        et_input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Blank input only shows a toast and sends no request.
                if (et_input.text.toString().isEmpty()) {
                    showToast("输入有误")
                } else {
                    returnScanData(et_input.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }
        oqcAdapter = OQCAdapter(requireContext(), data)
        photoViewAdapter = PhotoViewAdapter(requireContext(), photoList, 3)
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.addItemDecoration(getItemDecoration(requireContext()))
        rv_list.adapter = oqcAdapter
        // Paired with photoViewAdapter.onDestroy in this fragment's onDestroy.
        photoViewAdapter.onCreate()
        rv_photo_list.initGrid(requireContext())
        rv_photo_list.adapter = photoViewAdapter
        TextViewUtil.showHightLightText(
            tv_scan_tip,
            "摄像头对准发货单二维码\n点击扫描",
            "发货单",
            ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
        )


        tv_right.setOnClickListener {
            onCommit()
        }

        // The cast requires the host activity to be OQCShipActivity, otherwise it throws
        // ClassCastException.
        ll_left.setOnClickListener {
            (requireActivity() as OQCShipActivity).openScan("扫描二维码")
        }
    }

    override fun returnScanData(returnScanData: String) {
        var orderNumData = returnScanData
        // 链接形式的扫码结果取最后一段作为单号
        if (!returnScanData.contains("88.230") && returnScanData.contains("/")) {
            val list = orderNumData.split("/")
            orderNumData = list.last()
        }

        val bean = PostEntityBean<MaterialOutgoingOrderDetailVo>()
        val vo = MaterialOutgoingOrderDetailVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.outgoingOrderNum = orderNumData
        bean.entity = vo
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailList").postData(
                bean
            )
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>>() {})
            .onSuccess { _, responseBody ->
                data.clear()
                // data was already cleared, so an empty reply also removes the previous order's
                // rows, and refreshView falls back to the scan prompt.
                val bean = responseBody as ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>
                if (bean.list.isNotEmpty()) {
                    data.addAll(bean.list)
                    // The customer label comes from the first row only.
                    supplierCompany.text = "客户：" + bean.list[0].supplierText
                    // Every row gets the order number because onCommit reads outgoingOrderNum from
                    // data[0].
                    bean.list.forEach {
                        it.outgoingOrderNum = orderNumData
                    }
                } else {
                    showToast("发货单号错误，或没有发货内容")
                }
                refreshView()
            }.send()
    }

    private fun onCommit() {
        val bean =
            MesPostEntityBean<MaterialOutgoingOrderCheckVo>()
        // Only unsubmitted rows are sent; if none remain, nothing is posted.
        val list = data.filter { it.status == 0 } as MutableList
        if (list.isEmpty()) {
            showToast("已全部提交，无需重复提交")
            return
        }
        // 扫码跳转的默认调到成功。
        list.forEach {
            // Each pending row is reported fully passed: planQuantity 12.0 gives qualified 12.0,
            // unqualified 0.0 and checked 12.0. These edits change the same objects held in data.
            it.qualifiedQuantity = it.planQuantity
            it.unQualifiedQuantity = 0.0
            it.checkQuantity = it.planQuantity
        }
        val vo = MaterialOutgoingOrderCheckVo()
        // data is non-empty here because list came from it; source flag and order number are taken
        // from the first row whatever its status.
        vo.sourceFlag = data[0].sourceFlag
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.outgoingOrderNum = data[0].outgoingOrderNum
        vo.operatorUser = UserBeanUtil.getUserCode()
        vo.materialOutgoingOrderDetailInventoryLotnumVoList = list
        bean.entity = vo
        val builder = BaseRequest.builder(requireContext())
            .postUrl("rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetails")
            .postData(bean)
            .showLoadingDialog(true)
        // Each photo becomes a MesFile under the key outgoingFiles, named after its file, and is
        // uploaded with the same request.
        val list1: MutableList<MesFile> = ArrayList(photoList.size)
        for (i in photoList.indices) {
            val file = MesFile()
            file.file = File(photoList[i].path)
            file.relativeName = file.file.name
            file.fileKey = "outgoingFiles"
            list1.add(file)
        }
        builder.uploadFiles(list1)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .onSuccess { _, _ ->
                showToast("提交成功")
                // After a successful submit both lists are emptied, so refreshView returns to the
                // scan prompt.
                data.clear()
                photoList.clear()
                refreshView()
            }.send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 1 with result code 1 and a non-null intent is handled; other results
        // are ignored.
        when (requestCode) {
            1 -> when (resultCode) {
                1 -> if (intent != null) {
                    val jsonString = intent.getStringExtra("commitData")
                    val vo = JSON.parseObject(
                        jsonString,
                        MaterialOutgoingOrderDetailInventoryLotnumVo::class.java
                    )
                    // Marking the row 1 makes onCommit skip it on the next submit.
                    vo.status = 1
                    // Every row with a matching id is replaced at its index; the list size stays
                    // the same, so iterating while assigning is fine.
                    this.data.forEachIndexed { index, oqcShipListWithLotNumberVo ->
                        if (oqcShipListWithLotNumberVo.id == vo.id) {
                            this.data[index] = vo
                            oqcAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun refreshView() {
        // The photo grid shows only while at least one row is still unsubmitted.
        rv_photo_list.visibility = View.GONE
        if (data.any { it.status == 0 }) {
            rv_photo_list.visibility = View.VISIBLE
        }
        // The scan prompt and the content area with its submit button are mutually exclusive,
        // chosen by whether any rows are loaded.
        setVisibleGone(rl_scan_layout, data.size == 0)
        setVisibleGone(ll_content_layout, data.size > 0)
        setVisibleGone(tv_right, data.size > 0)
        oqcAdapter.notifyDataSetChanged()
        photoViewAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        photoViewAdapter.onDestroy()
    }

}
