/*
 * Lists a site's personnel and narrows the list by typed or scanned keywords. requestMember loads
 * every person once into allData, flattening each personnel type's member list. data is the subset
 * on screen: it is given to MemberAdapter, and search rebuilds it in place from allData before
 * notifying. The search popup is created on the first title-bar click and toggled on later clicks.
 */
package com.dalsalix.scan.mvp.ui.exception

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.PersonnelTypeVo
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getPersonCode
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.lxj.xpopup.XPopup

class ChooseMemberActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    companion object {
        /**
         * 启动选择人员界面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseMemberActivity::class.java))
        }
    }

    private lateinit var memberAdapter: MemberAdapter
    private var memberSelectView: MemberSelectView? = null
    /**
     * Both search and the request callback change this list in place and never assign it again.
     */
    private var data: MutableList<PersonBean> = ArrayList()
    private val allData: MutableList<PersonBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_member
    }

    override fun initData() {
        super.initData()
        setTitle("选择人员")
        setRightIcon(R.mipmap.search)
        // The adapter must exist before requestMember, because the response callback calls
        // notifyDataSetChanged on it.
        memberAdapter = MemberAdapter(this, data)
        requestMember()
        findViewById<RecyclerView>(R.id.rv_member_list).apply {
            layoutManager = LinearLayoutManager(this@ChooseMemberActivity)
            addItemDecoration(DividerItemDecoration(this@ChooseMemberActivity, DividerItemDecoration.VERTICAL))
            adapter = memberAdapter
        }
    }

    override fun onTitleBarRightClick() {
        // The popup is anchored to the title bar and built only once; later clicks just show or
        // hide it.
        if (null == memberSelectView) {
            memberSelectView = XPopup.Builder(this)
                    .atView(titleBar)
                    .asCustom(MemberSelectView(this) {
                        search(it)
                    }) as MemberSelectView
        }
        memberSelectView?.toggle()
    }

    override fun returnScanData(scanData: String) {
        super.returnScanData(scanData)
        // The scanned text goes through getPersonCode and is then filtered like a typed keyword.
        search(getPersonCode(scanData))
    }

    private fun search(keyWord: String) {
        data.clear()
        // A blank keyword brings back the full list. Otherwise the match is a case-sensitive
        // substring test on code or name, so "12" matches the code "A123".
        if (keyWord.isBlank()) {
            data.addAll(allData)
        } else {
            allData.forEach {
                if (it.personnelCode.contains(keyWord) || it.personnelName.contains(keyWord)) {
                    data.add(it)
                }
            }
        }
        // Even with no match, the adapter is still notified, so the list shows empty under the
        // toast.
        if (data.size == 0) {
            ToastUtils.showToast("人员不存在")
        }
        memberAdapter.notifyDataSetChanged()
    }

    private fun requestMember() {
        val bean = MesPostEntityBean<PersonnelTypeVo>()
        val vo = PersonnelTypeVo()
        // Only personnel for the current user's site are requested.
        vo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = vo
        BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/personnel/getPersonnelList")
                .postData(bean)
                .resultType(object : TypeReference<ReturnListBean<PersonnelTypeVo>>() {})
                .setRespSuccessListener {
                    // allData is emptied first so that a repeated response does not add the same
                    // people twice.
                    allData.clear()
                    // Each member is copied with its group's type code and text, so two types with
                    // 3 and 2 members give 5 rows.
                    it.list.forEach { vo ->
                        vo.personnelVoList.forEach { member ->
                            val bean = PersonBean().apply {
                                personnelTypeCode = vo.personnelTypeCode
                                personnelTypeText = vo.personnelTypeText
                                siteCode = member.siteCode
                                personnelCode = member.personnelCode
                                personnelName = member.personnelName
                            }
                            allData.add(bean)
                        }
                    }
                    data.addAll(allData)
                    memberAdapter.notifyDataSetChanged()
                }
                .send()
    }
}
