/*
 * Ties a process code, revision and text to a supplier serial number, all as Strings with plain
 * accessors and no checks.
 */
package com.selralin.mgateway.vo.efeibiao.factory;

public class TpfProcess {
    /**
     * supplierSerialNo is the field that ProductionConfirmInfo and ProductionOrderInfo lack; both
     * of those carry the same process trio without it.
     */
    private String supplierSerialNo;

    private String processCode;

    private String processRev;

    private String processText;

    public String getSupplierSerialNo() {
        return supplierSerialNo;
    }

    public void setSupplierSerialNo(String supplierSerialNo) {
        this.supplierSerialNo = supplierSerialNo;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public String getProcessRev() {
        return processRev;
    }

    public void setProcessRev(String processRev) {
        this.processRev = processRev;
    }

    public String getProcessText() {
        return processText;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }
}
