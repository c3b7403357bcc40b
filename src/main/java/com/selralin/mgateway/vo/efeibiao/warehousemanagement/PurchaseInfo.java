/*
 * Holds a delivery destination as four independent strings, with no checks.
 */
package com.selralin.mgateway.vo.efeibiao.warehousemanagement;

/**
 * Where a delivery goes: the purchaser's receiving contact, phone, zone text and address.
 */
public class PurchaseInfo {

    private String name;
    private String phone;
    /**
     * The zone is kept as ready-made text rather than Zone ids, so it is shown as given, with no
     * lookup.
     */
    private String zoneStr;
    private String address;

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
}
