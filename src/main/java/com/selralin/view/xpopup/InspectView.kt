/*
 * A centered popup for the buyer's acceptance of a service order: choose pass or fail, give a
 * reason, attach an inspection report image and submit it. When isAccept is false it is instead a
 * read-only view of the earlier rejection message, with close or modify buttons. All state lives
 * in serviceAcceptBean, which the option clicks, the upload callback and the delete broadcast all
 * change. onCreate registers the receiver, sets up the layout and then wires the listeners, and
 * onDismiss unregisters the receiver.
 */
package com.selralin.view.xpopup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.PickerImageUtil
import com.dalsalix.scan.util.getFilePath
import com.selralin.R
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.IMEUrl
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.bean.ServiceAcceptBean
import com.selralin.ime.ui.uploadResult
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.core.OssUploadBean
import com.selralin.view.toast.SingleToast
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.CenterPopupView
import java.io.File

/**
 * isAccept chooses the editable mode over the read-only rejection mode, and isSupplier only
 * changes which buttons the read-only mode shows.
 */
class InspectView(
    context: Context,
    private val serviceAcceptBean: ServiceAcceptBean,
    private val isSupplier: Boolean,
    private val isAccept: Boolean
) : CenterPopupView(context) {
    /**
     * Local path of the image picked in this popup. When it is non-null, the preview uses it
     * instead of building the server download URL.
     */
    private var filePath: String? = null
    /**
     * Runs when the picture library broadcasts that a previewed item was deleted.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The local path and all four server file fields are cleared, so a later preview or
            // submit can't point at the removed file, and the label goes back to the upload
            // prompt.
            filePath = null
            serviceAcceptBean.acceptFilePath = null
            serviceAcceptBean.acceptFileRealName = null
            serviceAcceptBean.acceptBucketName = null
            serviceAcceptBean.acceptFileName = null
            refreshInspectView(false)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_inspect
    }

    override fun onCreate() {
        super.onCreate()
        // The context is cast to Activity here, so the popup must be created with an Activity
        // context.
        BroadcastManager.getInstance(context as Activity).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
        // In read-only mode the report link is hidden when no file was stored, and the saved
        // rejection message replaces the options and the reason input.
        if (!isAccept) {
            if (serviceAcceptBean.acceptFileName == null) {
                findViewById<TextView>(R.id.tv_inspect).visibility = GONE
            }
            findViewById<TextView>(R.id.tv_result).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_result).text = serviceAcceptBean.purchaseAccpetMsg
            findViewById<TextView>(R.id.tv_title).text = "验收不通过"
            findViewById<LinearLayout>(R.id.ll_options).visibility = GONE
            findViewById<LinearLayout>(R.id.ll_no).visibility = GONE
            // A supplier gets only a close button. A buyer also gets the left "修改" button and its
            // divider.
            if (isSupplier) {
                findViewById<TextView>(R.id.tv_confirm).text = "关闭"
            } else {
                findViewById<TextView>(R.id.tv_left).visibility = VISIBLE
                findViewById<View>(R.id.line).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_left).text = "修改"
                findViewById<TextView>(R.id.tv_confirm).text = "关闭"
            }
        }
        val spannableString = SpannableString("原因(必填）")
        // Indices 3 to 5 cover the two characters "必填" in "原因(必填）", so only those turn red.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF1010")), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_reason).text = spannableString
        // The label opens in preview state when the bean already holds a file name from the
        // server.
        refreshInspectView(serviceAcceptBean.acceptFileName != null)
        // Selection highlighting and the reason row are synced from the bean only in accept mode.
        if (isAccept) {
            refreshOption()
        }
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_option_yes).setOnClickListener {
            // The isSelected check skips work when the option that is already chosen is tapped
            // again.
            if (!findViewById<TextView>(R.id.tv_option_yes).isSelected) {
                serviceAcceptBean.purchaseAcceptStatus = 1
                refreshOption()
            }
        }
        findViewById<TextView>(R.id.tv_option_no).setOnClickListener {
            if (!findViewById<TextView>(R.id.tv_option_no).isSelected) {
                serviceAcceptBean.purchaseAcceptStatus = 0
                refreshOption()
            }
        }
        // Both buttons pass their current label to onBtnClick, so the labels set in onCreate
        // decide what each button does.
        findViewById<TextView>(R.id.tv_left).setOnClickListener { onBtnClick(findViewById<TextView>(R.id.tv_left).text.toString()) }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { onBtnClick(findViewById<TextView>(R.id.tv_confirm).text.toString()) }
        findViewById<TextView>(R.id.tv_inspect).setOnClickListener {
            // The label text shows whether a file exists: "预览" previews the file, and any other
            // text opens the picker.
            if (findViewById<TextView>(R.id.tv_inspect).text.toString() == "验收报告：预览") {
                val fileImgPaths =
                    if (filePath != null) filePath else IMEUrl.IME_BASE_URL + "/efeibiao/uploadfile/downloadInspectFile?filePath=" + serviceAcceptBean.acceptFilePath + "&fileRealName=" +
                            serviceAcceptBean.acceptFileName + "&fileBucketName=" + serviceAcceptBean.acceptBucketName + "&filename=" + serviceAcceptBean.acceptFileRealName
                PickerImageUtil.picturePreview(
                    context,
                    0,
                    listOf(LocalMedia().also { it.path = fileImgPaths })
                )
            } else {
                // One image is picked. filePath is set before the upload starts, but the label
                // switches to preview only when the upload succeeds.
                PickerImageUtil.pickerImage(context, 1, emptyList<LocalMedia>(), { realPath ->
                    filePath = realPath[0].getFilePath()
                    uploadFile(realPath[0].getFilePath())
                })
            }
        }
    }

    private fun onBtnClick(btnText: String) {
        when (btnText) {
            "确认" -> {
                // The typed reason is copied into the bean before validation, so the submitted
                // bean always carries the current text.
                serviceAcceptBean.purchaseAccpetMsg = findViewById<EditText>(R.id.et_reason).text.toString()
                if (checkInput()) {
                    request()
                } else SingleToast.getInstance().showToast(context, "请输入原因")
            }
            "关闭" -> dismiss()
            "修改" -> {
                dismiss()
                // The popup is dismissed first, then the upload-result flow opens for the same
                // order.
                uploadResult(context, serviceAcceptBean.orderId, isSupplier)
            }
            else -> {}
        }
    }

    private fun uploadFile(path: String) {
        // The posted entity is an empty string. The real payload is the multipart file sent under
        // the key "file" with its own name.
        val bean = EfeibiaoPostEntityBean<String>()
        bean.entity = ""
        val builder = BaseRequest.builder(context).showLoadingDialog(true)
        builder.postUrl("rs/efeibiao/uploadfile/uploadInspectFile").uploadFiles(listOf(MesFile().also {
            it.file = File(path)
            it.relativeName = it.file.name
            it.fileKey = "file"
        }))
            .postData(bean).resultType(object : TypeReference<ReturnEntityBean<OssUploadBean>>() {}).onSuccess { _: String?, result ->
                val fileBean = result.entity
                // The returned file metadata fills the same four fields that the download URL and
                // the accept request read.
                serviceAcceptBean.acceptFilePath = fileBean.filePath
                serviceAcceptBean.acceptFileRealName = fileBean.realName
                serviceAcceptBean.acceptBucketName = fileBean.bucketName
                serviceAcceptBean.acceptFileName = fileBean.fileName
                refreshInspectView(true)
            }.send()
    }

    private fun request() {
        val postEntityBean = EfeibiaoPostEntityBean<ServiceAcceptBean>()
        postEntityBean.entity = serviceAcceptBean
        // The whole bean is posted. On success the user sees a toast, the popup closes, and the
        // bean is broadcast on RxBus for other listeners.
        BaseRequest.builder(context).postUrl("api/tradeOrder/purchase/purchaseAccpetOrder").postData(postEntityBean)
            .resultType(object : TypeReference<ReturnMsgBean>() {}).onSuccess { _: String?, _: Any? ->
            SingleToast.getInstance().showToast(context, "验收成功")
            dismiss()
            RxBus.getInstance().post(serviceAcceptBean)
        }.send()
    }

    private fun checkInput(): Boolean {
        // Input fails only for a rejection without a reason: status 0 with "" gives false, while
        // status 1 with an empty reason gives true.
        return !(serviceAcceptBean.purchaseAcceptStatus == 0 && (serviceAcceptBean.purchaseAccpetMsg == null || serviceAcceptBean.purchaseAccpetMsg!!
                .isEmpty()))
    }

    private fun refreshInspectView(fileOk: Boolean) {
        // "验收报告：" is 5 characters, so the link span starts at 5. It ends at 7 for the
        // two-character "预览" and at 9 for the four-character "点击上传".
        val spannableString = SpannableString("验收报告：" + if (fileOk) "预览" else "点击上传")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#4AA5F8")), 5, if (fileOk) 7 else 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), 5, if (fileOk) 7 else 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_inspect).text = spannableString
    }

    override fun onDismiss() {
        super.onDismiss()
        // This pairs with the registration in onCreate.
        BroadcastManager.getInstance(
            context
        ).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
        Log.e("PhotoViewAdapter", "解除监听")
    }

    private fun refreshOption() {
        findViewById<TextView>(R.id.tv_option_yes).isSelected = serviceAcceptBean.purchaseAcceptStatus == 1
        findViewById<TextView>(R.id.tv_option_no).isSelected = serviceAcceptBean.purchaseAcceptStatus == 0
        // INVISIBLE rather than GONE keeps the reason row's space, so the popup layout doesn't
        // shift when the choice changes.
        findViewById<LinearLayout>(R.id.ll_no).visibility = if (serviceAcceptBean.purchaseAcceptStatus == 0) VISIBLE else INVISIBLE
    }
}
