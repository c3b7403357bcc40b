/*
 * Lets the user build a blanking batch work by scanning blanking-list QR codes, starting from the
 * CreateRecordData that start() passes in as JSON. Each scan goes to inquiryData, which posts the
 * code together with the site, work unit and confirming user to the blankingChartScan endpoint.
 * addData then either opens the batch the list already belongs to or appends it to data, which the
 * adapter shows. The right-hand button opens BlankingWorkListActivity while data is empty;
 * otherwise it calls commit, which posts every scanned code to createBlankingBatchWork. refreshUI
 * switches the screen between the scan hint and the scanned list according to whether data is
 * empty.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.mvp.ui.pad.CreateRecordData
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getCuttingCode
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.ActivityCollector
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogDetailVo
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo

class BlankingWorkScanActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    /**
     * Shares the data list, so every change to data must be followed by a notify call on this
     * adapter.
     */
    lateinit var scanMapAdapter: BlankingWorkAdapter
    private lateinit var createRecordData: CreateRecordData
    /**
     * Scanned lists in scan order; the adapter displays this list and commit reads it.
     */
    val data = ArrayList<BlankingWorkTimeLogVo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_scan_map
    }

    override fun initData() {
        super.initData()

        setTitle("扫描下料清单")

        findViewById<TextView>(R.id.tv_1).text = "下料清单号"
        TextViewUtil.showHightLightText(
            tvScanTip, String.format(
                resources.getString(R.string.scan_hint), "下料清单二维码"
            ), "下料清单二维码", ContextCompat.getColor(this, R.color.ime_color_universal_007afe)
        )
        // Parsed from the extra written by start(); inquiryData, commit and the list button all
        // read it, and because it is lateinit, reading it before initData runs throws.
        createRecordData = JsonUtils.getJsonToBean(
            intent.getStringExtra("createRecordData"), CreateRecordData::class.java
        )


        // The delete callback gets the row's adapter position and removes that entry only after
        // the user confirms the dialog.
        scanMapAdapter = BlankingWorkAdapter(this, data) { position: Int ->
            showCommonDialog("确认要删除该下料清单吗?", {
                data.removeAt(position)

                // notifyItemRemoved refreshes only the removed row, so the tip count is set by
                // hand on the next line.
                scanMapAdapter.notifyItemRemoved(position)
                findViewById<TextView>(R.id.tv_tip).text = "已扫描" + data.size + "个下料清单"


                // For example, deleting the only entry leaves size 0, so refreshUI hides the list,
                // shows the scan hint again and resets the button label.
                if (data.size == 0) {
                    refreshUI()
                }

            })


        }
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.addItemDecoration(getItemDecoration(this))
        rvContent.adapter = scanMapAdapter

        tvRight?.setVisibleGone(true)

        tvRight?.text = "勾选清单"
        tvScan.text = "扫描清单"

    }

    override fun initListener() {
        super.initListener()

        // The click follows the label set in refreshUI: with one or more scanned lists it submits
        // them, and with none it opens the list screen with the same createRecordData JSON.
        tvRight?.setOnClickListener(View.OnClickListener {
            if (data.size > 0) {
                commit()
            } else {
                val intent = Intent(this, BlankingWorkListActivity::class.java)
                intent.putExtra(
                    "createRecordData",
                    JsonUtils.getBeanToJson(createRecordData)
                )
                startActivity(intent)
            }

        })
    }

    override fun inquiryData(scanData: String) {
        val post = MesPostEntityBean<BlankingWorkTimeLogVo>()
        val blankingWorkTimeLogVo = BlankingWorkTimeLogVo()
        // The code sent is the value getCuttingCode returns for the raw scan, not the scan text
        // itself.
        blankingWorkTimeLogVo.blankingCode = getCuttingCode(scanData)

        blankingWorkTimeLogVo.siteCode = UserBeanUtil.getSideCode()
        blankingWorkTimeLogVo.workUnitCode = createRecordData.workUnitCode
        blankingWorkTimeLogVo.confirmUser = createRecordData.personnelCode


        post.entity = blankingWorkTimeLogVo
        // The success response is cast to the same type that resultType declares below, and its
        // entity is handed to addData.
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/blankingWork/blankingChartScan")
            .postData(post)
            .showLoadingDialog(true)
            .setRespSuccessListener { response ->
                addData((response as ReturnEntityBean<BlankingWorkTimeLogVo>).entity)
            }
            .resultType(object : TypeReference<ReturnEntityBean<BlankingWorkTimeLogVo>>() {})
            .send()
    }


    private fun commit() {
        val post = MesPostEntityBean<BlankingWorkTimeLogVo>()
        val blankingWorkTimeLogVo = BlankingWorkTimeLogVo()
        blankingWorkTimeLogVo.siteCode = UserBeanUtil.getSideCode()

        blankingWorkTimeLogVo.workUnitCode = createRecordData.workUnitCode
        blankingWorkTimeLogVo.confirmUser = createRecordData.personnelCode

        // Builds one detail per scanned list, in data order, carrying only blankingCode and
        // operationCode; for example, three scans give three details.
        val blankingWorkTimeLogDetailVos = ArrayList<BlankingWorkTimeLogDetailVo>()
        for (i in data.indices) {
            val blankingWorkTimeLogDetailVo = BlankingWorkTimeLogDetailVo()
            blankingWorkTimeLogDetailVo.blankingCode = data[i].blankingCode
            blankingWorkTimeLogDetailVo.operationCode = data[i].operationCode
            blankingWorkTimeLogDetailVos.add(blankingWorkTimeLogDetailVo)
        }

        blankingWorkTimeLogVo.blankingWorkTimeLogDetailList = blankingWorkTimeLogDetailVos
        post.entity = blankingWorkTimeLogVo
        // On success this closes the staff and unit chooser screens and this one, then opens
        // BlankingWorkActivity with returnMsg; bean!! throws if the response is null.
        BaseRequest.builderWithType(this)
            .showLoadingDialog(true)
            .postUrl("rs/mes/blankingWork/createBlankingBatchWork")
            .postData(post)
            .setRespSuccessListener { response ->
                val bean = response as ReturnMsgBean?
                ActivityCollector.finishOneActivity(BlankingWorkChooseStaffActivity::class.java.name)
                ActivityCollector.finishOneActivity(BlankingWorkChooseUnitActivity::class.java.name)
                ActivityCollector.finishOneActivity(BlankingWorkScanActivity::class.java.name)
                BlankingWorkActivity.startActivity(this, bean!!.returnMsg)
                finish()
            }
            .resultType(object : TypeReference<ReturnMsgBean?>() {})
            .send()
    }

    private fun addData(blankingWorkTimeLogVo: BlankingWorkTimeLogVo) {

        // A scanned list that already belongs to a batch work opens that batch instead
        val batchWorkNum = blankingWorkTimeLogVo.batchWorkNum
        if (!TextUtils.isEmpty(batchWorkNum)) {
            BlankingWorkActivity.startActivity(this, batchWorkNum)
        } else {
            // Duplicates are found by blankingCode alone; a repeat only shows a toast and leaves
            // data unchanged.
            for (scanned in data) {
                if (scanned.blankingCode == blankingWorkTimeLogVo.blankingCode) {
                    showToast("该工单已扫描，请勿重复扫描")
                    return
                }
            }

            // For example, with two lists already scanned, this third one makes the tip show 3.
            data.add(blankingWorkTimeLogVo)
            findViewById<TextView>(R.id.tv_tip).text = "已扫描" + data.size + "个下料清单"

            refreshUI()
        }


    }

    /**
     * One emptiness test drives everything here: the tip and the content layout show only when
     * data is non-empty, and the scan hint shows only when it is empty.
     */
    fun refreshUI() {

        findViewById<TextView>(R.id.tv_tip).setVisibleGone(data.size > 0)
        scanTipLayout.setVisibleGone(data.size == 0)
        findViewById<LinearLayout>(R.id.ll_content_layout).setVisibleGone(data.size != 0)

        tvRight?.text = if (data.size == 0) "勾选清单" else "扫描完成"
        // A full refresh is used because this runs after both additions and the last removal.
        scanMapAdapter.notifyDataSetChanged()
    }

    override fun getScanType(): String {
        return "下料清单"
    }

    companion object {
        @JvmStatic
        fun start(context: Context, createRecordData: CreateRecordData) {
            // Serializes createRecordData under the key that initData parses it back from.
            context.startActivity(Intent(context, BlankingWorkScanActivity::class.java).putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData)))
        }
    }
}
