/*
 * Shows a centered popup for choosing a shutdown cause from a list, which can be narrowed by
 * exception type. The list adapter and this popup share one `data` list. getShowDownCause refills
 * that list in place and clears the selection. Exception types load once at creation, with a "全部"
 * entry first. Picking a type relabels the chooser and reloads the causes for that type.
 * Confirming hands the selected cause to `listener` and closes the popup; with nothing selected it
 * only shows a toast.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.selralin.TextShow
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.ExceptionTypeVo
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class ShutDownView(context: Context, val data: MutableList<ShutDownCauseVo>, val operationCode: String? = null, val listener: (ShutDownCauseVo) -> Unit) : CenterPopupView(context) {

    /**
     * This is set in onCreate, and the success callback of getShowDownCause uses it, so that
     * method must not run before onCreate.
     */
    private lateinit var shutdownReasonAdapter: ShutdownReasonAdapter
    /**
     * This is filled only by getExceptionTypeVoList's response, so the type chooser is empty until
     * that request succeeds.
     */
    private val exceptionTypeList = mutableListOf<ExceptionTypeVo>()
    override fun getImplLayoutId(): Int = R.layout.view_shut_down


    override fun onCreate() {
        super.onCreate()
        // The adapter receives the same list object, so the in-place clear and addAll in
        // getShowDownCause show up after notifyDataSetChanged.
        shutdownReasonAdapter = ShutdownReasonAdapter(context, data)
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = shutdownReasonAdapter
        }
        findViewById<Button>(R.id.tv_left).setOnClickListener {
            // -1 means no row is chosen; any other value indexes `data`, which is the list the
            // adapter shows.
            if (shutdownReasonAdapter.curIndex != -1) {
                listener(data[shutdownReasonAdapter.curIndex])
                this@ShutDownView.dismiss()
            } else {
                ToastUtils.showToast(context.getString(R.string.choose_pause_reason))
            }
        }
        findViewById<Button>(R.id.tv_right).setOnClickListener {
            this@ShutDownView.dismiss()
        }

        findViewById<TextView>(R.id.chooseExceptionType).setOnClickListener {
            // toMutableList makes a copy for the picker. The returned position is read back from
            // exceptionTypeList, so the two match only while that list is unchanged.
            XPopup.Builder(context).atView(findViewById<TextView>(R.id.chooseExceptionType)).asCustom(OptionSelectView(context, exceptionTypeList.toMutableList<TextShow>(), { position ->
                // 回调选择结果
                findViewById<TextView>(R.id.chooseExceptionType).text = exceptionTypeList[position].desc
                getShowDownCause(exceptionTypeList[position].exceptionTypeCode)
            })).show()
        }

        // Only the exception types are fetched here; the cause list starts as whatever the caller
        // passed in.
        getExceptionTypeVoList()

    }

    fun getShowDownCause(exceptionType: String? = null) {
        val reqBean = MesPostEntityBean<ShutDownCauseVo>()
        val entity = ShutDownCauseVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        entity.operationCode = operationCode
        entity.exceptionTypeCode = exceptionType
        reqBean.entity = entity
        BaseRequest.builderWithType(context).postUrl("rs/mes/workLog/shutDownCauseList")
            .postData(reqBean)
            .resultType(object : TypeReference<ReturnListBean<ShutDownCauseVo>>() {})
            .setRespSuccessListener { t ->
                data.clear()
                // A null list from the response becomes empty, which clears every row.
                data.addAll(t.list ?: emptyList())
                // The reset comes before the redraw so an old index can't point into the new list.
                // For example, index 3 left over after a reload down to 2 items would go out of
                // bounds on confirm.
                shutdownReasonAdapter.reset()
                shutdownReasonAdapter.notifyDataSetChanged()
            }
            .send()
    }

    private fun getExceptionTypeVoList() {
        val reqBean = MesPostEntityBean<ShutDownCauseVo>()
        val entity = ShutDownCauseVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        reqBean.entity = entity
        BaseRequest.builderWithType(context).postUrl("rs/mes/workLog/getExceptionTypeVoList")
            .postData(reqBean)
            .resultType(object : TypeReference<ReturnListBean<ExceptionTypeVo>>() {})
            .setRespSuccessListener { t ->
                exceptionTypeList.clear()
                // "全部" goes in at index 0 so it is the first option. Its exceptionTypeCode is left
                // unset, so picking it requests causes with a null type code.
                t.list.add(0, ExceptionTypeVo().apply { exceptionTypeText = "全部" })
                exceptionTypeList.addAll(t.list)
            }
            .send()
    }

}
