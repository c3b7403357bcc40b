/*
 * Hosts three order fragments in a ViewPager linked to a tab bar. Only when `liablePersonFlag` is
 * 1 does it show a search icon on the first tab and request the work-center and work-place lists,
 * each once. Clicking that icon opens a popup built from those lists. The popup's callback passes
 * the chosen filters to the fragment at index 0. `getPersonCode` and `getWorkUnitCode` give
 * callers an intent extra first and fall back to locally stored scan data.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.base.MyFragmentPagerAdapter
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.WorkCenterVo
import com.dalsalix.scan.common.vo.WorkPlaceVo
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_oqc_ship.*

class WorkingListActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    // `onTitleBarRightClick` casts index 0 to `SingleOrderFragment`, so the order set in
    // `initData` must keep that fragment first.
    private lateinit var fragmentList: List<Fragment>
    // Built on the first icon click and reused, so later clicks only show or hide the same popup.
    private var singleOrderSelectView: SingleOrderSelectView? = null
    // Starts empty and is only appended to when the work-center request succeeds; a popup opened
    // before then is built with the list as it stands.
    private val workCenterList: MutableList<WorkCenterVo> = mutableListOf()
    private val workPlaceList: MutableList<WorkPlaceVo> = mutableListOf()

    companion object {
        // Carries the person code and is also sent as `userCode` in the work-center request.
        const val DATA_CODE = "userCode"
        // Never set by `start`, so activities launched through it always use the stored-data
        // fallback in `getWorkUnitCode`.
        const val WORK_UNIT_CODE = "workUnitCode"
        @JvmStatic
        fun start(context: Context, personCode: String) {
            context.startActivity(
                Intent(context, WorkingListActivity::class.java)
                    .putExtra(DATA_CODE, personCode)
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_oqc_ship
    }

    override fun initData() {
        super.initData()
        title = "在制工单"
        fragmentList = mutableListOf<Fragment>(
            SingleOrderFragment(),
            MultipleOrderFragment(),
            MultiUserFragment()
        )
        val titleList = listOf(
            "单工单", "多工单", "多人报工"
        )
        val adapter = MyFragmentPagerAdapter(
            supportFragmentManager, fragmentList, titleList)
        vp_oqc.adapter = adapter
        vp_oqc.offscreenPageLimit = 3 // 预先加载越多tab
        adapter.notifyDataSetChanged()

        vp_oqc.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Same condition as in `initData`, so moving to tab 1 or 2 hides the icon and coming
            // back to tab 0 shows it again for liable users.
            override fun onPageSelected(position: Int) {
                setRightIconVisible(position == 0 && UserInfoCache.liablePersonFlag == 1)
                if (position == 0 && UserInfoCache.liablePersonFlag == 1) {
                    setRightIcon(R.mipmap.search)
                }
            }
        })

        //将标签栏和ViewPager关联起来
        tb_oqc.tabMode = TabLayout.MODE_FIXED
        tb_oqc.setupWithViewPager(vp_oqc)

        // For any other flag value neither list request is sent and the popup would receive empty
        // lists.
        if (UserInfoCache.liablePersonFlag == 1) {
            setRightIcon(R.mipmap.search)
            getWorkCenterVoListByUserCode()
            getWorkPlaceVoList()
        }

    }

    // Anchors the popup at the title bar and forwards the three selections unchanged to
    // `SingleOrderFragment.onReceiveOptions`.
    override fun onTitleBarRightClick() {
        if (null == singleOrderSelectView) {
            singleOrderSelectView =
                XPopup.Builder(this)
                    .atView(titleBar)
                    .asCustom(
                        SingleOrderSelectView(
                            this, workCenterList,
                            workPlaceList
                        ) { workCenterCode: String?, workPlaceId: String?, userText: String? ->
                            (fragmentList[0] as SingleOrderFragment).onReceiveOptions(
                                workCenterCode,
                                workPlaceId,
                                userText
                            )
                        }
                    ) as SingleOrderSelectView
        }
        // The field was assigned above if it was null, so it is non-null here; each click flips
        // the popup between shown and hidden.
        singleOrderSelectView!!.toggle()
    }

    // Posts the site code and the launch person code. On success it appends `result.list` to
    // `workCenterList`. No failure listener is set, so on error the list keeps its current
    // contents.
    private fun getWorkCenterVoListByUserCode() {
        val bean = MesPostEntityBean<WorkCenterVo>()
        val workCenterVo = WorkCenterVo()
        workCenterVo.siteCode = UserBeanUtil.getSideCode()
        workCenterVo.userCode = intent.getStringExtra(DATA_CODE)
        bean.entity = workCenterVo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workingOrder/getWorkCenterVoListByUserCode")
            .postData(bean)
            .resultType(WorkCenterVoListTypeReference())
            .setRespSuccessListener { result: ReturnListBean<WorkCenterVo> ->
                workCenterList.addAll(result.list)
            }.send()
    }

    // Filters only by site code; on success the work places are appended to `workPlaceList`.
    private fun getWorkPlaceVoList() {
        val bean = MesPostEntityBean<WorkPlaceVo>()
        val workPlaceVo = WorkPlaceVo()
        workPlaceVo.siteCode = UserBeanUtil.getSideCode()
        bean.entity = workPlaceVo
        BaseRequest.builderWithType(this)
            .postUrl("rs/mes/workingOrder/getWorkPlaceVoList")
            .postData(bean)
            .resultType(WorkPlaceVoListTypeReference())
            .setRespSuccessListener { result: ReturnListBean<WorkPlaceVo> ->
                workPlaceList.addAll(result.list)
            }.send()
    }

    // An extra that is present wins outright. Otherwise stored personnel are used only when there
    // is exactly one entry; with zero or several entries the result is null.
    fun getPersonCode() : String? {
        if (intent.hasExtra(DATA_CODE)) {
            return intent.getStringExtra(DATA_CODE)
        } else {
            if (ScanDataUtil.readPersonnelVo().size == 1) {
                return (ScanDataUtil.readPersonnelVo()[0] as PersonnelVo).personnelCode
            }
        }
        return null
    }

    // An extra that is present wins outright. Otherwise the stored work unit code is returned,
    // with null or an empty string both giving null.
    fun getWorkUnitCode() : String? {
        if (intent.hasExtra(WORK_UNIT_CODE)) {
            return intent.getStringExtra(WORK_UNIT_CODE)
        } else {
            if (ScanDataUtil.readWorkUnitVo().workUnitCode.isNullOrEmpty()) {
                return null
            } else {
                return ScanDataUtil.readWorkUnitVo().workUnitCode
            }
        }
    }

}
