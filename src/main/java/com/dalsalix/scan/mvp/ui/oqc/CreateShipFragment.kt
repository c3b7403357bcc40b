/*
 * Builds a shipment (outgoing order) from scanned or typed codes in one of two modes, chosen by a
 * checkbox: production control numbers or packing order numbers. Input reaches returnScanData,
 * which sends it to inquiry or inquiryByPackage depending on scanType. Each of those posts a query
 * and, on success, adds the returned row to data or packageList before calling refreshData to
 * update visibility and the active adapter. The submit button posts the whole list for the current
 * mode and clears it on success. In production mode, customerCode, customerOrder and the first
 * row's batch fields are carried into every later query, and rows from a different customer are
 * rejected locally.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.MaterialOutgoingVo
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PackingOrderDetailVo

class CreateShipFragment : BaseFragment<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Created in lazyLoadData; refreshData, refreshBottom and the switch listener all use it, so
     * they may only run after lazyLoadData.
     */
    private lateinit var adapter: ShipAdapter
    /**
     * Created the first time the switch is checked and then reused, so package rows survive
     * toggling between modes.
     */
    private lateinit var createOrderByPackingOrderAdapter: CreateOrderByPackingOrderAdapter
    /**
     * Taken from the first accepted production row; it is reset to null when the list empties or
     * after a successful commit, and it is sent with the next inquiry only when it is non-null.
     */
    private var customerCode: String? = null
    private val data: MutableList<MaterialOutgoingOrderDetailVo> = arrayListOf()
    /**
     * "-1" is the reset value; it is restored together with customerCode and sent in every
     * inquiry.
     */
    private var customerOrder = "-1"

    // 0 生产单 1.包装单
    private var scanType = 0
    /**
     * Package-mode rows, shared by reference with createOrderByPackingOrderAdapter, so each change
     * here is followed by notifyDataSetChanged in refreshData.
     */
    private val packageList = mutableListOf<PackingOrderDetailVo>()
    override fun getLayoutId(): Int {
        return R.layout.create_ship
    }

    /**
     * Wires every view once: the mode switch, the input box, the list, the scan tip, the submit
     * button and the scan launcher.
     */
    override fun lazyLoadData() {
        requireView().findViewById<CheckBox>(R.id.scanTypeSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!::createOrderByPackingOrderAdapter.isInitialized) {
                    createOrderByPackingOrderAdapter = CreateOrderByPackingOrderAdapter(requireContext(), packageList)
                }
                requireView().findViewById<RecyclerView>(R.id.rv_ship_list).adapter = createOrderByPackingOrderAdapter
                requireView().findViewById<EditText>(R.id.et_input).hint = "包装单号"
                TextViewUtil.showHightLightText(
                    requireView().findViewById(R.id.tv_scan_tip),
                    "摄像头对准包装单二维码\n点击扫描",
                    "包装单二维码",
                    ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
                )
            } else {
                requireView().findViewById<EditText>(R.id.et_input).hint = "作业工单号"
                requireView().findViewById<RecyclerView>(R.id.rv_ship_list).adapter = adapter
                TextViewUtil.showHightLightText(
                    requireView().findViewById(R.id.tv_scan_tip),
                    "摄像头对准图纸二维码/工序流转卡/\n点击扫描",
                    "图纸二维码/工序流转卡/",
                    ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
                )
            }
            setVisibleGone(requireView().findViewById(R.id.productionTitleLayout), !isChecked)
            setVisibleGone(requireView().findViewById(R.id.packageTitleLayout), isChecked)
            // scanType is what returnScanData and the submit button read to pick the query and
            // commit path.
            scanType = if (isChecked) 1 else 0
        }
        // Initial title state follows the default scanType of 0.
        setVisibleGone(requireView().findViewById(R.id.productionTitleLayout), scanType == 0)
        setVisibleGone(requireView().findViewById(R.id.packageTitleLayout), scanType == 1)
        adapter = ShipAdapter(requireContext(), data)
        // Quantity edits inside ShipAdapter update only the bottom totals, without rebuilding the
        // list.
        adapter.setOnDataChangeListener {
            refreshBottom()
        }
        requireView().findViewById<EditText>(R.id.et_input).hint = "作业工单号"
        // Fires on the IME search action or a hardware Enter key-down; returning true consumes the
        // event; empty text only shows a toast; the text is not cleared after a query.
        requireView().findViewById<EditText>(R.id.et_input).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (requireView().findViewById<EditText>(R.id.et_input).text.toString().isEmpty()) {
                    showToast("输入有误")
                } else {
                    returnScanData(requireView().findViewById<EditText>(R.id.et_input).text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }
        requireView().findViewById<RecyclerView>(R.id.rv_ship_list).run {
            layoutManager = LinearLayoutManager(lifecycleActivity)
            addItemDecoration(DividerItemDecoration(lifecycleActivity, DividerItemDecoration.VERTICAL))
            adapter = this@CreateShipFragment.adapter
        }

        TextViewUtil.showHightLightText(
            requireView().findViewById(R.id.tv_scan_tip),
            "摄像头对准图纸二维码/工序流转卡/\n点击扫描",
            "图纸二维码/工序流转卡/",
            ContextCompat.getColor(requireActivity(), R.color.ime_color_universal_007afe)
        )
        requireView().findViewById<TextView>(R.id.tv_right).text = "提交"
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // Production mode checks for rows here; package mode does not, and relies on
            // refreshData hiding tv_right while packageList is empty.
            if (scanType == 0) {
                if (data.size > 0) {
                    commit()
                }
            } else {
                commitByPackage()
            }
        }
        // The cast requires the fragment to be hosted by OQCShipActivity.
        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (requireActivity() as OQCShipActivity).openScan("扫描二维码")
        }
    }


    override fun returnScanData(returnScanData: String) {
        if (scanType == 0) {
            inquiry(returnScanData)
        } else {
            inquiryByPackage(returnScanData)
        }
    }

    /**
     * Runs only if checkInput passes. supplierCode comes from the first row, which is valid
     * because inquiry admits only rows of one customer. On success it clears data and resets the
     * customer state so the next scan starts a new order.
     */
    private fun commit() {
        if (checkInput()) {
            val bean = MesPostEntityBean<MaterialOutgoingVo>().apply {
                entity = MaterialOutgoingVo().apply {
                    siteCode = UserBeanUtil.getSideCode()
                    supplierCode = data[0].customerCode
                    val leaveList: MutableList<MaterialOutgoingOrderDetailVo> = ArrayList(data.size)
                    for (i in data.indices) {
                        // Overwrites planQuantity with actualQuantity on the lot objects held by
                        // the displayed rows themselves, not on copies.
                        data[i].materialOutgoingOrderDetailInventoryLotnumVos?.forEach {
                            it.planQuantity = it.actualQuantity
                        }
                        // Each row is sent as a new detail with only productionControlNum,
                        // planQuantity set from the edited actualQuantity, and the lots.
                        val tmp = MaterialOutgoingOrderDetailVo().apply {
                            productionControlNum = data[i].productionControlNum
                            planQuantity = data[i].actualQuantity
                            // Lots are sent only for rows with isCanEdit set; other rows send
                            // null.
                            materialOutgoingOrderDetailInventoryLotnumVos =
                                if (data[i].isCanEdit) data[i].materialOutgoingOrderDetailInventoryLotnumVos else null
                        }
                        leaveList.add(tmp)
                    }
                    materialOutgoingOrderDetailVos = leaveList
                    createUser = UserBeanUtil.getUserCode()
                }
            }
            BaseRequest.builderWithType(lifecycleActivity).postUrl("rs/mes/materialOutgoingOrder/addMaterialOutgoingOrder")
                .showLoadingDialog(true)
                .postData(bean).resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener {
                    showToast("创建发货单成功")
                    data.clear()
                    customerCode = null
                    customerOrder = "-1"
                    refreshData()
                }
                .send()
        }

    }

    /**
     * Returns false at the first row whose actualQuantity exceeds planQuantity; for example, 12
     * against 10 fails, while 10 against 10 passes. The !! operators throw if either value is
     * null.
     */
    private fun checkInput(): Boolean {
        data.forEach {
            if (it.actualQuantity!! > it.planQuantity!!) {
                showToast("发货数量有误")
                return false
            }
        }
        return true
    }


    private fun inquiry(scanData: String) {

        // With an empty list, efeibiaoSiteCode and productionBatchNum go out as "-1"; otherwise
        // they are copied from the first row.
        val bean = PostEntityBean<MaterialOutgoingOrderDetailVo>().apply {
            entity = MaterialOutgoingOrderDetailVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                productionControlNum = getProductionControlNum(scanData)
                customerOrder = this@CreateShipFragment.customerOrder
                if (data.size == 0) {
                    efeibiaoSiteCode = "-1"
                    productionBatchNum = "-1"
                } else {
                    efeibiaoSiteCode = data[0].efeibiaoSiteCode
                    productionBatchNum = data[0].productionBatchNum
                }
                this@CreateShipFragment.customerCode?.let {
                    customerCode = it
                }
            }
        }
        BaseRequest.builderWithType(lifecycleActivity)
            .postUrl("rs/mes/materialOutgoingOrder/getProductionControlOutGoingOrder")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<MaterialOutgoingOrderDetailVo>>() {})
            .setRespSuccessListener {
                // A response without a customer is dropped and the list is left unchanged.
                if (it.entity.customerCode.isNullOrEmpty()) {
                    showToast("作业单无客户信息")
                    return@setRespSuccessListener
                }
                // Only rows of the first row's customer are accepted.
                if (data.size > 0 && data[0].customerCode != it.entity.customerCode) {
                    showToast("客户信息不一致")
                    return@setRespSuccessListener
                }
                // The customer state and header text are updated before the add/remove decision,
                // so a rescan that removes a row still refreshes them.
                customerCode = it.entity.customerCode
                customerOrder = it.entity.customerOrder
                requireView().findViewById<TextView>(R.id.tv_company_name).text =
                    "${it.entity.customerText}(${it.entity.customerCode})\n客户单号：${it.entity.customerOrder}"
                // Scanning a number already in the list removes it instead of adding it. For
                // example, with [A, B], scanning B leaves [A]; scanning A then empties the list
                // and resets customerCode and customerOrder, so any customer may come next.
                if (removeWhenExist(data, it.entity)) {
                    if (data.size == 0) {
                        customerCode = null
                        customerOrder = "-1"
                    }
                } else {
                    data.add(it.entity)
                }
                // The scanned row's actual quantity starts at its plan quantity; quantities edited
                // on earlier rows are kept.
                it.entity.actualQuantity = it.entity.planQuantity
                refreshData()
            }
            .send()

    }

    // 按当前扫描类型刷新列表及界面显示
    private fun refreshData() {
        // The mode switch is shown only while the active list is empty, so the mode cannot change
        // while rows are pending.
        if (scanType == 0) {
            setVisibleGone(requireView().findViewById<CheckBox>(R.id.scanTypeSwitch), data.size == 0)
            setVisibleGone(requireView().findViewById<LinearLayout>(R.id.dataLayout), data.size > 0)
            setVisibleGone(requireView().findViewById(R.id.emptyLayout), data.size == 0)
            setVisibleGone(requireView().findViewById(R.id.tv_right), data.size > 0)
            adapter.notifyDataSetChanged()
            // Only production mode has bottom totals.
            refreshBottom()
        } else {
            setVisibleGone(
                requireView().findViewById<CheckBox>(R.id.scanTypeSwitch),
                packageList.size == 0
            )
            setVisibleGone(requireView().findViewById<LinearLayout>(R.id.dataLayout), packageList.size > 0)
            setVisibleGone(requireView().findViewById(R.id.emptyLayout), packageList.size == 0)
            setVisibleGone(requireView().findViewById(R.id.tv_right), packageList.size > 0)
            createOrderByPackingOrderAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each total sums nullable doubles, treating null as 0, then truncates with toInt; for
     * example, 2.6 + 3.7 = 6.3 shows as "6".
     */
    private fun refreshBottom() {
        requireView().findViewById<TextView>(R.id.tv_item_size).text = data.size.toString()
        requireView().findViewById<TextView>(R.id.tv_finish_total).text =
            data.sumOf { it.productionControlCompletedQuantity ?: 0.0 }.toInt().toString()
        requireView().findViewById<TextView>(R.id.tv_send_total).text =
            data.sumOf { it.productionControlOutgoingQuantity ?: 0.0 }.toInt().toString()
        requireView().findViewById<TextView>(R.id.tv_prepare_send_total).text = data.sumOf { it.actualQuantity ?: 0.0 }
            .toInt().toString()
        // Remaining quantity is counted once per materialCode, since rows sharing a material
        // repeat the same remaining amount.
        requireView().findViewById<TextView>(R.id.tv_leave_total).text =
            getSingleList().sumOf { it.materialQuantity ?: 0.0 }.toInt().toString()
    }

    // 获取所有去重的客户产品单，用来计算剩余未交量
    private fun getSingleList(): List<MaterialOutgoingOrderDetailVo> {
        // Keeps the first row for each materialCode. For example, rows M1 50, M1 50 and M2 30 give
        // a sum of 80. HashMap order is unspecified, which does not matter for the sum.
        val result: MutableList<MaterialOutgoingOrderDetailVo> = ArrayList()
        val set = HashMap<String, MaterialOutgoingOrderDetailVo>()
        data.forEach {
            if (!set.containsKey(it.materialCode)) {
                set[it.materialCode] = it
            }
        }
        set.entries.forEach {
            result.add(it.value)
        }
        return result
    }

    private fun removeWhenExist(data: MutableList<MaterialOutgoingOrderDetailVo>, targetItem: MaterialOutgoingOrderDetailVo): Boolean {
        // Only the last row with a matching productionControlNum is removed; the return value
        // tells the caller whether one was found.
        val i = data.indexOfLast {
            it.productionControlNum == targetItem.productionControlNum
        }
        if (i != -1) {
            data.removeAt(i)
        }
        return i != -1
    }

    /**
     * Queries by packing order number, and sends the first row's customer once a list exists.
     * Unlike inquiry, no local customer check is made on the response.
     */
    private fun inquiryByPackage(packingOrderNum: String) {
        val bean = MesPostEntityBean<PackingOrderDetailVo>().apply {
            entity = PackingOrderDetailVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                this.packingOrderNum = packingOrderNum
            }
        }
        if (packageList.size > 0) {
            bean.entity.customer = packageList[0].customer
        }
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/packingOrder/getPackingOrderOutGoingOrder")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<PackingOrderDetailVo>>() {})
            .setRespSuccessListener {
                // A null customerCode is shown as empty inside the parentheses.
                requireView().findViewById<TextView>(R.id.tv_company_name).text = "${it.entity.customerText}(${it.entity.customerCode ?: ""})\n客户单号：${it.entity.customerOrder}"
                addData(it.entity)
                refreshData()
            }
            .send()
    }

    /**
     * Stamps the current user on every row in place, then posts the list itself as the entity; on
     * success the list is cleared and the view returns to the empty state.
     */
    private fun commitByPackage() {
        packageList.forEach {
            it.createUser = UserBeanUtil.getUserCode()
        }
        val bean = MesPostEntityBean<MutableList<PackingOrderDetailVo>>().apply {
            entity = packageList
        }
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/packingOrder/createOutGoingOrderByPackingOrder")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast("操作成功！")
                packageList.clear()
                refreshData()
            }
            .send()
    }

    /**
     * Duplicates are detected by productionControlNum, not by packing order number. The return
     * inside the inline forEach exits addData, so a duplicate is never appended.
     */
    private fun addData(vo: PackingOrderDetailVo) {
        packageList.forEach {
            if (it.productionControlNum == vo.productionControlNum) {
                showToast("请勿重复添加！")
                return
            }
        }
        packageList.add(vo)
    }
}
