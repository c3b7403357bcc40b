/*
 * Shows one exception record, looked up by the "id" and "solveUserCode" intent extras, as a list
 * of label/value rows, and lets the user move it through handling with two buttons. The server's
 * status field decides what the buttons say, and clicks are routed by that text, so refreshButton
 * and onButtonClick must agree on the label strings. Starting posts to the start endpoint, sets
 * startDate and runs a one-second timer showing elapsed time. Finishing reopens the screen with
 * "isCommit" true, which shows the solution input and the submit button. A successful start or
 * submit posts "change" on RxBus.
 */
package com.dalsalix.scan.mvp.ui.exception

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.getFormatTime
import com.selralin.baselibrary.utils.getFormatTimeHMS
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_exception_detail.*

import java.util.Date
import java.util.concurrent.TimeUnit

class ExceptionDetailActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    private lateinit var cutWorkingAdapter: CutWorkingAdapter
    /**
     * The moment elapsed time is measured from. It comes from the server's solveBeginTime for a
     * record already in progress, or from the local clock when a start succeeds. The timer
     * dereferences it with !!.
     */
    private var startDate: Date? = null
    /**
     * The running timer, kept so it can be disposed before a restart and in onDestroy.
     */
    private var subscription: Disposable? = null
    /**
     * The same list instance is handed to the adapter, so the response handler clears and refills
     * it in place, then notifies the adapter.
     */
    private val data = ArrayList<KeyValue>()

    override fun getLayoutId(): Int {
        return R.layout.activity_exception_detail
    }

    override fun initData() {
        super.initData()
        setTitle("异常详情")

        // The request is sent before the adapter is assigned below; its success listener calls
        // notifyDataSetChanged on that adapter later.
        requestException()
        cutWorkingAdapter = CutWorkingAdapter(this, data)
        rv_detail_list.layoutManager = LinearLayoutManager(this)
        rv_detail_list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv_detail_list.adapter = cutWorkingAdapter
    }

    override fun initListener() {
        super.initListener()
        button_left.setOnClickListener {
            onButtonClick(button_left.text.toString())
        }
        button_right.setOnClickListener {
            onButtonClick(button_right.text.toString())
        }
    }

    /**
     * Actions are chosen by the button's current text, not by which button was pressed, so a label
     * not listed here does nothing.
     */
    private fun onButtonClick(text: String) {
        when (text) {
            "取消" -> {
                finish()
            }
            "开始处理" -> {
                start()
            }
            "提交" -> {
                commit()
            }
            "处理完成" -> {
                // Reopens this screen in commit mode so the status-1 branch of refreshButton shows
                // the input and submit button; the !! throws if the extra is missing.
                start(this, intent.getLongExtra("id", 0L), intent.getStringExtra("solveUserCode")!!, true)
                finish()
            }
        }
    }

    private fun requestException() {
        val bean = MesPostEntityBean<ShutDownVo>()
        val vo = ShutDownVo()
        // A missing "id" extra is sent as 0.
        vo.id = intent.getLongExtra("id", 0L)
        vo.solveUserCode = intent.getStringExtra("solveUserCode")
        bean.entity = vo
        BaseRequest
                .builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/shutDown/getShutDownVo")
                .postData(bean)
                .resultType(object : TypeReference<ReturnEntityBean<ShutDownVo>>() {})
                .setRespSuccessListener {
                    data.clear()
                    it.entity.run {
                        // startDate must be set before refreshButton runs, because the status-1
                        // branch may start the timer, which reads startDate.
                        if (status != 0) {
                            startDate = solveBeginTime
                        }
                        // A null status throws here, before any rows are added.
                        refreshButton(status!!)
                        data.add(KeyValue("作业工单号", productionControlNum))
                        data.add(KeyValue("工序", operationText))
                        data.add(KeyValue("作业单元", workUnitText))
                        data.add(KeyValue("异常类型", exceptionTypeText))
                        data.add(KeyValue("上报人", createUserText))
                        data.add(KeyValue("上报时间", createDateTime.getFormatDate()))
                        data.add(KeyValue("当前处理人", solveUserText))
                        data.add(KeyValue("开始处理时间", solveBeginTime.getFormatDate()))
                        // A value of 15 gives "15" plus the minutes suffix; a null value is
                        // rendered as the text "null" by the string template.
                        data.add(KeyValue("处理用时", "$spendSolveTime" + "分钟"))
                        data.add(KeyValue("暂停原因", shutDownCauseText))
                        data.add(KeyValue("解决方案", solvePlan))
                    }

                    cutWorkingAdapter.notifyDataSetChanged()
                }
                .send()
    }

    // status 0: waiting to be handled, 1: being handled
    private fun refreshButton(status: Int) {
        // Statuses other than 0 and 1 leave the buttons and time view as they are.
        when (status) {
            0 -> {
                button_left.text = "开始处理"
                button_right.text = "取消"
                tv_time.visibility = View.VISIBLE
                bottom.visibility = View.VISIBLE
            }
            1 -> {
                // In commit mode the timer is stopped and the time view is hidden, leaving only
                // the input and one submit button.
                if (intent.getBooleanExtra("isCommit", false)) {
                    stopTimerTask()
                    ll_input.setVisibleGone(true)
                    button_left.text = "提交"
                    button_right.visibility = View.GONE
                    tv_time.visibility = View.GONE
                    bottom.visibility = View.VISIBLE
                } else {
                    startTimerTask()
                    button_left.text = "处理完成"
                    button_right.text = "取消"
                    tv_time.visibility = View.VISIBLE
                    bottom.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun start() {
        val bean = MesPostEntityBean<ShutDownVo>()
        val vo = ShutDownVo()
        vo.id = intent.getLongExtra("id", 0L)
        vo.solveUserCode = intent.getStringExtra("solveUserCode")
        bean.entity = vo
        BaseRequest
                .builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/shutDown/startShutDownVo")
                .postData(bean)
                .resultType(object : TypeReference<ReturnEntityBean<ShutDownVo>?>() {})
                .setRespSuccessListener {
                    // The start time is the local clock at the moment the server accepts the
                    // start.
                    startDate = Date()
                    refreshButton(1)
                    // When "isCommit" is false, refreshButton(1) has already started a timer; the
                    // stopTimerTask call at the top of startTimerTask disposes that one before
                    // this one starts.
                    startTimerTask()
                    RxBus.getInstance().post("change")
                    showToast("开始处理")
                }
                .send()
    }

    private fun commit() {
        val bean = MesPostEntityBean<ShutDownVo>()
        val vo = ShutDownVo()
        vo.id = intent.getLongExtra("id", 0L)
        // Only the id and the typed plan are sent; an empty input is sent as an empty string.
        vo.solvePlan = et_input.text.toString()
        bean.entity = vo
        BaseRequest
                .builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/shutDown/submitShutDownVo")
                .postData(bean)
                .resultType(object : TypeReference<ReturnEntityBean<ShutDownVo>?>() {})
                .setRespSuccessListener {
                    showToast("提交成功")
                    RxBus.getInstance().post("change")
                    finish()
                }
                .send()
    }


    private fun startTimerTask() {
        // a running timer would otherwise be overwritten and never disposed
        stopTimerTask()
        // Shows the elapsed time immediately, because the interval below first fires after one
        // second. For a start 90 seconds ago, the formatter receives 90000 milliseconds.
        tv_time.text = getFormatTime(Date().time - startDate!!.time)
        // Ticks are produced on the io scheduler and observed on the main thread, so tv_time is
        // only written from the UI thread.
        val observable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscription = observable.subscribe({
            tv_time.text = getFormatTimeHMS(Date().time - startDate!!.time)
        })
    }

    private fun stopTimerTask() {
        // The field is not cleared, and a later dispose call on an already disposed Disposable has
        // no effect.
        subscription?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes to views after the activity is destroyed.
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
    }

    companion object {

        /**
         * Without the flag, getBooleanExtra("isCommit", false) returns false, so a status-1 record
         * opens in timer mode.
         */
        fun start(context: Context, id: Long,solveUserCode:String) {
            context.startActivity(Intent(context, ExceptionDetailActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("solveUserCode", solveUserCode))
        }

        fun start(context: Context, id: Long,solveUserCode:String, isCommit: Boolean) {
            context.startActivity(Intent(context, ExceptionDetailActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("solveUserCode", solveUserCode)
                    .putExtra("isCommit", isCommit))
        }
    }
}
