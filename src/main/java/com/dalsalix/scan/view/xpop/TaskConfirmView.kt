/*
 * Shows a centered confirmation popup for a temporary task, filling in its name, elapsed minutes
 * and planned time, then posts the confirmation to the server. confirmType picks the mode. Value 1
 * shows a password field, a report button and a prompt naming the user. Any other value hides
 * those and posts to the scene-commit path instead. Both confirm buttons go through commit, which
 * edits the TemporaryTaskVo instance passed in and sends it. On success commit opens TaskTipView,
 * dismisses this popup and posts that task on RxBus.
 */
package com.dalsalix.scan.view.xpop

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setTextWithSelection
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.HttpErrorResponse
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskVo
import com.selralin.mgateway.vo.mes.security.UserInfoVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import java.util.Date

/**
 * @Description: 任务确认view
 */
class TaskConfirmView(
    context: Context,
    private val userInfoVo: UserInfoVo,
    private val temporaryTaskVo: TemporaryTaskVo,
    private val confirmType: Int  //1有密码确认，2无密码确认
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_task_confirm
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_task_name).text = "任务：" + "         ${temporaryTaskVo.name}"
        findViewById<TextView>(R.id.tv_actual_time).text = "${getActualTime()}"
        // Prefers the task's own planned time and falls back to the value carried for its task
        // type.
        if (temporaryTaskVo.planWorkTime != null) {
            findViewById<EditText>(R.id.et_plan_time).setTextWithSelection(
                "${temporaryTaskVo.planWorkTime}"
            )
        } else {
            findViewById<EditText>(R.id.et_plan_time).setTextWithSelection(
                "${temporaryTaskVo.temporaryTaskTypePlanWorkTime}"
            )
        }
        if (confirmType == 1) {
            val spannableString = SpannableString("${userInfoVo.userText} 确认请输入密码:")
            findViewById<TextView>(R.id.tv_name).text = spannableString
            findViewById<EditText>(R.id.et_pwd).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Any edit to the password hides the inline error tip that onResponseError shows
                // for return code -1.
                override fun afterTextChanged(p0: Editable?) {
                    findViewById<LinearLayout>(R.id.ll_error_tip).visibility = View.INVISIBLE
                }
            })
        } else {
            // Without a password field there is no report button, so only btn3 can commit in this
            // mode.
            findViewById<TextView>(R.id.btn2).visibility = View.GONE
            findViewById<TextView>(R.id.report_tip).visibility = View.GONE
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            findViewById<EditText>(R.id.et_pwd).visibility = View.GONE
        }
        findViewById<TextView>(R.id.btn2).setOnClickListener {
            commit(true)
        }
        findViewById<TextView>(R.id.btn3).setOnClickListener {
            commit(false)
        }
        findViewById<TextView>(R.id.btn1).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns whole minutes. For any status other than 2 it adds the time since startDateTime to
     * the stored workTime, both in milliseconds, so 1,800,000 ms elapsed plus 600,000 ms stored
     * gives 2,400,000 / 60000 = 40. Status 2 shows the stored workTime alone.
     */
    private fun getActualTime(): String {
        return if (temporaryTaskVo.status == null || temporaryTaskVo.status != 2) {
            (((Date().time - temporaryTaskVo.startDateTime.time) + temporaryTaskVo.workTime!!) / 60000).toString()
        } else {
            (temporaryTaskVo.workTime / 60000).toString()
        }
    }

    private fun commit(isReport: Boolean) {
        if (findViewById<EditText>(R.id.et_plan_time).text.toString().length == 0) {
            ToastUtils.showToast("请输入计划工时")
            return
        }
        val postEntityBean = MesPostEntityBean<Any>()
        // entity is the same object as temporaryTaskVo, so these assignments change the caller's
        // task even when a later check returns early.
        val entity = temporaryTaskVo
        entity.confirmUser = UserBeanUtil.getUserCode()
        entity.modifyUser = UserBeanUtil.getUserCode()
        entity.planWorkTime = findViewById<EditText>(R.id.et_plan_time).text.toString().toInt()
        postEntityBean.entity = entity
        // A password confirmation replaces the confirmer with the popup's user, sets loginType to
        // 1 and puts the user code in userName.
        if (confirmType == 1 && !isReport) {
            (postEntityBean.entity as TemporaryTaskVo).confirmUser = userInfoVo.userCode
            (postEntityBean.entity as TemporaryTaskVo).loginType = "1"
            (postEntityBean.entity as TemporaryTaskVo).userName = userInfoVo.userCode
        }
        // Reporting records the popup's user as reportPerson and skips the password check, even in
        // password mode.
        if (isReport) {
            (postEntityBean.entity as TemporaryTaskVo).reportPerson = userInfoVo.userCode
        }
        if (confirmType == 1 && !isReport) {
            if (findViewById<EditText>(R.id.et_pwd).text.toString().isBlank()) {
                ToastUtils.showToast("请输入密码")
                return
            }
            (postEntityBean.entity as TemporaryTaskVo).password =
                findViewById<EditText>(R.id.et_pwd).text.toString()
        }
        // confirmType 2 goes to the scene-commit path and every other value goes to the password
        // path.
        BaseRequest.builder(context)
            .postUrl(if (confirmType == 2) "rs/mes/temporaryTask/temporaryTaskSceneCommit" else "rs/mes/temporaryTask/temporaryTaskCommitByPassword")
            .postData(postEntityBean).showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean?>() {}).onSuccess { _, _ ->
                val context = context
                // Type 0 keeps the layout's default tip text; that popup closes itself and
                // finishes the hosting Activity after 2 seconds.
                val view = TaskTipView(context, 0)
                val builder = XPopup.Builder(context).dismissOnTouchOutside(false)
                builder.asCustom(view).show()
                dismiss()
                // Subscribers receive the mutated task, including planWorkTime and the user fields
                // set above.
                RxBus.getInstance().post(temporaryTaskVo)
            }
            .onResponseError { response: HttpErrorResponse ->
                if (response.returnCode == -1 && confirmType == 1) {
                    // In password mode, return code -1 shows the inline tip instead of a toast.
                    findViewById<LinearLayout>(R.id.ll_error_tip).visibility = View.VISIBLE
                } else {
                    ToastUtils.showToast(response.errorMsg)
                }
            }
            .send()
    }
}
