/*
 * Holds the relative request paths for the server operations behind the scan screens, as public
 * static final String constants with no methods and no state. Every value starts with "rs/mes/",
 * then a module segment and an operation segment, with no host, leading slash or query, so it
 * becomes a full address only when joined to a base. The fields are compile-time constants, so
 * Java inlines their values into the classes that read them, and a changed path takes effect there
 * only after those classes are recompiled. Several names hold the same path, so editing one leaves
 * its twin unchanged.
 */
package com.dalsalix.scan.common;

/**
 * 扫码URL定义
 */
public class ScanURL {
    /**
     * 获取设置
     */
    public static final String setting = "rs/mes/factory/setting";

    /**
     * 人员扫码
     */
    public static final String personnelScan = "rs/mes/scan/personnelScan";
    /**
     * 人员扫码检测---据生产令号分组匹配条码
     */
    public static final String personnelScanByProductionControlNum = "rs/mes/scan/personnelScanByProductionControlNum";
    /**
     * 人员扫码检测---检测开工记录是否能关闭
     */
    public static final String personnelScanCheck = "rs/mes/scan/personnelScanCheck";
    /**
     * 生产准备状态
     */
    public static final String workUnitScan = "rs/mes/scan/workUnitScan";
    /**
     * 工位绑定扫码
     */
    public static final String workUnitBindingScan = "rs/mes/scan/workUnitBindingScan";
    /**
     * 批量生产准备状态
     */
    public static final String mulWorkUnitScan = "rs/mes/batchWork/workUnitScan";
    /**
     * 获取用户已停产数据
     */
    public static final String getShutDownVoList = "rs/mes/shutDown/getShutDownVoList";
    /**
     * 开始停产
     */
    public static final String startShutDownVo = "rs/mes/shutDown/startShutDownVo";
    /**
     * 提交停产信息
     */
    public static final String submitShutDownVo = "rs/mes/shutDown/submitShutDownVo";
    /**
     * 获取停产信息
     */
    public static final String getShutDownVo = "rs/mes/shutDown/getShutDownVo";

    /**
     * 保存设备物料记录
     */
    public static final String saveEquipmentMaterialLog = "rs/mes/equipmentMaterialLog/saveEquipmentMaterialLog";
    /**
     * 通过工位点获取材料信息
     */
    public static final String getMaterialByStationPositionCode = "rs/mes/equipmentMaterialLog/getMaterialByStationPositionCode";

    /**
     * 图表能力接口
     */
    public static final String chartScan = "rs/mes/scan/chartScan";
    /**
     * 图表能力接口
     */
    public static final String mulChartScan = "rs/mes/batchWork/chartScan";
    /**
     * 图表能力接口
     */
    public static final String processChartScan = "rs/mes/productioncontrolHandover/chartScan";
    /**
     * 开工
     */
    public static final String singleStart = "rs/mes/workLog/workLog/v2";
    /**
     * 开工
     */
    public static final String workingWorkLog = "rs/mes/workLog/workLog/v2";
    /**
     * 开工
     */
    public static final String mulWorkLog = "rs/mes/batchWork/workLog";
    /**
     * 开工
     */
    public static final String requestMultipleWorkLog = "rs/mes/batchWork/workLog";
    /**
     * 获得停产原因下拉数据
     */
    public static final String shutDownCauseList = "rs/mes/workLog/shutDownCauseList";
    /**
     * 获得异常原因下拉数据
     */
    public static final String getExceptionTypeVoList = "rs/mes/workLog/getExceptionTypeVoList";
    /**
     * 继续加工
     */
    public static final String continueWork = "rs/mes/workLog/continueWork";
    /**
     * 批量继续工作
     */
    public static final String mulContinueWork = "rs/mes/batchWork/continueWork";
    /**
     * 批量继续工作
     */
    public static final String requestMultipleContinueWork = "rs/mes/batchWork/continueWork";
    /**
     * 获得工时
     */
    public static final String getMulWorkTime = "rs/mes/batchWork/getWorkTime";
    /**
     * 获得工时
     */
    public static final String getWorkingWorkTime = "rs/mes/workLog/getWorkTime";

