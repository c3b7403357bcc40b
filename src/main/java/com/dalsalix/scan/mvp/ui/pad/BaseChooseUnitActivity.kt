/*
 * Shows work units grouped by unit type and lets the user pick one from the list, by search, or by
 * scanning a code. A scanned code goes through `getUnitCode` and then `checkBindUnit`; the same
 * happens at startup with the stored unit code. Subclasses load the list in `requestAllUnit` and
 * pass it to `refreshView`, and they act on the chosen code in `onNext`. `allData` keeps the full
 * list, from which the search popup rebuilds `data`. `smoothScrollToUsedPosition` preselects and
 * scrolls to the unit named by `getUsedUnitCode`.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.util.getUnitCode
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.mes.cm.WorkUnitTypeVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_choose_staff.*

open class BaseChooseUnitActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Parsed from the intent's JSON extra in `initData`; it is usable only after that.
    protected lateinit var createRecordData: CreateRecordData
    private val data = mutableListOf<WorkUnitTypeVo>()
    private val allData = mutableListOf<WorkUnitTypeVo>()
    // Protected so that subclasses can reach the adapter's selection.
    protected lateinit var chooseUnitAdapter: ChooseUnitAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_staff
    }

    override fun initData() {
        super.initData()
        setTitle(getString(R.string.select_operation_unit))
        setRightIcon(R.mipmap.search)
        btn_left.text = getString(R.string.scan_operation_unit)
        chooseUnitAdapter = ChooseUnitAdapter(this, data)
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = chooseUnitAdapter
        createRecordData = JsonUtils.getJsonToBean(intent.getStringExtra("createRecordData"), CreateRecordData::class.java)
        // The stored unit is checked before `requestAllUnit`, so `checkBindUnit` may run while the
        // list is still empty.
        if (ScanDataUtil.readWorkUnitVo().workUnitCode != null) {
            checkBindUnit(ScanDataUtil.readWorkUnitVo().workUnitCode)
        }
        // Hook: a subclass loads the units and hands them to `refreshView`.
        requestAllUnit()
    }

    open fun requestAllUnit() {}

    // The default empty string makes `smoothScrollToUsedPosition` do nothing.
    open fun getUsedUnitCode(): String {
        return ""
    }

    open fun onNext(workUnitCode: String) {

    }

    // Hook, called with the stored unit code at startup and with each scanned code.
    open fun checkBindUnit(workUnitCode: String) {

    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // The raw scan text is reduced to a unit code before it is handed to `checkBindUnit`.
        val unitCode = scanData.getUnitCode()
        checkBindUnit(unitCode)
    }

    // Fills both the shown list and the unfiltered copy, which drops any active search.
    fun refreshView(filterList: List<WorkUnitTypeVo>) {
        data.clear()
        allData.clear()
        data.addAll(filterList)
        allData.addAll(filterList)
        chooseUnitAdapter.notifyDataSetChanged()
    }

    private lateinit var productionSelectView: ProductionSelectView
    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // The popup is created once on the first click and only toggled afterwards.
        if (!::productionSelectView.isInitialized) {
            productionSelectView = XPopup.Builder(this)
                    .atView(titleBar)
                    .asCustom(ProductionSelectView(this, 1, { input, startTime, endTime ->
                        data.clear()
                        // Null or blank input restores the full list; the time range is ignored.
                        if (input.isNullOrBlank()) {
                            data.addAll(allData)
                        } else {
                            allData.forEach { vo ->
                                if (vo.typeText.contains(input)) {
                                    data.add(vo)
                                } else {
                                    val voList = vo.workUnitVos
                                    val newList = voList.filter {
                                        it.workUnitText.contains(input)
                                    }
                                    if (newList.isNotEmpty()) {
                                        val newVo = WorkUnitTypeVo()
                                        newVo.typeText = vo.typeText
                                        newVo.workUnitVos = newList
                                        data.add(newVo)
                                    }
                                }
                            }
                        }
                        chooseUnitAdapter.notifyDataSetChanged()
                    })) as ProductionSelectView
        }
        productionSelectView.toggle()
    }

    override fun initListener() {
        super.initListener()
        btn_left.setOnClickListener {
            // Here the left button opens the scanner instead of closing the screen.
            openScan(getString(R.string.scan_operation_unit))
        }
        btn_right.setOnClickListener {
            if (chooseUnitAdapter.selectedList.size > 0) {
                // Only the code of the first selected unit is passed on; with nothing selected the
                // button does nothing.
                onNext(chooseUnitAdapter.selectedList[0].workUnitCode)
            }
        }
    }

    //滚动到上次选中位置
    fun smoothScrollToUsedPosition() {
        // Searches `data`, so it finds something only after `refreshView` has filled the list.
        if (getUsedUnitCode().isNotEmpty()) {
            data.forEachIndexed { index1, vo1 ->
                val workUnitList = vo1.workUnitVos
                workUnitList.forEachIndexed { index, vo ->
                    if (vo.workUnitCode.equals(getUsedUnitCode())) {
                        // Adds to the existing selection without clearing it, and stops at the
                        // first matching unit.
                        chooseUnitAdapter.selectedList.add(vo)
                        rv_content.smoothScrollToPosition(index1)
                        // Scrolls to the group's position and refreshes that row with the unit's
                        // index as payload. For example, a match at group 2, unit 0 scrolls to
                        // position 2 with payload 0.
                        chooseUnitAdapter.notifyItemChanged(index1, index)
                        return
                    }
                }

            }
        }
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            // Launches this base class itself, whose hooks are empty.
            context.startActivity(
                    Intent(context, BaseChooseUnitActivity::class.java)
                            .putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
            )
        }
    }
}
