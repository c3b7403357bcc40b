/*
 * Holds the in-memory state of one delivery-order receiving session: the current order and its
 * receivable items, the selected material item and package, a packing-code counter, the QR layout
 * and company-level lookup lists. setDeliverOrder must run first, because it resets per-order
 * state, indexes raw items, seeds the counter, keeps only WAITRECEIVE items and restores any saved
 * selection. Scanning then goes through queryPackingOrderByQrCode and setCurScanPackage, which
 * update the shared current item and package. createPackageOrder and createPackingQrcode draw on
 * the counter and on the layout stored by setQRCustomize. Printing reads the current item through
 * setPrintPackingOrder.
 */
package com.selralin.ime.purchase.receipt

import android.graphics.Color

import com.dalsalix.scan.util.Arith
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.getFieldValueByReflect
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.LogUtil
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.ime.selralin.utils.getCurUserShowName
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.AreaResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.PrintSettingInfo
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.QRCustomize

import java.util.Date

object ReceiptCache {
    /**
     * Assigned only by setDeliverOrder; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliverOrder: DeliverOrder
    lateinit var deliverOrderMap: Map<*, *>
    lateinit var packingInfo: PackingInfo
    lateinit var printSettingInfo: PrintSettingInfo
    lateinit var printValues: Map<String, String?>

    /**
     * A null flag counts as 0, so the receiving plant is required only when the flag is exactly 1.
     */
    fun isNeedCheckReceivePlant() = (receivingPlantIsNotNull ?: 0) == 1

    //当前pda公司下是否可以修改质检的检验类型
    fun canEditInspectType() = (inspectTypeFromMaterialRepo ?: 0) != 2

    //  receiveAreaChangeInspectType 只跟inspect_type_from_material_repo有关
    fun receiveAreaChangeInspectType() = (inspectTypeFromMaterialRepo ?: 0) == 0
    /**
     * Stays true until setQRCustomize runs, and becomes true again after clearEnterpriseCache
     * resets the layout to null.
     */
    fun isNeedQueryQrcodeConfig() = qrCustomize == null
    /**
     * Parses the current maximum code as a Long and stores the next one, so "000123" makes the
     * counter 124 with its leading zeros dropped.
     */
    fun updateNextPackingCode(curMaxPackingCode: String) {
        nextPackingCode = curMaxPackingCode.toLong() + 1
    }

    /**
     * Builds the field values a print template reads, taken from the given packing order and the
     * current scanned material item. packingNum is the receive number followed by the item's unit.
     * packingInventoryNum is Arith.mul of the conversion rule (1.0 when absent) and the receive
     * number.
     */
    fun setPrintPackingOrder(printPackageOrder: EditPackingOrder) {
        this.printPackageOrder = printPackageOrder
        val num1 = curScanMaterialItem?.info?.deliverNum
        val unit = curScanMaterialItem?.info?.quantityUnit
        val packingNum = "${printPackageOrder.receiveNum.getStripTrailingZeros()}${unit}"
        val batch = curScanMaterialItem?.info?.batchNumber
        // Unlike the safe calls above, this line throws when no material item is currently
        // selected.
        val conversionRules = curScanMaterialItem!!.info.conversionRules
        printValues = mapOf(
            "packingCode" to printPackageOrder.packingCode,
            "num1" to num1.getStripTrailingZeros(),
            "packingNum" to packingNum,
            "printDate" to Date().getFormatDate(),
            "printedBy" to getCurUserShowName(),
            "productionBatch" to batch,
            "packingInventoryNum" to Arith.mul(
                conversionRules ?: 1.0,
                printPackageOrder.receiveNum
            ).getStripTrailingZeros()
        )
    }

    /**
     * Print settings need a query only until the lateinit field has been assigned.
     */
    fun isNeedQueryPrintSetting() = !::printSettingInfo.isInitialized

    /**
     * attr1 is the separator placed between QR fields, and an empty one becomes ".". longAttr is a
     * comma list that fixes the field order, so "packingCode,itemNo" yields two fields.
     */
    fun setQRCustomize(qrCustomize: QRCustomize) {
        if (qrCustomize.attr1.isNullOrEmpty()) {
            qrCustomize.attr1 = "."
        }
        ReceiptCache.qrCustomize = qrCustomize
        packingQrcodeConfigFields = qrCustomize.longAttr.split(",")
    }

