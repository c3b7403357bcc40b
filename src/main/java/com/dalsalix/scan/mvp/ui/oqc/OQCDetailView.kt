/*
 * A centered popup lets the user edit the per-lot quantities of one outgoing-order detail. It
 * works on a list of cloned lots shown through BatchAdapter. Confirm validates each lot and then
 * swaps the clones into the detail. Cancel only closes the popup, so edits made before cancelling
 * never reach the detail.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.selralin.baselibrary.utils.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

class OQCDetailView(context: Context, private val data: MaterialOutgoingOrderDetailVo, private val listener: () -> Unit) : CenterPopupView(context) {
    /**
     * The list is built from clone results, so BatchAdapter writes into these objects. The
     * detail's own list changes only when confirm succeeds.
     */
    private val mDataList = mutableListOf<MaterialOutgoingOrderDetailInventoryLotnumVo>().apply {
        data.materialOutgoingOrderDetailInventoryLotnumVos.forEach {
            add(it.clone() as MaterialOutgoingOrderDetailInventoryLotnumVo)
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_detail
    }

    override fun onCreate() {
        super.onCreate()
        val adapter = BatchAdapter(context, mDataList)
        // The title shows the detail's planQuantity as the limit for the total.
        findViewById<TextView>(R.id.tv_title).text = "批次明细（发货总数量不大于${data.planQuantity}）"
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(context)
            this.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setAdapter(adapter)
        }
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            if(checkInput()) {
                // The clear and add-all replace the detail's lots with the edited clones while
                // keeping the same list object.
                data.materialOutgoingOrderDetailInventoryLotnumVos.clear()
                data.materialOutgoingOrderDetailInventoryLotnumVos.addAll(mDataList)
                dismiss()
                // The listener runs after dismiss but before isCanEdit is set to true, so the
                // callback still sees the old flag.
                listener()
                data.isCanEdit = true
            }
        }
        // Closing discards mDataList.
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            dismiss()
        }
    }

    private fun checkInput(): Boolean {
        mDataList.forEach {
            // Each lot's entered quantity must not exceed its own planQuantity. Both values are
            // required; a lot missing either fails. The first lot that fails shows a toast and stops the check.
            if (it.actualQuantity == null || it.planQuantity == null || (it.actualQuantity!!) > it.planQuantity!!) {
                ToastUtils.showToast("输入数量有误")
                // This return exits checkInput itself, because forEach is inline.
                return false
            }
        }
        return true
    }
}
