/*
 * Looks up material outgoing order rows by a production control number, either typed or scanned.
 * The user then enters return quantities, picks a return type, warehouse and storage location, and
 * posts the rows back. lazyLoadData wires the views and asks for the warehouse list, and
 * returnScanData fills the shared `data` list that the adapter displays. refreshView switches the
 * layouts, and the submit button runs checkInput and then commit. commit does nothing until the
 * warehouse response has set curWareHouse and storageLocation, and a successful submit clears the
 * rows and resets the inputs.
 */
package com.dalsalix.scan.mvp.ui.returngoods

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.dalsalix.scan.common.vo.vointerface.StorageLocationVo
import com.dalsalix.scan.common.vo.vointerface.WarehouseVo
import com.dalsalix.scan.mvp.ui.pad.SearchText
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.TextShow
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

class ProduceReturnGoodsFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>(){
    /**
     * The adapter receives this list by reference, so every change must be followed by
     * refreshView, which calls notifyDataSetChanged.
     */
    private val data = mutableListOf<MaterialOutgoingOrderDetailVo>()

    private lateinit var returnGoodsAdapter: ProduceGoodsAdapter
    /**
     * wareHouseTypeView and storageTypeView are built only inside the warehouse response, which is
     * why their click handlers check isInitialized.
     */
    private lateinit var wareHouseTypeView:OptionSelectView
    private lateinit var storageTypeView:OptionSelectView
    private lateinit var returnGoodsTypeView:OptionSelectView

    /**
     * Set from the first warehouse in the response or from a popup pick, and uninitialized until
     * then; commit checks this before it sends.
     */
    lateinit var curWareHouse: WarehouseVo
    val wareHouseList= mutableListOf<WarehouseVo>()
    /**
     * Storage locations of the current warehouse; index 0 is always the blank entry that is added
     * in getWarehouseStorageLocationList.
     */
    var storageList: List<StorageLocationVo> = mutableListOf()
    lateinit var storageLocation:StorageLocationVo
    override fun getLayoutId(): Int =
        R.layout.fragment_produce_return_goods

    /**
     * The order matches the status codes in getReturnStatus, from first label to 0 through fourth
     * to 3, and getReturnStatus compares the displayed text against these same strings.
     */
    private val list= mutableListOf<TextShow>(SearchText("返修"),SearchText("报废"),SearchText("送错"),SearchText("其他"))

