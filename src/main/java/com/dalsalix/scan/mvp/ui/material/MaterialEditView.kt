/*
 * Shows a popup for editing the per-lot outbound quantities of one requisition. The lots are
 * cloned into `mDataList` at construction, and the adapter edits those clones. Cancelling leaves
 * `data` untouched. Confirming runs `checkInput`; only when it passes is `data`'s lot list
 * replaced with the edited clones. The popup is then dismissed, the caller's listener is invoked,
 * and `data` is marked as editable.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.mes.mm.InventoryItemVo
import com.selralin.mgateway.vo.mes.mm.ReqOutboundVo
import com.lxj.xpopup.core.CenterPopupView

class MaterialEditView(context: Context, private val data: ReqOutboundVo, private val listener: () -> Unit) : CenterPopupView(context) {
    private val mDataList: MutableList<InventoryItemVo> = mutableListOf()

    init {
        // Cloning here keeps the adapter's list separate from `data`'s list until confirmation.
        data.reqOutboundInventoryLotNumVos.forEach {
            mDataList.add(it.clone() as InventoryItemVo)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_material_edit
    }

    override fun onCreate() {
        super.onCreate()
        val adapter = MaterialBatchAdapter(context, mDataList)
        // The title shows `reqNum` as the upper limit on the lots' total outbound quantity.
        findViewById<TextView>(R.id.tv_title).text = "批次明细（批次出库总数不大于${data.reqNum.getStripTrailingZeros()}）"
        val list: RecyclerView = findViewById(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(list.context)
        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))
        list.adapter = adapter
        findViewById<TextView>(R.id.tv_left).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            if (checkInput()) {
                // The list is cleared and refilled rather than reassigned, so holders of
                // `data.reqOutboundInventoryLotNumVos` see the new lots.
                data.reqOutboundInventoryLotNumVos.clear()
                data.reqOutboundInventoryLotNumVos.addAll(mDataList)
                dismiss()
                // The listener runs before `isCanEdit` is set, so it still sees the previous
                // value.
                listener()
                data.isCanEdit = true
            }
        }
    }

    /**
     * Rejects the input if any lot's outbound quantity exceeds its stock, or if the total exceeds
     * `reqNum`. A null quantity counts as 0. For example, with `reqNum` 10 and lots of 4 and 7,
     * the sum of 11 fails; 4 and 6 pass.
     */
    private fun checkInput(): Boolean {
        mDataList.forEach { item ->
            if ((item.outNum ?: 0.0) > item.quantity) {
                ToastUtils.showToast("批次出库数，不能大于现存量")
                return false
            }
        }
        var sumNum = 0.0
        for (i in mDataList) {
            sumNum += i.outNum ?: 0.0
        }
        if (sumNum > data.reqNum) {
            ToastUtils.showToast("批次出库总数，不能大于现存量")
            return false
        }
        return true
    }
}
