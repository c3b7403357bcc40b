/*
 * Wraps one inspector name so that generic code working on TextShow can list it and read its text
 * back.
 */
package com.selralin.mgateway.vo.efeibiao.inspect;

import com.selralin.TextShow;

/**
 * An inspector the enterprise lists for incoming inspection; attributeDesc is the name shown and
 * picked.
 */
public class InspectUserVo implements TextShow {

    private String attributeDesc;

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    /**
     * Returns the same value as getAttributeDesc, so a null attributeDesc is also null through
     * TextShow.
     */
    @Override
    public String getDesc() {
        return attributeDesc;
    }
}
