/*
 * Binds one receipt row per delivery order and keeps each row's photos in photoFile, indexed like
 * data. Photos arrive through the picker callback of an empty row and leave through the preview's
 * delete broadcast, which previewPosition matches to its row. Both paths redraw that row and
 * recompute whether every order has a photo. onCreate must run before a preview can report
 * deletions, and onDestroy removes the same receiver.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.util.PickerImageUtil
import com.dalsalix.scan.util.getFilePath
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo
import com.luck.picture.lib.broadcast.BroadcastAction
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia

/**
 * One row per outgoing order of a delivery: its materials with the received quantities
 * (SingleReceiptAdapter) and one receipt photo. photoFile holds the photo of each order, in order.
 * The next-step listener is told whether every order has its photo. Pair onCreate and onDestroy,
 * which register the receiver for photos deleted in the preview.
 */
class ReceiptAdapter(private val context: Context, private val data: List<TransportOrderVo>) :
    RecyclerView.Adapter<ReceiptAdapter.ViewHolder>() {

    /**
     * Sized once from data at construction; after that only the contents of each inner list
     * change.
     */
    val photoFile: List<MutableList<LocalMedia>> = List(data.size) { mutableListOf<LocalMedia>() }
    private var nextEnabledListener: ((Boolean) -> Unit)? = null
    // Row whose photo is open in the preview, so a deletion there removes that row's photo.
    private var previewPosition = -1

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BroadcastAction.ACTION_DELETE_PREVIEW_POSITION && previewPosition in photoFile.indices) {
                // The row's whole list is cleared, so the row falls back to the add-image
                // placeholder when it is redrawn.
                photoFile[previewPosition].clear()
                notifyItemChanged(previewPosition)
                notifyNextEnabled()
            }
        }
    }

    fun setOnNextEnabledChangeListener(listener: (Boolean) -> Unit) {
        nextEnabledListener = listener
        // Fires at once so the caller's next button starts in the right state, e.g. false while
        // any order still lacks a photo.
        notifyNextEnabled()
    }

    private fun notifyNextEnabled() {
        // With no orders, all() returns true, so an empty delivery reports next as enabled.
        nextEnabledListener?.invoke(photoFile.all { it.isNotEmpty() })
    }

    fun onCreate() {
        // context must be an Activity here or the cast throws.
        BroadcastManager.getInstance(context as Activity).registerReceiver(broadcastReceiver, BroadcastAction.ACTION_DELETE_PREVIEW_POSITION)
    }

    fun onDestroy() {
        BroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver, BroadcastAction.ACTION_DELETE_PREVIEW_POSITION)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ship_receipt, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = data[position]
        holder.itemView.findViewById<TextView>(R.id.tv_order).text = "出库单号：${vo.outgoingOrderNum ?: ""}"
        holder.itemView.findViewById<TextView>(R.id.tv_company).text = vo.supplierText
        holder.itemView.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SingleReceiptAdapter(context, vo.transportOrderDetailVoList)
        }
        val ivPhoto = holder.itemView.findViewById<ImageView>(R.id.iv_photo)
        val photos = photoFile[position]
        if (photos.isEmpty()) {
            ivPhoto.setImageResource(R.mipmap.ic_add_image)
        } else {
            ILoader.load(ivPhoto, photos[0].getFilePath())
        }
        ivPhoto.setOnClickListener {
            // Read at tap time rather than captured at bind, so the right row is used after other
            // rows shift.
            val index = holder.adapterPosition
            if (photoFile[index].isEmpty()) {
                // The callback replaces the row's photos with the picked result, then redraws the
                // row and recomputes the next state.
                PickerImageUtil.pickerImage(context, 1, photoFile[index], {
                    photoFile[index].clear()
                    photoFile[index].addAll(it)
                    notifyItemChanged(index)
                    notifyNextEnabled()
                })
            } else {
                // Set before opening the preview so that a delete broadcast from it clears this
                // row.
                previewPosition = index
                PickerImageUtil.picturePreview(context, 0, photoFile[index])
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
