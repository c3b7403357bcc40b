/*
 * Wraps an XXPermissions request so that successListener runs only when every requested permission
 * is granted. A partial grant or a permanent denial shows a toast instead.
 */
package com.selralin.baselibrary.utils

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionUtils {

    fun requestPermission(context: Context,successListener:(()-> Unit)?,vararg permissions: String){

        XXPermissions.with(context)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (!all) {
                        ToastUtils.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    successListener?.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Only a permanent denial opens the system permission settings page. An
                    // ordinary denial does nothing, so the caller gets no callback at all.
                    if (never) {
                        ToastUtils.showToast("被永久拒绝授权，请手动授予权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(context, permissions)
                    }
                }

            })

    }
}
