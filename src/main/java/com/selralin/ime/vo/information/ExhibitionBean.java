/*
 * Adds an exhibition id and type to the shared BaseBean result fields; both are plain strings
 * stored without checks.
 */
package com.selralin.ime.vo.information;

public class ExhibitionBean extends BaseBean {
    //本次展会id
    private String exhibitionId;
    //展会类型
    private String exhibitionType;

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
