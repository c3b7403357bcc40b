/*
 * Represents a zone as a flat node; the tree exists only through pid links between zones. Callers
 * build paths or child lists by matching pid against id.
 */
package com.selralin.mgateway.vo.efeibiao;

/**
 * One administrative zone of the zone tree: id, parent id (pid), name and level ("2" for the
 * top zones the pickers start from). Sent with level set to the cached zone version to ask for a
 * newer zone list.
 */
public class Zone {

    private Integer id;
    /**
     * pid holds the parent's id, so walking pid upward from a zone yields its ancestors.
     */
    private Integer pid;
    private String name;
    /**
     * Kept as a String even when it carries a version, so any comparison, including against "2",
     * is a string comparison.
     */
    private String level;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
