/*
 * Collects shipment orders by scanning. Each scanned code is reduced to an order number and
 * skipped if it is already in the local list; otherwise it is looked up on the server and appended
 * only when it belongs to no transport order yet. The same mutable list is shared with
 * TransportScanAdapter, so every add or remove here is followed by a matching notify call and
 * refreshView. The right title button commits all listed order numbers in one request that creates
 * the transport order and then opens TransportActivity.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.util.getOutgoingOrderNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo

/**
 *File:        TransportScanActivity.kt
 *Description: 扫描发货单创建运输单
 */
class TransportScanActivity : ScanBaseActivity<IPresenter<IBaseView>, IBaseView>()  {
    private lateinit var transportScanAdapter: TransportScanAdapter
    /**
     * This list is passed by reference to the adapter in initData; replacing it instead of
     * mutating it would leave the adapter showing the old list.
     */
    private var data = mutableListOf<TransportOrderVo>()
    override fun getLayoutId(): Int {
        return R.layout.activity_transport_scan
    }

    override fun initData() {
        super.initData()
        setTitle("运输")
        transportScanAdapter = TransportScanAdapter(this, data)
        // Adds the ime_uni_10dp dimension as top spacing above every row.
        findViewById<RecyclerView>(R.id.rv_transport_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = resources.getDimension(R.dimen.ime_uni_10dp).toInt()
            }
        })
        // Removes the item first, then notifies with the same index so the adapter's count matches
        // the list before it animates; refreshView then updates the counter and the empty state.
        transportScanAdapter.setOnItemDeleteListener {
            data.removeAt(it)
            transportScanAdapter.notifyItemRemoved(it)
            refreshView()
        }
        findViewById<RecyclerView>(R.id.rv_transport_list).apply {
            layoutManager = LinearLayoutManager(this@TransportScanActivity)
            adapter = transportScanAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        tvRight?.setOnClickListener {
            commit()
        }
    }

    override fun inquiryData(scanData: String) {
        super.inquiryData(scanData)
        val outgoingOrderNum = getOutgoingOrderNum(scanData)
        // A second scan of an order already in the list only shows a toast and never reaches the
        // server.
        if (findData(data, outgoingOrderNum)) {
            showToast("发货单已创建")
        } else {
            requestData(outgoingOrderNum)
        }
    }

    /**
     * 刷新界面
     */
    @SuppressLint("SetTextI18n")
    private fun refreshView() {
        // Everything except the scan tip is hidden while the list is empty, and that includes the
        // commit button, so commit can only run with at least one order.
        findViewById<TextView>(R.id.tv_scan_num).text = "已扫描" + data.size + "张送货单"
        tvRight?.setVisibleGone(data.size > 0)
        findViewById<TextView>(R.id.tv_scan_num).setVisibleGone(data.size > 0)
        findViewById<RelativeLayout>(R.id.ll_content_layout).setVisibleGone(data.size > 0)
        scanTipLayout.setVisibleGone(data.size == 0)
    }

    /**
     * 生成运输单号
     */
    private fun commit() {
        // Builds new request objects holding only the site code, the order number and the current
        // user as creator and modifier, rather than sending the objects the server returned.
        val bean = MesPostEntityBean<List<TransportOrderVo>>()
        val requestData = arrayListOf<TransportOrderVo>()
        for (i in 0 until data.size) {
            val vo = TransportOrderVo()
            vo.siteCode = UserBeanUtil.getSideCode()
            vo.outgoingOrderNum = data[i].outgoingOrderNum
            vo.createUser = UserBeanUtil.getUserCode()
            vo.modifyUser = UserBeanUtil.getUserCode()
            requestData.add(vo)
        }
        bean.entity = requestData
        /*POST*/BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/transportOrder/createTransportOrder")
            .postData(bean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                // On success it opens TransportActivity and leaves the list here as it was.
                startActivity(Intent(this, TransportActivity::class.java))
            }.send()
    }

    private fun requestData(outgoingOrderNum: String) {
        val bean = MesPostEntityBean<TransportOrderVo>()
        val requestData = TransportOrderVo()
        requestData.siteCode = UserBeanUtil.getSideCode()
        requestData.outgoingOrderNum = outgoingOrderNum
        bean.entity = requestData
        /*POST*/BaseRequest.builderWithType(this)
            .postUrl("rs/mes/transportOrder/scanOutgoingOrder")
            .showLoadingDialog(true)
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<TransportOrderVo>>() {})
            .setRespSuccessListener {
                // The input field is cleared only after a successful lookup.
                etInput.setText("")
                addData(it.entity)
            }.send()
    }

    private fun addData(result: TransportOrderVo) {
        // An empty or null transportOrderNum means the order is free to add; otherwise a dialog
        // names the user and the transport order that already hold it, and nothing is added.
        if (result.transportOrderNum.isNullOrEmpty()) {
            data.add(result)
            // The new item sits at the end, so its index is the size after adding minus one:
            // adding to a list of 2 notifies index 2.
            transportScanAdapter.notifyItemInserted(data.size - 1)
            refreshView()
        } else {
            showCommonDialog("该单据已存在于${result.userText}的${result.transportOrderNum}运输计划下，不能添加到新的运输计划中",
                null, null, "确认")
        }
    }

    /**
     * Linear search by exact string match on outgoingOrderNum.
     */
    private fun findData(data: List<TransportOrderVo>, outgoingOrderNum: String): Boolean {
        for (vo in data) {
            if (vo.outgoingOrderNum == outgoingOrderNum) {
                return true
            }
        }
        return false
    }

    override fun getScanType(): String {
        return "发货单"
    }
}
