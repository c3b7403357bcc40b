/*
 * Handles a return in two steps. A scan or a typed code loads the received lines for that
 * material, and the user then types quantities into the rows. commit posts only the lines whose
 * quantity is above zero. The data list is filled by returnScanData, edited in place by
 * PurchaseGoodsAdapter through bindInput, checked by checkInput and cleared after a successful
 * commit. refreshView switches between the scan prompt and the content area depending on whether
 * data is empty, so it must run after every change to data.
 */
package com.dalsalix.scan.mvp.ui.returngoods

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getMaterialCode
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * 采购退货: scan a material label, enter for its received lines the quantity returned to the
 * supplier this time, and send the lines with a return reason.
 */
class PurchaseReturnGoodsFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    /**
     * The same list instance the adapter holds. It is changed only through clear and addAll, so
     * the adapter's reference stays valid.
     */
    private val data = mutableListOf<MaterialArrivedOrderDetailVo>()
    private lateinit var purchaseGoodsAdapter: PurchaseGoodsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_purchase_return_goods

    override fun lazyLoadData() {
        super.lazyLoadData()
        purchaseGoodsAdapter = PurchaseGoodsAdapter(requireContext(), data)
        requireView().findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(getItemDecoration(context))
            adapter = purchaseGoodsAdapter
        }
        requireView().findViewById<EditText>(R.id.et_input).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                returnScanData(requireView().findViewById<EditText>(R.id.et_input).text.toString())
                true
            } else {
                false
            }
        }
        // The cast assumes the host is ReturnGoodsActivity. Any other host would throw
        // ClassCastException here.
        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (context as ReturnGoodsActivity).openScan("扫描二维码")
        }
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            if (checkInput()) {
                commit()
            }
        }
    }

    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        // The scanned text is reduced to a material code by getMaterialCode and posted together
        // with the site code.
        val bean = MesPostEntityBean<MaterialArrivedOrderDetailVo>()
        bean.entity = MaterialArrivedOrderDetailVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            materialCode = getMaterialCode(returnScanData)
        }
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetailByMaterial")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<MaterialArrivedOrderDetailVo>>() {})
            .setRespSuccessListener { result: ReturnListBean<MaterialArrivedOrderDetailVo> ->
                if (result.list.isEmpty()) {
                    showToast("暂无数据")
                } else {
                    data.clear()
                    // What was returned before moves to hasRejectedQuantity, so rejectedQuantity
                    // holds only this return.
                    result.list.forEach {
                        it.hasRejectedQuantity = it.rejectedQuantity
                        it.rejectedQuantity = null
                    }
                    data.addAll(result.list)
                    refreshView()
                }
            }
            .send()
    }

    private fun refreshView() {
        // The scan prompt shows only when there are no rows; the content area and the commit
        // button show only when there are rows.
        requireView().findViewById<RelativeLayout>(R.id.rl_scan_layout).setVisibleGone(data.isEmpty())
        requireView().findViewById<LinearLayout>(R.id.ll_content_layout).setVisibleGone(data.isNotEmpty())
        requireView().findViewById<TextView>(R.id.tv_right).setVisibleGone(data.isNotEmpty())
        purchaseGoodsAdapter.notifyDataSetChanged()
    }

    /**
     * A line may return at most what is in stock less what was returned before.
     */
    private fun checkInput(): Boolean {
        // The first rule is that at least one row must have a positive quantity. Rows left blank
        // count as 0.
        if (data.none { (it.rejectedQuantity ?: 0.0) > 0.0 }) {
            showToast("请输入退货数量")
            return false
        }
        data.forEach {
            // Each row's entry must not exceed inStockQuantity minus hasRejectedQuantity, with
            // nulls counted as 0. For example, 10 in stock with 3 already returned allows up to 7,
            // so 8 fails. The first failing row stops the check.
            if ((it.inStockQuantity ?: 0.0) - (it.hasRejectedQuantity ?: 0.0) < (it.rejectedQuantity ?: 0.0)) {
                showToast("退货数量输入有误")
                return false
            }
        }
        return true
    }

    private fun commit() {
        val reason = requireView().findViewById<EditText>(R.id.et_reason).text.toString()
        // Rows left blank or at zero are not sent.
        val list = data.filter { (it.rejectedQuantity ?: 0.0) > 0.0 }
        // Every sent line gets the same remark. A blank or whitespace-only reason is sent as null.
        list.forEach { it.remark = if (reason.isNotBlank()) reason else null }
        val bean = MesPostEntityBean<List<MaterialArrivedOrderDetailVo>>()
        bean.entity = list
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/materialArrivedOrder/backMaterialArricedOrder")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                // After success the rows and both text fields are cleared, and refreshView brings
                // back the scan prompt.
                showToast("提交成功")
                data.clear()
                requireView().findViewById<EditText>(R.id.et_reason).setText("")
                requireView().findViewById<EditText>(R.id.et_input).setText("")
                refreshView()
            }
            .send()
    }

    /**
     * Received lines of the scanned material; the quantity returned is entered into rejectedQuantity.
     */
    private class PurchaseGoodsAdapter(context: Context, data: List<MaterialArrivedOrderDetailVo>) :
        DefaultAdapter<MaterialArrivedOrderDetailVo>(context, data) {

        override fun getLayoutId(): Int = R.layout.item_produce_goods

        /**
         * Uses the same layout as ProduceGoodsAdapter but shows the arrived order number and
         * inStockQuantity. Entries go into rejectedQuantity, which returnScanData had set to null
         * after moving the earlier amount to hasRejectedQuantity.
         */
        override fun initData(holder: ViewHolder, item: MaterialArrivedOrderDetailVo, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tv_1).text = "收货单号：${item.arrivedOrderNum ?: ""}"
            holder.itemView.findViewById<TextView>(R.id.tv_2).text = "物料：${item.materialCode}/${item.materialText}"
            holder.itemView.findViewById<TextView>(R.id.tv_3).text =
                "入库数量：${getStripTrailingZeros(item.inStockQuantity)}    已退数量：${getStripTrailingZeros(item.hasRejectedQuantity)}"
            holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.rejectedQuantity)) {
                item.rejectedQuantity = it.toDoubleAllowNull()
            }
        }
    }
}
