/*
 * Data holder for a login reply, filled by fastjson both when ServerResultFunc parses a server
 * response into this type and when ImePreferences reloads the stored JSON. Most members are plain
 * getter and setter pairs. A few derive values instead: isCompanyStaff checks enterpriseId,
 * isEnterpriseType checks userType, and getMember falls back to the member rebuilt by
 * ImePreferences. Fields declared without private are package-visible.
 */
package com.selralin.baselibrary.config;

import android.text.TextUtils;

import com.selralin.mgateway.vo.efeibiao.IdentityBean;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.Person;
import com.selralin.mgateway.vo.mes.security.UserInfoVo;
import com.selralin.mgateway.vo.ucenter.UserBean;

import java.util.List;

public class LoginResult {

    public static final String LOGIN_TYPE_ENTERPRISE = "1";
    public static final String LOGIN_TYPE_ENTERPRISE_STAFF = "2";

    /**
     * isEnterpriseType compares userType against ENTERPRISE exactly, so the match is
     * case-sensitive.
     */
    public static final String ENTERPRISE = "ENTERPRISE";
    public static final String NORMAL = "NORMAL";


    /**
     * Returned by ImePreferences.getTpfCustomName.
     */
    private String tpfCustomName;
    private String errorMes;
    /**
     * May be filled in afterwards by ImePreferences.getFeiBiaoToken from its own preference key
     * when it is empty.
     */
    private String fbToken;
    UserInfoVo tpfUser;
    /**
     * ServerResultFunc accepts a login only when this is 0; -2 and -1 select specific error
     * messages, and any other non-zero code gets the generic one.
     */
    private int resultCode;
    private String userType;
    /**
     * Returned by ImePreferences.getCompanyName.
     */
    private String enterpriseName;
    private String neteaseToken;
    private String headImg;
    private String memberId;
    private String memberName;

    private String manufacturerId;

    private String enterpriseId;

    private Member member;

    Person person;

    /**
     * ServerResultFunc requires exactly CONFIRM here. REFUSE, REGISTER and COMPLETEDATA each
     * select their own error message, overriding the one chosen from resultCode.
     */
    private String regStatus;

    private String accountName;

    private String[] notifyUrls;
    List<IdentityBean> identityBeans;

    /**
     * Stays 3 when the parsed JSON has no identity field, because fastjson keeps the field
     * initializer for absent keys.
     */
    private int identity = 3;

    UserBean ucenterUser;
    /**
     * Returned by ImePreferences.getApiToken.
     */
    private String apiTokenId;
    String userId;

    public String getTpfCustomName() {
        return tpfCustomName;
    }

    public void setTpfCustomName(String tpfCustomName) {
        this.tpfCustomName = tpfCustomName;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public UserInfoVo getTpfUser() {
        return tpfUser;
    }

    public void setTpfUser(UserInfoVo tpfUser) {
        this.tpfUser = tpfUser;
    }

    public String getErrorMes() {
        return errorMes;
    }

    public void setErrorMes(String errorMes) {
        this.errorMes = errorMes;
    }


    public String getUcenterId() {
        return ucenterId;
    }

    public void setUcenterId(String ucenterId) {
        this.ucenterId = ucenterId;
    }

    private String ucenterId;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String[] getNotifyUrls() {
        return notifyUrls;
    }

    public void setNotifyUrls(String[] notifyUrls) {
        this.notifyUrls = notifyUrls;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getNeteaseToken() {
        return neteaseToken;
    }

    public void setNeteaseToken(String neteaseToken) {
        this.neteaseToken = neteaseToken;
    }


    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public boolean isCompanyStaff() {
        // TextUtils.isEmpty counts null as empty, so both a null and an empty enterpriseId give
        // false.
        return !TextUtils.isEmpty(enterpriseId);
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Member getMember() {

        // A member set on this object wins. Otherwise the fallback is reparsed from preferences on
        // every call and is not stored here, so null means neither source has one.
        if (member != null) {
            return member;
        }
        return ImePreferences.getMember();
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public boolean isEnterpriseType() {
        // userType must be set before this is called, since equals is invoked on it.
        return getUserType().equals(ENTERPRISE);
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public List<IdentityBean> getIdentityBeans() {
        return identityBeans;
    }

    public void setIdentityBeans(List<IdentityBean> identityBeans) {
        this.identityBeans = identityBeans;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public UserBean getUcenterUser() {
        return ucenterUser;
    }

    public void setUcenterUser(UserBean ucenterUser) {
        this.ucenterUser = ucenterUser;
    }

    public String getApiTokenId() {
        return apiTokenId;
    }

    public void setApiTokenId(String apiTokenId) {
        this.apiTokenId = apiTokenId;
    }
}
