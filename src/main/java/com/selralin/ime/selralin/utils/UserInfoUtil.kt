/*
 * Answers questions about the logged-in user from ImePreferences login info and the ImeCache
 * result, and loads head images through ILoader. Most helpers find an IdentityBean in the login
 * info's identityBeans list: by the login ucenterId for the current identity, by NORMAL userType,
 * or by userId. Lookups re-read the login info on every call rather than keeping a result.
 */
package com.selralin.ime.selralin.utils

import android.widget.ImageView
import com.selralin.R
import com.selralin.baselibrary.config.ImeCache
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.imageloader.ILoader
import com.selralin.mgateway.vo.efeibiao.IdentityBean

/**
 * Checks that login info exists, then reads the user type from the cached result's ucenterUser,
 * not from the identity list.
 */
fun isNormalUser(): Boolean {
    return if (ImePreferences.getLoginUserInfo() != null) {
        "NORMAL" == ImeCache.getResult().ucenterUser.userType
    } else {
        false
    }
}

/**
 * The placeholder depends on the given bean's userType: NORMAL gets portrait3, any other type
 * portrait4.
 */
fun loadUserImg(img: ImageView, bean: IdentityBean) {
    ILoader.loadHeadImg(
        img,
        getHeadUrl(bean.ucenterId),
        if ("NORMAL" == bean.userType)
            R.drawable.ime_icon_head_portrait3
        else
            R.drawable.ime_icon_head_portrait4
    )
}

fun loadHeadImg(img: ImageView) {
    // With no current identity the URL carries uid=null, since Kotlin renders a null template
    // value as that text.
    ILoader.loadHeadImg(img, getHeadUrl(getCurIdentityBean()?.ucenterId), if (isNormalUser()) R.drawable.ime_icon_head_portrait3 else R.drawable.ime_icon_head_portrait4)
}

// Appends the stored head image change time, if there is one.
fun getHeadUrl(ucenterId: String?): String {
    val change = ImePreferences.getString("changeHeadImg", "")
    return if (change.isNotEmpty()) {
        // toLong throws NumberFormatException when the stored text is not a whole number.
        val time = change.toLong()
        "https://account.service.example/interface/getUserHeadImg.html?uid=${ucenterId}&time=$time"
    } else {
        "https://account.service.example/interface/getUserHeadImg.html?uid=${ucenterId}"
    }
}

fun getIdentityShowName(bean: IdentityBean): String {
    return bean.showName
}

fun isCurLoginUser(bean: IdentityBean): Boolean {
    return if (ImePreferences.getLoginUserInfo() != null) {
        (bean.ucenterId == (ImePreferences.getLoginUserInfo()!!.ucenterId))
    } else {
        false
    }
}

fun getCurIdentityBean(): IdentityBean? {
    if (ImePreferences.getLoginUserInfo() != null) {
        // The first identity whose ucenterId equals the login user's wins; the result is null when
        // logged out, when identityBeans is null, or when nothing matches.
        ImePreferences.getLoginUserInfo()!!.identityBeans?.forEach {
            if (it.ucenterId == (ImePreferences.getLoginUserInfo()!!.ucenterId)) {
                return it
            }
        }
        return null
    }
    return null
}

fun getCurUserShowName(): String {
    // Throws on the !! when there is no current identity; level F gives a fixed administrator
    // label, any other level the childAccount.
    return if (getCurIdentityBean()!!.epAccLevel=="F") "企业管理员" else getCurIdentityBean()!!.childAccount
}

fun getCurShowName(): String {
    return if (getCurIdentityBean()!=null) {
        return getCurIdentityBean()!!.showName
    } else {
        ""
    }
}

fun getCurShowCompany(): String {
    return if (getCurIdentityBean()!=null) {
        return getCurIdentityBean()!!.enterpriseName
    } else {
        ""
    }
}

fun getNormalIdentityBean(): IdentityBean? {
    if (ImePreferences.getLoginUserInfo() != null) {
        // Returns the first identity with userType NORMAL, regardless of which identity is
        // current.
        ImePreferences.getLoginUserInfo()!!.identityBeans?.forEach {
            if ("NORMAL" == it.userType) {
                return it
            }
        }
        return null
    }
    return null
}

fun getUserRealName(): String {
    return if (getNormalIdentityBean()!=null) {
        return getNormalIdentityBean()!!.realName
    } else {
        ""
    }
}

fun getNormalAccountUserId(): String {
    return if (getNormalIdentityBean()!=null) {
        getNormalIdentityBean()!!.userId
    } else {
        ""
    }
}

// 0: normal user, 1: company child account ("C"), 2: anything else.
fun getIdentityCode(): Int {
    return if (getCurIdentityBean() != null) {
        // userType is tested before epAccLevel, so a NORMAL identity yields 0 whatever its level.
        if ("NORMAL" == getCurIdentityBean()!!.userType) {
            0
        } else if ("C" == getCurIdentityBean()!!.epAccLevel) {
            1
        } else if ("F" == getCurIdentityBean()!!.epAccLevel) {
            2
        } else {
            2
        }
    } else {
        2
    }
}

fun getIdentityBeanByUserId(userId: String): IdentityBean? {
    if (ImePreferences.getLoginUserInfo() != null) {
        ImePreferences.getLoginUserInfo()!!.identityBeans?.forEach {
            // Matches on userId, not ucenterId, and returns the first hit.
            if (it.userId == userId) {
                return it
            }
        }
        return null
    }
    return null
}

fun hasCompany(): Boolean {
    return if (getCurIdentityBean() != null) {
        // Only levels C and F count as having a company; a missing current identity gives false.
        val level = getCurIdentityBean()!!.epAccLevel
        "C" == level || "F" == level
    } else {
        false
    }
}
