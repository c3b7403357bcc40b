/*
 * Generic request body around one call's payload. T is the type of the entity being sent; the
 * other fields say who sends it and how the result is paged and sorted.
 */
package com.selralin.mgateway.vo.base;

import com.selralin.mgateway.vo.efeibiao.JwtMember;

import java.util.List;

/**
 * Request envelope: a payload of type T, the acting member, the app version, and optional paging
 * and ordering.
 */
public class PostEntityBean<T> {
    private T entity;
    private String version;
    private String memberId;
    /**
     * Boxed, like the other optional fields, so it stays null when a call does not set it.
     */
    private Integer isPurchase;
    private JwtMember jwtMember;
    /**
     * The same PagerBean type that the reply returns in ReturnListBean.
     */
    private PagerBean pager;
    /**
     * A list of OrderByBean; it is null when a call sets no ordering.
     */
    private List<OrderByBean> order;

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Integer getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(Integer isPurchase) {
        this.isPurchase = isPurchase;
    }

    public JwtMember getJwtMember() {
        return jwtMember;
    }

    public void setJwtMember(JwtMember jwtMember) {
        this.jwtMember = jwtMember;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public List<OrderByBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderByBean> order) {
        this.order = order;
    }
}
