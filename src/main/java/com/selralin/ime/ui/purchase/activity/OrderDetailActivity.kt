/*
 * Shows one trade order's details for either a supplier or a purchaser, chosen by a flag passed in
 * through the launching intent along with the order id. start() fills those extras, initData()
 * reads the flag and loadData() posts the id to a role-specific endpoint. The response is
 * flattened into one list of progress, order, parts and bottom rows, drawn by four binders, while
 * initBottom() builds the action bar whose labels dispatch to helper screens. Any event arriving
 * on RxBus closes the activity, so actions taken from the follow-up screens end up back at the
 * caller.
 */
package com.selralin.ime.ui.purchase.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleActivity
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.HttpErrorResponse
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.CloseOrderBean
import com.selralin.bean.ServiceAcceptBean
import com.selralin.bean.TradeOrderBean
import com.selralin.bean.TradeOrderBeanProgressWrapper
import com.selralin.bean.TradeOrderBeanWrapper
import com.selralin.bean.TradeOrderItemBean
import com.selralin.ime.ui.approvalOrder
import com.selralin.ime.ui.closeOrder
import com.selralin.ime.ui.delivery
import com.selralin.ime.ui.getDrawingImageByOrderDetail
import com.selralin.ime.ui.getOrderDetailOperationList
import com.selralin.ime.ui.goProductDetail
import com.selralin.ime.ui.goSeeReason
import com.selralin.ime.ui.notifySend
import com.selralin.ime.ui.serviceSeeReason
import com.selralin.ime.ui.showGuide
import com.selralin.ime.ui.uploadResult
import com.selralin.ime.ui.purchase.viewbinder.OrderDetailBottomViewBinder
import com.selralin.ime.ui.purchase.viewbinder.OrderDetailInfoViewBinder
import com.selralin.ime.ui.purchase.viewbinder.OrderDetailPartViewBinder
import com.selralin.ime.ui.purchase.viewbinder.OrderDetailProgressViewBinder
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder

import kotlinx.android.synthetic.main.activity_order_detail.*

import me.drakeet.multitype.MultiTypeAdapter

/**
 *  订单详情，采购方与供应商共用
 */
