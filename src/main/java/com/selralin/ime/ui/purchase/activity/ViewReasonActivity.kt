/*
 * Shows one trade order as a list, with the order itself in the first row and each of its trade
 * order items in the rows after it, and lets a purchaser re-send or delete that order. loadData
 * posts the order ID from the intent to a supplier or purchaser detail endpoint. It stores the
 * result in orderDetailData, refills the shared items list and passes the tax rate and price
 * visibility to the item binder. The two bottom buttons build requests from that data and the same
 * order ID. On success each closes the screen and posts an event on RxBus.
 */
package com.selralin.ime.ui.purchase.activity

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleActivity
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDateReturnNull
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.bean.ImeTradeOrderReqBean
import com.selralin.bean.QuoteMsgBean
import com.selralin.bean.TradeOrderBean
import com.selralin.bean.TradeOrderItemBean
import com.selralin.bean.TradeOrderItemReqBean
import com.selralin.ime.ui.getDrawingImageByOrderDetail
import com.selralin.ime.ui.purchase.viewbinder.ViewReasonPartViewBinder
import com.selralin.ime.ui.purchase.viewbinder.ViewReasonTopViewBinder
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder

import kotlinx.android.synthetic.main.activity_view_reason.*

import me.drakeet.multitype.MultiTypeAdapter

class ViewReasonActivity : BaseRecycleActivity<IPresenter<IBaseView>, IBaseView>(){

    /**
     * The adapter is given this same list in initAdapter, so loadData changes it in place and then
     * notifies the adapter. Assigning a new list here would leave the adapter showing the old one.
     */
    private var items = ArrayList<Any>()

    //供应商/采购商 订单查询
    private var isSupplier = true

    /**
     * This is set only when the detail request succeeds. The re-send click checks isInitialized,
     * so tapping it before the load finishes does nothing.
     */
    private lateinit var orderDetailData: TradeOrderBean

    /**
     * This is created in initAdapter and then used by loadData's success callback through setRate,
     * so initAdapter must run before a detail response arrives.
     */
    private lateinit var viewReasonPartViewBinder: ViewReasonPartViewBinder

    override fun getLayoutId(): Int {
        return R.layout.activity_view_reason
    }

