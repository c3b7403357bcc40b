/*
 * Bean pairing a string id with a display name, and getDesc hands the name to anything typed as
 * TextShow. Both fields are null until set.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * A work place from rs/mes/workingOrder/getWorkPlaceVoList; its id filters the working-order
 * list. Shown by its workPlaceText.
 */
public class WorkPlaceVo extends ImeCommonVo implements TextShow {
    /**
     * A String, unlike the Long id of ModelSequenceRepairLogVo, so compare it with equals, not ==.
     */
    private String id;
    private String workPlaceText; // 工位名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkPlaceText() {
        return workPlaceText;
    }

    public void setWorkPlaceText(String workPlaceText) {
        this.workPlaceText = workPlaceText;
    }

    @Override
    public String getDesc() {
        return workPlaceText;
    }
}
