/*
 * Lets a user type or scan a code and, depending on the query type passed in the Intent, look up
 * receipt, inspection, delivery-confirmation or packing data, then open the matching follow-up
 * screen. Every entry, whether typed or scanned, is handled in returnScanData, which branches on
 * queryType and posts to a backend endpoint through the BaseRequest builder. Packed deliveries may
 * go through a chain of calls before PackageReceiptActivity opens: loadEnterpriseSetting, then
 * loadSettings, then getReceivingPlantInfo. That chain and the packing lookup pass results to
 * later screens through ReceiptCache instead of the Intent, and onDestroy clears the enterprise
 * part of that cache.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.hideKeyBoard
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.bean.CommonApiDataParams
import com.selralin.bean.CommonApiParams
import com.selralin.bean.DeliverQueryBean
import com.selralin.bean.PurchaseSetSdTimeBean
import com.selralin.ime.purchase.inspect.inspect.InspectAndDetailActivity
import com.selralin.ime.purchase.print.DeliverDetailRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderVo
import com.selralin.mgateway.vo.efeibiao.member.MemberResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderItemBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.QRCustomize
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveOrder
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.ReceiveOrderStatus
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.SupplierProductionItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Screen state is set once in initData from the launching Intent; qrCodeType starts at
 * QR_TYPE_RECEIPT and selects between the two inspection lookups in returnScanData.
 */
class PurchasersQueryActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    /**
     * Labels for the two QR modes, in the same order as QR_TYPE_RECEIPT (0) and QR_TYPE_MATERIAL
     * (1).
     */
    private val qrTypeList = listOf("发货单二维码", "物料标签码")
    private var qrCodeType = QR_TYPE_RECEIPT
    private var queryType = QUERY_TYPE_RECEIPT


    companion object {

        /**
         * Intent extra key read in initData; start() is the shown way to set it.
         */
        const val QUERY_TYPE = "queryType"
        const val QUERY_TYPE_RECEIPT = 1
        const val QUERY_TYPE_INSPECT = 2
        const val QUERY_TYPE_SEND = 3
        const val QUERY_TYPE_PACKING_INFO = 4
        const val QR_TYPE_RECEIPT = 0
        const val QR_TYPE_MATERIAL = 1

        /**
         * Launches this screen for one of the QUERY_TYPE_* values, for example start(ctx,
         * QUERY_TYPE_SEND) for delivery confirmation.
         */
        @JvmStatic
        fun start(context: Context, queryType: Int) {
            context.startActivity(
                Intent(context, PurchasersQueryActivity::class.java)
                    .putExtra(QUERY_TYPE, queryType)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_purchasers_query

    override fun initData() {
        super.initData()
        // A missing extra falls back to the receipt query, so this screen behaves as the receipt
        // lookup by default.
        queryType = intent.getIntExtra(QUERY_TYPE, QUERY_TYPE_RECEIPT)
        setTitle(getTitleByType())

        if (queryType == QUERY_TYPE_INSPECT) {
            findViewById<TextView>(R.id.tv_empty).text = "无相关质检信息"
            // setCompoundDrawables draws using the drawable's own bounds, so setBounds with the
            // intrinsic minimum size is needed or the icon would have zero size; the !! throws if
            // the resource cannot be loaded.
            findViewById<TextView>(R.id.tv_empty).setCompoundDrawables(null, ContextCompat.getDrawable(this, R.mipmap.inspect_empty)!!.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }, null, null)
        }

        // Fires on the keyboard search action, or on a hardware Enter key-down; returning true
        // consumes the event, while key-up and other actions return false and pass through.
        findViewById<EditText>(R.id.et_input).setOnEditorActionListener f@{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null
                && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Blank input only shows a toast and sends no request.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_input).text)) {
                    showToast("请填写正确的发货单号")
                } else {
                    returnScanData(findViewById<EditText>(R.id.et_input).text.toString())
                }
                return@f true
            }
            return@f false
        }

        // The packing query expects a box QR code, so only the hint changes; the submit path is
        // the same as for the other types.
        if (queryType == QUERY_TYPE_PACKING_INFO) {
            findViewById<EditText>(R.id.et_input).hint = "箱包二维码"
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_scan).setOnClickListener {
            openScan("扫描收货单号")
        }
    }

    /**
     * Single dispatch point for submitted codes; the keyboard is hidden first so the loading
     * dialog and result screens are not covered.
     */
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        hideKeyBoard()
        when (queryType) {
            QUERY_TYPE_INSPECT -> {
                // QR_TYPE_RECEIPT treats the input as a delivery code, and QR_TYPE_MATERIAL treats
                // it as a material label QR code handled by appGetReceiveOrderListByQrCode.
                if (qrCodeType == QR_TYPE_RECEIPT) {
                    //相关质检
                    val postBean = EfeibiaoPostEntityBean<Any>().apply {
                        entity = DeliverQueryBean().apply {
                            // setDeliverCode normalises the scanned text and may set isTpf, see
                            // that method.
                            setDeliverCode(scanData, this)
                        }
                    }
                    BaseRequest.builderWithType(this)
                        .showLoadingDialog(true)
                        .postUrl("rs/efeibiao/inspect/api/app/appReceiveOrder")
                        .resultType(object : TypeReference<ReturnListBean<ReceiveBean>>() {})
                        .postData(postBean)
                        .setRespSuccessListener { response: ReturnListBean<ReceiveBean> ->
                            findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                            // Input is cleared on every successful response, even when nothing is
                            // left to inspect.
                            findViewById<EditText>(R.id.et_input).setText("")
                            // Only the first returned order's status is checked for this toast;
                            // processing continues with the filtering below regardless.
                            if (response.list.isNotEmpty() && response.list[0].receiveOrderStatus == ReceiveOrderStatus.INSPECTED) {
                                showToast("该送货单已质检！")
                            }
                            // Each order's item list is replaced in place with only items still
                            // waiting for inspection, so the next filter can drop orders that end
                            // up empty.
                            response.list.forEach { data ->
                                data.receiveOrderItems = data.receiveOrderItems.filter { it.receiveOrderItemStatus == "WAITINSPECT" }
                            }
                            //过滤质检送货单为空的
                            val list: List<ReceiveBean>
                                = response.list.filter { it.receiveOrderItems.isNotEmpty() }

                            val emptyLay = findViewById<LinearLayout>(R.id.ll_empty)
                            // Visibility is toggled by whether any order still has items to
                            // inspect; for example, 3 orders where one has only inspected items
                            // leaves 2.
                            emptyLay.setVisibleGone(list.isEmpty())
                            // One remaining order goes straight to its inspection detail, and
                            // several open a bottom popup to choose from; an empty list opens
                            // nothing.
                            if (list.size == 1) {
                                val receiveOrderId = list[0]
                                getInspectDetail(receiveOrderId)
                            } else if (list.size > 1) {
                                // Codes are built in the same order as list, so the index the
                                // popup returns maps back to the same ReceiveBean.
                                val codeList = List(list.size) { list[it].receiveCode }
                                XPopup.Builder(mContext)
                                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                                    .asCustom(InspectListView(mContext, "待质检列表", codeList) {
                                        getInspectDetail(list[it])
                                    })
                                    .show()
                            }
                        }
                        .send()
                } else if (qrCodeType == QR_TYPE_MATERIAL) {
                    appGetReceiveOrderListByQrCode(scanData)
                }
            }

            QUERY_TYPE_RECEIPT -> {
                // Codes containing this marker are queried as a TPF delivery with isTpf set to 1
                // and the raw scan as the code; all others use the code-lookup endpoint below.
                if (isFromTPF(scanData)) {
                    val postBean = EfeibiaoPostEntityBean<Any>().apply {
                        entity = DeliverQueryBean().apply {
                            isTpf = 1
                            deliverCode = scanData
                        }
                    }
                    BaseRequest.builderWithType(this)
                        .showLoadingDialog(true)
                        .postUrl("rs/efeibiao/inspect/api/app/appDeliverOrder")
                        .resultType(object : TypeReference<ReturnEntityBean<DeliverOrderDetailBean>>() {})
                        .postData(postBean)
                        .setRespSuccessListener { response: ReturnEntityBean<DeliverOrderDetailBean> ->
                            val deliverOrderBean = response.entity
                            // Only items still waiting for receipt are kept; if none remain, no
                            // screen opens and only the empty layout and input are updated.
                            val deliverOrderItemList =
                                deliverOrderBean.items.filter { it.deliverItemStatus == "WAITRECEIVE" }
                            val emptyLay = findViewById<LinearLayout>(R.id.ll_empty)
                            emptyLay.setVisibleGone(deliverOrderItemList.isEmpty())
                            findViewById<EditText>(R.id.et_input).setText("")
                            if (deliverOrderItemList.isNotEmpty()) {
                                // The filtered items replace the original list, so ReceiptActivity
                                // only sees receivable items.
                                deliverOrderBean.items = deliverOrderItemList
                                ReceiptActivity.start(mContext, deliverOrderBean)
                            }
                        }
                        .send()
                } else {
                    val postBean = EfeibiaoPostEntityBean<Any>().apply {
                        entity = DeliverDetailRequest().apply {
                            code = scanData
                        }
                    }
                    // The entity arrives as a JSON string, which is parsed twice below: once into
                    // the typed DeliverOrder and once into a plain Map, and both are stored
                    // together.
                    BaseRequest.builderWithType(mContext)
                        .postUrl("rs/efeibiao/inspect/api/app/appGetDeliverOrderByCode")
                        .postData(postBean)
                        .resultType(object : TypeReference<ReturnEntityBean<String>>() {})
                        .setRespSuccessListener { response: ReturnEntityBean<String> ->
                            val deliverOrder = JsonUtils.getJsonToBean(
                                response.entity, DeliverOrder::class.java
                            )

                            val deliverOrderNonnull = JsonUtils.getJsonToBean(
                                response.entity, Map::class.java
                            )

                            // isManagePacking == 1 selects the box-based receipt flow; any other
                            // value builds a DeliverOrderDetailBean for the ordinary receipt
                            // screen.
                            if (deliverOrder.isManagePacking == 1) {
                                //装箱界面
                                if (ReceiptCache.isNeedQueryQrcodeConfig()) {
                                    // The order is cached before the config chain starts, because
                                    // that chain ends by opening PackageReceiptActivity without
                                    // passing any order data.
                                    ReceiptCache.setDeliverOrder(deliverOrder, deliverOrderNonnull)
                                    loadEnterpriseSetting()
                                } else {
                                    // When no config query is needed, the package screen opens at
                                    // once with the order already cached.
                                    ReceiptCache.setDeliverOrder(deliverOrder, deliverOrderNonnull)
                                    startActivity(
                                        Intent(
                                            this@PurchasersQueryActivity,
                                            PackageReceiptActivity::class.java
                                        )
                                    )
                                }

                            } else {
                                // Copies the parsed order field by field into the bean type
                                // ReceiptActivity accepts.
                                val deliverOrderBean = DeliverOrderDetailBean().apply {
                                    deliverOrderId = deliverOrder.deliverOrderId
                                    isThroughTransport = deliverOrder.isThroughTransport
                                    isOpenErp = deliverOrder.isOpenErp
                                    supplierEpName = deliverOrder.supplierEpName
                                    deliverCode = deliverOrder.deliverCode
                                    deliverNumber = deliverOrder.deliverNumber
                                    deliveryTime = deliverOrder.deliveryTime
                                    deliveryMethodsDesc = deliverOrder.deliveryMethodsDesc
                                    deliveryContact = deliverOrder.deliveryContact
                                    deliveryPhone = deliverOrder.deliveryPhone
                                    license = deliverOrder.license
                                    logisticsCompany = deliverOrder.logisticsCompany
                                    logisticsNo = deliverOrder.logisticsNo
                                    selfAddress = deliverOrder.selfAddress
                                    remark = deliverOrder.remark
                                    // Items not in status WAITRECEIVE are dropped before mapping,
                                    // so only receivable lines reach the receipt screen.
                                    items = deliverOrder.items
                                        .filter { it.deliverItemStatus == "WAITRECEIVE" }
                                        .map {
                                            return@map DeliverOrderItemBean().apply {
                                                deliverOrderItemId = it.deliverOrderItemId
                                                // Both quantities are converted with toFloat because
                                                // DeliverOrderItemBean stores them as Float.
                                                deliverNum = it.deliverNum.toFloat()
                                                receiveQuantity = it.receiveQuantity.toFloat()
                                                itemNo = it.itemNo
                                                partNumber = it.partNumber
                                                partName = it.partName
                                                brand = it.brand
                                                materialDescription = it.materialDescription
                                                ownProjectName = it.ownProjectName
                                                inquiryCode = it.inquiryCode
                                                orderCode = it.orderCode
                                                quantityUnitDesc = it.quantityUnitDesc
                                                deliveryTime = it.deliveryTime
                                                purchaseGroup = it.purchaseGroup
                                            }
                                        }
                                }
                                ReceiptActivity.start(mContext, deliverOrderBean)

                            }
                        }.send()
                }
            }
            QUERY_TYPE_SEND -> {
                // The request is built inside the callback given to the confirmation dialog, so
                // nothing is posted until that callback runs.
                showCommonDialog("是否确认送达？", {
                    val postBean = EfeibiaoPostEntityBean<Any>().apply {
                        // The scanned code is the only value sent to mark the delivery.
                        entity = PurchaseSetSdTimeBean(scanData)
                    }
                    BaseRequest.builder(this)
                        .showLoadingDialog(true)
                        .postUrl("rs/efeibiao/deliverOrder/purchaseSetSdTime")
                        .resultType(object : TypeReference<ReturnMsgBean>() {})
                        .postData(postBean)
                        .onSuccess { t, r ->
                            ToastUtils.showToast("提交成功")
                            // Input is cleared only after a successful submit, so a failed attempt
                            // keeps the code for retrying.
                            findViewById<EditText>(R.id.et_input).setText("")
                        }.send()
                })
            }
            QUERY_TYPE_PACKING_INFO -> {
                // Goes through the generic common API, where the first argument names the target
                // path and the map carries the scanned box code as "code".
                val postBean = CommonApiParams("/api/app/appGetPackingInfo", CommonApiDataParams(mapOf("code" to scanData)))
                BaseRequest.builderWithType(mContext)
                    .postUrl("rs/efeibiao/common/commonApi")
                    .postData(postBean)
                    .resultType(object : TypeReference<ReturnEntityBean<PackingInfo>>() {})
                    .setRespSuccessListener {
                        // The result is handed over through ReceiptCache instead of the Intent
                        // before PackingInfoActivity starts.
                        ReceiptCache.packingInfo = it.entity
                        startActivity(Intent(this, PackingInfoActivity::class.java))
                    }
                    .send()
            }
        }
    }

    /**
     * Any value not listed, including QUERY_TYPE_SEND, gets the delivery-confirmation title.
     */
    private fun getTitleByType(): String {
        return when (queryType) {
            QUERY_TYPE_RECEIPT -> "收货"
            QUERY_TYPE_INSPECT -> "质检"
            QUERY_TYPE_PACKING_INFO -> "箱包查询"
            else -> "送达"
        }
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    /**
     * Last step of the packing config chain; the logged-in user's ucenterId is sent so the
     * receiving plant can be looked up.
     */
    private fun getReceivingPlantInfo () {
        val memberResBean = MemberResBean().apply {
            ucId = ImePreferences.getLoginUserInfo().ucenterId
        }
        val postBean = CommonApiParams(
            "/api/app/getReceivingPlantInfo",
            CommonApiDataParams(memberResBean))

        BaseRequest.builderWithType(mContext)
            .postUrl("rs/efeibiao/common/commonApi")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnEntityBean<EnterpriseInfo>>() {})
            .setRespSuccessListener {
                // Only the plant code is kept from the response.
                ReceiptCache.receivingPlantCode = it.entity.receivingPlantCode
                startActivity(Intent(this@PurchasersQueryActivity,
                        PackageReceiptActivity::class.java))
            }
            .onResponseError {
                // The error path opens the same screen, so a failed plant lookup does not block
                // package receipt; the cached plant code is simply not updated.
                startActivity(Intent(this@PurchasersQueryActivity,
                        PackageReceiptActivity::class.java))
            }
            .send()
    }

    /**
     * 加载开关配置
     */
    private fun loadSettings() {
        // This common API call carries a null data payload; only the target path is needed.
        val postBean = CommonApiParams("/api/conf/enterprise/info", CommonApiDataParams<Any?>(null))
        BaseRequest.builderWithType(mContext)
            .postUrl("rs/efeibiao/common/commonApi")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnEntityBean<EnterpriseSetting>>() {})
            .setRespSuccessListener { response ->
                val setting = response.entity
                // Four switches from the enterprise settings are copied into ReceiptCache for
                // later receipt screens, and only then is the plant lookup started, which keeps
                // the chain order fixed.
                ReceiptCache.apply {
                    inspectTypeFromMaterialRepo = setting.inspectTypeFromMaterialRepo
                    returnGoodsInspectionType = setting.returnGoodsInspectionType
                    receivingPlantIsNotNull = setting.receivingPlantIsNotNull
                    receiveGoodsIsControlQuantity = setting.receiveGoodsIsControlQuantity
                }
                getReceivingPlantInfo()
            }
            .send()
    }


    /**
     * First step of the packing config chain: it requests the cached QR customisation identified
     * by typeName "QRCustomize" without showing a loading dialog.
     */
    private fun loadEnterpriseSetting() {
        val postBean = EfeibiaoPostEntityBean<Any>().apply {
            entity = SupplierProductionItem().apply {
                typeName = "QRCustomize"
            }
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/efeibiao/inspect/api/conf/enterprise/localCacheInfo")
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnEntityBean<QRCustomize>>() {})
            .postData(postBean)
            .setRespSuccessListener {
                // The QR setting is stored before loadSettings runs, so every later step in the
                // chain can rely on it.
                ReceiptCache.setQRCustomize(it.entity)
                loadSettings()
            }
            .send()
    }


    /**
     * Fetches the inspection order for one receive order. hasTemp == 0 selects the waitExamine
     * endpoint and prefills default values; any other value uses the examine endpoint and keeps
     * the values returned by the server.
     */
    fun getInspectDetail(vo: ReceiveBean) {
        val postBean = EfeibiaoPostEntityBean<Any>().apply {
            entity = ReceiveBean().apply {
                receiveOrderId = vo.receiveOrderId
            }
        }
        // Only receiveOrderId is sent; the other fields of the passed bean are not posted.
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl(if (vo.hasTemp == 0) {
                "rs/efeibiao/inspect/waitExamine"
            } else {
                "rs/efeibiao/inspect/api/inspect/examine"
            })
            .resultType(object : TypeReference<ReturnEntityBean<InspectOrderVo>>() {})
            .postData(postBean)
            .setRespSuccessListener { t ->
                t.entity.inspectOrderItems = t.entity.inspectOrderItems.filter { (it.canInspectNum ?: 0f) > 0f }
                // Items whose canInspectNum is null or not above zero have already been dropped
                // above, so the defaults below apply only to items that can still be inspected.
                if (vo.hasTemp == 0) {
                    //缺省赋值
                    t.entity.inspectOrderItems.forEach { vo ->
                        //缺省将ID回填
                        vo.id = vo.receiveOrderItemId
                        // Defaults assume every inspectable unit passes: an item with
                        // canInspectNum 5 gets quality 5 and defective 0. The loop variable
                        // shadows the method parameter of the same name.
                        vo.qualityQuantity = vo.canInspectNum
                        vo.defectiveQuantity = 0f
                    }
                }
                InspectAndDetailActivity.start(this, t.entity)
            }
            .onResponseError {
                // On a failed request the empty layout is shown, so the user sees the empty state
                // instead of a stale result.
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            }
            .send()
    }

    /**
     * Material label lookup: finds the receive orders linked to a scanned QR code, then loads
     * their details through appGetReceiveOrderDetail.
     */
    private fun appGetReceiveOrderListByQrCode(scanData: String) {
        val postBean = EfeibiaoPostEntityBean<Any>().apply {
            entity = DeliverDetailRequest().apply {
                qrCode = scanData
            }
        }
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/app/appGetReceiveOrderList")
            .resultType(object : TypeReference<ReturnListBean<ReceiveOrder>>() {})
            .postData(postBean)
            .setRespSuccessListener { response: ReturnListBean<ReceiveOrder> ->
                if (response.list.size == 1) {
                    // Exactly one order skips the chooser; any other count, including zero, goes
                    // to the popup branch.
                    val receiveOrderId = response.list[0].receiveOrderId
                    appGetReceiveOrderDetail(receiveOrderId)
                } else {
                    // Here the popup lists receiveOrderId values, and the chosen id is passed on
                    // directly.
                    val codeList = List(response.list.size) { response.list[it].receiveOrderId }
                    XPopup.Builder(mContext)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .asCustom(InspectListView(mContext, "收货单列表", codeList) {
                            appGetReceiveOrderDetail(codeList[it])
                        })
                        .show()
                }
            }
            .onResponseError {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            }
            .send()
    }

    /**
     * Loads the ReceiveBean records for one receive order and hands the chosen one to
     * getInspectDetail; an empty result does nothing.
     */
    fun appGetReceiveOrderDetail(receiveOrderId: String) {
        val postBean = EfeibiaoPostEntityBean<Any>().apply {
            entity = ReceiveBean().apply {
                this.receiveOrderId = receiveOrderId
            }
        }
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/app/appGetReceiveOrderDetail")
            .resultType(object : TypeReference<ReturnListBean<ReceiveBean>>() {})
            .postData(postBean)
            .setRespSuccessListener { response: ReturnListBean<ReceiveBean> ->
                when {
                    // A single record is used directly, and more than one opens a chooser whose
                    // index maps back into response.list.
                    response.list.size == 1 -> {
                        getInspectDetail(response.list[0])
                    }
                    response.list.size > 1 -> {
                        val codeList = List(response.list.size) {
                            response.list[it].receiveOrderId
                        }
                        XPopup.Builder(mContext)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .asCustom(InspectListView(mContext, "收货单列表", codeList) {
                                getInspectDetail(response.list[it])
                            })
                            .show()
                    }
                }
            }
            .onResponseError {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            }
            .send()
    }

    /**
     * Plain substring test, so the marker can appear anywhere in the scanned text.
     */
    private fun isFromTPF(scanData: String): Boolean {
        return scanData.contains("TPFPGI")
    }

    /**
     * Normalises a scanned delivery code. Text containing "." is treated as a TPF code: if it also
     * contains "/", only the last path segment is kept, so "a/b/X.1" becomes "X.1", and isTpf is
     * set to 1. Other text is stored unchanged, and null becomes "".
     */
    private fun setDeliverCode(scanData: String?, deliverQueryBean: DeliverQueryBean) {
        if (scanData?.contains(".") == true) {
            val code = if (scanData.contains("/")) {
                val scanArray = scanData.split("/")
                scanArray[scanArray.size - 1]
            } else {
                scanData
            }
            // isTpf is set only in this branch; otherwise the bean keeps its default.
            deliverQueryBean.deliverCode = code
            deliverQueryBean.isTpf = 1
        } else {
            deliverQueryBean.deliverCode = scanData ?: ""
        }
    }

    /**
     * Clears the enterprise data cached by the packing config chain when this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ReceiptCache.clearEnterpriseCache()
    }
}
