/*
 * xUtils database entity that maps the zone_json table to this class, one column per field.
 */
package com.selralin.login.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Local cache of the zone (province/city/district) list: one row holding the list as JSON and the
 * version the server gave it. CityHelper replaces the row when a newer list arrives.
 */
@Table(name = "zone_json")
public class ZoneJson {

    /**
     * autoGen lets the database assign the id on insert, so a new row needs no id set.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "version")
    private String version;

    /**
     * The whole list is kept as one text value and must be parsed again after it is read.
     */
    @Column(name = "json")
    private String json;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
