/*
 * Collects outsourcing source rows for a work order and submits them through a supplier-choice
 * popup. A scanned or typed code goes through returnScanData to inquiry, which posts the control
 * number taken from it; checkData filters the reply before rows are appended to data and
 * refreshData redraws the list. The submit button runs checkInput, then either opens
 * ChooseSupplierView directly or first loads suppliers, whose success handler opens it. The one
 * data list is shared by the adapter and the popup, and the popup's callback empties it again.
 */
package com.dalsalix.scan.mvp.ui.subcontract

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.show
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getCalendar
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingSourceVo
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import java.util.Date

class CreateSubFragment : BaseFragment<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * The same list object is given to SubAdapter and ChooseSupplierView and is only changed in
     * place (addAll, clear), never reassigned.
     */
    private val data: MutableList<OperationOutsourcingSourceVo> = mutableListOf()
    /**
     * Set only by the date picker callback; checkInput tests isInitialized so commit never reads
     * it unset.
     */
    private lateinit var deliveryDate: Date
    /**
     * Filled once by requestSupplier and then kept, so later submits skip the network call.
     */
    private lateinit var supplierList: MutableList<SupplierVo>
    private lateinit var adapter: SubAdapter
    /**
     * Built on first tap; the boolean array turns on year, month and day only, and the range
     * starts at the current date with no upper bound, so past days cannot be picked.
     */
    private val datePicker by lazy {
        TimePickerBuilder(requireContext()) { date, _ ->
            run {
                deliveryDate = date
                requireView().findViewById<TextView>(R.id.tvDate).text =
                    deliveryDate.getFormatDate("yyyy-MM-dd")
            }
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(Date().getCalendar(), null)
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.create_sub
    }

    /**
     * The adapter is created here, and refreshData relies on it, so rows can only be redrawn after
     * this has run.
     */
    override fun lazyLoadData() {
        adapter = SubAdapter(requireActivity(), data)
        val rvShipList: RecyclerView = requireView().findViewById(R.id.rv_ship_list)
        rvShipList.layoutManager = LinearLayoutManager(getLifecycleActivity())
        rvShipList.addItemDecoration(
            DividerItemDecoration(
                getLifecycleActivity(),
                DividerItemDecoration.VERTICAL
            )
        )
        rvShipList.adapter = adapter
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // With no supplier list yet, the tap only starts requestSupplier, whose success
            // handler calls commit itself.
            if (data.size > 0 && checkInput()) {
                if (this::supplierList.isInitialized){
                    commit()
                }else{
                    requestSupplier()
                }

            }
        }
        // The scan result comes back through the host activity's returnScanData, which forwards it
        // here only while this tab is selected.
        requireView().findViewById<TextView>(R.id.tv_left).setOnClickListener {
            (activity as MesBaseActivity<*, *>).openScan("扫描作业工单单号")
        }

        val hintText = resources.getString(R.string.scan_hint)
        val scanHint = String.format(hintText, "图纸二维码，工序流转卡")
        TextViewUtil.showHightLightText(requireView().findViewById<TextView>(R.id.hintText), scanHint, "图纸二维码，工序流转卡", resources.getColor(R.color.ime_color_universal_007afe))


        // Accepts the keyboard search action or a hardware Enter key-down, and returns true to
        // consume it; any other key or action is passed on.
        requireView().findViewById<EditText>(R.id.inputCode).setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER))) {
                if(requireView().findViewById<EditText>(R.id.inputCode).text.toString().isEmpty()){
                    val hintText = resources.getString(R.string.toast_error_order_id)
                    val orderText = String.format(hintText, "作业工单")
                    showToast(orderText)
                }else{
                    returnScanData(requireView().findViewById<EditText>(R.id.inputCode).text.toString())
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        requireView().findViewById<TextView>(R.id.tvDate).setOnClickListener {
            datePicker.show(requireContext())
        }
    }

    override fun returnScanData(returnScanData: String) {
        inquiry(returnScanData)
    }

    /**
     * Callers guarantee deliveryDate and supplierList are set. After a submit the callback empties
     * data, which hides the list and the submit button.
     */
    private fun commit(){
        XPopup.Builder(getLifecycleActivity())
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .hasStatusBarShadow(true)
            .asCustom(
                ChooseSupplierView(
                    requireActivity(),
                    data,
                    supplierList,
                    deliveryDate
                ) {
                    data.clear()
                    refreshData()
                }
            ).show()
    }

    /**
     * Stops at the first failure: date first, then each row in order. For example, sendQuantity 0
     * fails as zero, 12 against surplusQuantity 10 fails as too large, and 10 against 10 passes.
     */
    private fun checkInput(): Boolean {

        if (!this::deliveryDate.isInitialized) {
            showToast("请选择委外单交期！")
            return false
        }
        data.forEach {
            if (it.sendQuantity!! <= 0) {
                showToast("发货数量不能为零！")
                return false
            } else if (it.sendQuantity > it.surplusQuantity!!) {
                showToast("发货数量不得大于上一道工序完工数！")
                return false
            }
        }

        return true
    }

    //查询
    private fun inquiry(scanData: String) {
        // Sends the site code with the control number that getProductionControlNum extracts from
        // the scanned text.
        val requestDto = PostEntityBean<OperationOutsourcingSourceVo>()
        val vo = OperationOutsourcingSourceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            productionControlNum = getProductionControlNum(scanData)
        }
        requestDto.entity = vo

        BaseRequest.builder(getLifecycleActivity())
            .postUrl("rs/mes/operationOutsourcing/getOperationOutsourcingSourceVosByControlNum")
            .postData(requestDto)
            .resultType(object : TypeReference<ReturnListBean<OperationOutsourcingSourceVo>>() {})
            .onSuccess { _, data ->
                val returnListBean = data as ReturnListBean<OperationOutsourcingSourceVo>
                // Each accepted row starts with sendQuantity equal to surplusQuantity, so it
                // passes checkInput unless that surplus is zero or less.
                if (checkData(returnListBean.list!!)) {
                    returnListBean.list!!.map { it.sendQuantity = it.surplusQuantity }
                    this.data.addAll(returnListBean.list!!)
                    refreshData()
                }
            }
            .send()
    }

    /**
     * Runs with a loading dialog. Because the list is stored afterwards, the placeholder entry is
     * prepended only once.
     */
    private fun requestSupplier() {
        val requestDto = PostEntityBean<SupplierVo>()
        val vo = SupplierVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        requestDto.entity = vo

        BaseRequest.builder(getLifecycleActivity())
            .postUrl("rs/mes/supplier/getSupplierVoList")
            .postData(requestDto)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<SupplierVo>>() {})
            .onSuccess { _, data ->
                val returnListBean = data as ReturnListBean<SupplierVo>
               supplierList=returnListBean.list
                // Inserted at index 0 so it is the first choice the popup receives.
                supplierList.add(0,SupplierVo().apply {
                    supplierCode="无"
                    supplierText="无"

                })
                commit()
            }
            .send()
    }


    /**
     * An empty list shows the empty layout and hides both the rows and the submit button.
     */
    private fun refreshData() {
        if (data.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.dataLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.emptyLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.dataLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Rejects the whole reply if it is empty or if any returned id is already in data. For
     * example, with id 5 held and ids 5 and 6 returned, neither is added.
     */
    private fun checkData(returnList: List<OperationOutsourcingSourceVo>): Boolean {
        if (returnList.isEmpty()) {
            showToast("该作业工单无法创建委外单")
            return false
        } else {
            returnList.forEach out@{ returnVo ->
                this.data.forEach { vo ->
                    if (vo.id == returnVo.id) {
                        showToast("请勿重复添加")
                        return false
                    }

                }
            }
        }
        return true
    }
}
