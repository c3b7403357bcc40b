/*
 * Holds the fields of a member request on top of BaseEntity; each private field has one getter and
 * one setter that store and return the value as given, with no checks or conversions, so callers
 * fill it through setters and read it back unchanged.
 */
package com.selralin.mgateway.vo.efeibiao.member;

import com.selralin.mgateway.vo.efeibiao.BaseEntity;

/**
 * 会员
 */
public class MemberReqBean extends BaseEntity{

    private String id;

    private String enterpriseInfoId;
    private String userId;
    private String ucId;
    /**
     * The flag fields and jwtMillis use wrapper types, so a bean that was never given a value
     * returns null rather than 0; unboxing such a getter into an int or long throws
     * NullPointerException.
     */
    private Integer isTemporary;
    private Integer hasEfeibiao;
    private Integer isNeedTemplate;
    private Long jwtMillis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnterpriseInfoId() {
        return enterpriseInfoId;
    }

    public void setEnterpriseInfoId(String enterpriseInfoId) {
        this.enterpriseInfoId = enterpriseInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public Integer getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(Integer isTemporary) {
        this.isTemporary = isTemporary;
    }

    public Integer getHasEfeibiao() {
        return hasEfeibiao;
    }

    public void setHasEfeibiao(Integer hasEfeibiao) {
        this.hasEfeibiao = hasEfeibiao;
    }

	public Integer getIsNeedTemplate() {
		return isNeedTemplate;
	}

	public void setIsNeedTemplate(Integer isNeedTemplate) {
		this.isNeedTemplate = isNeedTemplate;
	}

    public Long getJwtMillis() {
        return jwtMillis;
    }

    public void setJwtMillis(Long jwtMillis) {
        this.jwtMillis = jwtMillis;
    }
}
