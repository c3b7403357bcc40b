/*
 * Holds a user's code, display text and privateFlag on top of the shared ImeCommonVo fields, as
 * plain getters and setters.
 */
package com.selralin.mgateway.vo.mes.security;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

/**
 * A MES user: the factory account of the login (LoginResult.tpfUser) and the users listed for
 * confirmations. privateFlag 1 marks a personal account, which has no staff to bind.
 */
public class UserInfoVo extends ImeCommonVo {
	private String userCode;
	private String userText;
	/**
	 * Primitive int, so a flag missing from the data stays 0 and the account reads as not
	 * personal.
	 */
	private int privateFlag;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserText() {
		return userText;
	}

	public void setUserText(String userText) {
		this.userText = userText;
	}

	public int getPrivateFlag() {
		return privateFlag;
	}

	public void setPrivateFlag(int privateFlag) {
		this.privateFlag = privateFlag;
	}
}
