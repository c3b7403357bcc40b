/*
 * Shows one inquiry's detail screen. The inquiry id and flags from the launching intent are posted
 * to the supplier or purchase detail endpoint. The reply fills one shared list with the order and
 * its part items, and a second request then inserts the history list after them. Drawing previews
 * are fetched per item and copied into those items. The bottom bar's labels come from the
 * operation list, and a click dispatches on that label text. RxBus events trigger a reload.
 */
package com.selralin.ime.ui.purchase.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleActivity
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.GoOrderListMsg
import com.selralin.bean.History
import com.selralin.bean.InquiryHistoryRequestBean
import com.selralin.bean.InquiryOrderResBean
import com.selralin.bean.QuoteMsgBean
import com.selralin.ime.ui.cancelInquiry
import com.selralin.ime.ui.filterQuote
import com.selralin.ime.ui.getDrawingImage
import com.selralin.ime.ui.getInquiryDetailOperationList
import com.selralin.ime.ui.goQuote
import com.selralin.ime.ui.modifyQuote
import com.selralin.ime.ui.scanQuote
import com.selralin.ime.ui.purchase.viewbinder.InquiryDetailDynamicViewBinder
import com.selralin.ime.ui.purchase.viewbinder.InquiryDetailInfoViewBinder
import com.selralin.ime.ui.purchase.viewbinder.InquiryDetailPartViewBinder
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem
import com.selralin.mgateway.vo.efeibiao.QuotationOrder
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject

import me.drakeet.multitype.MultiTypeAdapter

