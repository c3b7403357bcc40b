/*
 * Shows a three-column grid of users who can confirm that a temporary task is finished, for a task
 * handed over as JSON. start serializes the task into the intent. initData parses it back for
 * ConfirmNameAdapter, sets up the grid and loads the unfiltered user list. A search action or
 * Enter key in the input field reloads the list using the trimmed text as a keyword. Every load
 * replaces the contents of the one list the adapter reads and then refreshes the adapter, so the
 * adapter must exist before the first request.
 */
package com.dalsalix.scan.mvp.ui.temporary

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.view.ItemDecoration.GridItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.TemporaryTaskVo
import com.selralin.mgateway.vo.mes.security.UserInfoVo
import kotlinx.android.synthetic.main.activity_task_confirm.*

class TaskConfirmActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    // The adapter holds this same list instance, so requestData clears and refills it in place
    // instead of creating a new list.
    private val data = mutableListOf<UserInfoVo>()
    // Assigned in initData before requestData(null) runs, because the success callback calls
    // notifyDataSetChanged on it.
    private lateinit var confirmNameAdapter: ConfirmNameAdapter

    companion object {

        @JvmStatic
        fun start(context: Context, temporaryTaskVo: TemporaryTaskVo) {

            // The task travels as a JSON string under "temporaryTaskVo", and initData reads it
            // back with the same key and type.
            val intent = Intent(context, TaskConfirmActivity::class.java)
                .putExtra("temporaryTaskVo", JSON.toJSONString(temporaryTaskVo))

            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_confirm
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()

        setTitle("完工确认")

        rv_name_list.addItemDecoration(GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.ime_uni_9dp)
            .setVerticalSpan(R.dimen.ime_uni_9dp)
            .setColorResource(R.color.ime_color_f0f2f5)
            .build())

        confirmNameAdapter =
            ConfirmNameAdapter(this, data, JSON.parseObject(intent.getStringExtra("temporaryTaskVo"), TemporaryTaskVo::class.java))
        rv_name_list.layoutManager = GridLayoutManager(this, 3)
        rv_name_list.adapter = confirmNameAdapter

        // Search on the keyboard's search action or on a hardware enter key press
        et_input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Sends the trimmed field text as the filter, so an empty field sends an empty
                // string, not null.
                requestData(et_input.text.toString().trim())
                return@setOnEditorActionListener true
            }

            false
        }

        // First load with a null keyword, so userText is unset and the request carries no filter
        // text.
        requestData(null)
    }

    private fun requestData(keyWord: String?) {

        val dto = MesPostEntityBean<UserInfoVo>()
        val entity = UserInfoVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.userCode = UserBeanUtil.getUserCode()
        // Null on the first load and the trimmed search text after that.
        entity.userText = keyWord
        dto.entity = entity

        BaseRequest.builder(this)
            .postUrl("rs/mes/temporaryTask/getTemporaryTaskConfirmUserList")
            .postData(dto)
            .resultType(object : TypeReference<ReturnListBean<UserInfoVo>>() {})
            .onSuccess { _, body ->
                data.clear()
                // The cast matches the TypeReference given to resultType above, which tells the
                // request to decode the body as ReturnListBean<UserInfoVo>.
                val vo = (body as ReturnListBean<UserInfoVo>)
                data.addAll(vo.list)
                confirmNameAdapter.notifyDataSetChanged()
            }.send()
    }
}
