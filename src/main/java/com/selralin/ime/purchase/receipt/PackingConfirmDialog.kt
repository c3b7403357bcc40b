/*
 * XPopup centered dialog that asks for a packing quantity, in edit mode when isEditNumber is true
 * and in add mode otherwise. Callers go through build, whose body must set editPackingOrder and
 * confirmListener before show leads to onCreate, which reads them. On confirm a positive number is
 * written into the same editPackingOrder object, which is then passed to the listener before the
 * dialog closes.
 */
package com.selralin.ime.purchase.receipt

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.dalsalix.scan.util.setTextWithSelection
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.stripTrailingZeros
import com.dalsalix.scan.util.toDoubleNum
import com.selralin.baselibrary.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.netease.nim.uikit.R

/**
 * The private constructor makes build the only way to create and show it.
 */
class PackingConfirmDialog private constructor(context: Context) : CenterPopupView(context) {

    /**
     * Must be set in the build body, or the confirm click throws.
     */
    lateinit var confirmListener: (EditPackingOrder) -> Unit
    var isEditNumber = false

    /**
     * Must be set before onCreate, because the title and content texts read it.
     */
    lateinit var editPackingOrder: EditPackingOrder
    private lateinit var editText: EditText

    override fun getImplLayoutId(): Int {
        return com.selralin.R.layout.dialog_packing_confirm
    }

    @SuppressLint("SetTextI18n", "CutPasteId")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = if (isEditNumber) "修改数量" else "添加箱包"
        findViewById<TextView>(com.selralin.R.id.tv_edit_text).text = if (isEditNumber) "修改数量" else "装箱数量"
        findViewById<TextView>(R.id.tv_content).text = if (isEditNumber) "箱码编号：${editPackingOrder.info.packingCode}，当前数量为：${(editPackingOrder.receiveNum).stripTrailingZeros}" else "箱码编号：${editPackingOrder.info.packingCode}"

        editText = findViewById(R.id.et_input)
        // Only add mode prefills a positive current count; edit mode shows that count in the
        // content text and leaves the field empty.
        if (editPackingOrder.receiveNum > 0) {
            if (!isEditNumber) editText.setTextWithSelection(editPackingOrder.receiveNum.stripTrailingZeros)
        }
        findViewById<View>(com.selralin.R.id.tv_print_tip).setVisibleGone(isEditNumber)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(com.selralin.R.id.tv_right).setOnClickListener {
            val num = editText.text.toString().toDoubleNum()
            when {
                // Zero is rejected as well, and the dialog stays open for another try.
                num <= 0 -> ToastUtils.showToast("装箱数量不能小于0！")
                else -> {
                    editPackingOrder.receiveNum = num
                    confirmListener.invoke(editPackingOrder)
                    dismiss()
                }
            }
        }
    }

    companion object {

        /**
         * body runs on the new instance before asCustom and show, so its fields are set before
         * onCreate. With touch-outside dismissal off, only cancel or a valid confirm closes the
         * dialog.
         */
        fun build(
            context: Context,
            body: PackingConfirmDialog.() -> Unit
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(PackingConfirmDialog(context).apply {
                    body.invoke(this)
                }.getInstance())
                .show()
        }
    }

    private fun getInstance() = this

}
