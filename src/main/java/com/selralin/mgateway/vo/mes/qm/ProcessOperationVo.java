/*
 * Pairs an operation's code with its name and gives TextShow a one-line label built from both.
 */
package com.selralin.mgateway.vo.mes.qm;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * An operation of a process route; as a query entity operationCode is the search text. Shown as
 * "operationCode/operationText".
 */
public class ProcessOperationVo extends ImeCommonVo implements TextShow {
    private String operationCode; // 工序代码
    private String operationText; // 工序名称

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationText() {
        return operationText;
    }

    public void setOperationText(String operationText) {
        this.operationText = operationText;
    }

    @Override
    public String getDesc() {
        // Plain string concatenation, so an unset part prints as the text null: code OP10 with no
        // name shows OP10/null.
        return operationCode + "/" + operationText;
    }
}
