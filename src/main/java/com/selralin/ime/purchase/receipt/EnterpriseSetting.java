/*
 * Groups four enterprise-level configuration values, each an Integer with a plain get/set pair.
 * None has a default, so every setting reads as null until assigned, and the class does not
 * restrict values to the codes listed in the field comments. Callers testing a setting against a
 * code such as 1 need a null check or equals, because unboxing null throws NullPointerException.
 */
package com.selralin.ime.purchase.receipt;

/**
 * @Description:企业配置
 */

public class EnterpriseSetting {
    /**
     * 1：跟随单据创建 2：跟随商品特征
     */
    private Integer receiveGoodsIsControlQuantity;
    /**
     * 退货检验类型
     */
    private Integer returnGoodsInspectionType;
    /**
     * 是否校验提货点 1：校验
     */
    private Integer receivingPlantIsNotNull;
    /**
     * 是否从物料池带出检验类型 1，是
     */
    private Integer inspectTypeFromMaterialRepo;

    /**
     * Returns the raw code; this class attaches no behaviour to either of its documented values.
     */
    public Integer getReceiveGoodsIsControlQuantity() {
        return receiveGoodsIsControlQuantity;
    }

    public void setReceiveGoodsIsControlQuantity(Integer receiveGoodsIsControlQuantity) {
        this.receiveGoodsIsControlQuantity = receiveGoodsIsControlQuantity;
    }

    public Integer getReturnGoodsInspectionType() {
        return returnGoodsInspectionType;
    }

    public void setReturnGoodsInspectionType(Integer returnGoodsInspectionType) {
        this.returnGoodsInspectionType = returnGoodsInspectionType;
    }

    public Integer getReceivingPlantIsNotNull() {
        return receivingPlantIsNotNull;
    }

    public void setReceivingPlantIsNotNull(Integer receivingPlantIsNotNull) {
        this.receivingPlantIsNotNull = receivingPlantIsNotNull;
    }

    public Integer getInspectTypeFromMaterialRepo() {
        return inspectTypeFromMaterialRepo;
    }

    public void setInspectTypeFromMaterialRepo(Integer inspectTypeFromMaterialRepo) {
        this.inspectTypeFromMaterialRepo = inspectTypeFromMaterialRepo;
    }
}
