/*
 * One tab of the maintenance list, showing EquipmentMaintain records fetched page by page through
 * DeviceInfoAdapter. Pull-to-refresh and load-more both go through loadData, which moves the page
 * counter, writes this tab's type into the host activity's shared filter as status, and posts that
 * filter with the pager. Results go into the same data list the adapter holds, so the adapter is
 * only notified and never replaced. lazyLoadData and returnScanData both call autoRefresh, which
 * runs the refresh path.
 */
package com.dalsalix.scan.mvp.ui.device

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getItemDecoration
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.EquipmentMaintain
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class EquipmentListFragment : BaseFragment<IPresenter<in IBaseView>, IBaseView>() {
    private var type = 0

    private lateinit var deviceInfoAdapter: DeviceInfoAdapter

    private val data = arrayListOf<EquipmentMaintain>()

    private val pagerBean = PagerBean().apply {
        page = 1
        pageSize = 10
    }
    /**
     * pager points at pagerBean, so page changes made in loadData are sent with the next request
     * without reassigning it.
     */
    private val requestBean = MesPostEntityBean<EquipmentMaintain>().apply {
        pager = pagerBean
    }

    companion object {
        /**
         * initView reads "type" from the arguments, and requireArguments throws if the fragment is
         * created without them, so create it through this factory.
         */
        fun getInstance(type: Int): EquipmentListFragment {
            val fragment = EquipmentListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_equipment_list
    }

    override fun initView() {
        deviceInfoAdapter = DeviceInfoAdapter(requireContext(), data)
        type = requireArguments().getInt("type")

        requireView().findViewById<RecyclerView>(R.id.rv_content).apply {
            adapter = deviceInfoAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(getItemDecoration(context))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            loadData(true)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).setOnLoadMoreListener {
            loadData(false)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
    }

    /**
     * isRefresh true restarts at page 1. False asks for the next page, for example page 2 after
     * the first refresh.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pagerBean.page = 1
        } else {
            pagerBean.page += 1
        }
        (requireContext() as EquipmentMaintainListActivity).getCurFilter().apply {
            status = type
            requestBean.entity = this
        }

        BaseRequest
            .builderWithType(requireContext())
            .postUrl("rs/mes/equipmentMaintain/getEquipmentMaintainList")
            .postData(requestBean)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnListBean<EquipmentMaintain>>() {})
            .setRespSuccessListener { bean: ReturnListBean<EquipmentMaintain> ->
                if (isRefresh) {
                    data.clear()
                }
                // The old size is the insert position: with 10 rows loaded and 4 returned, rows 10
                // to 13 are reported as inserted.
                val length = data.size
                data.addAll(bean.list)
                if (isRefresh) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishRefresh()
                    deviceInfoAdapter.notifyDataSetChanged()
                    if (data.size == 0) {
                        ToastUtils.showToast("暂无数据")
                    }
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishLoadMore()
                    deviceInfoAdapter.notifyItemRangeInserted(length, bean.list.size)
                }
                // A short page, such as 4 rows against a pageSize of 10, means the server has no
                // further rows.
                if (bean.list.size < pagerBean.pageSize) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).finishLoadMoreWithNoMoreData() //设置之后，加载更多事件将不再触发
                }
            }
            .send()
    }


    /**
     * The search popup calls this with an empty string through the host. The argument is ignored,
     * and the list reloads from page 1 with the current filter.
     */
    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout).autoRefresh()
    }
}
