/*
 * Shows the records with status 0 or 1 assigned to one person, whose data arrives as JSON in the
 * launching intent. A single request object holds the filter and is edited in place: initData sets
 * the person's code on it, and the search popup changes its entity directly. Each reload posts
 * that object as it currently stands and replaces the list contents. A reload happens on first
 * open, when the popup's callback fires, and when a "change" string arrives over RxBus.
 */
package com.dalsalix.scan.mvp.ui.exception

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.rebuild.module.exception.ExceptionAdapter
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.processprogress.ExceptionListSearchView
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PagerBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

class ExceptionListActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private lateinit var exceptionAdapter: ExceptionAdapter
    private var exceptionListSearchView: ExceptionListSearchView? = null
    /**
     * The adapter keeps this same list instance, so results are cleared and added into it rather
     * than assigning a new list.
     */
    private val data: MutableList<ShutDownVo> = ArrayList()
    /**
     * Built once per activity and shared with the search popup, so every later request carries
     * whatever filters were last set. With page 1 and size 1000, only the first 1000 matches are
     * ever loaded, because no other page is requested.
     */
    private val requestBean = MesPostEntityBean<ShutDownVo>().apply {
        entity = ShutDownVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            statusArr = listOf(0, 1)
        }
        pager = PagerBean().apply {
            pageSize = 1000
            page = 1
        }
    }

    override fun initData() {
        super.initData()

        setTitle("异常列表")
        setRightIcon(R.mipmap.search)
        exceptionAdapter = ExceptionAdapter(this, data)

        // The extra is the JSON string written by start().
        val beanStr = intent.getStringExtra("data")
        val bean = JSON.parseObject(beanStr, PersonBean::class.java)
        // Set before the first request so that even the initial load is filtered to this person.
        requestBean.entity.solveUserCode = bean.personnelCode

        requestExceptionList()
        findViewById<RecyclerView>(R.id.rv_exception_list).run {
            layoutManager = LinearLayoutManager(this@ExceptionListActivity)
            addItemDecoration(DividerItemDecoration(this@ExceptionListActivity, DividerItemDecoration.VERTICAL))
            adapter = exceptionAdapter
        }

        // Reload the list whenever another screen posts a "change" event
        disposable = RxBus.getInstance().toObservable(String::class.java)
            .subscribe {
                if (it == "change") {
                    requestExceptionList()
                }
            }
    }

    override fun onTitleBarRightClick() {
        // The popup is created on the first tap and reused afterwards, so toggle() shows or hides
        // the same instance and its field values persist.
        if (exceptionListSearchView == null) {
            exceptionListSearchView = XPopup.Builder(this)
                .atView(titleBar)
                .asCustom(
                    ExceptionListSearchView(this, requestBean.entity) {
                        requestExceptionList()
                    }
                ) as ExceptionListSearchView
        }
        exceptionListSearchView!!.toggle()
    }

    private fun requestExceptionList() {
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/shutDown/getShutDownVoList")
            .postData(requestBean)
            .resultType(object : TypeReference<ReturnListBean<ShutDownVo>>() {})
            .setRespSuccessListener { response: ReturnListBean<ShutDownVo> ->
                data.clear()
                data.addAll(response.list)
                exceptionAdapter.notifyDataSetChanged()
            }
            .send()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exception_list
    }

    companion object {

        /**
         * Serialises the person so that initData can parse it back from the "data" extra.
         */
        fun start(context: Context, personBean: PersonBean) {
            context.startActivity(
                Intent(context, ExceptionListActivity::class.java)
                    .putExtra("data", JSON.toJSONString(personBean))
            )
        }
    }

}
