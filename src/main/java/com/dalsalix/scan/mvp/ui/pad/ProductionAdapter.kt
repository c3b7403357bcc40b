/*
 * Binds production control records to list rows, each with a drawing thumbnail, a configurable
 * text summary, and either an action button or a selection checkbox chosen by showType. Tapping
 * the row opens a bottom popup of order details. Tapping the thumbnail either does the same or
 * fetches a preview address from the server and opens it in a web screen. The action button routes
 * to one of several reporting screens by the record's sourceType. In selection mode the checkbox
 * state comes from selectedList, and changes are reported through the callback given to
 * setCheckListener.
 */
package com.dalsalix.scan.mvp.ui.pad

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.DefaultAdapter
import com.dalsalix.scan.base.UserInfoCache
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.mvp.ui.pm.OrderDetailView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.mvp.ui.workingorder.MultiUserWorkingActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getStripTrailingZeros
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.view.webview.ScanWebActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.getFieldValueByReflect
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * A showType of 0 shows the action button; any other value hides it and shows the checkbox
 * instead.
 */
class ProductionAdapter(val context: Context, val data: MutableList<ProductionControlVo>, val showType: Int) : DefaultAdapter<ProductionControlVo>(context, data) {

    /**
     * Receives the adapter position stored in the checkbox tag and the new checked state; while it
     * is null, checkbox changes go nowhere.
     */
    private var listener: ((Int, Boolean) -> Unit)? = null

    /**
     * Membership is tested with contains, so a row counts as selected only if an element equals
     * its item under ProductionControlVo equality.
     */
    private var selectedList: List<ProductionControlVo> = ArrayList()

    fun setCheckListener(listener: (position: Int, isChecked: Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * Only the reference is stored and nothing is refreshed, so rows reflect the new list only
     * when they are bound again.
     */
    fun setSelectedList(selectedList: List<ProductionControlVo>) {
        this.selectedList = selectedList
    }

    override fun getLayoutId(): Int = R.layout.item_production

    override fun initData(holder: ViewHolder, item: ProductionControlVo, position: Int) {
        val drawingPreviewVoList = item.drawingPreviewVoList
        // Null and empty preview lists both fall back to the placeholder image; otherwise only the
        // first preview's small image is loaded.
        if (drawingPreviewVoList.isNullOrEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.mipmap.no_drawing)
        } else {
            ILoader.load(drawingPreviewVoList[0].smallPreviewUrl, holder.itemView.findViewById(R.id.iv_image))
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_image).setOnClickListener {
            // The list is read again at click time rather than captured at bind time, so the click
            // follows the item's current previews.
            if (item.drawingPreviewVoList.isNullOrEmpty()) {
                goDetail(holder.itemView.context, item)
            } else {
                requestPreviewUrl(holder.itemView.context, item)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_2).text = getShowData(item)

        holder.itemView.findViewById<Button>(R.id.btn_left).setOnClickListener {
            // A sourceType of 2 opens the multi-user screen by its work number, 1 opens the
            // single-user working screen, and any other value goes through record creation.
            if (item.sourceType == 2) {
                MultiUserWorkingActivity.start(context, item.multiUserWorkNum)
            } else if(item.sourceType == 1){
                //单用户报工页面跳转
                val unitCode = UnitCode()
                // Each nested object is built fresh and carries only what is set here: the current
                // user's site, the control number, the work unit, the operation and the confirming
                // user's code.
                val productionControlVo = com.selralin.mgateway.vo.mes.pp.ProductionControlVo()
                productionControlVo.siteCode = UserBeanUtil.getSideCode()
                productionControlVo.productionControlNum = item.productionControlNum
                unitCode.productionControlVo = productionControlVo

                val workUnitVo = ReportWorkWorkUnitScanVo()
                workUnitVo.workUnitCode = item.workUnitCode
                workUnitVo.operationCode = item.operationCode
                workUnitVo.processOperationId = item.processOperationId
                unitCode.workUnitVo = workUnitVo

                val personnelVo = PersonnelVo()
                personnelVo.personnelCode = item.confirmUserCode
                unitCode.personnelVo = personnelVo

                WorkingActivity.start(context, unitCode, false)
            } else {
                val createRecordData = CreateRecordData()
                createRecordData.productionControlNum = item.productionControlNum
                createRecordData.workCenterCode = item.workCenterCode

                // The user picks a sequence first only when feeding verification is on in the
                // cache and the item's materialDefinition is 0; the record data travels as a JSON
                // string extra under "createRecordData".
                if (UserInfoCache.feedingVerification == 1 && item.materialDefinition == 0) {
                    context.startActivity(Intent(context, ChooseSequenceActivity::class.java)
                            .putExtra("createRecordData", JsonUtils.getBeanToJson(createRecordData)))
                } else {
                    // 单人单件
                    SingerOrderChooseUnitActivity.start(context, createRecordData)
                }
            }
        }

        holder.itemView.setOnClickListener {
            goDetail(holder.itemView.context, item)
        }

        if (showType == 0) {
            // For sourceType 1 and 2, status 2 gives the pause label in orange; any other status
            // shows each type's own label and colour.
            if (item.sourceType == 1) {
                holder.itemView.findViewById<Button>(R.id.btn_left).text =
                        if (item.status == 2) context.getString(R.string.action_pause)
                        else context.getString(R.string.in_process)

                holder.itemView.findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor(if (item.status == 2) "#ff9828" else "#3AAFFA"))
            } else if (item.sourceType == 2) {
                holder.itemView.findViewById<Button>(R.id.btn_left).text =
                        if (item.status == 2) context.getString(R.string.action_pause)
                        else context.getString(R.string.mulitiplayer)

                holder.itemView.findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor(if (item.status == 2) "#ff9828" else "#6abf43"))
            } else {
                // Only statuses 2, 3 and 4 restyle the button in this branch; any other status
                // leaves its text and colour as they were.
                if (item.status == 2) {
                    holder.itemView.findViewById<Button>(R.id.btn_left).text = context.getString(R.string.operate_start)
                    holder.itemView.findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#6abf43"))
                }

                if (item.status == 3) {
                    holder.itemView.findViewById<Button>(R.id.btn_left).text = context.getText(R.string.report)
                    holder.itemView.findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#289BE5"))
                }

                if (item.status == 4) {
                    holder.itemView.findViewById<Button>(R.id.btn_left).text = context.getString(R.string.completed)
                    holder.itemView.findViewById<Button>(R.id.btn_left).setBackgroundColor(Color.parseColor("#cccccc"))
                }
            }


        } else {
            holder.itemView.findViewById<Button>(R.id.btn_left).setVisibleGone(false)
            holder.itemView.findViewById<CheckBox>(R.id.cb_check).setVisibleGone(true)
            // The position is kept in the tag so the listener can report it from the button view
            // alone, without capturing this bind's position.
            holder.itemView.findViewById<CheckBox>(R.id.cb_check).setTag(holder.adapterPosition)
            holder.itemView.findViewById<CheckBox>(R.id.cb_check).isChecked = selectedList.contains(item)
            // The callback gets only the tagged position and state, so callers must map the
            // position back into their data themselves.
            holder.itemView.findViewById<CheckBox>(R.id.cb_check).setOnCheckedChangeListener { buttonView, isChecked ->
                listener?.invoke(buttonView.tag as Int, isChecked)
            }
        }
    }