    /**
     * 获得工时
     */
    public static final String getWorkTime = "rs/mes/blankingWork/getWorkTime";
    /**
     * 下料开工
     */
    public static final String workLog = "rs/mes/blankingWork/workLog";
    /**
     * 条码扫码
     */
    public static final String materialSequenceNumScan = "rs/mes/scan/materialSequenceNumScan";
    /**
     * 查询批次管理信息用于领料/产量录入/隔离
     */
    public static final String reqMaterialLotEdit = "rs/mes/reqOutbound/reqMaterialLotEdit";
    /**
     * 查询指令清单列表
     */
    public static final String reqOutboundGroupNumList = "rs/mes/scanQRRetrospect/ReqOutboundGroupNumList";
    /**
     * 查询领料records列表
     */
    public static final String selectRequisitions = "rs/mes/reqOutbound/selectRequisitions";
    /**
     * 保存领料records
     */
    public static final String saveReqOutbound = "rs/mes/reqOutbound/saveReqOutbound";
    /**
     * 通过id获取领料信息
     */
    public static final String selectReqMaterialById = "rs/mes/reqOutbound/selectReqMaterialById";
    /**
     * 修改领料出库单批次
     */
    public static final String saveBackReqOutboundByApp = "rs/mes/reqOutbound/saveBackReqOutboundByApp";
    /**
     * 获取指令清单列表
     */
    public static final String selectReqOutboundListByCondition = "rs/mes/reqOutbound/selectReqOutboundListByCondition";
    /**
     * 查询非即时领料records列表
     */
    public static final String selectRequisitionsByNotOut = "rs/mes/reqOutbound/selectRequisitionsByNotOut";
    /**
     * 保存非即时领料records列表
     */
    public static final String saveRequisitionsByNotOut = "rs/mes/reqOutbound/saveRequisitionsByNotOut";
    /**
     * 生产调度扫码
     */
    public static final String operationTaskOrderScan = "rs/mes/scan/operationTaskOrderScan";
    /**
     * 生产令工序扫码
     */
    public static final String productionControlSequenceScan = "rs/mes/scan/productionControlSequenceScan";

    /**
     * 外协单组件发外
     */
    public static final String operationDetailsList = "rs/mes/productionControlProcessReport/operationDetailsList";
    /**
     * 外协单工序确认
     */

    public static final String confirmDetailsList = "rs/mes/productionControlProcessReport/confirmDetailsList";

    /**
     * 获取更换材料列表
     */
    public static final String getMaterialOutgoingOrderDetailList = "rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailList";
    /**
     * 通过生产令号获取出库新增单据
     */
    public static final String getMaterialOutgoingOrderByProductionControlNum = "rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderByProductionControlNum";

    /**
     * 设备报修
     */
    public static final String saveEquipmentMaintain = "rs/mes/equipmentMaintain/saveEquipmentMaintain";
    /**
     * 设备维修单新增
     */
    public static final String saveEquipmentMaintainNew = "rs/mes/equipmentMaintain/saveEquipmentMaintainNew";

    /**
     * 成品出库单明细查询(批号）扫码
     */

    public static final String getMaterialOutgoingOrderDetailLotnum = "rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailLotnum";
    /**
     * 选择物料或成品
     */

    public static final String selectReqMaterialByMaterialCodeForCreateRequisition = "rs/mes/requisition/selectReqMaterialByMaterialCodeForCreateRequisition";
    /**
     * 按项目选择物料
     */
    public static final String selectReqMaterialByProjectForCreateRequisition = "rs/mes/requisition/selectReqMaterialByProjectForCreateRequisition";


    /**
     * 获取备件发料申请数
     */
    public static final String getReqMaterialInventory = "rs/mes/requisition/getReqMaterialInventory";
    /**
     * 保存单据
     */
    public static final String createRequisition = "rs/mes/requisition/createRequisition";
    /**
     * 根据单号获取出库单
     */
    public static final String getReqOutboundByOutboundCode = "rs/mes/reqOutbound/getReqOutboundByOutboundCode";
    /**
     * 查询物料序列号列表
     */
    public static final String selectMaterialSequenceNumList = "rs/mes/materialSequence/selectMaterialSequenceNumList";
    /**
     * 根据生产令号，工序号为单位获取批次
     */

    public static final String SCAN_GETMATERIALOUTGOINGORDERDETAILLIST = "rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailList";

    /**
     * 保存材料单
     */
    public static final String saveMaterialSequenceNum = "rs/mes/materialSequence/saveMaterialSequenceNum";


    /**
     * This and the next two constants hold the same three strings as the three SCAN_ constants
     * just below. A path change must be made under both names, or callers using one name will
     * reach a different route from callers using the other.
     */
    public static final String materialArrivedOrderDetailList = "rs/mes/materialArrivedOrder/materialArrivedOrderDetailList";
    public static final String updateMaterialArrivedOrderDetails = "rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetails";
    public static final String updateMaterialArrivedOrderDetailForCheck = "rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetailForCheck";
    /**
     * Unlike the three constants around it, this singular-detail path has no SCAN_ twin.
     */
    public static final String getMaterialArrivedOrderDetail = "rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetail";
    /**
     * Same string as materialArrivedOrderDetailList above. The two are separate constants, so each
     * must be edited on its own.
     */
    public static final String SCAN_MATERIALARRIVEDORDERDETAILLIST = "rs/mes/materialArrivedOrder/materialArrivedOrderDetailList";
    public static final String SCAN_UPDATEMATERIALARRIVEDORDERDETAILS = "rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetails";
    public static final String SCAN_UPDATEMATERIALARRIVEDORDERDETAILFORCHECK = "rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetailForCheck";