    override fun initAdapter(adapter: MultiTypeAdapter) {
        mXRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Position 0 is the order header row, so only the item rows below it get the
                // ime_uni_30 bottom gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = resources.getDimension(R.dimen.ime_uni_30).toInt()
                }
            }
        })
        mSwipeRefreshLayout?.setEnableLoadMore(false)

        adapter.register(TradeOrderBean::class.java,ViewReasonTopViewBinder())
        // The binder keeps whatever isSupplier holds when initAdapter runs. The field starts as
        // true until initData reads the intent extra.
        viewReasonPartViewBinder = ViewReasonPartViewBinder(isSupplier)
        adapter.register(TradeOrderItemBean::class.java,viewReasonPartViewBinder)

        adapter.items = items
    }

    override fun initData() {
        // A missing extra gives false, which means the purchaser view. The flag is read before
        // super.initData() runs.
        isSupplier = intent.getBooleanExtra("isSupplier",false)
        super.initData()
        setTitle("查看原因")
        if (isSupplier){//供应商查看时隐藏底部取消/重新授单按钮
            ll_bottom.visibility = View.GONE
        }
        loadData()
    }

    override fun initListener() {
        super.initListener()
        tv_left_bottom.setOnClickListener {
            //重新授单
            if (!::orderDetailData.isInitialized){
                return@setOnClickListener
            }

            val postBean = EfeibiaoPostEntityBean<Any>()

            // The !! throws if the intent carries no orderId.
            val orderID = intent.getStringExtra("orderId")!!
            val supplierTaxRate = orderDetailData.supplierTaxRate
            // Each order item becomes one request item, in the same order, with "1" and its item
            // ID. For example, three items give a list of three TradeOrderItemReqBean.
            val itemList = ArrayList<TradeOrderItemReqBean>(orderDetailData.tradeOrderItems.size)
            (0 until orderDetailData.tradeOrderItems.size).mapTo(itemList) {
                val orderItemID = orderDetailData.tradeOrderItems[it].tradeOrderItemId
                val orderBean = TradeOrderItemReqBean("1",orderItemID)
                orderBean.price = orderDetailData.tradeOrderItems[it].price
                // The delivery time is reformatted with the pattern "yyyy-MM-dd HH:mm:ss" before
                // it is sent.
                orderBean.purchaseDeliveryTime = orderDetailData.tradeOrderItems[it].purchaseDeliveryTime.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
                orderBean
            }
            postBean.entity = ImeTradeOrderReqBean(orderID,supplierTaxRate,itemList)

            // An order whose purchase status is exactly "REFUSEDORDER" goes to reSendOrder. Any
            // other status goes to reApproval.
            BaseRequest.builder(this)
                .postData(postBean)
                //订单被拒绝时接口地址不同
                .postUrl(if (orderDetailData.tradeOrderPurchaseStatus == "REFUSEDORDER") "api/tradeOrder/purchase/reSendOrder" else "api/tradeOrder/purchase/reApproval")
                .resultType(object : TypeReference<ReturnEntityBean<ReturnMsgBean>>() {})
                .onSuccess { _, _ ->
                    showToast("修改成功")
                    finish()
                    // The screen is finished first, and then QuoteMsgBean(true) is broadcast on
                    // RxBus.
                    RxBus.getInstance().post(QuoteMsgBean(true))
                }.send()

        }

        tv_right_bottom.setOnClickListener {
            //删除订单
            showCommonDialog("删除订单后零件会回退到询盘阶段，可以重新筛选报价授单~",
                {
                    val postBean = EfeibiaoPostEntityBean<Any>()
                    val orderID = intent.getStringExtra("orderId")!!
                    // Deleting needs only the order ID, and this same entity object is posted on
                    // RxBus after a successful delete.
                    val entity = ImeTradeOrderReqBean(orderID)
                    postBean.entity = entity

                    BaseRequest.builder(this)
                        .postData(postBean)
                        .postUrl("api/tradeOrder/purchase/purchaseDeleteOrder")
                        .resultType(object : TypeReference<ReturnEntityBean<ReturnMsgBean>>() {})
                        .onSuccess { _, _ ->
                            showToast("删除成功")
                            finish()
                            RxBus.getInstance().post(entity)
                        }.send()
                },{

                },"确定","取消","提示")
        }
    }

    override fun loadData() {
        super.loadData()

        showLoading()
        val postBean = EfeibiaoPostEntityBean<Any>()
        val posEntity = TradeOrder()
        val orderID = intent.getStringExtra("orderId")
        posEntity.orderId = orderID
        postBean.entity = posEntity

        BaseRequest.builder(this)
            .postData(postBean)
            .postUrl(if (isSupplier) "api/tradeOrder/supplier/supplierOrderDetail" else "api/tradeOrder/purchase/purchaseOrderDetail") //订单详情
            .resultType(object : TypeReference<ReturnEntityBean<TradeOrderBean?>?>() {})
            .onSuccess { _, returnBean ->
                dismissLoading()
                // The result type is declared nullable, but this cast and the entity accesses
                // below do no null check.
                val returnEntityBean = returnBean as ReturnEntityBean<TradeOrderBean>
                orderDetailData = returnEntityBean.entity
                // Clearing first keeps repeated loads from duplicating the header and item rows.
                items.clear() //处理之前清除
                items.add(returnEntityBean.entity)
                items.addAll(returnEntityBean.entity.tradeOrderItems)
                // The tax rate is converted to Double, and it is passed to the binder before the
                // adapter is notified so that the item rows render with it.
                viewReasonPartViewBinder.setRate(returnEntityBean.entity.supplierTaxRate.toDouble(),returnEntityBean.entity.isVisiblePrice) //采购商可见零件价格状态
                adapter.notifyDataSetChanged()
                getDrawingImageByOrderDetail(this@ViewReasonActivity, returnEntityBean.entity.tradeOrderItems) {//获取零件图片
                    // The item rows start at adapter position 1, after the header. With three
                    // items, positions 1 to 3 are refreshed once their drawing images are fetched.
                    adapter.notifyItemRangeChanged(1, returnEntityBean.entity.tradeOrderItems.size)
                }
            }
            .onResponseError {
                // The loading indicator is dismissed on error as well, so it cannot stay on screen
                // after a failed request.
                dismissLoading()
                showToast(it.errorMsg)
            }
            .send()
    }
}
