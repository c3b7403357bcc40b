/*
 * Holds one production operation row: identifiers, planning data, status, quantities, work hours,
 * team and process. Every member is a field with a plain getter and setter, so no value is
 * computed, checked or kept consistent with another. Id, displayFlag, plannedQuantity and
 * completedQuantity are primitives that start at 0 and can never be null. The Integer and Double
 * fields start null, which lets callers tell an unset value from zero. The class extends no base
 * class, so it carries no inherited common fields.
 */
package com.selralin.mgateway.vo.mes.pp;

import java.util.Date;

public class OperationControlVo {
	/**
	 * The record key is a primitive long, so a fresh object reports 0 until setId is called. An
	 * unset key therefore cannot be told apart from a real key of 0.
	 */
	private long Id;
	
	/**
	 * 生产管控号
	 */
	private String productionControlNum;
	
	/**
	 * 项目名称
	 */
	private String projectName;
	
	/**
	 * 图号
	 */
	private String figureNum;

	/**
	 * 工序编号
	 */
	private String operationCode;
	
	/**
	 * 工序名称
	 */
	private String operationText;
	
	/**
	 * 原材料编码
	 */
	private String materialCode;
	
	/**
	 * 原材料名称
	 */
	private String materialText;
	
	/**
	 * 生产指令编号
	 */
	private String productionOrderNum;
	
	/**
	 * 计划开始时间
	 */
	private String startDatetime;
	
	/**
	 * 控制批号
	 */
	private String controlLotNum;

	/**
	 * 工种编码
	 */
	private String workUnitCode;

	/**
	 *工种名称
	 */
	private String workUnitText;

	/**
	 *工作中心编码
	 */
	private String workcenterCode;

	/**
	 *工作中心名称
	 */
	private String workcenterText;

	/**
	 *工序作业任务编号
	 */
	private String operationTaskOrderNum;

	/**
	 *工序状态（-1已取消，0:待生成 1:待下达, 2:制定完工，3：待报工 ,4:审核中，5:审核驳回,6:已下达, 7:备料完成, 8:工序完工,  9:审核完成  10:暂不生成 11：部分完工状态）
	 */
	private Integer operationStatus;

	/**
	 *工序状态（-1已取消，0:待生成 1:待下达, 2:制定完工，3：待报工 ,4:审核中，5:审核驳回,6:已下达, 7:备料完成, 8:工序完工,  9:审核完成  10:暂不生成 11：部分完工状态）
	 */
	private String operationStatusText;

	/**
	 *工序完成数量
	 */
	private Double operationCompletedQuantity;

	/**
	 *0 不显示工序中图号 1为显示
	 */
	private int displayFlag;

	/**
	 *物料属性 1普通件 0外购件
	 */
	private Integer materialDefinition;

	/**
	 * The actual start is kept as a Date, while the planned startDatetime is a String that is
	 * never parsed or compared here.
	 */
	private Date actualStartDateTime;

	/**
	 * No check ties the actual end to actualStartDateTime, so an end earlier than the start is
	 * stored as given.
	 */
	private Date actualEndDateTime;
	/**
	 *预计投产数
	 */
	private float plannedQuantity;
	/**
	 *报工合格数
	 */
	private float completedQuantity;

	/**
	 * 申请报工总数
	 */
	private Double totalPlanQuantity;

	/**
	 *申请报工数
	 */
	private Double	planQuantity;

	/**
	 *过剩数量
	 */
	private Double surplusQuantity;

	/**
	 *报工人
	 */
	private String confirmUser;

	/**
	 *预计报工工时（h）
	 */
	private Double planWorkTime;
	/**
	 *报工工时（h）
	 */
	private Double workTime;

	/**
	 *操作人名称
	 */
	private String operatorText;

	/**
	 *班组编码
	 */
	private String projectGroupNum;

	/**
	 *班组名称
	 */
	private String projectGroupName;
	/**
	 *工艺编号
	 */
	private String processCode;
	/**
	 *工艺版本号
	 */
	private String processRev;

	/**
	 *工艺名称
	 */
	private String processText;

	/**
	 *站位编号
	 */
	private String workCenterCode;
	/**
	 *站点编码
	 */
	private String siteCode;

	public String getControlLotNum() {
		return controlLotNum;
	}

	public void setControlLotNum(String controlLotNum) {
		this.controlLotNum = controlLotNum;
	}


	public String getFigureNum() {
		return figureNum;
	}

	public void setFigureNum(String figureNum) {
		this.figureNum = figureNum;
	}

	/**
	 * These accessors work on the station field workCenterCode, which is a separate field from
	 * workcenterCode despite the near-identical name. Setting one leaves the other untouched, so
	 * callers must pick the right pair.
	 */
	public String getWorkCenterCode() {
		return workCenterCode;
	}

	public void setWorkCenterCode(String workCenterCode) {
		this.workCenterCode = workCenterCode;
	}

	/**
	 * displayFlag is a primitive int where, per its field comment, 0 means do not show and 1 means
	 * show. A new object starts at 0, and any other value is stored without a check.
	 */
	public int getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(int displayFlag) {
        this.displayFlag = displayFlag;
    }

    public String getWorkUnitCode() {
        return workUnitCode;
    }

    public void setWorkUnitCode(String workUnitCode) {
        this.workUnitCode = workUnitCode;
    }

    public String getOperationTaskOrderNum() {
        return operationTaskOrderNum;
    }

    public void setOperationTaskOrderNum(String operationTaskOrderNum) {
        this.operationTaskOrderNum = operationTaskOrderNum;
    }

    /**
     * These accessors work on workcenterCode, with a lower-case c, which pairs with
     * workcenterText. The station field behind getWorkCenterCode is a different field.
     */
    public String getWorkcenterCode() {
        return workcenterCode;
    }

