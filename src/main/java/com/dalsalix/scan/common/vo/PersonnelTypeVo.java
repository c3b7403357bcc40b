/*
 * Pairs a personnel type code and text with a site code and a list of PersonnelVo entries, and
 * supplies the type text through getDesc for the TextShow interface. Apart from accessors, its
 * only other method is toString, which renders all four fields.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;

import java.util.List;

/**
 * PersonnelTypeVo
 * 人员类型
 */
public class PersonnelTypeVo implements TextShow {
	private String siteCode;// 站点编码
	private String personnelTypeCode;// 人员类别
	private String personnelTypeText;// 人员类别
	private List<PersonnelVo> personnelVoList;

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	public String getPersonnelTypeCode() {
		return personnelTypeCode;
	}

	public void setPersonnelTypeCode(String personnelTypeCode) {
		this.personnelTypeCode = personnelTypeCode;
	}

	public String getPersonnelTypeText() {
		return personnelTypeText;
	}

	public void setPersonnelTypeText(String personnelTypeText) {
		this.personnelTypeText = personnelTypeText;
	}

	public List<PersonnelVo> getPersonnelVoList() {
		return personnelVoList;
	}

	public void setPersonnelVoList(List<PersonnelVo> personnelVoList) {
		this.personnelVoList = personnelVoList;
	}

	@Override
	public String toString() {
		// The list is appended through its own toString, so a long personnel list makes this
		// string long; null fields print as "null".
		return "PersonnelTypeVo{" +
				"siteCode='" + siteCode + '\'' +
				", personnelTypeCode='" + personnelTypeCode + '\'' +
				", personnelTypeText='" + personnelTypeText + '\'' +
				", personnelVoList=" + personnelVoList +
				'}';
	}

	@Override
	public String getDesc() {
		// Returns the type text rather than the code, so a null text yields null even when a code
		// is set.
		return personnelTypeText;
	}
}
