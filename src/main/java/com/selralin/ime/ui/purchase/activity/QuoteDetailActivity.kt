/*
 * Shows one trade order's quotation details for either a supplier or a purchaser, chosen by the
 * "isSupplier" extra, and lets that user act on the order. The quote detail request runs first,
 * and its success starts the order detail request, so quotationOrder is already set when
 * orderDetailData arrives. That second response builds the inquiry order, the list adapter, the
 * total-price header and the bottom buttons, then fetches drawing previews into the adapter's
 * items. Each button passes its visible label to onBtnClick, which posts the matching order
 * request, finishes the screen and broadcasts the request bean on RxBus.
 */
package com.selralin.ime.ui.purchase.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDateReturnNull
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.bean.ImeTradeOrderReqBean
import com.selralin.bean.QuoteMsgBean
import com.selralin.bean.TradeOrderBean
import com.selralin.bean.TradeOrderItemBean
import com.selralin.bean.TradeOrderItemReqBean
import com.selralin.ime.nonstandard.detailsQuotation.adapter.DetailsBaseAdapter
import com.selralin.ime.nonstandard.detailsQuotation.fragment.PartTotalFragment
import com.selralin.ime.ui.checkPermission
import com.selralin.ime.ui.getDrawingImage
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem
import com.selralin.mgateway.vo.efeibiao.QuotationOrder
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder
import com.selralin.ime.selralin.view.view.AlertDialog
import kotlinx.android.synthetic.main.activity_quote_detail.*

/**
 * 报价详情
 * （报价部分）
 */
class QuoteDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Set from element 0 of the quote detail response list, so an empty list throws there; it
    // stays null until that response arrives.
    var quotationOrder: QuotationOrder? = null
    // The true default is always overwritten in initData, where a missing extra yields false, the
    // purchaser role.
    private var isSupplier = true

    // Built by createInquiryOrder from orderDetailData and handed to both the adapter and the
    // header fragment.
    private var mInquiryOrder: InquiryOrder? = null
    // Created in refreshData, which runs before the drawing preview callback that calls
    // notifyDataSetChanged on it.
    lateinit var detailsBaseAdapter: DetailsBaseAdapter
    private lateinit var headerView: View
    // Assigned in the order detail success handler before refreshData adds the buttons, so button
    // handlers that read it find it initialised.
    lateinit var orderDetailData: TradeOrderBean

    override fun getLayoutId(): Int {
        return R.layout.activity_quote_detail
    }

    override fun initData() {
        // Read before the title and the request URLs are chosen, since both depend on the role.
        isSupplier = intent.getBooleanExtra("isSupplier", false)
        super.initData()
        setTitle(if (isSupplier) "接单详情" else "查看原因")

        // Starts the request chain: quote detail, then order detail on its success.
        loadQuoteData()
    }

    // Maps trade order items by position, keeping only each quantity, so inquiry item i matches
    // trade item i; items with num 2, 5 and 1 give three inquiry items with num1 2, 5 and 1.
    private fun createInquiryOrder() {
        mInquiryOrder = InquiryOrder().apply {
            inquiryType = orderDetailData.inquiryType//询价类型
            inquiryOrderItems = orderDetailData.tradeOrderItems.indices.map {
                InquiryOrderItem().apply {
                    num1 = orderDetailData.tradeOrderItems[it].num//数量
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadQuoteData() {
        // Sends both ids from the intent to the supplier or purchaser endpoint, chosen by role.
        BaseRequest.builder(this)
                .postData(EfeibiaoPostEntityBean<QuotationOrder>().apply {
                    this.entity = QuotationOrder().apply {
                        this.inquiryOrderId = intent.getStringExtra("inquiryOrderId")//询价单号
                        this.quotationOrderId = intent.getStringExtra("quotationOrderId")//报价单号
                    }
                }).postUrl(
                        if (isSupplier) "api/quo/supplier/detail"
                        else "api/quo/purchase/detail"
                )
                .resultType(object : TypeReference<ReturnListBean<QuotationOrder>>() {})
                .onSuccess { _, t ->
                    quotationOrder = (t as ReturnListBean<QuotationOrder>).list[0]
                    // Copies the member of the nested inquiry order onto the quotation order; if
                    // the inquiry order is null, member becomes null.
                    quotationOrder?.apply { quotationOrder?.member = this.inquiryOrder?.member }
                    // Safe calls make this a no-op when member is null.
                    quotationOrder?.member?.manufacturerId = quotationOrder?.manufacturerId
                    // Chained inside this success handler so the order detail is only requested
                    // once quotationOrder exists.
                    requestOrderDetail()
                }
                .send()
    }

    /**
     * 请求订单详细信息
     */
    private fun requestOrderDetail() {
        // Sends the order id from the intent to the role-specific order detail endpoint.
        BaseRequest.builder(this)
            .postData(EfeibiaoPostEntityBean<TradeOrder>().apply {
                this.entity = TradeOrder().apply {
                    this.orderId = intent.getStringExtra("orderId")
                }
            }).postUrl(
                if (isSupplier) "api/tradeOrder/supplier/supplierOrderDetail"
                else "api/tradeOrder/purchase/purchaseOrderDetail"
            )
            .resultType(object : TypeReference<ReturnEntityBean<TradeOrderBean>>() {})
            .onSuccess { _, t ->
                dismissLoading()
                // Must be set before createInquiryOrder and refreshData, which both read it.
                orderDetailData = (t as ReturnEntityBean<TradeOrderBean>).entity
                createInquiryOrder()
                refreshData()

                //获取零件图纸预览
                getDrawingImage(this,
                        MutableList(orderDetailData.tradeOrderItems.size) { orderDetailData.tradeOrderItems[it].tradeOrderItemId },
                        3) {
                    // For each drawing info, finds the trade item with the same id and writes the
                    // first drawing's preview URLs and status into the quotation item at that same
                    // index; a match at trade item 2 updates quotationOrderItems[2].
                    it.forEach { info ->
                        val infoIndex = findIndex(orderDetailData.tradeOrderItems, info.id!!)
                        // Skips infos whose id matches no trade item (index -1) or that carry no
                        // drawings.
                        if (infoIndex != -1 && info.drawInfo.isNotEmpty()) {
                            quotationOrder!!.quotationOrderItems[infoIndex].smallPreviewUrl = info.drawInfo!![0].smallPreviewUrl
                            quotationOrder!!.quotationOrderItems[infoIndex].bigPreviewUrl = info.drawInfo!![0].bigPreviewUrl
                            quotationOrder!!.quotationOrderItems[infoIndex].fileStatus = info.drawInfo!![0].fileStatus
                        }
                    }
                    // One refresh after all items are updated, rather than one per info.
                    detailsBaseAdapter.notifyDataSetChanged()
                }

            }.send()
    }

    // Linear search returning the first index whose tradeOrderItemId equals s, or -1 when none
    // matches or the list is empty.
    fun findIndex(data: List<TradeOrderItemBean>, s: String): Int {
        for ((index, item) in data.withIndex()) {
            if (item.tradeOrderItemId == s) {
                return index
            }
        }
        return -1
    }

    // Runs once per order detail success; each run inflates and adds another bottom button view to
    // bottomlayout.
    private fun refreshData() {
        detailsBaseAdapter = DetailsBaseAdapter(
                this,
                quotationOrder?.quotationOrderItems, quotationOrder, mInquiryOrder,
                null, isSupplier
        )
        listView.setAdapter(detailsBaseAdapter)
        // Adds the header holding the total-price fragment above the item rows.
        addHeaderView()

        var rootView = LayoutInflater.from(this).run {
            this.inflate(
                    R.layout.ime_details_quotation_bottomview_receive2,
                    null
            )
        }
        bottomlayout.addView(rootView)
        val positive = rootView.findViewById<View>(R.id.reviewed_positive) as Button
        val negative = rootView.findViewById<View>(R.id.reviewed_negative) as Button
        // Purchasers get delete and modify labels; supplier labels come from the inflated layout.
        if (!isSupplier) {
            negative.text = "删除订单"
            positive.text = "修改订单"
            positive.setBackgroundColor(ContextCompat.getColor(this, R.color.ime_color_nonstandard_text_pressed))
        }
        // The click passes the current label, so each label must match a branch of onBtnClick
        // exactly, or the click does nothing.
        positive.setOnClickListener { onBtnClick(positive.text.toString()) }
        negative.setOnClickListener { onBtnClick(negative.text.toString()) }

    }

    /**
     *
     * 添加总价界面
     */
    fun addHeaderView() {
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent and added to the list as a header after the fragment
        // transaction is committed.
        headerView = inflater.inflate(R.layout.ime_details_header_fragment_content, null)

        val fragment = PartTotalFragment(quotationOrder, mInquiryOrder, isSupplier)
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is created just above, so isAdded is false here and it is always added.
        if (!fragment.isAdded) transaction.add(R.id.contentLayout, fragment)
        // commitAllowingStateLoss lets the commit go through even after state is saved, at the
        // cost of it not being restored.
        transaction.show(fragment).commitAllowingStateLoss()
        listView.addHeaderView(headerView)

    }

    /**
     * 按钮事件
     */
    private fun onBtnClick(btnText: String) {
        // Dispatches on the button's label; any other text falls through with no action.
        when (btnText) {
            "拒绝接单" -> {
                if (checkPermission("拒绝接单")) {
                    // The selected reason string s from the reject reason array becomes the second
                    // argument of the request bean.
                    AlertDialog.showDialog(
                            this, "确认拒绝接单?", R.array.array_reject_quotation
                    ) { _, s ->
                        val bean = ImeTradeOrderReqBean(intent.getStringExtra("orderId")!!, s)
                        BaseRequest.builder(this)
                            .postData(EfeibiaoPostEntityBean<ImeTradeOrderReqBean>().apply {
                                this.entity = bean
                            }).postUrl("api/tradeOrder/supplier/supplierRefuseOrder")
                            .resultType(object : TypeReference<ReturnEntityBean<ReturnMsgBean>>() {})
                            .showLoadingDialog(true)
                            .onSuccess { _, t ->
                                showToast("拒绝成功")
                                // Finishes the screen and then posts the same request bean on
                                // RxBus, so other subscribers can refresh.
                                finish()
                                RxBus.getInstance().post(bean)
                            }.send()
                    }
                }
            }
            "立即接单" -> {
                if (checkPermission("立即接单")) {
                    // Builds a request with a null second argument and one item per trade item,
                    // each tagged "1" with its item id.
                    AlertDialog.showDialog(this, "确认接单?") { _, _ ->
                        var bean = ImeTradeOrderReqBean(
                                intent.getStringExtra("orderId")!!, null,
                                MutableList(orderDetailData.tradeOrderItems.size) {
                                    TradeOrderItemReqBean(
                                            "1", orderDetailData.tradeOrderItems[it].tradeOrderItemId
                                    )
                                }
                        )
                        // Inside apply, this is the bean, so the builder needs the explicit
                        // activity reference.
                        bean.apply {
                            BaseRequest.builder(this@QuoteDetailActivity)
                                .postData(EfeibiaoPostEntityBean<ImeTradeOrderReqBean>().apply { this.entity = bean })
                                .postUrl("api/tradeOrder/supplier/accpetOrder")
                                .showLoadingDialog(true)
                                .resultType(object : TypeReference<ReturnEntityBean<ReturnMsgBean>>() {})
                                .onSuccess { _, _ ->
                                    showToast("接单成功")
                                    finish()
                                    RxBus.getInstance().post(bean)

                                }.send()
                        }
                    }
                }
            }
            "删除订单" -> {
                // Confirmation dialog; the second lambda is empty, so cancelling only closes it.
                showCommonDialog("删除订单后零件会回退到询盘阶段，可以重新筛选报价授单~",
                        {
                            // Only the order id is sent for deletion.
                            val bean = ImeTradeOrderReqBean(intent.getStringExtra("orderId")!!)
                            BaseRequest.builder(this)
                                .postData(EfeibiaoPostEntityBean<ImeTradeOrderReqBean>().apply { this.entity = bean })
                                .postUrl("api/tradeOrder/purchase/purchaseDeleteOrder")
                                .resultType(object : TypeReference<ReturnEntityBean<ReturnMsgBean>>() {})
                                .showLoadingDialog(true)
                                .onSuccess { _, t ->
                                    showToast("删除成功")
                                    finish()
                                    RxBus.getInstance().post(bean)
                                }.send()
                        }, {}, "确定", "取消", "提示")
            }
            "修改订单" -> {
                // Unlike the other branches, this sends at once with no confirmation dialog or
                // permission check, carrying the tax rate plus each item's price and delivery
                // time.
                BaseRequest.builder(this).postData(EfeibiaoPostEntityBean<ImeTradeOrderReqBean>().apply {
                    this.entity = ImeTradeOrderReqBean(intent.getStringExtra("orderId")!!,
                        orderDetailData.supplierTaxRate,
                        MutableList(orderDetailData.tradeOrderItems.size) {
                            TradeOrderItemReqBean("1", orderDetailData.tradeOrderItems[it].tradeOrderItemId).apply {
                                price = orderDetailData.tradeOrderItems[it].price
                                // The delivery time is formatted with the yyyy-MM-dd HH:mm:ss
                                // pattern by getFormatDateReturnNull.
                                purchaseDeliveryTime = orderDetailData.tradeOrderItems[it].purchaseDeliveryTime.getFormatDateReturnNull("yyyy-MM-dd HH:mm:ss")
                            }
                        })
                }).postUrl("api/tradeOrder/purchase/reApproval")
                    .resultType(object : TypeReference<ReturnEntityBean<ReturnMsgBean>>() {})
                    .showLoadingDialog(true)
                    .onSuccess { _, t ->
                        showToast("修改成功")
                        finish()
                        // Posts a QuoteMsgBean(true) rather than the request bean that the other
                        // three branches post.
                        RxBus.getInstance().post(QuoteMsgBean(true))
                    }.send()
            }
        }
    }
}
