/*
 * Carries one equipment-consumable log record as five string values, plus whatever ImeCommonVo
 * supplies. Each getter returns its field as stored and each setter replaces it. Nothing is
 * checked, trimmed or defaulted, so fields that are never set stay null.
 */
package com.selralin.mgateway.vo.mes.pp;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * 工控对接所需的设备耗材Vo
 */
public class EquipmentMaterialLogVo extends ImeCommonVo {
    /**
     * 料盘条码
     */
    private String materialBarcode;

    /**
     * 生产管控号
     */
    private String productionControlNum;

    /**
     * 工位码
     */
    private String stationPositionCode;
    /**
     * 物料编码
     */
    private String materialCode;


    /**
     * 操作人
     */
    private String operationUser;

    /**
     * The barcode passes through unchanged, so callers still see an empty string and null as
     * different values.
     */
    public String getMaterialBarcode() {
        return materialBarcode;
    }

    public void setMaterialBarcode(String materialBarcode) {
        this.materialBarcode = materialBarcode;
    }

    public String getProductionControlNum() {
        return productionControlNum;
    }

    public void setProductionControlNum(String productionControlNum) {
        this.productionControlNum = productionControlNum;
    }

    public String getStationPositionCode() {
        return stationPositionCode;
    }

    public void setStationPositionCode(String stationPositionCode) {
        this.stationPositionCode = stationPositionCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * Like the other four fields, the operator is not tied to productionControlNum or
     * stationPositionCode, so callers set each one themselves.
     */
    public String getOperationUser() {
        return operationUser;
    }

    public void setOperationUser(String operationUser) {
        this.operationUser = operationUser;
    }
}
