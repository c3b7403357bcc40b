/*
 * Holds a response with three parts: a return code string, a returned token string and a
 * MemberResBean entity. Each part is a plain field with a getter and setter that do no checks, so
 * any of them may be null.
 */
package com.selralin.mgateway.vo;

import com.selralin.mgateway.vo.efeibiao.member.MemberResBean;

public class FBTokenResp {
    private String returnCode;
    private String returnToken;
    private MemberResBean entity;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnToken() {
        return returnToken;
    }

    public void setReturnToken(String returnToken) {
        this.returnToken = returnToken;
    }

    public MemberResBean getEntity() {
        return entity;
    }

    public void setEntity(MemberResBean entity) {
        this.entity = entity;
    }
}
