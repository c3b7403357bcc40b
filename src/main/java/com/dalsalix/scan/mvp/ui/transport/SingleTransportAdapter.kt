/*
 * Shows transport orders as swipeable rows in a RecyclerView, reading every displayed field from
 * the first entry of each item's transportOrderVoList. The integer status of that entry picks the
 * row's button labels, colours, elapsed-time text and whether the swipe menu opens. A full bind
 * draws the whole row, and a bind with any payload only recomputes and redraws the running time.
 * Taps on the status and delete buttons go to one listener as the adapter position plus the
 * button's current label.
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
import java.util.Date

class SingleTransportAdapter(
    private val context: Context,
    private val data: List<TransportOrderVo>,
    private val transportAdapter: TransportAdapter
    ) : RecyclerView.Adapter<SingleTransportAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, and button taps before then do nothing.
     */
    private var listener: ((position: Int, status: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_single_transport, parent, false)
        return ViewHolder(view)
    }
    fun setOnItemClickListener(listener: (position: Int, status: String) -> Unit) {
        this.listener = listener
    }
    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Any non-empty payload takes the short path, which writes the elapsed time back into the
     * item. A later full bind of a status 1 row therefore shows the newer value. Example: a start
     * of 10:00:00 and a current time of 10:01:05 store 65000 ms, which is then formatted by
     * getFormatTimeHMS.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial refresh: only update the running transport time
            data[position].transportOrderVoList[0].transportSpendTime =  Date().time-data[position].transportOrderVoList[0].transportStartDatetime.time
            holder.itemView.findViewById<TextView>(R.id.tv_time).text= getFormatTimeHMS(data[position].transportOrderVoList[0].transportSpendTime)
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row field comes from transportOrderVoList[0], so the list must be non-empty or
        // indexing throws IndexOutOfBoundsException.
        val vo = data[holder.adapterPosition]
        holder.itemView.findViewById<TextView>(R.id.tv_company).text=vo.transportOrderVoList[0].supplierText
        holder.itemView.findViewById<TextView>(R.id.tv_address).text=vo.transportOrderVoList[0].address
        // Shows how many orders the item groups, not a single order's quantity.
        holder.itemView.findViewById<TextView>(R.id.tv_num).text=vo.transportOrderVoList.size.toString()
        // Swiping to reveal the delete or close button works only while the status is 0 or 1.
        holder.itemView.findViewById<SwipeMenuLayout>(R.id.slide).setSwipeEnable( vo.transportOrderVoList[0].status != 2 && vo.transportOrderVoList[0].status != 3)

        // Only statuses 0 to 3 are handled, and any other value leaves the status text, time and
        // colours unchanged by this bind.
        when (vo.transportOrderVoList[0].status) {
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_status).text="开始"
                holder.itemView.findViewById<TextView>(R.id.tv_delete).setBackgroundColor(Color.parseColor("#F93434"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#289BE5"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#289BE5"))

                holder.itemView.findViewById<TextView>(R.id.tv_time).text="00:00:00"
                holder.itemView.findViewById<TextView>(R.id.tv_delete).text="删除"
            }
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tv_time).text= getFormatTimeHMS(vo.transportOrderVoList[0].transportSpendTime)
                // Runs on every full bind of a status 1 row, so it can be called many times for
                // the same item.
                transportAdapter.startTime()
                holder.itemView.findViewById<TextView>(R.id.tv_delete).setBackgroundColor(Color.parseColor("#FF9900"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).text="送达"
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#FF9900"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#FF9900"))
                holder.itemView.findViewById<TextView>(R.id.tv_delete).text="关闭"


            }
            2 -> {

                // Status 2 shows a fixed duration, the arrival time minus the start time. For
                // example, a 09:00:00 start and a 09:45:30 arrival give 2730000 ms.
                holder.itemView.findViewById<TextView>(R.id.tv_time).text=getFormatTimeHMS(vo.transportOrderVoList[0].arrivedDatetime.time - vo.transportOrderVoList[0].transportStartDatetime.time)
                holder.itemView.findViewById<TextView>(R.id.tv_status).text="收货"
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#7FB92D"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#7FB92D"))

            }
            3 -> {
                // Status 3 shows the stored deliverySpendTime instead of computing one from the
                // timestamps.
                holder.itemView.findViewById<TextView>(R.id.tv_time).text=getFormatTimeHMS(vo.transportOrderVoList[0].deliverySpendTime)
                holder.itemView.findViewById<TextView>(R.id.tv_delete).setBackgroundColor(Color.parseColor("#D5D2D2"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).text="完成"
                holder.itemView.findViewById<TextView>(R.id.tv_status).gravity=Gravity.START
                holder.itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#666666"))
                holder.itemView.findViewById<TextView>(R.id.tv_status).setBackgroundColor(Color.parseColor("#ffffff"))
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#666666"))

            }
        }

        // The listener gets the label text rather than the status code, so handlers must compare
        // against these exact strings. The position is read at tap time, so it follows any moves
        // made after binding.
        holder.itemView.findViewById<TextView>(R.id.tv_status).setOnClickListener{
            listener?.invoke(holder.adapterPosition,  holder.itemView.findViewById<TextView>(R.id.tv_status).text.toString())
        }
        holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener{
            listener?.invoke(holder.adapterPosition,  holder.itemView.findViewById<TextView>(R.id.tv_delete).text.toString())
        }

    }

}
