/*
 * Binds a single Menu into a home-grid cell and launches its screen on tap. Binding sets the
 * label, a count badge, the top icon and an enabled look from the Menu fields. The click builds an
 * Intent from intentClass and adds the optional extra. For two known targets it adjusts the Intent
 * before starting the activity.
 */
package com.dalsalix.scan.mvp.ui.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.vo.Menu
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity
import com.dalsalix.scan.mvp.ui.productionrecord.WarningWorkingOrderListActivity
import com.dalsalix.scan.view.BadgeView
import com.selralin.baselibrary.base.web.WebActivity

import me.drakeet.multitype.ItemViewBinder

class MenuItemViewBinder : ItemViewBinder<Menu, MenuItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Menu) {
        holder.itemView.findViewById<TextView>(R.id.tv_menu).text = item.menuTitle
        // A new badge is attached to the label on each bind and is shown only for a positive
        // tipCount, so a count of 3 shows "3" while 0 hides it.
        val mBadgeView = BadgeView(holder.itemView.context,
                holder.itemView.findViewById<TextView>(R.id.tv_menu))
        mBadgeView.text = item.tipCount.toString()
        if (item.tipCount > 0) {
            mBadgeView.show()
        } else {
            mBadgeView.hide()
        }
        val drawable = ContextCompat.getDrawable(holder.itemView.context, item.menuIcon)
        // The !! throws if menuIcon yields no drawable, and bounds must be set before
        // setCompoundDrawables, here to the drawable's minimum size.
        drawable!!.setBounds(0, 0, drawable.minimumWidth,
                drawable.minimumHeight)
        holder.itemView.findViewById<TextView>(R.id.tv_menu).setCompoundDrawables(null,
                drawable, null, null)
        holder.itemView.findViewById<TextView>(R.id.tv_menu).isEnabled = item.menuEnable
        // Disabled entries stay visible but are dimmed to 40% opacity.
        holder.itemView.findViewById<TextView>(R.id.tv_menu).alpha = if (item.menuEnable) 1f else 0.4f

        holder.itemView.setOnClickListener {
            val intent = Intent()
            intent.setClass(holder.itemView.context, item.intentClass)
            val extra = item.extra
            if (extra != null) {
                intent.putExtra("extra_data", extra)
            }
            // WebActivity also receives the menu title. A ScanMapActivity target is redirected to
            // WarningWorkingOrderListActivity whenever the cached warning order list is non-empty,
            // and it keeps the same extras.
            if (item.intentClass == WebActivity::class.java) {
                intent.putExtra("title", item.menuTitle)
            } else if (item.intentClass == ScanMapActivity::class.java) {
                if (UserInfoCache.warningWorkingOrderList.size > 0) {
                    intent.setClass(holder.itemView.context, WarningWorkingOrderListActivity::class.java)
                }
            }

            holder.itemView.context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.ime_home_item, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
