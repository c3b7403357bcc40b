/*
 * Shows a list of processes grouped by workshop section and lets the user filter it from a
 * title-bar popup. The user's selection is passed on through `onNext`. Subclasses fill the list by
 * overriding `requestData` and calling `refreshData`, and they act on the selection by overriding
 * `onNext`. `data` is the list handed to the adapter. `allData` keeps the last full list, from
 * which every filter rebuilds `data`.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalix.scan.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_choose_staff.*

open class BaseChooseProcessActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Parsed from the intent's JSON extra in `initData`, so subclasses can read it only after
    // `initData` has run.
    protected lateinit var createRecordData: CreateRecordData
    private val data = mutableListOf<ReportWorkWorkUnitScanVo>()
    // Unfiltered copy of the last list given to `refreshData`; the filter never changes it, so a
    // blank search can restore everything.
    private val allData = mutableListOf<ReportWorkWorkUnitScanVo>()
    private lateinit var chooseUnitAdapter: ChooseProcessAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_staff
    }

    override fun initData() {
        super.initData()
        setTitle(getString(R.string.select_operation))
        btn_left.text = getString(R.string.last_step)
        chooseUnitAdapter = ChooseProcessAdapter(this, data)
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = chooseUnitAdapter
        // Parsed before `requestData` so that a subclass's request can already use
        // `createRecordData`.
        createRecordData = JsonUtils.getJsonToBean(intent.getStringExtra("createRecordData"), CreateRecordData::class.java)
        requestData()
    }

    // Hook: a subclass loads its processes here and hands them to `refreshData`.
    open fun requestData() {}

    open fun onNext(vo: ReportWorkWorkUnitScanVo) {
    }


    // Fills both lists with the same items, which discards any filter currently shown.
    fun refreshData(filterList: List<ReportWorkWorkUnitScanVo>) {
        data.clear()
        allData.clear()
        data.addAll(filterList)
        allData.addAll(filterList)
        chooseUnitAdapter.notifyDataSetChanged()
    }

    private lateinit var productionSelectView: ProductionSelectView
    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // The popup is built on the first click only; every later click just toggles the same
        // instance.
        if (!::productionSelectView.isInitialized) {
            productionSelectView = XPopup.Builder(this)
                    .atView(titleBar)
                    .asCustom(ProductionSelectView(this, 1, { input, startTime, endTime ->
                        data.clear()
                        // Null or blank input shows the full list again; `startTime` and `endTime`
                        // are ignored.
                        if (input.isNullOrBlank()) {
                            data.addAll(allData)
                        } else {
                            // Each group is rebuilt with only the entries whose `operationText`
                            // contains the input (case-sensitive). For example, a section holding
                            // "Cut" and "Weld" with input "We" becomes a new group with the same
                            // `workshopSection` and only "Weld"; sections with no match are
                            // dropped.
                            allData.forEach { vo ->
                                val voList = vo.reportWorkWorkUnitScanVos
                                val newList = voList.filter {
                                    it.operationText.contains(input)
                                }
                                if (newList.isNotEmpty()) {
                                    val newVo = ReportWorkWorkUnitScanVo()
                                    newVo.workshopSection = vo.workshopSection
                                    newVo.reportWorkWorkUnitScanVos = newList
                                    data.add(newVo)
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
            finish()
        }
        btn_right.setOnClickListener {

            // Only the first selected item is passed on; with nothing selected the button does
            // nothing.
            if (chooseUnitAdapter.selectedList.size > 0) {
                onNext(chooseUnitAdapter.selectedList[0])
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
                    Intent(context, BaseChooseProcessActivity::class.java)
                            .putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData))
            )
        }
    }
}
