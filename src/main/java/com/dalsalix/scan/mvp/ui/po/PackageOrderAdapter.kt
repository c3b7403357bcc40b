/*
 * Binds each packing order to a list row showing its number, creator, a two-way status label and
 * formatted creation time, and wires two row actions. Tapping the delete button asks for
 * confirmation, then posts a delete request carrying only the site code and order number. On
 * success the row is removed from the list the adapter was built with, and the removal is
 * animated. Tapping the row container opens CreatePackageOrderActivity with the order number as
 * the "packingOrderNum" extra.
 */
package com.dalsalix.scan.mvp.ui.po

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PackingOrderVo

class PackageOrderAdapter(
    private val context: Context,
    private val mData: MutableList<PackingOrderVo>
) : DefaultAdapter<PackingOrderVo>(context, mData) {

    override fun getLayoutId(): Int {
        return R.layout.item_package_order
    }

    override fun initData(holder: ViewHolder, item: PackingOrderVo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).text =item.packingOrderNum
        holder.itemView.findViewById<TextView>(R.id.text2).text =item.createUserName
        // Only status 0 gets the first label; every other value, including any unexpected code,
        // shows the second.
        holder.itemView.findViewById<TextView>(R.id.text3).text =
            if (item.status == 0) "待发货" else "已收货"
        holder.itemView.findViewById<TextView>(R.id.text4).text =
            item.createDateTime.getFormatDate()


        holder.itemView.findViewById<Button>(R.id.tv_delete).setOnClickListener {
            context.showCommonDialog("删除该包装单？", {
                // bindingAdapterPosition is read when the user confirms, not when the row is
                // bound, so it reflects the row's current place after earlier removals.
                delete(holder.bindingAdapterPosition, item)
            })
        }
        holder.itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener {
            context.startActivity(
                Intent(context, CreatePackageOrderActivity::class.java)
                    .putExtra("packingOrderNum", item.packingOrderNum)
            )
        }
    }

    private fun delete(bindingAdapterPosition: Int, item: PackingOrderVo) {
        // The request entity is a fresh object with only site code and order number set, not the
        // bound item itself.
        val bean = MesPostEntityBean<PackingOrderVo>()
        val vo = PackingOrderVo()
        vo.siteCode = UserBeanUtil.getSideCode()
        vo.packingOrderNum = item.packingOrderNum
        bean.entity = vo
        BaseRequest.builderWithType(context)
            .postUrl("rs/mes/packingOrder/deletePackingOrder")
            .postData(bean)
            .showLoadingDialog(true)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                ToastUtils.showToast("删除成功！")
                // mData is the same list the fragment passes in, so removing here also shrinks the
                // fragment's data without a reload.
                mData.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }
            .send()
    }
}
