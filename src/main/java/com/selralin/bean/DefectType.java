/*
 * Holds a defect type's name and parent id as plain strings, both null until set, with no checks
 * in the getters or setters.
 */
package com.selralin.bean;

/**
 * A defect type of incoming inspection; upId is the parent type's id ("0" asks for the top
 * types).
 */
public class DefectType {

    private String name;
    private String upId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }
}
