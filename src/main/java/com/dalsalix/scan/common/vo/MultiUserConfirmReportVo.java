/*
 * Wraps a whole confirmation report: the card it belongs to, the list of per-entry items and a
 * source type, with plain accessors and no logic.
 */
package com.dalsalix.scan.common.vo;

import java.util.List;

/**
 * 多人流转卡确认汇报
 * 汇报时的VO类
 */
public class MultiUserConfirmReportVo {
    private MultiUserWorkVo multiUserWorkVo;//流转卡
    private List<MultiUserConfirmReportItemVo> multiUserConfirmReportItemVos;//汇报Item数据
    /**
     * confirmSourceType is an Integer, so null is a possible unset value; MultiUserWorkVo has its
     * own field of the same name and nothing here keeps the two equal.
     */
    private Integer confirmSourceType;//确认汇报来源类型

    public MultiUserWorkVo getMultiUserWorkVo() {
        return multiUserWorkVo;
    }

    public void setMultiUserWorkVo(MultiUserWorkVo multiUserWorkVo) {
        this.multiUserWorkVo = multiUserWorkVo;
    }

    public List<MultiUserConfirmReportItemVo> getMultiUserConfirmReportItemVos() {
        return multiUserConfirmReportItemVos;
    }

    public void setMultiUserConfirmReportItemVos(List<MultiUserConfirmReportItemVo> multiUserConfirmReportItemVos) {
        this.multiUserConfirmReportItemVos = multiUserConfirmReportItemVos;
    }

    public Integer getConfirmSourceType() {
        return confirmSourceType;
    }

    public void setConfirmSourceType(Integer confirmSourceType) {
        this.confirmSourceType = confirmSourceType;
    }

}
