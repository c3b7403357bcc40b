/*
 * Carries an exception type as a code and a description, and hands the description to callers of
 * getDesc from TextShow.
 */
package com.selralin.mgateway.vo.mes.em;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * 异常类型Vo
 *
 */
public class ExceptionTypeVo extends ImeCommonVo implements TextShow {

    /**
     * 异常类型代码
     */
    private String exceptionTypeCode;

    /**
     * 异常类型描述
     */
    private String exceptionTypeText;

    public String getExceptionTypeCode() {
        return exceptionTypeCode;
    }

    public void setExceptionTypeCode(String exceptionTypeCode) {
        this.exceptionTypeCode = exceptionTypeCode;
    }

    public String getExceptionTypeText() {
        return exceptionTypeText;
    }

    public void setExceptionTypeText(String exceptionTypeText) {
        this.exceptionTypeText = exceptionTypeText;
    }

    /**
     * Returns the same field as getExceptionTypeText, so any later call to setExceptionTypeText
     * changes what getDesc reports as well. An unset text gives null here.
     */
    @Override
    public String getDesc() {
        return this.exceptionTypeText;
    }
}
