/*
 * Pairs one production control number with the list of batch work report items that belong to it,
 * so both travel together as a single object.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.completion;

import com.dalsalix.scan.common.vo.BatchWorkItemReportVo;

import java.util.List;

public class ProductionOperationVoWrap {
    private String productionControlNum;
    private List<BatchWorkItemReportVo> productionOperationVoList;

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show through this object. It is
     * null if never set.
     */
    public List<BatchWorkItemReportVo> getProductionOperationVoList() {
        return productionOperationVoList;
    }

    public void setProductionOperationVoList(List<BatchWorkItemReportVo> productionOperationVoList) {
        this.productionOperationVoList = productionOperationVoList;
    }
}
