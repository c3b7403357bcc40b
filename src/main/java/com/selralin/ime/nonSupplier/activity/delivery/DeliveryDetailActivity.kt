/*
 * Builds and submits a delivery order for purchase order lines that arrive as a JSON string extra.
 * start() packs the list into the intent, and initData parses it into data. initData then requests
 * purchase info for the first line and fills in defaults: both dates, the yyMMdd prefix, a random
 * six-digit number and supplier delivery. Pickers and the upload button then change shared state
 * (sendType, sendTypeText, logisticsCompanyKey, uploadBean). commit() reads all of that state and
 * purchaseInfo, so it depends on requestInfo having succeeded first.
 */
package com.selralin.ime.nonSupplier.activity.delivery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.util.PickerImageUtil
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.show
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.PickerViewBean
import com.selralin.getDeliveryMethodOptions
import com.selralin.getSendMethodOptions
import com.selralin.show
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.core.OssUploadBean
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderResBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.CreateDeliverOrderBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderDetailBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.DeliverOrderItemBean
import com.selralin.mgateway.vo.efeibiao.warehousemanagement.PurchaseInfo
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_delivery_detail.*
import java.io.File
import java.util.Calendar
import java.util.Date

class DeliveryDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Parsed once in initData. Each element is shown in the list, checked in checkInput and turned
     * into one DeliverOrderItemBean in commit.
     */
    private lateinit var data: List<PurchaseOrderResBean>
    /**
     * Assigned only when requestInfo succeeds. If commit runs before that response arrives,
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var purchaseInfo: PurchaseInfo
    /**
     * Holds 1 for supplier delivery, 2 for logistics and 3 for self pickup, or 0 before any match.
     * It drives both field visibility and which fields commit fills.
     */
    private var sendType = 0
    /**
     * Null until an upload succeeds, and set back to null by the preview-delete broadcast. commit
     * sends its four file fields, which are null when nothing was uploaded.
     */
    private var uploadBean: OssUploadBean? = null
    /**
     * The picked media list. It is passed to the picker, which allows one item, and to the
     * preview, and uploadFile reads its first entry.
     */
    private val filePath: MutableList<LocalMedia> = mutableListOf()
    /**
     * The server value for the chosen delivery method. checkInput rejects submission while it is
     * empty.
     */
    private var sendTypeText = ""
    private var logisticsCompanyKey = ""
    private val deliveryMethodOptions = getDeliveryMethodOptions()
    /**
     * Built on first show. options1 is the index chosen in deliveryMethodOptions, and the non-null
     * assertion throws if that option has no key.
     */
    private val deliveryMethodPicker: OptionsPickerView<PickerViewBean> by lazy {
        OptionsPickerBuilder(this@DeliveryDetailActivity) { options1, _, _, _ ->
            tv_choose_logistics.text = deliveryMethodOptions[options1].desc
            tv_choose_logistics.setTextColor(Color.parseColor("#666666"))
            logisticsCompanyKey = deliveryMethodOptions[options1].key!!
        }.build<PickerViewBean>().apply {
            setPicker(deliveryMethodOptions)
        }
    }
    private val sendMethodOptions = getSendMethodOptions()
    /**
     * Sends the chosen description to refreshSendType. A description other than the three literals
     * it knows leaves sendType and sendTypeText unchanged.
     */
    private val sendMethodPicker: OptionsPickerView<PickerViewBean> by lazy {
        OptionsPickerBuilder(this@DeliveryDetailActivity) { options1, _, _, _ ->
            tv_send_type.text = sendMethodOptions[options1].desc
            refreshSendType(sendMethodOptions[options1].desc!!)
        }.build<PickerViewBean>().apply {
            setPicker(sendMethodOptions)
        }
    }
    /**
     * Shows only year, month and day columns (the boolean array), from the current moment onward
     * with no upper bound. The label still gets a full timestamp formatted from the picked date.
     */
    private val datePicker: TimePickerView by lazy {
        TimePickerBuilder(this@DeliveryDetailActivity) { date, _ ->
            tv_send_date.text = date.getFormatDate("yyyy-MM-dd HH:mm:ss")
        }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel( /*是否只显示中间选中项的label文字*/false)
            .setRangDate(Calendar.getInstance(), null)
            .build()
    }
    /**
     * Same configuration as datePicker, but it writes the expected arrival time shown in
     * tv_arrive_date.
     */
    private val expectDatePicker: TimePickerView by lazy {
        TimePickerBuilder(this@DeliveryDetailActivity) { date, _ ->
            tv_arrive_date.text = date.getFormatDate("yyyy-MM-dd HH:mm:ss")
        }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel( /*是否只显示中间选中项的label文字*/false)
            .setRangDate(Calendar.getInstance(), null)
            .build()
    }
    /**
     * When the picture library reports that the previewed image was deleted, this drops the upload
     * result and sets the label back to upload. The next tap then picks a new image instead of
     * previewing.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.luck.picture.lib.action.delete_preview_position") {
                uploadBean = null
                tv_inspect.text = "上传"
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_delivery_detail

    /**
     * data must be parsed before requestInfo runs, because requestInfo reads data[0]. An empty
     * list would throw there.
     */
    override fun initData() {
        super.initData()
        BroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            "com.luck.picture.lib.action.delete_preview_position"
        )
        data =
            JSON.parseArray(intent.getStringExtra("data"), PurchaseOrderResBean::class.java)
        requestInfo()
        title = "发货"
        tv_send_date.text = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")
        tv_arrive_date.text = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")
        // Builds a yyMMdd prefix that commit places in front of the delivery number.
        // Calendar.MONTH index 2 becomes "03", day 7 becomes "07", and only the year's last two
        // digits are kept.
        val dateCalendar = Calendar.getInstance()
        dateCalendar.time = Date()
        var year = dateCalendar.get(Calendar.YEAR).toString()
        // Takes characters 2 and 3 of the year string, which assumes a four-digit year.
        year = year.substring(2, 4)
        var month = (dateCalendar.get(Calendar.MONTH) + 1).toString()
        if (dateCalendar.get(Calendar.MONTH) + 1 < 10) {
            month = "0$month"
        }
        var day = dateCalendar.get(Calendar.DAY_OF_MONTH).toString()
        if (dateCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0$day"
        }
        tv_date.text = year + month + day
        rv_list.isNestedScrollingEnabled = false
        tv_send_type.text = "供应商送货"
        // Supplier delivery is preselected, so sendTypeText is non-empty from the start and the
        // name, phone and car rows are visible.
        refreshSendType("供应商送货")
        // Math.random() is in [0,1), so ×9+1 falls in [1,10) and ×100000 then toInt gives 100000
        // to 999999. The result is always six digits, and the user can edit it.
        et_deliver_number.setText(
            ((Math.random() * 9 + 1) * 100000).toInt().toString()
        )
        // The adapter receives the same list instance that checkInput and commit later iterate.
        rv_list.adapter = DeliveryDetailAdapter(mContext, data)
        rv_list.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initListener() {
        super.initListener()
        // Validation must pass before any request is sent.
        tv_commit.setOnClickListener {
            if (checkInput()) {
                commit()
            }
        }
        tv_send_date.setOnClickListener {
            datePicker.show(mContext)
        }
        tv_send_type.setOnClickListener {
            sendMethodPicker.show(mContext)
        }
        tv_choose_logistics.setOnClickListener {
            deliveryMethodPicker.show(mContext)
        }
        rl_expect_time.setOnClickListener {
            expectDatePicker.show(mContext)
        }
        // Both the row and the label pass the current label text to onBtnClick. The text itself
        // decides between picking and previewing.
        rl_upload.setOnClickListener {
            onBtnClick(tv_inspect.text.toString())
        }
        tv_inspect.setOnClickListener {
            onBtnClick(tv_inspect.text.toString())
        }
    }

    /**
     * 点击处理
     */
    private fun onBtnClick(btnText: String) {
        when (btnText) {
            "上传" -> {
                // The callback replaces filePath with the selection and uploads the first file
                // right away. The label switches to preview only when the upload succeeds.
                PickerImageUtil.pickerImage(this, 1, filePath, { selectList ->
                    filePath.clear()
                    filePath.addAll(selectList)
                    uploadFile(filePath[0].getFilePath())
                })
            }
            "预览" -> {
                // Opens the preview at index 0, the only image that can be picked.
                PickerImageUtil.picturePreview(this, 0, filePath)
            }
        }
    }

    /**
     * Maps a display label to its server code and number, then shows the matching rows. Logistics
     * shows the company and tracking-number rows, self pickup shows the address field, and
     * supplier delivery shows the name, phone and car rows.
     */
    private fun refreshSendType(type: String) {
        when (type) {
            "供应商送货" -> {
                sendTypeText = "SUPPLIER"
                sendType = 1
            }
            "自提" -> {
                sendTypeText = "SELF"
                sendType = 3
            }
            "快递物流" -> {
                sendTypeText = "LOGISTICS"
                sendType = 2
            }
        }
        rl_choose_logistics.visibility = if (sendType == 2) View.VISIBLE else View.GONE
        rl_logistics_num.visibility = if (sendType == 2) View.VISIBLE else View.GONE
        et_address.visibility = if (sendType == 3) View.VISIBLE else View.GONE
        rl_name.visibility = if (sendType == 1) View.VISIBLE else View.GONE
        rl_phone.visibility = if (sendType == 1) View.VISIBLE else View.GONE
        rl_car.visibility = if (sendType == 1) View.VISIBLE else View.GONE
    }

    private fun commit() {
        val request = EfeibiaoPostEntityBean<DeliverOrderDetailBean>()
        val orderDetail = DeliverOrderDetailBean()
        // The delivery code is the yyMMdd prefix followed by the editable number, so prefix
        // "250307" and number "123456" give "250307123456".
        orderDetail.deliverCode = tv_date.text.toString() + et_deliver_number.text.toString()
        orderDetail.deliveryTime = tv_send_date.text.toString()
        orderDetail.deliveryMethods = sendTypeText
        orderDetail.deliverNumber = et_send_num.text.toString()
        orderDetail.expectedArrivalTime = tv_arrive_date.text.toString()
        // Passed in through start(), and defaults to 0 if absent.
        orderDetail.isOpenErp = intent.getIntExtra("isOpenErp", 0)
        // Only the fields of the current send method are set. The others keep whatever defaults
        // DeliverOrderDetailBean gives them.
        when (sendType) {
            1 -> {
                orderDetail.deliveryContact = et_name.text.toString()
                orderDetail.deliveryPhone = et_phone.text.toString()
                orderDetail.license = et_car.text.toString()
            }
            2 -> {
                orderDetail.logisticsCompanyKey = logisticsCompanyKey
                orderDetail.logisticsNo = et_logistics_num.text.toString()
            }
            3 -> {
                orderDetail.selfAddress = et_address.text.toString()
            }
        }
        orderDetail.remark = et_remark.text.toString()
        // The recipient fields come from the purchase info response, not from user input.
        orderDetail.zoneStr = purchaseInfo.zoneStr
        orderDetail.address = purchaseInfo.address
        orderDetail.phone = purchaseInfo.phone
        orderDetail.name = purchaseInfo.name
        orderDetail.deliverFileName = uploadBean?.fileName
        orderDetail.deliverFileRealName = uploadBean?.realName
        orderDetail.deliverFilePath = uploadBean?.filePath
        orderDetail.deliverBucketName = uploadBean?.bucketName
        val items = mutableListOf<DeliverOrderItemBean>()
        // Each purchase line becomes one delivery item carrying its entered num and its itemId.
        for (item in data) {
            val deliverItem = DeliverOrderItemBean()
            deliverItem.deliverNum = item.num
            deliverItem.tradeOrderItemId = item.itemId
            items.add(deliverItem)
        }
        orderDetail.items = items
        request.entity = orderDetail
        // Shows a loading dialog while posting. On success it shows a toast and closes the screen.
        BaseRequest.builder(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/deliverOrder/supplierDeliverOrder")
            .postData(request)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .onSuccess { _, _ ->
                showToast("发货成功")
                finish()
            }
            .onResponseError {
                // Maps known error codes to messages. Any code not listed here produces no toast.
                when (it.returnCode) {
                    20 -> showToast("送货单号错误")
                    -100 -> showToast("您没有操作权限，请联系管理员在员工权限设置中开通相关权限")
                    -70 -> showToast("透明工厂收货质检，管家供应商编号为空")
                    -60 -> showToast("透明工厂收货质检，采购商不能代供应商发货")
                    -50 -> showToast("透明工厂收货质检，物料号为空")
                    -40 -> showToast("发货数量错误")
                    -30 -> showToast("送货时间异常")
                    -10 -> showToast("发货单号错误")
                    -1 -> showToast("参数错误")
                }
            }
            .send()
    }

    /**
     * Checks only three things: a non-empty delivery number, a chosen send type, and each num in
     * (0, waitDeliverNum]. With waitDeliverNum 5, num 5 passes, while 0 or 5.5 fails.
     */
    private fun checkInput(): Boolean {
        if (et_deliver_number.text.toString().isEmpty()) {
            showToast("请输入发货单号")
            return false
        } else if (sendTypeText.isEmpty()) {
            showToast("请选择送货方式")
            return false
        }
        for (item in data) {
            if (item.num > item.waitDeliverNum || item.num <= 0F) {
                showToast("发货数量输入有误")
                return false
            }
        }
        return true
    }

    /**
     * Sends only the first line's itemId, so all lines are assumed to share that purchase info.
     * The response fills purchaseInfo and the contact and address labels.
     */
    private fun requestInfo() {
        val entityBean = EfeibiaoPostEntityBean<CreateDeliverOrderBean>()
        val bean = CreateDeliverOrderBean()
        bean.itemIds = arrayOf(data[0].itemId)
        entityBean.entity = bean
        BaseRequest.builder(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/deliverOrder/purchaseInfo")
            .postData(entityBean)
            .resultType(object : TypeReference<ReturnEntityBean<PurchaseInfo>>() {})
            .onSuccess { _, result ->
                result as ReturnEntityBean<PurchaseInfo>
                purchaseInfo = result.entity
                tv_person_info.text = purchaseInfo.name + "  " + purchaseInfo.phone
                tv_address.text = purchaseInfo.zoneStr + purchaseInfo.address
            }
            .send()
    }

    /**
     * Posts the file as a multipart part under key "file", with an empty string as the entity. On
     * success it stores the OSS result and changes the label to preview.
     */
    private fun uploadFile(filePath: String) {
        val request = EfeibiaoPostEntityBean<String>()
        request.entity = ""
        BaseRequest.builder(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/uploadfile/uploadInspectFile")
            .uploadFiles(listOf(MesFile().apply {
                file = File(filePath)
                relativeName = file.name
                fileKey = "file"
            }))
            .postData(request)
            .resultType(object : TypeReference<ReturnEntityBean<OssUploadBean>>() {})
            .onSuccess { _, result ->
                result as ReturnEntityBean<OssUploadBean>
                uploadBean = result.entity
                tv_inspect.text = "预览"
            }
            .send()
    }

    /**
     * Removes the receiver registered in initData for the same action.
     */
    override fun onDestroy() {
        super.onDestroy()
        BroadcastManager.getInstance(this)
            .unregisterReceiver(
                broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position"
            )
        Log.e("PhotoViewAdapter", "解除监听")
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            data: List<PurchaseOrderResBean>,
            isOpenErp: Int
        ) {
            // The list travels as a JSON string, and initData parses it back with JSON.parseArray.
            context.startActivity(
                Intent(context, DeliveryDetailActivity::class.java)
                    .putExtra("data", JSON.toJSONString(data))
                    .putExtra("isOpenErp", isOpenErp)
            )
        }
    }
}
