/*
 * Shows picked photos in a RecyclerView grid, with a trailing add tile while fewer than maxNum
 * photos are held. The adapter edits the caller's list in place. Tapping the add tile opens the
 * picker and swaps in its result. A delete icon removes one photo, and a broadcast from the
 * preview screen removes one too. Call onCreate to register that receiver, which needs an Activity
 * context, and onDestroy to drop it.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.util.PickerImageUtil
import com.dalsalix.scan.util.getFilePath
import com.selralin.baselibrary.imageloader.ILoader
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia

/**
 * data is shared with the caller and changed directly. maxNum caps both the list shown and the
 * picker, and editable only gates the add tile.
 */
class PhotoViewAdapter @JvmOverloads constructor(private val context: Context, private val data: MutableList<LocalMedia>, private val maxNum: Int = 9, private val editable: Boolean = true) :
        RecyclerView.Adapter<PhotoViewAdapter.ViewHolder>() {
    /**
     * When set, this replaces notifyDataSetChanged after picking, so the listener must refresh the
     * adapter itself.
     */
    private var addListener: (() -> Unit)? = null
    /**
     * Receives the index of the removed photo, from either the delete icon or a preview deletion.
     */
    private var deleteListener: ((Int) -> Unit)? = null

    // Removes an item when it is deleted from the picture preview screen
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.luck.picture.lib.action.delete_preview_position") {
                val bundle = intent.extras
                val position = bundle!!.getInt("position")
                // Positions are checked against itemCount, which counts the add tile as well.
                if (position < itemCount) {
                    data.removeAt(position)
                    notifyItemRemoved(position)
                    if (deleteListener != null) {
                        deleteListener?.invoke(position)
                    }
                }
            }
        }
    }

    fun setOnItemDeleteListener(listener: (Int) -> Unit): PhotoViewAdapter {
        deleteListener = listener
        return this
    }

    fun setOnAddItemListener(listener: () -> Unit): PhotoViewAdapter {
        addListener = listener
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_view, parent, false))
    }

    /**
     * With maxNum 9 and 3 photos this gives 4 items, the last being the add tile. With 9 photos it
     * gives 9 items and no tile.
     */
    override fun getItemCount(): Int {
        if (data.size < maxNum) {
            return data.size + 1
        } else {
            return data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.findViewById<ImageView>(R.id.fiv).setImageResource(R.mipmap.ic_add_image)
            holder.itemView.findViewById<ImageView>(R.id.fiv).setOnClickListener {
                if (editable) {
                    // The current list is passed as the preselection. The list is then cleared and
                    // refilled with whatever the picker returns.
                    PickerImageUtil.pickerImage(context, maxNum, data, {
                        data.clear()
                        data.addAll(it)
                        if (addListener != null) {
                            addListener?.invoke()
                        } else {
                            notifyDataSetChanged()
                        }
                    })
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.iv_del).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_del).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_del).setOnClickListener {
                // The position is read at click time, because the bound position goes stale after
                // earlier removals.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION && data.size > position) {
                    data.removeAt(position)
                    notifyItemRemoved(position)
                    // Rebinds the items that shifted down, so each one loads and previews the
                    // photo now at its index.
                    notifyItemRangeChanged(position, data.size)
                    if (deleteListener != null) {
                        deleteListener?.invoke(position)
                    }
                }
            }

            ILoader.load(holder.itemView.findViewById<ImageView>(R.id.fiv), data[position].getFilePath())

            // The preview opens at this index, and deletions made there come back through
            // broadcastReceiver.
            holder.itemView.setOnClickListener {
                PickerImageUtil.picturePreview(context, holder.adapterPosition, data)
            }
        }
    }

    fun onCreate() {
        // Must be paired with onDestroy, which unregisters the same receiver and action.
        BroadcastManager.getInstance(context as Activity).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }

    fun onDestroy() {
        BroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
        Log.e(PhotoViewAdapter::class.java.simpleName, "解除监听")
    }

    private fun isShowAddItem(position: Int): Boolean {
        // Both branches yield data.size, so the add tile always sits just past the last photo.
        val size = if (data.size == 0) 0 else data.size
        return position == size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * These are view types. The add tile and a photo share one layout but are bound
         * differently.
         */
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }


}
