/*
 * Lets the user pick several production control orders for one operation and turn them into one
 * batch work record. Setup data arrives as JSON in the intent, and its work center list drives
 * paged requests to getProductionControlVos, filtered by site, person, operation, work unit, the
 * chosen work center and an optional search. Checking a card stores the order in selectedList,
 * which the adapter also holds; the right text button sends that list to createBatchWork. On
 * success it closes the earlier screens of the flow and opens MultipleWorkingActivity with the
 * returned batch number.
 */
package com.dalsalix.scan.mvp.ui.pad

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.multiplerecord.MultipleScanMapActivity
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.validateWorkRecordType
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.view.FullyGridLayoutManager
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_work_record.*
import java.util.Date

/**
 * 复合扫码-选择生产控制单
 */
class MultiChooseOrderActivity : MVPBaseActivity<IPresenter<IBaseView>,IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_work_record
    }

    /**
     * Filled in initData from the intent's JSON; the check listener, the list filter and commit
     * all read it later.
     */
    private lateinit var createRecordData: CreateRecordData
    private val workCenterList = mutableListOf<WorkCenterVo>()
    /**
     * Index into workCenterList, starting at the first center; changed only by the work center
     * popup.
     */
    var curWorkCenterIndex = 0
    val data = mutableListOf<ProductionControlVo>()
    /**
     * This same list instance is handed to the adapter, so both sides see every add and remove.
     */
    val selectedList = mutableListOf<ProductionControlVo>()
    private lateinit var productionAdapter: ProductionAdapter
    /**
     * The same object becomes requestBean.pager, so the page that loadData changes is the page
     * sent with each request.
     */
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 10
    }
    /**
     * One filter object reused for every list request; the search popup and the work center choice
     * change its fields in place.
     */
    private val requestBean = MesPostEntityBean<ProductionControlVo>().apply {
        entity = ProductionControlVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            statusArry = arrayOf(2,6)
        }
        pager = pagerBean
    }

    override fun initData() {
        super.initData()
        setTitle("生产报工")
        setRightIcon(R.mipmap.search)
        tv_tip.setVisibleGone(true)
        tv_right.setVisibleGone(true)
        // Initial refresh starts only when the intent's work center list is non-null; loadData
        // also returns early while the list is empty.
        createRecordData = JsonUtils.getJsonToBean(intent.getStringExtra("createRecordData"),CreateRecordData::class.java)
        createRecordData.apply {
            workCenterList?.apply {
                this@MultiChooseOrderActivity.workCenterList.addAll(this)
                swipeRefreshLayout.autoRefresh()
            }
        }

        // Person, operation and work unit are copied once here and then sent unchanged with every
        // page request.
        requestBean.entity.let {
            it.confirmUser = createRecordData.personnelCode
            it.operationCode = createRecordData.operationCode
            it.workUnitCode = createRecordData.workUnitCode
        }

        productionAdapter = ProductionAdapter(this,data,1).apply {
            setSelectedList(this@MultiChooseOrderActivity.selectedList)
            // On check, the order joins selectedList only inside the validateWorkRecordType
            // callback, after its returned workRecordType is stored on the order; unchecking
            // removes it at once and recounts the tip.
            setCheckListener { position, check ->
                if (check) {
                    validateWorkRecordType(mContext,createRecordData.operationCode, listOf(data[position].productionControlNum)){ workRecordType, _ ->
                        data[position].workRecordType = workRecordType
                        this@MultiChooseOrderActivity.selectedList.add(data[position])
                        tv_tip.text = "已扫描${this@MultiChooseOrderActivity.selectedList.size}个作业工单"
                    }
                } else {
                    this@MultiChooseOrderActivity.selectedList.remove(data[position])
                    tv_tip.text = "已扫描${this@MultiChooseOrderActivity.selectedList.size}个作业工单"
                }
            }
        }
        // Two-column grid with 10dp spacing between cards.
        rv_content.layoutManager = FullyGridLayoutManager(rv_content.context,2,RecyclerView.VERTICAL,false)
        rv_content.addItemDecoration(GridSpacingItemDecoration(2,ScreenUtils.dip2px(rv_content.context,10f),false))
        rv_content.adapter = productionAdapter
        // Refresh empties the list before loading, and loadData(true) resets the page to 1, so
        // results never mix across filters.
        swipeRefreshLayout.setOnRefreshListener {
            data.clear()
            productionAdapter.notifyDataSetChanged()
            loadData(true)
        }

        swipeRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }


        tv_work_center.setOnClickListener {
            // The popup is built once and reused; picking a center stores its index and refreshes,
            // and loadData then updates the label and workCenterCode.
            if (!::workCenterView.isInitialized){
                workCenterView = XPopup.Builder(this).atView(
                    tv_work_center
                ).asCustom(WorkCenterView(this,workCenterList){
                    curWorkCenterIndex = it
                    swipeRefreshLayout.autoRefresh()
                }) as WorkCenterView
            }
            workCenterView.toggle()
        }
    }

    override fun initListener() {
        super.initListener()
        tv_right.setOnClickListener {
            // Nothing is sent while no order is selected.
            if (selectedList.size>0){
                commit()
            }
        }
    }

    private lateinit var productionSelectView: ProductionSelectView
    private lateinit var workCenterView:WorkCenterView

    override fun onTitleBarRightClick() {
        super.onTitleBarRightClick()
        // Built once and reused; its callback writes the search text and date range into the
        // shared filter, then refreshes from page 1.
        if (!::productionSelectView.isInitialized){
            productionSelectView = XPopup.Builder(this).atView(
                titleBar)
                .asCustom(ProductionSelectView(this,2,{ codeAndText: String?, startDate: Date?, endDate: Date? ->
                    requestBean.entity.codeAndText = codeAndText
                    requestBean.entity.startDate = startDate
                    requestBean.entity.endDate = endDate
                    swipeRefreshLayout.autoRefresh()
                },"物料编号/名称/产品订单")) as ProductionSelectView
        }
        productionSelectView.toggle()
    }

    private fun loadData(isRefresh:Boolean){
        if (workCenterList.size == 0) return
        // Label and workCenterCode are set from curWorkCenterIndex on every load, so they always
        // match the center being queried.
        tv_work_center.text = workCenterList[curWorkCenterIndex].workCenterText
        // Example: after a refresh the page is 1, and two load-mores ask for pages 2 and 3; a
        // failed load-more steps the page back.
        if (isRefresh) pagerBean.page = 1 else pagerBean.page++
        requestBean.entity.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/batchWork/getProductionControlVos")
            .postData(requestBean)
            .showLoadingDialog(false)
            .resultType(object:TypeReference<ReturnListBean<ProductionControlVo>>(){})
            .setRespSuccessListener { t ->
                val position = data.size
                data.addAll(t.list)
                if (isRefresh){
                    swipeRefreshLayout.finishRefresh()
                    productionAdapter.notifyDataSetChanged()
                    // Only a refresh toggles content versus the empty view; appending never makes
                    // the list empty.
                    ll_content.setVisibleGone(data.size > 0)
                    tv_empty.setVisibleGone(data.size == 0)
                }else{
                    swipeRefreshLayout.finishLoadMore()
                    productionAdapter.notifyItemRangeInserted(position,t.list.size)
                }
                // A short page ends paging: with pageSize 10, a page of 7 stops further load-more,
                // while a last page of exactly 10 costs one more empty request.
                if (t.list.size < pagerBean.pageSize){
                    swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }.onResponseError {
                ToastUtils.showToast(it.errorMsg)
                if (isRefresh) {
                    swipeRefreshLayout.finishRefresh()
                } else {
                    // The page that failed is asked for again on the next load-more.
                    pagerBean.page--
                    swipeRefreshLayout.finishLoadMore()
                }
            }.send()
    }

    /**
     * This local requestBean shadows the list filter field and builds a separate body for
     * createBatchWork.
     */
    private fun commit(){
        val requestBean = MesPostEntityBean<BatchWorkVo>().apply {
            entity = BatchWorkVo().apply {
                batchWorkType = 1
                confirmUser = createRecordData.personnelCode
                siteCode = UserBeanUtil.getSideCode()
                operationCode = createRecordData.operationCode
                workUnitCode = createRecordData.workUnitCode
                // One work time entry per selected order, in the order the cards were checked,
                // each carrying the workRecordType stored when it was checked.
                batchWorkItemList = mutableListOf<WorkTimeLogVo>().apply {
                    selectedList.forEach {
                        add(WorkTimeLogVo().apply {
                            productionControlNum = it.productionControlNum
                            workRecordType = it.workRecordType
                        })
                    }
                }
            }
        }

        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/batchWork/createBatchWork")
            .postData(requestBean)
            .resultType(object:TypeReference<ReturnMsgBean>(){})
            .setRespSuccessListener {
                // The returned message is used as the batch number handed to the next screen.
                val unitCode = UnitCode()
                unitCode.batchWorkNum = it.returnMsg
                unitCode.operationCode = createRecordData.operationCode
                // The earlier screens of this flow are finished before the working screen starts
                // and this screen finishes.
                ActivityCollector.finishOneActivity(MultiOrderChooseStaffActivity::class.java.name)
                ActivityCollector.finishOneActivity(MultiOrderChooseUnitActivity::class.java.name)
                ActivityCollector.finishOneActivity(MultipleScanMapActivity::class.java.name)
                ActivityCollector.finishOneActivity(MultiChooseProcessActivity::class.java.name)
                MultipleWorkingActivity.start(this,unitCode)
                finish()
            }
            .send()
    }


    override fun addBottomLine(): Boolean {
        return true
    }
}
