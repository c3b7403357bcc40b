/*
 * Collects material arrival order detail rows by scanning, lists them, and submits them in one
 * batch update. Each scan goes through inquiryData, which either fetches one detail by numeric id
 * and appends it after canAddById checks it, or fetches every detail of an order number and
 * replaces the list. Every fetch ends in refreshView, which calls canOperate to pick the title and
 * right-button label from iqcType and the first row's arrivedOrdeStatus. Pressing that button
 * rewrites status and quantities on every row according to its label and iqcType, posts the whole
 * list, and clears it when the server returns no message.
 */
package com.dalsalix.scan.mvp.ui.iqc

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.baselibrary.utils.isNumeric
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.mm.ReqOutboundVo
import kotlinx.android.synthetic.main.activity_iqc_operation.*

class IQCOperationActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    // This one list backs the adapter and is changed in place by every request callback, so the
    // adapter always shows the current rows.
    private val data = arrayListOf<MaterialArrivedOrderDetailVo>()
    private val iqcAdapter = IQCAdapter(this, data)
    // The last scan is kept so that an RxBus "refresh" event can repeat the same query.
    private var scanData = ""
    // Read from stored settings in initData, defaulting to 1. It selects the title, the button
    // label and how rows are rewritten on submit; the branches below handle 1, 2 and 3.
    private var iqcType = 1
    private lateinit var permissionList: MutableList<String>
    private var titleText = ""

    // -1 means no scan mode is chosen yet, 0 means detail-id scans and 1 means order-number scans.
    private var selectReqMaterialType = -1

    override fun getLayoutId(): Int = R.layout.activity_iqc_operation

    override fun initData() {
        super.initData()
        // permissionList is lateinit, so it must be parsed before getTitleText runs just below.
        // The stored default "[]" gives an empty list.
        permissionList = JSON.parseArray(
            ScanDataUtil.getString(
                "factoryPermission",
                "[]"
            ), String::class.java
        )
        iqcType = ScanDataUtil.getInt("iqcType", 1)
        setTitle(getTitleText())
        // Only the String "refresh" is acted on; any other bus object is ignored.
        disposable =
            RxBus.getInstance().toObservable()
                .subscribe { obj ->
                    when (obj) {
                        is String -> {
                            when (obj) {
                                "refresh" -> inquiryData(scanData)
                            }
                        }
                    }
                }
        rv_content.run {
            addItemDecoration(getItemDecoration(this@IQCOperationActivity))
            layoutManager = LinearLayoutManager(this@IQCOperationActivity)
            adapter = iqcAdapter
        }
    }

    // The request is keyed by site code plus the scanned id, and a returned row is appended only
    // when canAddById accepts it.
    private fun selectReqMaterialById(scanData: String) {
        val bean = MesPostEntityBean<ReqOutboundVo>()
        val vo = ReqOutboundVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.id = scanData
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetail")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<MaterialArrivedOrderDetailVo>>() {})
            .setRespSuccessListener { entityBean ->
                if (canAddById(entityBean.entity)) {
                    data.add(entityBean.entity)
                    refreshView()
                }

            }.send()
    }

    // Every existing row is checked, and an empty list always passes. The order check runs first,
    // so a row from order B scanned into a list of order A is reported as a different order even
    // if its id is a duplicate.
    private fun canAddById(entity: MaterialArrivedOrderDetailVo): Boolean {
        data.forEach {
            if (it.arrivedOrderNum != entity.arrivedOrderNum) {
                ToastUtils.showToast("非同一张单据")
                return false
            } else if (it.id == entity.id) {
                ToastUtils.showToast("重复添加")
                return false
            }
        }
        return true
    }


    // Example: with an empty list, scanning a numeric value resets the mode to -1 and then sets it
    // to 0. A later non-numeric scan is refused with a toast until the list is emptied again.
    override fun inquiryData(scanData: String) {
        this.scanData = scanData
        if (data.isEmpty()) selectReqMaterialType = -1
        if (isNumeric(scanData)) {
            if (selectReqMaterialType == 1) {
                ToastUtils.showToast("不允许扫描数据二维码")
                return
            }
            // The first scan decides the mode for this screen: numeric values are detail ids (0)
            // and anything else is an order number (1). It stays fixed while the list holds rows
            // and is cleared by a scan made while the list is empty.
            if (selectReqMaterialType == -1) {
                selectReqMaterialType = 0
            }
            selectReqMaterialById(scanData)
        } else {
            if (selectReqMaterialType == 0) {
                ToastUtils.showToast("不允许扫描单据二维码")
                return
            }
            if (selectReqMaterialType == -1) {
                selectReqMaterialType = 1
            }
            materialArrivedOrderDetailList(scanData)
        }
    }

    // Unlike an id scan, this replaces the whole list with the order's details.
    private fun materialArrivedOrderDetailList(id: String) {
        val bean = MesPostEntityBean<MaterialArrivedOrderDetailVo>()
        val vo = MaterialArrivedOrderDetailVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.arrivedOrderNum = id
        bean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/materialArrivedOrder/materialArrivedOrderDetailList")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object :
                TypeReference<ReturnListBean<MaterialArrivedOrderDetailVo>>() {})
            .setRespSuccessListener { listBean ->
                this.data.clear()
                listBean.list.forEach {
                    // The status is copied into arrivedOrdeStatus as an Int, which both the sort
                    // and canOperate read.
                    it.arrivedOrdeStatus = it.status?.toInt()!!
                }
                // The sort is ascending, so the lowest status comes first and data[0] drives
                // canOperate. For example, statuses 3 and 1 become [1, 3], and the labels follow
                // status 1.
                if (listBean.list.size > 1) {
                    listBean.list.sortBy { it.arrivedOrdeStatus }
                }
                this.data.addAll(listBean.list)
                refreshView()
            }.send()
    }

    override fun initListener() {
        super.initListener()
        // Nothing happens with an empty list.
        tvRight?.setOnClickListener {
            if (this.data.isEmpty()) {
                return@setOnClickListener
            }

            val text = tvRight!!.text.toString()
            // The first label substring that matches wins, so the order of these checks matters.
            when {
                text.contains("质检") -> {
                    // Only iqcType 2 and 3 change rows here. canOperate sets a quality-check label
                    // only for those types.
                    when (iqcType) {
                        2 -> {
                            this.data.forEach {
                                it.status = 22
                                it.receivedQuantity = it.planQuantity.toDouble()
                                it.qualifiedQuantity = it.planQuantity.toDouble()
                                it.receivedUser = UserBeanUtil.getUserCode()
                                it.inStockQuantity = it.planQuantity
                            }
                        }
                        3 -> {
                            this.data.forEach {
                                it.status = 2
                                it.qualifiedQuantity = it.receivedQuantity
                                it.receivedUser = UserBeanUtil.getUserCode()
                            }
                        }
                    }

                }
                // canOperate sets the receiving label only for iqcType 3 when the first row's
                // status is 0.
                text.contains("收货") -> {
                    this.data.forEach {
                        it.status = 1
                        it.receivedQuantity = it.planQuantity
                        it.receivedUser = UserBeanUtil.getUserCode()
                    }
                }
                // Type 1 fills every quantity from planQuantity. Types 2 and 3 take the stock-in
                // quantity from the qualified and concession quantities.
                text.contains("入库") -> {
                    when (iqcType) {
                        1 -> {
                            this.data.forEach {
                                it.status = 333
                                it.receivedQuantity = it.planQuantity.toDouble()
                                it.qualifiedQuantity = it.planQuantity.toDouble()
                                it.receivedUser = UserBeanUtil.getUserCode()
                                it.inStockQuantity = it.planQuantity //入库数量
                            }
                        }
                        2 -> {
                            this.data.forEach {
                                it.status = 3
                                // For example, a qualified quantity of 8 and a concession quantity
                                // of 2 give an in-stock quantity of 10.
                                it.inStockQuantity = it.qualifiedQuantity + it.concessionQuantity!!
                                it.receivedUser = UserBeanUtil.getUserCode()
                            }
                        }
                        3 -> {
                            this.data.forEach {
                                it.status = 3
                                it.inStockQuantity = it.qualifiedQuantity + it.concessionQuantity!!
                                it.receivedUser = UserBeanUtil.getUserCode()
                            }
                        }
                    }

                }
            }
            // The whole list is sent as a single entity, carrying the fields just rewritten above.
            val bean = MesPostEntityBean<MutableList<MaterialArrivedOrderDetailVo>>()
            bean.entity = this.data
            BaseRequest.builderWithType(this)
                .postUrl("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetails")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    // A null or empty returnMsg counts as success. The list is cleared, so the
                    // next scan resets the scan mode. Otherwise the rows stay on screen with their
                    // rewritten fields.
                    if (it.returnMsg.isNullOrEmpty()) {
                        data.clear()
                        refreshView()
                    }
                    showToast(if (it.returnMsg.isNullOrEmpty()) "提交成功" else it.returnMsg)
                }.send()

        }
    }


    // Either the scan tip or the list is shown, and the button is visible only while there are
    // rows.
    private fun refreshView() {
        scanTipLayout.setVisibleGone(data.isEmpty())
        ll_content_layout.setVisibleGone(data.isNotEmpty())
        tvRight?.setVisibleGone(data.isNotEmpty())
        if (data.size > 0) {
            tv_supplier.text = "供应商：" + (data[0].supplierText ?: "--")
            // canOperate runs before setTitleText because it is what updates titleText.
            tvRight?.isEnabled = canOperate()
            iqcAdapter.setTitleText(titleText)
        } else {
            iqcAdapter.notifyDataSetChanged()
        }
    }


    private fun canOperate(): Boolean {
        for (i in data.indices) {
            if (data[0].arrivedOrdeStatus != data[i].arrivedOrdeStatus) {
            }
        }

        // The labels depend on iqcType and, for types 2 and 3, on the first row's status after
        // sorting.
        when (iqcType) {
            1 -> {
                //收货质检入库
                titleText = "收货质检入库"
                tvRight?.text = "批量入库"
            }
            2 -> {
                // Statuses 0 and 1 produce the same labels, and any other status produces the
                // stock-in labels.
                when (data[0].arrivedOrdeStatus) {
                    0 -> {
                        titleText = "收货质检"
                        tvRight?.text = "批量质检"
                    }
                    1 -> {
                        titleText = "收货质检"
                        tvRight?.text = "批量质检"
                    }
                    else -> {
                        titleText = "入库"
                        tvRight?.text = "批量入库"
                    }
                }
            }
            3 -> {
                titleText = when (data[0].arrivedOrdeStatus) {
                    0 -> {
                        tvRight?.text = "批量收货"
                        "收货"
                    }
                    1 -> {
                        tvRight?.text = "批量质检"
                        "质检"
                    }
                    else -> {
                        tvRight?.text = "批量入库"
                        "入库"
                    }
                }
            }
        }
        // Rows get 1 only on a stock-in title and when toolProperties is null or non-zero. For
        // example, toolProperties 0 always gives 0.
        data.forEach { it.hasModelSequence = if ((it.toolProperties == null || it.toolProperties != 0) && titleText.contains("入库")) 1 else 0 }
        setTitle(titleText)

        return true
    }

    // Sets the title shown before any rows load, chosen from iqcType and the stored permissions.
    private fun getTitleText(): String {

        return when (iqcType) {
            1 -> {
                //收货质检入库
                "收货质检入库"
            }
            2 -> {
                // Both permissions are required here; holding only one falls back to the stock-in
                // title.
                if (permissionList.contains("IQCRECEIVING") && permissionList.contains("IQCQC")) {
                    "收货质检"
                } else "入库"
            }
            else -> {
                // The receiving permission is checked before the QC permission, so a user holding
                // both gets the receiving title.
                when {
                    permissionList.contains("IQCRECEIVING") -> {
                        "收货"
                    }
                    permissionList.contains("IQCQC") -> {
                        "质检"
                    }
                    else -> {
                        "入库"
                    }
                }
            }
        }
    }

    override fun getScanType() = "收货单"
}
