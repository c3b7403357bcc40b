/*
 * Loads purchase projects page by page for the manufacturer in ImeCache and appends each page to
 * the list. A refresh asks for page 1 and replaces the list. Load more asks for page pageNow+1 and
 * advances pageNow only after a non-empty page comes back. A failed load-more can therefore be
 * retried for the same page. An empty result shows the empty state on refresh, or ends loading
 * otherwise.
 */
package com.selralin.ime.ui.purchase.fragment

import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.base.BaseRecycleFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.view.MultipleStatusView
import com.selralin.ime.ui.purchase.viewbinder.ProjectInfoViewBinder
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProject

import me.drakeet.multitype.MultiTypeAdapter

class ProjectFragment : BaseRecycleFragment<IPresenter<IBaseView>, IBaseView>() {

    private val data : MutableList<PurchaseProject> = ArrayList()

    override fun initAdapter(adapter: MultiTypeAdapter) {
        adapter.register(PurchaseProject::class.java, ProjectInfoViewBinder())
        adapter.setItems(data)
    }

    override fun initData() {
        super.initData()
        // The empty image is set before the first request so that an empty first response already
        // uses it. The !! assumes the view has been created.
        view!!.findViewById<MultipleStatusView>(R.id.statusView).setEmptyResId(R.drawable.ime_picture_consultation_empty)
        requestData()
    }

    private fun requestData(){
        showLoading()
        if(isRefresh) pageNow = 1

        val postEntityBean = EfeibiaoPostEntityBean<PurchaseProject>()
        val pagerBean = PagerBean()
        // For example, after two pages pageNow is 2. Load more then requests page 3, while a
        // refresh requests page 1.
        pagerBean.page = if(isRefresh) pageNow else pageNow+1
        pagerBean.pageSize = pageSize
        postEntityBean.pager = pagerBean
        val project = PurchaseProject()
        project.manufacturerId = ImeCache.getResult().manufacturerId
        postEntityBean.entity = project
        postEntityBean.isPurchase = 1

        BaseRequest.builder(lifecycleActivity)
            .showLoadingDialog(false)
            .postData(postEntityBean)
            .postUrl("rs/efeibiao/purchaseProject/getPurchaseProjectList")
            .resultType(object : TypeReference<ReturnListBean<PurchaseProject>>(){})
            .onSuccess { success, result ->
                dismissLoading()
                val resultBean = result as ReturnListBean<PurchaseProject>
                if(resultBean.list.isNullOrEmpty()){
                    if(isRefresh) showEmpty("您需要去电脑端添加项目") else noMoreLoading()
                    return@onSuccess
                }
                // pageNow is the last page shown: a refresh has set it to 1 already.
                if(!isRefresh) pageNow+=1
                // After the clear, data.size is 0, so the range inserted below starts at 0.
                if(isRefresh){
                    data.clear()
                    adapter.notifyDataSetChanged()
                }
                // A page shorter than pageSize is treated as the last one. If pageSize were 10, a
                // page of 7 would stop further loading.
                if(resultBean.list.size<pageSize) noMoreLoading()
                // The start is taken before addAll so the inserted range matches the new items'
                // positions.
                val insertStart = data.size
                data.addAll(resultBean.list)
                adapter.notifyItemRangeInserted(insertStart, resultBean.list.size)
            }.send()
    }

    override fun onRefresh() {
        super.onRefresh()
        requestData()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        requestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_refresh
    }

    companion object {
        fun getInstance() : ProjectFragment {
            return ProjectFragment()
        }
    }
}
