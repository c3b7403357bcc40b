/*
 * Links a material code to a process code and revision, together with the process text and a
 * default flag. Through TextShow, getDesc returns processText, so the description shown for this
 * object is the process text.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

public class MateriaProcessAssign extends ImeCommonVo implements TextShow{
    
    private String materialCode;     //物料代码（唯一）
    
    private String processCode;
    
    private String processRev;

    private String processText;
    
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int isDefault;
    
    public int getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
	public String getProcessText() {
		return processText;
	}
	public void setProcessText(String processText) {
		this.processText = processText;
	}
    /**
     * 获取物料代码（唯一）
     * @return materialCode 
     */
    public String getMaterialCode() {
        return materialCode;
    }
    /**
     * 物料代码（唯一）
     * @param materialCode 
     */
    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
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
	/**
	 * Callers must use this exact name, with a lowercase r, to set processRev.
	 */
	public void setProcessrev(String processRev) {
		this.processRev = processRev;
	}
  
	
	/**
	 * Returns processText, so the description stays null until setProcessText is called.
	 */
	@Override
	public String getDesc() {
		return processText;
	}
	
}
