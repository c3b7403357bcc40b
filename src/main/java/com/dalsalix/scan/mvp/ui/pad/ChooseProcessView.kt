/*
 * Full-screen popup that lists the operations for the user's site in a wrapping grid and passes
 * the one chosen operation back to the caller. onCreate wires the title bar and the buttons,
 * builds ProcessAdapter over data and selectedList, and only then calls requestAllProcess. The
 * request's success handler appends the server list and redraws the grid. Confirming calls the
 * listener only while selectedList holds exactly one entry.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import com.alibaba.fastjson.TypeReference
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dalsalix.scan.R
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlinx.android.synthetic.main.view_choose_process.view.*

class ChooseProcessView(context: Context, val workCenterCode: String, val listener: (ReportWorkWorkUnitScanVo) -> Unit) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_choose_process
    // Assigned in onCreate before requestAllProcess runs, so the response handler can rely on it
    // being set.
    private lateinit var processAdapter: ProcessAdapter
    private val data = ArrayList<ReportWorkWorkUnitScanVo>()
    private val selectedList = ArrayList<ReportWorkWorkUnitScanVo>()

    override fun onCreate() {
        super.onCreate()

        titleBar.btnLeft.setOnClickListener {
            dismiss()
        }
        titleBar.centerTextView.text = context.getString(R.string.select_operation)

        // Whenever ProcessAdapter calls this callback, every cell is redrawn rather than a single
        // item.
        processAdapter = ProcessAdapter(context, this.data, selectedList) {
            processAdapter.notifyDataSetChanged()
        }
        rv_content.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = processAdapter
        }
        btn_right.setOnClickListener {
            // only a single selected operation can be confirmed
            if (selectedList.size == 1) {
                // The popup is dismissed before the chosen entry is handed to the listener.
                dismiss()
                listener(selectedList[0])
            }
        }
        btn_left.setOnClickListener {
            dismiss()
        }
        requestAllProcess()
    }

    private fun requestAllProcess() {
        // The query entity carries only the site code, so the server is asked for the site's
        // operations with no other filter.
        val bean = MesPostEntityBean<ReportWorkWorkUnitScanVo>()
        val vo = ReportWorkWorkUnitScanVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo

        BaseRequest.builderWithType(context)
                .postUrl("rs/mes/operation/getAllOperation")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
                .setRespSuccessListener({
                    // Appends to the same list the adapter was built over; nothing is cleared
                    // first.
                    data.addAll(it.list)
                    processAdapter.notifyDataSetChanged()
                })
                .send()
    }
}
