/*
 * Shows one InspectionBean read-only in a full-screen popup. It hides the bottom layout and tv_3,
 * and shows the hours and creation-time rows. It disables and fills the supplier, date and five
 * comment fields, and lists attachments in a grid. Each attachment slot whose file name is set
 * becomes a LocalMedia pointing at a download URL, and empty slots are skipped, so the grid holds
 * between zero and five entries. The title bar's left button dismisses the popup.
 */
package com.selralin.ime.purchase.receipt

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.R
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.bean.InspectionBean
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.impl.FullScreenPopupView

class InspectionDetailView(context: Context, private val item: InspectionBean) : FullScreenPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.bottomLayout).setVisibleGone(false)
        findViewById<TextView>(R.id.tv_3).setVisibleGone(false)
        findViewById<RelativeLayout>(R.id.rl_1).setVisibleGone(true)
        // A null accountingHours is shown as 0.
        findViewById<TextView>(R.id.tv_1).text = (item.accountingHours?:0).toString()
        findViewById<RelativeLayout>(R.id.rl_2).setVisibleGone(true)
        findViewById<TextView>(R.id.tv_2).text = item.createTime.getFormatDate("yyyy-MM-dd HH:mm:ss")
        findViewById<EditText>(R.id.et_supplier).isEnabled = false
        // Each text field is disabled before it is filled, so it only displays values. A null
        // value is shown as an empty string.
        findViewById<EditText>(R.id.et_supplier).setText(item.supplierEnterpriseName?:"")
        findViewById<TextView>(R.id.et_date).isEnabled = false
        findViewById<TextView>(R.id.et_date).text = item.inspectionDate.getFormatDate("yyyy-MM-dd")
        findViewById<EditText>(R.id.et_quality).isEnabled = false
        // The hint is cleared so an empty disabled field stays blank instead of showing a prompt.
        findViewById<EditText>(R.id.et_quality).hint = ""
        findViewById<EditText>(R.id.et_quality).setText(item.inspectionCommentValue1?:"")
        findViewById<EditText>(R.id.et_price).isEnabled = false
        findViewById<EditText>(R.id.et_price).hint = ""
        findViewById<EditText>(R.id.et_price).setText(item.inspectionCommentValue2?:"")
        findViewById<EditText>(R.id.et_pay).isEnabled = false
        findViewById<EditText>(R.id.et_pay).hint = ""
        findViewById<EditText>(R.id.et_pay).setText(item.inspectionCommentValue3?:"")
        findViewById<EditText>(R.id.et_resp).isEnabled = false
        findViewById<EditText>(R.id.et_resp).hint = ""
        findViewById<EditText>(R.id.et_resp).setText(item.inspectionCommentValue4?:"")
        findViewById<EditText>(R.id.et_other).isEnabled = false
        findViewById<EditText>(R.id.et_other).hint = ""
        findViewById<EditText>(R.id.et_other).setText(item.inspectionCommentValue5?:"")
        findViewById<CommonTitleBar>(R.id.titleBar).setCenterText("供应商巡检单")
        findViewById<CommonTitleBar>(R.id.titleBar).btnLeft.setOnClickListener {
            dismiss()
        }
        // Slots are added in order 1 to 5, so the grid order follows the slot numbers even when
        // some slots are skipped.
        val data = mutableListOf<LocalMedia>()
        // Only the file name decides whether a slot is shown. Its path and real name go into the
        // URL as they stand.
        if (!item.fileName1.isNullOrEmpty()) {
            data.add(LocalMedia().apply {
                path = getFileUrl(item.filePath1, item.fileName1, item.fileRealName1)
            })
        }
        if (!item.fileName2.isNullOrEmpty()) {
            data.add(LocalMedia().apply {
                path = getFileUrl(item.filePath2, item.fileName2, item.fileRealName2)

            })
        }
        if (!item.fileName3.isNullOrEmpty()) {
            data.add(LocalMedia().apply {
                path = getFileUrl(item.filePath3, item.fileName3, item.fileRealName3)
            })
        }
        if (!item.fileName4.isNullOrEmpty()) {
            data.add(LocalMedia().apply {
                path = getFileUrl(item.filePath4, item.fileName4, item.fileRealName4)
            })
        }
        if (!item.fileName5.isNullOrEmpty()) {
            data.add(LocalMedia().apply {
                path = getFileUrl(item.filePath5, item.fileName5, item.fileRealName5)
            })
        }
        findViewById<RecyclerView>(R.id.rv_content).initGrid(context)
        // The grid receives only the attachments collected above.
        findViewById<RecyclerView>(R.id.rv_content).adapter = InspectionPhotoViewAdapter(context, data, 5, false)

    }

    private fun getFileUrl(filePath: String, fileName: String, fileRealName: String): String {
        // The three values are appended directly as the filePath, filename and fileRealName query
        // parameters.
        return "https://reports.example/api/upload/downloadReport?filePath=" + filePath + "&filename=" + fileName + "&fileRealName=" + fileRealName
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_inspection_detail
    }
}
