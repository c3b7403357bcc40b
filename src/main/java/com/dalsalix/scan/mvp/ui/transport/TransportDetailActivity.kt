/*
 * Shows the transport orders found for one order number and lets the user start, mark arrived,
 * close, delete or receive each row. initData builds the list, subscribes to RxBus so a posted
 * TransportOrderVo replaces the last clicked row, and loads rows through requestData. A click
 * records the row, stamps site and user codes on the row's transportOrderVoList, then calls
 * operate, which posts that list and on success updates the row's first inner order and refreshes
 * it. A one-second timer, held in timeDisposable and timeIndex, updates elapsed transport time for
 * the started row until stopTime disposes it.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.UserBeanUtil.getSideCode
import com.dalsalix.scan.util.UserBeanUtil.getUserCode
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_transport_detail.*

/**
 * 运输订单详情
 */

class TransportDetailActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {

        /**
         * Passes the order number under the extra key "transportOrderNum", which requestData reads
         * back to query the rows.
         */
        @JvmStatic
        fun start(context: Context, transportOrderNum: String) {
            context.startActivity(
                Intent(context, TransportDetailActivity::class.java).putExtra(
                    "transportOrderNum", transportOrderNum
                )
            )
        }

    }

    // Timer started by startTime and disposed by stopTime; each startTime replaces it.
    private var timeDisposable: Disposable? = null
    // Row the timer writes to; -1 until a start succeeds, and shifted down when an earlier row is
    // deleted.
    private var timeIndex = -1
    override fun getLayoutId(): Int {
        return R.layout.activity_transport_detail;
    }

    private lateinit var transportDetailAdapter: TransportDetailAdapter
    // The adapter gets this same list, so changing it and then calling a notify method is what
    // refreshes the view.
    val data = mutableListOf<TransportOrderVo>()
    // Last clicked row; RxBus events replace this row, so an event that arrives after another row
    // is clicked lands on the newer row.
    private var curOperateDataIndex = 0
    override fun initData() {
        super.initData();
        setTitle("运输详情")
        transportDetailAdapter = TransportDetailAdapter(this, data)
        rv_transport_list.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a top gap above every item, the first included.
                outRect.top = resources.getDimension(R.dimen.ime_uni_10dp).toInt()
            }
        })
        // Only TransportOrderVo events are handled; other event types are ignored.
        disposable = RxBus.getInstance().toObservable().subscribe { event ->
            if (event is TransportOrderVo) {
                data[curOperateDataIndex] = event
                transportDetailAdapter.notifyItemChanged(curOperateDataIndex)
            }
        }
        requestData()
        // Dispatches on the button text; text matching no branch does nothing. The branches map to
        // operationStatus codes: 0 start, 1 arrived, 2 close, 3 delete, 4 receive.
        transportDetailAdapter.setOnItemClickListener { position, text: String ->
            curOperateDataIndex = position
            when (text) {
                "开始" -> {
                    // Refused when any row is already in transit or arrived, so at most one row
                    // runs at a time.
                    if (canStart()) {
                        data[position].transportOrderVoList.forEach {
                            it.siteCode = getSideCode()
                            it.transportUser = getUserCode()
                            it.modifyUser = getUserCode()
                        }
                        operate(position, "rs/mes/transportOrder/transportOrderStart", 0)
                    } else showToast("同时只能开始一个")
                }
                "送达" -> {
                    data[position].transportOrderVoList.forEach {
                        it.siteCode = getSideCode()
                        it.modifyUser = getUserCode()
                    }
                    operate(position, "rs/mes/transportOrder/transportOrderArrived", 1)
                }
                "删除" -> showCommonDialog("确认删除？", {
                    data[position].transportOrderVoList.forEach {
                        it.siteCode = getSideCode()
                        it.modifyUser = UserBeanUtil.getUserCode()
                        it.transportOrderDetailVoList.forEach { detail -> detail.siteCode = getSideCode() }
                    }
                    operate(
                        position,
                        "rs/mes/transportOrder/transportOrderDetailDelete",
                        3
                    )
                })
                "关闭" -> {
                    data[position].transportOrderVoList.forEach {
                        it.siteCode = getSideCode()
                        it.modifyUser = getUserCode()
                    }
                    operate(position, "rs/mes/transportOrder/transportOrderClose", 2)
                }
                "收货" -> {
                    data[position].transportOrderVoList.forEach {
                        it.siteCode = getSideCode()
                        it.modifyUser = getUserCode()
                        it.deliveryUser = getUserCode()
                        // Keeps an existing delivery time and uses the current time only when none
                        // is set.
                        it.deliveryDatetime = it.deliveryDatetime ?: Date()
                    }
                    operate(position, "rs/mes/transportOrder/transportOrderDelivery", 4)
                }
            }
        }
        rv_transport_list.layoutManager = LinearLayoutManager(this)
        rv_transport_list.adapter = transportDetailAdapter
    }

    // Posts the row's whole inner list and ignores the response body; on success, local changes
    // touch only the first inner order, chosen by operationStatus.
    fun operate(targetIndex: Int, url: String, operationStatus: Int) {
        val dataSend = MesPostEntityBean<List<TransportOrderVo>>()
        dataSend.entity = data[targetIndex].transportOrderVoList

        BaseRequest.builder(this)
            .showLoadingDialog(true)
            .postUrl(url)
            .postData(dataSend)
            .resultType(object : TypeReference<ReturnListBean<TransportOrderVo>>() {

            })
            .onSuccess { code, response ->
                if (operationStatus != 4) {
                    showToast("操作成功")
                }
                when (operationStatus) {
                    0, 1 -> {
                        // Status becomes operationStatus + 1: start moves 0 to 1 (in transit),
                        // arrived moves 1 to 2.
                        data[targetIndex].transportOrderVoList[0].status = operationStatus + 1
                        if (operationStatus == 0) {
                            // Seeded so the row shows a value at once; the timer's first tick
                            // overwrites it with real elapsed milliseconds.
                            data[targetIndex].transportOrderVoList[0].transportSpendTime = 1L
                            data[targetIndex].transportOrderVoList[0].transportStartDatetime = Date()
                            startTime(targetIndex)
                        } else {
                            stopTime()
                            data[targetIndex].transportOrderVoList[0].arrivedDatetime = Date()
                        }
                        transportDetailAdapter.notifyItemChanged(targetIndex)
                    }
                    2 -> {
                        // Disposes the running timer whichever row it belongs to, then resets this
                        // row's status to 0.
                        stopTime()
                        data[targetIndex].transportOrderVoList[0].status = 0
                        transportDetailAdapter.notifyItemChanged(targetIndex)
                    }
                    3 -> {
                        data.removeAt(targetIndex)
                        // Keeps timeIndex on the same row after removal: with the timer on row 3,
                        // deleting row 1 moves timeIndex to 2. Deleting the timed row stops the
                        // timer.
                        if (targetIndex == timeIndex) stopTime() else if (targetIndex < timeIndex) timeIndex--
                        transportDetailAdapter.notifyItemRemoved(targetIndex)
                        // Leaves the screen once the last row is deleted.
                        if (data.size == 0) finish()
                    }
                    4 -> {
                        // The receipt screen gets this row; an update it posts on RxBus replaces
                        // the row at curOperateDataIndex.
                        ShipReceiptActivity.start(this@TransportDetailActivity, data[targetIndex])
                    }
                }
            }
            .send()
    }

    // Returns false at the first matching row and true for an empty list.
    private fun canStart(): Boolean {
        data.forEach {
            //1 运输中 2 已到仓
            if (it.transportOrderVoList[0].status == 1 || it.transportOrderVoList[0].status == 2) {
                return false
            }
        }
        return true
    }

    @SuppressLint("CheckResult")
    fun startTime(targetIndex: Int) {
        // Disposes any earlier timer first so only one ticks at a time.
        stopTime()
        // Emits at once and then every second, delivered on the main thread so the list and
        // adapter are changed on the UI thread.
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        timeIndex = targetIndex
        timeDisposable = observable.subscribe {
            // Elapsed milliseconds since the start time: a start at 10:00:00 and a tick at
            // 10:00:05 give 5000.
            data[timeIndex].transportOrderVoList[0].transportSpendTime =
                Date().time - data[timeIndex].transportOrderVoList[0].transportStartDatetime.time
            // Payload 1 lets the adapter do a partial rebind of the row instead of a full one.
            transportDetailAdapter.notifyItemChanged(timeIndex, 1)
        }
    }

    // Leaves timeIndex unchanged; only the subscription is disposed.
    private fun stopTime() {
        timeDisposable?.dispose()
    }

    // Queries by site code and the intent's order number, then replaces all rows with the response
    // list.
    private fun requestData() {
        val dataSend = MesPostEntityBean<TransportOrderVo>()
        val transportOrderVo = TransportOrderVo()
        transportOrderVo.siteCode = getSideCode()
        transportOrderVo.transportOrderNum = intent.getStringExtra("transportOrderNum")
        dataSend.entity = transportOrderVo

        BaseRequest.builder(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/transportOrder/getTransportOrderByOrderNum")
            .postData(dataSend)
            .resultType(object : TypeReference<ReturnListBean<TransportOrderVo>>() {

            })
            .onSuccess { code, response ->
                val list = response.list
                data.clear()
                data.addAll(list)
                transportDetailAdapter.notifyDataSetChanged()
            }
            .send()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so ticks don't keep updating the list after the screen is destroyed.
        stopTime()
    }
}
