/*
 * Lets the user attach photos and memos to mould defect causes that are fetched from the server
 * page by page, then hands the edits back to the caller. The caller's entries arrive as JSON in
 * the selectData extra and are parsed into causeData, which is shared with MouldCauseAdapter, and
 * the adapter edits that list in place. Paging runs through loadData and handleResult, driven by
 * the swipe layout's refresh and load-more callbacks. The bottom button serializes causeData back
 * under selectData and finishes with result code 5.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion.defect

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkDefectCauseVo

import kotlinx.android.synthetic.main.activity_defect_cause_choose.*

class MouldChooseActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    override fun getLayoutId() = R.layout.activity_defect_cause_choose

    // Shared by reference with the adapter. Only handleResult changes it, and each change is
    // followed by a notify call.
    private val data: MutableList<ReportWorkDefectCauseVo> = mutableListOf()
    // Starts at page 1 with 20 rows per page; pageSize also decides when handleResult turns off
    // further load-more.
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 20
    }

    private lateinit var causeData: MutableList<CauseDetailVo>

    private lateinit var defectCauseAdapter: MouldCauseAdapter

    override fun initData() {
        super.initData()
        setTitle(getString(R.string.mold_defect_select))
        tv_1.text = getString(R.string.defect_remarks)

        val causeDataJson = intent.getStringExtra(DEFECT_DATA)
        // Must run before the adapter is built, because the adapter keeps this exact list.
        causeData = JSON.parseArray(causeDataJson, CauseDetailVo::class.java)

        val context: Context = this
        defectCauseAdapter = MouldCauseAdapter(context, data, causeData)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = defectCauseAdapter
        swipeRefreshLayout.setOnRefreshListener {
            loadData(true)
        }
        swipeRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        // Fires the refresh listener, so the first page is loaded through loadData(true).
        swipeRefreshLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()

        bottomLayout.setOnClickListener {
            showToast(getString(R.string.save_success))
            val intent = Intent()
            // Passes back the position extra of the launching intent. start() does not set it, so
            // it returns as 0 when the screen is opened that way.
            intent.putExtra("position", getIntent().getIntExtra("position", 0))
            intent.putExtra("selectData", JSON.toJSONString(causeData))
            // start() launches with request code 1, and the caller receives result code 5 here.
            setResult(5, intent)
            finish()
        }
    }

    // A refresh resets to page 1, while load-more increments first, so after page 1 the next
    // request asks for page 2. Rows reach the list only through handleResult.
    private fun loadData(isRefresh: Boolean) {
        //请求缺陷列表，并绑定到adapter
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page = pagerBean.page + 1
        }
        val bean = PostEntityBean<ReportWorkDefectCauseVo>()
        val vo = ReportWorkDefectCauseVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        bean.entity = vo

        bean.pager = pagerBean
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/modelSequence/getModelReturnCauseList")
                .postData(bean)
                .showLoadingDialog(false)
                .resultType(object : TypeReference<ReturnListBean<ReportWorkDefectCauseVo>>() {})
                .setRespSuccessListener {
                    val resultBean = it as ReturnListBean<ReportWorkDefectCauseVo>
                    handleResult(isRefresh, resultBean)
                }
                .send()
    }

    private fun handleResult(isRefresh: Boolean, bean: ReturnListBean<ReportWorkDefectCauseVo>) {
        if (isRefresh) {
            data.clear()
        }
        // The old size is where the new rows begin: with 20 rows loaded and 15 arriving, rows 20
        // to 34 are reported as inserted.
        val index = data.size
        data.addAll(bean.list)
        if (isRefresh) {
            swipeRefreshLayout.finishRefresh()
            swipeRefreshLayout.resetNoMoreData()
            defectCauseAdapter.notifyDataSetChanged()
        } else {
            swipeRefreshLayout.finishLoadMore()
            defectCauseAdapter.notifyItemRangeInserted(index, bean.list.size)
        }
        // A short page means there is nothing more to fetch, for example 15 rows when pageSize is
        // 20.
        if (bean.list.size < pagerBean.pageSize) {
            swipeRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    companion object {

        /**
         * Matches the literal key used by start() and by the save button, so the input and the
         * result travel under the same name.
         */
        const val DEFECT_DATA = "selectData"

        @JvmStatic
        fun start(context: Context, selectData: List<CauseDetailVo>) {
            (context as Activity).startActivityForResult(Intent(context, MouldChooseActivity::class.java).putExtra("selectData", JSON.toJSONString(selectData)), 1)
        }
    }

}