    /**
     * Each call takes the next number from the shared counter through createPackingCode.
     */
    fun createPackageOrder(): EditPackingOrder {
        return EditPackingOrder(PackingOrder().also {
            it.packingCode = createPackingCode()
        })
    }

    /**
     * The prefix is the first two "/" segments of the item's qrCode, so "A/B/C" becomes "A/B/".
     * Configured fields follow, each separated by attr1. Values come from dict when the key
     * exists, otherwise from the item info by reflection with "" as the default. With fields
     * packingCode and itemNo, separator "." and values P1 and 10, the result is "A/B/P1.10".
     * setQRCustomize must have run first.
     */
    fun createPackingQrcode(
        deliverOrderItem: EditDeliverOrderItem?,
        editPackingOrder: EditPackingOrder
    ): String {
        if (deliverOrderItem == null) {
            return ""
        }
        val qrCode = deliverOrderItem.info.qrCode
        val split = qrCode.split("/")
        val sb = StringBuilder(split[0])
        sb.append("/")
        sb.append(split[1])
        sb.append("/")
        // deliveryBatchNumber, batchNumber and productionBatch all map to the same batch number,
        // so a layout can use any of these names.
        val dict = mapOf(
            "packingCode" to editPackingOrder.info.packingCode,
            "packingNum" to editPackingOrder.receiveNum.getStripTrailingZeros(),
            "insideOrderCode" to deliverOrderItem.info.orderCode,
            "itemNo" to deliverOrderItem.info.itemNo,
            "materialNumber" to deliverOrderItem.info.materialNumber,
            "deliveryBatchNumber" to deliverOrderItem.info.batchNumber,
            "picVersion" to deliverOrderItem.info.picVersion,
            "batchNumber" to deliverOrderItem.info.batchNumber,
            "productionBatch" to deliverOrderItem.info.batchNumber,
            "packingInventoryNum" to getReceiveInventoryNum(
                deliverOrderItem,
                editPackingOrder
            ).getStripTrailingZeros()
        )
        // The separator goes before every field except the first, so n fields produce n−1
        // separators.
        packingQrcodeConfigFields.forEachIndexed { index, field ->
            if (index != 0) {
                sb.append(qrCustomize?.attr1)
            }
            if (dict.containsKey(field)) {
                // A key that is present but holds a null value adds nothing.
                sb.append(dict[field] ?: "")
            } else {
                sb.append(deliverOrderItem.info.getFieldValueByReflect(field, ""))
            }
        }
        LogUtil.log(sb.toString())
        return sb.toString()
    }

    /**
     * Multiplies the item's conversion rule (1.0 when null) by the packing order's receive number.
     * createPackingQrcode uses it for packingInventoryNum.
     */
    fun getReceiveInventoryNum(
        deliverOrderItem: EditDeliverOrderItem,
        editPackingOrder: EditPackingOrder
    ): Double {
        val conversionRules = deliverOrderItem.info.conversionRules
        return Arith.mul(conversionRules ?: 1.0, editPackingOrder.receiveNum)
    }

    /**
     * Set only by setQRCustomize; createPackingQrcode throws if it runs before that.
     */
    private lateinit var packingQrcodeConfigFields: List<String>

    /**
     * When the counter is 0, the code is deliverCode + "00000" + "1" parsed as a Long. For
     * deliverCode "123" that returns 123000001 and moves the counter to 123000002. Later calls
     * return the counter and then increment it.
     */
    private fun createPackingCode(): String {
        if (nextPackingCode == 0L) {
            val deliverCode = deliverOrder.deliverCode
            val sb = StringBuilder(deliverCode)
            repeat(5) {
                sb.append("0")
            }
            val initCode = sb.append(1).toString().toLong()
            nextPackingCode = initCode + 1
            return initCode.toString()
        }
        return (nextPackingCode++).toString()
    }

    /**
     * 0 means the counter has not been seeded from the current delivery code.
     */
    private var nextPackingCode = 0L
    var inspectTypeFromMaterialRepo: Int? = null
    /**
     * Indexes into commitItems whose packages were matched by a scan, with no duplicates.
     * clearCache empties it.
     */
    val refreshItemIndexList = mutableListOf<Int>()
    /**
     * Keyed by deliverOrderItemId as a string, and holds only raw items whose status is
     * WAITRECEIVE.
     */
    var deliverOrderItemMap: MutableMap<String, Map<*, *>> = mutableMapOf()

