/*
 * Holds one address record of an enterprise as plain strings, plus the boxed isDefault flag. It
 * has no logic, so nothing ties the fields together or checks their format.
 */
package com.selralin.mgateway.vo.ucenter;

/**
 * A receiving address of an enterprise: contact name, mobile phone and landline (area code, number,
 * extension), the three zone ids with the zone text, street address and post code. isDefault is 1
 * for the default address.
 */
public class EnterpriseAddressBean {

    private String addressId;
    /**
     * enterpriseId links the address to its enterprise, while addressId identifies the address
     * itself; neither is checked here.
     */
    private String enterpriseId;
    private String name;
    /**
     * The mobile phone is one string, while the landline is split over telZip, tel and extension,
     * so showing a landline means joining those three.
     */
    private String phone;
    private String telZip;
    private String tel;
    private String extension;
    /**
     * The three zone ids and zoneStr are stored separately; setting the ids does not update
     * zoneStr, so callers must change both together.
     */
    private String zoneId1;
    private String zoneId2;
    private String zoneId3;
    private String zoneStr;
    private String address;
    /**
     * Kept as a String, so leading zeros in a post code survive.
     */
    private String zipcode;
    /**
     * Boxed Integer: an unset flag is null, and only 1 marks the default address.
     */
    private Integer isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelZip() {
        return telZip;
    }

    public void setTelZip(String telZip) {
        this.telZip = telZip;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getZoneId1() {
        return zoneId1;
    }

    public void setZoneId1(String zoneId1) {
        this.zoneId1 = zoneId1;
    }

    public String getZoneId2() {
        return zoneId2;
    }

    public void setZoneId2(String zoneId2) {
        this.zoneId2 = zoneId2;
    }

    public String getZoneId3() {
        return zoneId3;
    }

    public void setZoneId3(String zoneId3) {
        this.zoneId3 = zoneId3;
    }

    public String getZoneStr() {
        return zoneStr;
    }

    public void setZoneStr(String zoneStr) {
        this.zoneStr = zoneStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }
}
