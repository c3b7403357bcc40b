/*
 * Shows the operations available for the user's site as a list. The user can narrow the list with
 * a search popup, and the chosen operation opens OperationOutActivity. requestData posts the site
 * code, wraps the returned operations as children of one group entry and hands that to
 * refreshData, which fills both the displayed list and the full copy. The popup's filter rebuilds
 * only the displayed list from the full copy, so clearing the search restores every loaded row.
 * The next button takes the first entry of the adapter's selection and passes its code and text
 * on.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.pad.ChooseProcessAdapter
import com.dalsalix.scan.mvp.ui.pad.ProductionSelectView
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_choose_staff.*

/**
 * @desc 选择工序
 */
class ChooseProcessActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    // Rows handed to the adapter; every change here is made in place and followed by
    // notifyDataSetChanged.
    private val data = mutableListOf<ReportWorkWorkUnitScanVo>()
    // Unfiltered copy of the last loaded result; the search filter only reads it, and refreshData
    // is the only place that replaces its contents.
    private val allData = mutableListOf<ReportWorkWorkUnitScanVo>()
    private lateinit var chooseUnitAdapter: ChooseProcessAdapter
    // Built on the first title-bar right click, then reused and only toggled on later clicks.
    private var productionSelectView: ProductionSelectView? = null

    override fun getLayoutId(): Int = R.layout.activity_choose_staff

    override fun initData() {
        super.initData()
        setRightIcon(R.mipmap.search)
        setTitle(getString(R.string.select_operation))
        btn_left.text = getString(R.string.last_step)
        chooseUnitAdapter = ChooseProcessAdapter(this, data)
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = chooseUnitAdapter
        requestData()
    }

    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        if (productionSelectView == null) {
            productionSelectView = XPopup.Builder(this)
                .atView(titleBar)
                .asCustom(
                    ProductionSelectView(this, 1,
                        { vague, _, _ ->
                            data.clear()
                            // A null or blank query puts every loaded group back, e.g. after the
                            // search box is cleared.
                            if (vague.isNullOrBlank()) {
                                data.addAll(allData)
                            } else {
                                // Keeps a group only if some child's operationText contains the
                                // query, case-sensitively. For example, the query "cut" against
                                // children "Cutting" and "Recut" keeps only "Recut". The kept
                                // children go into a new group that copies workshopSection, so the
                                // groups in allData are left untouched.
                                allData.forEach { reportWorkWorkUnitScanVo ->
                                    val filterList = reportWorkWorkUnitScanVo.reportWorkWorkUnitScanVos
                                        .filter { it.operationText.contains(vague) }
                                    if (filterList.isNotEmpty()) {
                                        ReportWorkWorkUnitScanVo().apply {
                                            workshopSection = reportWorkWorkUnitScanVo.workshopSection
                                            reportWorkWorkUnitScanVos = filterList
                                        }.let {
                                            data.add(it)
                                        }
                                    }
                                }
                            }
                            chooseUnitAdapter.notifyDataSetChanged()
                        })
                ) as ProductionSelectView
        }
        productionSelectView?.toggle()
    }

    override fun initListener() {
        super.initListener()
        btn_left.setOnClickListener { finish() }
        btn_right.setOnClickListener {
            // Nothing happens when no row is selected; when several are selected, only the first
            // one is used.
            if (chooseUnitAdapter.selectedList.isNotEmpty()) {
                onNext(chooseUnitAdapter.selectedList[0])
            }
        }
    }

    // Replaces both lists so that later searches filter the newly loaded rows rather than the old
    // ones.
    fun refreshData(filterList: List<ReportWorkWorkUnitScanVo>) {
        data.clear()
        allData.clear()
        data.addAll(filterList)
        allData.addAll(filterList)
        chooseUnitAdapter.notifyDataSetChanged()
    }


    fun requestData() {
        val mesPostEntityBean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val reportWorkWorkUnitScanVo = ReportWorkWorkUnitScanVo()
        reportWorkWorkUnitScanVo.siteCode = UserBeanUtil.getSideCode()
        mesPostEntityBean.setEntity(reportWorkWorkUnitScanVo);
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/operationOutsourcing/getOperationByProduction")
            .postData(mesPostEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
            .setRespSuccessListener { resultBean: ReturnListBean<ReportWorkWorkUnitScanVo> ->
                refreshData(listOf(ReportWorkWorkUnitScanVo().apply {
                    // Each returned operation becomes a child carrying only its code and text. The
                    // single wrapping group gets no workshopSection, so the whole result forms one
                    // group in data.
                    reportWorkWorkUnitScanVos = resultBean.list.map {
                        ReportWorkWorkUnitScanVo().apply {
                            operationCode = it.operationCode
                            operationText = it.operationText
                        }
                    }
                }))
            }.send()
    }

    fun onNext(vo: ReportWorkWorkUnitScanVo) {
        startActivity(
            Intent(this, OperationOutActivity::class.java)
                .putExtra("operationCode", vo.operationCode)
                .putExtra("operationText", vo.operationText)
        )
    }

    override fun addBottomLine(): Boolean = true

}