    /**
     * Labels come partly from string resources and partly from fixed strings. The open quantity is
     * planned minus completed, with null counted as 0.0, before it is formatted by
     * getStripTrailingZeros. For example, planned 10.0 and completed 3.5 give 6.5, and planned 8.0
     * with completed null gives 8.0.
     */
    private fun goDetail(context: Context, item: ProductionControlVo) {
        val list = arrayListOf<KeyValue>(
                KeyValue(context.getString(R.string.production_order_no), item.productionOrderNum),
                KeyValue(context.getString(R.string.project_num), item.projectNum),
                KeyValue(context.getString(R.string.project_desc), item.projectName),
                KeyValue(context.getString(R.string.material_no), item.materialCode),
                KeyValue(context.getString(R.string.material_desc), item.materialText),
                KeyValue(context.getString(R.string.routing_no), item.processCode),
                KeyValue(context.getString(R.string.routing_desc), item.processText),
                KeyValue(context.getString(R.string.specification), item.materialspec),
                KeyValue( context.getString(R.string.sched_qty), getStripTrailingZeros(item.plannedQuantity)),
                KeyValue(context.getString(R.string.open_oty), getStripTrailingZeros((item.plannedQuantity ?: 0.0) - (item.completedQuantity ?: 0.0))),
                KeyValue(context.getString(R.string.customer_delivery_date), item.requirementDate),
                KeyValue("产品订单号", item.productOrderNum),
                KeyValue("订单批次", item.productionBatchNum),
                KeyValue("物料单位", item.materialUnitText),
                KeyValue("备注", item.remark),
                KeyValue("工单批号", item.controlLotNum),
                KeyValue("图号", item.figureNum),
                KeyValue("工艺版本", item.processRev),
                KeyValue("物料材质", item.materialTextrue),
                KeyValue("物料型号", item.materialModel),
                KeyValue("净重", item.materialNetWeight),
                KeyValue("毛重", item.materialRoughWeight)
        )

        // The popup view is built with the adapter's own context, while the labels above use the
        // context passed in.
        XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(OrderDetailView(this.context, list)).show()
    }


    /**
     * Sends only the current user's site code and the item's control number, with a loading dialog
     * shown during the request. On success, the returned message is handed to ScanWebActivity as
     * "extra_data", with the title shown.
     */
    private fun requestPreviewUrl(context: Context, item: ProductionControlVo) {
        val entity = PostEntityBean<ProductionControlVo>()
        val productionControlVo = ProductionControlVo()
        productionControlVo.siteCode = UserBeanUtil.getSideCode()
        productionControlVo.productionControlNum = item.productionControlNum
        entity.setEntity(productionControlVo)

        BaseRequest.builderWithType(context)
                .showLoadingDialog(true)
                .postUrl("rs/mes/productionControl/createPreviewUrlNew")
                .postData(entity)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener { result ->
                    context.startActivity(Intent(context, ScanWebActivity::class.java)
                            .putExtra("extra_data", result.returnMsg)
                            .putExtra("showTitle", true))
                }.send()

    }

    /**
     * Builds one line per entry of UserInfoCache.parameterConfigList, in list order. Each line is
     * the column name, a full-width colon, and the item's field named by columnCode, read by
     * reflection with "--" passed as the default argument. Lines are joined by newlines with no
     * trailing one, so two entries give "A：x\nB：y". An empty config list gives an empty string.
     */
    private fun getShowData(item: ProductionControlVo): String {
        var showData = ""
        UserInfoCache.parameterConfigList.forEachIndexed { index, columnConfigVo ->
            run {
                if (index != 0) {
                    showData += "\n"
                }
                showData += columnConfigVo.columnName.toString() + "："
                showData += item.getFieldValueByReflect(columnConfigVo.columnCode, "--")
            }
        }
        return showData
    }
}
