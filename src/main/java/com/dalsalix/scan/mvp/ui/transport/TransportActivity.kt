/*
 * Lists transport orders loaded from the server for the current site and user, and lets the user
 * start, mark arrived, close, delete or receive each one. Each adapter button fills site and user
 * fields on the chosen entry's order list, then hands it to operate, which posts it and, on
 * success, updates the entry locally and redraws its row. Receiving opens a receipt screen after
 * storing the entry's indices; any TransportOrderVo later posted on RxBus is written back into
 * that slot. The list is fetched when the screen is set up and again whenever a new intent
 * arrives.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo
import kotlinx.android.synthetic.main.activity_transport_detail.*
import java.util.Date

class TransportActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Outer list holds one group per adapter row, and each inner list holds that row's entries;
     * every operation addresses an entry as data[position][childPosition].
     */
    val data = mutableListOf<MutableList<TransportOrderVo>>()
    private lateinit var transportAdapter: TransportAdapter
    /**
     * Row and child indices of the entry last sent to the receipt screen; both start at 0 and are
     * read by the RxBus handler when an updated order arrives.
     */
    private var curOperateDataIndex = 0
    private var childIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_transport_detail
    }

    override fun initData() {
        super.initData()
        setTitle("运输详情")
        setRightIcon(R.mipmap.scavenging)
        // Adds a fixed top gap above every row.
        rv_transport_list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = resources.getDimension(R.dimen.ime_uni_10dp).toInt()
            }
        })
        // Replaces the remembered slot with the posted order and redraws only that row; if
        // receiving was never started, the slot is [0][0].
        disposable = RxBus.getInstance().toObservable().subscribe {
            if (it is TransportOrderVo) {
                data[curOperateDataIndex][childIndex] = it
                transportAdapter.notifyItemChanged(curOperateDataIndex)
            }
        }
        // The callback gets the row index, the child index and the tapped label, and picks the
        // endpoint and status code for operate from the label.
        transportAdapter = TransportAdapter(this, data) { position, childPosition, name ->
            when (name) {
                "开始" -> {
                    // Starting is refused while any entry in the same row is already started or
                    // arrived; transportUser is set only on start.
                    if (canStart(position)) {
                        data[position][childPosition].transportOrderVoList.map {
                            it.siteCode = UserBeanUtil.getSideCode()
                            it.transportUser = UserBeanUtil.getUserCode()
                            it.modifyUser = UserBeanUtil.getUserCode()
                        }
                        operate(position, "rs/mes/transportOrder/transportOrderStart", 0, childPosition)
                    } else {
                        showToast("同时只能开始一个")
                    }
                }
                "送达" -> {
                    data[position][childPosition].transportOrderVoList.map {
                        it.siteCode = UserBeanUtil.getSideCode()
                        it.modifyUser = UserBeanUtil.getUserCode()
                    }
                    operate(position, "rs/mes/transportOrder/transportOrderArrived", 1, childPosition)
                }
                "关闭" -> {
                    data[position][childPosition].transportOrderVoList.map {
                        it.siteCode = UserBeanUtil.getSideCode()
                        it.modifyUser = UserBeanUtil.getUserCode()
                    }
                    operate(position, "rs/mes/transportOrder/transportOrderClose", 2, childPosition)
                }
                "删除" -> {
                    // The request is sent only after the user confirms, and each detail line also
                    // gets the site code.
                    showCommonDialog("确认删除？", {
                        data[position][childPosition].transportOrderVoList.map {
                            it.siteCode = UserBeanUtil.getSideCode()
                            it.modifyUser = UserBeanUtil.getUserCode()
                            it.transportOrderDetailVoList.forEach { detail ->
                                detail.siteCode = UserBeanUtil.getSideCode()
                            }
                        }
                        operate(position, "rs/mes/transportOrder/transportOrderDetailDelete", 3, childPosition)
                    })
                }
                "收货" -> {
                    data[position][childPosition].transportOrderVoList.map {
                        it.siteCode = UserBeanUtil.getSideCode()
                        it.modifyUser = UserBeanUtil.getUserCode()
                        it.deliveryUser = UserBeanUtil.getUserCode()
                        // An existing delivery time is kept; the current time is stamped only when
                        // it is null.
                        it.deliveryDatetime = it.deliveryDatetime ?: Date()
                    }
                    operate(position, "rs/mes/transportOrder/transportOrderDelivery", 4, childPosition)
                }
            }
        }
        rv_transport_list.adapter = transportAdapter
        rv_transport_list.layoutManager = LinearLayoutManager(this)
        requestData()
    }

    /**
     * Reloads the list so a relaunch onto this instance shows fresh data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        requestData()
    }

    override fun onTitleBarRightClick() {
        startActivity(Intent(this, TransportScanActivity::class.java))
    }

    // status: 0 start, 1 arrived, 2 close, 3 delete, 4 delivery
    fun operate(position: Int, url: String, status: Int, childPosition: Int) {
        val bean = MesPostEntityBean<List<TransportOrderVo>>()
        bean.entity = data[position][childPosition].transportOrderVoList
        BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl(url)
                .postData(bean)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    // Receiving skips the toast because it opens the receipt screen.
                    if (status != 4)
                        showToast("操作成功")
                    when (status) {
                        0, 1 -> {
                            // Start (0) sets status 1 and arrived (1) sets status 2, matching the
                            // values canStart treats as busy.
                            data[position][childPosition].transportOrderVoList[0].status = status + 1
                            if (status == 0) {
                                // Spend time starts at 1 and the adapter's timer is started
                                // together with the start time.
                                data[position][childPosition].transportOrderVoList[0].transportSpendTime = 1
                                data[position][childPosition].transportOrderVoList[0].transportStartDatetime = Date()
                                transportAdapter.startTime()
                            } else {
                                // Arrival halts the adapter timer before stamping the arrival
                                // time.
                                transportAdapter.stopTimeWithNoCount()
                                data[position][childPosition].transportOrderVoList[0].arrivedDatetime = Date()
                            }
                            transportAdapter.notifyItemChanged(position)
                        }
                        2 -> {
                            // Closing resets status to 0, so the row can be started again.
                            data[position][childPosition].transportOrderVoList[0].status = 0
                            transportAdapter.notifyItemChanged(position)
                            transportAdapter.stopTimeWithNoCount()
                        }
                        3 -> {
                            // The entry is removed locally and its row redrawn; the screen closes
                            // only when the outer list has no groups left.
                            data[position].removeAt(childPosition)
                            transportAdapter.notifyItemChanged(position)
                            if (data.size == 0) {
                                finish()
                            }
                        }
                        4 -> {
                            // Indices are stored before opening the receipt screen so the RxBus
                            // handler writes the returned order into this entry.
                            curOperateDataIndex = position
                            childIndex = childPosition
                            ShipReceiptActivity.start(this, data[position][childPosition])
                        }
                    }

                }
                .send()
    }

    /**
     * Scans every entry in the row: for statuses [0, 0, 3] it returns true, for [0, 2] it returns
     * false.
     */
    private fun canStart(position: Int): Boolean {
        for (i in data[position]) {
            if (i.transportOrderVoList[0].status == 1 || i.transportOrderVoList[0].status == 2) {
                return false
            }
        }
        return true
    }

    /**
     * Queries orders by site and creating user, then replaces the entire list and refreshes every
     * row.
     */
    private fun requestData() {
        val bean = MesPostEntityBean<TransportOrderVo>()
        val transportOrderVo = TransportOrderVo()
        transportOrderVo.siteCode = UserBeanUtil.getSideCode()
        transportOrderVo.createUser = UserBeanUtil.getUserCode()
        bean.entity = transportOrderVo
        BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/transportOrder/getTransportOrderListByUser")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<MutableList<TransportOrderVo>>>() {})
                .setRespSuccessListener {
                    val listData = it.list
                    data.clear()
                    data.addAll(listData)
                    transportAdapter.notifyDataSetChanged()
                }
                .send()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timer when the screen is destroyed.
        transportAdapter.stopTime()
    }

}