    override fun lazyLoadData() {
        super.lazyLoadData()
        returnGoodsAdapter  = ProduceGoodsAdapter(requireContext(),data)
        requireView().findViewById<EditText>(R.id.et_input).hint = "输入作业工单号"
        // Either the IME search action or an Enter key-down starts the lookup, and returning true
        // consumes the event.
        requireView().findViewById<EditText>(R.id.et_input).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                returnScanData(requireView().findViewById<EditText>(R.id.et_input).text.toString())
                true
            } else {
                false
            }
        }
        TextViewUtil.showHightLightText(
            requireView().findViewById(R.id.tv_scan_tip),
            String.format(
                resources.getString(R.string.scan_hint),
                "工序流转卡二维码"
            ),
            "工序流转卡二维码",
            ContextCompat.getColor(requireContext(), R.color.ime_color_universal_007afe)
        )
        // The callback receives an index into list and writes that label into
        // tv_return_goods_type, which is the text getReturnStatus reads at commit time.
        returnGoodsTypeView = XPopup.Builder(context).atView(requireView().findViewById<TextView>(R.id.tv_return_goods_type)).asCustom(OptionSelectView(requireContext(),list){
                returnGoodsType->
            requireView().findViewById<TextView>(R.id.tv_return_goods_type).text = list[returnGoodsType].desc
        }) as OptionSelectView
        requireView().findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Vertical spacing between items, in dp
                    outRect.bottom = (10 * this@run.resources.displayMetrics.density).toInt()
                }
            })
            adapter = returnGoodsAdapter
        }
        requireView().findViewById<TextView>(R.id.tv_return_goods_type).setOnClickListener {
            returnGoodsTypeView.toggle()
        }
        requireView().findViewById<TextView>(R.id.tv_Warehouse).setOnClickListener {
               // Taps before the warehouse response arrives do nothing.
               if (::wareHouseTypeView.isInitialized) wareHouseTypeView.toggle()
        }
        requireView().findViewById<TextView>(R.id.tv_storage).setOnClickListener {
               // Hands the popup the current storageList, which is replaced whenever a different
               // warehouse is chosen.
               if (::storageTypeView.isInitialized) storageTypeView.refreshData(storageList)
        }
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // Submits only if every row passes the quantity check.
            if (checkInput()) {
                commit()
            }
        }
        // Casts the host to ReturnGoodsActivity, so this fragment only works inside that activity.
        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (context as ReturnGoodsActivity).openScan("扫描二维码")
        }
        getWarehouseStorageLocationList()
    }

    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        var postEntityBean = PostEntityBean<MaterialOutgoingOrderDetailVo>()
        var vo = MaterialOutgoingOrderDetailVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        // The request carries the site code and the number that getProductionControlNum extracts
        // from the raw scanned or typed text.
        vo.productionControlNum = getProductionControlNum(returnScanData)
        postEntityBean.entity = vo
        BaseRequest.builderWithType(context).postUrl("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderByProductionControlNum")
            .postData(postEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<MaterialOutgoingOrderDetailVo>>() {}).setRespSuccessListener { t:ReturnListBean<MaterialOutgoingOrderDetailVo>? ->
                if (t!!.list.isEmpty()) {
                    // An empty result keeps whatever rows were shown before.
                    showToast("暂无数据")
                }else{
                    data.clear()
                    // Moves the quantity already returned into hasRejectedQuantity and clears
                    // rejectedQuantity for new input. For example, a server value of 3 becomes
                    // hasRejectedQuantity 3 and rejectedQuantity null.
                    t.list.map {
                        it.hasRejectedQuantity = it.rejectedQuantity
                        it.rejectedQuantity = null
                    }
                    data.addAll(t!!.list)
                    refreshView()
                }
        }.send()
    }

    private fun refreshView(){
        // The scan prompt shows only when there are no rows, and the content and the submit button
        // show only when there are rows.
        setVisibleGone(requireView().findViewById<RelativeLayout>(R.id.rl_scan_layout),data.size == 0)
        setVisibleGone(requireView().findViewById<LinearLayout>(R.id.ll_content_layout),data.size != 0)
        setVisibleGone(requireView().findViewById<TextView>(R.id.tv_right),data.size != 0)
        returnGoodsAdapter.notifyDataSetChanged()
    }

    private fun commit(){
        // Returns without any message when no warehouse data has been received.
        if(!::curWareHouse.isInitialized || !::storageLocation.isInitialized){
            return
        }
        // At least one row needs a positive return quantity, but rows with zero or null quantities
        // are still sent along with it.
        if (data.filter { (it.rejectedQuantity ?: 0.0) > 0.0 }.isEmpty()){
            return
        }
        var postEntityBean = PostEntityBean<MutableList<MaterialOutgoingOrderDetailVo>>()
        // Every row is stamped with the same user, status, warehouse and location, and a blank
        // reason becomes a null remark.
        data.map {
            it.modifyUser = UserBeanUtil.getUserCode()
            it.status = getReturnStatus()
            it.remark = if (requireView().findViewById<EditText>(R.id.et_reason).text.toString().isNotBlank())  requireView().findViewById<EditText>(R.id.et_reason).text.toString() else null
            it.warehouseCode = curWareHouse.warehouseCode
            it.storageLocationCode = storageLocation.storageLocationCode
        }
        postEntityBean.entity = data
        BaseRequest.builder(context)
            .showLoadingDialog(true)
            .postUrl("rs/mes/materialOutgoingOrder/backMaterialOutgoingOrderByProductionControlNum")
            .postData(postEntityBean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener { t:ReturnMsgBean? ->
                showToast("提交成功")
                data.clear()
                requireView().findViewById<EditText>(R.id.et_reason).setText("")
                // Resets the type to the first label, so the next submit gets status 0 unless the
                // user changes it.
                requireView().findViewById<TextView>(R.id.tv_return_goods_type).text = "返修"
                requireView().findViewById<EditText>(R.id.et_input).setText("")
                refreshView()
            }
            .send()
    }

    private fun checkInput():Boolean {
        data.forEach {
            // Null values count as 0. For example, with actual 10 and 4 already returned, entering
            // 7 fails because 6 < 7, while entering 6 passes. The check stops at the first bad row
            // and shows a toast.
            if (((it.actualQuantity ?: 0.0) - (it.hasRejectedQuantity ?: 0.0)) < (it.rejectedQuantity ?: 0.0)) {
                showToast("退货数量输入有误")
                return false
            }
        }
        return true
    }

    private fun getReturnStatus(): Int {
        // Any text other than the first three labels maps to 3.
        return when(requireView().findViewById<TextView>(R.id.tv_return_goods_type).text){
            "返修" -> 0
            "报废" -> 1
            "送错" -> 2
            else -> 3
        }
    }

    private fun getWarehouseStorageLocationList(){
        var postEntityBean = MesPostEntityBean<WarehouseVo>()
        var vo = WarehouseVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        // The request filter sends the site code together with lockFlag 0.
        vo.lockFlag = 0
        postEntityBean.entity = vo
        BaseRequest.builderWithType(lifecycleActivity).postUrl("rs/mes/warehouse/getWarehouseStorageLocationList")
            .postData(postEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<WarehouseVo>>() {})
            .setRespSuccessListener { t:ReturnListBean<WarehouseVo> ->
                // Prepend an empty storage location to each warehouse
                t.list.forEach {
                    // A blank first entry is put in every warehouse's list, so index 0, the
                    // default storage selection, is this blank location.
                    it.storageLocationVoList.add(0,StorageLocationVo().apply {
                        this.storageLocationCode =  ""
                        this.storageLocationText = ""
                    })
                }
                wareHouseList.addAll(t.list)
                // If the list is empty, no warehouse is set and the popups are never built, so
                // commit stays blocked.
                if (t.list.isEmpty()) return@setRespSuccessListener
                curWareHouse = t.list[0]
                requireView().findViewById<TextView>(R.id.tv_Warehouse).text = curWareHouse.warehouseText
                storageList = curWareHouse.storageLocationVoList
                storageLocation = storageList[0]
                // The popup is given a copy of wareHouseList, and its callback indexes the list
                // itself. Picking a warehouse switches storageList and resets storageLocation to
                // that warehouse's blank entry.
                wareHouseTypeView = XPopup.Builder(context).atView(requireView().findViewById<TextView>(R.id.tv_Warehouse)).asCustom(OptionSelectView(requireContext(),wareHouseList.toMutableList()){
                    wareHouseType->
                    curWareHouse = wareHouseList[wareHouseType]
                    requireView().findViewById<TextView>(R.id.tv_Warehouse).text = wareHouseList[wareHouseType].warehouseText
                    storageList = wareHouseList[wareHouseType].storageLocationVoList
                    storageLocation = storageList[0]
                }) as OptionSelectView
                // The popup starts with a copy of the first warehouse's locations, and its
                // callback indexes whatever storageList is current at the time of the pick.
                storageTypeView = XPopup.Builder(context).atView(requireView().findViewById<TextView>(R.id.tv_storage)).asCustom(OptionSelectView(requireContext(),storageList.toMutableList()){
                    storageType->
                    requireView().findViewById<TextView>(R.id.tv_storage).text = storageList[storageType].storageLocationText
                    storageLocation = storageList[storageType]
                }) as OptionSelectView
        }.send()
    }
}
