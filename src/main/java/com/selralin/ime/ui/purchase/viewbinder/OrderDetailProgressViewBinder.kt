/*
 * Draws the progress header of a trade order. Each bind builds a new LineView and places it in the
 * holder's container, sets the status text, and styles the row for either the supplier or the
 * purchaser side. The isSupplier flag is fixed when the binder is constructed and is passed down
 * to the holder, so every row this binder binds uses the same side.
 */
package com.selralin.ime.ui.purchase.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selralin.R
import com.selralin.bean.TradeOrderBeanProgressWrapper
import com.selralin.ime.nonstandard.view.LineView
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap

import me.drakeet.multitype.ItemViewBinder

class OrderDetailProgressViewBinder(private val isSupplier: Boolean) : ItemViewBinder<TradeOrderBeanProgressWrapper, OrderDetailProgressViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_order_detail_progress, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TradeOrderBeanProgressWrapper) {
        holder.setData(item, isSupplier)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setData(item: TradeOrderBeanProgressWrapper, isSupplier: Boolean) {
            // The LineView's second argument comes from InquiryTypeMap.isSteward on the order's
            // inquiry type, so steward and other inquiries build differently configured lines.
            val lineView = LineView(itemView.context, InquiryTypeMap.isSteward(item.tradeOrderBean.inquiryType))
            // The width is taken from the new LineView itself, and the height fills the parent.
            val linearParams = LinearLayout.LayoutParams(lineView.getmWidth(), LinearLayout.LayoutParams.MATCH_PARENT)
            // Old children are removed first because a recycled holder still holds the LineView
            // from its last bind; without this the lines would stack up.
            itemView.findViewById<LinearLayout>(R.id.progresslineview_parent).removeAllViews()
            itemView.findViewById<LinearLayout>(R.id.progresslineview_parent).addView(lineView, linearParams)
            itemView.findViewById<TextView>(R.id.orderStatus2).text = item.tradeOrderBean.tradeOrderPurchaseStatusDesc
            if (isSupplier) {
                // setCompoundDrawables draws a drawable within its own bounds, so the next line
                // sets them to its minimum size; without bounds the icon would not appear.
                var drawableLeft = itemView.context.resources.getDrawable(R.drawable.state_supplier)
                drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
                itemView.findViewById<TextView>(R.id.orderStatus2).setCompoundDrawables(drawableLeft, null, null, null)
                itemView.findViewById<RelativeLayout>(R.id.lineViewParent).background = itemView.context.resources.getDrawable(R.drawable.ime_shape_gradient_bg_blue)
                // Only the supplier branch calls setSupplier. The purchaser branch uses whatever
                // LineView has by default, which is safe to rely on because a new instance is
                // built on every bind.
                lineView.setSupplier(true)
            } else {
                val drawableLeft = itemView.context.resources.getDrawable(R.drawable.state_purchasers)
                drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
                itemView.findViewById<TextView>(R.id.orderStatus2).setCompoundDrawables(drawableLeft, null, null, null)
                itemView.findViewById<RelativeLayout>(R.id.lineViewParent).background = itemView.context.resources.getDrawable(R.drawable.ime_shape_gradient_bg)
            }
            // setCurrentText runs last, after the side and styling have been applied to the
            // LineView.
            lineView.setCurrentText(item.tradeOrderBean)
        }

    }

}
