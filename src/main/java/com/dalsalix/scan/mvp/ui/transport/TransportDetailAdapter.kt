/*
 * Binds a transport detail list in which each row item groups several orders in
 * transportOrderVoList. Only the first entry of that list decides the company, address, swipe
 * ability, labels, colours and time shown, and the list size becomes the count. The full bind
 * picks a look for status 0 to 3, and for status 1 it asks the hosting TransportDetailActivity to
 * start timing that row. The payload bind only rewrites the time text from transportSpendTime.
 * Both row buttons report their position and current label to one listener, so the receiver tells
 * the actions apart by label text.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.view.SwipeMenuLayout
import com.selralin.baselibrary.utils.getFormatTimeHMS
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo

/**
 *File:        TransportDetailAdapter.kt
 *Description: 运输详情adapter
 */
class TransportDetailAdapter(
    private val context: Context,
    private val data: List<TransportOrderVo>
) : RecyclerView.Adapter<TransportDetailAdapter.ViewHolder>() {
    /**
     * One click callback serves both buttons; it receives the adapter position at click time and
     * the button's label, such as "开始" or "删除".
     */
    private var listener: ((Int, String) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_transport_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any non-empty payload takes the light path, which only refreshes tv_time, so a
     * notifyItemChanged with a payload updates the clock without re-running the full bind, which
     * would call startTime again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(data[position].transportOrderVoList[0].transportSpendTime)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        // transportOrderVoList must hold at least one entry, since index 0 is read here and in
        // every status branch.
        holder.itemView.findViewById<TextView>(R.id.tv_company).text = vo.transportOrderVoList[0].supplierText
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = vo.transportOrderVoList[0].address
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = vo.transportOrderVoList.size.toString()
        // Rows in status 2 or 3 cannot be swiped open, which keeps the delete or close button
        // hidden; rows in status 0 and 1 stay swipeable.
        holder.itemView.findViewById<SwipeMenuLayout>(R.id.slide).setSwipeEnable(
            vo.transportOrderVoList[0].status != 2 &&
                    vo.transportOrderVoList[0].status != 3)

        // 按状态设置按钮文字、颜色和计时
        when (vo.transportOrderVoList[0].status) {
            // A status outside 0 to 3 matches no branch, so the recycled view keeps whatever
            // labels and colours it was last given.
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_status).text = "开始"
                holder.itemView.findViewById<TextView>(R.id.tv_delete).setBackgroundColor(Color.parseColor("#F93434"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#289BE5"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#289BE5"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).text = "00:00:00"
                holder.itemView.findViewById<TextView>(R.id.tv_delete).text = "删除"
            }
            1 -> {
                // Shows the time spent so far, then passes the row's adapter position to the host
                // activity; the context must be a TransportDetailActivity, or the cast throws
                // ClassCastException.
                holder.itemView.findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(vo.transportOrderVoList[0].transportSpendTime)
                (context as TransportDetailActivity).startTime(holder.adapterPosition)

                holder.itemView.findViewById<TextView>(R.id.tv_delete).setBackgroundColor(Color.parseColor("#FF9900"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).text = "送达"
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#FF9900"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#FF9900"))
                holder.itemView.findViewById<TextView>(R.id.tv_delete).text = "关闭"
            }
            2 -> {
                // Elapsed time is the difference of the two `.time` millisecond values; a start at
                // 10:00:00 and an arrival at 10:30:15 give 1,815,000, which getFormatTimeHMS turns
                // into the displayed text.
                holder.itemView.findViewById<TextView>(R.id.tv_time).text =
                    getFormatTimeHMS(vo.transportOrderVoList[0].arrivedDatetime.time
                            - vo.transportOrderVoList[0].transportStartDatetime.time)
                holder.itemView.findViewById<TextView>(R.id.tv_status).text = "收货"
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#7FB92D"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#7FB92D"))
            }
            3 -> {
                // Status 3 shows the stored deliverySpendTime instead of computing a difference.
                holder.itemView.findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(vo.transportOrderVoList[0].deliverySpendTime)
                holder.itemView.findViewById<TextView>(R.id.tv_delete).setBackgroundColor(Color.parseColor("#D5D2D2"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).text = "完成"
                holder.itemView.findViewById<TextView>(R.id.tv_status).gravity = Gravity.START
                holder.itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#666666"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#ffffff"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#666666"))
            }
        }

        // The listeners are set again on every bind and read adapterPosition only when clicked, so
        // a row that has moved reports its current index, not the one it was bound at.
        holder.itemView.findViewById<TextView>(R.id.tv_status).setOnClickListener {
            listener?.invoke(holder.adapterPosition, holder.itemView.findViewById<TextView>(R.id.tv_status).text.toString())
        }

        holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            listener?.invoke(holder.adapterPosition, holder.itemView.findViewById<TextView>(R.id.tv_delete).text.toString())

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
