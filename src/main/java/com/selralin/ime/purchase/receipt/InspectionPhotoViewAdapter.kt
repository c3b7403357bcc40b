/*
 * Shows the chosen LocalMedia images as tiles, and while editing is allowed and fewer than maxNum
 * are chosen, adds one trailing add tile that requests storage permission and opens the picker.
 * The data list belongs to the caller and is changed in place by three paths: the picker result,
 * the per-tile delete button, and the delete broadcast from the preview screen. Call onCreate,
 * with an Activity as context, so deletes made in preview reach this adapter, and call onDestroy
 * to unregister the receiver.
 */
package com.selralin.ime.purchase.receipt

import android.Manifest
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
import com.dalsalix.scan.util.PickerImageUtil
import com.dalsalix.scan.util.getFilePath
import com.selralin.R
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.baselibrary.utils.PermissionUtils
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia

class InspectionPhotoViewAdapter(
    private val context: Context,
    private val data: MutableList<LocalMedia>,// 传递数据的实体类对象存放的List集合引用
    private val maxNum: Int,// 图片最大选取数量
    private val canEdit: Boolean// 是否可以编辑图片
) :
    RecyclerView.Adapter<InspectionPhotoViewAdapter.ViewHolder>() {

    // 加图片的item
    private var addListener: ((Int) -> Unit)? = null
    /**
     * Returns this so the setters can be chained. When this listener is set it replaces the
     * notifyDataSetChanged after a pick, so the listener has to refresh the list itself; it
     * receives data.size - 1.
     */
    fun setOnAddItemListener(addListener: (Int) -> Unit): InspectionPhotoViewAdapter {
        //初始化传递过来的点击监听事件
        this.addListener = addListener
        return this
    }

    // 删除图片
    private var deleteListener: ((Int) -> Unit)? = null
    fun setOnItemDeleteListener(deleteListener: (Int) -> Unit): InspectionPhotoViewAdapter {
        //初始化传递过来的点击监听事件
        this.deleteListener = deleteListener
        return this
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // 创建一个view,参数绑定布局资源文件
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_inspection_photo_view, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Example: maxNum 9, canEdit true, 3 images gives 4 rows, the last being the add tile; with 9
     * images it gives 9 rows and no add tile.
     */
    override fun getItemCount(): Int {
        // 返回RecyclerView item数量
        return if (data.size < maxNum && canEdit) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 如果是最后一个item，或一个数据都没有时，类型为加号类型
        return if (isShowAddItem(position) && canEdit) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only the add tile lands here, because isShowAddItem is true just at position data.size,
        // the row that getItemCount adds.
        if (getItemViewType(position) == TYPE_CAMERA) { // 加图片
            holder.itemView.findViewById<ImageView>(R.id.fiv).setImageResource(R.mipmap.ic_add_image)
            // 实现点击监听事件
            holder.itemView.findViewById<ImageView>(R.id.fiv).setOnClickListener(View.OnClickListener {
                // 重新赋权 调用选取图片（拍照功能）
                PermissionUtils.requestPermission(context, {
                    PickerImageUtil.pickerImage(context, maxNum, data, {
                        // The picker is given data as the current selection, and its result
                        // replaces the whole list rather than being appended.
                        data.clear()
                        data.addAll(it)
                        if (addListener != null) {
                            addListener?.invoke(data.size - 1)
                        } else {
                            notifyDataSetChanged()
                        }
                    }, enableCrop = false, bottomListOptions = mutableListOf(context.getString(R.string.camera)))
                }, Manifest.permission.READ_EXTERNAL_STORAGE)
            })
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout, so the add
            // tile has the same size as the image tiles.
            holder.itemView.findViewById<ImageView>(R.id.iv_del).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_del).visibility = if (canEdit) View.VISIBLE else View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_del).setOnClickListener(View.OnClickListener {
                // The position is read when the click happens, not taken from the bound position,
                // because earlier removals shift rows; -1 means the holder is no longer bound.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition == -1 || data.size <= adapterPosition) {
                    return@OnClickListener
                }
                data.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                // Rebinds the rows after the removed one so their images and click handlers match
                // the shifted list.
                notifyItemRangeChanged(adapterPosition, data.size)
                deleteListener?.invoke(adapterPosition)
            })
            // 显示图片
            ILoader.load(holder.itemView.findViewById<ImageView>(R.id.fiv), getFilePath(data[position]))
            // 实现item点击监听事件
            holder.itemView.setOnClickListener(View.OnClickListener {
                // holder.adapterPosition is read at click time so that preview opens at the row's
                // current index.
                PickerImageUtil.picturePreview(
                    context,
                    holder.adapterPosition,
                    data,
                    isNotPreviewDownload = false,
                    isShowDelete = canEdit
                )
            })
        }
    }

    /**
     * Handles a delete made on the preview screen: the index in the "position" extra is removed
     * from data and reported to deleteListener.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //删除图片成功刷新界面
            if ("com.luck.picture.lib.action.delete_preview_position" == intent.action) {
                intent.extras!!.getInt("position")
                    .let {
                        if (it < itemCount) {
                            data.removeAt(it)
                            notifyItemRemoved(it)
                            deleteListener?.invoke(it)
                        }
                    }
            }
        }
    }


    /**
     * The context must be an Activity or the cast throws; onDestroy unregisters with the same
     * action string.
     */
    fun onCreate() {
        BroadcastManager.getInstance(context as Activity)
            .registerReceiver(
                broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position"
            )
    }

    fun onDestroy() {
        BroadcastManager.getInstance(context)
            .unregisterReceiver(
                broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position"
            )
        Log.e("PhotoViewAdapter", "解除监听")
    }

    private fun isShowAddItem(position: Int): Boolean {
        // Both branches give data.size, so only the slot just after the last image counts as the
        // add slot (position 0 when the list is empty).
        return position == if (data.size == 0) 0 else data.size
    }

    companion object {
        // 传递item点击事件的类型参数（要显示的是加图片item还是图片的item）
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }
}
