/*
 * Pairs an SMS template id with a list of ParamsBean parameters. Both start null, and the setter
 * stores the given list reference itself.
 */
package com.selralin.mgateway.vo.notification;

import java.util.List;

public class SmsNotification {

    private String mouldId;

    private List<ParamsBean> smsParams;


    
    public String getMouldId() {
        return mouldId;
    }

    public void setMouldId(String mouldId) {
        this.mouldId = mouldId;
    }

    public List<ParamsBean> getSmsParams() {
		return smsParams;
	}

	public void setSmsParams(List<ParamsBean> smsParams) {
		this.smsParams = smsParams;
	}

	
	
}
