/*
 * Holds one parameter definition as a plain data object extending ImeCommonVo, with a getter and
 * setter for each field. Only the parameter code is normalised: it is upper-cased both when stored
 * and when read, so "abc" and "ABC" end up the same. The other fields pass through unchanged, and
 * both flag fields start at 0 rather than null.
 */
package com.selralin.mgateway.vo.mes.security;

import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

public class ParameterEntityVo extends ImeCommonVo{
	
	/**
	 * A primitive int, so an unset value reads as 0 rather than null.
	 */
	private int value;
	private String parameterCode;
	private String folderCode;
	private String parameterText;
	private String defaultValue;
	private String valueTypeECode;
	private String querySql;
	private List<ParameterValueVo> parameterValue;
	/**
	 * Both flags default to 0, so their getters return 0 until a setter is called, though a setter
	 * can still store null.
	 */
	private Integer userParameterFlag =0;
	private Integer systemParameterFlag =0;
	
	
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getParameterCode() {
		// A null code is returned as null rather than throwing, and "abc" comes back as "ABC".
		if(parameterCode!=null){
			return parameterCode.toUpperCase();
		}
		return null;
	}

	public void setParameterCode(String parameterCode) {
		// The argument must not be null, because toUpperCase is called on it directly and null
		// raises NullPointerException. For example, "sys_lang" is stored as "SYS_LANG".
		this.parameterCode = parameterCode.toUpperCase();
	}

	


	public String getFolderCode() {
		return folderCode;
	}

	public void setFolderCode(String folderCode) {
		this.folderCode = folderCode;
	}

	public String getParameterText() {
		return parameterText;
	}

	public void setParameterText(String parameterText) {
		this.parameterText = parameterText;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getValueTypeECode() {
		return valueTypeECode;
	}

	public void setValueTypeECode(String valueTypeECode) {
		this.valueTypeECode = valueTypeECode;
	}

	public Integer getUserParameterFlag() {
		return userParameterFlag;
	}

	public void setUserParameterFlag(Integer userParameterFlag) {
		this.userParameterFlag = userParameterFlag;
	}

	public Integer getSystemParameterFlag() {
		return systemParameterFlag;
	}

	public void setSystemParameterFlag(Integer systemParameterFlag) {
		this.systemParameterFlag = systemParameterFlag;
	}

	public String getQuerySql() {
		return querySql;
	}

	public void setQuerySql(String querySql) {
		this.querySql = querySql;
	}

	public List<ParameterValueVo> getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(List<ParameterValueVo> parameterValue) {
		this.parameterValue = parameterValue;
	}

	
	
}
