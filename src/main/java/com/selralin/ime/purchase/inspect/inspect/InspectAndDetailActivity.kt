/*
 * Shows a purchase inspection order either as an editable inspection form or as a read-only detail
 * view, and posts the result to the inspection service. initData parses the order passed in by
 * start, sets the mode from its status, fills the header key/value list and item list, then
 * fetches the selectable inspectors. Button taps in initListener call commit, which overwrites
 * each item's quantities, stamps the chosen date and posts either a final or a temporary save.
 * Edited items come back through onActivityResult and replace the matching entry in the shared
 * data object. loadMaterialSettings scales each item's inspectable quantity from per-material
 * settings fetched for the delivery order held in ReceiptCache.
 */
package com.selralin.ime.purchase.inspect.inspect

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.util.Arith
import com.dalsalix.scan.util.show
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.CommonApiDataListParams
import com.selralin.bean.CommonApiListParams
import com.selralin.ime.selralin.utils.getCurIdentityBean
import com.selralin.ime.purchase.receipt.OrderInfoAdapter
import com.selralin.ime.purchase.receipt.ReceiptCache
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderVo
import com.selralin.mgateway.vo.efeibiao.inspect.InspectUserVo
import com.selralin.mgateway.vo.efeibiao.purchaseOrder.PurchaseOrderResBean
import com.lxj.xpopup.XPopup
import java.util.Calendar
import java.util.Date

class InspectAndDetailActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private lateinit var adapter: InspectAndDetailAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_inspect_detail
    }

    private var isInspect = true
    /**
     * The order being inspected; it is parsed in initData, changed in place by the result handler
     * and commit, and shared with InspectAndDetailAdapter.
     */
    internal  lateinit var  data: InspectOrderVo
    private lateinit var orderInfoAdapter: OrderInfoAdapter
    override fun initData() {
        super.initData()
        findViewById<TextView>(R.id.tv_inspect_date).text = Date().getFormatDate("yyyy-MM-dd HH:mm:ss")

        data = JSON.parseObject(intent.getStringExtra("data"), InspectOrderVo::class.java)
        // An account whose epAccLevel is "F" is shown with the fixed administrator label; any
        // other account shows its child account name. Both reads use !!, so a null current
        // identity throws here.
        data.inspectMemberName = if(getCurIdentityBean()!!.epAccLevel=="F")"企业管理员" else getCurIdentityBean()!!.childAccount
        findViewById<TextView>(R.id.inspectName).text = data.inspectMemberName
        findViewById<TextView>(R.id.inspectName).setOnClickListener{
            // The popup is given a copy of inspectUsers taken at tap time, so it is empty if
            // getInspectUsers has not answered yet. An index of -1 means nothing was picked, and
            // the name is then left unchanged.
            XPopup.Builder(this)
                .atView(findViewById<TextView>(R.id.inspectName))
                .asCustom(
                    OptionSelectView(this,inspectUsers.toMutableList()) {
                        if(it!=-1){
                            data.inspectMemberName = inspectUsers[it].attributeDesc
                            findViewById<TextView>(R.id.inspectName).text = data.inspectMemberName

                        }
                    }
                )
            .show()}
       // Any status other than "已质检" opens the editable form. Only a finished order gets the
       // read-only view, with the date row and buttons hidden and the expand toggle shown.
       isInspect = data.receiveOrderStatusDesc != "已质检"
        title = if (isInspect) "验货" else "验货详情"
        findViewById<RelativeLayout>(R.id.rl_receipt_time).visibility = if (isInspect) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_operate_container).visibility = if (isInspect) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_see_more).visibility = if (!isInspect) View.VISIBLE else View.GONE

        findViewById<RecyclerView>(R.id.rv_order_info).isNestedScrollingEnabled =false
        findViewById<RecyclerView>(R.id.rv_item_list).isNestedScrollingEnabled =false
        // getOrderInfo reads isInspect, so this must run after the mode is set above, or the
        // inspection rows would be wrong for finished orders.
        orderInfoAdapter = OrderInfoAdapter(mContext,getOrderInfo(),isInspect.not())
        findViewById<RecyclerView>(R.id.rv_order_info).apply {
            adapter = orderInfoAdapter
            layoutManager = LinearLayoutManager(mContext)
        }

        // The item adapter gets the same data instance, so changes made in onActivityResult and
        // commit are seen by it without a copy.
        adapter = InspectAndDetailAdapter(mContext, data)

        findViewById<RecyclerView>(R.id.rv_item_list).apply {
            adapter = this@InspectAndDetailActivity.adapter
            layoutManager = LinearLayoutManager(mContext)
        }

        // Filled asynchronously; inspectUsers only grows, because each response is appended.
        getInspectUsers();
    }

    /**
     * Inspector choices for the name popup, filled by getInspectUsers.
     */
    internal val inspectUsers = ArrayList<InspectUserVo>()

    override fun initListener() {
        super.initListener()

        findViewById<TextView>(R.id.tv_inspect_date).setOnClickListener {
            datePicker.show(mContext)
        }

        // Save posts a temporary record and submit posts the final inspection; both go through
        // commit with the flag passed as its isInspect parameter.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            commit(false)
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            commit(true)
        }


        findViewById<LinearLayout>(R.id.ll_see_more).setOnClickListener {
            // The expand state is read back from the label text, so the label strings here and
            // below must stay exactly in step with this comparison.
            val seeMore = findViewById<TextView>(R.id.tv_see_more).text.toString() == "展开更多"

            if (seeMore) {
                findViewById<ImageView>(R.id.iv_arrow).animate().setDuration(500).rotation(-180F).start()
                findViewById<TextView>(R.id.tv_see_more).text = "收起"
                orderInfoAdapter.seeMore(true)
            } else {
                findViewById<ImageView>(R.id.iv_arrow).animate().setDuration(500).rotation(0F).start()
                findViewById<TextView>(R.id.tv_see_more).text = "展开更多"
                orderInfoAdapter.seeMore(false)
            }
        }
    }

    /**
     * Built on first tap. Only year, month and day columns are shown and the earliest date is the
     * current moment, with no upper limit. The picked Date is written back in the same full
     * date-time format that commit later sends as inspectTime.
     */
    private val datePicker by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            findViewById<TextView>(R.id.tv_inspect_date).text = date.getFormatDate("yyyy-MM-dd HH:mm:ss")
        }).setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setRangDate(Calendar.getInstance(),null).build()
    }

    /**
     * Builds the label/value rows for the header list. let does not skip nulls here, so each row
     * is added whatever its value. Rows after the delivery method depend on its description, and
     * the inspection rows are added only in the read-only view.
     */
    private fun getOrderInfo(): MutableList<KeyValue> {
        return ArrayList<KeyValue>().apply {
            data.supplierEnterpriseName.let {
                add(KeyValue("供应商", it))
            }
            data.receiveCode.let {
                add(KeyValue("收货单号", it))
            }
            data.receiveTime.let {
                add(KeyValue("收货日期", it))
            }
            data.deliverCode.let {
                add(KeyValue("发货单号", it))
            }
            data.deliverNumber.let {
                add(KeyValue("送货单号", it))
            }
            data.deliveryTime.let {
                add(KeyValue("发货日期", it))
            }
            data.deliveryMethodsDesc.let {
                add(KeyValue("送货方式", it))
            }
            // Only the three listed method descriptions add extra rows; any other value adds none.
            when (data.deliveryMethodsDesc) {
                "自提" -> {
                    data.selfAddress.let {
                        add(KeyValue("自提地址", it))
                    }
                }
                "供应商送货" -> {
                    data.deliveryContact.let {
                        add(KeyValue("送货联络人", it))
                    }
                    data.deliveryPhone.let {
                        add(KeyValue("送货联络电话", it))
                    }
                    data.license.let {
                        add(KeyValue("送货联络车牌号", it))
                    }
                }
                "快递物流" -> {
                    data.logisticsCompany.let {
                        add(KeyValue("物流公司", it))
                    }
                    data.logisticsNo.let {
                        add(KeyValue("运单号", it))
                    }
                }
            }
            data.remark.let {
                add(KeyValue("送货备注", it))
            }

            if (!isInspect) {
                data.inspectCode.let {
                    add(KeyValue("验货单号", it))
                }
                data.inspectTime.let {
                    add(KeyValue("验货日期", it))
                }
                data.inspectTime.let {
                    add(KeyValue("操作时间", it))
                }
                data.memberName.let {
                    add(KeyValue("操作人", it))
                }

                // The voucher row is the only one left out when its value is null.
                if(data.erpInspectCode!=null)data.erpInspectCode.let {
                    add(KeyValue("验货凭证号", it))
                }

            }
        }
    }

    /**
     * An isTemp of 1 marks a temporarily saved order; any other value counts as not temporary.
     */
    fun isTemp() = data.isTemp == 1

    /**
     * Request code 3 carries an edited item back as JSON, together with its list position.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if(requestCode ==3){
                val items = this.data.inspectOrderItems
                val json = data.getStringExtra("data")
                // position defaults to 0 when the extra is missing, so the first item would be
                // replaced.
                val position = data.getIntExtra("position", 0)
                val bean =
                    JSON.parseObject(json, InspectOrderItemVo::class.java)
                items[position] = bean
                // Items returned for an order that is not temporary are flagged as having defects.
                if (!isTemp()) {
                    items[position].hasDefective =1
                }
                this.data.inspectOrderItems = items
                adapter.notifyItemChanged(position)
            }
        }else{
            // With no result data the row that was opened, tracked by the adapter's currentIndex,
            // is still redrawn.
            if(requestCode ==3){
                adapter.notifyItemChanged(adapter.currentIndex)
            }
        }
    }

    /**
     * The parameter shadows the isInspect field, so inside this method it means submit versus
     * save, not the screen mode.
     */
    private fun commit(isInspect: Boolean) {
        val bean = EfeibiaoPostEntityBean<Any>()

        // Sends whatever the date label shows, which is the open time until the picker changes it.
        data.inspectTime = findViewById<TextView>(R.id.tv_inspect_date).text.toString()

        // map is used only for its side effects; every item is changed in place and the returned
        // list is dropped. For example, an item with canInspectNum 8 and qualityQuantity 7 is sent
        // with 8 inspected, 8 spot-checked, 0 defective and 7 qualified.
        data.inspectOrderItems?.map {
            //实验数量
            it.realInspectQuantity = it.canInspectNum
            it.spotCheckNum = it.realInspectQuantity
            //缺陷数量
            it.defaultQuantity = 0F
            //合格数量
            it.realQualityQuantity = it.qualityQuantity
            // Items with isMianjian equal to 1 are sent as "E", and every other item as "F".
            it.qualityInspectType = if(it.isMianjian==1)"E"//免检
            else "F"//非免检
        }

        if (isInspect) {
            // Submitting an order that was only temporarily saved sets sec_isTempAdd to 1. Plain
            // saves and new orders leave the field unchanged.
            if (isTemp()) {//如果是暂存单转正，需要传 1
                data.sec_isTempAdd = 1
            }
        }
        // This clears the field on the shared object itself, not on a copy, before it is
        // serialized.
        data.deliverOrder =null;
        bean.entity = data

        BaseRequest.builder(mContext)
            .showLoadingDialog(true)
            .postUrl(if (isInspect) "rs/efeibiao/inspect/add" else "rs/efeibiao/inspect/addTemp")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<PurchaseOrderResBean?>?>() {})
            .onSuccess { _, _ ->
                showToast(if (isInspect) "验货成功" else "暂存成功")
                // The screen closes only on success; on failure the edits stay on screen.
                finish()
            }
            .send()
    }

    /**
     * Asks for OA_USER entries and appends them to inspectUsers for the inspector popup.
     */
    private fun getInspectUsers() {
        val bean = EfeibiaoPostEntityBean<Any>()

        var map = HashMap<String,String>()
        map["type"]="OA_USER"

        bean.entity = map
        BaseRequest.builderWithType(mContext)
            .showLoadingDialog(true)
            .postUrl("rs/efeibiao/inspect/api/enterprise_expand/list")
            .postData(bean)
            .resultType(object : TypeReference<ReturnListBean<InspectUserVo>>() {})
            .setRespSuccessListener { commonBean ->
                val list: List<InspectUserVo> = commonBean.list
                inspectUsers.addAll(list)
            }
            .send()

    }

    /**
     * Collects material numbers from the cached delivery order and asks for each one's inspection
     * type, returned as a JSON array of an id and a ratio.
     */
    private fun loadMaterialSettings() {
        val ids = ReceiptCache.getDeliverOrder().items.indices.map {
            ReceiptCache.getDeliverOrder().items[it].materialNumber
        }

        BaseRequest
            .builderWithType(mContext)
            .postUrl("rs/efeibiao/common/commonApi")
            .postData(
                CommonApiListParams(
                    "/api/ku/getInspectTypeByMaterialNumberApp",
                    CommonApiDataListParams(ids.toList())
                )
            )
            .resultType(object : TypeReference<ReturnEntityBean<Map<String, String>>>() {})
            .setRespSuccessListener { it1 ->

                data.inspectOrderItems.forEachIndexed { i, it ->
                    for (mutableEntry in it1.entity.entries) {
                        // Keys are matched without case. The first match is used and the loop then
                        // stops, so later duplicate keys are ignored.
                        if (mutableEntry.key.contentEquals(it.materialNumber, true)) {
                            val list = JsonUtils.getJsonToList(mutableEntry.value, String::class.java)
                            var mul: Double
                            val id = list[0]
                            // A missing or non-numeric ratio falls back to 1.0, which keeps the
                            // full quantity.
                            val percent = list[1]?.toDoubleOrNull() ?: 1.0
                            // Only type "S" scales the quantity. For example, 10 inspectable with
                            // ratio 0.15 gives 1.5; when decimals are not allowed this rounds up
                            // to 2, and any result above the original 10 is capped at 10.
                            if (id == "S") {
                                mul = Arith.mul(it.canInspectNum.toDouble(), percent)
                                // Elvis binds tighter than ==, so a null setting counts as 1 and
                                // decimals stay allowed.
                                if (it.mrpAllowsDecimalNumbers ?: 1 == 0) mul = Math.ceil(mul)//不允许小数时向上取整
                                if (it.canInspectNum != null && mul > it.canInspectNum)
                                    mul = it.canInspectNum.toDouble()
                                it.canInspectNum = mul.toFloat()
                            }
                            //如果有重复不用继续循坏直接跳出
                            break
                        }
                    }

                    // The item list is rebuilt from the updated data so that the new quantities
                    // are shown.
                    adapter = InspectAndDetailAdapter(mContext, data)

                    findViewById<RecyclerView>(R.id.rv_item_list).apply {
                        adapter = this@InspectAndDetailActivity.adapter
                        layoutManager = LinearLayoutManager(mContext)
                    }
                }
            }
            .send()

    }

    companion object {
        /**
         * The order goes in as JSON under "data", which initData parses back into an
         * InspectOrderVo.
         */
        @JvmStatic
        fun start(context: Context, data: InspectOrderVo) {
            context.startActivity(
                Intent(context, InspectAndDetailActivity::class.java)
                    .putExtra("data", JSON.toJSONString(data))
            )
        }
    }
}
