/*
 * Shows one temporary task and moves it through its states, or builds a new draft task when no
 * task is passed in. With a serialized task, initData calls requestTaskDetail, and each success
 * replaces temporaryTaskVo and redraws through refreshUI and refreshButton. Without one,
 * requestTaskList builds a draft with status -1 and then getWorkCentersByUserCode fills
 * workCenterList before the first redraw. refreshButton sets the two button labels from the task
 * status, and onBtnClick picks the action by matching those labels. Each server action either
 * reloads the detail or finishes the screen.
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.mvp.ui.pad.WorkCenterView
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.view.xpop.TaskChooseView
import com.dalsalix.scan.view.xpop.TaskConfirmView
import com.dalsalix.scan.view.xpop.TaskPauseView
import com.dalsalix.scan.view.xpop.TaskTipView
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.HttpErrorResponse
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.getFormatTimeHMS
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskShutdownVo
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskTypeVo
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskVo
import com.selralin.mgateway.vo.mes.security.UserInfoVo
import com.lxj.xpopup.XPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Uses no specific presenter; every server call is built directly with BaseRequest inside this
 * class.
 */
class TaskDetailActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int = R.layout.activity_task_detail


    /**
     * Index into taskList of the chosen task type. It starts at 0, so the first type is
     * preselected, and it only means something when taskList is non-null.
     */
    private var taskChoosePosition = 0
    /**
     * Created only when requestTaskList gets a non-empty list; while it is null, a tap on the task
     * name can only show a toast.
     */
    private var taskChooseView: TaskChooseView? = null
    /**
     * Stays null when the screen is opened with an existing task, which is why code that reads it
     * checks the status first.
     */
    private var taskList: List<TemporaryTaskTypeVo>? = null
    /**
     * The task on screen. Each requestTaskDetail success replaces the whole object, and most
     * methods read it with !!, so they assume a task is already loaded.
     */
    private var temporaryTaskVo: TemporaryTaskVo? = null

    /**
     * 当前工作中心
     */
    private var curWorkCenterIndex: Int = 0
    /**
     * Read once when the activity is constructed; later changes to UserInfoCache do not reach this
     * flag.
     */
    private var isTemporaryTaskLeader = UserInfoCache.leaderFlag == 1
    /**
     * True when the task's createUser is not the logged-in user. It decides whether "完成" opens a
     * popup here or starts TaskConfirmActivity.
     */
    private var isManagerSeeStaff = false
    /**
     * Filled only by getWorkCentersByUserCode, which runs only on the new-task path; when it is
     * empty, the task's own workCenterCode is used instead.
     */
    private val workCenterList: MutableList<WorkCenterVo> = ArrayList()

    /**
     * 工作中心弹窗
     */
    private var workCenterView: WorkCenterView? = null


    override fun initData() {
        super.initData()
        setTitle("临时任务")
        // An intent extra means an existing task to load; no extra means a new draft is built from
        // the task type list.
        if (intent.hasExtra("temporaryTaskVo")) {
            temporaryTaskVo = JSON.parseObject(intent.getStringExtra("temporaryTaskVo"), TemporaryTaskVo::class.java)
            // The parsed object is sent as the request entity, so the server looks the task up
            // from the fields it carries.
            requestTaskDetail()

        } else {
            requestTaskList()
        }
        // Any TemporaryTaskVo posted on RxBus closes this screen, whichever task it belongs to.
        addSubscription(RxBus.getInstance().toObservable().subscribe { o ->
            if (o is TemporaryTaskVo) {
                this@TaskDetailActivity.finish()
            }
        })
        findViewById<TextView>(R.id.tv_work_center).setOnClickListener(View.OnClickListener {
            // The popup is built on the first tap and reused after that. Its callback only updates
            // the index and the label; the task's workCenterCode is written only in startTask.
            if (workCenterView == null) {
                workCenterView = XPopup.Builder(this)
                        .atView(findViewById(R.id.tv_work_center))
                        .asCustom(WorkCenterView(this, workCenterList, { index: Int ->
                            curWorkCenterIndex = index
                            findViewById<TextView>(R.id.tv_work_center).text = workCenterList[curWorkCenterIndex].getWorkCenterText()
                        })) as WorkCenterView
            }
            workCenterView!!.toggle()
        })

    }

    override fun initListener() {
        super.initListener()
        // Both buttons act on their current label text, so the labels set in refreshButton must
        // match the cases in onBtnClick exactly.
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            onBtnClick(findViewById<Button>(R.id.btn_left).text.toString())
        }

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            onBtnClick(findViewById<Button>(R.id.btn_right).text.toString())
        }

        findViewById<TextView>(R.id.tv_task_name).setOnClickListener {
            if (taskChooseView != null) {
                taskChooseView!!.toggle()
            } else if (temporaryTaskVo == null || temporaryTaskVo!!.status == -1 && taskList == null) {
                showToast("请去后台维护临时任务")
            }
        }
        /**
         * 更换
         */
        findViewById<Button>(R.id.btn_change).setOnClickListener {
            // Opens the staff picker with request code 0; the chosen staff come back in
            // onActivityResult.
            val intent = Intent(this, ChooseStaffActivity::class.java)
            if (temporaryTaskVo!!.executeUsers != null) {
                intent.putExtra("executeUsers", JsonUtils.getBeanToJson(temporaryTaskVo!!.executeUsers))
            }
            if (temporaryTaskVo!!.completedUsers != null) {
                intent.putExtra("completedUsers", JsonUtils.getBeanToJson(temporaryTaskVo!!.completedUsers))
            }
            // A paused task (status 2) keeps its stored work center; any other status sends the
            // one currently selected in workCenterList.
            if (temporaryTaskVo!!.status == 2) {
                intent.putExtra("workCenterCode", temporaryTaskVo!!.workCenterCode)
            } else {
                intent.putExtra("workCenterCode", workCenterList[curWorkCenterIndex].getWorkCenterCode())
            }
            intent.putExtra("temporaryTaskBatch", temporaryTaskVo!!.temporaryTaskBatch)
            startActivityForResult(intent, 0)
        }
    }


    /**
     * Label text selects the action; a label that matches no case does nothing.
     */
    private fun onBtnClick(btnText: String) {
        when (btnText) {
            "创建" -> startTask(0)
            "关闭" -> showCommonDialog("确定关闭临时任务吗？", { shutDownTask() })
            "完成" -> if (isManagerSeeStaff) {
                // A task created by someone else is confirmed in a popup on this screen, passing 0
                // as the last argument where on-site confirmation passes 2.
                XPopup.Builder(this).autoOpenSoftInput(true)
                        .asCustom(TaskConfirmView(this, UserInfoVo(), temporaryTaskVo!!, 0)).show()
            } else {
                TaskConfirmActivity.start(this, temporaryTaskVo!!)
            }
            "开始" -> startTask(1)
            "暂停" -> {
                // The popup collects a reason text, which stopTask sends as shutdownCause.
                val pauseView = TaskPauseView(this)
                pauseView.setOnConfirmListener { stopTask(it) }
                XPopup.Builder(mContext).autoOpenSoftInput(true).asCustom(pauseView).show()
            }
            "继续" -> continueTask()
            "现场确认" -> XPopup.Builder(this).autoOpenSoftInput(true).asCustom(TaskConfirmView(this, UserInfoVo(), temporaryTaskVo!!, 2)).show()
        }
    }

    /**
     * A saved task shows its specification read-only. A draft only updates the label, marking it
     * required when the chosen type's flag is above 0.
     */
    private fun refreshUI() {
        findViewById<TextView>(R.id.tv_name).text = temporaryTaskVo!!.executeUserText
        findViewById<TextView>(R.id.tv_task_name).text = temporaryTaskVo!!.name
        if (temporaryTaskVo!!.status != -1) {
            findViewById<EditText>(R.id.et_input).setFocusable(false)
            findViewById<TextView>(R.id.tv_task_desc).text = "任务说明"
            findViewById<EditText>(R.id.et_input).setText(temporaryTaskVo!!.taskSpecification)
        } else {
            // On a draft, taskList was loaded by requestTaskList, so indexing it here does not
            // depend on a server task.
            if (taskList!![taskChoosePosition].taskSpecificationRequiredFlag >0) {
                val spannableString = SpannableString("任务说明(必填)")
                // "任务说明(必填)" has 8 characters, so the span from 4 to 8 colors only "(必填)" red.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF1010")), 4, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.tv_task_desc).text = spannableString
            } else {
                findViewById<TextView>(R.id.tv_task_desc).text = "任务说明"
            }
        }
        // The task name and executor text are set above so that the button update runs on the same
        // task state.
        refreshButton()
    }

    /**
     * 当前是否是管理员确认
     */
    private fun isManagerConfirmStaff(): Boolean {
        // All three must hold: status 3, confirmType 2, and the current user is the reportPerson.
        // This check comes before the status switch in refreshButton.
        return temporaryTaskVo!!.status == 3 && temporaryTaskVo!!.confirmType == 2 && temporaryTaskVo!!.reportPerson == UserBeanUtil.getUserCode()
    }

    private fun refreshButton() {
        // The work center picker row is shown only for drafts.
        setVisibleGone(findViewById(R.id.ll_work_center), temporaryTaskVo!!.status == -1)
        // The change button needs a draft or paused task and a leader user. If no work centers
        // were loaded, the task must also carry its own workCenterCode.
        setVisibleGone(findViewById(R.id.btn_change), (temporaryTaskVo!!.status == -1 || temporaryTaskVo!!.status == 2) && isTemporaryTaskLeader && if (workCenterList.isEmpty()) {
            temporaryTaskVo!!.workCenterCode != null
        } else {
            true
        })
        // On-site confirmation replaces the status-based layout; without this check, status 3
        // would hide the whole bottom bar.
        if (isManagerConfirmStaff()) {
            findViewById<Button>(R.id.btn_left).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_left).text = "现场确认"
            findViewById<Button>(R.id.btn_right).visibility = View.GONE
        } else {
            when (temporaryTaskVo!!.status) {
                -1 -> {
                    findViewById<Button>(R.id.btn_left).text = "创建"
                    findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#009833"))

                    findViewById<Button>(R.id.btn_right).text = "开始"
                    findViewById<Button>(R.id.btn_right).setBackgroundColor(Color.parseColor("#2b9be3"))
                }
                0 -> {
                    findViewById<Button>(R.id.btn_left).text = "关闭"
                    findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#ff3300"))

                    findViewById<Button>(R.id.btn_right).text = "开始"
                    findViewById<Button>(R.id.btn_right).setBackgroundColor(Color.parseColor("#2b9be3"))
                }
                1 -> {
                    // The stored workTime is shown at once, then startTime keeps the display
                    // ticking.
                    findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(temporaryTaskVo!!.workTime)
                    startTime()
                    findViewById<Button>(R.id.btn_left).text = "暂停"
                    findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#ff9966"))

                    findViewById<Button>(R.id.btn_right).text = "完成"
                    findViewById<Button>(R.id.btn_right).setBackgroundColor(Color.parseColor("#2b9be3"))
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(temporaryTaskVo!!.workTime)
                    // Paused tasks stop the ticker and show only the stored workTime.
                    stopTime()
                    findViewById<Button>(R.id.btn_left).text = "继续"
                    findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#00812b"))

                    findViewById<Button>(R.id.btn_right).text = "完成"
                    findViewById<Button>(R.id.btn_right).setBackgroundColor(Color.parseColor("#2b9be3"))
                }
                3 -> {
                    findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(temporaryTaskVo!!.workTime)
                    // A finished task keeps the final stored time and shows no actions.
                    stopTime()
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                }
                4 -> {
                    findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                }
            }
        }
    }

    /**
     * 开始计时
     */
    private fun startTime() {
        // Cancelling first means a repeated refresh of a running task never leaves an earlier
        // interval still updating the label.
        stopTime()
        // Emits at once and then every second; ticks are produced on the io scheduler and the
        // label is updated on the main thread.
        val subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Stored time plus the time since the last start, in the same units as
                    // Date.time. For example, workTime 60000 and a start 5000 ms ago display
                    // 65000.
                    findViewById<TextView>(R.id.tv_time).text = getFormatTimeHMS(temporaryTaskVo!!.workTime + (Date().time - temporaryTaskVo!!.startDateTime.time))
                }
        // Kept in disposable so stopTime can cancel this ticker.
        disposable = subscribe
    }

    private fun stopTime() {
        // Does nothing when no ticker has been started.
        disposable?.dispose()
    }

    /**
     * 暂停任务
     */
    private fun stopTask(it: String) {
        // Pausing sends its own shutdown object. The local name shadows the field, so the field is
        // reached through this.
        val postEntityBean = MesPostEntityBean<TemporaryTaskShutdownVo>()
        val temporaryTaskVo = TemporaryTaskShutdownVo()
        temporaryTaskVo.siteCode = UserBeanUtil.getSideCode()
        temporaryTaskVo.temporaryTaskId = this.temporaryTaskVo!!.id
        temporaryTaskVo.shutdownCause = it
        temporaryTaskVo.createUser = UserBeanUtil.getUserCode()
        temporaryTaskVo.modifyUser = UserBeanUtil.getUserCode()
        // The batch links this pause record to the task run it belongs to.
        temporaryTaskVo.temporaryTaskBatch = this.temporaryTaskVo!!.temporaryTaskBatch
        postEntityBean.entity = temporaryTaskVo
        // On success the detail is reloaded, which switches the buttons to the paused layout;
        // errors go through handError.
        BaseRequest.builder(this)
                .postUrl("rs/mes/temporaryTask/temporaryTaskShutdown")
                .showLoadingDialog(true)
                .postData(postEntityBean)
                .resultType(object : TypeReference<ReturnMsgBean?>() {})
                .onSuccess { _, _ ->
                    requestTaskDetail()
                }.onResponseError(fun(response: HttpErrorResponse) {
                    handError(response)
                }).send()
    }

    /**
     * 继续任务
     */
    private fun continueTask() {
        val postEntityBean = MesPostEntityBean<TemporaryTaskVo>()
        // Writes the site and modifier onto the shared task object and sends that object itself.
        this.temporaryTaskVo!!.siteCode = UserBeanUtil.getSideCode()
        this.temporaryTaskVo!!.modifyUser = UserBeanUtil.getUserCode()
        postEntityBean.entity = this.temporaryTaskVo
        BaseRequest.builder(this)
                .postUrl("rs/mes/temporaryTask/temporaryTaskContinue")
                .showLoadingDialog(true)
                .postData(postEntityBean)
                .resultType(object : TypeReference<ReturnMsgBean?>() {})
                .onSuccess { _, _ ->
                    requestTaskDetail()
                }.onResponseError(fun(response: HttpErrorResponse) {
                    handError(response)
                }).send()
    }

    /**
     * 开始任务
     */
    private fun startTask(saveOrStart: Int) {
        // When canStart returns false it has already shown a toast, so nothing is sent.
        if (canStart()) {
            val postEntityBean = MesPostEntityBean<TemporaryTaskVo>()
            this.temporaryTaskVo!!.siteCode = UserBeanUtil.getSideCode()
            // The creator is set to executeUser, not the logged-in user. The success handler
            // compares this value with the current user to set isManagerSeeStaff.
            this.temporaryTaskVo!!.createUser = this.temporaryTaskVo!!.executeUser
            this.temporaryTaskVo!!.modifyUser = this.temporaryTaskVo!!.executeUser
            this.temporaryTaskVo!!.taskSpecification = findViewById<EditText>(R.id.et_input).text.toString()
            this.temporaryTaskVo!!.saveOrStart = saveOrStart
            // The entity is the same object, so the workCenterCode set below is still included
            // when the request is sent.
            postEntityBean.entity = this.temporaryTaskVo

            // With no work centers loaded, the task keeps whatever workCenterCode it already had.
            if (!workCenterList.isEmpty()) {
                this.temporaryTaskVo!!.workCenterCode = workCenterList[curWorkCenterIndex].getWorkCenterCode()
            }
            BaseRequest.builder(this)
                    .postUrl("rs/mes/temporaryTask/temporaryTaskStart")
                    .showLoadingDialog(true)
                    .postData(postEntityBean)
                    .resultType(object : TypeReference<ReturnMsgBean?>() {})
                    .onSuccess { _, responseBody ->
                        //如果开始人员不是自己则表示是管理员可以操作
                        isManagerSeeStaff = temporaryTaskVo!!.createUser != UserBeanUtil.getUserCode()
                        if (saveOrStart == 0) {
                            finish()
                        } else {
                            // The batch returned in returnMsg is stored on the task.
                            // requestTaskDetail sends it, and onActivityResult reloads only once
                            // it is set.
                            temporaryTaskVo!!.temporaryTaskBatch = (responseBody as ReturnMsgBean).returnMsg;
                            requestTaskDetail()
                        }
                    }.onResponseError(fun(response: HttpErrorResponse) {
                        handError(response);
                    }).send()
        }
    }

    /**
     * 关闭
     */
    private fun shutDownTask() {
        // Closing sends the current task with the site and modifier updated.
        val postEntityBean = MesPostEntityBean<TemporaryTaskVo>()
        this.temporaryTaskVo!!.siteCode = UserBeanUtil.getSideCode()
        this.temporaryTaskVo!!.modifyUser = UserBeanUtil.getUserCode()
        postEntityBean.entity = this.temporaryTaskVo
        BaseRequest.builder(this)
                .postUrl("rs/mes/temporaryTask/temporaryTaskClose")
                .showLoadingDialog(true)
                .postData(postEntityBean)
                .resultType(object : TypeReference<ReturnEntityBean<TemporaryTaskVo?>?>() {})
                .onSuccess { _, _ ->
                    this.showToast("关闭成功")
                    // The screen is finished right after the success toast.
                    this.finish()
                }.send()
    }

    /**
     * 获取临时任务详情
     */
    private fun requestTaskDetail() {
        val postEntityBean = MesPostEntityBean<TemporaryTaskVo>()
        // The current task object is sent as the lookup key.
        postEntityBean.entity = temporaryTaskVo
        BaseRequest.builder(this)
                .postUrl("rs/mes/temporaryTask/getTemporaryTask")
                .showLoadingDialog(true)
                .postData(postEntityBean)
                .resultType(object : TypeReference<ReturnEntityBean<TemporaryTaskVo>>() {})
                .onSuccess { _, responseBody ->
                    this.temporaryTaskVo = (responseBody as ReturnEntityBean<TemporaryTaskVo>).entity
                    // Recomputed from the reloaded task, because the server's createUser decides
                    // how "完成" behaves.
                    this.isManagerSeeStaff = temporaryTaskVo!!.createUser != UserBeanUtil.getUserCode()
                    // A status change from the server reaches the buttons and the timer through
                    // this redraw.
                    this.refreshUI()
                }.send()
    }

    /**
     * 获取临时任务类型列表
     */
    private fun requestTaskList() {
        val postEntityBean = MesPostEntityBean<TemporaryTaskTypeVo>()
        // Only the site code is sent; the server returns every task type for that site.
        val temporaryTaskVo = TemporaryTaskTypeVo()
        temporaryTaskVo.siteCode = UserBeanUtil.getSideCode()
        postEntityBean.entity = temporaryTaskVo
        BaseRequest.builder(this)
                .postUrl("rs/mes/temporaryTask/getTemporaryTaskTypeList")
                .showLoadingDialog(true)
                .postData(postEntityBean)
                .resultType(object : TypeReference<ReturnListBean<TemporaryTaskTypeVo?>?>() {})
                .onSuccess { _, responseBody ->
                    taskList = (responseBody as ReturnListBean<TemporaryTaskTypeVo>).list
                    // With an empty list no draft is built, so temporaryTaskVo stays null, and
                    // both a tap on the task name and canStart show the maintenance toast.
                    if (taskList!!.isNotEmpty()) {
                        val temporaryTaskVo = TemporaryTaskVo()
                        temporaryTaskVo.temporaryTaskTypeId = taskList!![taskChoosePosition].id
                        temporaryTaskVo.name = taskList!![taskChoosePosition].name
                        // Status -1 marks an unsaved draft. It drives the draft layout in
                        // refreshUI and refreshButton and the checks in canStart.
                        temporaryTaskVo.status = -1
                        temporaryTaskVo.executeUser = UserBeanUtil.getUserCode()
                        // The draft starts with only the current user as executor; the change
                        // button can replace this list.
                        temporaryTaskVo.executeUsers = listOf( UserBeanUtil.getUserCode())
                        temporaryTaskVo.executeUserText = UserBeanUtil.getUserInfo().getUserText()
                        this.temporaryTaskVo = temporaryTaskVo
                        taskChooseView = XPopup.Builder(this).atView(findViewById(R.id.tv_task_name))
                                .asCustom(TaskChooseView(this, taskList!!)) as TaskChooseView
                        // Picking a type rewrites the draft's type id and name, then redraws so
                        // the required marker follows the new type.
                        taskChooseView!!.setOnItemClickListener { position: Int ->
                            taskChoosePosition = position
                            this@TaskDetailActivity.temporaryTaskVo!!.temporaryTaskTypeId = taskList!![taskChoosePosition].id
                            this@TaskDetailActivity.temporaryTaskVo!!.name = taskList!![taskChoosePosition].name
                            refreshUI();
                        }
                        // The draft is first drawn when the work centers arrive, because that
                        // callback calls refreshUI.
                        getWorkCentersByUserCode()
                    }
                }.send()
    }

    private fun handError(returnMsgBean: HttpErrorResponse) {
        // Code -4 opens a tip popup that cannot be dismissed by touching outside it; any other
        // error shows the server's errorMsg.
        if (returnMsgBean.returnCode == -4) {
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(TaskTipView(this, 1)).show()
        } else {
            showToast(returnMsgBean.errorMsg)
        }
    }

    private fun canStart(): Boolean {
        // The same check as the task-name tap: no task, or a draft without a type list.
        return if ((temporaryTaskVo == null || temporaryTaskVo!!.status == -1 && taskList == null)) {
            showToast("请去后台维护临时任务")
            false
        } else if (temporaryTaskVo!!.status != 0 && taskList!![taskChoosePosition].taskSpecificationRequiredFlag != 0 && findViewById<EditText>(R.id.et_input).text.toString().isBlank()) {
            showToast("请输入任务说明")
            false

        } else {
            true
        }
    }

    /**
     * 获取当前用户所管理的工作中心编号
     */
    private fun getWorkCentersByUserCode() {
        val bean = MesPostEntityBean<WorkCenterVo?>()
        // Asks for the work centers of the current user at the current site.
        val vo = WorkCenterVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.userCode = UserBeanUtil.getUserCode()
        bean.entity = vo
        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/temporaryTask/getWorkCentersByUserCode")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnListBean<WorkCenterVo>?>() {})
                .setRespSuccessListener(fun(bean: ReturnListBean<WorkCenterVo>?) {
                    // New entries are appended to the existing list.
                    workCenterList.addAll(bean!!.list)
                    if (workCenterList.isNotEmpty()) {
                        // The last entry with defaultFlag 1 wins. For example, flags [0,1,1] give
                        // index 2; with no default the index stays 0.
                        workCenterList.forEachIndexed { index, workCenterVo ->
                            if (workCenterVo.defaultFlag == 1) {
                                curWorkCenterIndex = index
                            }
                        }
                        findViewById<TextView>(R.id.tv_work_center).text = workCenterList[curWorkCenterIndex].getWorkCenterText()
                    }

                    // Runs even when the list is empty, so the draft is still drawn.
                    refreshUI()
                }).send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-null result is read as the staff picker's list; requestCode and resultCode are
        // not checked.
        if (data != null) {
            val result: List<PersonnelVo> = JsonUtils.getJsonToList(data.getStringExtra("data"), PersonnelVo::class.java)
            val stringBuilder = StringBuilder();
            // Names are joined with commas, for example ["A","B"] becomes "A,B".
            result.forEachIndexed { index, personnelVo ->
                if (index != 0) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(personnelVo.personnelName)
            }
            temporaryTaskVo!!.executeUserText = stringBuilder.toString()
            var list = mutableListOf<String>()
            result.forEach { personnelVo -> list.add(personnelVo.personnelCode) }
            // Replaces executeUsers with the picked personnel codes; executeUser is left
            // unchanged.
            temporaryTaskVo!!.executeUsers = list
            findViewById<TextView>(R.id.tv_name).text = temporaryTaskVo!!.executeUserText
            // Only a task that already has a batch is reloaded; a draft keeps the local selection
            // until it is created or started.
            if(temporaryTaskVo!!.temporaryTaskBatch != null){
                requestTaskDetail()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bean: TemporaryTaskVo?) {
            val intent = Intent(context, TaskDetailActivity::class.java)
            bean?.let { intent.putExtra("temporaryTaskVo", JSON.toJSONString(bean)) }
            context.startActivity(intent)
        }
    }
}