    var receivingPlantIsNotNull: Int? = null //值1表示必输
    var receivingPlantCode: String? = null
    /**
     * Read through controlReceivingQuantity, where null counts as 0.
     */
    var receiveGoodsIsControlQuantity: Int? = 0 //0是默认，1表示控制收货数量

    var areaList: List<AreaResBean> = emptyList()

    var locationList: List<AreaResBean> = emptyList()

    var locationRuleList: List<AreaResBean> = emptyList()

    var receiveFactoryList: List<AreaResBean> = emptyList()

    /**
     * Resets only per-order state, and setDeliverOrder calls it before loading a new order.
     * Company-level lists are left untouched.
     */
    private fun clearCache() {
        refreshItemIndexList.clear()
        nextPackingCode = 0L
        curScanMaterialItem = null
        curScanPackage = null
    }

    /**
     * Resets company-level lookups. Per-order state and the lateinit print settings stay as they
     * are.
     */
    fun clearEnterpriseCache() {
        areaList = listOf()
        locationList = listOf()
        locationRuleList = listOf()
        receiveFactoryList = listOf()
        qrCustomize = null
        inspectTypeFromMaterialRepo = null
        receivingPlantCode = null
    }

    var receiveOrderSuccessResp: ReceiveOrderSuccessResp? = null
    /**
     * Finds the first package, searching items in order, whose receiveQRCode equals the scanned
     * text exactly. It records the item index for refresh and fills the result. When nothing
     * matches, it shows a toast and returns a result with a null packingOrder. It needs
     * setDeliverOrder to have run first.
     */
    fun queryPackingOrderByQrCode(scanData: String): ScanPackingCodeResult {
        val startTime = System.currentTimeMillis()
        val result = ScanPackingCodeResult()
        // Removes U+FEFF byte-order marks, which some scanners prepend, so the exact comparison
        // can still match.
        val resultStr = scanData.replace("\uFEFF", "")
        run out@{
            deliverOrder.commitItems.forEachIndexed { itemIndex, item ->
                item.packingOrderItems.forEachIndexed { packIndex, packingOrder ->
                    if (packingOrder.receiveQRCode == resultStr) {
                        if (!refreshItemIndexList.contains(itemIndex)) {
                            refreshItemIndexList.add(itemIndex)
                        }
                        result.parentMaterialItem = item
                        result.packingOrder = packingOrder
                        result.packingIndex = packIndex
                        // Leaves the labelled run block and ends both loops at the first match,
                        // but not the function.
                        return@out
                    }
                }
            }
        }

        //如果包装数据为空，提示该不是同一个发货单的
        if (result.packingOrder == null) {
            ToastUtils.showToast("不是同一个发货单的箱包码")
        }
        val endTime = System.currentTimeMillis()
        LogUtil.log("耗时：${endTime - startTime}")
        return result
    }

    private var qrCustomize: QRCustomize? = null

    /**
     * Loads a new order. Its steps run in this order: reset state, store the order, index raw
     * items, seed the packing counter, build commitItems, then restore the selection.
     */
    fun setDeliverOrder(
        deliverOrder: DeliverOrder,
        deliverOrderMap: Map<*, *>
    ) {
        clearCache()
        this.deliverOrder = deliverOrder
        this.deliverOrderMap = deliverOrderMap
        try {
            deliverOrderItemMap.clear()
            // The item list is parsed again from the raw map's "items" JSON string. Any exception
            // is caught, so the map can stay empty.
            val items = JsonUtils.getJsonToList(deliverOrderMap["items"].toString(), Map::class.java) as? List<Map<*, *>>?
            items?.forEach {
                if (it["deliverItemStatus"] == "WAITRECEIVE") {
                    deliverOrderItemMap[it["deliverOrderItemId"].toString()] = it
                }
            }
        } catch (e: Exception) {
        }
        // The call here consumes the seed code, so the first createPackageOrder gets seed+1. It
        // depends on deliverOrder having been assigned above.
        createPackingCode()
        deliverOrder.commitItems = deliverOrder.items.filter {
            it.deliverItemStatus == "WAITRECEIVE"
        }.map {
            EditDeliverOrderItem(it)
        }
        // Items and packages are scanned in order, so the last item or package with selected == 1
        // wins. A selected package also sets its parent as the current material item.
        deliverOrder.commitItems.forEach {
            if ((it.info.selected ?: 0) == 1) {
                curScanMaterialItem = it
            }
            it.packingOrderItems.forEach { pack ->
                if ((pack.info.selected ?: 0) == 1) {
                    pack.isSelected = true
                    curScanMaterialItem = it
                    curScanPackage = pack.info
                }
            }
        }
        this.deliverOrder = deliverOrder
    }

