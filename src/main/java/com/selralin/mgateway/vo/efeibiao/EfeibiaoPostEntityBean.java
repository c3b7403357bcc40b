/*
 * Extends PostEntityBean<T> with a member ID, a Type value named cmpName, a purchase flag, a
 * JwtMember, a token string and a list of T. The overridden accessors keep their values in this
 * class's own fields.
 */
package com.selralin.mgateway.vo.efeibiao;

import com.selralin.mgateway.enumeration.notification.Type;
import com.selralin.mgateway.vo.base.PostEntityBean;

import java.util.List;

public class EfeibiaoPostEntityBean<T> extends PostEntityBean<T> {

    private String memberId;
    private Type cmpName;
    private Integer isPurchase;
    private JwtMember jwtMember;
    private String fbToken;
    private List<T> entityList;

    /**
     * Through dynamic dispatch, any call to getMemberId on this object, including one from
     * PostEntityBean code, reads this field instead of the superclass version.
     */
    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Type getCmpName() {
        return cmpName;
    }

    public void setCmpName(Type cmpName) {
        this.cmpName = cmpName;
    }

    @Override
    public Integer getIsPurchase() {
        return isPurchase;
    }

    @Override
    public void setIsPurchase(Integer isPurchase) {
        this.isPurchase = isPurchase;
    }

    @Override
    public JwtMember getJwtMember() {
        return jwtMember;
    }

    @Override
    public void setJwtMember(JwtMember jwtMember) {
        this.jwtMember = jwtMember;
    }

    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public List<T> getEntityList() {
        return entityList;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are seen here.
     */
    public void setEntityList(List<T> entityList) {
        this.entityList = entityList;
    }
}
