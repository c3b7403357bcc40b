package com.dalsalix.scan.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the caller's list by reference and reads its size on every getItemCount, so a caller that
 * changes the list in place must then call a notify method.
 */
abstract class DefaultAdapter<T>(
    private val context: Context,
    private val data: List<T>
) : RecyclerView.Adapter<DefaultAdapter.ViewHolder>() {

    private var listener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the position and the listener at click time. A listener set after binding still
        // fires, and a row that moves without rebinding reports its current index.
        holder.itemView.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) listener?.invoke(current)
        }
        initData(holder, data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 获取 item layout 布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initData(holder: ViewHolder, item: T, position: Int)
}
