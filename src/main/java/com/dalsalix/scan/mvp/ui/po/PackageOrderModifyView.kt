/*
 * Centered popup that edits a packing order's length, width, height, weight, container number and
 * gross weight. On confirm it requires the first four fields to be non-empty and writes all six
 * fields into the passed order object in place. It then calls the listener and closes; cancel
 * closes without writing anything. The caller sees the edits through its own reference to that
 * same object.
 */
package com.dalsalix.scan.mvp.ui.po

import android.content.Context

import com.dalsalix.scan.R
import com.dalsalix.scan.util.toDoubleNum
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.mes.pp.PackingOrderVo
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.package_order_modify.view.*

class PackageOrderModifyView(
    context: Context,
    private val data: PackingOrderVo,
    private val listener: () -> Unit
): CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.package_order_modify
    }

    override fun onCreate() {
        super.onCreate()
        tv_right.setOnClickListener {
            // Checks stop at the first empty field, so one message shows per tap; et5 and et6 are
            // not required.
            if (et1.text.toString().isEmpty()) {
                ToastUtils.showToast("请填写长！")
                return@setOnClickListener
            }
            if (et2.text.toString().isEmpty()) {
                ToastUtils.showToast("请填写宽！")
                return@setOnClickListener
            }
            if (et3.text.toString().isEmpty()) {
                ToastUtils.showToast("请填写高！")
                return@setOnClickListener
            }
            if (et4.text.toString().isEmpty()) {
                ToastUtils.showToast("请填写重量！")
                return@setOnClickListener
            }
            data.packingOrderLength = et1.text.toString().toDoubleNum()
            data.packingOrderWidth = et2.text.toString().toDoubleNum()
            data.packingOrderHeight = et3.text.toString().toDoubleNum()
            data.packingOrderWeight = et4.text.toString().toDoubleNum()
            data.packingContainerNo = et5.text.toString()
            // et6 is converted even when left empty, since no check above covers it.
            data.roughWeight = et6.text.toString().toDoubleNum()

            // The listener runs after the fields are written, so it observes the new values.
            listener()
            dismiss()
        }
        tv_left.setOnClickListener {
            dismiss()
        }
    }
}
