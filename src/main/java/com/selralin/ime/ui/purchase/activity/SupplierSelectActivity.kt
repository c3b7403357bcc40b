/*
 * Lets the user pick suppliers for an inquiry order and returns the updated order to the screen
 * that launched it. The order arrives as JSON in the "data" extra, and a ChooseSupplierFragment is
 * built with the order's inquiry type and the IDs already on it. Pressing commit rebuilds the
 * order's enterprise list from the fragment's current selection and sends the order back as JSON.
 * The title bar's right icon opens AddSupplier.
 */
package com.selralin.ime.ui.purchase.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.ime.nonstandard.activity.purchasers.AddSupplier
import com.selralin.ime.ui.purchase.fragment.ChooseSupplierFragment
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo
import com.selralin.mgateway.vo.efeibiao.InquiryOrder
import com.selralin.mgateway.vo.efeibiao.InquiryOrderEnterprise

class SupplierSelectActivity : MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    private lateinit var fragment: ChooseSupplierFragment
    private lateinit var inquiryOrder: InquiryOrder

    override fun initData() {
        super.initData()
        inquiryOrder = JSON.parseObject(intent.getStringExtra("data"), InquiryOrder::class.java)
        setRightIcon(R.mipmap.icon_add)
        val ft = supportFragmentManager.beginTransaction()
        // Passes the member IDs of enterprises already on the order so the fragment can preselect
        // them.
        fragment = ChooseSupplierFragment.getInstance(inquiryOrder.inquiryType, selectedId)
        ft.add(R.id.contentView, fragment)
        ft.commit()
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.commit).setOnClickListener {  //提交
            // The list is created if absent and then cleared, so the result holds only the
            // fragment's current selection and replaces earlier choices rather than adding to
            // them.
            if (inquiryOrder.inquiryOrderEnterprises == null) inquiryOrder.inquiryOrderEnterprises =
                ArrayList()
            inquiryOrder.inquiryOrderEnterprises.clear()
            for (relation in fragment.selectedData) {
                val orderEnterprise = InquiryOrderEnterprise()
                orderEnterprise.manufacturerId = relation.passiveId
                // The temporary member ID is stored as memberId, which selectedId reads, so
                // reopening this screen with the returned order preselects the same entries.
                orderEnterprise.memberId = relation.temporaryMemberId
                orderEnterprise.isTemporary = relation.passiveIsTemporary
                val info = EnterpriseInfo()
                info.enterpriseName = relation.passiveEnterpriseName
                orderEnterprise.enterpriseInfo = info
                inquiryOrder.inquiryOrderEnterprises.add(orderEnterprise)
            }
            // Returns the whole order, not just the suppliers, under the same "data" key it
            // arrived with.
            setResult(SELECT_SUPPLIER_RESULT_CODE, Intent().putExtra("data", JSON.toJSONString(inquiryOrder)))
            finish()
        }
    }

    /**
     * Collects the memberId of each attached enterprise; for example, IDs "a" and "b" give ["a",
     * "b"], and a null list gives an empty one.
     */
    private val selectedId: ArrayList<String>
        get() {
            val selected = ArrayList<String>()
            inquiryOrder.inquiryOrderEnterprises?.forEach {
                selected.add(it.memberId)
            }
            return selected
        }

    override fun onTitleBarRightClick() {
        AddSupplier.start(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ime_publish_supplier_selectactivity
    }

    override fun getTitleBarLayoutId(): Int {
        return R.layout.bar_choose_supplier
    }

    companion object {
        /**
         * Set as the result code on commit; callers check it together with request code 2 from
         * start.
         */
        const val SELECT_SUPPLIER_RESULT_CODE =
            593

        @JvmStatic
        fun start(context: Context, inquiryOrder: InquiryOrder) {
            val starter = Intent(context, SupplierSelectActivity::class.java)
            starter.putExtra("data", JSON.toJSONString(inquiryOrder))
            (context as Activity).startActivityForResult(starter, 2)
        }
    }
}
