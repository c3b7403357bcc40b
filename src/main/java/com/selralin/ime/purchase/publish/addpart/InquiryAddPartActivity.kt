/*
 * Edits one part of an inquiry order that another screen passes in as JSON, either adding a new
 * part (position -1) or editing the part at a given index. The input views are copied into
 * inquiryOrderItem by createInquiryOrderItem, which then either stores the item into the order's
 * list or removes it from the list, and the whole order is sent back as JSON with result code 1. A
 * text watcher on the inputs re-runs checkInput so the two buttons are enabled only when the
 * required fields are filled. A photo upload through commitFile, a unit chosen in the picker and a
 * delivery schedule returned to onActivityResult are written straight onto inquiryOrderItem.
 */
package com.selralin.ime.purchase.publish.addpart

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.initGrid
import com.selralin.R
import com.selralin.getMinUnitOptions
import com.selralin.setMaxDot
import com.selralin.show
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getDate
import com.selralin.bean.PickerViewBean
import com.selralin.ime.nonstandard.helper.InquiryHelper
import com.selralin.ime.nonstandard.util.ImeDecimalFormat
import com.selralin.ime.purchase.publish.rcvtm.RcvTmActivity
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItemFile
import com.selralin.mgateway.vo.efeibiao.UploadFile
import com.selralin.mgateway.vo.efeibiao.core.OssUploadBean
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem
import com.selralin.ime.selralin.view.view.AlertDialog
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_inquiry_add_part.*

import java.io.File
import java.math.BigDecimal

