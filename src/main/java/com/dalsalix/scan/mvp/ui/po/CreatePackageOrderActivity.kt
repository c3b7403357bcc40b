/*
 * Builds or edits a packing order from scanned production control numbers. If the intent carries a
 * packingOrderNum, the saved order, its detail rows and its photo attachments are loaded.
 * Otherwise the launch scan data is looked up, and each later scan adds one more detail row. The
 * data and pictureFiles lists are shared state: they back the row adapter and the photo grid, and
 * they are what commit sends. Submitting checks quantities, opens PackageOrderModifyView on the
 * shared entity, and that view calls commit, which saves the order, uploads new photos and lists
 * removed attachments for deletion.
 */
package com.dalsalix.scan.mvp.ui.po

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.IMEUrl
import com.selralin.baselibrary.http.net.BaseRequest
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.AttachmentVo
import com.selralin.mgateway.vo.mes.pp.PackingOrderDetailVo
import com.selralin.mgateway.vo.mes.pp.PackingOrderVo
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup

import java.io.File

class CreatePackageOrderActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Detail rows backing createPackageOrderAdapter; every row has a distinct productionControlNum
     * because addData rejects repeats.
     */
    private val data = mutableListOf<PackingOrderDetailVo>()
    /**
     * Photo grid items: remote ones from the loaded order, local ones picked on this screen;
     * commit tells them apart by "http" in the path.
     */
    private val pictureFiles = mutableListOf<LocalMedia>()

    private var packingOrderNum = ""
    /**
     * Order sent on commit; replaced wholesale by the loaded order when editing history, otherwise
     * a new order stamped with the current site and user.
     */
    private var entity = PackingOrderVo().apply {
        siteCode= UserBeanUtil.getSideCode()
        createUser = UserBeanUtil.getUserCode()
    }

    private lateinit var createPackageOrderAdapter:CreatePackageOrderAdapter
    private lateinit var photoViewAdapter: PhotoViewAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_create_package_order
    }

    /**
     * The two startup paths are exclusive: an order number means edit mode, otherwise the "data"
     * extra is treated as the first scan, and either extra missing throws on !!.
     */
    override fun initData() {
        super.initData()
        title = "包装单明细"
        if (intent.hasExtra("packingOrderNum")) {
            packingOrderNum = intent.getStringExtra("packingOrderNum")!!
            inquiryHistoryData(packingOrderNum)
        } else {
            returnScanData(intent.getStringExtra("data")!!)
        }

        val etInput = findViewById<EditText>(R.id.et_input)
        initSearch(etInput, "作业工单号")
        createPackageOrderAdapter = CreatePackageOrderAdapter(this, data)
        photoViewAdapter = PhotoViewAdapter(this, pictureFiles, 2)

        findViewById<RecyclerView>(R.id.rv_content).apply {
            adapter = createPackageOrderAdapter
            layoutManager = LinearLayoutManager(this@CreatePackageOrderActivity)
            addItemDecoration(context.getItemDecoration())
        }

        findViewById<TextView>(R.id.tv_right).text = "提交"

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { openScan("扫描二维码") }
        // Nothing is submitted unless checkData passes; the popup gets the same entity instance
        // and commit runs from its callback.
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            if (checkData()) {
                if (isNeedModify()) {
                    XPopup.Builder(this).dismissOnTouchOutside(false)
                        .autoOpenSoftInput(true)
                        .asCustom(PackageOrderModifyView(this, entity) {
                            commit()
                        })
                        .show()
                } else {
                    entity.apply {
                        packingOrderLength = data[0].packingOrderLength
                        packingOrderWidth = data[0].packingOrderWidth
                        packingOrderHeight = data[0].packingOrderHeight
                        packingOrderWeight = data[0].packingOrderWeight
                    }
                    commit()
                }

            }
        }
        findViewById<RecyclerView>(R.id.photoRv).apply {
            initGrid(this@CreatePackageOrderActivity)
            adapter = photoViewAdapter
        }
    }

    /**
     * Each scan, including the launch one, is reduced to a production control number and queried.
     */
    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        inquiry(getProductionControlNum(scanData))
    }


    /**
     * 是否需要修改dialog信息
     */
    private fun isNeedModify():Boolean{
        return true
    }

    /**
     * 检查数据是否正确
     */
    private fun checkData(): Boolean {
        // An empty list fails silently with no toast; one row whose quantity is null, zero or
        // negative fails the whole submit.
        if (data.isEmpty()) return false
        data.forEach {
            if (it.quantity == null || it.quantity!! <= 0) {
                showToast("数量输入有误！")
                return false
            }
        }
        return true
    }


    //查询历史数据
    private fun inquiryHistoryData(packingOrderNum: String) {
        val request = MesPostEntityBean<PackingOrderVo>()
        val requestEntity = PackingOrderVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            this.packingOrderNum = packingOrderNum
        }
        request.entity = requestEntity

        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/packingOrder/getPackingOrderList")
            .postData(request)
            .showLoadingDialog(true)
            .resultType(object: TypeReference<ReturnListBean<PackingOrderVo>>(){})
            .setRespSuccessListener {
                // An empty result leaves the screen blank and the submit button unchanged.
                if (it.list.isNotEmpty()) {
                    entity = it.list[0]
                    data.addAll(entity.packingOrderDetailVoList)

                    entity.packingOrderAttachmentVoList?.forEach {
                        val media = LocalMedia()
                        // The path points at the server's picture endpoint and fileName holds the
                        // attachment code, so commit can match kept photos back to their
                        // attachments.
                        media.path = IMEUrl.IME_BASE_URL +"/mes/common/showPictureAttachment?imgPath=" + it.savePath
                        media.fileName = it.attachmentCode
                        pictureFiles.add(media)
                    }

                    // Both adapters wrap the lists just filled, so a full refresh redraws the
                    // loaded rows and photos.
                    findViewById<TextView>(R.id.tv_right).setVisibleGone(true)
                    photoViewAdapter.notifyDataSetChanged()
                    createPackageOrderAdapter.notifyDataSetChanged()
                }
            }.send()
    }


    // 查询方法
    private fun inquiry(productionControlNum: String) {
        val request = MesPostEntityBean<PackingOrderDetailVo>()
        val entity = PackingOrderDetailVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            this.productionControlNum = productionControlNum
        }
        request.entity = entity
        // The first scan is sent with firstScanFlag 1. Later scans send flag 2 plus the first
        // row's customer and customer order, so the server checks the new row against the order
        // already being built.
        if (data.size > 0) {
            request.entity.customer = data[0].customer
            request.entity.customerOrder = data[0].customerOrder
            request.entity.firstScanFlag = 2
        } else {
            request.entity.firstScanFlag = 1
        }
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/packingOrder/getPackingOrderDetailByControlNum")
            .postData(request)
            .showLoadingDialog(true)
            .resultType(object: TypeReference<ReturnEntityBean<PackingOrderDetailVo>>(){})
            .setRespSuccessListener {
                addData(it.entity)
            }.send()
    }


    //添加数据
    private fun addData(record: PackingOrderDetailVo) {
        // Duplicates are matched by productionControlNum only; a repeat shows a toast and leaves
        // the list untouched.
        for (i in data) {
            if (i.productionControlNum == record.productionControlNum) {
                showToast("请勿重复添加！")
                return
            }
        }
        data.add(record)
        findViewById<TextView>(R.id.tv_right).setVisibleGone(true)
        // The record was appended, so only the last position is announced as inserted.
        createPackageOrderAdapter.notifyItemRangeInserted(data.size-1, 1)
    }

    //提交修改
    fun commit() {
        entity.packingOrderDetailVoList = data


        // Starts as every attachment code on the loaded order; codes of photos still in the grid
        // are removed below, so what remains are the photos the user deleted.
        val mutableListOf = mutableListOf<String>()
        entity.packingOrderAttachmentVoList?.forEach {
            mutableListOf.add(it.attachmentCode!!)
        }

        val request = MesPostEntityBean<PackingOrderVo>()
        request.entity = entity

        val pictureFileW = mutableListOf<MesFile>()
        // Example: the loaded attachments are A, B and C, and the grid now holds A, C and one new
        // local photo. The delete list ends as [B], and one file is uploaded under key
        // packingOrderFiles.
        pictureFiles.forEach {
            if (it.path.contains("http"))
                mutableListOf.remove(it.fileName)
            else {
                val mesFile = MesFile()
                val file = File(getFilePath(it))
                mesFile.file = file
                mesFile.fileKey = "packingOrderFiles"
                mesFile.relativeName = file.name
                pictureFileW.add(mesFile)
            }
        }

        // The deletion list is only set when something was removed; otherwise it keeps whatever
        // the entity already held.
        if (mutableListOf.isNotEmpty()) {
            request.entity.deleteAttachmentVoList = mutableListOf.map {
                AttachmentVo().apply {
                    attachmentCode = it
                }
            }
        }

        request.entity.deleteAttachmentVoList


        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/packingOrder/savePackingOrderByProductionControlNum")
            .postData(request)
            .showLoadingDialog(true)
            .uploadFiles(pictureFileW)
            .resultType(object: TypeReference<ReturnMsgBean>(){})
            .setRespSuccessListener {
                // On success the screen closes; failures leave it open with the rows and photos
                // intact.
                showToast("操作成功！")
                finish()
            }.send()
    }
}
