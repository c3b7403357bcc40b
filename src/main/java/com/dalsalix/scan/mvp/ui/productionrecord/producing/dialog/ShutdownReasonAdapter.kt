/*
 * Lists shutdown causes for a single choice. Each row shows the cause text and a yes/no report
 * flag. The icon and both texts are marked selected when the row's position equals curIndex.
 * Tapping a row moves curIndex and redraws every row; reset clears the choice without redrawing.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo

class ShutdownReasonAdapter(val context: Context,val data: MutableList<ShutDownCauseVo>) : DefaultAdapter<ShutDownCauseVo>(context,data){
    /**
     * -1 means none. Only a row tap or reset changes it, since the setter is private.
     */
    var curIndex: Int = -1
        private set
    override fun getLayoutId() = R.layout.item_shutdown_reason

    override fun initData(holder: ViewHolder, item: ShutDownCauseVo, position: Int) {
        // The selection state comes from the holder's position at bind time, and all three views
        // share it.
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = curIndex == holder.adapterPosition
        holder.itemView.findViewById<TextView>(R.id.tv_1).isSelected = curIndex == holder.adapterPosition
        holder.itemView.findViewById<TextView>(R.id.tv_2).isSelected = curIndex == holder.adapterPosition
        holder.itemView.findViewById<TextView>(R.id.tv_1).text = item.shutDownCauseText
        //是否上报，1为是，其余为否
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = context.getString(if (item.isReport==1) R.string.yes else R.string.no)
        holder.itemView.setOnClickListener {
            // Every row is redrawn, not just the tapped one, so the row that was selected before
            // loses its highlight.
            curIndex = holder.adapterPosition
            notifyDataSetChanged()
        }
    }

    /**
     * This does not notify by itself; the caller must refresh, as ShutDownView does right after.
     */
    fun reset(){
        curIndex = -1
    }
}
