/*
 * Holds a material tree node, adding an Integer materialsId and an upName string to
 * BaseTreeEntity.
 */
package com.selralin.mgateway.vo.efeibiao;

public class Materials extends BaseTreeEntity {
    private Integer materialsId;	
	private String upName;	

	public Materials() {
		
	}
	
	/**
	 * Takes sortNo before parentId, but passes them to super as parentId, then sortNo.
	 */
	public Materials(Integer materialsId, String name, Integer sortNo, String parentId, String upName) {
		super(name, parentId, sortNo);
		this.materialsId = materialsId;
		this.upName = upName;
	}

	public Integer getMaterialsId() {
		return materialsId;
	}

	public void setMaterialsId(Integer materialsId) {
		this.materialsId = materialsId;
	}

	public String getUpName() {
		return upName;
	}

	public void setUpName(String upName) {
		this.upName = upName;
	}
    
}
