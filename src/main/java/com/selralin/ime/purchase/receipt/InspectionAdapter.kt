/*
 * Shows InspectionBean rows in the item_inspection layout with the inspection code, member,
 * supplier and a day-only date. Tapping a row opens a full-screen InspectionDetailView for that
 * bean, sliding in from the bottom.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.widget.TextView
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.InspectionBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class InspectionAdapter(
    private val context: Context,
    private val data: List<InspectionBean>
) : DefaultAdapter<InspectionBean>(context, data) {
    override fun initData(holder: ViewHolder, item: InspectionBean, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.inspectionCode
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = item.memberName
        holder.itemView.findViewById<TextView>(R.id.tv_3).text = item.supplierEnterpriseName
        holder.itemView.findViewById<TextView>(R.id.tv_4).text = item.inspectionDate.getFormatDate("yyyy-MM-dd")
        // The listener is set on every bind, which replaces any earlier one, so a reused row opens
        // the item it currently shows.
        holder.itemView.setOnClickListener {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).asCustom(InspectionDetailView(context, item)).show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_inspection
    }
}
