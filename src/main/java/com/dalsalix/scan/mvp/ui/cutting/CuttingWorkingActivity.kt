/*
 * Shows a cutting work unit's details and drives its work-time state through two bottom buttons.
 * The unit code arrives as a JSON string extra and is parsed into a CuttingPresenter, whose fetch
 * starts the flow. Results come back through the CuttingWorkView callbacks implemented here.
 * displayView refills the rows shared with CuttingWorkingAdapter, showButtons relabels the buttons
 * from the record's status, and a click is routed back to the presenter by the button's current
 * label.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.util.DateUtil
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo

class CuttingWorkingActivity:MesBaseActivity<IPresenter<IBaseView>, IBaseView>(), CuttingWorkView {
    /**
     * Row data shared by reference with cutWorkingAdapter; displayView changes it in place, so the
     * adapter sees new rows without being rebuilt.
     */
    private var keyValues=ArrayList<KeyValue>()
    private lateinit var cutWorkingAdapter: CuttingWorkingAdapter
    override fun getLayoutId(): Int =R.layout.activity_cutting_working

    private lateinit var cuttingPresenter:CuttingPresenter<CuttingWorkView>
    companion object{
        @JvmStatic
        fun startActivity(context:Context,unitCode:UnitCode){
            val intent= Intent(context,CuttingWorkingActivity::class.java)
            // The unit code travels as a JSON string under "unitCode"; initData, showButtons and
            // onComplete each parse it back from this same extra.
            intent.putExtra("unitCode", JSON.toJSONString(unitCode))
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        setTitle("工作单元")
        setRightIcon(R.mipmap.home1)
        cuttingPresenter=CuttingPresenter(JSON.parseObject(intent.getStringExtra("unitCode"),UnitCode::class.java),this,this)
        cuttingPresenter.fetch()
        cutWorkingAdapter=CuttingWorkingAdapter(this,keyValues)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager=LinearLayoutManager(this@CuttingWorkingActivity )
            addItemDecoration(getItemDecoration(this@CuttingWorkingActivity))
            adapter=cutWorkingAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        // Both buttons act on their current label, not a fixed action, so the same button does
        // something different after showButtons relabels it.
        findViewById<Button>(R.id.tv_left).setOnClickListener {
            onButtonClicked((findViewById<Button>(R.id.tv_left)).text.toString())
        }
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            onButtonClicked((findViewById<Button>(R.id.btn_right)).text.toString())
        }
    }

    override fun showTime(time: String?) {
        findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_time).text=time
    }

    override fun showButtons(vo: BlankingWorkTimeLogVo) {

        // Status picks the two labels. For example, status 2 gives left "continue" and right
        // "complete", so a left tap calls continueWork. Statuses 1 and 3 share one layout, and 0
        // leaves the labels unchanged.
        when(vo.status){
            0 -> {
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
            // Status 4 shows no buttons and goes straight to the commit page with the record and
            // unit code.
            4 -> {
                //跳转提报页
                CuttingCommitActivity.startActivity(this,vo,JSON.parseObject(intent.getStringExtra("unitCode"),UnitCode::class.java))
                finish()
            }
            5 -> {
                findViewById<Button>(R.id.tv_left).text = getString(R.string.action_start)
                findViewById<Button>(R.id.btn_right).text = getString(R.string.action_cancel)
            }
        }
        // Runs for every status, including 0, 4 and values that match no branch.
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
    }

    override fun onButtonClicked(btnText: String?) {
        // Labels are compared with the string resources, so button text must come from those same
        // resources; a label that matches none does nothing.
        when {
            btnText == getString(R.string.action_cancel) -> {
                finish()
            }
            btnText == getString(R.string.action_start) -> {
                cuttingPresenter.startWork()
            }
            btnText == getString(R.string.action_pause) -> {
                cuttingPresenter.pauseWork()
            }
            btnText == getString(R.string.action_continue) -> {
                cuttingPresenter.continueWork()
            }
            btnText == getString(R.string.action_complete) -> {
                // Completion is the only action that asks first; completeWork runs only inside the
                // dialog's callback.
                showCommonDialog("是否确认完工?", {
                    cuttingPresenter.completeWork()
                })
            }
        }
    }

    /**
     * Shows a pause-success toast and closes the screen; the record argument is not used.
     */
    override fun onShutDown(voList: BlankingWorkTimeLogVo) {
        showToast("暂停成功")
        finish()
    }

    /**
     * Closes this screen after opening the commit page, so back does not return here.
     */
    override fun onComplete(vo: BlankingWorkTimeLogVo) {
        CuttingCommitActivity.startActivity(this,vo,JSON.parseObject(intent.getStringExtra("unitCode"),UnitCode::class.java))
        finish()
    }

    override fun displayView(vo: BlankingWorkTimeLogVo){
        // Clearing first stops repeated calls from piling up rows; the list ends with four rows,
        // or six when plan times are shown.
        keyValues.clear()
        keyValues.add(KeyValue("下料单元",vo.blankingCode))
        keyValues.add(KeyValue("生产单元",vo.workUnitText))
        keyValues.add(KeyValue("操作员",vo.confirmUserText))
        keyValues.add(KeyValue("本道工序",vo.operationText))
        // The setting defaults to true, so plan and remaining time show unless it is turned off.
        if(ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY", true)){
            keyValues.add(KeyValue("计划工时", DateUtil.getTimeFormat(vo.planWorkTime)))
            keyValues.add(KeyValue("剩余工时", DateUtil.getTimeFormat(vo.surplusTime)))
        }
        // A full refresh, because the row count can change between four and six.
        cutWorkingAdapter.notifyDataSetChanged()

    }

    override fun onDestroy() {
        super.onDestroy()
        cuttingPresenter.onDestroy()
    }

}