class OrderDetailActivity : BaseRecycleActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Selects the request URL, the binders' mode, the guide key and id, and the available
     * operations, so it has to be set before any of those are used.
     */
    private var isSupplier = false
    /**
     * Handed to the adapter by reference in initAdapter, so later clear/add calls change what it
     * shows once a notify call follows.
     */
    private val items: MutableList<Any> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initAdapter(adapter: MultiTypeAdapter) {
        // Gives every row, the last one included, a bottom gap of ime_uni_30.
        mXRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = resources.getDimension(R.dimen.ime_uni_30).toInt()
            }
        })
        // One order fills the whole list, so there is no further page to load.
        mSwipeRefreshLayout?.setEnableLoadMore(false)
        adapter.register(TradeOrderBean::class.java, OrderDetailInfoViewBinder())
        adapter.register(TradeOrderItemBean::class.java, OrderDetailPartViewBinder())
        // The binders receive the flag's current value when they are built, so isSupplier must
        // already hold the intent value by the time this runs.
        adapter.register(TradeOrderBeanWrapper::class.java, OrderDetailBottomViewBinder(isSupplier))
        adapter.register(TradeOrderBeanProgressWrapper::class.java, OrderDetailProgressViewBinder(isSupplier))
        adapter.items = items
    }

    override fun initData() {
        // Read before super.initData() and loadData(), so everything later in this path sees the
        // real role.
        isSupplier = intent.getBooleanExtra("isSupplier", false)
        super.initData()
        setTitle("订单详情")
        loadData()

        // Every event finishes the screen; only a CloseOrderBean also shows the success toast
        // first.
        disposable = RxBus.getInstance().toObservable().subscribe {
            if (it is CloseOrderBean) {
                showToast("关闭成功")
            }
            finish()
        }
        // Registered with the base class so the subscription is tracked alongside the activity's
        // other subscriptions.
        addSubscription(disposable!!)
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        val req = EfeibiaoPostEntityBean<TradeOrder>()
        val entity = TradeOrder()
        // An absent extra gives a null orderId in the request body.
        entity.orderId = intent.getStringExtra("tradeOrderId")
        req.entity = entity
        BaseRequest.builder(this).postData(req)
                .postUrl(if (isSupplier) "api/tradeOrder/supplier/supplierOrderDetail" else "api/tradeOrder/purchase/purchaseOrderDetail")
                .resultType(object : TypeReference<ReturnEntityBean<TradeOrderBean>>() {})
                .onSuccess { _, response ->
                    dismissLoading()
                    // Unchecked cast that relies on resultType above producing
                    // ReturnEntityBean<TradeOrderBean>.
                    val returnEntityBean = response as ReturnEntityBean<TradeOrderBean>
                    //底部按钮
                    initBottom(returnEntityBean.entity)
                    // Rebuilt on every load, so a refresh replaces the rows rather than appending
                    // duplicates.
                    items.clear()
                    items.add(TradeOrderBeanProgressWrapper(returnEntityBean.entity))
                    items.add(returnEntityBean.entity)
                    items.addAll(returnEntityBean.entity.tradeOrderItems)
                    items.add(TradeOrderBeanWrapper(returnEntityBean.entity))
                    // Row order fixes positions: progress at 0 and order info at 1, so the parts
                    // start at 2 and the bottom row comes last.
                    adapter.notifyDataSetChanged()
                    getDrawingImageByOrderDetail(this@OrderDetailActivity, returnEntityBean.entity.tradeOrderItems) {
                        // Redraws only the part rows after their drawings arrive; with 3 parts
                        // this refreshes positions 2, 3 and 4.
                        adapter.notifyItemRangeChanged(2, returnEntityBean.entity.tradeOrderItems.size)
                    }

                    //新手引导
                    val guide = ImePreferences.getString(if (isSupplier) {
                        "supplier_order_detail"
                    } else {
                        "purchase_order_detail"
                    }, "")
                    // The guide appears while nothing is stored under the role's key, with guide 2
                    // for suppliers and 3 for purchasers.
                    if (guide == null || guide.isEmpty()) {
                        this@OrderDetailActivity.showGuide(if (isSupplier) 2 else 3)
                    }
                }
                .onResponseError { response: HttpErrorResponse ->
                    showToast(response.errorMsg)
                    // Shows the server's message as a toast and the retry error view together.
                    showError("加载错误，请重试")
                }.send()
    }

    companion object {
        const val ORDER_DETAIL_IDENTIFY = "identify"
        const val IDENTIFY_SUPPLIER = "supplier"
        const val IDENTIFY_PURCHASE = "purchase"

        /**
         * Extra keys must match the ones read in initData and loadData, or the flag falls back to
         * false and the id is lost.
         */
        @JvmStatic
        fun start(context: Context, tradeOrderId: String, isSupplier: Boolean) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("tradeOrderId", tradeOrderId)
            intent.putExtra("isSupplier", isSupplier)
            context.startActivity(intent)
        }
    }

    private fun initBottom(order: TradeOrderBean) {
        // Operations depend on both the order's state and the viewer's role; an empty list hides
        // the whole bar.
        val operationList = getOrderDetailOperationList(order, isSupplier)
        if (operationList.size == 0) {
            operation_layout.visibility = View.GONE
        } else {
            operation_layout.visibility = View.VISIBLE
            operation_layout.setOperationList(operationList, isSupplier)
        }

        // Matches on the label text, so the labels must stay identical to those in the operation
        // list.
        operation_layout.setOnItemClick { status ->
            when (status) {
                "查看原因" -> if (order.partType == "FWJ" && order.tradeOrderPurchaseStatus == "ACCEPTFAILED") {
                    //查看验收结果
                    serviceSeeReason(this@OrderDetailActivity, ServiceAcceptBean(order.orderId,
                            0,
                            order.purchaseAccpetMsg,
                            order.acceptFileName,
                            order.acceptFileRealName,
                            order.acceptFilePath,
                            order.acceptBucketName), isSupplier)
                } else {
                    // Every reason request other than an FWJ part in ACCEPTFAILED status goes to
                    // the generic reason screen with just the order id.
                    goSeeReason(this@OrderDetailActivity, order.orderId, isSupplier)
                }
                "关闭订单" -> closeOrder(this@OrderDetailActivity, CloseOrderBean(order.orderId, ""))
                "发货" -> delivery(this@OrderDetailActivity, order.insideOrderCode, order.isOpenErp)
                "催发货" -> notifySend(this@OrderDetailActivity, order.orderId)
                "申请验收" -> uploadResult(this@OrderDetailActivity, order.orderId, isSupplier)
                "立即审批" -> approvalOrder(this@OrderDetailActivity, order, false)
                "生产详情" -> goProductDetail(this@OrderDetailActivity, order.orderId, isSupplier)
            }
        }
    }
}
