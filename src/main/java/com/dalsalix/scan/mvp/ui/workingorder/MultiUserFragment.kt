/*
 * Shows a paged, pull-to-refresh list of multi-user work orders and lets the user pick several
 * rows to start or pause in one batch. The state in operateStatus drives the two bottom buttons:
 * the first tap chooses a mode, and the second tap sends the batch or cancels. Every request
 * reuses the shared query bean, whose pager is updated in place. A successful batch reloads page
 * one, and that refresh also clears selection mode, so the list and the buttons match the server.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.BaseFragment
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.MultiUserWorkVo
import com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog.ShutDownView
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_multi_user.*

class MultiUserFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_multi_user
    private lateinit var adapter: MultiUserAdapter

    // 0 means no selection, 1 means picking rows to start, and 2 means picking rows to pause;
    // refreshBottomUI and both click handlers read it.
    private var operateStatus = 0

    private val data: MutableList<MultiUserWorkVo> = ArrayList()
    // Filled once by getShowDownCause and then reused as the dialog's source list.
    private val shutdownList: MutableList<ShutDownCauseVo> = ArrayList()


    // Shared by reference with bean.pager, so changing page here changes the page of the next
    // request.
    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 10
    }
    // Site code and liable-person flag are set when the fragment is constructed; confirmUser and
    // workUnitCode are added in lazyLoadData before the first request.
    private val bean =
        MesPostEntityBean<BatchWorkVo>().apply {
            entity = BatchWorkVo()

            val userBeanCache = UserInfoCache
            entity.siteCode = UserBeanUtil.getSideCode()
            entity.liablePersonFlag = userBeanCache.liablePersonFlag
            pager = pagerBean
        }

    override fun lazyLoadData() {
        adapter = MultiUserAdapter(requireContext(), data)
        (activity as WorkingListActivity?)?.apply {
            // Only set when the host activity is a WorkingListActivity; otherwise both fields stay
            // as the empty BatchWorkVo left them.
            bean.entity.confirmUser = getPersonCode()
            bean.entity.workUnitCode = getWorkUnitCode()
        }

        rv_content.layoutManager = LinearLayoutManager(activity)
        rv_content.addItemDecoration(requireContext().getItemDecoration())
        rv_content.adapter = adapter

        swipeRefreshLayout.setOnRefreshListener { loadData(true) }
        swipeRefreshLayout.setOnLoadMoreListener { loadData(false) }
        // Fires the refresh listener, so the first page loads through loadData(true).
        swipeRefreshLayout.autoRefresh()

        // Any String posted on RxBus that equals MultiUserWorkingActivity's class name reloads the
        // list from page one.
        disposable = RxBus.getInstance().toObservable(String::class.java)
            .subscribe {
                if (it == MultiUserWorkingActivity::class.java.name) {
                    swipeRefreshLayout.autoRefresh()
                }
            }

        // In idle state the first tap only enters start-selection; later taps send the batch that
        // matches the chosen mode.
        tvLeft.setOnClickListener {
            when (operateStatus) {
                0 ->{
                    operateStatus = 1
                    onSelectStart()
                    refreshBottomUI()
                }
                1 -> startAll()
                2 -> pauseAll()
            }
        }

        // From idle this enters pause-selection; from either selection mode it acts as cancel.
        tvRight.setOnClickListener {
            if (operateStatus == 0) {
                operateStatus = 2
                onSelectPause()
            } else {
                operateStatus = 0
                onCancel()
            }
            refreshBottomUI()
        }
    }

    // A refresh resets page to 1, and a load-more advances it by one before the request goes out.
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page++
        }

        BaseRequest.builderWithType(activity)
            .postUrl("rs/mes/multiUserWork/getMultiWorkingOrders")
            .postData(bean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<MultiUserWorkVo>>() {})
            .setRespSuccessListener {
                if (isRefresh) {
                    data.clear()
                }
                // Records the old size so load-more can report only the new range, e.g. 10 rows
                // plus 7 loaded means items 10 to 16 are inserted.
                val size = data.size
                data.addAll(it.list)
                if (isRefresh) {
                    swipeRefreshLayout.finishRefresh()
                    adapter.notifyDataSetChanged()
                    if (data.size == 0) {
                        ToastUtils.showToast("暂无数据")
                    }
                } else {
                    swipeRefreshLayout.finishLoadMore()
                    adapter.notifyItemRangeInserted(size, it.list.size)
                }

                // A refresh rebuilds the rows, so any selection mode is dropped and the buttons
                // are recomputed from the new statuses.
                if (isRefresh) {
                    onCancel()
                }
                // A short page ends paging, e.g. 7 rows against pageSize 10 stops further
                // load-more.
                if (it.list.size < pagerBean.pageSize) {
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


    //获取停机

    private fun getShowDownCause() {
        // Causes are fetched only on first use, for the operation code of the first row; later
        // calls reuse the cached list as is.
        if (shutdownList.isEmpty()) {
            val bean =
                MesPostEntityBean<ShutDownCauseVo>().apply {
                    entity = ShutDownCauseVo()
                    entity.siteCode = UserBeanUtil.getSideCode()
                    entity.operationCode = data[0].operationCode
                }
            BaseRequest.builderWithType(context)
                .postUrl("rs/mes/workLog/shutDownCauseList")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<ShutDownCauseVo>>() {})
                .setRespSuccessListener {
                    // A null list is treated as empty, and the dialog still opens.
                    shutdownList.addAll(it.list ?: emptyList())
                    showShutDownDialog()
                }.send()
        } else {
            showShutDownDialog()
        }


    }

    private fun showShutDownDialog() {
        // Touching outside does not close the dialog; choosing a cause sends a pause batch with
        // that cause code.
        XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
            .asCustom(ShutDownView(requireContext(), shutdownList, data[0].operationCode) {
                operate(2, it.shutDownCauseCode)
            }).show()
    }

    // The operateStatus parameter hides the field of the same name and becomes each row's posted
    // status; it does nothing when no row is selected.
    private fun operate(operateStatus: Int, causeCode: String? = null, continueFlag: Int? = null) {
        if (adapter.selectedData.size == 0) {
            return
        }

        // Only the work number and the operation fields are sent for each selected row, not the
        // full row.
        val bean = MesPostEntityBean<List<MultiUserWorkVo>>()
        bean.entity = adapter.selectedData.map {
            val vo = MultiUserWorkVo()
            vo.siteCode = UserBeanUtil.getSideCode()
            vo.multiUserWorkNum = it.multiUserWorkNum
            vo.status = operateStatus
            vo.shutDownCauseCode = causeCode
            vo.continueFlag = continueFlag
            vo
        }
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/multiUserWork/workLog")
            .postData(bean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                ToastUtils.showToast("操作成功！")
                // Reloading page one also leaves selection mode through onCancel in loadData.
                loadData(true)
            }.send()
    }

    private fun startAll() {
        if (adapter.selectedData.size == 0) {
            return
        }

        val bean = MesPostEntityBean<List<MultiUserWorkVo>>()
        bean.entity = adapter.selectedData.map {
            val vo = MultiUserWorkVo()
            vo.siteCode = UserBeanUtil.getSideCode()
            vo.multiUserWorkNum = it.multiUserWorkNum
            // Start batches always post status 3 to the continue-work endpoint; there is no
            // success toast, only the reload.
            vo.status = 3
            vo
        }
        BaseRequest.builderWithType(requireContext())
            .postUrl("rs/mes/multiUserWork/continueWork")
            .postData(bean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                loadData(true)
            }.send()
    }

    private fun pauseAll() {
        getShowDownCause()
    }

    private fun onCancel() {
        // Mode 0 clears the adapter's selection mode, and then the buttons go back to the idle
        // labels.
        adapter.setMode(0)
        operateStatus = 0
        refreshBottomUI()
    }

    private fun refreshBottomUI() {
        // The labels chosen here are the keys setButtonEnabled and the colour code below compare
        // against.
        when(operateStatus) {
            0 -> {
                tvRight.isSelected = false
                tvLeft.text = "批量开工"
                tvRight.text = "批量暂停"
            }
            1 -> {
                tvRight.isSelected = true
                tvLeft.text = "批量开工"
                tvRight.text = "取消"
            }
            2 -> {
                tvRight.isSelected = true
                tvLeft.text = "批量暂停"
                tvRight.text = "取消"
            }
        }
        // Enabling must run after the labels are set, because it decides by the label text.
        setButtonEnabled(tvLeft, tvLeft.text.toString())
        setButtonEnabled(tvRight, tvRight.text.toString())

        // The left button is blue when enabled and grey when not, whatever the mode.
        tvLeft.setBackgroundColor(Color.parseColor(if (tvLeft.isEnabled) "#007afe" else "#d9d9d9"))
        tvRight.setTextColor(Color.parseColor("#ffffff"))
        if (!tvRight.isEnabled){
            tvRight.setBackgroundColor(Color.parseColor("#d9d9d9"))
        }else{
            // When the right button reads as cancel, it is drawn as an outlined white button with
            // blue text; otherwise it is a dark filled button.
            if(tvRight.text.toString() == "取消"){
                val gd =  GradientDrawable()
                gd.cornerRadius = resources.getDimension(R.dimen.ime_uni_9)
                gd.setColor(Color.parseColor("#ffffff"))
                gd.setStroke(2, Color.parseColor("#007afe"))
                // Older API levels need the deprecated setter to apply the drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvRight.run { background = gd }
                } else {
                    tvRight.run { setBackgroundDrawable(gd) }
                }
                tvRight.setTextColor(Color.parseColor("#007AFE"))
            } else {
                tvRight.setBackgroundColor(Color.parseColor("#2e2d32"))
            }
        }

    }

    private fun onSelectStart() {
        adapter.setMode(MultiUserAdapter.PAUSE)
    }

    private fun onSelectPause() {
        adapter.setMode(MultiUserAdapter.CONTINUE)
    }

    // The cancel label is always enabled; the batch-start label needs at least one row with status
    // 2, and the batch-pause label needs a row with status 1 or 3, and the scan stops at the first
    // match.
    private fun setButtonEnabled(targetView:Button,operateText:String) {
        targetView.isEnabled = if (operateText == "取消") {true} else {
            var hasMulti = false
            for (vo in data) {
                when {
                    operateText == "批量开工" && vo.status == 2-> hasMulti = true
                    operateText == "批量暂停" && (vo.status == 1 || vo.status == 3)-> hasMulti = true
                }
                if (hasMulti) {
                    break
                }
            }
            hasMulti
        }

    }
}
