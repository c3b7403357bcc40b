/*
 * Runs the screen for receiving goods against one delivery order held in ReceiptCache. It lists
 * the order's header fields and material rows, lets the user pick the receiving area, storage
 * location, factory and date, and posts the receipt. On start it fetches only the lookup lists the
 * cache lacks. The area, location and location-rule requests are chained so that initReceiveArea
 * runs once all three are present, and it may then fetch factories and material settings before
 * initView builds the row adapter. Submitting goes through checkData, receiveOrder and submit, and
 * for a full receipt through purchaseReturnDeliverOrderItems, before onReceiveOrderSuccess leaves
 * the screen.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.PickerImageUtil
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.CommonApiDataListParams
import com.selralin.bean.CommonApiListParams
import com.selralin.bean.PickerViewBean
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.competence.EnterpriseExpand
import com.selralin.mgateway.vo.efeibiao.core.OssUploadBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.AreaResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.Calendar
import java.util.Date
import com.selralin.getAreaList
import com.dalsalix.scan.util.show
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.getFilePath

//收货-按送货单收货
class PackageReceiptActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * The order is read from ReceiptCache once, at construction. Its commitItems list is the state
     * that the pickers, adapter, summary and submit all read and change in place.
     */
    private val deliverOrder = ReceiptCache.getDeliverOrder()

    /**
     * Starts as the cached list and is replaced when getReceiptArea loads it. The picker callback
     * indexes into this list, so it must keep the same order as areaOptions, which initReceiveArea
     * builds from it.
     */
    private var areaList = ReceiptCache.areaList
    private lateinit var areaOptions: List<PickerViewBean>
    /**
     * Built lazily on first show, which reads the lateinit areaOptions, so the picker must not be
     * opened before initReceiveArea has assigned it.
     */
    private val areaPicker: OptionsPickerView<PickerViewBean> by lazy {
        OptionsPickerBuilder(this@PackageReceiptActivity) { position: Int, _: Int, _: Int, _: View? ->
            if (areaList.isNotEmpty() && ReceiptCache.canEditInspectType()) {
                // Nothing changes when the list is empty or canEditInspectType() returns false.
                // Otherwise the chosen area overwrites every row's receivingArea and isMianjian
                // flag. For example, picking position 2 copies areaList[2]'s name and flag into
                // each row and redraws each row.
                findViewById<TextView>(R.id.tv_batch_area).text = areaList[position].attributeName
                deliverOrder.commitItems.forEachIndexed { index, item ->
                    item.receivingArea = areaList[position].attributeName
                    item.isMianjian = areaList[position].isMianjian
                    packageReceiptAdapter.notifyItemChanged(index)
                }
            }
        }.build<PickerViewBean>().apply { setPicker(areaOptions) }
    }

    private var locationList = ReceiptCache.locationList
    private lateinit var locationOptions: List<PickerViewBean>
    private val locationPicker: OptionsPickerView<PickerViewBean> by lazy {
        OptionsPickerBuilder(this@PackageReceiptActivity) { position: Int, _: Int, _: Int, _: View? ->
            if (locationList.isNotEmpty()) {
                // Follows the same pattern as the area picker, but the chosen location's
                // attributeRemark, not its name, is shown and written into every row's
                // goodsAllocation.
                findViewById<TextView>(R.id.tv_batch_location).text = locationList[position].attributeRemark
                deliverOrder.commitItems.forEachIndexed { index, item ->
                    item.goodsAllocation = locationList[position].attributeRemark
                    packageReceiptAdapter.notifyItemChanged(index)
                }
            }
        }.build<PickerViewBean>().apply { setPicker(locationOptions) }
    }

    private var factoryList = ReceiptCache.receiveFactoryList
    /**
     * Null until the user picks a factory or initView finds one whose code equals
     * ReceiptCache.receivingPlantCode. checkData blocks submission while it has no code and plant
     * checking is on.
     */
    private var curSelectedFactory: AreaResBean? = null
    private lateinit var factoryOptions: List<PickerViewBean>
    private val factoryPicker: OptionsPickerView<PickerViewBean> by lazy {
        OptionsPickerBuilder(this@PackageReceiptActivity) { position: Int, _: Int, _: Int, _: View? ->
            if (factoryList.isNotEmpty()) {
                // Only the selection is stored here. Rows keep their own plant code until
                // checkData's confirmation copies this factory into them.
                curSelectedFactory = factoryList[position]
                findViewById<TextView>(R.id.tv_receive_factory).text = factoryList[position].attributeName
            }
        }.build<PickerViewBean>().apply { setPicker(factoryOptions) }
    }

    /**
     * Shows only the year, month and day columns. The picked date replaces the text that submit
     * later sends as receiveTime.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(this@PackageReceiptActivity) { date, _ ->
            findViewById<TextView>(R.id.tv_receive_date).text = date.getFormatDate()
        }.setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setRangDate(Calendar.getInstance(), null)
            .build()
    }

    /**
     * baseInfoList holds every header row, while showInfoList is what the adapter shows: either
     * the first two entries or all of them.
     */
    private val baseInfoList = mutableListOf<KeyValue>()
    private val showInfoList = mutableListOf<KeyValue>()
    private lateinit var baseInfoAdapter: BaseInfoAdapter

    private lateinit var packageReceiptAdapter: MaterialPackingAdapter
    /**
     * Kept from submit's response so that onReceiveOrderSuccess can hand it on after the optional
     * end-receive request finishes.
     */
    private var receiveOrderSuccessResp: ReceiveOrderSuccessResp? = null

    override fun initData() {
        super.initData()

        findViewById<TextView>(R.id.tv_receive_date).text = Date().getFormatDate()
        setTitle("收货")

        getOrderInfo()
        // getOrderInfo always adds at least six entries, so the first two (supplier and 发货单号)
        // exist for this subList.
        showInfoList.addAll(baseInfoList.subList(0, 2))
        baseInfoAdapter = BaseInfoAdapter(showInfoList)
        findViewById<RecyclerView>(R.id.rv_order_info).apply {
            layoutManager = LinearLayoutManager(this@PackageReceiptActivity)
            addItemDecoration(DividerItemDecoration(this@PackageReceiptActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(Color.parseColor("#dddddd")))
            })
            adapter = baseInfoAdapter
        }
        findViewById<RecyclerView>(R.id.rv_package_list).apply {
            layoutManager = LinearLayoutManager(this@PackageReceiptActivity)
            //物料行之间留出间隔
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every row but the first gets a top gap of 10 dp; at density 3.0 that is 30
                    // px.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.top = (10 * resources.displayMetrics.density).toInt()
                    }
                }
            })
        }

        // Each request is made only when its cache list is empty, and each success callback
        // continues the same chain. So initReceiveArea runs once all three lists are present,
        // whether they came from the cache or from the network.
        if (ReceiptCache.areaList.isEmpty())
            getReceiptArea()
        else if (ReceiptCache.locationList.isEmpty())
            getLocationList()
        else if (ReceiptCache.locationRuleList.isEmpty())
            getLocationRule()
        else
            initReceiveArea()

        // Runs alongside the lookup chain without a loading dialog and only updates the cached
        // next packing code.
        getMaxPackingCode(ReceiptCache.getDeliverOrder().deliverOrderId)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_receive_date).setOnClickListener { datePicker.show(this@PackageReceiptActivity) }
        findViewById<RelativeLayout>(R.id.ll_batch_area).setOnClickListener { areaPicker.show() }
        findViewById<RelativeLayout>(R.id.ll_receive_factory).setOnClickListener { factoryPicker.show() }
        findViewById<RelativeLayout>(R.id.ll_batch_location).setOnClickListener { locationPicker.show() }

        findViewById<Button>(R.id.btn_scan).setOnClickListener {
            openScan("")
        }
        findViewById<Button>(R.id.btn_part_receipt).setOnClickListener {
            checkData(false)
        }
        findViewById<Button>(R.id.btn_finish_receipt).setOnClickListener {
            checkData(true)
        }
        findViewById<TextView>(R.id.tv_see_more).setOnClickListener {
            // Each toggle rebuilds showInfoList from baseInfoList and then redraws the whole list.
            isShowMoreBaseInfo = !isShowMoreBaseInfo
            showInfoList.clear()
            if (isShowMoreBaseInfo) {
                findViewById<TextView>(R.id.tv_see_more).text = "收起"
                showInfoList.addAll(baseInfoList)
            } else {
                findViewById<TextView>(R.id.tv_see_more).text = "展开更多"
                showInfoList.addAll(baseInfoList.subList(0, 2))
            }
            baseInfoAdapter.notifyDataSetChanged()
        }
    }

    private fun getOrderInfo() {
        baseInfoList.add(KeyValue("供应商", deliverOrder.supplierEpName))
        baseInfoList.add(KeyValue("发货单号", deliverOrder.deliverCode))
        baseInfoList.add(KeyValue("送货单号", deliverOrder.deliverNumber))
        baseInfoList.add(KeyValue("发货日期", deliverOrder.deliveryTime))
        baseInfoList.add(KeyValue("送货方式", deliverOrder.deliveryMethodsDesc))
        // The match is on the exact display text, so any other delivery method adds no extra rows
        // between the five fixed rows and the remark.
        when (deliverOrder.deliveryMethodsDesc) {
            "快递物流" -> {
                baseInfoList.add(KeyValue("物流公司", deliverOrder.logisticsCompany))
                baseInfoList.add(KeyValue("运单号", deliverOrder.logisticsNo))
            }
            "自提" -> {
                baseInfoList.add(KeyValue("自提地址", deliverOrder.selfAddress))
            }
            "供应商送货" -> {
                baseInfoList.add(KeyValue("送货联络人", deliverOrder.deliveryContact))
                baseInfoList.add(KeyValue("送货联络电话", deliverOrder.deliveryPhone))
                baseInfoList.add(KeyValue("送货联络车牌号", deliverOrder.license))
            }
        }
        baseInfoList.add(KeyValue("送货备注", deliverOrder.remark))
    }

    override fun onResume() {
        super.onResume()
        // The adapter exists only after the async chain reaches initView, so a resume can come
        // first. Flagged indexes are redrawn with payload 0 and then cleared, so each is redrawn
        // once.
        if (::packageReceiptAdapter.isInitialized && ReceiptCache.refreshItemIndexList.isNotEmpty()) {
            ReceiptCache.refreshItemIndexList.forEach {
                packageReceiptAdapter.notifyItemChanged(it, 0)
            }
            ReceiptCache.refreshItemIndexList.clear()
        }

        // Recomputed on every resume so the totals reflect the rows' current receive numbers
        // whenever the screen returns.
        refreshSummaryUI()
    }

    private fun getReceiptArea() {
        val params = EfeibiaoPostEntityBean<EnterpriseExpand?>()
        val expand = EnterpriseExpand()
        // The area list is requested for the logged-in user's manufacturerId.
        expand.manufacturerId = ImePreferences.getLoginUserInfo().manufacturerId
        params.entity = expand
        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/receiveOrder/areaList")
            .postData(params)
            .resultType(object : TypeReference<ReturnListBean<AreaResBean>>() {})
            .setRespSuccessListener {
                // Both the cache and the local copy are updated, so later visits reuse the list
                // and this screen's picker reads the new one.
                ReceiptCache.areaList = it.list
                areaList = it.list
                if (ReceiptCache.locationList.isEmpty()) {
                    getLocationList()
                } else if (ReceiptCache.locationRuleList.isEmpty()) {
                    getLocationRule()
                } else {
                    initReceiveArea()
                }
            }
            .send()
    }

    //初始化各物料行的收货区域、面检状态和库位
    private fun initReceiveArea() {
        // Options are built from area names in areaList order, so picker position N maps to
        // areaList[N].
        areaOptions = getAreaList(areaList.mapIndexed { index, _ -> areaList[index].attributeName })
        val defaultAreaList = areaList.filter { it.isDefault == 1 }
        // For through-transport orders that have any mianjian area, every row takes the first such
        // area and isMianjian 1, overriding all the other rules below.
        val defaultMianJianAreaList = if (deliverOrder.isThroughTransport == 1) areaList.filter { it.isMianjian ==1 } else emptyList()
        // Per row, the first applicable rule wins: the through-transport override, then the row's
        // inventoryLocation, then the material's inspectType, then the default area, then the only
        // area. A row whose inventoryLocation is set but matches no area name keeps its current
        // values and does not fall through to the later rules.
        deliverOrder.commitItems.forEach {
            if (defaultMianJianAreaList.isNotEmpty()) {
                it.isMianjian = 1
                it.receivingArea = defaultMianJianAreaList[0].attributeName
            } else if (it.info.inventoryLocation != null) {
                val matchingAreas = areaList.filter { area -> area.attributeName ==  it.info.inventoryLocation}
                if (matchingAreas.isNotEmpty()) {
                    it.isMianjian = matchingAreas[0].isMianjian
                    it.receivingArea = matchingAreas[0].attributeName
                }
            } else if (it.info.materialRepoVo != null && it.info.materialRepoVo.inspectType != null) {
                // inspectType "E" maps to isMianjian 1 and any other value to 0. The row then
                // takes the first area with the same flag, where an area with a null flag counts
                // as 0. For example, type "F" picks the first non-mianjian area.
                it.isMianjian = if (it.info.materialRepoVo.inspectType == "E") 1 else 0
                val matchingAreas = areaList.filter { area -> (area.isMianjian ?: 0) == it.isMianjian }
                if (matchingAreas.isNotEmpty())
                    it.receivingArea = matchingAreas[0].attributeName
            } else {
                // With several default areas the first one wins. With none, an area is assigned
                // only when exactly one area exists; otherwise the row's area is left as it was.
                if (defaultAreaList.isNotEmpty()) {
                    it.isMianjian = defaultAreaList[0].isMianjian
                    it.receivingArea = defaultAreaList[0].attributeName
                } else {
                    if (areaList.size == 1) {
                        it.isMianjian = areaList[0].isMianjian
                        it.receivingArea = areaList[0].attributeName
                    }
                }
            }
        }

        // Location options use attributeRemark, matching what the location picker writes into
        // rows.
        locationOptions = getAreaList(locationList.mapIndexed { index, _ -> locationList[index].attributeRemark })
        //locationRuleList 库位规则列表
        val defaultLocation = if (locationRuleList.isNotEmpty() && locationRuleList[0].isDefault != null && locationRuleList[0].isDefault == 1) locationRuleList[0].remark else null
        deliverOrder.commitItems.forEach {
            if (it.info.goodsAllocation != null) {
                it.goodsAllocation = it.info.goodsAllocation
            } else if (defaultLocation != null)
                it.goodsAllocation = defaultLocation
            else {
                // A rule with isDefault -1 matches the row's orderType against attributeDesc, and
                // one with -2 matches its costCenter. The first matching rule's remark is used,
                // and unmatched rows get no location. For example, a row with costCenter C1 takes
                // the remark of the first -2 rule whose attributeDesc is C1.
                val filterList = locationRuleList.filter { location ->
                    when (location.isDefault) {
                        -1 -> it.info.orderType == location.attributeDesc
                        -2 -> it.info.costCenter == location.attributeDesc
                        else -> false
                    }
                }

                if (filterList.isNotEmpty()) {
                    it.goodsAllocation = filterList[0].remark
                }
            }
        }

        // When the factory list must be fetched, getReceiveFactory applies the return-order
        // override itself, or else goes straight to loadMaterialSettings.
        if (ReceiptCache.isNeedCheckReceivePlant() && ReceiptCache.receiveFactoryList.isEmpty()) {
            getReceiveFactory()
        } else {
            // If the return override does not apply, initView is called directly only when the
            // cached material-repo inspect flag is 0 or null and quantity control is off.
            // Otherwise loadMaterialSettings fetches per-material data and calls initView itself.
            if (!forceReturnInspectType()) {
                if ((ReceiptCache.inspectTypeFromMaterialRepo ?: 0) == 0 && !ReceiptCache.controlReceivingQuantity) {
                    initView()
                } else {
                    // 查询inspect_type 物料设置
                    loadMaterialSettings()
                }
            }
        }
    }

    /**
     * For "SR" orders with returnGoodsInspectionType 1, every row is forced to inspect type "F"
     * and isMianjian 0. The row gets the first non-mianjian area, the list is built, and material
     * settings are not loaded. Returns whether it applied.
     */
    private fun forceReturnInspectType(): Boolean {
        // A null returnGoodsInspectionType counts as 0, so the override needs both the SR operate
        // type and the value 1.
        if (ReceiptCache.deliverOrderMap["orderOperateType"] != "SR" || (ReceiptCache.returnGoodsInspectionType ?: 0) != 1) return false
        deliverOrder.commitItems.forEach {
            it.inspectType = "F"
            it.isMianjian = 0
            val matchingAreas = areaList.filter { area -> (area.isMianjian ?: 0) == it.isMianjian }
            if (matchingAreas.isNotEmpty())
                it.receivingArea = matchingAreas[0].attributeName
        }
        initView()
        return true
    }

    private fun initView() {
        // The adapter receives the same commitItems list that the pickers and submit work on, plus
        // both lookup lists.
        packageReceiptAdapter = MaterialPackingAdapter(
            deliverOrder.commitItems,
            areaList,
            locationList,
            fun(code: Int, item: EditDeliverOrderItem) {
                if (code == 1) {
                    SummitConfirmDialog.build(this@PackageReceiptActivity) {
                        contentSpannableString = SpannableString("非遴选供应商或合格供应商的物料，必须上传检测报告！")
                        confirmTxt = "好的"
                        confirmListener = {
                            PickerImageUtil.picker(this@PackageReceiptActivity, 1, item.files, true, { medias ->
                                medias.firstOrNull()?.let { uploadFile(it, item) }
                            }, false)
                        }
                    }
                } else if (code == 2) {
                    PickerImageUtil.picker(this@PackageReceiptActivity, 1, item.files, true, { medias ->
                        medias.firstOrNull()?.let { uploadFile(it, item) }
                    }, false)
                }
            }
        )

        findViewById<RecyclerView>(R.id.rv_package_list).apply {
            adapter = packageReceiptAdapter
        }

        // If a scan has already set a current material in ReceiptCache, the detail screen opens
        // straight away.
        if (ReceiptCache.curScanMaterialItemOrNull != null) {
            //如果有当前物料，立即进入
            startActivity(Intent(this@PackageReceiptActivity, ReceiptMaterialDetailActivity::class.java))
        }

        // The buttons, summary and list show only when rows exist; otherwise the empty view shows.
        findViewById<LinearLayout>(R.id.btn_container).setVisibleGone(deliverOrder.commitItems.isNotEmpty())
        findViewById<TextView>(R.id.tv_material_summary).setVisibleGone(deliverOrder.commitItems.isNotEmpty())
        findViewById<RecyclerView>(R.id.rv_package_list).setVisibleGone(deliverOrder.commitItems.isNotEmpty())
        findViewById<TextView>(R.id.tv_empty).setVisibleGone(deliverOrder.commitItems.isEmpty())

        // Options follow factoryList order, and the loop preselects the factory whose code equals
        // the cached receivingPlantCode.
        factoryOptions = getAreaList(factoryList.mapIndexed { index, _ -> factoryList[index].attributeName })
        factoryList.forEach {
            if (it.attributeCode == ReceiptCache.receivingPlantCode) {
                curSelectedFactory = it
                findViewById<TextView>(R.id.tv_receive_factory).text = it.attributeName
                return
            }
        }
        findViewById<RelativeLayout>(R.id.ll_receive_factory).setVisibleGone(ReceiptCache.isNeedCheckReceivePlant())
        refreshSummaryUI()
    }

    private fun refreshSummaryUI() {
        // Totals are sums over all rows, and ReceiptCache turns received versus maximum into a
        // status that picks the background and text colours. Actual rows counts those with at
        // least one packing item, which can differ from receiveOrder's count of rows with
        // receiveNumber above 0.
        val receivedQuantity = deliverOrder.commitItems.map { it.receiveNumber }.sum()
        val maxTotalQuantity = deliverOrder.commitItems.map { it.maxReceiveNumber }.sum()
        val statusValue = ReceiptCache.getReceiveNumberStatus(receivedQuantity, maxTotalQuantity)

        findViewById<RelativeLayout>(R.id.summary_container).setBackgroundColor(ReceiptCache.getReceiveNumberStatusColor(statusValue))
        findViewById<TextView>(R.id.tv_pending_summary).text = "待收：${deliverOrder.commitItems.size} 行 ${maxTotalQuantity.getStripTrailingZeros()} 件"
        findViewById<TextView>(R.id.tv_actual_summary).setTextColor(ReceiptCache.getReceiveNumberTextStatusColor(statusValue))
        findViewById<TextView>(R.id.tv_actual_summary).text = "实收：${deliverOrder.commitItems.filter { it.actualPackingOrderItems.isNotEmpty() }.size} 行 ${receivedQuantity.getStripTrailingZeros()} 件"
    }

    override fun returnScanData(scanData: String) {
        // A scan that yields no packing order is dropped without any feedback.
        val ret = ReceiptCache.queryPackingOrderByQrCode(scanData)
        ret.packingOrder?.let {
            refreshByPackingOrder(it.info)
        }
    }

    private fun uploadFile(mLocalMedia: LocalMedia, item: EditDeliverOrderItem) {
        //上传输检报告
        val params = EfeibiaoPostEntityBean<String>()
        // The entity is an empty string, and the picked file is sent under key "file" with its own
        // file name.
        params.entity = ""
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/uploadfile/uploadInspectFile")
            .postData(params)
            .uploadFiles(
                listOf(
                    MesFile().apply {
                        file = File(mLocalMedia.getFilePath())
                        relativeName = file.name
                        fileKey = "file"
                    }
                )
            )
            .resultType(object : TypeReference<ReturnEntityBean<OssUploadBean>>() {})
            .setRespSuccessListener {
                // The server path and names are stored on this row only and go out with it in
                // submit; the row is not redrawn here.
                item.apply {
                    //只更新本次输检行物料状态
                    filePath = it.entity.filePath
                    fileRealName = it.entity.realName
                    fileName = it.entity.fileName
                }
            }
            .send()
    }

    private fun refreshByPackingOrder(packingOrder: PackingOrder) {
        // The cache decides which material row the package belongs to, and the detail screen opens
        // only when that yields a current material.
        ReceiptCache.setCurScanPackage(packingOrder)
        ReceiptCache.curScanMaterialItemOrNull?.let {
            //立即进入物料详情
            startActivity(Intent(this@PackageReceiptActivity, ReceiptMaterialDetailActivity::class.java))
        }
    }

    private fun checkData(isFinishReceiveOrder: Boolean) {
        if (ReceiptCache.isNeedCheckReceivePlant()) {
            // With plant checking on, a missing factory code blocks submission. If any row's
            // receivingPlantCode differs from the chosen one, the user must confirm. Confirming
            // overwrites every row's plant code and name and then submits, while cancelling
            // submits nothing.
            if (curSelectedFactory?.attributeCode == null) {
                ToastUtils.showToast("收货工厂不能为空！")
                return
            }

            val hasOtherPlant = deliverOrder.commitItems.filterIndexed { _, item ->
                item.info.receivingPlantCode != curSelectedFactory?.attributeCode
            }.isNotEmpty()

            if (hasOtherPlant) {
                SummitConfirmDialog.build(this@PackageReceiptActivity) {
                    confirmTxt = "确定替换"
                    cancelTxt = "返回修改"
                    contentSpannableString = SpannableString("当前工厂${curSelectedFactory?.attributeName}与单据工厂不同，\n是否确定替换？")
                    confirmListener = {
                        deliverOrder.commitItems.forEachIndexed { _, item ->
                            item.apply {
                                info.receivingPlantCode = curSelectedFactory?.attributeCode
                                info.receivingPlantName = curSelectedFactory?.attributeName
                            }
                        }
                        receiveOrder(isFinishReceiveOrder)
                    }
                }
            } else {
                receiveOrder(isFinishReceiveOrder)
            }
        } else {
            receiveOrder(isFinishReceiveOrder)
        }
    }

    //校验收货数据，确认后提交
    private fun receiveOrder(isFinishReceiveOrder: Boolean) {
        // When no row has a positive receiveNumber, the call returns silently without a message.
        if (deliverOrder.commitItems.all { it.receiveNumber <= 0 }) {
            return
        }

        // The checks run per row in this order, and the return leaves receiveOrder at the first
        // failing row. So only one toast shows and no dialog opens.
        deliverOrder.commitItems.filter { it.receiveNumber > 0 }.forEach {
            if (!it.canReceive) {
                ToastUtils.showToast("物料：${it.info.materialNumber}，已设置禁止收货，无法收货，请联系管理员！")
                return
            }
            if (!it.canPassControlQuantity) {
                ToastUtils.showToast("已开启收货数量控制，物料编码：${it.info.materialNumber}已超过上限，请联系IT管理员！")
                return
            }
            if (it.isMianjian == null) {
                showToast("请选择收货区域")
                return
            }
        }

        val receivedQuantity = deliverOrder.commitItems.map { it.receiveNumber }.sum()
        val maxTotalQuantity = deliverOrder.commitItems.map { it.maxReceiveNumber }.sum()
        val statusValue = ReceiptCache.getReceiveNumberStatus(receivedQuantity, maxTotalQuantity)
        // The confirm text colours only the actual part, green for NORMAL and red otherwise. For
        // example, with a 20-character pendingStr and an 8-character actualStr, the span covers
        // characters 20 to 28.
        val statusColor = when (statusValue) {
            ReceiptCache.ReceiveNumberStatus.NORMAL -> Color.parseColor("#3b8a1b")
            else -> Color.parseColor("#cc3b3b")
        }
        val pendingStr = "待收：${deliverOrder.commitItems.size} 行 ${maxTotalQuantity.getStripTrailingZeros()} 件，实收："
        val actualStr = "${deliverOrder.commitItems.filter { it.receiveNumber > 0 }.size} 行 ${receivedQuantity.getStripTrailingZeros()} 件"
        SummitConfirmDialog.build(this@PackageReceiptActivity) {
            confirmTxt = "确定"
            cancelTxt = "返回修改"
            contentSpannableString = SpannableString(pendingStr + actualStr).apply { setSpan(ForegroundColorSpan(statusColor), pendingStr.length, pendingStr.length + actualStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            confirmListener = { submit(isFinishReceiveOrder) }
        }
    }

    //提交收货，整单收货时再结束未收满行的收货
    private fun submit(isFinishReceiveOrder: Boolean) {
        // Only rows with a positive receiveNumber are sent. The others are reached only by the
        // end-receive step of a full receipt.
        val commitList = deliverOrder.commitItems.filter { it.receiveNumber > 0 }

        //提交至后台
        val params = EfeibiaoPostEntityBean<ReceiptParams?>()
        params.entity = ReceiptParams(
            deliverOrder.deliverOrderId,
            commitList.mapIndexed { _, item ->
                ReceiveOrderItem().apply {
                    batchNumber = item.info.batchNumber
                    deliverOrderItemId = item.info.deliverOrderItemId
                    receiveNum = item.receiveNumber
                    isMianjian = item.isMianjian
                    receivingArea = item.receivingArea
                    goodsAllocation = item.goodsAllocation
                    fileName = item.fileName
                    fileRealName = item.fileRealName
                    filePath = item.filePath
                    receiveRemark = item.receiveRemark
                    // Each packing item sends its code, receive number and item id, together with
                    // the inventory number and QR content that ReceiptCache derives from the row
                    // and the item.
                    sec_packingOrderItems = item.actualPackingOrderItems.mapIndexed { _, it ->
                        CommitPackingOrderCommit(
                            it.info.packingCode,
                            it.receiveNum,
                            ReceiptCache.getReceiveInventoryNum(item, it),
                            ReceiptCache.createPackingQrcode(item, it),
                            it.info.packingOrderItemId
                        )
                    }
                }
            }
        ).apply {
            // The date comes from the text view, so whatever getFormatDate last wrote there
            // (initially today) is sent. The factory fields are null when no factory was chosen.
            receiveTime = findViewById<TextView>(R.id.tv_receive_date).text.toString()
            receivingPlantCode = curSelectedFactory?.attributeCode
            receivingPlantName = curSelectedFactory?.attributeName
            sec_receiveGoodsIsControlQuantity = ReceiptCache.receiveGoodsIsControlQuantity
        }

        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/receiveOrder/purchaseAddReceiveOrder")
            .postData(params)
            .resultType(object : TypeReference<ReturnEntityBean<ReceiveOrderSuccessResp>>() {})
            .setRespSuccessListener {
                receiveOrderSuccessResp = it.entity

                if (isFinishReceiveOrder) {
                    //此处考虑调用整单收货时，需要对收货数量进行修改，以便退货时使用
                    commitList.forEach {
                        it.info.apply {
                            // The received quantity is raised before ending receipt so the
                            // end-receive filter sees the new totals. For example, delivered 10,
                            // earlier 4 and now 3 gives 7, still below 10, so that row is ended at
                            // 7.
                            receiveQuantity += it.receiveNumber
                        }
                    }

                    // All rows are passed, not only the committed ones, so rows left unreceived in
                    // this submission are ended too.
                    purchaseReturnDeliverOrderItems(deliverOrder.commitItems, true)
                } else onReceiveOrderSuccess()
            }
            .send()
    }

    private fun onReceiveOrderSuccess() {
        ToastUtils.showToast("操作成功！")

        // Without a receiveCode the screen just closes. Otherwise the response is passed through
        // ReceiptCache to the success screen before closing.
        if (receiveOrderSuccessResp?.receiveCode == null) {
            finish()
        } else {
            ReceiptCache.receiveOrderSuccessResp = receiveOrderSuccessResp
            startActivity(Intent(this@PackageReceiptActivity, ReceiptOrderSuccessActivity::class.java))
            finish()
        }
    }

    private fun getMaxPackingCode(packingOrderId: String) {
        val params = EfeibiaoPostEntityBean<Map<String, Any>?>()
        params.entity = mapOf("deliverOrderId" to packingOrderId)

        BaseRequest.builderWithType(this)
            .showLoadingDialog(false)
            .postUrl("rs/efeibiao/inspect/api/packingOrder/getMaxPackingCode")
            .postData(params)
            .resultType(object : TypeReference<ReturnEntityBean<String>>() {})
            .setRespSuccessListener {
                // A null entity leaves the cached next packing code unchanged.
                if (it.entity != null) {
                    ReceiptCache.updateNextPackingCode(it.entity)
                }
            }
            .send()
    }

    //结束未收满的发货单行的收货
    private fun purchaseReturnDeliverOrderItems(returnDeliverOrderItems: List<EditDeliverOrderItem>, isTotalReturn: Boolean) {
        // Rows whose received quantity has reached the delivered quantity are skipped. If none
        // remain, success follows without a request.
        val deliverOrderItemList = returnDeliverOrderItems.filter { it.info.receiveQuantity!! < it.info.deliverNum!! }
        if (deliverOrderItemList.isEmpty()) {
            onReceiveOrderSuccess()
            return
        }

        val params = EfeibiaoPostEntityBean<ReturnDeliverOrderParams?>()
        // Each remaining row is sent with its id and the quantity received so far.
        params.entity = ReturnDeliverOrderParams(
            deliverOrder.deliverOrderId,
            deliverOrderItemList.mapIndexed { index, _ ->
                ReturnDeliverOrderItemParams(
                    deliverOrderItemList[index].info.deliverOrderItemId,
                    deliverOrderItemList[index].info.receiveQuantity!!
                )
            }
        )

        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/deliverOrder/purchaseEndReceive")
            .postData(params)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                // The call in submit passes true, so this path goes straight to
                // onReceiveOrderSuccess.
                if (isTotalReturn) {
                    onReceiveOrderSuccess()
                } else {
                    ToastUtils.showToast("操作成功！")

                    //退完之后直接从列表中移除
                    var needRemoveItemPos = 0
                    deliverOrder.commitItems.forEachIndexed { index, item ->
                        if (item == deliverOrderItemList[0]) {
                            needRemoveItemPos = index
                        }
                    }
                    deliverOrder.commitItems.removeAt(needRemoveItemPos)
                    packageReceiptAdapter.notifyItemRemoved(needRemoveItemPos)

                    if (deliverOrder.commitItems.isEmpty()) {
                        //所有的物料全部退货，此时直接跳到成功界面
                        onReceiveOrderSuccess()
                    }
                }
            }
            .send()
    }

    override fun getLayoutId(): Int = R.layout.activity_package_receipt

    override fun onBackPressed() {
        onFinishEvent()
    }

    override fun onTitleBarLeftClick() {
        onFinishEvent()
    }

    /**
     * Asks before leaving only while rows exist; an empty order closes at once. Both back and the
     * title-bar button come here.
     */
    private fun onFinishEvent() =
        if (deliverOrder.commitItems.isNotEmpty()) {
            SummitConfirmDialog.build(this@PackageReceiptActivity) {
                contentSpannableString = SpannableString("当前正在收货，是否退出？")
                confirmListener = { this@PackageReceiptActivity.finish() }
            }
        } else {
            finish()
        }

    private fun getLocationList() {
        val params = EfeibiaoPostEntityBean<Map<String, String>?>()
        // Locations are the CARGO_SPACE entries of the same list endpoint that serves rules and
        // factories, told apart only by type.
        params.entity = mapOf("type" to "CARGO_SPACE")
        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/enterprise_expand/list")
            .postData(params)
            .resultType(object : TypeReference<ReturnListBean<AreaResBean>>() {})
            .setRespSuccessListener {
                // Stores the list locally and in the cache, then continues the chain to the rules
                // or initReceiveArea.
                locationList = it.list
                ReceiptCache.locationList = it.list
                if (ReceiptCache.locationRuleList.isEmpty()) {
                    getLocationRule()
                } else {
                    initReceiveArea()
                }
            }
            .send()
    }

    /**
     * Like the other lists, it is initialised from the cache during construction, before initData
     * runs, even though it is declared here. getLocationRule replaces it.
     */
    private var locationRuleList = ReceiptCache.locationRuleList
    private fun getLocationRule() {
        val params = EfeibiaoPostEntityBean<Map<String, String>?>()
        params.entity = mapOf("type" to "CARGO_SPACE_RULE")
        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/enterprise_expand/list")
            .postData(params)
            .resultType(object : TypeReference<ReturnListBean<AreaResBean>>() {})
            .setRespSuccessListener {
                ReceiptCache.locationRuleList = it.list
                locationRuleList = it.list
                initReceiveArea()
            }
            .send()
    }

    private fun getReceiveFactory() {
        val params = EfeibiaoPostEntityBean<Map<String, String>?>()
        params.entity = mapOf("type" to "FACTORY")
        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/enterprise_expand/list")
            .postData(params)
            .resultType(object : TypeReference<ReturnListBean<AreaResBean>>() {})
            .setRespSuccessListener {
                ReceiptCache.receiveFactoryList = it.list
                factoryList = it.list
                // After fetching factories this always goes to loadMaterialSettings unless the
                // return override applies. It skips the direct initView shortcut that
                // initReceiveArea uses.
                if (!forceReturnInspectType()) loadMaterialSettings()
            }
            .send()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, data: DeliverOrderDetailBean) {
            val intent = Intent(context, PackageReceiptActivity::class.java)
            // The detail bean travels as a JSON string under the extra key "data".
            intent.putExtra("data", JSON.toJSONString(data))
            context.startActivity(intent)
        }
    }

    /**
     * false means the header list is collapsed to its first two entries.
     */
    private var isShowMoreBaseInfo = false

    private fun loadMaterialSettings() {
        // Material numbers come from the cached order's items, not from commitItems. The response
        // is read as a map from material number to setting.
        val params = CommonApiListParams<String>(
            "/api/ku/getInspectTypeByMaterialNumber",
            CommonApiDataListParams(
                (0 until ReceiptCache.getDeliverOrder().items.size).map { ReceiptCache.getDeliverOrder().items[it].materialNumber }
            )
        )
        // No loading dialog option is set on this request, unlike the lookup fetches.
        BaseRequest.builderWithType(mContext)
            .postUrl("rs/efeibiao/common/commonApi")
            .postData(params)
            .resultType(
                object : TypeReference<ReturnEntityBean<MutableMap<String, Any?>>>() {}
            ).setRespSuccessListener {
                deliverOrder.commitItems.forEach { item ->
                    for (entryItem in it.entity) {
                        // Keys match material numbers ignoring case, and the break stops at the
                        // first matching key for each row.
                        if (entryItem.key.contentEquals(item.info.materialNumber, true)) {
                            // A value containing "[" is parsed as a JSON string list. Index 0 is
                            // the inspect type, 2 the receive status, and 3 and 4 the maximum and
                            // received numbers as doubles (null when unparseable); index 1 is not
                            // read. Any other value is taken as the inspect type itself.
                            item.inspectType = if (entryItem.value is String && (entryItem.value as String).contains("[")) {
                                val arr = JsonUtils.getJsonToList(entryItem.value as String, String::class.java)
                                if (arr.size > 2) item.receiveStatus = arr[2]
                                if (arr.size > 3) item.maxReceiveNum = arr[3]?.toDoubleOrNull()
                                if (arr.size > 4) item.receivedNum = arr[4]?.toDoubleOrNull()
                                arr[0]
                            } else entryItem.value as String?

                            item.inspectType?.let {
                                // Type "E" sets isMianjian 1 and moves the row to the first
                                // mianjian area, if any. Other types set 0 and leave the area, and
                                // a null type leaves both unchanged.
                                item.isMianjian = if (it == "E") {
                                    val matchingAreas = areaList.filter { area -> area.isMianjian == 1 }
                                    if (matchingAreas.isNotEmpty())
                                        item.receivingArea = matchingAreas[0].attributeName
                                    1
                                } else {
                                    0
                                }
                            }
                            break
                        }
                    }
                }

                // initView runs once every row is processed, even if the response matched no
                // materials.
                initView()
            }
            .send()
    }
}