//添加零件页面
class InquiryAddPartActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    //询价单数据
    private lateinit var inquiryOrder: InquiryOrder

    //当前零件的下标 新增模式，position为-1
    private var position = -1

    //适配器
    private lateinit var addPartAdapter: PhotoViewAdapter

    //编辑的零件数据
    private var inquiryOrderItem: InquiryOrderItem = InquiryOrderItem()

    //零件的照片列表
    private val photoList: MutableList<LocalMedia> = mutableListOf()

    //可供选择的单位类型
    private val unitOptions: List<PickerViewBean> = getMinUnitOptions()

    //预约交货信息 json
    private var batchDeliverJson: String? = null

    /**
     * Serializes the whole order under "data" and the part index under "position", then starts the
     * screen with request code 2 so the caller can read back the changed order.
     */
    companion object {
        @JvmStatic
        fun start(context: Activity, inquiryOrder: InquiryOrder, position: Int) {
            val intent = Intent(context, InquiryAddPartActivity::class.java)
            intent.putExtra("data", JSON.toJSONString(inquiryOrder))
            intent.putExtra("position", position)
            context.startActivityForResult(intent, 2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inquiry_add_part
    }

    override fun initListener() {
        super.initListener()

        // The delivery schedule this screen returns comes back through onActivityResult.
        rcvTmLayout.setOnClickListener {
            RcvTmActivity.start(this, inquiryOrderItem)
        }

        //选择零件单位
        rl_unit.setOnClickListener { unitPicker.show(mContext) }

        //完成编辑，存储零件信息
        btn_left.setOnClickListener {
            // Must run first so the item holds the current view text. In edit mode the slot at
            // position is overwritten. In add mode the item is appended, and the list is created
            // if the order has none yet.
            createInquiryOrderItem()
            var inquiryOrderItems = inquiryOrder.inquiryOrderItems
            if (position != -1) {
                inquiryOrderItems[position] = inquiryOrderItem
            } else {
                inquiryOrderItems = inquiryOrderItems ?: mutableListOf()
                inquiryOrderItems.add(inquiryOrderItem)
            }
            inquiryOrder.inquiryOrderItems = inquiryOrderItems
            val intent = Intent()
            // The full order, not just the part, is returned, so the caller replaces its own copy
            // with this one.
            setResult(1, intent.putExtra("data", JSON.toJSONString(inquiryOrder)))
            finish()
        }

        //删除零件 / 保存并继续添加
        btn_right.setOnClickListener {
            //编辑模式下点击是删除按钮
            if (position != -1) {
                // The part is removed only after the user confirms. The order is then returned and
                // the screen closes.
                AlertDialog.showDialog(this, "是否删除当前零件？") { _, _ ->
                    val orderItems = inquiryOrder.inquiryOrderItems
                    orderItems.removeAt(position)
                    inquiryOrder.inquiryOrderItems = orderItems
                    val intent = Intent()
                    setResult(1, intent.putExtra("data", JSON.toJSONString(inquiryOrder)))
                    finish()
                }
            } else {
                //添加零件后继续添加下一个零件
                createInquiryOrderItem()
                // Appends the part to the in-memory order but keeps the screen open. The order is
                // only returned later, for example by onTitleBarLeftClick.
                val inquiryOrderItems = inquiryOrder.inquiryOrderItems
                val orderItems = inquiryOrderItems ?: mutableListOf()
                orderItems.add(inquiryOrderItem)
                inquiryOrder.inquiryOrderItems = orderItems

                // reset swaps in a fresh InquiryOrderItem, so further edits cannot change the item
                // that was just appended.
                reset()
            }
        }

        //检测输入项变更 更新操作按钮状态
        partName.addTextChangedListener(textWatcher)
        // Nine inputs share one watcher. rcvTm has no watcher, so its text only counts in
        // checkInput when another field changes or updateOperateBtn is called directly.
        partNumber.addTextChangedListener(textWatcher)
        mapNumber.addTextChangedListener(textWatcher)
        partCount.addTextChangedListener(textWatcher)
        partPrice.addTextChangedListener(textWatcher)
        remark.addTextChangedListener(textWatcher)
        specifications.addTextChangedListener(textWatcher)
        brand.addTextChangedListener(textWatcher)
        materialCode.addTextChangedListener(textWatcher)
    }

    override fun initData() {
        super.initData()

        // Needs the "data" extra that start writes.
        inquiryOrder = JSON.parseObject(
            intent.getStringExtra("data"),
            InquiryOrder::class.java
        )

        // A missing extra falls back to -1, which means add mode.
        position = intent.getIntExtra("position", -1)

        // The delivery row is shown only when the type is not COM and isPre is 1. initPartData
        // uses the same test before filling it.
        if(inquiryOrder.inquiryType==InquiryTypeMap.COM){
            rcvTmLayout.visibility = View.GONE
        }else{
            if(inquiryOrder.isPre==1){
                rcvTmLayout.visibility = View.VISIBLE
            }else{
                rcvTmLayout.visibility = View.GONE
            }
        }
        // For FTG orders checkInput also requires a price, so the hint marks the field as
        // required.
        if(inquiryOrder.inquiryType==InquiryTypeMap.FTG){
            partPrice.hint = "必填项"
        }
        if (position != -1) {
            setTitle("编辑零件信息")
            btn_right.text = "删除零件"
            initPartData()
        } else {
            setTitle("新增零件")
            btn_right.text = "保存并继续添加"
            //单位
            partUnit.text = "件"
            // A new part starts with the first unit option's key. The label is set separately as a
            // fixed text.
            inquiryOrderItem.quantityUnit = unitOptions[0].key
        }

        addPartAdapter = PhotoViewAdapter(this, photoList, 1)
        addPartAdapter.onCreate()
        addPartAdapter.setOnAddItemListener {
            // Only the first entry of photoList is uploaded, and the adapter is refreshed once the
            // upload succeeds.
            commitFile(photoList[0].getFilePath())
        }.setOnItemDeleteListener {
            // Deleting a photo drops the first stored file entry, if there is one.
            val files = inquiryOrderItem.inquiryOrderItemFiles
            if (files != null && files.isNotEmpty()) {
                files.removeAt(0)
            }
        }
        gridview.initGrid(this)
        gridview.adapter = addPartAdapter

        // Computed after the edit-mode fields are filled, so an existing valid part starts with
        // its buttons enabled.
        updateOperateBtn()
        partCount.setMaxDot(3)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the adapter that was set up by onCreate in initData.
        addPartAdapter.onDestroy()
    }

    override fun onTitleBarLeftClick() {
        val intent = Intent()
        // Returns the order without calling createInquiryOrderItem. Unsaved text edits are lost,
        // but parts added through "save and continue" are returned. In edit mode, photo, unit and
        // schedule changes are returned too, because they were written onto the list element
        // itself.
        setResult(1, intent.putExtra("data", JSON.toJSONString(inquiryOrder)))
        super.onTitleBarLeftClick()
    }

    /**
     * Built lazily on the first tap. A selection writes key and desc onto the item at once, not at
     * save time.
     */
    private val unitPicker: OptionsPickerView<PickerViewBean> by lazy {
        OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            partUnit.text = unitOptions[options1].desc
            inquiryOrderItem.quantityUnit = unitOptions[options1].key
            inquiryOrderItem.quantityUnitDesc = unitOptions[options1].desc
        }).build<PickerViewBean>().apply { setPicker(unitOptions) }
    }

    private val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Only this callback does anything: every edit re-checks the buttons.
        override fun afterTextChanged(s: Editable) {
            updateOperateBtn()
        }
    }

    //=============================================以下方法是当前界面独有的方法=============================================
    //初始化零件信息
    private fun initPartData() {
        // Takes the list element itself, not a copy, so later writes to inquiryOrderItem change
        // the order directly.
        inquiryOrderItem = inquiryOrder.inquiryOrderItems[position]

        //名称
        partName.setText(inquiryOrderItem.partName)

        //数量
        inquiryOrderItem.num1?.let {
            partCount.setText(it.toString())
        }

        //物料编码
        materialCode.setText(inquiryOrderItem.materialNumber)

        //零件编码
        partNumber.setText(inquiryOrderItem.partNumber)

        //项目号/产品型号
        mapNumber.setText(inquiryOrderItem.ownProjectName?:"")

        //备注
        remark.setText(inquiryOrderItem.detail)

        //单位
        partUnit.text = QuantityUnitMap.getDesc(inquiryOrderItem.quantityUnit)

        //价格
        inquiryOrderItem.price1?.let {
            // The price is only shown when one is stored, using ImeDecimalFormat.
            partPrice.setText(ImeDecimalFormat.format(it))
        }

        //接货信息
        if(inquiryOrder.inquiryType!=InquiryTypeMap.COM) {
            if (inquiryOrder.isPre == 1) {
                setBatchDeliverItemText(inquiryOrderItem)
            }
        }
        //规格型号
        specifications.setText(inquiryOrderItem.specifications)

        //品牌
        brand.setText(inquiryOrderItem.brand)
    }

    //创建零件信息
    private fun createInquiryOrderItem() {
        //零件编码 时间戳
        inquiryOrderItem.partId = System.currentTimeMillis().toString()

        inquiryOrderItem.partName = partName.text.toString()

        // The count is always written, even when empty. The optional fields below are written only
        // when non-empty, so clearing one while editing keeps its old value (a remark "abc" erased
        // to blank stays "abc").
        inquiryOrderItem.num1 = partCount.text.toString()

        if (materialCode.text.isNotEmpty()) {
            inquiryOrderItem.materialNumber = materialCode.text.toString()
        }

        if (partNumber.text.isNotEmpty()) {
            inquiryOrderItem.partNumber = partNumber.text.toString()
        }

        if (mapNumber.text.isNotEmpty()) {
            inquiryOrderItem.ownProjectName = mapNumber.text.toString()
        }

        if (remark.text.isNotEmpty()) {
            inquiryOrderItem.detail = remark.text.toString()

        }

        if (partPrice.text.isNotEmpty()) {
            inquiryOrderItem.price1 =
                BigDecimal(partPrice.text.toString())
        }

        // A returned schedule wins: its raw JSON and its parsed list are both stored. Without one,
        // and with isPre 0, a single default delivery is built. For any other isPre value the list
        // stays as it was.
        var deliverItems = mutableListOf<BatchDeliverItem>()
        //暂定接货信息
        if (batchDeliverJson != null) {
            inquiryOrderItem.batchDeliverItem = batchDeliverJson
            deliverItems = JSON.parseArray(batchDeliverJson, BatchDeliverItem::class.java)
            inquiryOrderItem.sec_batchDeliverItem = deliverItems
        } else {
            if (inquiryOrder.isPre == 0) {
                //默认生成一条接货信息
                val deliverItem = BatchDeliverItem()
                // num1 was set just above, so it is non-null here. For example, a count of "12"
                // gives one delivery of "12" on expectRcvTm's date.
                deliverItem.num = "" + inquiryOrderItem.num1!!
                deliverItem.deliverTm = inquiryOrder.expectRcvTm.getDate()
                deliverItems.add(deliverItem)
                inquiryOrderItem.sec_batchDeliverItem = deliverItems
            }
        }

        if (specifications.text.isNotEmpty()) {
            inquiryOrderItem.specifications = specifications.text.toString()
        }

        if (brand.text.isNotEmpty()) {
            inquiryOrderItem.brand = brand.text.toString()
        }
    }

    //显示分批到货次数
    private fun setBatchDeliverItemText(item: InquiryOrderItem) {
        val deliverItems =
            InquiryHelper.getBatchDeliverItems(item)
        // Three delivery items show as "分3次到货". An empty or null list clears the text, which fails
        // checkInput when isPre is 1.
        if (deliverItems != null && deliverItems.size > 0) {
            rcvTm.text = "分" + deliverItems.size + "次到货"
        } else {
            rcvTm.text = ""
        }
    }

    //重置输入信息
    private fun reset() {
        partName.setText("")
        partCount.setText("")
        materialCode.setText("")
        partNumber.setText("")
        mapNumber.setText("")
        remark.setText("")
        partPrice.setText("")
        brand.setText("")
        specifications.setText("")
        partUnit.text = "件"
        // The picker gets its options again so the next part starts from a fresh list.
        unitPicker.setPicker(unitOptions)
        photoList.clear()
        addPartAdapter.notifyDataSetChanged()
        inquiryOrderItem = InquiryOrderItem()
        // Sets the unit key for the next part directly to "A", while the label is reset to "件".
        inquiryOrderItem.quantityUnit = "A"
        // Cleared so the next part gets its own schedule, or the default one when isPre is 0.
        batchDeliverJson = null
        rcvTm.text = ""
        updateOperateBtn()
    }

    //检查必填项是否有输入
    private fun checkInput(): Boolean {
        // Required fields are name, count, material code, unit and part number. The price is also
        // required for FTG orders, and the delivery text when isPre is 1. The first empty one
        // returns false.
        if (partName.text.toString().isEmpty()) {
            return false
        }

        if (partCount.text.toString().isEmpty()) {
            return false
        }

        if (materialCode.text.toString().isEmpty()) {
            return false
        }

        if (partUnit.text.toString().isEmpty()) {
            return false
        }

        if(inquiryOrder.inquiryType==InquiryTypeMap.FTG){
            if (partPrice.text.toString().isEmpty()) return false
        }

        if (partNumber.text.toString().isEmpty()) {
            return false
        }

        if(inquiryOrder.isPre==1){
            if (rcvTm.text.toString().isEmpty()) return false
        }
        return true
    }

    //依据输入信息更新操作按钮状态
    private fun updateOperateBtn() {
        val valid = checkInput()
        btn_left.isEnabled = valid
        // partName on the item is only set by initPartData or createInquiryOrderItem. A fresh item
        // in add mode therefore needs valid input for "save and continue", while an existing named
        // part's delete button is always enabled.
        if (inquiryOrderItem.partName.isNullOrEmpty()) {
            btn_right.isEnabled = valid
        } else {
            btn_right.isEnabled = true
        }
    }

    private fun commitFile(path:String) {
        // The entity is an empty string, and the file is sent under the form key "file" with its
        // own name as the relative name.
        val bean = EfeibiaoPostEntityBean<String>()
        bean.entity = ""
        BaseRequest.builder(this)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/uploadfile/upload")
            .postData(bean)
            .uploadFiles((listOf(MesFile().apply {
                file = File(path)
                relativeName = file.name
                fileKey = "file"
            })))
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .onSuccess { _, responseBody ->
                if (responseBody.status == "SUCCESS") {
                    // Only the first returned upload record is used. It is appended to the item's
                    // file list, which is created if missing, with showType 0.
                    val uploadFiles = JSON.parseArray(responseBody.returnMsg, OssUploadBean::class.java)
                    val orderItemFiles = inquiryOrderItem.inquiryOrderItemFiles
                        ?: mutableListOf<InquiryOrderItemFile>()
                    orderItemFiles.add(InquiryOrderItemFile().apply {
                        file = UploadFile().apply {
                            filePath=uploadFiles[0].filePath
                            fileSize=uploadFiles[0].fileSize
                            fileName=uploadFiles[0].fileName
                            fileRealName=uploadFiles[0].realName
                            bucketName=uploadFiles[0].bucketName
                        }
                        showType = 0
                    })
                    inquiryOrderItem.inquiryOrderItemFiles = orderItemFiles
                    addPartAdapter.notifyDataSetChanged()
                    showToast("上传成功")
                } else {
                    // Any status other than SUCCESS only shows a failure toast and leaves the file
                    // list unchanged.
                    showToast("上传失败")
                }
            }.send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // rcvTm is refreshed before the count is written, whose text watcher then checks the new
        // state. The count arrives as a float and is shown without trailing zeros (12, not 12.0).
        if (data != null && requestCode == 595) {
            batchDeliverJson = data.getStringExtra("result")
            // The schedule is also kept in batchDeliverJson, so that createInquiryOrderItem parses
            // it into sec_batchDeliverItem when the part is saved.
            inquiryOrderItem.batchDeliverItem = batchDeliverJson
            setBatchDeliverItemText(inquiryOrderItem)
            // A missing count extra defaults to 0f, which shows as "0".
            partCount.setText(BigDecimal(data.getFloatExtra("count", 0f).toString()).stripTrailingZeros().toPlainString())
        }
    }
}
