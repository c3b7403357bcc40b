/*
 * Shows one multi-item batch job for a work unit and drives its start, pause, continue and
 * complete actions through MultipleWorkPresenter. The work unit arrives as a JSON intent extra,
 * written by the companion start methods. init parses it, and it must exist before initPresenter
 * builds the presenter and calls fetch. The presenter calls back into the view methods:
 * displayView fills the key/value list, the sand-box list and the stored batch; showButtons
 * relabels the two bottom buttons by status; showTime updates the timer text. Button clicks are
 * dispatched by the button's current label, so the labels set by showButtons decide what each
 * button does.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.util.DateUtil
import com.dalsalix.scan.common.vo.BatchWorkVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.home.HomeActivity
import com.dalsalix.scan.mvp.ui.multiplerecord.MoreProdectionControlNum
import com.dalsalix.scan.mvp.ui.multiplerecord.MultiOrderActivity
import com.dalsalix.scan.mvp.ui.multiplerecord.completion.MultipleCommitActivity
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.presenter.MultipleWorkPresenter
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.view.MultipleIWorkView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog.ShutDownView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.mvp.ui.workingorder.KVInfoAdapter
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.view.CommonTitleBar
import com.selralin.view.toast.SingleToast
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo
import com.lxj.xpopup.XPopup

class MultipleWorkingActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>(), MultipleIWorkView {
    private var kvInfoAdapter: KVInfoAdapter? = null
    /**
     * Created in initPresenter after unitCode is parsed, and told about destruction in onDestroy.
     */
    private lateinit var presenter: MultipleWorkPresenter<MultipleIWorkView>
    /**
     * Parsed from the "unitCode" extra; supplies the operation code for the shutdown-cause request
     * and the shutdown dialog.
     */
    private lateinit var unitCode: UnitCode
    /**
     * Set only by displayView to the batch it last received.
     */
    private lateinit var batchWorkVo: BatchWorkVo
    private val keyValues: MutableList<KeyValue> = ArrayList()
    /**
     * Cache of shutdown causes: filled on the first pause, reused afterwards, and fetched again
     * while it is still empty.
     */
    private var causeList: MutableList<ShutDownCauseVo> = ArrayList()
    /**
     * Taken from the batch's confirmUser in displayView; until then it is empty, so the
     * multi-order icon passes an empty code if tapped earlier.
     */
    private var personCode = ""
    /**
     * Read from the "toMain" extra and defaults to true when the extra is absent.
     */
    private var toMain = true
    override fun getLayoutId() = R.layout.activity_working_multiple
    override fun getTitleBarLayoutId() = R.layout.multi_order_bar

    override fun initData() {
        super.initData()
        // Each button reads its own label at click time, so its action follows whatever
        // showButtons last wrote.
        findViewById<Button>(R.id.btn1).setOnClickListener { onButtonClicked(findViewById<Button>(R.id.btn1).text.toString()) }
        findViewById<Button>(R.id.btn2).setOnClickListener { onButtonClicked(findViewById<Button>(R.id.btn2).text.toString()) }
        // Ignored until displayView has set batchWorkVo. It builds a flat list with one
        // "生产作业号" row per item, followed by that item's mold rows formatted as "code（sequence）".
        findViewById<LinearLayout>(R.id.ll_see_more).setOnClickListener {
            if (!::batchWorkVo.isInitialized) return@setOnClickListener
            val intent = Intent(this, MoreProdectionControlNum::class.java)
            val list = ArrayList<KeyValue>()
            for (workItemVo in batchWorkVo.batchWorkItemList) {
                list.add(KeyValue("生产作业号", workItemVo.productionControlNum))
                if (workItemVo.modelSequenceVos != null) {
                    for (modelSequenceVo in workItemVo.modelSequenceVos) {
                        list.add(KeyValue("模具", modelSequenceVo.modelCodeText + "（" + modelSequenceVo.sequenceNum + "）"))

                    }
                }
            }
            intent.putExtra("data",JsonUtils.getBeanToJson(list))
            startActivity(intent)
        }
        // init must run before initPresenter because the presenter is constructed with unitCode.
        init()
        initPresenter()

        (titleBar as CommonTitleBar).rightCustomView.findViewById<ImageView>(R.id.iv_multi).apply {
            setImageResource(R.mipmap.single_work2)
            setOnClickListener { MultiOrderActivity.start(this@MultipleWorkingActivity, personCode) }
        }
        (titleBar as CommonTitleBar).rightCustomView.findViewById<ImageView>(R.id.iv_search)
            .apply {
                setImageResource(R.mipmap.home1)
                setOnClickListener {
                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity in the task and
                    // closes the activities above it, rather than stacking a new one.
                    startActivity(
                        Intent(
                            this@MultipleWorkingActivity,
                            HomeActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
                }

            }
    }

    private fun init() {
        (titleBar as CommonTitleBar).centerTextView.text = "作业单元"
        toMain = intent.getBooleanExtra("toMain", true)
        val unitCodeStr = intent.getStringExtra("unitCode")
        if (unitCodeStr != null) {
            // Reverses the JSON.toJSONString call made by the companion start methods.
            unitCode = JSON.parseObject(unitCodeStr, UnitCode::class.java)
        } else {
            SingleToast.getInstance().showToast(this, "数据出错")
            finish()
        }
    }

    private fun initPresenter() {
        presenter = MultipleWorkPresenter(this, this, unitCode)
        presenter.fetch()
    }

    override fun showTime(time: String) {
        // The timer view is revealed on the first call; after that only its text changes.
        if (findViewById<TextView>(R.id.timeview).visibility != View.VISIBLE) {
            findViewById<TextView>(R.id.timeview).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.timeview).text = time
    }

    override fun showButtons(vo: BatchWorkVo) {
        // Status 0 or 5 offers start and cancel, 1 or 3 offers complete and pause, and 2 offers
        // continue and complete. Status 4 leaves for the commit screen. Any other value keeps the
        // previous labels.
        when (vo.status) {
            0, 5 -> {
                findViewById<Button>(R.id.btn1).text = getString(R.string.action_start)
                findViewById<Button>(R.id.btn2).text = getString(R.string.action_cancel)
            }

            1, 3 -> {
                findViewById<Button>(R.id.btn1).text = getString(R.string.action_complete)
                findViewById<Button>(R.id.btn2).text = getString(R.string.action_pause)
            }

            2 ->{
                findViewById<Button>(R.id.btn1).text = getString(R.string.action_continue)
                findViewById<Button>(R.id.btn2).text = getString(R.string.action_complete)
            }
            4 ->{
                // Goes straight to MultipleCommitActivity with the batch number and closes this
                // screen.
                MultipleCommitActivity.start(this, vo.batchWorkNum)
                finish()
            }
        }
        // Runs for every status, including 4 after finish, so the bottom bar appears as soon as
        // any status arrives.
        findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE
    }

    override fun onButtonClicked(id: String) {
        // Compares against the same string resources that showButtons writes; a label matching
        // none of them does nothing.
        if (id == getString(R.string.action_cancel)) {
            finish()
        } else if (id == getString(R.string.action_start)) {
            presenter.startWrok()
        } else if (id == getString(R.string.action_pause)) {
            // The first pause loads the cause list from the server and opens the dialog from the
            // response callback; later pauses reuse the cached list.
            if (causeList.isEmpty()) showDownCause() else showShutdownDialog()
        } else if (id == getString(R.string.action_continue)) {
            presenter.continueWrok()
        }else if (id == getString(R.string.action_complete)){
            // Completion asks for confirmation first; presenter.completeWrok runs only from the
            // dialog's callback.
            showCommonDialog("是否确认完工?", {
                presenter.completeWrok()
            })

        }
    }

    override fun onShutDown(voList: BatchWorkVo) {
        // Only shows a toast; the returned batch is not used here.
        SingleToast.getInstance().showToast(this, "暂停成功")
    }

    override fun onComplete(vo: BatchWorkVo) {
        // Same exit as status 4 in showButtons: open the commit screen for this batch number and
        // close.
        MultipleCommitActivity.start(this, vo.batchWorkNum)
        finish()
    }

    override fun displayView(vo: BatchWorkVo) {
        // Stored first so the see-more click handler can read it.
        batchWorkVo = vo
        personCode = vo.confirmUser ?: ""
        keyValues.clear()
        // Requires a non-empty batchWorkItemList. The header shows only the first item's
        // production control number; the others are reached through see-more.
        val productionControlNum = vo.batchWorkItemList[0].productionControlNum
        findViewById<TextView>(R.id.production_num).text=productionControlNum;
        keyValues.add(KeyValue("生产单元", vo.workUnitText))
        keyValues.add(KeyValue("操作员", vo.confirmUserText))
        keyValues.add(KeyValue("本道工序", vo.operationText))
        keyValues.add(KeyValue("本道工序编号", vo.operationCode))
        // Planned and remaining hours are shown unless the PLANWORKTIMEDISPLAY setting is false,
        // and a missing setting counts as true. Each value is turned into a Double and then a
        // string before DateUtil.getTimeFormat formats it; for example, 2 becomes "2.0".
        if (ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY", true)) {
            keyValues.add(
                KeyValue(
                    "计划总工时",
                    DateUtil.getTimeFormat("" + vo.plannedHours.toDouble())
                )
            )
            keyValues.add(
                KeyValue(
                    "剩余总工时",
                    DateUtil.getTimeFormat("" + vo.surplusHours.toDouble())
                )
            )
        }
        // The RecyclerView and adapter are set up once with keyValues. Later calls refill that
        // same list object and only notify, so the item decoration is never added twice.
        if (kvInfoAdapter == null) {
            kvInfoAdapter = KVInfoAdapter(this, keyValues)
            findViewById<RecyclerView>(R.id.listView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.listView).addItemDecoration(getItemDecoration(this))
            findViewById<RecyclerView>(R.id.listView).adapter = kvInfoAdapter
        } else {
            kvInfoAdapter?.notifyDataSetChanged()
        }
        
        // The sand-box section is shown only for a non-empty list, and each call uses a fresh
        // SandBoxAdapter. For a null or empty list, the title and list are left as they were.
        if (vo.sandBoxSequenceVos!=null && vo.sandBoxSequenceVos.size>0){
            findViewById<TextView>(R.id.sanBoxTitle).setVisibleGone(true)
            var sandBoxAdapter = SandBoxAdapter()
            findViewById<RecyclerView>(R.id.sandBoxRv).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.sandBoxRv).adapter = sandBoxAdapter
            sandBoxAdapter.setList(vo.sandBoxSequenceVos);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestory()
    }

    private fun showDownCause() {
        // The request body wraps a ShutDownCauseVo that carries only the user's site code and this
        // unit's operation code.
        val vo = MesPostEntityBean<ShutDownCauseVo>()
        val shutdownVo = ShutDownCauseVo()
        shutdownVo.siteCode = UserBeanUtil.getSideCode()
        shutdownVo.operationCode = unitCode.operationCode
        vo.entity = shutdownVo
        BaseRequest.builderWithType(this).postUrl("rs/mes/workLog/shutDownCauseList").postData(vo)
            .resultType(object : TypeReference<ReturnListBean<ShutDownCauseVo>>() {})
            .setRespSuccessListener { bean ->
                causeList = bean.list ?: ArrayList()
                showShutdownDialog()
            }.send()
    }

    private fun showShutdownDialog() {
        // Touching outside does not close the dialog; the cause it reports back is passed to
        // presenter.pauseWork.
        XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(ShutDownView(this, causeList, unitCode.operationCode) { vo ->
            presenter.pauseWork(vo)
        }).show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, unitCode: UnitCode) {
            // Serializes unitCode as JSON for init to parse; toMain is not put, so init reads it
            // as true.
            val intent = Intent(context, MultipleWorkingActivity::class.java)
            intent.putExtra("unitCode", JSON.toJSONString(unitCode))
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, unitCode: UnitCode, toMain: Boolean) {
            // Same as the other start method, but toMain is passed explicitly.
            val intent = Intent(context, MultipleWorkingActivity::class.java)
            intent.putExtra("unitCode", JSON.toJSONString(unitCode))
            intent.putExtra("toMain", toMain)
            context.startActivity(intent)
        }
    }
}
