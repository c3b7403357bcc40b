/*
 * Adds an exhibition id and an exhibition type, both plain strings, to BaseBean's shared fields
 * for one exhibition entry.
 */
package com.selralin.mgateway.vo.web;

public class ExhibitionBean extends BaseBean{

    private String exhibitionId;// 展会id
    private String exhibitionType;// 展会类型

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionType(String exhibitionType) {
        this.exhibitionType = exhibitionType;
    }

    public String getExhibitionType() {
        return exhibitionType;
    }
}
