/*
 * Builds the home screen's menu: it takes the full operation list from the presenter and shows
 * only the entries the user's permission codes and the site parameters allow. initData asks the
 * presenter for the operation list and then for the user's authority codes. setOperationList keeps
 * the full list and binds the RecyclerView to permissionsMenuList. setUserOperationAuthority marks
 * each entry enabled and caches flags in UserInfoCache, then fetches site parameters that adjust
 * some entries again. Other requests fill UserInfoCache, set a warning count on resume, and
 * rewrite the web menu addresses once a third-party token arrives.
 */
package com.dalsalix.scan.mvp.ui.home

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.data.ScanDataUtil
import com.dalsalix.scan.common.vo.ColumnConfigVo
import com.dalsalix.scan.common.vo.HomeItem
import com.dalsalix.scan.mvp.contract.HomeContract
import com.dalsalix.scan.mvp.presenter.HomePresenter
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity
import com.dalsalix.scan.mvp.ui.setting.SettingsActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.view.ColorDividerItemDecoration
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.base.web.WebActivity
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.em.WorkingOrderVO
import com.selralin.mgateway.vo.mes.security.ParameterEntityVo

import me.drakeet.multitype.MultiTypeAdapter

import org.json.JSONObject

class HomeActivity : MVPBaseActivity<HomePresenter, HomeContract.View>(), HomeContract.View {

    /**
     * Holds the complete menu, including disabled entries, and its menuEnable, tipCount and extra
     * fields are changed in place. It is lateinit, so setOperationList must assign it before any
     * method here reads it.
     */
    private lateinit var homeMenuList: List<HomeItem>
    /**
     * refreshMenu clears and refills this same instance rather than replacing it, because the
     * adapter keeps a reference to it.
     */
    private val permissionsMenuList: MutableList<HomeItem> = mutableListOf() //权限获取后需要显示的列表
    /**
     * Created in setOperationList, so refreshMenu cannot run until that call has happened.
     */
    private lateinit var multiTypeAdapter: MultiTypeAdapter

    override fun getLayoutId() = R.layout.activity_scan_home

    override fun createPresenter() = HomePresenter(this)

    override fun initData() {
        super.initData()
        // A null or empty stored name falls back to the default title.
        val tpfCustomName = ImePreferences.getTpfCustomName() //透明工厂tpf的临时方案，放在存储里面的。
        if (tpfCustomName.isNullOrEmpty()) {
            setTitle("透明工厂")
        } else {
            setTitle(tpfCustomName)
        }

        //加载三方系统登录token
        loadThirdToken()

        mPresenter?.requestOperationList()
        // setUserOperationAuthority reads homeMenuList by position, and setOperationList assigns
        // that list.
        mPresenter?.requestUserOperationAuthority() //一定放在requestOperationList之后

        setRightIcon(R.mipmap.setup)

        // These two parameter reads do not depend on the authority list, and each writes its flag
        // into UserInfoCache whenever its response arrives.
        getParameterEntityByParameterCode()
        getParameterEntityByParameterCode1()
    }

    override fun onTitleBarRightClick() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    //设置权限
    override fun setUserOperationAuthority(authorityList: List<String>) {
        // Holds one code per menu entry, in flattened order across all groups. If group 0 has 2
        // entries, the first entry of group 1 is matched against authCodeList[2]. The array needs
        // at least as many items as there are entries in total, or indexing it throws.
        val authCodeList = resources.getStringArray(R.array.ime_home_code)
        //保存权限列表
        ScanDataUtil.save(
            "factoryPermission",
            JSON.toJSONString(authorityList),
            true
        )


        // The counter runs across group boundaries and is not reset per group.
        var position = 0
        homeMenuList.forEach { item ->
            item.menuList.forEach { menu ->
                //前面设置的权限
                menu.menuEnable = authorityList.contains(authCodeList[position])
                // This entry has two extra rules: the leader code sets leaderFlag, and the
                // employee code alone is enough to enable it. With only "TEMPORARYTASKEMPLOYEE"
                // granted, the entry shows and leaderFlag is left as it was.
                if (authCodeList[position] == "TEMPORARYTASKLEADER") {
                    //其次如果用webapp领取
                    if (authorityList.contains("TEMPORARYTASKLEADER")) {
                        // The flag is only ever set to 1 here, never cleared.
                        UserInfoCache.leaderFlag = 1
                    }

                    if (authorityList.contains("TEMPORARYTASKEMPLOYEE")) {
                        menu.menuEnable = true
                    }
                }
                position++
            }
        }
        //绑定人员
        UserInfoCache.canBindStaff = authorityList.contains("BINGDINGUSER")

        //绑定部门
        UserInfoCache.canBindUnit = authorityList.contains("BINGDINGWORKUNIT")

        // The three flags are plain membership tests, so a code absent from the list gives false.
        UserInfoCache.canSelectWork = authorityList.contains("CLICKATWORK")

        //刷新权限下的菜单列表
        refreshMenu()

        // The authority list is passed on because the incoming-inspection mode recomputes one
        // entry from three codes. The menu is refreshed once here and again when that response
        // arrives.
        requestSysSetting(authorityList) //系统参数的配置
        getParameterConfigList()//新增字段配置
    }


