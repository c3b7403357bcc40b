/*
 * An Android screen that lists defect causes fetched from the server page by page and returns the
 * caller's cause selections with their quantities. Callers open it through the companion start
 * overloads, which pack a query object, the current selections and a maximum quantity into the
 * Intent as JSON and extras. initData decodes these, gives the adapter both the fetched list and
 * the selection list, starts the first refresh, and separately reads a site parameter that turns
 * the quantity check on or off. The bottom button can reject totals above the maximum; otherwise
 * it returns the selections as JSON with result code 1.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion.defect

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo
import com.selralin.mgateway.vo.mes.security.ParameterEntityVo
import kotlinx.android.synthetic.main.activity_defect_cause_choose.*
import kotlin.jvm.JvmStatic

class DefectCauseChooseActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Holds every fetched page in order; a refresh clears it and a load-more appends to it, and
     * the adapter reads this same list.
     */
    private val data: MutableList<ReportWorkDefectCauseVo> = ArrayList()
    /**
     * Starts at page 1 with 20 rows per page; loadData changes page before each request.
     */
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 20
    }
    /**
     * The adapter gets this same list instance, and the save button later sums and serializes it.
     */
    private lateinit var causeData: MutableList<CauseDetailVo>
    private var reportWorkDefectCauseVo = ReportWorkDefectCauseVo()
    /**
     * Stays 0.0 when the caller sent no maximum, so with the check on, any positive total is
     * rejected.
     */
    private var maxInputNum = 0.0
    override fun getLayoutId(): Int {
        return R.layout.activity_defect_cause_choose
    }

    private lateinit var defectCauseAdapter: DefectCauseAdapter
    override fun initData() {
        super.initData()
        setTitle(getString(R.string.select_defect_reason))
        tv_2.setVisibleGone(true)
        causeData = JSON.parseArray(
            intent.getStringExtra(DEFECT_DATA),
            CauseDetailVo::class.java
        )
        maxInputNum = intent.getDoubleExtra(MAX_INPUT_NUMBER, 0.0)
        defectCauseAdapter = DefectCauseAdapter(this, data, causeData)
        // Without this extra, the empty default object built above is used as the query.
        if (intent.hasExtra("reportWorkDefectCauseVo")) {
            reportWorkDefectCauseVo =
                JSON.parseObject(
                    intent.getStringExtra("reportWorkDefectCauseVo"),
                    ReportWorkDefectCauseVo::class.java
                )
        }

        recyclerView.run {
            layoutManager = LinearLayoutManager(this@DefectCauseChooseActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@DefectCauseChooseActivity,
                    VERTICAL
                )
            )
            adapter = defectCauseAdapter
        }
        // Defaults to true; among the start overloads, only the tag-based one sends this extra.
        defectCauseAdapter.setDitable(intent.getBooleanExtra("editAble", true))
        swipeRefreshLayout.setOnRefreshListener {
            loadData(true)
        }
        swipeRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        // autoRefresh fires the refresh listener, so the first page loads through loadData(true).
        swipeRefreshLayout.autoRefresh()
        // Runs alongside the list load; its only effect is the shared flag in UserInfoCache.
        getParameterEntityByParameterCode()
    }

    /**
     * Asks for the site's DEFECT_CAUSE_CONFIG parameter; a defaultValue of "0" turns the quantity
     * check on, and any other value turns it off for every screen that reads UserInfoCache.
     */
    private fun getParameterEntityByParameterCode() {
        val postMes = MesPostEntityBean<ParameterEntityVo>()
        postMes.entity = ParameterEntityVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            parameterCode = "DEFECT_CAUSE_CONFIG"
        }
        BaseRequest
            .builderWithType(this)
            .postData(postMes)
            .showLoadingDialog(false)
            .postUrl("rs/mes/parameter/getParameterEntityByParameterCode")
            .resultType(object :
                TypeReference<ReturnEntityBean<ParameterEntityVo>>() {})
            .setRespSuccessListener { response ->
                UserInfoCache.needCheckDefectNum = response.entity.defaultValue == "0"
            }
            .send()
    }

    override fun initListener() {
        super.initListener()
        bottomLayout.setOnClickListener {
            // If the parameter reply has not arrived yet, this reads whatever value the flag
            // already held.
            if (UserInfoCache.needCheckDefectNum) {
                // Null quantities count as zero. For example, 2.0, null and 3.5 sum to 5.5; with
                // maxInputNum 5.0 the toast is shown and the screen stays open.
                var sum = 0.0
                causeData.forEach {
                    sum += it.quantity ?: 0.0
                }
                if (sum > maxInputNum) {
                    showToast("输入数量有误，不能大于$maxInputNum")
                    return@setOnClickListener
                }
            }
            showToast(getString(R.string.save_success))
            val data = Intent().apply {
                // isBad and position are passed back unchanged so the caller can match the result
                // to its own row; they default to false and 0.
                putExtra("isBad", intent.getBooleanExtra("isBad", false))
                putExtra("position", intent.getIntExtra("position", 0))
                putExtra("selectData", JSON.toJSONString(causeData))
            }
            // Result code 1 comes back to the request code 1 that every start overload uses.
            setResult(1, data)
            finish()
        }
    }

    /**
     * A refresh resets to page 1; a load-more moves to the next page before sending, so page 2
     * follows page 1.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page = pagerBean.page + 1
        }
        val postEntityBean =
            PostEntityBean<ReportWorkDefectCauseVo>()
        // The same query object is reused for each page, and only siteCode is set here.
        reportWorkDefectCauseVo.siteCode = UserBeanUtil.getSideCode()
        postEntityBean.entity = reportWorkDefectCauseVo
        postEntityBean.pager = pagerBean
        BaseRequest.builder(this)
            .postUrl("rs/mes/defectCause/getDefectCauseByCode").postData(postEntityBean)
            .showLoadingDialog(false)
            .resultType(object :
                TypeReference<ReturnListBean<ReportWorkDefectCauseVo>>() {})

            .onSuccess { _, t ->
                val listBean = t as ReturnListBean<*>
                if (isRefresh) {
                    data.clear()
                }
                // The size is taken before appending, so it becomes the first inserted index. For
                // example, with 20 rows loaded, a second page of 20 is reported as inserted at
                // index 20 with count 20.
                val size: Int = data.size
                data.addAll(t.list)
                if (isRefresh) {
                    swipeRefreshLayout.finishRefresh()
                    // Clears an earlier no-more-data state so load-more works again after a
                    // refresh.
                    swipeRefreshLayout.resetNoMoreData()
                    defectCauseAdapter.notifyDataSetChanged()
                } else {
                    swipeRefreshLayout.finishLoadMore()
                    defectCauseAdapter.notifyItemRangeInserted(size, listBean.list.size)

                }
                // A short page, such as 13 rows when pageSize is 20, marks the end. An exactly
                // full last page causes one more request, which returns fewer rows.
                if (t.list.size < pagerBean.pageSize) {
                    swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }.send()
    }

    companion object{
        /**
         * Intent extra keys. Some overloads below use the same key strings written out as
         * literals.
         */
        const val MAX_INPUT_NUMBER = "maxInputNumber"
        const val DEFECT_DATA = "selectData"

        /**
         * JvmOverloads also gives Java callers a version without maxNum, which defaults to 0.00.
         * The context must be an Activity, or the cast fails.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            reportWorkDefectCauseVo: ReportWorkDefectCauseVo,
            selectData: List<CauseDetailVo>,
            maxNum: Double = 0.00
        ) {
            (context as Activity).startActivityForResult(
                Intent(context, DefectCauseChooseActivity::class.java)
                    .putExtra("reportWorkDefectCauseVo", JSON.toJSONString(reportWorkDefectCauseVo))
                    .putExtra(DEFECT_DATA, JSON.toJSONString(selectData))
                    .putExtra(MAX_INPUT_NUMBER, maxNum), 1
            )
        }

        @JvmStatic
        fun start(
            context: Context,
            workTimeLogVo: WorkTimeLogVo,
            selectData: List<CauseDetailVo>,
            maxInputNum: Double
        ) {
            // Copies the work-time log's control number, operation id and operation code into a
            // new query; the operation id is converted to Long.
            start(context, ReportWorkDefectCauseVo().apply {
                productionControlNum = workTimeLogVo.productionControlNum
                processOperationId = workTimeLogVo.processOperationId.toLong()
                operationCode = workTimeLogVo.operationCode
            }, selectData, maxInputNum)
        }

        @JvmStatic
        fun start(
            context: Context,
            unitCode: UnitCode,
            selectData: List<CauseDetailVo>,
            maxInputNum: Double
        ) {
            // Builds the query from the unit's control number and operation id only; no operation
            // code is set.
            start(context, ReportWorkDefectCauseVo().apply {
                productionControlNum = unitCode.productionControlVo.productionControlNum
                processOperationId = unitCode.workUnitVo.processOperationId.toLong()
            }, selectData, maxInputNum)
        }

        /**
         * Queries by stage (the tag) and an optional materialCode, and is the only overload that
         * passes editAble.
         */
        @JvmStatic
        fun start(context: Context, tag: String, selectData: List<CauseDetailVo>, editAble: Boolean, maxInputNum: Double, materialCode: String? = null) {
            (context as Activity).startActivityForResult(
                Intent(context, DefectCauseChooseActivity::class.java)
                    .putExtra("reportWorkDefectCauseVo", JSON.toJSONString(ReportWorkDefectCauseVo().apply {
                        stage = tag
                        this.materialCode = materialCode
                    }))
                    .putExtra("maxInputNumber", maxInputNum)
                    .putExtra("editAble", editAble)
                    .putExtra(DEFECT_DATA, JSON.toJSONString(selectData)), 1
            )
        }

        /**
         * Also passes position and isBad, which the save button sends back in its result.
         */
        @JvmStatic
        fun start(context: Context,reportWorkDefectCauseVo: ReportWorkDefectCauseVo,
                  selectData: List<CauseDetailVo>,
                  position: Int, isBad: Boolean, maxNum: Double) {
            (context as Activity).startActivityForResult(
                Intent(context, DefectCauseChooseActivity::class.java)
                    .putExtra("maxInputNumber", maxNum)
                    .putExtra("reportWorkDefectCauseVo", JSON.toJSONString(reportWorkDefectCauseVo))
                    .putExtra("isBad", isBad)
                    .putExtra("position", position)
                    .putExtra(DEFECT_DATA, JSON.toJSONString(selectData)), 1
            )
        }

    }
}