    public void setWorkcenterCode(String workcenterCode) {
        this.workcenterCode = workcenterCode;
    }

    public String getProcessText() {
        return processText;
    }

    public void setProcessText(String processText) {
        this.processText = processText;
    }

    public Integer getMaterialDefinition() {
        return materialDefinition;
    }

    public void setMaterialDefinition(Integer materialDefinition) {
        this.materialDefinition = materialDefinition;
    }

    public Double getOperationCompletedQuantity() {
        return operationCompletedQuantity;
    }

    public void setOperationCompletedQuantity(Double operationCompletedQuantity) {
        this.operationCompletedQuantity = operationCompletedQuantity;
    }

    public Date getActualStartDateTime() {
        return actualStartDateTime;
    }

    public void setActualStartDateTime(Date actualStartDateTime) {
        this.actualStartDateTime = actualStartDateTime;
    }

    public Date getActualEndDateTime() {
        return actualEndDateTime;
    }

    public void setActualEndDateTime(Date actualEndDateTime) {
        this.actualEndDateTime = actualEndDateTime;
    }

    /**
     * plannedQuantity and completedQuantity are float rather than Double, so they cannot be null
     * and keep only about seven significant digits. Mixing them with the Double quantities can
     * show float rounding: 0.1f widened to double becomes 0.10000000149011612.
     */
    public float getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(float plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public float getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(float completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

	/**
	 * planQuantity, totalPlanQuantity and surplusQuantity are independent Double fields. The total
	 * is not summed from planQuantity, and the surplus is not computed from any difference, so
	 * whoever fills this object supplies all three.
	 */
	public Double getPlanQuantity() {
		return planQuantity;
	}

	public void setPlanQuantity(Double planQuantity) {
		this.planQuantity = planQuantity;
	}

	public Double getSurplusQuantity() {
		return surplusQuantity;
	}

	public void setSurplusQuantity(Double surplusQuantity) {
		this.surplusQuantity = surplusQuantity;
	}

	public String getConfirmUser() {
		return confirmUser;
	}

	public void setConfirmUser(String confirmUser) {
		this.confirmUser = confirmUser;
	}

	/**
	 * planWorkTime and workTime are stored separately as Double hours and may be null. Unboxing
	 * either into arithmetic while it is null throws a NullPointerException.
	 */
	public Double getPlanWorkTime() {
		return planWorkTime;
	}

	public void setPlanWorkTime(Double planWorkTime) {
		this.planWorkTime = planWorkTime;
	}

	public Double getWorkTime() {
		return workTime;
	}

	public void setWorkTime(Double workTime) {
		this.workTime = workTime;
	}

	public String getOperatorText() {
		return operatorText;
	}

	public void setOperatorText(String operatorText) {
		this.operatorText = operatorText;
	}

	public String getProjectGroupNum() {
        return projectGroupNum;
    }

    public void setProjectGroupNum(String projectGroupNum) {
        this.projectGroupNum = projectGroupNum;
    }

    public String getProjectGroupName() {
        return projectGroupName;
    }

    public void setProjectGroupName(String projectGroupName) {
        this.projectGroupName = projectGroupName;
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

    public String getWorkcenterText() {
        return workcenterText;
    }

    public void setWorkcenterText(String workcenterText) {
        this.workcenterText = workcenterText;
    }

    public String getWorkUnitText() {
        return workUnitText;
    }

    public void setWorkUnitText(String workUnitText) {
        this.workUnitText = workUnitText;
    }

    public long getId() {
		return Id;
	}

	/**
	 * The parameter is lower-case id while the field is Id, so the plain assignment reaches the
	 * field without needing this.
	 */
	public void setId(long id) {
		Id = id;
	}

	public String getProductionControlNum() {
		return productionControlNum;
	}

	public void setProductionControlNum(String productionControlNum) {
		this.productionControlNum = productionControlNum;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getOperationCode() {
		return operationCode;
	}
	
	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}
	
	public String getOperationText() {
		return operationText;
	}
	
	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}
	
	public String getMaterialCode() {
		return materialCode;
	}
	
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}
	
	public String getMaterialText() {
		return materialText;
	}
	
	public void setMaterialText(String materialText) {
		this.materialText = materialText;
	}
	
	public String getProductionOrderNum() {
		return productionOrderNum;
	}
	
	public void setProductionOrderNum(String productionOrderNum) {
		this.productionOrderNum = productionOrderNum;
	}

	/**
	 * The planned start is text in whatever format the caller supplied; nothing parses it, so
	 * malformed values pass through.
	 */
	public String getStartDatetime() {
		return startDatetime;
	}

	public void setStartDatetime(String startDatetime) {
		this.startDatetime = startDatetime;
	}

	public Integer getOperationStatus() {
		return operationStatus;
	}

	/**
	 * Setting the numeric status code does not update operationStatusText. Codes outside the
	 * listed -1 to 11 are accepted as well.
	 */
	public void setOperationStatus(Integer operationStatus) {
		this.operationStatus = operationStatus;
	}

	public String getOperationStatusText() {
		return operationStatusText;
	}

	/**
	 * The status text is stored apart from operationStatus, so the two disagree if only one of
	 * them is set.
	 */
	public void setOperationStatusText(String operationStatusText) {
		this.operationStatusText = operationStatusText;
	}

	public String getSiteCode() {
		return siteCode;
	}

	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}

	/**
	 * The total is stored as given rather than derived; see getPlanQuantity.
	 */
	public Double getTotalPlanQuantity() {
		return totalPlanQuantity;
	}

	public void setTotalPlanQuantity(Double totalPlanQuantity) {
		this.totalPlanQuantity = totalPlanQuantity;
	}
}