    /**
     * Same string as SCAN_UPDATEMATERIALOUTGOINGORDERDETAILS two lines down. The ForCheck path on
     * the next line is repeated further down as SCAN_UPDATEMATERIALOUTGOINGORDERDETAILFORCHECK.
     */
    public static final String updateMaterialOutgoingOrderDetails = "rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetails";
    public static final String updateMaterialOutgoingOrderDetailForCheck = "rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetailForCheck";
    /**
     * Twin of updateMaterialOutgoingOrderDetails; both names must change together to stay on one
     * route.
     */
    public static final String SCAN_UPDATEMATERIALOUTGOINGORDERDETAILS = "rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetails";

    /**
     * The module segment here is productioncontrolHandover, with a lower-case c, while other paths
     * use productionControl. The string is sent as written, so its exact case has to be kept.
     */
    public static final String getOperationBySiteCode = "rs/mes/productioncontrolHandover/getOperationBySiteCode";
    public static final String updateProductioncontrolHandover = "rs/mes/productioncontrolHandover/updateProductioncontrolHandover";
    /**
     * The three workUnit paths differ only in their last segment: all work units, all by
     * production control, and one by production control.
     */
    public static final String getAllWorkUnit = "rs/mes/workUnit/getAllWorkUnit";
    public static final String getAllWorkUnitByProductionControl = "rs/mes/workUnit/getAllWorkUnitByProductionControl";
    public static final String getWorkUnitByProductionControl = "rs/mes/workUnit/getWorkUnitByProductionControl";
    /**
     * The personnel module has three list paths: this one, one filtered by work-centre code and
     * one filtered by operation. There is also a separate personnel-type list.
     */
    public static final String getPersonnelList = "rs/mes/personnel/getPersonnelList";
    /**
     * A read from the productionControl module. Most production-control paths below use the same
     * segment, but selections and confirmations also live under productionOrderConfirm and
     * productionConfirm.
     */
    public static final String getProductionControl = "rs/mes/productionControl/getProductionControl";
    /**
     * Create and select for handovers sit in the same module as getOperationBySiteCode,
     * updateProductioncontrolHandover and the handover chartScan path.
     */
    public static final String createProductioncontrolHandover = "rs/mes/productioncontrolHandover/createProductioncontrolHandover";
    public static final String selectProductioncontrolHandover = "rs/mes/productioncontrolHandover/selectProductioncontrolHandover";


    /**
     * Filters the same personnel module as getPersonnelList by work-centre code.
     */
    public static final String getPersonnelListByWorkCenterCode = "rs/mes/personnel/getPersonnelListByWorkCenterCode";

    /**
     * Placing an order on a production control is a productionControl route, separate from the
     * confirm routes under productionOrderConfirm.
     */
    public static final String placeOrderProductionControl = "rs/mes/productionControl/placeOrderProductionControl";


