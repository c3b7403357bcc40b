/*
 * Answers connectivity questions through a blocking ping check, a connectivity-manager check and a
 * Wi-Fi signal check. Each check reports true when its lookup throws, so a failed lookup reads as
 * a usable network.
 */
package com.selralin.baselibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build

object NetworkUtils {

    fun isNetWorkAvailableWithPing(): Boolean{
        val runtime = Runtime.getRuntime()
        return try {
            // Runs three pings as a child process and blocks until it exits, so a call on the main
            // thread stalls the UI. An exit code of 0 means the host was reached.
            runtime.exec("ping -c 3 www.baidu.com").waitFor() == 0
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * 判断当前网络状态是否可用
     * @return
     */
    val isNetworkAvailable: Boolean
        get() {
            var result = true
            try {
                val context = ContextUtils.getApplication()
                val connectivityManager = context.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API 23 and above, only a network whose connectivity has been validated
                // counts. Older versions accept any available active network.
                result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork
                    )
                    (networkCapabilities != null
                            && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                } else {
                    @Suppress("DEPRECATION") val netInfo = connectivityManager.activeNetworkInfo
                    netInfo != null && netInfo.isAvailable
                }
            } catch (e: Exception) {
                // 获取失败时按可用处理
            }
            return result
        }

    val isStrongWifi: Boolean
        get() {
            val level: Int
            try {
                val context = ContextUtils.getApplication()
                val wifiManager = context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // Maps rssi to levels 0 to 4, and only level 3 or 4 counts as strong.
                level = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
            } catch (e: Exception) {
                return true
            }
            return level > 2
        }
}
