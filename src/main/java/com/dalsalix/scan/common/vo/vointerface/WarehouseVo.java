/*
 * Describes a warehouse with its code, name, type, flags, place and line-side storage locations,
 * adding these to whatever ImeCommonVo carries. It shows its name through TextShow and holds no
 * logic.
 */
package com.dalsalix.scan.common.vo.vointerface;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

public class WarehouseVo extends ImeCommonVo implements TextShow {
    /**
     * 线边库位
     */
    private List<StorageLocationVo> storageLocationVoList;

    /**
     * 仓库编码
     */
    private String warehouseCode;

    /**
     * 仓库名称
     */
    private String warehouseText;

    /**
     * 仓库类型code
     */
    private String warehouseTypeCode;

    /**
     * 仓库类型描述
     */
    private String warehouseTypeText;

    /**
     * 是否有库位
     */
    private Integer locationManageFlag;

    /**
     * 是否允许负库存
     */
    private Integer negativeInventoryFlag;

    /**
     * 地点
     */
    private String place;

    /**
     * A boxed Integer with no default, so it is null until set, like the other flags.
     */
    private Integer lockFlag;

    /**
     * Returns the stored list reference, not a copy; it is null until set, and nothing ties it to
     * locationManageFlag.
     */
    public List<StorageLocationVo> getStorageLocationVoList() {
        return storageLocationVoList;
    }

    public void setStorageLocationVoList(List<StorageLocationVo> storageLocationVoList) {
        this.storageLocationVoList = storageLocationVoList;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseText() {
        return warehouseText;
    }

    public void setWarehouseText(String warehouseText) {
        this.warehouseText = warehouseText;
    }

    public String getWarehouseTypeCode() {
        return warehouseTypeCode;
    }

    public void setWarehouseTypeCode(String warehouseTypeCode) {
        this.warehouseTypeCode = warehouseTypeCode;
    }

    public String getWarehouseTypeText() {
        return warehouseTypeText;
    }

    public void setWarehouseTypeText(String warehouseTypeText) {
        this.warehouseTypeText = warehouseTypeText;
    }

    /**
     * The flags are Integer, not boolean; this class gives no meaning to their values, and
     * unboxing a null flag in a condition throws NullPointerException.
     */
    public Integer getLocationManageFlag() {
        return locationManageFlag;
    }

    public void setLocationManageFlag(Integer locationManageFlag) {
        this.locationManageFlag = locationManageFlag;
    }

    public Integer getNegativeInventoryFlag() {
        return negativeInventoryFlag;
    }

    public void setNegativeInventoryFlag(Integer negativeInventoryFlag) {
        this.negativeInventoryFlag = negativeInventoryFlag;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    /**
     * Returns warehouseText, so the displayed value is the name rather than the code and is null
     * when no name is set.
     */
    @Override
    public String getDesc() {
        return warehouseText;
    }
}
