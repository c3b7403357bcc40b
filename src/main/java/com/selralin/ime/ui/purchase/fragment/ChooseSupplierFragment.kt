/*
 * Shows every enterprise relation returned by one request as a refreshable list, with no paging,
 * and keeps a list of the entries that count as selected. getInstance stores inquiryType, the
 * preselected ids and canSelect in the arguments. initAdapter reads inquiryType and canSelect from
 * those arguments to build the binder. Both initData and onRefresh call requestData. Each
 * non-empty response refills data and rebuilds selectedData from the stored ids. initAdapter has
 * to run before any response arrives, because the success callback uses the lateinit viewBinder.
 */
package com.selralin.ime.ui.purchase.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.SupplierListInfo
import com.selralin.ime.ui.purchase.viewbinder.SupplierInfoViewBinder
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation

import me.drakeet.multitype.MultiTypeAdapter

class ChooseSupplierFragment : BaseRecycleFragment<IPresenter<IBaseView>, IBaseView>() {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val data: MutableList<EnterpriseRelation> = ArrayList()
    private lateinit var viewBinder: SupplierInfoViewBinder
    /**
     * The binder receives this list, and every successful non-empty response rebuilds it from the
     * ids in the arguments.
     */
    val selectedData: MutableList<EnterpriseRelation> = ArrayList()

    override fun initAdapter(adapter: MultiTypeAdapter) {
        viewBinder = SupplierInfoViewBinder(
            arguments!!.getString("inquiryType")!!,
            selectedData,
            arguments!!.getBoolean("canSelect", true)
        )
        adapter.register(EnterpriseRelation::class.java, viewBinder)
        adapter.setItems(data)
    }

    override fun initRecycleView(recycleView: RecyclerView?) {
        super.initRecycleView(recycleView)
        // Load more is turned off because the request sends no pager, so one response holds the
        // whole list.
        mSwipeRefreshLayout?.setEnableLoadMore(false)
    }

    override fun initData() {
        super.initData()

        requestData()
    }

    private fun requestData() {
        showLoading()

        val postEntityBean = EfeibiaoPostEntityBean<EnterpriseRelation>()
        postEntityBean.entity = EnterpriseRelation()

        BaseRequest
            .builder(lifecycleActivity)
            .postData(postEntityBean)
            .postUrl("rs/efeibiao/epRelation/trustRelationList")
            .resultType(object : TypeReference<ReturnEntityBean<SupplierListInfo>>() {

            })
            .onSuccess { success, result ->
                dismissLoading()
                val resultBean = result as ReturnEntityBean<SupplierListInfo>
                val supplierListInfo = resultBean.entity
                // The condition is true when the entity is null, its list is null or the list is
                // empty, since a null result compared with false gives true. In all three cases
                // data and selectedData keep their earlier contents.
                if (supplierListInfo?.list?.isEmpty() != false) {
                    showEmpty(null)
                    return@onSuccess
                }
                data.clear()
                data.addAll(supplierListInfo!!.list)
                // This local list shadows the field. Any selection not among the argument ids is
                // lost on refresh. For example, with ids ["a","c"] and members a, b and c,
                // selectedData ends as [a, c] in list order.
                val selectedData = arguments!!.getStringArrayList("selectedData")!!
                this.selectedData.clear()
                data.forEachIndexed() { index, enterpriseRelation ->
                    if (selectedData.size > 0 && selectedData.contains(enterpriseRelation.temporaryMemberId))
                        this.selectedData.add(enterpriseRelation)
                }

                viewBinder.setSelectedData(selectedData = this.selectedData)
                adapter.notifyDataSetChanged()
            }.send()
    }

    override fun onRefresh() {
        super.onRefresh()

        requestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh
    }

    fun onReceiveFilterData() {

    }


    companion object {
        @JvmOverloads
        fun getInstance(
            inquiryType: String,
            selectedIds: ArrayList<String> = ArrayList(),
            canSelect: Boolean = true
        ): ChooseSupplierFragment {
            val fragment = ChooseSupplierFragment();
            val data = Bundle();
            data.putString("inquiryType", inquiryType)
            data.putStringArrayList("selectedData", selectedIds)
            data.putBoolean("canSelect", canSelect)
            fragment.arguments = data
            return fragment;
        }
    }
}
