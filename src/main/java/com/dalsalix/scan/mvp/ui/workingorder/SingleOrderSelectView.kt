/*
 * Drop-down popup for filtering single orders by work center, work place and a typed text. Each
 * picker opens an OptionSelectView anchored under its field, stores the chosen item and shows its
 * desc. The right button passes the current choices to listener and closes; the left button closes
 * without calling it.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.common.vo.WorkPlaceVo
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import kotlin.Unit

class SingleOrderSelectView(context: Context, val workCenterList: List<WorkCenterVo>, val workPlaceList: List<WorkPlaceVo> ,
        val listener: (String?,String?,String) -> Unit) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_single_order_select
    }

    /**
     * Both stay null until the user picks an option, so confirming without picking passes null for
     * that argument.
     */
    var curWorkCenter: WorkCenterVo? = null
    var curWorkPlace: WorkPlaceVo? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.workCenterType).setOnClickListener {
            // The index from OptionSelectView refers to a copy of workCenterList in the same
            // order, so it indexes the original list directly.
            XPopup.Builder(context)
                .atView(findViewById(R.id.workCenterType))
                .asCustom(OptionSelectView(context, workCenterList.toMutableList()) {
                    curWorkCenter = workCenterList[it]
                    findViewById<TextView>(R.id.workCenterType).text = workCenterList[it].desc
                })
                .show()
        }
        findViewById<TextView>(R.id.workPlaceType).setOnClickListener {
            XPopup.Builder(context)
                .atView(findViewById(R.id.workPlaceType))
                .asCustom(OptionSelectView(context, workPlaceList.toMutableList()) {
                    curWorkPlace = workPlaceList[it]
                    findViewById<TextView>(R.id.workPlaceType).text = workPlaceList[it].desc
                })
                .show()
        }
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            // Arguments are the work center code, the work place id and the raw input text, which
            // is an empty string rather than null when nothing was typed.
            listener.invoke(curWorkCenter?.workCenterCode,curWorkPlace?.id,findViewById<EditText>(R.id.et_input).text.toString())
            dismiss()
        }
    }
}
