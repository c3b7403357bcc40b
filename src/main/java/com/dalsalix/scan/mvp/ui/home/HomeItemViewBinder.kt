/*
 * Renders one home-screen section per HomeItem: a title plus a nested four-column grid of its
 * menus. Each ViewHolder builds its own MultiTypeAdapter once and registers MenuItemViewBinder for
 * Menu. Every bind then swaps only that adapter's list, so recycled rows reuse the inner grid
 * instead of rebuilding it.
 */
package com.dalsalix.scan.mvp.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.HomeItem
import com.dalsalix.scan.common.vo.Menu

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class HomeItemViewBinder : ItemViewBinder<HomeItem, HomeItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HomeItem) {
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        holder.setData(item.menuList)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_homeitem, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val multiTypeAdapter: MultiTypeAdapter

        /**
         * Runs once per inflated row, and the inner RecyclerView keeps this adapter for the
         * holder's whole lifetime.
         */
        init {
            this.multiTypeAdapter = MultiTypeAdapter()
            multiTypeAdapter.register(Menu::class.java, MenuItemViewBinder())
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_menu_list)
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
            recyclerView.adapter = multiTypeAdapter
        }

        fun setData(menuList: List<Menu>) {
            // Replaces the whole list and redraws every cell, since the new section may differ in
            // length and content.
            multiTypeAdapter.items = menuList
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
}
