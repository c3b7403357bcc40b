/*
 * Shows one supplier delivery order, either fetched from the server by the id in the intent or
 * built locally from a JSON `DeliverCommitVo` extra so it can be previewed before submitting.
 * `initData` picks the mode, and both paths fill `supplierDeliveryOrderDetailVo` before calling
 * `refreshUI`. `refreshUI` binds the header, the item list and a collapsible key/value list. In
 * preview mode `btn2` submits the order; otherwise it opens the print screen for the same order
 * id. `setDataIfSeeMore` relies on `refreshUI` having created `deliveryItemInfoAdapter` first.
 */
package com.selralin.ime.ui.supplier.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.bean.DeliverItemBean
import com.selralin.bean.SupplierDeliveryOrderDetailVo
import com.selralin.bean.SupplierDeliveryOrderItem
import com.selralin.getDeliverMethodDesc
import com.selralin.getDeliveryCode
import com.selralin.ime.ui.supplier.adapter.DeliveryItemInfoAdapter
import com.selralin.ime.ui.supplier.adapter.SupplierDeliveryOrderItemAdapter
import com.selralin.ime.vo.DeliverCommitVo
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import kotlinx.android.synthetic.main.activity_supplier_deliver_detail.*

class SupplierDeliverDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Set either by the server response or by `initPreviewData`, so `refreshUI` and the expand
    // toggle can only run after one of those has assigned it.
    private lateinit var supplierDeliveryOrderDetailVo: SupplierDeliveryOrderDetailVo
    // Backing list shared with `deliveryItemInfoAdapter`; it is changed in place and the adapter
    // is then notified, so the list instance must not be replaced.
    private val headInfoList: MutableList<KeyValue> = ArrayList()
    private lateinit var deliveryItemInfoAdapter: DeliveryItemInfoAdapter
    // True only when the intent carries a "commitVo" extra; it decides what `btn2` does.
    private  var isCommitPreview = false
    private lateinit var commitVo: DeliverCommitVo
    override fun getLayoutId(): Int = R.layout.activity_supplier_deliver_detail

    override fun initData() {
        super.initData()
        if (intent.hasExtra("commitVo")) {
            isCommitPreview = true
            setTitle("预览")
            btn2.text = "提交"
            // `commitVo` has to be assigned here, before `initPreviewData` reads it and `commit`
            // later posts it.
            commitVo =JsonUtils.getJsonToBean(intent.getStringExtra("commitVo"), DeliverCommitVo::class.java)
            initPreviewData()
            refreshUI()
        } else {
            setTitle("发货单详情")
            requestData()
        }

    }

    override fun initListener() {
        super.initListener()
        btn2.setOnClickListener {
            if (isCommitPreview) {
                commit()
            } else {
                startActivity(Intent(this, DeliveryOrderPrintActivity::class.java).putExtra("supplierDeliveryOrderId", intent.getStringExtra("supplierDeliveryOrderId")))
            }
        }
        ll_see_more.setOnClickListener {
            // The expanded/collapsed state is read from the label text itself, so the label
            // strings here must match those set in both branches.
            if (tv_see_more.text.toString() == "展开更多") {
                tv_see_more.text = "收起"
                setDataIfSeeMore(true)
            } else {
                tv_see_more.text = "展开更多"
                setDataIfSeeMore(false)
            }
        }
    }

    private fun requestData() {
        val bean = EfeibiaoPostEntityBean<DeliverItemBean>().apply {
            entity = DeliverItemBean().apply {
                supplierDeliveryOrderId = intent.getStringExtra("supplierDeliveryOrderId")
            }
        }
        // The request is asynchronous, so in detail mode the UI stays unbound until this success
        // callback assigns the entity and calls `refreshUI`.
        BaseRequest.builderWithType(this).postUrl("rs/efeibiao/inspect/api/app/getAppSupplierDeliveryOrder").resultType(object: TypeReference<ReturnEntityBean<SupplierDeliveryOrderDetailVo>>(){})
                .postData(bean)
                .setRespSuccessListener {
                    supplierDeliveryOrderDetailVo = it.entity
                    refreshUI()

                }.send()
    }

    private fun refreshUI() {
        text1.text = "发货单号：${supplierDeliveryOrderDetailVo.supplierOrderDeliveryCode}"
        type.text = getDeliverMethodDesc(supplierDeliveryOrderDetailVo.deliveryMethods)
        (type.background as GradientDrawable).setStroke(resources.getDimension(R.dimen.ime_uni_2).toInt(), Color.parseColor("#2672F7"))
        rv_content.adapter = SupplierDeliveryOrderItemAdapter(this, supplierDeliveryOrderDetailVo.supplierDeliveryOrderItemList)
        // Adds top spacing to every row except the one at layout position 0, so spacing appears
        // only between items.
        rv_content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = resources.getDimension(R.dimen.ime_uni_12).toInt()
                }
            }
        })
        rv_content.layoutManager = LinearLayoutManager(rv_content.context)

        deliveryItemInfoAdapter = DeliveryItemInfoAdapter(this, headInfoList)
        rv_info.adapter = deliveryItemInfoAdapter
        rv_info.layoutManager = LinearLayoutManager(this)
        // The header list always starts collapsed at five rows.
        setDataIfSeeMore(false)

    }

    // Rebuilds all eight rows each time. Collapsed keeps the first five, from the customer to the
    // delivery contact. Expanded shows all eight. The notify calls touch only the tail: with eight
    // rows, expanding inserts 3 rows at position 5, and collapsing removes 3 rows at position 5.
    private fun setDataIfSeeMore(isSeeMore: Boolean) {
        val list = mutableListOf<KeyValue>()
        list.add(KeyValue("客户", supplierDeliveryOrderDetailVo.customerName))
        list.add(KeyValue("送货单号", supplierDeliveryOrderDetailVo.deliveryCode))
        list.add(KeyValue("发货日期", supplierDeliveryOrderDetailVo.supplierDeliveryTm))
        list.add(KeyValue("预计到货日期", supplierDeliveryOrderDetailVo.supplierExpectTm))
        list.add(KeyValue("送货联络", supplierDeliveryOrderDetailVo.deliveryPhone))
        list.add(KeyValue("收货地址", supplierDeliveryOrderDetailVo.address))
        list.add(KeyValue("送货备注", supplierDeliveryOrderDetailVo.deliveryRemark))
        list.add(KeyValue("收货联络", supplierDeliveryOrderDetailVo.name))
        if (isSeeMore) {
            headInfoList.clear()
            headInfoList.addAll(list)
            deliveryItemInfoAdapter.notifyItemRangeInserted(5, list.size - 5)
        } else {
            headInfoList.clear()
            headInfoList.addAll(list.subList(0, 5))
            deliveryItemInfoAdapter.notifyItemRangeRemoved(5, list.size - 5)
        }

    }


    // Posts `commitVo` as the request entity. On success the response entity, a string order id,
    // is passed to the success screen, and this activity finishes.
    private fun commit() {
        val bean = EfeibiaoPostEntityBean<DeliverCommitVo>().apply {
            entity = commitVo
        }
        BaseRequest.builderWithType(this)
                .postUrl("rs/efeibiao/inspect/api/app/addAppSupplierDeliveryOrder")
                .resultType(object : TypeReference<ReturnEntityBean<String>>() {})
                .postData(bean)

                .setRespSuccessListener {
                    startActivity(Intent(this, CreateDeliveryOrderSuccessActivity::class.java).putExtra("supplierDeliveryOrderId", it.entity))
                    ToastUtils.showToast("创建成功！")
                    finish()
                }.onResponseError {
                    // For return code 113, a new `supplierOrderDeliveryCode` is generated and
                    // `commit` calls itself, so it resubmits as long as the server keeps returning
                    // 113. Any other error only shows its message.
                    if (it.returnCode == 113) {
                        commitVo.supplierOrderDeliveryCode = getDeliveryCode()
                        commit()
                    } else {
                        showToast(it.errorMsg)
                    }
                }
                .send()


    }

    //将 DeliverCommitVo 转换为 SupplierDeliveryOrderDetailVo 用于预览
    private fun initPreviewData() {
        supplierDeliveryOrderDetailVo = SupplierDeliveryOrderDetailVo().apply {
            supplierOrderDeliveryCode = commitVo.supplierOrderDeliveryCode
            deliveryMethods = commitVo.deliveryMethods

            // The customer name comes from the first item, so `itemBeans` must not be empty or
            // this index throws.
            customerName = commitVo.itemBeans[0].customerName
            deliveryCode = commitVo.deliveryCode
            supplierDeliveryTm = commitVo.supplierDeliveryTm
            supplierExpectTm = commitVo.supplierExpectTm
            deliveryPhone = commitVo.deliveryPhone
            address = commitVo.address
            deliveryRemark = commitVo.deliveryRemark
            // `phone` is copied over, but `setDataIfSeeMore` never shows it.
            phone = commitVo.phone
            name = commitVo.name


            // Maps each commit item to one display item. Note that `customerOrderCode` lands in
            // the differently named `customerOrder` field.
            supplierDeliveryOrderItemList = commitVo.itemBeans.map { bean ->
                SupplierDeliveryOrderItem().apply {
                    supplierOrderCode = bean.supplierOrderCode
                    materialCode = bean.materialCode
                    materialText = bean.materialText
                    materialUnitText = bean.materialUnitText
                    customerOrder = bean.customerOrderCode
                    transportOrderDeliveryQuantity = bean.transportOrderDeliveryQuantity
                }
            }
        }
    }

}