    /**
     * Commits a production-control sequence. The scanning counterpart,
     * scanProductionControlSequence, is in the same module, while productionControlSequenceScan is
     * in the scan module.
     */
    public static final String commitProductionControlSequence = "rs/mes/productionControl/commitProductionControlSequence";
    /**
     * The constant is named after the module, but the last path segment is
     * getOperationControlsDetailList. Search by the path text when tracing which server route this
     * reaches.
     */
    public static final String operationControl = "rs/mes/operationControl/getOperationControlsDetailList";
    /**
     * Starts the productionOrderConfirm group. Its list, full-set-rate, check, confirm and save
     * paths share this module segment.
     */
    public static final String getProductionOrderList = "rs/mes/productionOrderConfirm/getProductionOrderList";
    public static final String toFullSetRateConfirm = "rs/mes/productionOrderConfirm/toFullSetRateConfirm";
    public static final String getWarehouseList = "rs/mes/warehouse/getWarehouseList";
    public static final String getWarehouseStorageLocationList = "rs/mes/warehouse/getWarehouseStorageLocationList";
    /**
     * Two checks sit before doConfirmProduction in this module: one on the full-set rate and one
     * on the confirmed number.
     */
    public static final String checkConfirmFullSetRate = "rs/mes/productionOrderConfirm/checkConfirmFullSetRate";
    public static final String checkConfirmNum = "rs/mes/productionOrderConfirm/checkConfirmNum";
    /**
     * Single-order production confirm. The batch, blanking and multi-user confirm routes are
     * separate constants under batchProductionOrderConfirm, blankingWork and multiUserWork.
     */
    public static final String doConfirmProduction = "rs/mes/productionOrderConfirm/doConfirmProduction";
    public static final String saveProductionControl = "rs/mes/productionOrderConfirm/saveProductionControl";
    /**
     * The module is batchProductionOrderConfirm, not batchWork or productionOrderConfirm, even
     * though the operation segment matches the single confirm path.
     */
    public static final String mulDoConfirmProduction = "rs/mes/batchProductionOrderConfirm/doConfirmProduction";
    public static final String getAllOperation = "rs/mes/operation/getAllOperation";
    /**
     * Both mould paths use the material module: one looks up the mould by production-control
     * number, the other checks mould material.
     */
    public static final String getMouldByProductionControlNum = "rs/mes/material/getMouldByProductionControlNum";
    public static final String checkMoldMaterial = "rs/mes/material/checkMoldMaterial";
    /**
     * Blanking variant of confirm production. Its sibling continueWork is on the next line, and
     * its start and work-time routes are the workLog and getWorkTime constants in the blankingWork
     * module.
     */
    public static final String blankingDoConfirmProduction = "rs/mes/blankingWork/doConfirmProduction";
    /**
     * One of five continue-work paths, each in its own module: workLog, batchWork, blankingWork,
     * multiUserWork, plus temporaryTaskContinue.
     */
    public static final String blankingContinueWork = "rs/mes/blankingWork/continueWork";
    public static final String getProcessJobInstruction = "rs/mes/processJobInstruction/getProcessJobInstruction";
    /**
     * Route inspection lists are fetched by production-control number here and by work-unit code
     * further down. An update route and a quality-inspection list share the routingInspection
     * module.
     */
    public static final String getRoutingInspectionListByProductionControlNum = "rs/mes/routingInspection/getRoutingInspectionListByProductionControlNum";
    public static final String updateRoutingInspectionProduction = "rs/mes/routingInspection/updateRoutingInspectionProduction";
    /**
     * The first three temporaryTask paths serve lookups: task types, personnel types and whether
     * the user leads a temporary task.
     */
    public static final String getTemporaryTaskTypeList = "rs/mes/temporaryTask/getTemporaryTaskTypeList";
    public static final String getPersonnelTypeList = "rs/mes/personnel/getPersonnelTypeList";
    public static final String checkUserIsTemporaryTaskLeader = "rs/mes/temporaryTask/checkUserIsTemporaryTaskLeader";
    /**
     * Creating the outsourcing source batch and saving the outsourcing order are two separate
     * calls in the operationOutsourcing module.
     */
    public static final String createOperationOutsourcingSourceBatch = "rs/mes/operationOutsourcing/createOperationOutsourcingSourceBatch";
    public static final String saveOperationOutsourcingOrder = "rs/mes/operationOutsourcing/saveOperationOutsourcingOrder";
    public static final String getRoutingInspectionListByWorkUnitCode = "rs/mes/routingInspection/getRoutingInspectionListByWorkUnitCode";
    /**
     * Although its name is about validation, this path sits in the productionOrderConfirm module
     * with the confirm routes.
     */
    public static final String validateWorkRecordType = "rs/mes/productionOrderConfirm/validateWorkRecordType";
    /**
     * The operation segment ends in New; no other preview path appears here.
     */
    public static final String createPreviewUrlNew = "rs/mes/productionControl/createPreviewUrlNew";
    /**
     * Batch-work lifecycle paths in the batchWork module: copy, the list of copyable operations by
     * batch-work number, create, and further down get and delete.
     */
    public static final String copyBatchWork = "rs/mes/batchWork/copyBatchWork";
    public static final String getCanCopyOperationsByBatchWorkNum = "rs/mes/batchWork/getCanCopyOperationsByBatchWorkNum";
    public static final String createBatchWork = "rs/mes/batchWork/createBatchWork";
    /**
     * Delete counterpart of saveMaterialSequenceNum and selectMaterialSequenceNumList, all in the
     * materialSequence module.
     */
    public static final String deleteMaterialSequenceNum = "rs/mes/materialSequence/deleteMaterialSequenceNum";
    /**
     * Blanking batch creation and its list are in blankingWork, apart from createBatchWork in
     * batchWork.
     */
    public static final String createBlankingBatchWork = "rs/mes/blankingWork/createBlankingBatchWork";
    public static final String selectBlankingList = "rs/mes/blankingWork/selectBlankingList";
    /**
     * Both attendance paths share one module. The second segment is used exactly as spelled
     * because it is sent as written.
     */
    public static final String getAttendanceMsg = "rs/mes/attendance/getAttendanceMsg";
    public static final String saveAnntenance = "rs/mes/attendance/saveAnntenance";
    /**
     * Work centres by user code are reachable by three different constants here: this one in
     * workingOrder, getCommonWorkCenterListByUserCode in workCenter, and getWorkCentersByUserCode
     * in temporaryTask.
     */
    public static final String getWorkCenterVoListByUserCode = "rs/mes/workingOrder/getWorkCenterVoListByUserCode";
    public static final String getPersonnelListByOperation = "rs/mes/personnel/getPersonnelListByOperation";
    public static final String getOperationByProduction = "rs/mes/operationOutsourcing/getOperationByProduction";
    /**
     * Holds the same string as SCAN_SUBCONTRACT_GETOPERATIONOUTSOURCING on the next line; both
     * resolve to one route.
     */
    public static final String getOperationOutsourcing = "rs/mes/operationOutsourcing/getOperationOutsourcingOrder";
    public static final String SCAN_SUBCONTRACT_GETOPERATIONOUTSOURCING = "rs/mes/operationOutsourcing/getOperationOutsourcingOrder";
    /**
     * The outward-delivery and take-delivery constants end in the short segments delivery and
     * receiving, not in names matching the constants.
     */
    public static final String SCAN_SUBCONTRACT_OUTWARDDELIVERYOUTSOURCING = "rs/mes/operationOutsourcing/delivery";
    public static final String SCAN_SUBCONTRACT_TAKEDELIVERYOUTSOURCING = "rs/mes/operationOutsourcing/receiving";
    /**
     * Starts a transport order. The arrive, deliver, delivery-commit, close, detail-delete,
     * create, scan and list routes for transport orders are further down in the same module.
     */
    public static final String transportOrderStart = "rs/mes/transportOrder/transportOrderStart";
    public static final String getCommonWorkCenterListByUserCode = "rs/mes/workCenter/getCommonWorkCenterListByUserCode";
    public static final String selectAllWorkCenter = "rs/mes/workCenter/selectAllWorkCenter";
    /**
     * Looks up a work centre by both user and work unit, unlike the two user-only work-centre
     * paths around it.
     */
    public static final String getWorkCenterByUserAndWorkUnit = "rs/mes/workCenter/getWorkCenterByUserAndWorkUnit";

