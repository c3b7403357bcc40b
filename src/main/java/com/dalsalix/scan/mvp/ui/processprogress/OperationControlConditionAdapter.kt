/*
 * Lists operation control records as cards. Each card holds a nested two-column grid of KeyValue
 * fields, which are supplied by the hosting ProcessListActivity through getShowFiledList. Tapping
 * the card, the grid area or a grid item reports the card's OperationControlVo through listener.
 * Cards whose displayFlag is not 0 are disabled and do not report. The context must be a
 * ProcessListActivity because onBindViewHolder casts it.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.mgateway.vo.mes.pp.OperationControlVo

class OperationControlConditionAdapter(
    private val context: Context,
    private val data: MutableList<OperationControlVo>,
    val listener: (OperationControlVo) -> Unit
) :
    RecyclerView.Adapter<OperationControlConditionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationControlConditionAdapter.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_operation_control_condition, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OperationControlConditionAdapter.ViewHolder, position: Int) {
        // Only displayFlag 0 enables a card. The touch forwarding below checks this flag.
        holder.itemView.isEnabled = data[position].displayFlag == 0

        // The cast throws ClassCastException if the adapter was built with any other context.
        holder.setData((context as ProcessListActivity).getShowFiledList(data[position]), data[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by setData on every bind, so the click lambdas created once in init always see the
         * record currently shown by this recycled holder.
         */
        lateinit var operationControlVo: OperationControlVo
        private val itemList = mutableListOf<KeyValue>()

        private val columnNameAdapter: ColumnNameAdapter
        private val flexLayoutManager: GridLayoutManager

        init {
            // Grid item clicks are forwarded only for displayFlag 0.
            columnNameAdapter = ColumnNameAdapter(itemView.context, itemList) {
                if (operationControlVo.displayFlag == 0)
                    listener(operationControlVo)
            }
            flexLayoutManager = GridLayoutManager(itemView.context, 2)
            itemView.findViewById<RecyclerView>(R.id.rv_content).apply {
                layoutManager = flexLayoutManager
                adapter = columnNameAdapter
            }

            // The inner list would otherwise consume taps on the card. On ACTION_UP it fires the
            // card's click if the card is enabled. Returning false lets the inner list still
            // handle the same touch.
            itemView.findViewById<RecyclerView>(R.id.rv_content).setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP && itemView.isEnabled) {// 释放事件
                    itemView.performClick()
                }
                false
            }

            itemView.setOnClickListener {
                listener(operationControlVo)
            }
        }

        /**
         * Refills itemList in place rather than reassigning it, because ColumnNameAdapter holds
         * this same list instance.
         */
        fun setData(data: List<KeyValue>, operationControlVo: OperationControlVo) {
            this.operationControlVo = operationControlVo
            itemList.clear()
            itemList.addAll(data)
            columnNameAdapter.notifyDataSetChanged()
        }
    }

}
