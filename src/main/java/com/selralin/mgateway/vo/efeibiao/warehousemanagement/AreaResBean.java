/*
 * Describes one warehouse partition: attribute code, name and description, two remark fields, the
 * partition id linked to a deliver order, and two Integer flags. There are only getters and
 * setters, so every value is returned exactly as it was set. Because the flags are boxed Integers,
 * each one can be null as well as 0 or 1.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

public class AreaResBean {
    private String attributeCode;

    private String attributeDesc;

    private String attributeName;

    /**
     * remark and attributeRemark are independent fields; neither getter falls back to the other
     * when its own value is null.
     */
    private String remark;

    private String attributeRemark;

    // 出库单关联的仓库分区ID
    private String enterpriseExpandId;

    /**
     * Because this is an Integer, an unset value is null. Unboxing it to int without a null check
     * throws NullPointerException, and the setter does not stop values other than 0 or 1.
     */
    private Integer isDefault; // 是否为默认分区 0表示否，1表示是


    /**
     * Same boxed-flag shape as isDefault. The setter enforces no range and the value may be null.
     */
    private Integer isMianjian;

    public String getAttributeCode() {
        return attributeCode;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public String getAttributeDesc() {
        return attributeDesc;
    }

    public void setAttributeDesc(String attributeDesc) {
        this.attributeDesc = attributeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEnterpriseExpandId() {
        return enterpriseExpandId;
    }

    public void setEnterpriseExpandId(String enterpriseExpandId) {
        this.enterpriseExpandId = enterpriseExpandId;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }


    public Integer getIsMianjian() {
        return isMianjian;
    }

    public void setIsMianjian(Integer isMianjian) {
        this.isMianjian = isMianjian;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeRemark() {
        return attributeRemark;
    }

    public void setAttributeRemark(String attributeRemark) {
        this.attributeRemark = attributeRemark;
    }
}
