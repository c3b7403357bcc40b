/*
 * Drives the cutting work unit screen for one batch, which the batchWorkNum extra identifies. On
 * load it posts a getWorkTime request and stores the returned record. refreshUI then turns the
 * record's status into button labels, a ticking or frozen elapsed time and a key/value list.
 * Button taps are dispatched by each button's current label, so the labels refreshUI sets decide
 * which action a tap performs next. Every action posts to the server and, on success, calls
 * requestData again, so the screen always redraws from the status the server returns.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.util.DateUtil
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.mvp.ui.workingorder.KVInfoAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getFormatTime
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 下料-作业单元
 */
class BlankingWorkActivity : MesBaseActivity<IPresenter<IBaseView>,IBaseView>() {

    /**
     * Bound to data. refreshUI refills data and then notifies this adapter.
     */
    private lateinit var kvInfoAdapter: KVInfoAdapter
    /**
     * Rows shown in the list. They are cleared and rebuilt on every refresh.
     */
    private val data: MutableList<KeyValue> = ArrayList()
    /**
     * Latest record from getWorkTime, replaced on each successful response.
     */
    private lateinit var blankingWorkTimeLogVo: BlankingWorkTimeLogVo
    /**
     * Read from the intent in initData. Every request sends it to select the batch.
     */
    private lateinit var batchWorkNum: String

