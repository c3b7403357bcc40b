/*
 * Loads one production item named by a scanned string, shows its details, lets the user pick one
 * of three production states and posts that state with a quantity. The first character of the scan
 * string picks online ("1") or offline mode, and the rest is the item id sent to the lookup. The
 * lookup reply fills supplierProductionItem, which refreshUI, checkInput and commit all read;
 * online mode also starts a drawing lookup that reveals a drawing button. productionItemCommitVo
 * gathers state, quantity and order item id across clicks, and commit sends it and closes the
 * screen.
 */
package com.selralin.ime.purchase.receipt

import android.content.Intent

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.stripTrailingZeros
import com.dalsalix.scan.util.toDouble
import com.dalsalix.scan.view.webview.ScanWebActivity
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.bean.PartDrawingInfo
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.DrawingCloudUrl
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ProductionItemCommitVo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem
import kotlinx.android.synthetic.main.activity_work_manage.*

//报工管理
class WorkManageActivity: MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Assigned only in the lookup success callback; the submit button checks isInitialized before
    // reading it.
    private lateinit var supplierProductionItem: SupplierProductionItem
    // Stays true unless a scanData extra is present.
    private var isOnline = true//扫码是否是线上的
    private val productionItemCommitVo = ProductionItemCommitVo() //提交数据
    private var scanData = "" //保存扫码数据
    // Assigned only when the drawing reply has a big preview address, in the same step that makes the drawing
    // button visible.
    private lateinit var drawingUrl: String //图纸URL
    override fun initData() {
        super.initData()
        title = "报工管理"
        if (intent.hasExtra("scanData")) {
            scanData = intent.getStringExtra("scanData")!!
            // For example "1ABC" means online mode with item id "ABC"; any other first character
            // means offline.
            isOnline = scanData.startsWith("1")
            // Offline mode uses both entry fields (et2 holds the state 3 quantity), online mode
            // only et1.
            if (!isOnline) {
                et1.setVisibleGone(true)
                et2.setVisibleGone(true)
            } else {
                et1.setVisibleGone(true)
            }
            inquiry(scanData.substring(1, scanData.length))
        }

        // Leaves without submitting anything.
        btn1.setOnClickListener { finish() }

        btn2.setOnClickListener {
            // Before the lookup replies there is no item to read and no order item id to send, so
            // the click does nothing.
            if(::supplierProductionItem.isInitialized && checkInput()) commit()
        }

        iv1.setOnClickListener {
            // States 1, 2 and 3 map to the three icons; setStatus redraws them and the field
            // enablement.
            productionItemCommitVo.productionState = 1
            setStatus()
        }
        iv2.setOnClickListener {
            productionItemCommitVo.productionState = 2
            setStatus()
        }
        iv3.setOnClickListener {
            productionItemCommitVo.productionState = 3
            setStatus()
        }

        drawing.setOnClickListener {
            val intent = Intent(this, ScanWebActivity::class.java)
            // Clickable only after getDrawingImage has assigned drawingUrl and shown this button.
            startActivity(intent.putExtra("extra_data", drawingUrl).putExtra("showTitle", true))
        }
    }

    // Exactly one icon shows as checked, matching productionState; a field is editable only in the
    // state whose quantity it supplies.
    private fun setStatus() {
        iv1.setImageResource(if (productionItemCommitVo.productionState == 1) R.mipmap.check_selected else R.mipmap.unchecked)
        iv2.setImageResource(if (productionItemCommitVo.productionState == 2) R.mipmap.check_selected else R.mipmap.unchecked)
        iv3.setImageResource(if (productionItemCommitVo.productionState == 3) R.mipmap.check_selected else R.mipmap.unchecked)

        if (!isOnline) {
            et1.isEnabled = productionItemCommitVo.productionState == 2
            et2.isEnabled = productionItemCommitVo.productionState == 3
        } else {
            et1.isEnabled = productionItemCommitVo.productionState == 2
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_work_manage

    // Sets num by state: state 2 takes et1, state 3 takes the item's whole num online or et2
    // offline, state 1 takes the item's whole quantity with no check. Any other state passes with
    // num unchanged. Example: offline, state 3, et2 "0.5" gives 0.5 < 1, a toast and false.
    private fun checkInput(): Boolean {
        if (productionItemCommitVo.productionState == 2) {
            productionItemCommitVo.num = et1.toDouble()
            if(productionItemCommitVo.num < 1) {
                ToastUtils.showToast("零件总数不得小于1！")
                return false
            }
        } else if (productionItemCommitVo.productionState == 3) {
            productionItemCommitVo.num = if (isOnline) supplierProductionItem.num else et2.toDouble()
            if(productionItemCommitVo.num < 1) {
                ToastUtils.showToast("零件总数不得小于1！")
                return false
            }
        } else if (productionItemCommitVo.productionState == 1) {
            productionItemCommitVo.num = if (isOnline) supplierProductionItem.num else supplierProductionItem.itemNum
        }
        return true
    }

    // Online and offline items come from different endpoints but parse into the same
    // SupplierProductionItem type.
    private fun inquiry(itemId: String) {
        val bean = EfeibiaoPostEntityBean<SupplierProductionItem>()
        val item = SupplierProductionItem()
        item.itemId = itemId
        bean.entity = item
        BaseRequest.builderWithType(this)
                .postUrl(if (isOnline)"rs/efeibiao/inspect/api/app/getProductionItem" else "rs/efeibiao/inspect/api/app/getSupplierProductionItem")
                .resultType(object : TypeReference<ReturnEntityBean<SupplierProductionItem>>() {})
                .postData(bean)
                .setRespSuccessListener { respBean ->
                    supplierProductionItem = respBean.entity
                    // Online commits are keyed by tradeOrderItemId, which the drawing lookup also
                    // needs; offline commits use supplierOrderItemId.
                    if (isOnline) {
                        productionItemCommitVo.tradeOrderItemId = supplierProductionItem.tradeOrderItemId
                        getDrawingImage()
                    } else {
                        productionItemCommitVo.supplierOrderItemId = supplierProductionItem.supplierOrderItemId
                    }
                    refreshUI()
                }
                .onResponseError { response ->
                    val msg = when (response.returnCode) {
                        -10 -> "零件已发货，无需维护生产状态~"
                        -20 -> "零件从透明工厂生产发货，请切换到透明工厂维护~"
                        else -> response.errorMsg ?: "未知错误"
                    }
                    // Any lookup error closes the screen, since there is no item to edit; codes
                    // -10 and -20 get their own messages.
                    ToastUtils.showToast(msg)
                    finish()
                }
                .send()
    }

    private fun refreshUI() {
        // Each label pair reads different item fields depending on the mode.
        text1.text = if (isOnline) supplierProductionItem.materialNumber else supplierProductionItem.materialCode
        text2Title.text = if (isOnline) "零件名称" else "物料名称"
        text2.text = if (isOnline) supplierProductionItem.partName else supplierProductionItem.materialText
        text3.text = supplierProductionItem.materialDescription
        // Shown as order code and item number, for example "PO1/3".
        text4.text = "${if (isOnline) supplierProductionItem.insideOrderCode else supplierProductionItem.supplierOrderCode}/${supplierProductionItem.itemNo}"
        // Online shows num, offline itemNum, both without trailing zeros.
        text5.text = (if (isOnline) supplierProductionItem.num else supplierProductionItem.itemNum).stripTrailingZeros
        text6.text = supplierProductionItem.deliveryTime
        // The expedited icon appears only when urgent is 1.
        ivExpedited.setVisibleGone(supplierProductionItem.urgent == 1)
    }

    private fun commit() {
        val bean = EfeibiaoPostEntityBean<ProductionItemCommitVo>()
        // The commit is sent as a one-element entityList rather than as entity.
        bean.entityList = mutableListOf(productionItemCommitVo)
        BaseRequest.builderWithType(this)
                .postUrl(if (isOnline)"rs/efeibiao/inspect/api/supplier/workOrder/to/add" else "rs/efeibiao/inspect/api/supplier/workOrder/item/add")
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .postData(bean)
                .setRespSuccessListener {
                    ToastUtils.showToast("提交成功！")
                    // The screen finishes first; offline mode still starts the success screen from
                    // it, passing the item as JSON with the quantity, state and original scan
                    // string.
                    finish()
                    if (!isOnline) {
                        startActivity(
                                Intent(this, WorkOperateSuccessActivity::class.java)
                                        .putExtra("data", JsonUtils.getBeanToJson(supplierProductionItem))
                                        .putExtra("num", productionItemCommitVo.num)
                                        .putExtra("productionState", productionItemCommitVo.productionState)
                                        .putExtra("scanData", scanData)
                        )
                    }
                }
                .send()
    }

    // Called only in online mode, after tradeOrderItemId is known.
    private fun getDrawingImage() {
        val bean = EfeibiaoPostEntityBean<DrawingCloudUrl>()
        val drawingCloudUrl = DrawingCloudUrl().apply {
            id = mutableListOf(supplierProductionItem.tradeOrderItemId)
            type = 3
        }
        bean.entity = drawingCloudUrl
        BaseRequest.builderWithType(this)
                .postUrl("rs/drawing/drawingCloud/drawingCloudUrl_iOS")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<PartDrawingInfo>>() {})
                .setRespSuccessListener { respBean ->
                    val url = respBean.list.firstOrNull()?.drawInfo?.firstOrNull()?.bigPreviewUrl
                    // Uses the big preview of the first drawing of the first result; a null
                    // anywhere on that path leaves the button hidden.
                    if(url != null) {
                        drawingUrl = url
                        drawing.setVisibleGone(true)
                    }
                }
                .onResponseError { _ ->

                }
                .send()
    }
}
