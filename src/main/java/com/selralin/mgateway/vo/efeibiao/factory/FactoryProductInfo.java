/*
 * Tops a progress tree: it holds summary percentages, the nearest date with the days left until
 * it, and a list of ProductionOrderInfoForShow entries, each of which nests its own confirmations
 * and operations.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

import java.util.List;

/**
 * 物料、工厂、产线有关的订单
 */
public class FactoryProductInfo {
    /**
     * An Integer percent; for example, 3 of 4 processes finished gives 75, and rounding of uneven
     * fractions is left to whoever sets it.
     */
    private Integer processPercent; //完工进度(已完工工序数/该物料总工序数 * 100)

    private Integer productFinishPercent;  //完工成功率 (已完工的批次/已领出批次数…工序进度规则一致)

    private Integer surplusDay; //最近日期与当前的剩余天数

    /**
     * Kept as a String in whatever format the producer writes, and surplusDay is stored alongside
     * it rather than computed from it here.
     */
    private String confirmDateTime;  //最近日期

    private List<ProductionOrderInfoForShow> productionOrderInfoForShowList;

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

    public Integer getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(Integer surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getConfirmDateTime() {
        return confirmDateTime;
    }

    public void setConfirmDateTime(String confirmDateTime) {
        this.confirmDateTime = confirmDateTime;
    }

    public List<ProductionOrderInfoForShow> getProductionOrderInfoForShowList() {
        return productionOrderInfoForShowList;
    }

    public void setProductionOrderInfoForShowList(List<ProductionOrderInfoForShow> productionOrderInfoForShowList) {
        this.productionOrderInfoForShowList = productionOrderInfoForShowList;
    }
}
