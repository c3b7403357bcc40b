/*
 * Converts one working order into a UnitCode made of production-control, work-unit and personnel
 * parts, copying the matching fields into each part. Each part is stamped with the current site
 * code from UserBeanUtil rather than a value taken from the order.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.mgateway.vo.mes.em.WorkingOrderVO;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

public class WorkingOrderHelper {

    /**
     * Builds fresh part objects on each call and only reads from the order; the production order
     * number is set both on the UnitCode and on its production-control part.
     */
    public static UnitCode createUnitCode(WorkingOrderVO workingOrderVO) {
        UnitCode unitCode = new UnitCode();
        unitCode.setProductionOrderNum(workingOrderVO.getProductionOrderNum());
        ProductionControlVo productionControlVo = new ProductionControlVo();
        productionControlVo.setRequirementDate(workingOrderVO.getRequirementDate());
        productionControlVo.setSiteCode(UserBeanUtil.getSideCode());
        productionControlVo.setProductionControlNum(workingOrderVO.getProductionControlNum());
        productionControlVo.setProductionOrderNum(workingOrderVO.getProductionOrderNum());
        unitCode.setProductionControlVo(productionControlVo);

        // The work-unit part carries the operation, process and timing fields, including the next
        // operation's text, the remaining time and the confirm flag, so a caller can use them
        // without the order.
        ReportWorkWorkUnitScanVo workUnitVo = new ReportWorkWorkUnitScanVo();
        workUnitVo.setSiteCode(UserBeanUtil.getSideCode());
        workUnitVo.setWorkunittypecode(workingOrderVO.getWorkunittypecode());
        workUnitVo.setOperationCode(workingOrderVO.getOperationCode());
        workUnitVo.setOperationText(workingOrderVO.getOperationText());
        workUnitVo.setOperationTextNext(workingOrderVO.getOperationTextNext());
        workUnitVo.setOperationordinal(workingOrderVO.getOperationordinal());
        workUnitVo.setPlanTime(workingOrderVO.getPlanTime());
        workUnitVo.setProcessOperationId(workingOrderVO.getProcessOperationId());
        workUnitVo.setProcessCode(workingOrderVO.getProcessCode());
        workUnitVo.setProcessrev(workingOrderVO.getProcessrev());
        workUnitVo.setProductionControlNum(workingOrderVO.getProductionControlNum());
        workUnitVo.setWorkUnitText(workingOrderVO.getWorkUnitText());
        workUnitVo.setWorkUnitCode(workingOrderVO.getWorkUnitCode());
        workUnitVo.setSurplusTime(workingOrderVO.getSurplusTime());
        workUnitVo.setConfirmFlag(workingOrderVO.getConfirmFlag());
        unitCode.setWorkUnitVo(workUnitVo);

        // The personnel code and name are taken from the order.
        PersonnelVo personnelVo = new PersonnelVo();
        personnelVo.setSiteCode(UserBeanUtil.getSideCode());
        personnelVo.setPersonnelCode(workingOrderVO.getPersonnelCode());
        personnelVo.setPersonnelName(workingOrderVO.getPersonnelName());
        unitCode.setPersonnelVo(personnelVo);
        return unitCode;
    }

}
