/*
 * Serves both as a route query and as one step of a route reply. A query sets only opcode, and
 * each step in a reply fills the address, time and remark.
 */
package com.selralin.mgateway.vo.logistics;

/**
 * One step of a shipment's route: where and when it was recorded and the note. Sent with opcode
 * set to ask for the route of that shipment.
 */
public class Route {

    /**
     * In a reply step opcode may be null or repeated; only the query needs it set.
     */
    private String opcode;
    private String accept_address;
    /**
     * A String, not a Date, so ordering steps by time means parsing or comparing strings in the
     * caller.
     */
    private String accept_time;
    private String remark;

    public String getOpcode() {
        return opcode;
    }

    public void setOpcode(String opcode) {
        this.opcode = opcode;
    }

    public String getAccept_address() {
        return accept_address;
    }

    public void setAccept_address(String accept_address) {
        this.accept_address = accept_address;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
