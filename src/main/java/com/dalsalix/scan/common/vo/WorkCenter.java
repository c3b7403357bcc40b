/*
 * Describes one node in a tree of work centers: each node holds a list of child nodes and the code
 * of its parent, and getIsLeaf reports whether it has children. Work center and type codes pass
 * through StringUtils.toUpper both when stored by the setters and when read by the getters, so
 * callers see them in one case. Through the TextShow interface, getDesc supplies the work center
 * text as the display text.
 */
package com.dalsalix.scan.common.vo;

import com.selralin.TextShow;
import com.selralin.mgateway.vo.mes.core.ImeCommonVo;

import java.util.List;

/**
* (WorkCenter)实体类
*/
public class WorkCenter extends ImeCommonVo implements TextShow {
    private String calendarCode;//日历ID
    private List<WorkCenter> childrens;//子集
    private String parentWorkCenterCode;//归属代码
    private String typeText;
    private String workCenterText;
    private String workCenterTypeCode;
    /**
     * Both flags start at 0 rather than null, so a new instance reports 0 until a setter changes
     * it.
     */
    private Integer lockFlag = 0; //锁标签
    private Integer equipmentOnlineFlag = 0;//设备在线标识

    private String workCenterCode;//节点CODE

    public WorkCenter() {
        super();
    }

    /**
     * Stores the code as given, without the upper-casing the setter applies; the getter still
     * applies StringUtils.toUpper when the code is read.
     */
    public WorkCenter(String workCenterCode, String siteCode) {
        super();
        this.workCenterCode = workCenterCode;
        this.setSiteCode(siteCode);
    }

    public String getWorkCenterCode() {
        return StringUtils.toUpper(workCenterCode);
    }

    public void setWorkCenterCode(String workCenterCode) {
        this.workCenterCode = StringUtils.toUpper(workCenterCode);
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getWorkCenterTypeCode() {
        return StringUtils.toUpper(workCenterTypeCode);
    }

    public void setWorkCenterTypeCode(String workCenterTypeCode) {
        this.workCenterTypeCode = StringUtils.toUpper(workCenterTypeCode);
    }

    public String getParentWorkCenterCode() {
        return parentWorkCenterCode;
    }

    public void setParentWorkCenterCode(String parentWorkCenterCode) {
        this.parentWorkCenterCode = parentWorkCenterCode;
    }

    public String getWorkCenterText() {
        return workCenterText;
    }

    public void setWorkCenterText(String workCenterText) {
        this.workCenterText = workCenterText;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public List<WorkCenter> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<WorkCenter> childrens) {
        this.childrens = childrens;
    }

    /**
     * A node counts as a leaf when childrens is null or empty, so a node with no list and a node
     * with an empty list both return true.
     */
    public Boolean getIsLeaf() {
        if (childrens != null && childrens.size() > 0)
            return false;
        else
            return true;
    }
    
    public String getCalendarCode() {
		return calendarCode;
	}

	public void setCalendarCode(String calendarCode) {
		this.calendarCode = calendarCode;
	}

	public Integer getEquipmentOnlineFlag() {
		return equipmentOnlineFlag;
	}

	public void setEquipmentOnlineFlag(Integer equipmentOnlineFlag) {
		this.equipmentOnlineFlag = equipmentOnlineFlag;
	}

	/**
	 * Display text for TextShow; it returns workCenterText, and is null when that text was never
	 * set.
	 */
	@Override
    public String getDesc() {
        return workCenterText;
    }

}
