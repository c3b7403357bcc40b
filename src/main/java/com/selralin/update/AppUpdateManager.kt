/*
 * Asks a backend whether a newer Android build exists and, if one does, hands the result to a
 * download manager. checkVersion posts the installed version code and keeps the returned
 * AppVersion. It reports mustUpgrade to an optional listener and may open the update prompt
 * straight away. update reads that stored AppVersion, so it only acts after a successful check. A
 * mustUpgrade of 0 means no prompt, 2 selects the forced wording and forced mode, and any other
 * value, null included, gives the suggested wording.
 */
package com.selralin.update

import android.app.Activity
import android.graphics.Color
import com.alibaba.fastjson.TypeReference
import com.selralin.R
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.http.IMEUrl
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.DateFormatUtils
import com.selralin.baselibrary.utils.appupdate.manager.DownloadManager
import com.selralin.baselibrary.utils.appupdate.util.ApkUtil
import com.selralin.mgateway.enumeration.cms.appversion.AppCategory
import com.selralin.mgateway.enumeration.cms.appversion.AppType
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.cms.appversion.AppVersion
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean

class AppUpdateManager(private val context: Activity) {
    /**
     * Assigned only in the success callback of checkVersion. It stays uninitialized if the request
     * fails, because the error handler is empty.
     */
    private lateinit var appVersion: AppVersion
    /**
     * Receives the raw mustUpgrade value on every successful check, whether or not a prompt is
     * then shown.
     */
    private var onCheckVersionSuccessListener: ((mustUpgrade: Int) -> Unit)? = null

    fun setOnCheckVersionSuccessListener(listener: (mustUpgrade: Int) -> Unit) {
        this.onCheckVersionSuccessListener = listener
    }

    /**
     * 检查更新
     */
    fun checkVersion(isShowUpdateView: Boolean = false) {
        val postEntityBean = EfeibiaoPostEntityBean<AppVersion>()
        // This local shadows the field and is only the request body. The field is filled from the
        // response instead.
        val appVersion = AppVersion()
        appVersion.appCategory = AppCategory.ANDROID
        appVersion.appType = AppType.SELRALIN
        appVersion.version = ApkUtil.getVersionCode(context).toString()
        postEntityBean.entity = appVersion
        BaseRequest.builderWithType(context)
                .postData(postEntityBean)
                .showLoadingDialog(false)
                .postUrl(IMEUrl.IME_APPVERSION)
                .resultType(object : TypeReference<ReturnEntityBean<AppVersion>>() {
                })
                .setRespSuccessListener {
                    // The !! throws if the response has no mustUpgrade, and it does so before the
                    // field is assigned.
                    onCheckVersionSuccessListener?.invoke(it.entity.mustUpgrade!!)
                    this.appVersion = it.entity
                    // only prompt once per day
                    val isTipUpdate = ImePreferences.getString("update", "") != DateFormatUtils.formatData(System.currentTimeMillis())
                    if (isShowUpdateView && isTipUpdate) {
                        update()
                    }
                }
                .onResponseError { }
                .send()
    }

    fun update() {
        // Calling update before any successful check does nothing.
        if (!::appVersion.isInitialized) {
            return
        }

        if (appVersion.mustUpgrade == 0) {
            return
        }

        // A mustUpgrade of 1 or null picks the suggestion text and 2 picks the forced text. 0
        // never reaches this line.
        val update = if (appVersion.mustUpgrade != 2) {
            context.resources.getString(R.string.ime_update_suggest)
        } else {
            context.resources.getString(R.string.ime_update_force)
        }

        DownloadManager.Builder(context)
                //设置apk下载地址
                .apkUrl(appVersion.url)
                .apkName("ime_future.apk")
                //smallIcon logo
                .smallIcon(R.drawable.ime_icon)
                .showNewerToast(true)
                .apkVersionCode(appVersion.version.toInt())
                .forcedUpgrade(true)
                .apkDescription(update)
                .enableLog(true)
                .jumpInstallPage(true)
                .dialogButtonTextColor(Color.WHITE)
                //显示通知栏
                .showNotification(true)
                //显示下载进度的吐司
                .showBgdToast(false)
                //设置是否强制更新
                .forcedUpgrade(if ((appVersion.mustUpgrade ?: 0) == 2) true else false)
                .build()
                .download()
    }
}
