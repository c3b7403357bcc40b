/*
 * A drop-down filter panel for the temporary task list that edits a shared TemporarySearchCache
 * and calls listener when the user confirms. onCreate fills the three tag groups from the label
 * maps, then refreshData copies the cache into the widgets. The clear button wipes the cache and
 * runs refreshData again. Person type and name go into the cache as soon as they change. Status,
 * confirm type and time are only copied from the tag selections when the confirm button is
 * pressed, just before listener runs and the popup is dismissed.
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.selralin.baselibrary.view.flowlayout.FlowTagLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 临时任务搜索条件选择框
 */
class TemporaryTaskSelectView(
    context: Context,
    private val personTypeList: List<PersonnelTypeVo>,
    private val temporarySearchCache: TemporarySearchCache,
    val listener: () -> Unit
) : PartShadowPopupView(context) {

    /**
     * 状态List
     */
    private val statusMap = mapOf<Int, String>(
        0 to "创建", 1 to "进行中", 2 to "暂停", 3 to "完成", 4 to "关闭"
    )

    /**
     * 时间List
     */
    private val timeMap = mapOf<Int, String>(
        0 to "今天", 1 to "近一周", 2 to "近一月", 3 to "全部"
    )

    /**
     * 确认方式List
     */
    private val confirmMap = mapOf<Int, String>(
        0 to "现场确认", 1 to "远程确认", 2 to "未确认",3 to "本地确认"
    )

    override fun getImplLayoutId() = R.layout.view_temporary_tesk_select

    override fun onCreate() {
        super.onCreate()
        // The picker lists personTypeList and reports the chosen row index. That index picks from
        // the same list both the code stored in the cache and the label shown.
        findViewById<TextView>(R.id.personType).setOnClickListener {
            XPopup.Builder(context)
                .atView(findViewById<TextView>(R.id.personType))
                .asCustom(OptionSelectView(context, personTypeList.toMutableList(), {
                    temporarySearchCache.personnelTypeCode = personTypeList[it].personnelTypeCode
                    findViewById<TextView>(R.id.personType).text = personTypeList[it].desc
                })).show()
        }

        // Tags are built from the map values in key order, so a tag's position equals its map key;
        // picking the third status tag stores index 2.
        findViewById<FlowTagLayout>(R.id.tag_status_layout).setItems(statusMap.values.toList())
        findViewById<FlowTagLayout>(R.id.tag_time_layout).setItems(timeMap.values.toList())
        findViewById<FlowTagLayout>(R.id.tag_confirm_layout).setItems(confirmMap.values.toList())

        // Runs after setItems, so the selections it applies have tags to land on. It also runs
        // before the text watcher is attached, so filling the name box here does not write back to
        // the cache.
        refreshData()

        findViewById<Button>(R.id.btn_left).setOnClickListener {
            temporarySearchCache.personnelTypeCode = null
            temporarySearchCache.userName = null
            // Time is reset to index 0, the first time tag, rather than cleared, because the cache
            // keeps a single index here and not a list.
            temporarySearchCache.timeSelectIndex = 0
            temporarySearchCache.statusArr = null
            temporarySearchCache.confirmTypeList = null
            // The watcher is attached by now, so the setText in refreshData writes the box's text
            // back into userName. listener is not called here; a new filter is only reported on
            // confirm.
            refreshData()
        }


        findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                temporarySearchCache.userName = editable.toString()
            }
        })

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            temporarySearchCache.statusArr = findViewById<FlowTagLayout>(R.id.tag_status_layout).adapter.selectedIndexs
            temporarySearchCache.confirmTypeList = findViewById<FlowTagLayout>(R.id.tag_confirm_layout).adapter.selectedIndexs
            // With no time tag selected this falls back to 0; otherwise only the first selected
            // index is kept.
            temporarySearchCache.timeSelectIndex = if (findViewById<FlowTagLayout>(R.id.tag_time_layout).adapter.selectedIndexs.isNullOrEmpty()) 0 else {
                findViewById<FlowTagLayout>(R.id.tag_time_layout).adapter.selectedIndexs[0]
            }
            listener()
            dismiss()
        }
    }

    private fun refreshData() {
        findViewById<EditText>(R.id.et_input).setText(temporarySearchCache.userName)
        // A null or empty code leaves the label blank. Otherwise the matching entry's text is
        // shown, and if no entry matches, the label keeps whatever text it had.
        if (temporarySearchCache.personnelTypeCode.isNullOrEmpty()) {
            findViewById<TextView>(R.id.personType).text = ""
        } else {
            personTypeList.forEach {
                if (it.personnelTypeCode == temporarySearchCache.personnelTypeCode) {
                    findViewById<TextView>(R.id.personType).text = it.personnelTypeText
                }
            }
        }

        findViewById<FlowTagLayout>(R.id.tag_time_layout).setSelectedPositions(temporarySearchCache.timeSelectIndex)
        if (temporarySearchCache.statusArr.isNullOrEmpty()) {
            findViewById<FlowTagLayout>(R.id.tag_status_layout).clearSelection()
        } else {
            findViewById<FlowTagLayout>(R.id.tag_status_layout).setSelectedPositions(temporarySearchCache.statusArr)
        }
        // An empty list clears the group instead of passing nothing to setSelectedPositions; the
        // status group above is handled the same way.
        if (temporarySearchCache.confirmTypeList.isNullOrEmpty()) {
            findViewById<FlowTagLayout>(R.id.tag_confirm_layout).clearSelection()
        } else {
            findViewById<FlowTagLayout>(R.id.tag_confirm_layout).setSelectedPositions(temporarySearchCache.confirmTypeList)
        }
    }

}
