/*
 * Return cause with a code and short text on top of ImeCommonVo, exposed for display through the
 * TextShow interface.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class ModelReturnCauseVo extends ImeCommonVo implements TextShow{

    /** 原因代码 */
    private String causeCode;

    /** 原因简述*/
    private String causeText;

    public String getCauseCode() {
        return causeCode;
    }

    public void setCauseCode(String causeCode) {
        this.causeCode = causeCode;
    }

    public String getCauseText() {
        return causeText;
    }

    public void setCauseText(String causeText) {
        this.causeText = causeText;
    }

    /**
     * Returns causeText, not causeCode, so the shown text is null when only the code has been set.
     */
    @Override
    public String getDesc() {
        return causeText;
    }
}
