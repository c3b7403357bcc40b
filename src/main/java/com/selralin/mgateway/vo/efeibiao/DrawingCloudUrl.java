/*
 * Carries a drawing-link request as a plain serializable bean: the caller sets the id list and the
 * type code, and the getters expose both unchanged.
 */
package com.selralin.mgateway.vo.efeibiao;

import java.io.Serializable;
import java.util.List;

/**
 * Request for the drawing preview links of some items: id holds the item ids, type says what
 * they are (2 inquiry items, 3 trade order items).
 */
public class DrawingCloudUrl implements Serializable {

    /**
     * The list is kept and returned by reference, so edits to it after setId change this request
     * too.
     */
    private List<String> id;
    private Integer type;

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
