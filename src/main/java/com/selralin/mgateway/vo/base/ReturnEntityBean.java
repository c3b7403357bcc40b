/*
 * Extends ReturnMsgBean with a payload of type T and a separate jsonStr string. Both start null,
 * and the setters store what they are given.
 */
package com.selralin.mgateway.vo.base;

public class ReturnEntityBean<T> extends ReturnMsgBean {
    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    private T entity;

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    private String jsonStr;
}