    /**
     * Multi-user work mirrors the single and batch flows in its own module: create, list working
     * orders, work log, item update, continue, work time and confirm production.
     */
    public static final String createMultiUserWork = "rs/mes/multiUserWork/createMultiUserWork";
    public static final String getMultiWorkingOrders = "rs/mes/multiUserWork/getMultiWorkingOrders";
    /**
     * Fourth work-log start path, beside workLog/workLog/v2, batchWork/workLog and
     * blankingWork/workLog.
     */
    public static final String multiUserWorkLog = "rs/mes/multiUserWork/workLog";
    public static final String updateMultiUserWorkItem = "rs/mes/multiUserWork/updateMultiUserWorkItem";
    public static final String multiUserContinueWork = "rs/mes/multiUserWork/continueWork";
    /**
     * Fourth work-time path, beside the batchWork, workLog and blankingWork getWorkTime routes.
     */
    public static final String multiUserGetWorkTime = "rs/mes/multiUserWork/getWorkTime";
    public static final String doMultiUserConfirmProduction = "rs/mes/multiUserWork/doMultiUserConfirmProduction";
    /**
     * The constant name does not appear in the path; the route is getUserRoleAuthorities in the
     * userRoleAuthorities module.
     */
    public static final String requestPermission = "rs/mes/userRoleAuthorities/getUserRoleAuthorities";
    /**
     * The workingOrder list has a later V2 path, getWorkingOrderListV2. Both remain separate
     * constants, and callers choose one by name.
     */
    public static final String getWorkingOrderList = "rs/mes/workingOrder/getWorkingOrderList";
    public static final String getWarningWorkingOrderList = "rs/mes/workingOrder/getWarningWorkingOrderList";
    public static final String getWorkPlaceVoList = "rs/mes/workingOrder/getWorkPlaceVoList";
    /**
     * The equipmentMaintenance module, with commit and monthly plan list, is distinct from the
     * equipmentMaintain module used by the save and get repair routes.
     */
    public static final String commitEquipmentMaintenance = "rs/mes/equipmentMaintenance/commitEquipmentMaintenance";
    /**
     * Seven temporary-task action paths follow: start, continue, close, commit, shutdown, scene
     * commit and commit by password. Each is a separate route, and nothing in this class orders
     * them.
     */
    public static final String temporaryTaskStart = "rs/mes/temporaryTask/temporaryTaskStart";
    public static final String temporaryTaskContinue = "rs/mes/temporaryTask/temporaryTaskContinue";
    public static final String temporaryTaskClose = "rs/mes/temporaryTask/temporaryTaskClose";
    public static final String temporaryTaskCommit = "rs/mes/temporaryTask/temporaryTaskCommit";
    public static final String temporaryTaskShutdown = "rs/mes/temporaryTask/temporaryTaskShutdown";
    public static final String temporaryTaskSceneCommit = "rs/mes/temporaryTask/temporaryTaskSceneCommit";
    public static final String temporaryTaskCommitByPassword = "rs/mes/temporaryTask/temporaryTaskCommitByPassword";
    /**
     * Work centres by user code again, here scoped to the temporaryTask module.
     */
    public static final String getWorkCentersByUserCode = "rs/mes/temporaryTask/getWorkCentersByUserCode";
    /**
     * List, single get, update and by-employee reads for temporary tasks share this module.
     */
    public static final String getTemporaryTaskList = "rs/mes/temporaryTask/getTemporaryTaskList";
    public static final String getTemporaryTask = "rs/mes/temporaryTask/getTemporaryTask";
    public static final String updateTemporaryTask = "rs/mes/temporaryTask/updateTemporaryTask";
    public static final String getTemporaryTaskByEmployee = "rs/mes/temporaryTask/getTemporaryTaskByEmployee";
    /**
     * The segment is spelled OutSource with a capital S, while the module is operationOutsourcing.
     * Both parts are kept as written.
     */
    public static final String getOperationOutSourceDetails = "rs/mes/operationOutsourcing/getOperationOutSourceDetails";
    /**
     * Two user lists for temporary tasks: by work-centre code, and the users who can confirm a
     * task.
     */
    public static final String getUserListByWorkCenterCode = "rs/mes/temporaryTask/getUserListByWorkCenterCode";
    public static final String getTemporaryTaskConfirmUserList = "rs/mes/temporaryTask/getTemporaryTaskConfirmUserList";
    /**
     * Three productionControl selects: the control list, its products, and its BOM list under an
     * operation.
     */
    public static final String selectProductionControlList = "rs/mes/productionControl/selectProductionControlList";
    public static final String selectProductionControlProductList = "rs/mes/productionControl/selectProductionControlProductList";
    public static final String selectProductionControlBomListUnderOperation = "rs/mes/productionControl/selectProductionControlBomListUnderOperation";