    companion object {
        /**
         * Puts the batch number under the extra key that initData reads back with a non-null
         * assertion.
         */
        @JvmStatic
        fun startActivity(context: Context, batchWorkNum: String) {
            val intent = Intent(context, BlankingWorkActivity::class.java)
            intent.putExtra("batchWorkNum", batchWorkNum)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cutting_working
    }

    override fun initData() {
        super.initData()
        setTitle("工作单元")
        setRightIcon(R.mipmap.home1)
        // The !! throws if the screen is opened without the extra, so open it through
        // startActivity.
        batchWorkNum = intent.getStringExtra("batchWorkNum")!!

        kvInfoAdapter = KVInfoAdapter(this, data)
        val listView = findViewById<RecyclerView>(R.id.rv_list)
        listView.layoutManager = LinearLayoutManager(this)
        listView.addItemDecoration(getItemDecoration(this))
        listView.adapter = kvInfoAdapter

        // Until this response arrives, the buttons keep whatever labels the layout gives them.
        requestData()
    }

    override fun initListener() {
        super.initListener()
        // The label is read at tap time, so text that refreshUI sets later takes effect without
        // registering the listener again.
        findViewById<Button>(R.id.tv_left)
            .setOnClickListener { onButtonClicked(findViewById<Button>(R.id.tv_left).text.toString()) }
        findViewById<Button>(R.id.btn_right)
            .setOnClickListener { onButtonClicked(findViewById<Button>(R.id.btn_right).text.toString()) }
        findViewById<LinearLayout>(R.id.ll_see_more)
            .setOnClickListener {
                // blankingWorkTimeLogVo is assigned only when the first getWorkTime response
                // arrives. Until then, the tap does nothing.
                if (::blankingWorkTimeLogVo.isInitialized) {
                    BlankingWorkSeeMoreActivity.startActivity(this, blankingWorkTimeLogVo)
                }
            }
    }

    /**
     * Compares the label with string resources, and a label matching none of them does nothing.
     * Cancel closes the screen without a request. Complete asks for confirmation before posting
     * status 4.
     */
    private fun onButtonClicked(action: String) {
        if (action == getString(R.string.action_cancel)) {
            finish()
        } else if (action == getString(R.string.action_start)) {
            operate(1)
        } else if (action == getString(R.string.action_pause)) {
            operate(2)
        } else if (action == getString(R.string.action_continue)) {
            // Continue posts status 3 to its own continueWork endpoint instead of going through
            // operate.
            continueWork()
        } else if (action == getString(R.string.action_complete)) {
            showCommonDialog(
                getString(R.string.complete_working_tip), {
                    operate(4)
                })
        }
    }

    /**
     * Requires blankingWorkTimeLogVo to be assigned, which only happens in requestData's success
     * handler.
     */
    private fun refreshUI() {
        // Status 1 or 3 shows complete and pause, status 2 shows continue and complete, and status
        // 0 or 5 shows start and cancel. Any other value leaves the labels as they were.
        when (blankingWorkTimeLogVo.status) {
            0 -> {
                findViewById<Button>(R.id.tv_left).text = getString(R.string.action_start)
                findViewById<Button>(R.id.btn_right).text = getString(R.string.action_cancel)
            }
            1 -> {
                findViewById<Button>(R.id.tv_left).text = getString(R.string.action_complete)
                findViewById<Button>(R.id.btn_right).text = getString(R.string.action_pause)
            }
            2 -> {
                findViewById<Button>(R.id.tv_left).text = getString(R.string.action_continue)
                findViewById<Button>(R.id.btn_right).text = getString(R.string.action_complete)
            }
            3 -> {
                findViewById<Button>(R.id.tv_left).text = getString(R.string.action_complete)
                findViewById<Button>(R.id.btn_right).text = getString(R.string.action_pause)
            }
            4 -> {
                // Hands the record to the commit screen and closes this one. The rest of the
                // method still runs on the finishing activity.
                BlankingWorkCommitActivity.startActivity(this, blankingWorkTimeLogVo)
                finish()
            }
            5 -> {
                findViewById<Button>(R.id.tv_left).text = getString(R.string.action_start)
                findViewById<Button>(R.id.btn_right).text = getString(R.string.action_cancel)
            }
        }

        // While paused, the elapsed time is drawn once and does not tick. For example, a start of
        // 10:00:00 and a current time of 10:05:30 pass 330000 ms to getFormatTime. When
        // startDateTime is null, workTime is subtracted instead.
        if (blankingWorkTimeLogVo.status == 2) {
            findViewById<TextView>(R.id.tv_time).text = getFormatTime(Date().time -
                    (if (blankingWorkTimeLogVo.startDateTime != null) blankingWorkTimeLogVo.startDateTime.time else blankingWorkTimeLogVo.workTime)
            )
        }
        // Only statuses 1 and 3 run the ticker. Every other status stops any ticker that is
        // already running.
        if (blankingWorkTimeLogVo.status == 1
            || blankingWorkTimeLogVo.status == 3) {
            startTime()
        } else {
            stopTime()
        }

        // Hides the bottom buttons once the status is 4.
        setVisibleGone(findViewById<LinearLayout>(R.id.ll_bottom), blankingWorkTimeLogVo.status != 4)

        data.clear()
        findViewById<TextView>(R.id.key).text = "下料清单号"
        // Reads the first detail entry, so the response must carry at least one.
        findViewById<TextView>(R.id.value).text = blankingWorkTimeLogVo.blankingWorkTimeLogDetailList[0].blankingCode
        data.add(KeyValue("生产单元", blankingWorkTimeLogVo.workUnitText))
        data.add(KeyValue("操作员", blankingWorkTimeLogVo.confirmUserText))
        data.add(KeyValue("本道工序", blankingWorkTimeLogVo.operationText))
        data.add(KeyValue("计划工时", DateUtil.getTimeFormat(blankingWorkTimeLogVo.planWorkTime)))
        data.add(KeyValue("剩余工时", DateUtil.getTimeFormat(blankingWorkTimeLogVo.surplusTime)))
        kvInfoAdapter.notifyDataSetChanged()
    }

    /**
     * 操作
     * 0   // 领取工作
     * 1   // 开始工作
     * 2   // 暂停
     * 3   // 继续工作
     * 4   // 完成工作
     * 5   // 取消工作
     */
    private fun operate(operateStatus: Int) {
        val postBean = MesPostEntityBean<Any>()
        val list: MutableList<BlankingWorkTimeLogVo> = ArrayList(1)
        // Runs once, so the request body is a one-element list.
        for (i in 0 until 1) {
            val dto = BlankingWorkTimeLogVo()
            dto.siteCode = UserBeanUtil.getSideCode()
            dto.batchWorkNum = batchWorkNum
            dto.status = operateStatus
            list.add(dto)
        }
        postBean.entity = list
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/blankingWork/workLog")
            .postData(postBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                // Only pause shows a toast. Other statuses rely on the refreshed screen to show
                // the change.
                if (operateStatus == 2) {
                    showToast(getString(R.string.pause_success))
                }
                // Fetches again so refreshUI shows the status the server now holds.
                requestData()
            }.send()
    }

    private fun continueWork() {
        val postBean = MesPostEntityBean<Any>()
        val list: MutableList<BlankingWorkTimeLogVo> = ArrayList(1)
        for (i in 0 until 1) {
            val dto = BlankingWorkTimeLogVo()
            dto.siteCode = UserBeanUtil.getSideCode()
            dto.batchWorkNum = batchWorkNum
            dto.status = 3
            list.add(dto)
        }
        postBean.entity = list
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/blankingWork/continueWork")
            .postData(postBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                requestData()
            }.send()
    }

    /**
     * The only place that assigns blankingWorkTimeLogVo, and the start of every redraw.
     */
    private fun requestData() {
        val postBean = MesPostEntityBean<BlankingWorkTimeLogVo>()
        val vo = BlankingWorkTimeLogVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.batchWorkNum = batchWorkNum
        postBean.entity = vo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/blankingWork/getWorkTime")
            .postData(postBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnEntityBean<BlankingWorkTimeLogVo>>() {})
            .setRespSuccessListener {
                blankingWorkTimeLogVo = it.entity
                refreshUI()
            }.send()
    }

    // 开始计时
    private fun startTime() {
        // Disposes the previous ticker first, so repeated refreshes in a working state do not
        // stack several timers writing to tv_time.
        stopTime()
        // Emits at once and then every second. Each tick is delivered on the main thread because
        // it updates a view. Each tick recomputes from the current record, so a newer record from
        // requestData is picked up without restarting the timer.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<TextView>(R.id.tv_time).text = getFormatTime(Date().time -
                        (if (blankingWorkTimeLogVo.startDateTime != null) blankingWorkTimeLogVo.startDateTime.time else blankingWorkTimeLogVo.workTime)
                )
            }
    }

    // 停止计时
    private fun stopTime() {
        // The field is not cleared after dispose. A later startTime overwrites it.
        if (disposable != null) {
            disposable?.dispose()
        }
    }
}
