/*
 * A screen for checking an outgoing order. A scanned order number is posted to the server, and the
 * returned lot-number rows fill data, the list shared with oqcAdapter; refreshView then shows or
 * hides the scan tip, the content, the submit button and the photo grid from it. Rows come back as
 * status 1 through onActivityResult. The submit button sends only the status 0 rows, marked as
 * fully qualified, together with the picked photos, and clears the screen on success.
 */
package com.dalsalix.scan.mvp.ui.oqc

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.ScanBaseActivity
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderCheckVo
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.dalsalix.scan.common.vo.vointerface.MaterialOutgoingOrderDetailVo
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class OQCInstockActivity : ScanBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * oqcAdapter holds this same list, so every change here needs a notify call before it shows on
     * screen.
     */
    private val data = mutableListOf<MaterialOutgoingOrderDetailInventoryLotnumVo>()
    private val oqcAdapter = OQCAdapter(this, data)

    /**
     * These are the photos picked through photoViewAdapter; they are uploaded with the next submit
     * and cleared after it succeeds.
     */
    private val photoList = mutableListOf<LocalMedia>()
    private val photoViewAdapter = PhotoViewAdapter(this, photoList, 3)


    override fun getLayoutId(): Int {
        return R.layout.activity_oqc_instock
    }

    override fun initData() {
        super.initData()
        setTitle("OQC发货单")

        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.addItemDecoration(getItemDecoration(this))
        rvList.adapter = oqcAdapter

        // This call is paired with photoViewAdapter.onDestroy in this activity's onDestroy.
        photoViewAdapter.onCreate()
        val rvPhotoList = findViewById<RecyclerView>(R.id.rv_photo_list)
        rvPhotoList.initGrid(this)
        findViewById<RecyclerView>(R.id.rv_photo_list).adapter = photoViewAdapter
    }

    override fun getScanType(): String {
        return "发货单"
    }

    override fun inquiryData(scanData: String) {
        var code = scanData

        // scanned content may be a path; the order number is its last segment
        if (code.contains("/")) {
            val str = code.split("/")
            code = str[str.size - 1]
        }

        val paramBean = PostEntityBean<Any>()
        val vo = MaterialOutgoingOrderDetailVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.outgoingOrderNum = code
        paramBean.entity = vo

        BaseRequest.builder(this)
            .postUrl("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailList")
            .postData(paramBean)
            .resultType(object : TypeReference<ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>>() {})
            .onSuccess(object : BaseRequest.OnSuccess<ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>> {
                override fun onSuccess(msg: String, body: ReturnListBean<MaterialOutgoingOrderDetailInventoryLotnumVo>) {
                    val bean = body

                    // The list is cleared first, so a new scan replaces the previous order instead
                    // of adding to it; an empty result leaves the screen empty and shows a toast.
                    data.clear()
                    if (bean.list.isNotEmpty()) {
                        data.addAll(bean.list)
                        findViewById<TextView>(R.id.supplierCompany).text = "客户：${bean.list[0].supplierText}"
                        // These are the same objects already added to data, so setting the scanned
                        // code here also updates the list; onCommit later reads the order number
                        // from data[0].
                        bean.list.forEach { bean_ -> bean_.outgoingOrderNum = code }
                    } else{
                        showToast("发货单号错误，或没有发货内容")
                    }
                    refreshView()
                }
            })
            .send()
    }

    override fun initListener() {
        super.initListener()
        tvRight?.setOnClickListener { onCommit() }
    }

    private fun onCommit() {
        val paramBean =  MesPostEntityBean<Any>()
        // Only rows still at status 0 are sent, so rows set to 1 in onActivityResult are skipped;
        // if none remain, the method stops after a toast.
        val dataList = data.filter { bean_ -> bean_.status == 0 }
        if (dataList.isEmpty()) {
            showToast("已全部提交，无需重复提交")
            return
        }
        // Each row sent is recorded as fully passing: a planQuantity of 12.0 gives qualified 12.0,
        // unqualified 0.0 and checked 12.0.
        dataList.forEach { bean ->
            bean.qualifiedQuantity = bean.planQuantity
            bean.unQualifiedQuantity = 0.0
            bean.checkQuantity = bean.planQuantity
        }
        val vo = MaterialOutgoingOrderCheckVo()
        // data has at least one row here because dataList was filtered from it, and the header
        // fields come from that first row.
        vo.sourceFlag = data[0].sourceFlag
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.outgoingOrderNum = data[0].outgoingOrderNum
        vo.operatorUser = UserBeanUtil.getUserCode()
        vo.materialOutgoingOrderDetailInventoryLotnumVoList = dataList
        paramBean.entity = vo

        BaseRequest.builder(this)
            .postUrl("rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetails")
            .postData(paramBean)
            .uploadFiles(photoList.mapIndexed { index, localMedia ->
                val mesFile  = MesFile()
                mesFile.file = File(photoList[index].path)
                mesFile.relativeName = mesFile.file.name
                mesFile.fileKey = "outgoingFiles"
                mesFile
            })
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .onSuccess(object : BaseRequest.OnSuccess<ReturnMsgBean> {
                override fun onSuccess(msg: String, body: ReturnMsgBean) {
                    showToast("提交成功")
                    // After a successful submit the rows and photos are dropped and the scan input
                    // is emptied, so the screen returns to its scan-tip state.
                    data.clear()
                    photoList.clear()
                    refreshView()
                    etInput.setText("")
                }
            })
            .send()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only request code 1 with result code 1 and a non-null intent is handled; the edited row
        // arrives as JSON under commitData.
        if (requestCode == 1 && resultCode == 1
            && intent != null) {
            val bean = JSON.parseObject(
                intent.getStringExtra("commitData"),
                MaterialOutgoingOrderDetailInventoryLotnumVo::class.java
            )
            // The returned row is marked status 1, so onCommit will no longer send it.
            bean.status = 1
            // The loop does not stop at the first match, so every row with the same id is replaced
            // by the same returned object and redrawn.
            for ((index, item) in data.withIndex()) {
                if (item.id == bean.id) {
                    data[index] = bean
                    oqcAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun refreshView() {
        // The photo grid starts hidden and is shown only if at least one row still has status 0.
        findViewById<RecyclerView>(R.id.rv_photo_list).visibility = View.GONE
        for (bean in data) {
            if (bean.status == 0) {
                findViewById<RecyclerView>(R.id.rv_photo_list).visibility = View.VISIBLE
            }
        }

        // With no rows, the scan tip shows and the content and submit button are hidden; with
        // rows, the reverse.
        setVisibleGone(scanTipLayout, data.size == 0)
        setVisibleGone(findViewById<LinearLayout>(R.id.ll_content_layout), data.size > 0)
        tvRight?.let {  setVisibleGone(it, data.size > 0) }
        oqcAdapter.notifyDataSetChanged()
        photoViewAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        photoViewAdapter.onDestroy()
    }


}
