/*
 * Renders a printable material card for one delivered part: a small key/value list of part name,
 * part number and material number, plus a QR code built from the part's qrCode string.
 */
package com.selralin.ime.purchase.print

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.selralin.R
import com.selralin.ime.purchase.receipt.DeliverOrder
import com.selralin.ime.purchase.receipt.ItemInfoAdapter
import com.king.zxing.util.CodeUtils
import me.drakeet.multitype.ItemViewBinder

class MaterialPrintViewBinder : ItemViewBinder<DeliverOrderPartItem, MaterialPrintViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_material_print, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DeliverOrderPartItem) {
            // The rows are rebuilt and a fresh adapter is set on every bind, so a reused holder
            // never keeps the previous part's rows.
            val data = arrayListOf<KeyValue>()
            data.add(KeyValue("零件名称", item.partName))
            data.add(KeyValue("零件号/规格", item.partNumber))
            data.add(KeyValue("物料编号", item.materialNumber))
        holder.itemView.findViewById<RecyclerView>(R.id.rv_content).apply {
            adapter = ItemInfoAdapter(context, data)
            layoutManager = LinearLayoutManager(context)
        }
        // Posting defers QR generation until the view has been laid out, so measuredWidth holds
        // the real width rather than zero. The code is drawn in black at that width.
        holder.itemView.findViewById<ImageView>(R.id.code).post {
                val bitmap = CodeUtils.createQRCode(
                    item.qrCode, holder.itemView.findViewById<ImageView>(R.id.code).measuredWidth, Color.BLACK
                )
                holder.itemView.findViewById<ImageView>(R.id.code).setImageBitmap(bitmap)
        }
    }

    class ViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView){

        fun initOperation(item:DeliverOrder){

        }

    }
}