    //设置数据
    override fun setOperationList(operationList: List<HomeItem>) {
        // The list is kept by reference, so the enable flags written later land on the presenter's
        // objects.
        homeMenuList = operationList
        //绑定
        multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(HomeItem::class.java, HomeItemViewBinder())
        multiTypeAdapter.items = permissionsMenuList

        // The divider height comes from a dimension resource, truncated to whole pixels.
        findViewById<RecyclerView>(R.id.rv_home_list)!!.addItemDecoration(
            ColorDividerItemDecoration(
                resources.getDimension(R.dimen.ime_uni_30).toInt(), //相当于drawable的高度
                ContextCompat.getColor(this, R.color.ime_color_universal_f1f1f1)
            )
        )
        findViewById<RecyclerView>(R.id.rv_home_list)!!.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity)
            adapter = multiTypeAdapter
        }
    }

    /**
     * @Description 获取可配置参数列表
     */
    private fun getParameterConfigList() {
        val bean = MesPostEntityBean<ParameterEntityVo>() //请求body
        val parameterVo = ParameterEntityVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            // This code selects the column configuration that is cached for other screens.
            parameterCode = "appProductionControlColumnConfig"
        }
        bean.entity = parameterVo

        BaseRequest.builderWithType(this).apply {
            postData(bean)
            showLoadingDialog(false)
            postUrl("rs/mes/parameter/getParameterConfigList")
            resultType(object : TypeReference<ReturnListBean<ColumnConfigVo>>() {})
                .setRespSuccessListener {
                // A successful response replaces the cached list wholesale. Without a success
                // callback the previous contents stay.
                UserInfoCache.parameterConfigList.clear()
                UserInfoCache.parameterConfigList.addAll(it.list)
            }
            send()
        }
    }


    private fun getParameterEntityByParameterCode() {
        val bean = MesPostEntityBean<ParameterEntityVo>() //请求body
        val parameterVo = ParameterEntityVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            parameterCode = "SIMPLEOPERATIONCHECKFLAG"
        }
        bean.entity = parameterVo

        BaseRequest.builderWithType(this).apply {
            postData(bean)
            showLoadingDialog(false)
            postUrl("rs/mes/parameter/getParameterEntityByParameterCode")
            resultType(object : TypeReference<ReturnEntityBean<ParameterEntityVo>>() {})
                .setRespSuccessListener {

                //是否关闭领取工序
                UserInfoCache.inspectIgnoreSelectProcess = it.entity!!.defaultValue == "1"

            }
            send()
        }
    }

    /**
     * This uses the same endpoint as the previous method and differs only in the parameter code
     * and the flag it sets.
     */
    private fun getParameterEntityByParameterCode1() {
        val bean = MesPostEntityBean<ParameterEntityVo>() //请求body
        val parameterVo = ParameterEntityVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            parameterCode = "appPeopleSetComfig"
        }
        bean.entity = parameterVo

        BaseRequest.builderWithType(this).apply {
            postData(bean)
            showLoadingDialog(false)
            postUrl("rs/mes/parameter/getParameterEntityByParameterCode")
            resultType(object : TypeReference<ReturnEntityBean<ParameterEntityVo>>() {})
                .setRespSuccessListener {

                //是否开启多人报工
                UserInfoCache.reportUseBindStaff = it.entity!!.defaultValue == "1"

            }
            send()
        }
    }

    /**
     * No parameterCode is set, so this fetches the site's whole parameter list and dispatches on
     * each code.
     */
    private fun requestSysSetting(authorityList: List<String>) {
        //初始化默认启用
        val bean = MesPostEntityBean<ParameterEntityVo>() //请求body
        val parameterVo = ParameterEntityVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
        bean.entity = parameterVo
        BaseRequest.builderWithType(this).apply {
            postData(bean)
            postUrl("rs/mes/parameter/getParameterList")
            showLoadingDialog(false)
            resultType(object : TypeReference<ReturnListBean<ParameterEntityVo>>() {})
                .setRespSuccessListener { data ->
                data.list.forEach { vo ->
                    when (vo.parameterCode) {
                        "FEEDINGVERIFICATION" -> { // 1无校验  2 校验本人
                            // toInt throws on a non-numeric value.
                            UserInfoCache.feedingVerification = vo.defaultValue.toInt()
                        }
                        "ALLOWSINGLEPERSONMULTITASK" -> {
                            //单人多任务过滤
                            if (homeMenuList[1].menuList[1].menuEnable) {
                                homeMenuList[1].menuList[1].menuEnable = (vo.defaultValue != "0")
                            }
                        }
                        "MATERIALARRIVEDORDEROPERATINGMODE" -> {
                            // Only values whose defaultFlag is exactly 1 are acted on. If several
                            // are flagged, the last one decides both iqcType and the entry.
                            vo.parameterValue?.forEach {
                                if (it.defaultFlag == null || it.defaultFlag != 1) {
                                } else {
                                    //列表配置
                                    ScanDataUtil.save("iqcType", it.value.toInt(), true)
                                    //过滤无权限
                                    when (it.value.toInt()) {
                                        // Mode 1 needs all three inspection codes. Unlike the rule
                                        // above, this overwrites the flag set from authorityList
                                        // outright.
                                        1 -> {
                                            //需要校验来料接收
                                            homeMenuList[1].menuList[3].menuEnable =
                                                (authorityList.contains("IQCRECEIVING") && authorityList.contains(
                                                    "IQCQC"
                                                ) && authorityList.contains(
                                                    "IQCINSTOCK"
                                                ))
                                        }

                                        // Because && binds tighter than ||, this reads (RECEIVING
                                        // and QC) or INSTOCK. With only "IQCINSTOCK" granted, the
                                        // entry is enabled.
                                        2 -> {
                                            //手持机模式关闭需校验来料接收
                                            homeMenuList[1].menuList[3].menuEnable =
                                                (authorityList.contains("IQCRECEIVING") && authorityList.contains(
                                                    "IQCQC"
                                                ) || authorityList.contains("IQCINSTOCK"))
                                        }

                                        // Mode 3 enables the entry if any one of the three codes
                                        // is present. Any other value leaves the entry unchanged.
                                        3 -> {
                                            //电脑操作→待修来料入库
                                            homeMenuList[1].menuList[3].menuEnable =
                                                (authorityList.contains("IQCRECEIVING") || authorityList.contains(
                                                    "IQCQC"
                                                ) || authorityList.contains("IQCINSTOCK"))
                                        }
                                    }
                                }
                            }
                        }
                        "COMMITPRODUCTIONCONTROLSEQUENCE" -> { // 上报仓库计算类型
                            // Only flagged values count, and when several are flagged the last one
                            // is the one kept.
                            vo.parameterValue?.forEach {
                                if (it.defaultFlag == null || it.defaultFlag != 1) {
                                } else {
                                    //列表配置
                                    UserInfoCache.reportCommitType = it.value
                                }
                            }
                        }
                        "WORK_ORDER_VIEW_RESPONSIBLE" -> {
                            // Only "1" enables it, and any other value disables it.
                            UserInfoCache.workOrderViewResponsible = vo.defaultValue == "1"
                        }
                        "PLANWORKTIMEDISPLAY" -> {

                            //单工序任务是否显示计划工时
                            ScanDataUtil.save(
                                "PLANWORKTIMEDISPLAY",
                                vo.defaultValue == "1",
                                true
                            )

                        }
                    }

                }
                // The visible list is rebuilt once, after every parameter has been applied.
                refreshMenu()
            }
            send()
        }
    }

    /*
     * 有权限显示的才要显示
     */
    private fun refreshMenu() {
        // The list is rebuilt from scratch each time, so entries disabled since the last call
        // disappear.
        permissionsMenuList.clear()
        // i points at the last group copy added. Groups are walked in order, so a newly enabled
        // entry belongs to copy i. Example: group A has entries (off, on) and group B has (on).
        // A's copy becomes index 0 and takes A's second entry, then B's copy becomes index 1.
        var i = -1
        homeMenuList.forEach { item ->
            item.menuList.forEach { menu ->
                if (menu.menuEnable) {
                    if (!contains(permissionsMenuList, item)) {
                        // The group is copied with an empty menuList so the full list keeps all
                        // its entries. The menu objects themselves are shared between both lists.
                        permissionsMenuList.add(HomeItem(item.title, mutableListOf(), item.uniqueNum))
                        i++
                    }
                    permissionsMenuList[i].menuList.add(menu)
                }
            }
        }
        // The whole list is redrawn, since the group layout may change completely.
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * 根据唯一标识判断是否在列表中
     * @param targetList
     */
    private fun contains(targetList: List<HomeItem>, compareItem: HomeItem) = targetList.any { it.uniqueNum == compareItem.uniqueNum }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the warning count refreshes after the user returns from
        // another screen.
        getWarningWorkingOrderList()
    }

    private fun getWarningWorkingOrderList() {
        val bean = MesPostEntityBean<Map<String, String>>() //请求body
        bean.entity = mapOf(
            "siteCode" to UserBeanUtil.getSideCode(),
            "confirmUser" to UserBeanUtil.getUserCode()
        )

        BaseRequest.builderWithType(this).apply {
            postData(bean)
            postUrl("rs/mes/workingOrder/getWarningWorkingOrderList")
            showLoadingDialog(false)
            resultType(object : TypeReference<ReturnListBean<WorkingOrderVO>>() {})
                .setRespSuccessListener { data ->
                UserInfoCache.warningWorkingOrderList = data.list

                //只给第一个扫码地图菜单设置提示数量
                outer@ for (item in homeMenuList) {
                    for (menu in item.menuList) {
                        if (menu.intentClass == ScanMapActivity::class.java) {
                            menu.tipCount = data.list.size
                            break@outer
                        }
                    }
                }
                // Without this refresh the new tipCount would not reach the screen.
                refreshMenu()
            }
            // Errors are ignored, so the previous count and cached list stay.
            onResponseError { }
            send()
        }
    }

    /**
     * 加载第三方token
     */
    private fun loadThirdToken() {
        // scopeLife ties the coroutine to the activity lifecycle, so it is cancelled when the
        // activity is destroyed.
        scopeLife {
            val url = System.getProperty("gateway.url", "https://mgateway.example/gateway/").replace("gateway/", "") + "tool/ws/third/callback"
            // The stored login token is sent as the password field.
            val result = Post<String>(url) {
                json(
                    "tenantId" to UserBeanUtil.getSideCode(),
                    "username" to UserBeanUtil.getUserCode(),
                    "password" to ImePreferences.getString("token", ""),
                )
            }.await()
            //这里只简单获取token
            val jsonObject = JSONObject(result)
            // The token must be stored first because getUrlByIndex reads it.
            UserInfoCache.thirdToken = jsonObject.getString("obj")

            //切换地址
            homeMenuList.forEach { item ->
                item.menuList.forEachIndexed { index, menuItem ->
                    if (menuItem.intentClass == WebActivity::class.java) {
                        //动态加载地址
                        menuItem.extra = getUrlByIndex(index)
                    }
                }
            }
        }
    }

    /**
     * The index is the entry's position within its own group, not across all groups. Web entries
     * at positions 0 to 3 get a page each, and any other position gets an empty path. No refresh
     * follows, but the shared menu objects carry the new extra.
     */
    private fun getUrlByIndex(index: Int): String {
        val url = System.getProperty("gateway.url", "https://mgateway.example/gateway/").replace("gateway/", "")
        return url + when (index) {
            0 -> {
                "tool/storeweb/index.html?token=${UserInfoCache.thirdToken}#/store/INSTOCK"
            }

            1 -> {
                "tool/storeweb/index.html?token=${UserInfoCache.thirdToken}#/check"
            }

            2 -> {
                "tool/storeweb/index.html?token=${UserInfoCache.thirdToken}#/inventory"
            }

            3 -> {
                "tool/storeweb/index.html?token=${UserInfoCache.thirdToken}#/search"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The repair flag from the contract is accepted and not used.
     */
    override fun setRepairFlag(defaultRepairFlagValue: Int) {

    }


}
