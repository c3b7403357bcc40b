/*
 * Lists the warning work orders held in UserInfoCache.warningWorkingOrderList, using
 * WarnWorkingOrderAdapter with a divider between rows. The bottom button starts the job-order scan
 * screen.
 */
package com.dalsalix.scan.mvp.ui.productionrecord

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity

import kotlinx.android.synthetic.main.activity_warn_order_list.*

import android.content.Intent

/**
 *description：预警工单列表页
 */
class WarningWorkingOrderListActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * The adapter is built when the activity object is created, using the cache list it holds at
     * that moment.
     */
    private val warnWorkingOrderAdapter = WarnWorkingOrderAdapter(
        this, UserInfoCache.warningWorkingOrderList
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_warn_order_list
    }

    override fun initData() {
        super.initData()
        title = "预警工单"
        rv_transport_list.layoutManager = LinearLayoutManager(this)
        rv_transport_list.adapter = warnWorkingOrderAdapter
        rv_transport_list.addItemDecoration(getItemDecoration(this))

        // Opens ScanMapActivity without finishing this screen, so the back key returns to this
        // list.
        tv_bottom.setOnClickListener {
            startActivity(Intent(this, ScanMapActivity::class.java))
        }
    }
}
