/*
 * Shows personnel grouped by type, lets the user pick people and passes the picks to onNext, which
 * subclasses override along with getChooseType. refreshData fills both the shown list data and the
 * unfiltered list allData with the same group objects. The title-bar popup rebuilds data from
 * allData by keyword. The adapter holds the data list itself, so every change to data is followed
 * by notifyDataSetChanged.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Date

open class StaffListActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    protected lateinit var chooseStaffAdapter: StaffListAdapter
    private var productionSelectView: ProductionSelectView? = null
    /**
     * Groups currently shown; the adapter was given this same list, so it is changed in place and
     * never replaced.
     */
    private val data: MutableList<PersonnelTypeVo> = ArrayList()
    /**
     * Unfiltered groups from refreshData, the source each search rebuilds data from.
     */
    private val allData: MutableList<PersonnelTypeVo> = ArrayList()

    protected lateinit var createRecordData: CreateRecordData
    override fun getLayoutId(): Int {
        return R.layout.activity_choose_staff
    }

    override fun initData() {
        super.initData()
        setTitle(getString(R.string.select_staff))
        val intent = intent
        // Falls back to an empty CreateRecordData when the extra is absent, so createRecordData is
        // always set after initData.
        createRecordData = if (intent.hasExtra("createRecordData")) {
            JsonUtils.getJsonToBean<CreateRecordData>(
                intent.getStringExtra("createRecordData"),
                CreateRecordData::class.java
            )
        } else {
            CreateRecordData()
        }
        // getChooseType is read here, so an override decides single or multiple choice before the
        // adapter is built.
        chooseStaffAdapter = StaffListAdapter(this, data, getChooseType())
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.adapter = chooseStaffAdapter
    }

    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // The popup is built once and reused, and later clicks only toggle it; both Date arguments
        // of the callback are ignored.
        if (productionSelectView == null) {
            productionSelectView = XPopup.Builder(this).atView(titleBar)
                .asCustom(ProductionSelectView(this, 1, { keyword: String?, _: Date?, _: Date? ->
                    data.clear()
                    // A null or blank keyword restores every group.
                    if (keyword.isNullOrBlank()) {
                        data.addAll(allData)
                    } else {
                        //模糊搜索人员
                        for (personnelTypeVo in allData) {
                            // Matching is a case-sensitive substring test on personnelName. A
                            // matching group is copied with only its matches; for example, keyword
                            // "an" over a group holding "Dan" and "Bo" adds a copy with just
                            // "Dan". Groups with no match are dropped, and the groups in allData
                            // are left unchanged.
                            val personnelVoList: List<PersonnelVo> =
                                personnelTypeVo.personnelVoList
                            val filterList: MutableList<PersonnelVo> = ArrayList<PersonnelVo>()
                            for (personnelVo in personnelVoList) {
                                if (personnelVo.personnelName.contains(keyword!!)) {
                                    filterList.add(personnelVo)
                                }
                            }
                            if (filterList.isNotEmpty()) {
                                val newVo = PersonnelTypeVo()
                                newVo.personnelTypeText = personnelTypeVo.personnelTypeText
                                newVo.personnelVoList = filterList
                                data.add(newVo)
                            }
                        }
                    }
                    chooseStaffAdapter.notifyDataSetChanged()
                })) as ProductionSelectView
        }
        productionSelectView!!.toggle()
    }

    override fun initListener() {
        super.initListener()
        //扫码
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            openScan(
                getString(
                    R.string.scan_qr_code
                )
            )
        }
        //下一步
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            // Next does nothing while no one is selected.
            if (chooseStaffAdapter.selectedList.size > 0) {
                onNext(chooseStaffAdapter.selectedList)
            }
        }
    }

    fun refreshData(list: List<PersonnelTypeVo>) {
        // Appends to both lists and skips groups whose personnel list is empty; the selection is
        // cleared before the redraw.
        for (vo in list) {
            if (vo.personnelVoList.size > 0) {
                data.add(vo)
                allData.add(vo)
            }
        }
        chooseStaffAdapter.selectedList.clear()
        chooseStaffAdapter.notifyDataSetChanged()
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    open fun getChooseType(): Int {
        return StaffListAdapter.Companion.TYPE_MULTI
    }

    /**
     * Hook for subclasses, called only with a non-empty selection; it receives the adapter's own
     * selectedList.
     */
    open fun onNext(selectedList: List<PersonnelVo>) {}
}
