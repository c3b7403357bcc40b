/*
 * Shows a filterable list of temporary tasks for the current user and site. On start it loads
 * saved filters, then requests the task list, the personnel types and the work centers. The two
 * popups and the work-center response write into temporarySearchCache and call requestData, which
 * posts those filters and refills the shared data list that the adapter displays. The cache is
 * saved again in onDestroy, so the filters carry over to the next launch.
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.mvp.ui.pad.WorkCenterView
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getDateArrByIndex
import com.dalsalix.scan.util.getStripTrailingZeros
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_temporary_task_list.*

class TemporaryTaskListActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    // Owned by the adapter as well; it is cleared and refilled in place so the adapter's reference
    // stays valid.
    private val data = ArrayList<TemporaryTaskVo>()
    private lateinit var temporaryTaskAdapter: TemporaryTaskAdapter
    // Built lazily on the first search tap and kept, so filter state shown in the popup survives
    // repeated toggles.
    private var temporaryTaskSelectView: TemporaryTaskSelectView? = null
    private var workCenterView: WorkCenterView? = null

    private lateinit var personnelTypeVoList: List<PersonnelTypeVo>
    // Filled only by requestWorkCenter's response, with the "all" entry first; the popup callback
    // and the label index into it through curWorkCenterIndex.
    internal val workCenterList = ArrayList<WorkCenterVo>()
    internal var curWorkCenterIndex = 0
    // Replaced at startup by the saved copy, before either popup exists, so each popup receives
    // the loaded object.
    var temporarySearchCache: TemporarySearchCache = TemporarySearchCache()

    override fun getTitleBarLayoutId(): Int {
        return R.layout.temporary_title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_temporary_task_list
    }

    override fun initData() {
        super.initData()
        setTitle("临时任务清单")
        (titleBar as CommonTitleBar).rightCustomView.findViewById<View>(R.id.iv_add).setOnClickListener {
            TaskDetailActivity.start(this@TemporaryTaskListActivity, null)
        }
        (titleBar as CommonTitleBar).rightCustomView.findViewById<View>(R.id.iv_search).setOnClickListener {
            // The popup is built once and reused. personnelTypeVoList is lateinit, so the tap does
            // nothing until getPersonnelTypeList's response has set it.
            if (!::personnelTypeVoList.isInitialized) return@setOnClickListener
            if (temporaryTaskSelectView == null)
                // The popup keeps the cache object passed here, so its filter changes land in
                // temporarySearchCache before its callback reloads the list.
                temporaryTaskSelectView = XPopup.Builder(this@TemporaryTaskListActivity).atView(titleBar)
                        .asCustom(TemporaryTaskSelectView(this@TemporaryTaskListActivity, personnelTypeVoList, temporarySearchCache) {
                            requestData(true)
                        }) as TemporaryTaskSelectView
            temporaryTaskSelectView!!.toggle()
        }

        rv_transport_list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Applied to every row, the first included, so the list starts with the same gap
                // that separates rows.
                outRect.top = resources.getDimension(R.dimen.ime_uni_10dp).toInt()
            }
        })

        temporaryTaskAdapter = TemporaryTaskAdapter(this, data)
        rv_transport_list.layoutManager = LinearLayoutManager(this)
        rv_transport_list.adapter = temporaryTaskAdapter

        // Same key as the save in onDestroy; when nothing is stored, the default cache built at
        // field initialisation is kept.
        ScanDataUtil.readVo("temp_task_search_cache", TemporarySearchCache::class.java)?.let { temporarySearchCache = it }
        // The later work-center response calls requestData again after it has settled the
        // work-center filter, so this first load may run with a cached code that is then replaced.
        requestData(true)
        getPersonnelTypeList()
        requestWorkCenter()

        tv_work_center.setOnClickListener {
            if (workCenterView == null)
                workCenterView = XPopup.Builder(this@TemporaryTaskListActivity)
                        .atView(tv_work_center)
                        .asCustom(WorkCenterView(this@TemporaryTaskListActivity, workCenterList) {
                            // The chosen index drives both the filter code and the label, keeping
                            // them in step before the reload.
                            curWorkCenterIndex = it
                            temporarySearchCache.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
                            tv_work_center.text = workCenterList[curWorkCenterIndex].workCenterText
                            requestData(true)
                        }) as WorkCenterView
            workCenterView!!.toggle()
        }
    }

    override fun onTitleBarRightClick() {
        TaskDetailActivity.start(this@TemporaryTaskListActivity, null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads quietly each time the screen returns to the foreground, for example after
        // TaskDetailActivity closes, so edits show without a blocking dialog.
        requestData(false)
    }

    internal fun requestData(isShowDialog: Boolean) {
        val reqData = MesPostEntityBean<Any>()

        // The cached time-range index becomes an array whose first two entries bound the creation
        // date; the code reads exactly those two.
        val div = getDateArrByIndex(temporarySearchCache.timeSelectIndex)

        val postVo = TemporaryTaskVo()
        postVo.siteCode = UserBeanUtil.getSideCode()
        postVo.executeUser = UserBeanUtil.getUserCode()
        postVo.leaderFlag = UserInfoCache.leaderFlag
        postVo.userName = temporarySearchCache.userName
        postVo.personnelTypeCode = temporarySearchCache.personnelTypeCode
        postVo.seb_createDateTime = div[0]
        postVo.see_createDateTime = div[1]
        postVo.statusArr = temporarySearchCache.statusArr
        postVo.confirmTypeList = temporarySearchCache.confirmTypeList
        postVo.workCenterCode = temporarySearchCache.workCenterCode
        reqData.entity = postVo
        BaseRequest.builderWithType(this@TemporaryTaskListActivity).postUrl("rs/mes/temporaryTask/getTemporaryTaskList")
                .showLoadingDialog(isShowDialog)
                .postData(reqData)
                .resultType(object : TypeReference<ReturnListBean<TemporaryTaskVo>>() {})
                .setRespSuccessListener { t ->
                    data.clear()
                    data.addAll(t.list)
                    // Count label taken from the refreshed list, so it always matches what the
                    // adapter shows.
                    tv_item_size.text = "共" + data.size.toString() + "条"
                    if (data.isNotEmpty())
                        // The total is read from the first row only. When the result is empty, the
                        // label keeps its previous text.
                        tv_plan_hour.text = "总计划：" + getStripTrailingZeros(data[0].plannedHoursTotal) + "小时"
                    temporaryTaskAdapter.notifyDataSetChanged()
                }.send()
    }

    private fun getPersonnelTypeList() {
        val reqData = MesPostEntityBean<Any>()
        val postVo = TemporaryTaskVo()
        postVo.siteCode = UserBeanUtil.getSideCode()
        reqData.entity = postVo
        BaseRequest.builderWithType(this@TemporaryTaskListActivity).postUrl("rs/mes/personnel/getPersonnelTypeList")
                .showLoadingDialog(false)
                .postData(reqData)
                .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {})
                .setRespSuccessListener { t -> personnelTypeVoList = t.list }.send()
    }

    private fun requestWorkCenter() {
        val reqData = MesPostEntityBean<Any>()
        val postVo = WorkCenterVo()
        postVo.siteCode = UserBeanUtil.getSideCode()
        reqData.entity = postVo
        BaseRequest.builderWithType(this@TemporaryTaskListActivity)
                .postUrl("rs/mes/workCenter/selectAllWorkCenter")
                .postData(reqData)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>>() {})
                .setRespSuccessListener { t ->
                    // First entry without a code stands for "all work centers"
                    workCenterList.add(WorkCenterVo().apply { workCenterText = "所有工作中心" })
                    // Server entries follow the synthetic entry, so index 0 always means no
                    // work-center filter.
                    workCenterList.addAll(t.list)
                    // The last entry whose code equals the cached one wins. If none matches, the
                    // index stays 0. Example: a cached code missing from the response leaves index
                    // 0, and the next line overwrites the cache with entry 0's code.
                    workCenterList.forEachIndexed { index, b ->
                        if (b.workCenterCode == temporarySearchCache.workCenterCode) curWorkCenterIndex = index
                    }
                    temporarySearchCache.workCenterCode = workCenterList[curWorkCenterIndex].workCenterCode
                    tv_work_center.text = workCenterList[curWorkCenterIndex].workCenterText
                    requestData(true)
                }.send()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Persists whatever filters are current at teardown, including a work center reset by the
        // response above.
        ScanDataUtil.saveVo("temp_task_search_cache", temporarySearchCache)
    }

}