    fun getDeliverOrder() = deliverOrder

    val curScanPackageOrNull get() = curScanPackage
    private var curScanPackage: PackingOrder? = null

    fun setCurScanMaterialItem(deliverOrderItem: EditDeliverOrderItem) {
        curScanMaterialItem = deliverOrderItem
    }

    // 选中与目标箱包码相同的包装，并同步当前扫描的物料
    fun setCurScanPackage(target: PackingOrder?) {
        curScanPackage = target
        if (target != null) {
            deliverOrder.commitItems.forEach { item ->
                item.packingOrderItems.forEach { pack ->
                    if (pack.info.packingCode == target.packingCode) {
                        pack.isSelected = true
                        curScanMaterialItem = item
                        curScanPackage = pack.info
                    }
                }
            }
        }
    }

    val curScanMaterialItemOrNull get() = curScanMaterialItem
    private var curScanMaterialItem: EditDeliverOrderItem? = null

    /**
     * Doubles are compared exactly, and zero is checked first. With max 10, an actual of 0 gives
     * NONE, 7 gives DOWN and 12 gives UP. An actual of 10 gives NORMAL_INSPECT when inspectType is
     * "S" or "F", and NORMAL otherwise. An actual of 0 with a max of 0 gives NONE.
     */
    fun getReceiveNumberStatus(
        actualReceiveNumber: Double,
        maxReceiveNum: Double,
        item: EditDeliverOrderItem? = null
    ) =
        when {
            actualReceiveNumber == 0.0 -> ReceiveNumberStatus.NONE
            actualReceiveNumber == maxReceiveNum -> {
                if (item?.inspectType == "S" || item?.inspectType == "F") {
                    ReceiveNumberStatus.NORMAL_INSPECT
                } else {
                    ReceiveNumberStatus.NORMAL
                }
            }
            actualReceiveNumber < maxReceiveNum -> ReceiveNumberStatus.DOWN
            else -> ReceiveNumberStatus.UP
        }

    var returnGoodsInspectionType: Int? = null

    /**
     * Background colour for each status, paired with the text colour in
     * getReceiveNumberTextStatusColor.
     */
    fun getReceiveNumberStatusColor(status: ReceiveNumberStatus) =
        when (status) {
            ReceiveNumberStatus.NONE -> Color.parseColor("#aeadad")
            ReceiveNumberStatus.DOWN -> Color.parseColor("#fff1bc")
            ReceiveNumberStatus.NORMAL -> Color.parseColor("#c4e7b6")
            ReceiveNumberStatus.UP -> Color.parseColor("#fdcccc")
            ReceiveNumberStatus.NORMAL_INSPECT -> Color.parseColor("#FFD09E")
        }

    fun getReceiveNumberTextStatusColor(status: ReceiveNumberStatus) =
        when (status) {
            ReceiveNumberStatus.NONE -> Color.parseColor("#212121")
            ReceiveNumberStatus.DOWN -> Color.parseColor("#915c00")
            ReceiveNumberStatus.NORMAL -> Color.parseColor("#3b8a1b")
            ReceiveNumberStatus.UP -> Color.parseColor("#cc3b3b")
            ReceiveNumberStatus.NORMAL_INSPECT -> Color.parseColor("#FA8200")
        }

    enum class ReceiveNumberStatus {
        NONE, DOWN, NORMAL, UP, NORMAL_INSPECT
    }

    /**
     * True only when the flag is 1, and a null flag counts as 0.
     */
    val controlReceivingQuantity get() = (receiveGoodsIsControlQuantity ?: 0) == 1

    /**
     * Assigned by setPrintPackingOrder, which also builds printValues from it.
     */
    lateinit var printPackageOrder: EditPackingOrder
}
