/*
 * Holds a single tag name with a getter and setter; a null name is stored as is.
 */
package com.selralin.mgateway.vo.web;

/**
 * A tag attached to a news item; only its name is shown.
 */
public class TagReBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
