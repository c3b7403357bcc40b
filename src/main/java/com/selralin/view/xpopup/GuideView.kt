/*
 * A full-screen help overlay that shows one guide image chosen by guideType and closes on a tap
 * anywhere on its root layout. On creation it also saves "true" under that guide's preference key.
 * So the guide counts as seen as soon as it is shown, not when it is dismissed.
 */
package com.selralin.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.selralin.R
import com.selralin.baselibrary.config.ImePreferences
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main.view_guide.view.*

@SuppressLint("ViewConstructor")
class GuideView(context: Context, private val guideType: Int) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_guide
    }

    override fun onCreate() {
        super.onCreate()
        rl_parent.setOnClickListener {
            dismiss()
        }
        // Types 0, 1 and 5 fill iv_center, types 2 and 3 fill iv_top, and type 4 reveals and fills
        // iv_top_right. Any other value sets no image and saves no flag.
        when(guideType){
            0 -> {
                iv_center.setImageResource(R.drawable.ime_help_purchaser_02)
                ImePreferences.save("purchase_home", "true")
            }
            1 -> {
                iv_center.setImageResource(R.drawable.ime_help_supplier_02)
                ImePreferences.save("supplier_home", "true")
            }
            2 -> {
                iv_top.setImageResource(R.drawable.ime_help_order_supplier)
                ImePreferences.save("supplier_order_detail", "true")
            }
            3 -> {
                iv_top.setImageResource(R.drawable.ime_help_order_purchasers)
                ImePreferences.save("purchase_order_detail", "true")
            }
            4 -> {
                iv_top_right.visibility = View.VISIBLE
                iv_top_right.setImageResource(R.drawable.ime_help_project)
                ImePreferences.save("single_project", "true")
            }
            5 -> {
                iv_center.setImageResource(R.drawable.ime_help_offer_01)
                ImePreferences.save("select_quote", "true")
            }
        }
    }
}
