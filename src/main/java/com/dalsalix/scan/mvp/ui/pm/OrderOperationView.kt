/*
 * Full-screen popup that builds the release of one production order: it starts with one work order
 * covering the unreleased quantity, lets the user add, edit or remove work orders and pick a
 * process, then posts the order with that work order list. Sending takes two posts in order:
 * checkFullSetRate goes first and, unless the server answers returnCode 1, calls commit at once;
 * with 1 the message is shown in a dialog holding FullSetRateConfirmAction and this view. Both
 * posts send the entity built by requestEntity, which writes onto data itself.
 */
package com.dalsalix.scan.mvp.ui.pm

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.common.vo.MateriaProcessAssign
import com.dalsalix.scan.common.vo.ProductionOrderVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.bindInput
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.toDoubleAllowNull
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Releases one production order (计划下达): the order is split into the work orders in
 * operationList, all on the process picked from the order's materiaProcessAssignList. The release
 * is checked for full-set rate first; a warning must be confirmed before it is sent. listener runs
 * after a successful release.
 */
@SuppressLint("ViewConstructor")
class OrderOperationView(
    context: Context,
    val data: ProductionOrderVo,
    private val listener: () -> Unit
) : FullScreenPopupView(context) {

    /**
     * Stays uninitialized when the order has no process list and the user picks none; checkInput
     * and the add button test isInitialized before reading it.
     */
    lateinit var selectProcess: MateriaProcessAssign
    /**
     * The same list object is edited and shrunk by orderOperationAdapter and sent as
     * productionControlVoList, so what the user sees is what gets posted.
     */
    val operationList: MutableList<ProductionControlVo> = mutableListOf()
    val orderOperationAdapter = OrderOperationAdapter(context, operationList)

    override fun getImplLayoutId(): Int = R.layout.view_order_operation

    override fun onCreate() {
        super.onCreate()
        findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener { dismiss() }
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "计划下达"
        findViewById<TextView>(R.id.tv_info).text =
            "生产订单编号：${data.productionOrderNum}\n物料：${data.materialCode}/${data.materialText}\n" +
                    "计划数量：${getStripTrailingZeros(data.plannedQuantity)}    下达数量：${getStripTrailingZeros(data.releasedQuantity)}"
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(getItemDecoration(context))
            adapter = orderOperationAdapter
        }
        // One work order for the whole remaining quantity, on the order's first process.
        operationList.add(newOperation((data.plannedQuantity ?: 0.0) - (data.releasedQuantity ?: 0.0)))
        // The default goes through the same ProcessItemSelected handler as a manual pick, and only
        // when there is an entry at index 0.
        if (!data.materiaProcessAssignList.isNullOrEmpty()) {
            ProcessItemSelected(this).invoke(0)
        }
        findViewById<TextView>(R.id.tv_process).setOnClickListener {
            XPopup.Builder(context).atView(it)
                .asCustom(OptionSelectView(context, data.materiaProcessAssignList.orEmpty().toMutableList(), ProcessItemSelected(this)))
                .show()
        }
        findViewById<Button>(R.id.btn_add).setOnClickListener {
            operationList.add(newOperation(null).apply {
                // A work order added later copies the currently chosen process; if none is chosen
                // yet, its process fields stay null.
                if (this@OrderOperationView::selectProcess.isInitialized) {
                    processText = selectProcess.processText
                    processCode = selectProcess.processCode
                    processRev = selectProcess.processRev
                }
            })
            // Only the new row is inserted; existing rows keep their typed values because those
            // are already stored on their items.
            orderOperationAdapter.notifyItemInserted(operationList.size - 1)
        }
        findViewById<Button>(R.id.btn_commit).setOnClickListener {
            // Nothing is posted unless checkInput passes, so the full-set check never sees a
            // missing process or a non-positive quantity.
            if (checkInput()) {
                checkFullSetRate()
            }
        }
    }

    /**
     * Copies site, order and material onto a new work order; null leaves the quantity for the user
     * to type, while the first work order gets the unreleased remainder, e.g. planned 100 and
     * released 30 give 70, with either value counted as 0 when null.
     */
    private fun newOperation(quantity: Double?) = ProductionControlVo().apply {
        siteCode = UserBeanUtil.getSideCode()
        productionOrderNum = data.productionOrderNum
        materialCode = data.materialCode
        materialText = data.materialText
        plannedQuantity = quantity
    }

    private fun checkInput(): Boolean {
        // Checked first because requestEntity reads selectProcess and would throw
        // UninitializedPropertyAccessException without it.
        if (!this::selectProcess.isInitialized) {
            ToastUtils.showToast("请选择工艺路线！")
            return false
        }
        // Null counts as 0, so an emptied field fails just like 0 or a negative number; e.g. work
        // orders of 70 and empty are rejected as a whole, and so is an empty list after every row
        // was removed.
        if (operationList.isEmpty() || operationList.any { (it.plannedQuantity ?: 0.0) <= 0 }) {
            ToastUtils.showToast("作业工单数量输入有误！")
            return false
        }
        return true
    }

    /**
     * Built anew for each post, so commit sends the latest edits; it sets site, process and work
     * order list on the ProductionOrderVo the caller passed in, changing that object.
     */
    private fun requestEntity() = MesPostEntityBean<ProductionOrderVo>().apply {
        entity = data
        data.siteCode = UserBeanUtil.getSideCode()
        data.processCode = selectProcess.processCode
        data.processRev = selectProcess.processRev
        data.productionControlVoList = operationList
    }

    /**
     * returnCode 1 carries a full-set warning that must be confirmed before the release; any other
     * code releases directly.
     */
    private fun checkFullSetRate() {
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/productionOrderConfirm/toFullSetRateConfirm")
            .postData(requestEntity())
            .showLoadingDialog(true)
            .resultType(FullSetRateConfirmType())
            .setRespSuccessListener { result: ReturnMsgBean ->
                if (result.returnCode == 1) {
                    // The dialog gets this view so confirming can lead on to commit; this method
                    // itself sends nothing more on this path.
                    context.showCommonDialog(result.returnMsg, FullSetRateConfirmAction(this))
                } else {
                    commit()
                }
            }
            .send()
    }

    /**
     * Posts the same entity to the decompose endpoint; only on success does it close the popup and
     * then call listener, so the caller's refresh runs after the popup is dismissed.
     */
    fun commit() {
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/productionOrderConfirm/decomposeProductionOrder")
            .postData(requestEntity())
            .showLoadingDialog(true)
            .resultType(FullSetRateConfirmType())
            .setRespSuccessListener {
                ToastUtils.showToast("下达成功")
                dismiss()
                listener()
            }
            .send()
    }
}

/**
 * Work orders of a release; each takes its planned quantity, and can be removed.
 */
class OrderOperationAdapter(context: Context, private val data: MutableList<ProductionControlVo>) :
    DefaultAdapter<ProductionControlVo>(context, data) {

    override fun getLayoutId(): Int = R.layout.item_order_operation

    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        // The number comes from the position, so after a removal every later label changes, which
        // is why the delete below redraws the whole list.
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = "作业工单${position + 1}：${item.processText ?: ""}"
        holder.itemView.findViewById<EditText>(R.id.et_quantity).bindInput(getStripTrailingZeros(item.plannedQuantity)) {
            item.plannedQuantity = it.toDoubleAllowNull()
        }
        holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            // adapterPosition is read at click time because the bound position is stale once an
            // earlier row has been removed; NO_POSITION means the row is no longer laid out, so
            // the click is ignored.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) {
                // Removes from the list shared with OrderOperationView, so the deleted work order
                // is no longer sent.
                data.removeAt(index)
                notifyDataSetChanged()
            }
        }
    }
}
