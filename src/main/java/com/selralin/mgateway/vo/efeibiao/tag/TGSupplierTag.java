/*
 * Plain holder for one supplier tag: its id, a single name, a related supplier id, a manufacturer
 * id and a list of names. The single tagName and the list sei_tagName are separate fields, and
 * neither is derived from the other.
 */
package com.selralin.mgateway.vo.efeibiao.tag;

import java.util.List;

public class TGSupplierTag {
    private String tagId;    // 供应商标签

    private String tagName; // 供应商标签名称

    private  String sec_relationId;   // 供应商id

    private String manufacturerId;

    /**
     * The setter stores the caller's list reference without copying it, so later changes the
     * caller makes to that list show through getSei_tagName.
     */
    private List<String> sei_tagName;   //供应商标签名称集合

    public List<String> getSei_tagName() {
        return sei_tagName;
    }

    public void setSei_tagName(List<String> sei_tagName) {
        this.sei_tagName = sei_tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getSec_relationId() {
        return sec_relationId;
    }

    public void setSec_relationId(String sec_relationId) {
        this.sec_relationId = sec_relationId;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }
}