class InquiryDetailActivity : BaseRecycleActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Layout of the list: the order at index 0, its part items at 1..n, and the history list at
     * n+1 once it arrives.
     */
    private val items: MutableList<Any> = ArrayList()
    private var isSupplier = false
    lateinit var inquiryData: InquiryOrder

    override fun initAdapter(adapter: MultiTypeAdapter) {
        mXRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, including the last, gets a bottom gap of the ime_uni_30 dimension.
                outRect.bottom = resources.getDimension(R.dimen.ime_uni_30).toInt()
            }
        })
        // Load-more is off because a single detail request returns all the part items.
        mSwipeRefreshLayout?.setEnableLoadMore(false)
        // isSupplier is passed by value here, so it must already hold the intent's flag when this
        // runs.
        adapter.register(InquiryOrder::class.java, InquiryDetailInfoViewBinder(isSupplier))
        adapter.register(InquiryOrderItem::class.java, InquiryDetailPartViewBinder())
        // Java erases the element type, so the history row is registered under the raw List class
        // with an unchecked cast.
        adapter.register(MutableList::class.java as Class<List<History>>, InquiryDetailDynamicViewBinder())
        // The adapter shares this same list, so each later change to items is shown through the
        // notify calls that follow it.
        adapter.items = items
    }


    override fun initData() {
        // Assigned before super.initData() so the flag is set before any setup the base class
        // runs.
        isSupplier = intent.getBooleanExtra("isSupplier", false)
        super.initData()

        if (isSupplier) {
            findViewById<Button>(R.id.btn_left).setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
            findViewById<Button>(R.id.btn_right).setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        }
        setTitle("询盘详情")
        requestInquiryDetail()
        // Every posted event reaches this subscriber. A cancel result re-runs the detail request
        // directly, while a quote message goes through the refresh layout instead.
        disposable = RxBus.getInstance().toObservable().subscribe { o: Any? ->
            if (o is InquiryOrderResBean) {
                showToast("取消询盘成功")
                requestInquiryDetail()
            } else if (o is QuoteMsgBean) {
                mSwipeRefreshLayout?.autoRefresh()
            }
        }
    }

    private fun requestInquiryDetail() {
        showLoading()
        val requestVoBean: EfeibiaoPostEntityBean<InquiryOrder> = EfeibiaoPostEntityBean<InquiryOrder>()

        val inquiryOrder =  InquiryOrder()
        inquiryOrder.inquiryOrderId = intent.getStringExtra("inquiryId")
        if (intent.hasExtra("inquiryType")) {
            inquiryOrder.inquiryType = intent.getStringExtra("inquiryType")
        }
        // The body carries viewNum 1, the cached manufacturerId on both the order and a nested
        // QuotationOrder, isSec_hasSendQuo set to true, and an empty project.
        inquiryOrder.viewNum = 1
        inquiryOrder.manufacturerId = ImeCache.getResult().manufacturerId
        val quotationOrder = QuotationOrder()
        quotationOrder.manufacturerId = ImeCache.getResult().manufacturerId
        inquiryOrder.quotationOrder = quotationOrder
        inquiryOrder.isSec_hasSendQuo = true
        inquiryOrder.project = PurchaseProject()
        requestVoBean.entity = inquiryOrder
        BaseRequest.builder(this)
                .postData(requestVoBean)
                .postUrl(if (isSupplier) "api/inquiry/supplier/detail" else "api/inquiry/purchase/detail")
                .resultType(object : TypeReference<ReturnEntityBean<InquiryOrder>>() {})
                .onSuccess { _, result ->
                    inquiryData  = (result as ReturnEntityBean<InquiryOrder>).entity
                    // inquiryData is set only here, and the bottom-button handlers read it.
                    initBottom(inquiryData)
                    // Clearing drops any history row from an earlier load; requestDynamic adds a
                    // fresh one below.
                    items.clear()
                    items.add(inquiryData)
                    items.addAll(inquiryData.inquiryOrderItems)
                    adapter.notifyDataSetChanged()
                    // The ids keep item order, but the drawing results are matched back by id, not
                    // by position.
                    val ids = inquiryData.inquiryOrderItems.map{ it.inquiryOrderItemId }
                    getDrawingImage(this@InquiryDetailActivity, ids.toMutableList(), 2) {
                        it.forEach {
                            val index = findIndex(inquiryData.inquiryOrderItems, it.id!!)
                            // Only the first drawInfo entry is copied; results with no drawing
                            // leave their item unchanged.
                            if (index != -1 && it.drawInfo.isNotEmpty()) {
                                inquiryData.inquiryOrderItems[index].smallPreviewUrl = it.drawInfo!![0].smallPreviewUrl
                                inquiryData.inquiryOrderItems[index].bigPreviewUrl = it.drawInfo!![0].bigPreviewUrl
                                inquiryData.inquiryOrderItems[index].fileStatus = it.drawInfo!![0].fileStatus
                            }
                        }
                        // Part items sit at adapter positions 1..n. With 3 items, this refreshes
                        // positions 1, 2 and 3 and leaves the order row and the history row alone.
                        adapter.notifyItemRangeChanged(1, inquiryData.inquiryOrderItems.size)
                    }
                    // the history list goes after the order info and all its parts
                    requestDynamic(inquiryData.inquiryOrderItems.size + 1)
                }
                .onResponseError {
                    // On error, loading is dismissed here. On success it stays up until
                    // requestDynamic's callbacks dismiss it.
                    dismissLoading()
                    showToast(it.errorMsg)
                }
                .send()
    }

    /**
     * Linear scan that returns the first index whose inquiryOrderItemId equals id, or -1. For
     * example, with ids [a, b, c] and id "b" it returns 1.
     */
    fun findIndex(data: List<InquiryOrderItem>, id: String): Int {
        data.forEachIndexed { index, item ->
            if (item.inquiryOrderItemId == id) {
                return index
            }
        }
        return -1
    }

    private fun requestDynamic(index: Int) {
        showLoading()
        val requestVoBean: EfeibiaoPostEntityBean<InquiryHistoryRequestBean> = EfeibiaoPostEntityBean<InquiryHistoryRequestBean>()
        // The !! needs the inquiryId extra, which start always puts in.
        requestVoBean.entity = InquiryHistoryRequestBean(intent.getStringExtra("inquiryId")!!)
        BaseRequest.builder(this)
                .postData(requestVoBean)
                .postUrl("api/inquiry/inquiryHistory/history")
                .resultType(object : TypeReference<ReturnListBean<History>>() {})
                .onSuccess { _, result ->
                    dismissLoading()
                    val history = (result as ReturnListBean<History>).list
                    // index comes from the caller as item count + 1. With 3 items, the history
                    // goes to position 4.
                    items.add(index,  history)
                    adapter.notifyItemInserted(index)
                }
                .onResponseError { dismissLoading() }
                .send()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloading the detail also rebuilds the history row, because the detail success path
        // calls requestDynamic again.
        requestInquiryDetail()
    }

    override fun initListener() {
        super.initListener()
        // Both buttons dispatch on their current label, so the labels set by initBottom must match
        // the strings in onBottomClick exactly.
        findViewById<Button>(R.id.btn_left).setOnClickListener { v: View -> onBottomClick((v as TextView).text.toString()) }
        findViewById<Button>(R.id.btn_right).setOnClickListener { v: View -> onBottomClick((v as TextView).text.toString()) }
    }

    /**
     * The first operation goes on the right button and the second on the left. Any further entries
     * are ignored, and an empty list hides the whole bar.
     */
    private fun initBottom(inquiryOrder: InquiryOrder) {
        val operationList = getInquiryDetailOperationList(inquiryOrder, isSupplier)
        if (operationList.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_right).text = operationList[0]
            if (operationList.size > 1) {
                findViewById<Button>(R.id.btn_left).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_left).text = operationList[1]
            } else {
                findViewById<Button>(R.id.btn_left).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        }
    }

    private fun onBottomClick(btnText: String) {
        // A label that matches no branch does nothing.
        when (btnText) {
            "取消询盘" -> cancelInquiry(this, inquiryData.inquiryOrderId)
            "修改报价" -> modifyQuote(this, inquiryData, isSupplier)
            "查看订单" -> {
                // The activity finishes first, then posts GoOrderListMsg with false and the
                // order's enterpriseOrderCode.
                finish()
                RxBus.getInstance().post(GoOrderListMsg(false, inquiryData.enterpriseOrderCode))
            }
            "查看报价" -> scanQuote(this, inquiryData, isSupplier)
            "立即报价" -> goQuote(this, inquiryData, isSupplier)
            "筛选报价" -> filterQuote(this, inquiryData)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inquiry_detail
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, inquiryId: String ,  isSupplier: Boolean, inquiryType: String? = null  ) {
            val intent = Intent(context, InquiryDetailActivity::class.java)
            intent.putExtra("inquiryId", inquiryId)
            intent.putExtra("isSupplier", isSupplier)
            if (inquiryType != null) {
                intent.putExtra("inquiryType", inquiryType)
            }
            context.startActivity(intent)
        }
    }
}
