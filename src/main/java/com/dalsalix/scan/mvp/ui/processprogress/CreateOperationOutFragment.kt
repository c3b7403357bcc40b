/*
 * Builds one outsourcing batch for a single operation. Work-order numbers, scanned or typed, are
 * looked up on the server and collected in `data`. The user then picks a supplier and a delivery
 * date, and the whole list is posted in one request. `lazyLoadData` must run first: it wires the
 * listeners, reads `operationCode` from the host activity, creates the adapter and starts the
 * supplier load. After that, `returnScanData` feeds `requestData`, which passes each response
 * through `canAdd` into `data` and calls `refreshUI`. `commit` validates the shared state
 * (`curSupplierIndex`, `deliveryDate`, `data`), submits it, and resets it on success.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getCalendar
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import com.lxj.xpopup.XPopup

import java.util.Date

class CreateOperationOutFragment :
    BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Created in `lazyLoadData`; `refreshUI` and the remove callback use it, so neither may run
     * before then.
     */
    private lateinit var operationOutAdapter: CreateOperationOutAdapter

    /**
     * Set from the host activity in `lazyLoadData` and sent with every lookup; reading it earlier
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var operationCode: String

    /**
     * Backs the adapter directly. `canAdd` keeps `productionControlNum` unique across entries, and
     * `commit` reads each entry's `operationOutsourcingQuantity`.
     */
    private val data = mutableListOf<OutsourcingOperationDetail>()

    /**
     * Stays null until a date is picked; `commit` refuses to submit while null, and a successful
     * submit sets it back to null.
     */
    private var deliveryDate: Date? = null

    val supplierList = mutableListOf<SupplierVo>()

    /**
     * Position in `supplierList`; -1 means no supplier has been chosen.
     */
    var curSupplierIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_operation_out
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        val scanHint = resources.getString(R.string.scan_hint)
        // Inserts the phrase into the format string, then passes the same phrase again so only
        // that part is highlighted.
        val hintText = String.format(scanHint, "作业工单二维码")
        TextViewUtil.showHightLightText(
            requireView().findViewById(R.id.tv_scan_tip),
            hintText,
            "作业工单二维码",
            ContextCompat.getColor(requireContext(), R.color.ime_color_universal_007afe)
        )
        requireView().findViewById<EditText>(R.id.et_input).hint = "请输入作业工单号"
        // The search action or an Enter key-down submits the typed text and consumes the event
        // (true); any other key returns false so it is handled elsewhere.
        requireView().findViewById<EditText>(R.id.et_input).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (requireView().findViewById<EditText>(R.id.et_input).text.toString().isEmpty()) {
                    val toastMsg = getString(R.string.toast_error_order_id)
                    showToast(String.format(toastMsg, "作业工单"))
                } else {
                    returnScanData(requireView().findViewById<EditText>(R.id.et_input).text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Casts the context, so the host must be `OperationOutActivity` or this throws
        // `ClassCastException`.
        operationCode = (requireContext() as OperationOutActivity).getOperationCode()

        requireView().findViewById<TextView>(R.id.chooseSupplier).setOnClickListener {
            XPopup.Builder(requireContext())
                .atView(requireView().findViewById(R.id.chooseSupplier))
                .asCustom(
                    OptionSelectView(
                        requireContext(),
                        supplierList.toMutableList()
                    ) { i ->
                        requireView().findViewById<TextView>(R.id.chooseSupplier).text = supplierList[i].desc
                        // `commit` reads `supplierCode` and `supplierText` at this index.
                        curSupplierIndex = i
                    }
                )
                .show()
        }

        requireView().findViewById<TextView>(R.id.tvDate).setOnClickListener {
            // `datePicker` is lazy, so the first tap builds it.
            datePicker.show()
        }

        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (lifecycleActivity as OperationOutActivity).openScan("扫描二维码")
        }

        requireView().findViewById<TextView>(R.id.tv_right).text = "提交"
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            commit()
        }

        requireView().findViewById<TextView>(R.id.tv_operation_code).text =
            "物料编号：${operationCode}"

        // The request is asynchronous; until it answers, `supplierList` is empty and the popup has
        // no options.
        requestSupplier()

        // Removes a row by position. `refreshUI` runs only when the last row goes, which switches
        // the screen back to the scan prompt.
        operationOutAdapter = CreateOperationOutAdapter(data) {
            data.removeAt(it)
            operationOutAdapter.notifyItemRemoved(it)
            if (data.isEmpty()) {
                refreshUI()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(getItemDecoration(requireContext()))
            adapter = operationOutAdapter
        }
    }

    override fun returnScanData(returnScanData: String) {
        // Scanned text goes through `getProductionControlNum` before lookup; typed input reaches
        // this method through the editor listener too.
        super.returnScanData(returnScanData)

        // 业务处理
        requestData(getProductionControlNum(returnScanData))
    }

    fun requestData(productionControlNum: String) {
        // The lookup is keyed by site code, production control number and this fragment's
        // `operationCode`.
        val bean = MesPostEntityBean<HashMap<String, String>>()
        bean.entity = hashMapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "productionControlNum" to productionControlNum,
            "operationCode" to operationCode
        )

        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/operationOutsourcing/selectOperationOutsourcingOperation")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<OutsourcingOperation>>() {})
            .setRespSuccessListener {
                // A response whose number is already listed is dropped, so scanning the same code
                // twice adds one row. The name label shows only the latest added entry.
                if (canAdd(it.entity)) {
                    data.add(OutsourcingOperationDetail(it.entity))
                    requireView().findViewById<TextView>(R.id.tv_operation_text).text =
                        "物料名称：${it.entity.operationText}"
                    refreshUI()
                }
            }
            .send()
    }

    private fun canAdd(entity: OutsourcingOperation): Boolean {
        // Linear scan that stops at the first match, showing the duplicate toast before returning
        // false.
        data.forEach {
            if (it.info.productionControlNum == entity.productionControlNum) {
                ToastUtils.showToast("请勿重复添加")
                return false
            }
        }
        return true
    }

    /**
     * Only year, month and day are selectable (the first three flags are true), and the range
     * starts at today's calendar.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(requireContext()) { date, _ ->
            deliveryDate = date
            requireView().findViewById<TextView>(R.id.tvDate).text = deliveryDate.getFormatDate("yyyy-MM-dd")
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(Date().getCalendar(), null)
            .build()
    }

    private fun refreshUI() {
        // A non-empty list shows the submit button and the data layout and hides the scan prompt;
        // an empty list does the reverse.
        requireView().findViewById<TextView>(R.id.tv_right).setVisibleGone(!data.isEmpty())
        requireView().findViewById<RelativeLayout>(R.id.rl_scan_layout).setVisibleGone(data.isEmpty())
        requireView().findViewById<LinearLayout>(R.id.dataLayout).setVisibleGone(!data.isEmpty())
        operationOutAdapter.notifyDataSetChanged()
    }

    fun commit() {
        // Checks run in order: supplier, date, non-empty list, then quantities. The first failure
        // stops the submit, and an empty list returns without a toast.
        if (curSupplierIndex == -1) {
            ToastUtils.showToast("请选择供应商！")
            return
        }
        if (deliveryDate == null) {
            ToastUtils.showToast("请选择委外单交期！")
            return
        }
        if (data.isEmpty()) {
            return
        }
        data.forEach {
            // A null quantity counts as 0.0, so a null, 0.0 or -1.5 on any row blocks the whole
            // batch.
            if ((it.operationOutsourcingQuantity ?: 0.0) <= 0) {
                ToastUtils.showToast("外发数量不能为0！")
                return
            }
        }
        val bean = MesPostEntityBean<CreateOperationOutsourcingSourceBatch>()
        bean.entity = CreateOperationOutsourcingSourceBatch(
            operationOutsourcingOrderVo = OperationOutsourcingOrderVo(deliveryDate!!).apply {
                if (curSupplierIndex != -1) {
                    supplierCode = supplierList[curSupplierIndex].supplierCode
                    supplierText = supplierList[curSupplierIndex].supplierText
                }
            },
            productionOperationVos = List(data.size) {
                ProductionOperationVo(
                    productionControlNum = data[it].info.productionControlNum,
                    operationCode = data[it].info.operationCode,
                    processOperationId = data[it].info.processOperationId,
                    operationOutsourcingQuantity = data[it].operationOutsourcingQuantity ?: 0.0
                )
            }
        )
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/operationOutsourcing/createOperationOutsourcingSourceBatch")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                ToastUtils.showToast("操作成功！")
                // Clears the date, the supplier choice and the rows, so the next batch starts from
                // the scan prompt; the loaded `supplierList` is kept.
                deliveryDate = null
                requireView().findViewById<TextView>(R.id.tvDate).text = ""
                curSupplierIndex = -1
                requireView().findViewById<TextView>(R.id.chooseSupplier).text = ""
                data.clear()
                refreshUI()
            }
            .send()
    }

    private fun requestSupplier() {
        // The filter is `lockFlag` 0 plus the current site code.
        val bean = PostEntityBean<SupplierVo>()
        bean.entity = SupplierVo().apply {
            lockFlag = 0
            siteCode = UserBeanUtil.getSideCode()
        }
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/supplier/getSupplierVoList")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<SupplierVo>>() {})
            .setRespSuccessListener {

                // Each response replaces the whole list rather than appending to it.
                supplierList.clear()
                supplierList.addAll(it.list)
            }
            .send()
    }

}
