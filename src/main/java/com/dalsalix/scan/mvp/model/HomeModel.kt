/*
 * Posts the home screen's two server queries, the user's role authorities and the factory
 * setting's default repair flag, and hands each result to a lambda instead of returning it. Both
 * take the site code from UserBeanUtil and pass a fastjson TypeReference so the response arrives
 * typed; each callback then casts it back to that type.
 */
package com.dalsalix.scan.mvp.model

import android.content.Context
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.FactorySettingVo
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.security.UserInfoVo

class HomeModel(private val context: Context) {

    fun requestUserOperationAuthority(listener: (isSuccess: Boolean, authorityList: List<String>?, error: String?) -> Unit) {
        // Inside this run block this is the request bean, so postData(this) below sends the bean
        // carrying the site and user codes.
        MesPostEntityBean<UserInfoVo>().run {
            entity = UserInfoVo().apply {
                siteCode = UserBeanUtil.getSideCode()
                userCode = UserBeanUtil.getUserCode()
            }

            BaseRequest.builder(context)
                .postUrl("rs/mes/userRoleAuthorities/getUserRoleAuthorities")
                .resultType(object : TypeReference<ReturnListBean<String>>() {})
                .postData(this)
                .onSuccess { _, response ->
                    (response as ReturnListBean<String>).run {
                        // Here status, list and returnMsg belong to the response; only an exact
                        // SUCCESS status passes the list on, and any other status reports failure
                        // with the server message.
                        if ("SUCCESS" == status) {
                            listener(true, list, null)
                        } else {
                            listener(false, null, returnMsg)
                        }
                    }

                }.send()
        }
    }

    /**
     * 查询工厂设置
     */
    fun requestRepairFlag(listener: (isSuccess: Boolean, repairFlag: Int, error: String?) -> Unit) {
        val entity = FactorySettingVo()
        entity.siteCode = UserBeanUtil.getSideCode()
        val postEntity = PostEntityBean<FactorySettingVo>().apply { this.entity = entity }


        BaseRequest.builder(context).postUrl("rs/mes/factory/setting")
            .postData(postEntity)
            .showLoadingDialog(false)
            .resultType(object : TypeReference<ReturnEntityBean<FactorySettingVo>>() {})
            .onSuccess { _, response ->
                (response as ReturnEntityBean<FactorySettingVo>).run {
                    // No status is checked: the flag is read from the returned entity and
                    // converted to Int, and the listener is only called with true, so the error
                    // slot stays null.
                    val repairValue = this.entity.defaultRepairFlagValue
                    val falg = repairValue.toInt()
                    listener(true, falg, null)
                }
            }
            .send()
    }
}
