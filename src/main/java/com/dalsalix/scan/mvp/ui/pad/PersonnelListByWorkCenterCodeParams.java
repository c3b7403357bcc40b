/*
 * Request parameters with public fields for looking up personnel.
 */
package com.dalsalix.scan.mvp.ui.pad;

import com.dalsalix.scan.util.UserBeanUtil;

import java.util.List;

public class PersonnelListByWorkCenterCodeParams {

    public String productionControlNum;
    /**
     * Read again each time an instance is built.
     */
    public String siteCode = UserBeanUtil.getSideCode();
    public String workCenterCode;
    public List<String> userCodeArr;

}
