/*
 * Bean that serves as both a list row and a query. The code, text and default flag describe a
 * center, while userCode, userCodes and workUnitCode narrow a lookup. getDesc exposes
 * workCenterText through TextShow, so code that takes a TextShow can label the entry without
 * knowing its type.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;
import java.util.List;

/**
 * A work center as the workCenter services list it; as a request entity it also carries the
 * user and work unit the centers are looked up for. Shown by its workCenterText.
 */
public class WorkCenterVo extends ImeCommonVo implements TextShow {
    private String workCenterCode; // 工作中心代码
    private String workCenterText; // 工作中心名称
    /**
     * Boxed, so test it with equals against 1, because unboxing a null flag throws. Null or any
     * other value means the center is not the default.
     */
    private Integer defaultFlag; // 1: 默认工作中心
    private String userCode; // 查询条件: 人员
    /**
     * The single and list user filters sit side by side; nothing here makes one exclude the other
     * or fills one from the other.
     */
    private List<String> userCodes; // 查询条件: 人员列表
    private String workUnitCode; // 查询条件: 工作单元

    public String getWorkCenterCode() {
        return workCenterCode;
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = workCenterCode;
    }

    public String getWorkCenterText() {
        return workCenterText;
    }

    public void setWorkCenterText(String workCenterText) {
        this.workCenterText = workCenterText;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public List<String> getUserCodes() {
        return userCodes;
    }

    public void setUserCodes(List<String> userCodes) {
        this.userCodes = userCodes;
    }

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }

    @Override
    public String getDesc() {
        return workCenterText;
    }
}
