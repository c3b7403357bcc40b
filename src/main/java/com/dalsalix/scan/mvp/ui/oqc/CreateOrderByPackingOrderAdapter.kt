package com.dalsalix.scan.mvp.ui.oqc

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.mgateway.vo.mes.pp.PackingOrderDetailVo

class CreateOrderByPackingOrderAdapter(context: Context, private val mData: MutableList<PackingOrderDetailVo>) : DefaultAdapter<PackingOrderDetailVo>(context, mData) {
    override fun getLayoutId(): Int {
        return R.layout.item_create_order_by_package
    }

    override fun initData(holder: ViewHolder, item: PackingOrderDetailVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).text = item.packingOrderNum
        holder.itemView.findViewById<TextView>(R.id.text2).text = item.quantity.getStripTrailingZeros()
        holder.itemView.findViewById<TextView>(R.id.text3).text = item.createUserName
        holder.itemView.findViewById<TextView>(R.id.text4).text = item.createDateTime.getFormatDate()

        holder.itemView.findViewById<Button>(R.id.tv_delete).setOnClickListener {
            // The position is read when the click happens, not when the row was bound, because
            // earlier removals shift rows without rebinding them. Both calls use the same index,
            // read once before the removal.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mData.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }
    }
}
