/*
 * Activity that pages through production-control sequence numbers for the control number passed in
 * by intent, lets the user tap or scan one, then opens SingerOrderChooseUnitActivity with it. One
 * request bean and one pager object are reused for every call. A refresh resets the pager to page
 * 1, and a load-more moves to the next page. A scan writes the sequence number into the bean as a
 * filter and triggers a refresh. If a refresh returns exactly one entry, the next screen opens
 * without a tap.
 */
package com.dalsalix.scan.mvp.ui.pad

import com.alibaba.fastjson.TypeReference
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ProductionControlSequenceVo
import kotlinx.android.synthetic.main.activity_choose_sequence.*

class ChooseSequenceActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    private lateinit var processAdapter: SequenceAdapter
    private val data = ArrayList<ProductionControlSequenceVo>()
    private val selectedList = ArrayList<ProductionControlSequenceVo>() //选择队列
    // Shared with bean.pager, so loadData's page changes go straight into the next request; each
    // page asks for up to 100 rows.
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 100
    }
    // Built once with the site and user codes; initData adds productionControlNum and a scan adds
    // the sequence filter. Fields stay set, so a scanned filter also applies to later refreshes
    // and load-mores.
    private val bean = MesPostEntityBean<ProductionControlSequenceVo>().apply {
        entity = ProductionControlSequenceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            createUser = UserBeanUtil.getUserCode()
        }
        pager = pagerBean
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_sequence

    private lateinit var createRecordData: CreateRecordData

    override fun initData() {
        super.initData()
        title = "选择序列号"
        // Must be parsed before bean.entity is filled below, because the control number comes from
        // this object; it is also the object later sent to the next screen.
        createRecordData = JsonUtils.getJsonToBean(intent.getStringExtra("createRecordData"), CreateRecordData::class.java)
        bean.entity.apply {
            productionControlNum = createRecordData.productionControlNum
        }
        processAdapter = SequenceAdapter(this, data, selectedList) {
            processAdapter.notifyDataSetChanged()
        }
        rv_content.apply {
            layoutManager = FlexboxLayoutManager(this@ChooseSequenceActivity, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = processAdapter
        }
        btn_left.text = "扫描序列号"
        swipeRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        swipeRefreshLayout.setOnRefreshListener {
            loadData(true)
        }
        // autoRefresh runs the refresh listener set just above, so the first page loads through
        // loadData(true).
        swipeRefreshLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()
        btn_left.setOnClickListener {
            openScan("扫描二维码")
        }
        btn_right.setOnClickListener {
            // With nothing selected the button does nothing; with several selected, onNext uses
            // only the first.
            if (selectedList.size > 0) {
                onNext()
            }
        }
    }

    private fun onNext() {
        // Writes into the shared createRecordData, so the next screen receives both the control
        // number and this sequence number.
        createRecordData.productionControlSequenceNum = selectedList[0].productionControlSequenceNum
        SingerOrderChooseUnitActivity.start(this, createRecordData)
    }

    //扫描返回二维码
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // The scan result becomes the query filter, and the refresh reloads from page 1 with it.
        bean.entity.productionControlSequenceNum = scanData
        swipeRefreshLayout.autoRefresh()
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh empties the list and resets the page before the request goes out. A load-more
        // increments first, so after page 1 it asks for page 2.
        if (isRefresh) {
            data.clear()
            processAdapter.notifyDataSetChanged()
            pagerBean.page = 1
        } else {
            pagerBean.page++
        }
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/scan/productionControlSequenceScan")
                .postData(bean)
                .showLoadingDialog(false)
                .resultType(object : TypeReference<ReturnListBean<ProductionControlSequenceVo>>() {})
                .setRespSuccessListener({
                    // Size before appending is the insert start: with 100 rows shown and 40 new
                    // ones, notifyItemRangeInserted(100, 40) is called.
                    val i = data.size
                    data.addAll(it.list)
                    if (isRefresh) {
                        // The list was cleared when the refresh started, so a size of 1 means the
                        // server matched one sequence, as after scanning an exact number.
                        if (data.size == 1) {
                            createRecordData.productionControlSequenceNum = data[0].productionControlSequenceNum
                            SingerOrderChooseUnitActivity.start(this, createRecordData)
                        }
                        swipeRefreshLayout.finishRefresh()
                        processAdapter.notifyDataSetChanged()
                    } else {
                        swipeRefreshLayout.finishLoadMore()
                        processAdapter.notifyItemRangeInserted(i, it.list.size)
                    }
                    // For example, with pageCount 3, once page 3 has loaded, further load-more is
                    // turned off until the next refresh.
                    if (pagerBean.page >= it.pager.pageCount) {
                        swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                })
                .onResponseError {
                    ToastUtils.showToast(it.errorMsg)
                    if (isRefresh) {
                        // On a failed refresh the page stays at 1 and the list stays empty.
                        swipeRefreshLayout.finishRefresh()
                    } else {
                        // The page that failed is asked for again on the next load-more.
                        pagerBean.page--
                        swipeRefreshLayout.finishLoadMore()
                    }
                }
                .send()
    }
}
