/*
 * Holds a personnel type as a code and a text, and shows the text through TextShow.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import com.selralin.TextShow;

public class TeamResp implements TextShow {

    private String personnelTypeText;
    private String personnelTypeCode;

    public String getPersonnelTypeCode() {
        return personnelTypeCode;
    }

    public void setPersonnelTypeCode(String personnelTypeCode) {
        this.personnelTypeCode = personnelTypeCode;
    }

    public String getPersonnelTypeText() {
        return personnelTypeText;
    }

    public void setPersonnelTypeText(String personnelTypeText) {
        this.personnelTypeText = personnelTypeText;
    }

    /**
     * Returns the text, not the code, so a type whose text was never set displays as null.
     */
    @Override
    public String getDesc() {
        return personnelTypeText;
    }
}
