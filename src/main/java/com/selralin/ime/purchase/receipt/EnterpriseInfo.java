/*
 * Carries a single receiving plant code through a get/set pair, stored and returned unchanged and
 * null until set.
 */
package com.selralin.ime.purchase.receipt;

public class EnterpriseInfo {
	private String receivingPlantCode;

	public String getReceivingPlantCode() {
		return receivingPlantCode;
	}

	public void setReceivingPlantCode(String receivingPlantCode) {
		this.receivingPlantCode = receivingPlantCode;
	}
}
