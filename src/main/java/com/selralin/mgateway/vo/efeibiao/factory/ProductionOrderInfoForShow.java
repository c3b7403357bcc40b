/*
 * Extends ProductionOrderInfo with two progress percentages and a list of
 * ProductionConfirmInfoForShow, and is the element type of FactoryProductInfo's list. The new list
 * sits beside the inherited productionConfirmInfo list and is not kept in sync with it.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

import java.util.List;

public class ProductionOrderInfoForShow extends ProductionOrderInfo {
    /**
     * An Integer percent; for example, 2 of 5 finished gives 40, and rounding is left to whoever
     * sets it.
     */
    private Integer processPercent; //完工进度  和ProductInfo的规则一致

    private Integer productFinishPercent;  //完工成功率  和ProductInfo的规则一致

    private List<ProductionConfirmInfoForShow> productionConfirmInfoForShowList;

    public Integer getProcessPercent() {
        return processPercent;
    }

    public void setProcessPercent(Integer processPercent) {
        this.processPercent = processPercent;
    }

    public Integer getProductFinishPercent() {
        return productFinishPercent;
    }

    public void setProductFinishPercent(Integer productFinishPercent) {
        this.productFinishPercent = productFinishPercent;
    }

    public List<ProductionConfirmInfoForShow> getProductionConfirmInfoForShowList() {
        return productionConfirmInfoForShowList;
    }

    public void setProductionConfirmInfoForShowList(List<ProductionConfirmInfoForShow> productionConfirmInfoForShowList) {
        this.productionConfirmInfoForShowList = productionConfirmInfoForShowList;
    }
}
