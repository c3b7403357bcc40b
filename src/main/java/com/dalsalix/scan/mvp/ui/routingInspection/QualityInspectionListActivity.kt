/*
 * Shows the quality-inspection items for an operation in an editable list and hands the edited
 * list back to the caller. Items come either from a JSON "data" extra or from a server request
 * keyed by the site code and the "operationCode" extra. The adapter edits the items in the
 * activity's own list. Saving serializes that list and finishes the activity with result code 2.
 */
package com.dalsalix.scan.mvp.ui.routingInspection

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.QualityInspectionVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

class QualityInspectionListActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    companion object {
        /**
         * Callers must check for this code rather than RESULT_OK to pick up the saved list.
         */
        const val RESULT_CODE_SAVE = 2
    }

    private lateinit var qualityInspectionAdapter: QualityInspectionAdapter
    private val data = mutableListOf<QualityInspectionVo>()

    override fun getLayoutId(): Int = R.layout.activity_quality_inspection_list

    override fun initData() {
        super.initData()

        setTitle("质检项目及标准")

        // The adapter is given this same list instance, so later addAll calls only need a
        // notifyDataSetChanged to show up.
        qualityInspectionAdapter = QualityInspectionAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(getItemDecoration(context))
            adapter = qualityInspectionAdapter
        }

        findViewById<View>(R.id.ll_left).setVisibleGone(false)
        findViewById<TextView>(R.id.tv_right).run {
            text = "保存"
            setVisibleGone(true)
            setOnClickListener {
                save()
            }
        }

        // A "data" extra reopens a list saved earlier, so edits made before carry over and no
        // request is sent.
        if (intent.hasExtra("data")) {
            data.addAll(JsonUtils.getJsonToList(intent.getStringExtra("data"), QualityInspectionVo::class.java))
            qualityInspectionAdapter.notifyDataSetChanged()
        } else {
            getQualityInspectionList()
        }
    }

    private fun getQualityInspectionList() {
        val mesPostEntityBean = MesPostEntityBean<QualityInspectionVo>()
        val qualityInspectionVo = QualityInspectionVo()
        qualityInspectionVo.siteCode = UserBeanUtil.getSideCode()
        qualityInspectionVo.operationCode = intent.getStringExtra("operationCode")
        mesPostEntityBean.entity = qualityInspectionVo

        // The query is the site code plus the operation code, and on success the returned rows are
        // appended to the shared list.
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/routingInspection/getQualityInspectionList")
            .postData(mesPostEntityBean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnListBean<QualityInspectionVo>>() {})
            .setRespSuccessListener {
                it.list.run {
                    this@QualityInspectionListActivity.data.addAll(this)
                    qualityInspectionAdapter.notifyDataSetChanged()
                }
            }.send()
    }

    private fun save() {
        val intent = Intent()
        // The items carry the user's edits, because the adapter writes into these same objects.
        intent.putExtra("data", JsonUtils.getBeanToJson(data))
        setResult(RESULT_CODE_SAVE, intent)
        finish()
    }

}