    /**
     * Supplier list for the screens; it is the only supplier path here.
     */
    public static final String getSupplierVoList = "rs/mes/supplier/getSupplierVoList";
    /**
     * The productionConfirm module, with team and liable-person lists, is separate from
     * productionOrderConfirm.
     */
    public static final String selectConfirmTeamList = "rs/mes/productionConfirm/selectConfirmTeamList";
    public static final String selectConfirmLiablePersonList = "rs/mes/productionConfirm/selectConfirmLiablePersonList";

    /**
     * Monthly plan list in the equipmentMaintenance module, alongside commitEquipmentMaintenance.
     */
    public static final String selectEquipmentMaintenancePlanMonthList = "rs/mes/equipmentMaintenance/selectEquipmentMaintenancePlanMonthList";


    /**
     * The equipment list is in the lotEquipment module, not in either equipment-maintenance
     * module.
     */
    public static final String getEquipmentList = "rs/mes/lotEquipment/getEquipmentList";
    /**
     * Outsourcing sources by control number and the outsourcing-operation select join the other
     * operationOutsourcing routes.
     */
    public static final String getOperationOutsourcingSourceVosByControlNum = "rs/mes/operationOutsourcing/getOperationOutsourcingSourceVosByControlNum";
    public static final String selectOperationOutsourcingOperation = "rs/mes/operationOutsourcing/selectOperationOutsourcingOperation";
/**
 * Packing-order routes: list, detail by control number, save by production-control number, linked
 * outgoing order, and further down delete and create-outgoing-order.
 */
public static final String getPackingOrderList = "rs/mes/packingOrder/getPackingOrderList";
public static final String getPackingOrderDetailByControlNum = "rs/mes/packingOrder/getPackingOrderDetailByControlNum";
public static final String savePackingOrderByProductionControlNum = "rs/mes/packingOrder/savePackingOrderByProductionControlNum";
public static final String getPackingOrderOutGoingOrder = "rs/mes/packingOrder/getPackingOrderOutGoingOrder";
/**
 * The constant name drops Out from the last path segment, getProductionControlOutGoingOrder, and
 * the route is in the materialOutgoingOrder module rather than packingOrder.
 */
public static final String getProductionControlGoingOrder = "rs/mes/materialOutgoingOrder/getProductionControlOutGoingOrder";
/**
 * Parameter routes: list here, config list and single entity by parameter code further down.
 */
public static final String getParameterList = "rs/mes/parameter/getParameterList";
/**
 * Transport orders by user and by order number are the two reads; the remaining transport paths
 * change state.
 */
public static final String getTransportOrderListByUser = "rs/mes/transportOrder/getTransportOrderListByUser";
public static final String getTransportOrderByOrderNum = "rs/mes/transportOrder/getTransportOrderByOrderNum";
/**
 * Selects production operations by outsourcing code in the operationOutsourcing module.
 */
public static final String selectProductionOperationByOutsourcingCode = "rs/mes/operationOutsourcing/selectProductionOperationByOutsourcingCode";
/**
 * A single-item read in equipmentMaintain, next to the saveEquipmentMaintain and
 * getEquipmentMaintainList routes.
 */
public static final String getEquipmentMaintain = "rs/mes/equipmentMaintain/getEquipmentMaintain";
/**
 * Arrived, delivery and close are three separate transport-order actions. Delivery also has its
 * own commit path, transportOrderDeliveryCommit.
 */
public static final String transportOrderArrived = "rs/mes/transportOrder/transportOrderArrived";
public static final String transportOrderDelivery = "rs/mes/transportOrder/transportOrderDelivery";
public static final String transportOrderClose = "rs/mes/transportOrder/transportOrderClose";
public static final String getParameterConfigList = "rs/mes/parameter/getParameterConfigList";
public static final String transportOrderDetailDelete = "rs/mes/transportOrder/transportOrderDetailDelete";
public static final String transportOrderDeliveryCommit = "rs/mes/transportOrder/transportOrderDeliveryCommit";
/**
 * Creating a transport order and scanning an outgoing order onto one are separate routes in the
 * same module.
 */
public static final String createTransportOrder = "rs/mes/transportOrder/createTransportOrder";
public static final String scanOutgoingOrder = "rs/mes/transportOrder/scanOutgoingOrder";
/**
 * Adds to the materialOutgoingOrder module, beside the list, lot-number, update and back routes
 * for outgoing orders.
 */
public static final String addMaterialOutgoingOrder = "rs/mes/materialOutgoingOrder/addMaterialOutgoingOrder";
/**
 * Same operation as commitProductionControlSequence's scan side; it differs from the scan module's
 * productionControlSequenceScan.
 */
public static final String scanProductionControlSequence = "rs/mes/productionControl/scanProductionControlSequence";
/**
 * Work units and production controls for batch work are fetched by two separate batchWork reads.
 */
public static final String getWorkUnitVos = "rs/mes/batchWork/getWorkUnitVos";
public static final String getProductionControlVos = "rs/mes/batchWork/getProductionControlVos";
/**
 * V2 of getMultiWorkingOrders. Both constants stay separate, and callers pick one by name.
 */
public static final String getMultiWorkingOrdersV2 = "rs/mes/multiUserWork/getMultiWorkingOrdersV2";
public static final String getWorkingOrderListV2 = "rs/mes/workingOrder/getWorkingOrderListV2";
public static final String deletePackingOrder = "rs/mes/packingOrder/deletePackingOrder";
/**
 * Arrived-order detail by material, plus a back route, join the other materialArrivedOrder paths.
 */
public static final String getMaterialArrivedOrderDetailByMaterial = "rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetailByMaterial";
/**
 * The operation segment is used exactly as written, since it is sent to the server character for
 * character.
 */
public static final String backMaterialArricedOrder = "rs/mes/materialArrivedOrder/backMaterialArricedOrder";
    /**
     * Builds an outgoing order from a packing order and lives in the packingOrder module.
     */
    public static final String createOutGoingOrderByPackingOrder = "rs/mes/packingOrder/createOutGoingOrderByPackingOrder";
    /**
     * Same string as updateMaterialOutgoingOrderDetailForCheck; edits must be made under both
     * names.
     */
    public static final String SCAN_UPDATEMATERIALOUTGOINGORDERDETAILFORCHECK = "rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetailForCheck";
    /**
     * Back route for outgoing orders by production-control number, beside
     * getMaterialOutgoingOrderByProductionControlNum.
     */
    public static final String backMaterialOutgoingOrderByProductionControlNum = "rs/mes/materialOutgoingOrder/backMaterialOutgoingOrderByProductionControlNum";
    /**
     * A quality read in the materialArrivedOrder module.
     */
    public static final String getMaterialQuality = "rs/mes/materialArrivedOrder/getMaterialQuality";
    /**
     * Spot-check log update and select share the spotCheckUpLog module.
     */
    public static final String updateSpotCheckUpLog = "rs/mes/spotCheckUpLog/updateSpotCheckUpLog";
    public static final String selectSpotCheckUpLog = "rs/mes/spotCheckUpLog/selectSpotCheckUpLog";
    /**
     * Rework routes: order list, quality list and operation list in productionOrderRework.
     */
    public static final String getProductionOrderReworkList = "rs/mes/productionOrderRework/getProductionOrderReworkList";
    public static final String getQualityInspectionList = "rs/mes/routingInspection/getQualityInspectionList";
    public static final String getProductionQualityList = "rs/mes/productionOrderRework/getProductionQualityList";
    /**
     * Looks up one defect cause by its code.
     */
    public static final String getDefectCauseByCode = "rs/mes/defectCause/getDefectCauseByCode";
    /**
     * Operation-check routes: quality operation list, validation and check list. The validation
     * segment is used as written.
     */
    public static final String getQuatityOperationList = "rs/mes/operationCheck/getQuatityOperationList";
    public static final String vaildOperationCheck = "rs/mes/operationCheck/vaildOperationCheck";
    public static final String selectOperationCheckList = "rs/mes/operationCheck/selectOperationCheckList";
    /**
     * Both retrospect paths share the scanQRRetrospect module with ReqOutboundGroupNumList, whose
     * segment starts with a capital R.
     */
    public static final String outSourceList = "rs/mes/scanQRRetrospect/outSourceList";
    public static final String productionOrderBomList = "rs/mes/scanQRRetrospect/productionOrderBomList";
    public static final String getProductionOrderReworkOperationList = "rs/mes/productionOrderRework/getProductionOrderReworkOperationList";
    public static final String getEquipmentMaintainList = "rs/mes/equipmentMaintain/getEquipmentMaintainList";
    /**
     * Saves sequence lists for work-time logs and checks their BOM, both in materialSequence.
     */
    public static final String saveWorkTimeLogSequenceList = "rs/mes/materialSequence/saveWorkTimeLogSequenceList";
    public static final String checkWorkTimeLogBom = "rs/mes/materialSequence/checkWorkTimeLogBom";
    /**
     * The modelSequence block holds eleven routes: status update, production sequence, return
     * causes, lookups by control number, status, mould code and code, pre-generation, confirm and
     * repair log.
     */
    public static final String updateModelSequenceStatus = "rs/mes/modelSequence/updateModelSequenceStatus";
    public static final String getProductionModelSequence = "rs/mes/modelSequence/getProductionModelSequence";
    public static final String getModelReturnCauseList = "rs/mes/modelSequence/getModelReturnCauseList";
    public static final String getModelSequenceByControlNum = "rs/mes/modelSequence/getModelSequenceByControlNum";
    public static final String preGeneratedModelSequence = "rs/mes/modelSequence/preGeneratedModelSequence";
    public static final String doConfirmModelSequence = "rs/mes/modelSequence/doConfirmModelSequence";
    public static final String getModelSequenceByStatus = "rs/mes/modelSequence/getModelSequenceByStatus";
    /**
     * The constant name drops the final l of the last path segment, getWorkTimeLogByModel. Search
     * by the path text when tracing it.
     */
    public static final String getWorkTimeLogByMode = "rs/mes/modelSequence/getWorkTimeLogByModel";
    public static final String getModelSequenceByMouldCode = "rs/mes/modelSequence/getModelSequenceByMouldCode";
    public static final String getModelSequenceByCode = "rs/mes/modelSequence/getModelSequenceByCode";
    public static final String getModelSequenceRepairLog = "rs/mes/modelSequence/getModelSequenceRepairLog";
    public static final String getParameterEntityByParameterCode = "rs/mes/parameter/getParameterEntityByParameterCode";
    /**
     * Third path in productionControlProcessReport, beside operationDetailsList and
     * confirmDetailsList.
     */
    public static final String processDetailsList = "rs/mes/productionControlProcessReport/processDetailsList";
    /**
     * Work-unit list, models in use and the view list for production controls, all in
     * productionControl.
     */
    public static final String getWorkUnitList = "rs/mes/productionControl/getWorkUnitList";
    public static final String getUseModelProductionControl = "rs/mes/productionControl/getUseModelProductionControl";
    public static final String selectProductionControlViewList = "rs/mes/productionControl/selectProductionControlViewList";
    /**
     * View list and single decompose in productionOrderConfirm; the batch decompose route follows
     * two lines down.
     */
    public static final String selectProductionOrderViewList = "rs/mes/productionOrderConfirm/selectProductionOrderViewList";
    public static final String decomposeProductionOrder = "rs/mes/productionOrderConfirm/decomposeProductionOrder";
    /**
     * Group scan by production control in batchWork, separate from the scan module's
     * personnelScanByProductionControlNum.
     */
    public static final String productionControlGroupScan = "rs/mes/batchWork/productionControlGroupScan";
    public static final String batchDecomposeProductionOrder = "rs/mes/productionOrderConfirm/batchDecomposeProductionOrder";
    /**
     * Blanking's chart scan, the fourth chart path beside the scan, batchWork and handover
     * chartScan routes.
     */
    public static final String blankingChartScan = "rs/mes/blankingWork/blankingChartScan";
    /**
     * Reads batch working orders and deletes a batch work, rounding out the batchWork lifecycle
     * with createBatchWork and copyBatchWork.
     */
    public static final String getBatchWorkingOrders = "rs/mes/batchWork/getBatchWorkingOrders";
    public static final String deleteBatchWork = "rs/mes/batchWork/deleteBatchWork";
}
