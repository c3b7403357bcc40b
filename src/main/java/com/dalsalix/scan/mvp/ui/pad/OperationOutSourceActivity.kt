/*
 * Shows a query screen for outsourced operations, filtered by date range, material text and chosen
 * suppliers. On start it sets both dates to today, runs the query once and loads the site's
 * suppliers into memory once. Typed text goes into a state flow sampled every 500 ms, and each new
 * keyword filters the cached suppliers locally into the list the popup shows. Choosing suppliers
 * in the popup writes their names back into the input under a guard flag, so that write does not
 * start another search. Confirm sends the query again with the current filters and shows the sum
 * of the returned send quantities.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setTextWithSelection
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.getStartOfDay
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.OperationOutsourcingSourceVo
import com.selralin.mgateway.vo.mes.pp.SupplierVo
import com.lxj.xpopup.XPopup
import java.util.Date
import kotlinx.android.synthetic.main.activity_operation_out_source.*
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * @description:外协查询界面
 */
class OperationOutSourceActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Latest typed keyword; it starts empty and the blank filter drops it, so no search runs until
     * the user types.
     */
    private val _etState = MutableStateFlow("")
    private lateinit var operationOutSourceAdapter: OperationOutSourceAdapter

    private val data = mutableListOf<OperationOutsourcingSourceVo>()

    /**
     * Every supplier returned for the site, filled by requestSupplier; keyword searches filter
     * this copy without a network call.
     */
    private val supplierList = mutableListOf<SupplierVo>()

    /**
     * Passed by reference to the popup, so getKeyWordSupplierList must refill this same list in
     * place for refreshData to show the new matches.
     */
    private val curSupplierList = mutableListOf<SupplierVo>()

    /**
     * True only while the popup callback writes the selected names into et_input, so
     * afterTextChanged ignores that programmatic change.
     */
    private var settingSupplierText = false

    /**
     * One request object reused for every query; the pickers and requestData change its entity
     * before each send. The default range runs from the start to the end of the current day.
     */
    private val requestBean = MesPostEntityBean<OperationOutsourcingSourceVo>().apply {
        entity = OperationOutsourcingSourceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            startDate = Date().getStartOfDay()
            endDate = Date().getEndOfDay()
        }
    }

    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, v->
            requestBean.entity.startDate = date
            tv_start_date.text = date.getFormatDate("yyyy-MM-dd")
        }).setType(booleanArrayOf(true,true,true,false,false,false))
            .setRangDate(null,null).build()
    }

    private val datePicker1: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, v->
            requestBean.entity.endDate = date.getEndOfDay()
            tv_end_date.text = date.getFormatDate("yyyy-MM-dd")
        }).setType(booleanArrayOf(true,true,true,false,false,false))
            .setRangDate(null,null).build()
    }

    internal lateinit var supplierSelectView:SupplierSelectView


    override fun getLayoutId(): Int {
        return R.layout.activity_operation_out_source
    }

    @OptIn(FlowPreview::class)
    override fun initData() {
        super.initData()
        title = "外协查询"

        tv_start_date.text = requestBean.entity.startDate.getFormatDate("yyyy-MM-dd")
        tv_end_date.text = requestBean.entity.endDate.getFormatDate("yyyy-MM-dd")

        operationOutSourceAdapter = OperationOutSourceAdapter(this, data)
        rv_content.adapter =operationOutSourceAdapter
        rv_content.layoutManager =LinearLayoutManager(this)
        rv_content.addItemDecoration(getItemDecoration(rv_content.context))
        tv_start_date.setOnClickListener {
            datePicker.show()
        }
        tv_end_date.setOnClickListener {
            datePicker1.show()
        }
        // The popup sits under the input and does not take focus, so the user can keep typing. Its
        // callback joins the selected names with "、", for example "A、B".
        supplierSelectView = XPopup.Builder(this).atView(et_input).isRequestFocus(false)
            .asCustom(SupplierSelectView(this, curSupplierList){
                val supplier = StringBuilder()
                supplierSelectView.selectedList.forEachIndexed { index, supplierVo ->
                    if (index != 0) {
                        supplier.append("、")
                    }
                    supplier.append(supplierVo.supplierText)
                }
                settingSupplierText = true
                et_input.setTextWithSelection(supplier.toString())
                settingSupplierText = false
            }) as SupplierSelectView
        et_input.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only typed changes made while the field has focus start a supplier search.
                if (et_input.isFocused && !settingSupplierText){
                    _etState.value = s?.toString() ?:""
                }
            }
        })

        lifecycleScope.launch {
            // sample emits at most the latest keyword every 500 ms. Each emission refills the
            // matches, clears the earlier selection and redraws the popup.
            _etState.sample(500).filter { it.isNotBlank() }.collect { keyWord ->
                getKeyWordSupplierList(keyWord)
                supplierSelectView.selectedList.clear()
                supplierSelectView.refreshData()
            }
        }
        btn_confirm.setOnClickListener {
            requestData()
        }
        requestData()
        requestSupplier()
    }

    private fun requestData(){
        requestBean.entity.materialText = et_material_text_input.text.toString()
        // Supplier codes come from the popup's current selection and are empty when nothing is
        // selected. supplierSelectView is assigned in initData before the first call.
        requestBean.entity.supplierCodes = List(supplierSelectView.selectedList.size) { supplierSelectView.selectedList[it].supplierCode }

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/operationOutsourcing/getOperationOutSourceDetails")
            .postData(requestBean)
            .resultType(object : TypeReference<ReturnListBean<OperationOutsourcingSourceVo>>() {})
            .setRespSuccessListener { bean ->
                data.clear()
                // The old rows are cleared first, so each query replaces the list instead of
                // adding to it.
                data.addAll(bean.list)
                // Adds sendQuantity across all rows; for example, rows with 3.0 and 2.5 show
                // "总计：5.5".
                var numSum = 0.00
                bean.list.forEach {
                    numSum+=it.sendQuantity
                }
                total.text = "总计：$numSum"
                operationOutSourceAdapter.notifyDataSetChanged()
            }
            .send()
    }






    private fun requestSupplier(){
        val bean = PostEntityBean<SupplierVo>().apply {
            entity = SupplierVo().apply {
                lockFlag = 0
                siteCode = UserBeanUtil.getSideCode()
            }
        }
        BaseRequest.builderWithType(this).postUrl("rs/mes/supplier/getSupplierVoList")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<SupplierVo>>() {})
            .setRespSuccessListener { bean ->
                supplierList.addAll(bean.list)
            }
            .send()
    }

    internal fun getKeyWordSupplierList(keyWord: String){
        curSupplierList.clear()
        supplierList.forEach {
            // Plain case-sensitive substring match on supplierText; the keyword "钢" keeps every
            // supplier whose text contains it anywhere.
            if (it.supplierText.contains(keyWord)){
                curSupplierList.add(it)
            }
        }
    }
}
