// Stand-in for the gateway server, written for this project: factory production reporting
// (rs/mes/...: work orders, work logs, reports, serial numbers, pass points, batch and multi-user
// work) and the factory master data the other factory menus share.
package stubserver;

import static stubserver.MesRoutes.atSite;
import static stubserver.MesRoutes.copy;
import static stubserver.MesRoutes.factoryUser;
import static stubserver.MesRoutes.now;
import static stubserver.MesRoutes.plain;
import static stubserver.UcenterRoutes.blank;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Store records used here (fields are the app's VO field names, plus siteCode):
 * workCenters (WorkCenterVo), personnel (PersonnelVo; workCenterCodes: the work centers the person
 * works in, all when absent; password when needPassword is 1), workUnits, workPlaces,
 * productionControls (ProductionControlVo; status 2 released, 3 in production, 4 completed;
 * placeOrderDateTime: first start), productionOperations (ProductionOperationVo: the route of a work
 * order, completed, scrapped and repairQuantity [waiting for repair] per operation, personnelQuota),
 * operationTaskOrders (one operation of a work order on a unit), workingOrders (single-worker work
 * logs: WorkingOrderVO and WorkTimeLogVo fields; confirmUser the factory user who reported,
 * personnelCode the worker; status 1 running, 2 paused, 3 running again, 4 finished and not
 * reported, 5 reported), multiUserWorks (MultiUserWorkVo) and batchWorks (BatchWorkVo, one item per
 * work order) with the same statuses from 0 (created), operationConfirms (the reports),
 * productionControlSequences (flow cards, one piece each; passedOperations), productionOrderBoms
 * (bill of materials per operation; unitQuantity per piece), materialSequences (serial numbers;
 * workTimeLogId when bound), materialUses, shutDownCauses, defectCauses, modelSequences,
 * jobInstructions, warehouses, storageLocations, mesSuppliers.
 */
final class ProductionRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private ProductionRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        // master data shared by the factory menus
        server.route("rs/mes/workCenter/selectAllWorkCenter", r -> Answers.list(workCenters(store, site(store, r)), 1, 0));
        server.route("rs/mes/workCenter/getCommonWorkCenterListByUserCode", r -> commonWorkCenters(store, r));
        server.route("rs/mes/workCenter/getWorkCenterByUserAndWorkUnit", r -> workCentersOfUserAndUnit(store, r));
        server.route("rs/mes/personnel/getPersonnelListByOperation", r -> personnelByOperation(store, r));
        server.route("rs/mes/supplier/getSupplierVoList", r -> unlocked(store, r, "mesSuppliers", "supplierCode"));
        server.route("rs/mes/warehouse/getWarehouseList", r -> unlocked(store, r, "warehouses", "warehouseCode"));
        server.route("rs/mes/warehouse/getWarehouseStorageLocationList", r -> warehousesWithLocations(store, r));
        server.route("rs/mes/workUnit/getAllWorkUnit", r -> workUnitGroups(store, r, null));
        server.route("rs/mes/productionControl/selectProductionControlList", r -> productionControls(store, r));
        server.route("rs/mes/productionControl/createPreviewUrlNew", r -> previewUrl(store, r));
        server.route("rs/mes/productionControl/drawing", r -> drawingPage(store, r));
        server.route("rs/mes/scan/chartScan", r -> chartScan(store, r));
        server.route("rs/mes/scan/workUnitScan", r -> workUnitScan(store, r));
        server.route("rs/mes/scan/operationTaskOrderScan", r -> taskOrderScan(store, r));
        // single-order reporting
        server.route("rs/mes/workUnit/getAllWorkUnitByProductionControl", r -> workUnitGroups(store, r,
                controlOf(store, site(store, r), r.entity().getString("productionControlNum"))));
        server.route("rs/mes/personnel/getPersonnelListByWorkCenterCode", r -> personnelByWorkCenter(store, r));
        server.route("rs/mes/scan/personnelScanByProductionControlNum", r -> personnelOfWorkCenter(store, r));
        server.route("rs/mes/scan/personnelScanCheck", r -> personnelCheck(store, r));
        server.route("rs/mes/productionOrderConfirm/validateWorkRecordType", r -> workRecordTypes(store, r));
        server.route("rs/mes/workLog/getWorkTime", r -> workTime(store, r));
        server.route("rs/mes/workLog/workLog/v2", r -> workLogs(store, r));
        server.route("rs/mes/workLog/continueWork", r -> continueWork(store, r));
        server.route("rs/mes/workLog/shutDownCauseList", r -> shutDownCauses(store, r));
        server.route("rs/mes/workLog/getExceptionTypeVoList", r -> exceptionTypes(store, r));
        server.route("rs/mes/processJobInstruction/getProcessJobInstruction", r -> jobInstruction(store, r));
        server.route("rs/mes/productionConfirm/selectConfirmTeamList", r -> teams(store, r));
        server.route("rs/mes/productionOrderConfirm/checkConfirmNum", r -> checkConfirmNum(store, r));
        server.route("rs/mes/productionOrderConfirm/checkConfirmFullSetRate", r -> checkFullSetRate(store, r));
        server.route("rs/mes/productionOrderConfirm/doConfirmProduction", r -> confirmProduction(store, r));
        server.route("rs/mes/defectCause/getDefectCauseByCode", r -> defectCauses(store, r));
        server.route("rs/mes/material/checkMoldMaterial", r -> checkMould(store, r));
        server.route("rs/mes/productionConfirm/selectConfirmLiablePersonList", r -> liablePeople(store, r));
        server.route("rs/mes/operation/getAllOperation", r -> allOperations(store, r));
        server.route("rs/mes/workingOrder/getWorkingOrderListV2", r -> workingOrdersAsControls(store, r));
        // serial numbers (manufacturing bill of materials of a work log)
        server.route("rs/mes/scan/productionControlSequenceScan", r -> sequenceCards(store, r));
        server.route("rs/mes/productionControl/selectProductionControlBomListUnderOperation", r -> bomOfLog(store, r));
        server.route("rs/mes/materialSequence/selectMaterialSequenceNumList", r -> boundSerials(store, r));
        server.route("rs/mes/scan/materialSequenceNumScan", r -> scanMaterial(store, r));
        server.route("rs/mes/materialSequence/saveWorkTimeLogSequenceList", r -> bindSerials(store, r));
        server.route("rs/mes/materialSequence/saveMaterialSequenceNum", r -> saveMaterialUse(store, r));
        server.route("rs/mes/materialSequence/checkWorkTimeLogBom", r -> checkBomOfLog(store, r));
        // pass-point reporting
        server.route("rs/mes/productionControl/scanProductionControlSequence", r -> scanCard(store, r));
        server.route("rs/mes/productionControl/commitProductionControlSequence", r -> passCards(store, r));
        // work in progress
        server.route("rs/mes/workingOrder/getWorkingOrderList", r -> openLogs(store, r));
        server.route("rs/mes/workingOrder/getWorkCenterVoListByUserCode", r -> workCentersOfUser(store, r));
        server.route("rs/mes/workingOrder/getWorkPlaceVoList", r -> Answers.list(
                store.where("workPlaces", w -> atSite(w, site(store, r))), 1, 0));
        // multi-user work
        server.route("rs/mes/multiUserWork/createMultiUserWork", r -> createMultiUserWork(store, r));
        server.route("rs/mes/multiUserWork/getWorkTime", r -> Answers.entity(multiUserView(store,
                multiUserWork(store, site(store, r), r.entity().getString("multiUserWorkNum")))));
        server.route("rs/mes/multiUserWork/workLog", r -> changeWorks(store, r, "multiUserWorks", "multiUserWorkNum", false));
        server.route("rs/mes/multiUserWork/continueWork", r -> changeWorks(store, r, "multiUserWorks", "multiUserWorkNum", true));
        server.route("rs/mes/multiUserWork/updateMultiUserWorkItem", r -> changeWorkers(store, r));
        server.route("rs/mes/multiUserWork/doMultiUserConfirmProduction", r -> confirmMultiUserWork(store, r));
        server.route("rs/mes/multiUserWork/getMultiWorkingOrders", r -> openMultiUserWorks(store, r));
        server.route("rs/mes/multiUserWork/getMultiWorkingOrdersV2", r -> multiUserWorksAsControls(store, r));
        // multi-order batch work
        server.route("rs/mes/batchWork/workUnitScan", r -> batchOperations(store, r));
        server.route("rs/mes/batchWork/chartScan", r -> batchChartScan(store, r));
        server.route("rs/mes/batchWork/productionControlGroupScan", r -> batchGroupScan(store, r));
        server.route("rs/mes/batchWork/getProductionControlVos", r -> batchCandidates(store, r));
        server.route("rs/mes/batchWork/createBatchWork", r -> createBatchWork(store, r));
        server.route("rs/mes/batchWork/getWorkTime", r -> Answers.entity(batchView(store,
                batchWork(store, site(store, r), r.entity().getString("batchWorkNum")))));
        server.route("rs/mes/batchWork/workLog", r -> changeWorks(store, r, "batchWorks", "batchWorkNum", false));
        server.route("rs/mes/batchWork/continueWork", r -> changeWorks(store, r, "batchWorks", "batchWorkNum", true));
        server.route("rs/mes/batchWork/getBatchWorkingOrders", r -> batchWorks(store, r));
        server.route("rs/mes/batchWork/deleteBatchWork", r -> deleteBatchWork(store, r));
        server.route("rs/mes/batchWork/getCanCopyOperationsByBatchWorkNum", r -> copyableOperations(store, r));
        server.route("rs/mes/batchWork/copyBatchWork", r -> copyBatchWork(store, r));
        server.route("rs/mes/batchProductionOrderConfirm/doConfirmProduction", r -> confirmBatchWork(store, r));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The caller's site. The entity (or, for a list, each element) may name it as siteCode; any
     * other site is refused.
     */
    static String site(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        for (JSONObject entity : entities(r)) {
            String asked = entity.getString("siteCode");
            if (asked != null && !asked.isEmpty() && !asked.equals(siteCode)) {
                throw new Answers.Halt(Answers.prohibit("无权访问站点" + asked));
            }
        }
        return siteCode;
    }

    /** The entity as a list: the elements of a list entity, or the one object. */
    static List<JSONObject> entities(Request r) {
        List<JSONObject> found = new ArrayList<>();
        Object entity = r.body().get("entity");
        if (entity instanceof JSONArray) {
            for (Object one : (JSONArray) entity) {
                if (one instanceof JSONObject) {
                    found.add((JSONObject) one);
                }
            }
        } else if (entity instanceof JSONObject) {
            found.add((JSONObject) entity);
        }
        return found;
    }

    /** True when the filter is blank or the record's field equals it. */
    static boolean matches(JSONObject record, String field, String filter) {
        return blank(filter) || filter.equals(record.getString(field));
    }

    /** True when the filter is blank or one of the fields holds it. */
    static boolean contains(JSONObject record, String filter, String... fields) {
        if (blank(filter)) {
            return true;
        }
        for (String field : fields) {
            String value = record.getString(field);
            if (value != null && value.contains(filter.trim())) {
                return true;
            }
        }
        return false;
    }

    static JSONObject first(Store store, String collection, Predicate<JSONObject> test) {
        List<JSONObject> found = store.where(collection, test);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A date the app sent (milliseconds) or the store holds (text), in milliseconds; 0 when absent. */
    static long millis(Object date) {
        if (date instanceof Number) {
            return ((Number) date).longValue();
        }
        if (date == null || String.valueOf(date).isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME).parse(String.valueOf(date)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static JSONObject controlOf(Store store, String siteCode, String productionControlNum) {
        return first(store, "productionControls", c -> atSite(c, siteCode)
                && Objects.equals(productionControlNum, c.getString("productionControlNum")));
    }

    static JSONObject requireControl(Store store, String siteCode, String productionControlNum) {
        JSONObject control = controlOf(store, siteCode, productionControlNum);
        if (control == null) {
            throw new Answers.Halt(Answers.error("作业工单" + productionControlNum + "不存在"));
        }
        return control;
    }

    /** The route of a work order, in operation order. */
    static List<JSONObject> operationsOf(Store store, String siteCode, String productionControlNum) {
        List<JSONObject> operations = store.where("productionOperations", o -> atSite(o, siteCode)
                && Objects.equals(productionControlNum, o.getString("productionControlNum")));
        operations.sort(Comparator.comparingInt(o -> o.getIntValue("operationOrdinal")));
        return operations;
    }

    static JSONObject operationOf(Store store, String siteCode, String productionControlNum, String processOperationId) {
        for (JSONObject operation : operationsOf(store, siteCode, productionControlNum)) {
            if (Objects.equals(processOperationId, operation.getString("processOperationId"))) {
                return operation;
            }
        }
        return null;
    }

    /** The operation before (step -1) or after (step 1) this one on its route, or null. */
    static JSONObject neighbour(Store store, String siteCode, JSONObject operation, int step) {
        List<JSONObject> route = operationsOf(store, siteCode, operation.getString("productionControlNum"));
        int at = route.indexOf(operation) + step;
        return at >= 0 && at < route.size() && route.indexOf(operation) >= 0 ? route.get(at) : null;
    }

    static JSONObject unitOf(Store store, String siteCode, String workUnitCode) {
        return first(store, "workUnits", u -> atSite(u, siteCode) && Objects.equals(workUnitCode, u.getString("workUnitCode")));
    }

    static JSONObject personOf(Store store, String siteCode, String personnelCode) {
        return first(store, "personnel", p -> atSite(p, siteCode) && Objects.equals(personnelCode, p.getString("personnelCode")));
    }

    /** Whether the person works in that work center (every center when the record names none). */
    static boolean worksIn(JSONObject person, String workCenterCode) {
        JSONArray centers = person.getJSONArray("workCenterCodes");
        return blank(workCenterCode) || centers == null || centers.contains(workCenterCode);
    }

    /** A person as PersonnelVo, without the stored password. */
    static JSONObject personVo(JSONObject person) {
        JSONObject vo = copy(person);
        vo.remove("password");
        vo.remove("workCenterCodes");
        return vo;
    }

    /** PersonnelTypeVo groups {personnelTypeCode, personnelTypeText, personnelVoList}, in seed order. */
    static List<JSONObject> byPersonnelType(List<JSONObject> people) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject person : people) {
            JSONObject group = groups.computeIfAbsent(String.valueOf(person.getString("personnelTypeCode")), code -> {
                JSONObject g = new JSONObject(true);
                g.put("siteCode", person.getString("siteCode"));
                g.put("personnelTypeCode", person.getString("personnelTypeCode"));
                g.put("personnelTypeText", person.getString("personnelTypeText"));
                g.put("personnelVoList", new JSONArray());
                return g;
            });
            group.getJSONArray("personnelVoList").add(personVo(person));
        }
        return new ArrayList<>(groups.values());
    }

    // ---------------------------------------------------------------- master data

    static List<JSONObject> workCenters(Store store, String siteCode) {
        return store.where("workCenters", w -> atSite(w, siteCode) && w.getIntValue("lockFlag") == 0);
    }

    /** Entity WorkCenterVo {siteCode, userCodes}: the work centers every one of those people works in. */
    private static Object commonWorkCenters(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray userCodes = r.entity().getJSONArray("userCodes");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject center : workCenters(store, siteCode)) {
            boolean common = true;
            for (int i = 0; userCodes != null && i < userCodes.size(); i++) {
                JSONObject person = personOf(store, siteCode, userCodes.getString(i));
                common &= person != null && worksIn(person, center.getString("workCenterCode"));
            }
            if (common) {
                found.add(center);
            }
        }
        return Answers.list(found, 1, 0);
    }

    /** Entity WorkUnitVo {siteCode, workUnitCode, userCode}: the unit's work center when the person works there. */
    private static Object workCentersOfUserAndUnit(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject unit = unitOf(store, siteCode, Answers.required(r.entity(), "workUnitCode"));
        if (unit == null) {
            return Answers.error("作业单元" + r.entity().getString("workUnitCode") + "不存在");
        }
        JSONObject person = personOf(store, siteCode, r.entity().getString("userCode"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject center : workCenters(store, siteCode)) {
            if (center.getString("workCenterCode").equals(unit.getString("workCenterCode"))
                    && (person == null || worksIn(person, unit.getString("workCenterCode")))) {
                found.add(center);
            }
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity ProductionOperationVo {siteCode, productionControlNum, processOperationId,
     * workCenterCode}: the people of the operation's work center, by personnel type.
     */
    private static Object personnelByOperation(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String workCenterCode = entity.getString("workCenterCode");
        JSONObject operation = operationOf(store, siteCode, entity.getString("productionControlNum"),
                entity.getString("processOperationId"));
        if (blank(workCenterCode) && operation != null) {
            workCenterCode = operation.getString("workCenterCode");
        }
        String center = workCenterCode;
        return Answers.list(byPersonnelType(store.where("personnel", p -> atSite(p, siteCode) && worksIn(p, center))), 1, 0);
    }

    /** Entity {siteCode, lockFlag}: the site's records, only the unlocked ones when lockFlag is 0. */
    private static Object unlocked(Store store, Request r, String collection, String codeField) {
        String siteCode = site(store, r);
        Integer lockFlag = r.entity().getInteger("lockFlag");
        List<JSONObject> found = store.where(collection, w -> atSite(w, siteCode)
                && (lockFlag == null || lockFlag == w.getIntValue("lockFlag")));
        found.sort(Comparator.comparing(w -> w.getString(codeField)));
        return Answers.list(found, 1, 0);
    }

    /** As getWarehouseList, each warehouse with its storageLocationVoList. */
    private static Object warehousesWithLocations(Store store, Request r) {
        JSONObject answer = (JSONObject) unlocked(store, r, "warehouses", "warehouseCode");
        List<Object> withLocations = new ArrayList<>();
        for (Object one : answer.getJSONArray("list")) {
            JSONObject warehouse = copy((JSONObject) one);
            warehouse.put("storageLocationVoList", store.where("storageLocations", l -> atSite(l, warehouse.getString("siteCode"))
                    && warehouse.getString("warehouseCode").equals(l.getString("warehouseCode"))));
            withLocations.add(warehouse);
        }
        answer.put("list", withLocations);
        return answer;
    }

    /**
     * Entity WorkUnitVo {siteCode, workCenterCode}: the site's work units grouped by workshop section
     * (WorkUnitTypeVo {typeText, workUnitVos}); for a work order, only the units of the work centers
     * on its route.
     */
    private static Object workUnitGroups(Store store, Request r, JSONObject control) {
        String siteCode = site(store, r);
        String workCenterCode = r.entity().getString("workCenterCode");
        List<String> centers = new ArrayList<>();
        if (control != null) {
            for (JSONObject operation : operationsOf(store, siteCode, control.getString("productionControlNum"))) {
                centers.add(operation.getString("workCenterCode"));
            }
        } else if (!blank(r.entity().getString("productionControlNum"))) {
            return Answers.error("作业工单" + r.entity().getString("productionControlNum") + "不存在");
        }
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject unit : store.where("workUnits", u -> atSite(u, siteCode) && matches(u, "workCenterCode", workCenterCode)
                && (control == null || centers.contains(u.getString("workCenterCode"))))) {
            JSONObject group = groups.computeIfAbsent(String.valueOf(unit.getString("workshopSection")), section -> {
                JSONObject g = new JSONObject(true);
                g.put("typeText", section);
                g.put("workUnitTypeCode", unit.getString("workunittypecode"));
                g.put("workUnitVos", new JSONArray());
                return g;
            });
            JSONObject vo = copy(unit);
            vo.put("workUnitTypeCode", unit.getString("workunittypecode"));
            group.getJSONArray("workUnitVos").add(vo);
        }
        return Answers.list(new ArrayList<>(groups.values()), 1, 0);
    }

    /**
     * Entity ProductionControlVo: the site's work orders filtered by statusArry (none: all),
     * workCenterCode (the order's or one on its route), operationCode (on its route), text (work
     * order, project or production order number, material code or name), text1 (material code or
     * name), text2 (a work unit that worked on it) and startDate..endDate (its first start, else its
     * creation); by number, paged.
     */
    private static Object productionControls(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONArray statuses = entity.getJSONArray("statusArry");
        String workCenterCode = entity.getString("workCenterCode");
        String operationCode = entity.getString("operationCode");
        long from = millis(entity.get("startDate"));
        long to = millis(entity.get("endDate"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject control : store.where("productionControls", c -> atSite(c, siteCode))) {
            String num = control.getString("productionControlNum");
            List<JSONObject> route = operationsOf(store, siteCode, num);
            long started = millis(control.get(control.get("placeOrderDateTime") != null ? "placeOrderDateTime" : "createDateTime"));
            boolean pass = (statuses == null || statuses.isEmpty() || statuses.contains(control.getInteger("status")))
                    && (blank(workCenterCode) || workCenterCode.equals(control.getString("workCenterCode"))
                        || route.stream().anyMatch(o -> workCenterCode.equals(o.getString("workCenterCode"))))
                    && (blank(operationCode) || route.stream().anyMatch(o -> operationCode.equals(o.getString("operationCode"))))
                    && contains(control, entity.getString("text"), "productionControlNum", "projectNum", "productionOrderNum",
                        "materialCode", "materialText")
                    && contains(control, entity.getString("text1"), "materialCode", "materialText")
                    && (blank(entity.getString("text2")) || !store.where("workingOrders", l -> atSite(l, siteCode)
                        && num.equals(l.getString("productionControlNum"))
                        && contains(l, entity.getString("text2"), "workUnitCode", "workUnitText")).isEmpty())
                    && (from == 0 || started >= from) && (to == 0 || (started != 0 && started <= to));
            if (pass) {
                found.add(control);
            }
        }
        Answers.sort(found, r.order(), Comparator.comparing((JSONObject c) -> c.getString("productionControlNum")));
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** Entity {siteCode, productionControlNum}: the address of the work order's drawing page in returnMsg. */
    private static Object previewUrl(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject control = requireControl(store, siteCode, Answers.required(r.entity(), "productionControlNum"));
        JSONArray drawings = control.getJSONArray("drawingPreviewVoList");
        if (drawings == null || drawings.isEmpty()) {
            return Answers.error("作业工单" + control.getString("productionControlNum") + "没有图纸");
        }
        return Answers.ok(r.baseUrl + "rs/mes/productionControl/drawing?siteCode=" + siteCode
                + "&productionControlNum=" + control.getString("productionControlNum"));
    }

    /** The drawing page createPreviewUrlNew hands out. */
    private static Object drawingPage(Store store, Request r) {
        JSONObject control = controlOf(store, String.valueOf(r.query.get("siteCode")), r.query.get("productionControlNum"));
        if (control == null || control.getJSONArray("drawingPreviewVoList") == null) {
            return new GatewayServer.Page(404, "<html><body>图纸不存在</body></html>", null);
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(GatewayServer.html(control.getString("figureNum"))).append("</title></head><body>");
        for (Object drawing : control.getJSONArray("drawingPreviewVoList")) {
            html.append("<p>").append(GatewayServer.html(((JSONObject) drawing).getString("fileName"))).append("</p>");
        }
        return new GatewayServer.Page(200, html.append("</body></html>").toString(), null);
    }

    /**
     * Entity ProductionControlVo {siteCode, productionControlNum}: the scanned work order; an error
     * for an unknown or completed one.
     */
    private static Object chartScan(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject control = requireControl(store, siteCode, Answers.required(r.entity(), "productionControlNum"));
        if (control.getIntValue("status") == 4) {
            return Answers.error("作业工单" + control.getString("productionControlNum") + "已完工");
        }
        return Answers.entity(control);
    }

    /** The operation task order (operationTaskOrders: one operation of a work order, on a unit); a Halt for an unknown one. */
    static JSONObject taskOrder(Store store, String siteCode, String operationTaskOrderNum) {
        JSONObject task = first(store, "operationTaskOrders", t -> atSite(t, siteCode)
                && Objects.equals(operationTaskOrderNum, t.getString("operationTaskOrderNum")));
        if (task == null) {
            throw new Answers.Halt(Answers.error("工序任务单" + operationTaskOrderNum + "不存在"));
        }
        return task;
    }

    /**
     * Entity ProductionControlVo {siteCode, operationTaskOrderNum}: the task order's work order with
     * its operation and unit; errors as chartScan's.
     */
    private static Object taskOrderScan(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject task = taskOrder(store, siteCode, Answers.required(r.entity(), "operationTaskOrderNum"));
        JSONObject control = requireControl(store, siteCode, task.getString("productionControlNum"));
        if (control.getIntValue("status") == 4) {
            return Answers.error("作业工单" + control.getString("productionControlNum") + "已完工");
        }
        JSONObject vo = copy(control);
        for (String field : new String[] {"operationTaskOrderNum", "processOperationId", "operationCode", "workCenterCode", "workUnitCode"}) {
            vo.put(field, task.get(field));
        }
        return Answers.entity(vo);
    }

    /**
     * Entity ReportWorkWorkUnitScanVo {siteCode, productionControlNum, workUnitCode}: the operations
     * of the work order that the unit's work center does, as one group (workshopSection,
     * reportWorkWorkUnitScanVos). returnCode -3 when the unit does none of them.
     */
    private static Object workUnitScan(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String workUnitCode = Answers.required(entity, "workUnitCode");
        JSONObject unit = unitOf(store, siteCode, workUnitCode);
        if (unit == null) {
            return Answers.error("作业单元" + workUnitCode + "不存在");
        }
        JSONObject control = requireControl(store, siteCode, Answers.required(entity, "productionControlNum"));
        JSONArray operations = new JSONArray();
        for (JSONObject operation : operationsOf(store, siteCode, control.getString("productionControlNum"))) {
            if (operation.getString("workCenterCode").equals(unit.getString("workCenterCode"))) {
                operations.add(unitOperation(store, siteCode, control, operation, unit));
            }
        }
        if (operations.isEmpty()) {
            JSONObject error = Answers.error("作业单元" + unit.getString("workUnitText") + "没有作业工单"
                    + control.getString("productionControlNum") + "的工序");
            error.put("returnCode", -3);
            return error;
        }
        JSONObject group = new JSONObject(true);
        group.put("workshopSection", unit.getString("workshopSection"));
        group.put("workUnitCode", workUnitCode);
        group.put("workUnitText", unit.getString("workUnitText"));
        group.put("reportWorkWorkUnitScanVos", operations);
        List<JSONObject> groups = new ArrayList<>();
        groups.add(group);
        return Answers.list(groups, 1, 0);
    }

    /** One operation of a work order on a work unit (ReportWorkWorkUnitScanVo). */
    static JSONObject unitOperation(Store store, String siteCode, JSONObject control, JSONObject operation, JSONObject unit) {
        JSONObject vo = new JSONObject(true);
        vo.put("siteCode", siteCode);
        vo.put("productionControlNum", control.getString("productionControlNum"));
        vo.put("processOperationId", operation.getString("processOperationId"));
        vo.put("operationCode", operation.getString("operationCode"));
        vo.put("operationText", operation.getString("operationText"));
        vo.put("operationordinal", operation.getString("operationOrdinal"));
        vo.put("processCode", control.getString("processCode"));
        vo.put("processrev", control.getString("processRev"));
        vo.put("workCenterCode", operation.getString("workCenterCode"));
        vo.put("planTime", operation.getDouble("plannedHours"));
        JSONObject next = neighbour(store, siteCode, operation, 1);
        vo.put("operationTextNext", next == null ? null : next.getString("operationText"));
        if (unit != null) {
            vo.put("workUnitCode", unit.getString("workUnitCode"));
            vo.put("workUnitText", unit.getString("workUnitText"));
            vo.put("workunittypecode", unit.getString("workunittypecode"));
            vo.put("workshopSection", unit.getString("workshopSection"));
        }
        return vo;
    }

    // ---------------------------------------------------------------- single-order reporting

    /**
     * Entity {productionControlNum, workCenterCode, userCodeArr}: the people of the work center;
     * only those named in userCodeArr when it holds any.
     */
    private static Object personnelByWorkCenter(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray userCodes = r.entity().getJSONArray("userCodeArr");
        String workCenterCode = r.entity().getString("workCenterCode");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject person : store.where("personnel", p -> atSite(p, siteCode) && worksIn(p, workCenterCode)
                && (userCodes == null || userCodes.isEmpty() || userCodes.contains(p.getString("personnelCode"))))) {
            found.add(personVo(person));
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity a list of PersonnelVo {siteCode, personnelCode, workCenterCode}: those people with their
     * names; an error naming the first who is unknown or works elsewhere.
     */
    private static Object personnelOfWorkCenter(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject asked : entities(r)) {
            JSONObject person = personOf(store, siteCode, asked.getString("personnelCode"));
            if (person == null) {
                return Answers.error("员工号" + asked.getString("personnelCode") + "不存在");
            }
            if (!worksIn(person, asked.getString("workCenterCode"))) {
                return Answers.error("员工" + person.getString("personnelName") + "不属于工作中心" + asked.getString("workCenterCode"));
            }
            JSONObject vo = personVo(person);
            vo.put("productionControlNum", asked.getString("productionControlNum"));
            vo.put("operationCode", asked.getString("operationCode"));
            found.add(vo);
        }
        return Answers.list(found, 1, 0);
    }

    /** Entity PersonnelVo {siteCode, personnelCode}: the person (with needPassword) or an error. */
    private static Object personnelCheck(Store store, Request r) {
        String siteCode = site(store, r);
        String code = Answers.required(r.entity(), "personnelCode");
        JSONObject person = personOf(store, siteCode, code);
        return person == null ? Answers.error("员工号" + code + "不存在") : Answers.entity(personVo(person));
    }

    /**
     * Entity a list of ReportWorkProductionOrderConfirmVo {productionControlNum, operationCode,
     * processOperationId}: each with chooseWorkRecordTypeFlag 1 when the operation has pieces
     * waiting for repair (the worker then picks normal or repair work) and its personnelQuota.
     */
    private static Object workRecordTypes(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject asked : entities(r)) {
            JSONObject operation = first(store, "productionOperations", o -> atSite(o, siteCode)
                    && Objects.equals(asked.getString("productionControlNum"), o.getString("productionControlNum"))
                    && (asked.getString("processOperationId") != null
                        ? asked.getString("processOperationId").equals(o.getString("processOperationId"))
                        : Objects.equals(asked.getString("operationCode"), o.getString("operationCode"))));
            if (operation == null) {
                return Answers.error("作业工单" + asked.getString("productionControlNum") + "没有工序" + asked.getString("operationCode"));
            }
            JSONObject vo = copy(asked);
            vo.put("chooseWorkRecordTypeFlag", operation.getDoubleValue("repairQuantity") > 0 ? 1 : 0);
            vo.put("personnelQuota", operation.getDouble("personnelQuota"));
            found.add(vo);
        }
        return Answers.list(found, 1, 0);
    }

    /** Whether the log belongs to that worker (personnelCode; confirmUser for logs without one). */
    static boolean workedBy(JSONObject log, String worker) {
        String personnelCode = log.getString("personnelCode");
        return Objects.equals(worker, personnelCode != null ? personnelCode : log.getString("confirmUser"));
    }

    static boolean open(JSONObject log) {
        int status = log.getIntValue("status");
        return status >= 1 && status <= 4;
    }

    /**
     * Entity WorkTimeLogVo {siteCode, productionControlNum, processOperationId, workUnitCode,
     * confirmUser = the worker, checkId}: the worker's open log on that operation and unit, else a
     * new one (status 0, with the inspection task's checkId) to start.
     */
    private static Object workTime(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String num = Answers.required(entity, "productionControlNum");
        String processOperationId = Answers.required(entity, "processOperationId");
        String workUnitCode = entity.getString("workUnitCode");
        String worker = Answers.required(entity, "confirmUser");
        JSONObject log = first(store, "workingOrders", l -> atSite(l, siteCode) && open(l) && workedBy(l, worker)
                && num.equals(l.getString("productionControlNum")) && processOperationId.equals(l.getString("processOperationId"))
                && matches(l, "workUnitCode", workUnitCode));
        if (log == null) {
            JSONObject control = requireControl(store, siteCode, num);
            JSONObject operation = operationOf(store, siteCode, num, processOperationId);
            JSONObject unit = unitOf(store, siteCode, workUnitCode);
            JSONObject person = personOf(store, siteCode, worker);
            if (operation == null || unit == null || person == null) {
                return Answers.error(operation == null ? "作业工单" + num + "没有该工序"
                        : unit == null ? "作业单元" + workUnitCode + "不存在" : "员工号" + worker + "不存在");
            }
            log = newLog(store, siteCode, control, operation, unit, person);
            log.put("status", 0);
            log.put("productionControlSequenceNum", entity.getString("productionControlSequenceNum"));
            log.put("checkId", entity.getLong("checkId"));
        }
        return Answers.entity(logView(store, siteCode, log));
    }

    /** A work log of that worker on that operation and unit (not stored). */
    static JSONObject newLog(Store store, String siteCode, JSONObject control, JSONObject operation, JSONObject unit, JSONObject person) {
        JSONObject log = unitOperation(store, siteCode, control, operation, unit);
        for (String field : new String[] {"productionOrderNum", "projectNum", "projectName", "materialCode", "materialText",
                "requirementDate"}) {
            log.put(field, control.get(field));
        }
        log.put("orderQuantity", operation.getDouble("plannedQuantity"));
        log.put("personnelCode", person.getString("personnelCode"));
        log.put("personnelName", person.getString("personnelName"));
        log.put("workRecordType", 0);
        log.put("workTime", 0L);
        return log;
    }

    /**
     * The log as WorkTimeLogVo: the work order's and operation's figures as they stand, the
     * neighbouring operations, and confirmUser/confirmUserText = the worker.
     */
    static JSONObject logView(Store store, String siteCode, JSONObject log) {
        JSONObject view = copy(log);
        String num = log.getString("productionControlNum");
        JSONObject control = controlOf(store, siteCode, num);
        if (control != null) {
            for (String field : new String[] {"productionOrderNum", "projectNum", "projectName", "materialCode", "materialText",
                    "materialspec", "materialModel", "materialTextrue", "materialNetWeight", "materialRoughWeight", "figureNum",
                    "requirementDate", "processRev", "hasBom", "customerText"}) {
                view.putIfAbsent(field, control.get(field));
            }
            view.put("operationUnitText", control.getString("materialUnitText"));
        }
        JSONObject operation = operationOf(store, siteCode, num, log.getString("processOperationId"));
        if (operation != null) {
            double planned = operation.getDoubleValue("plannedQuantity");
            double completed = operation.getDoubleValue("completedQuantity");
            view.put("plannedQuantity", planned);
            view.put("completedQuantity", completed);
            view.put("unfinishedQuantity", Math.max(planned - completed, 0));
            view.put("unRepairedQuantity", operation.getDoubleValue("repairQuantity"));
            view.put("onlineRepairQuantity", operation.getDoubleValue("repairQuantity"));
            view.put("workCenterCode", operation.getString("workCenterCode"));
            view.put("planWorkTime", operation.getDouble("plannedHours"));
            view.put("unitStandardHours", planned > 0 ? plain(BigDecimal.valueOf(operation.getDoubleValue("plannedHours") / planned)
                    .setScale(2, RoundingMode.HALF_UP).doubleValue()) + "小时" : null);
            JSONObject last = neighbour(store, siteCode, operation, -1);
            JSONObject next = neighbour(store, siteCode, operation, 1);
            view.put("lastOperationCode", last == null ? "" : last.getString("operationCode"));
            view.put("lastOperationText", last == null ? "无" : last.getString("operationText"));
            view.put("lastOperationQuantity", last == null ? null : last.getDouble("completedQuantity"));
            view.put("nextOperationCode", next == null ? "" : next.getString("operationCode"));
            view.put("nextOperationText", next == null ? "无" : next.getString("operationText"));
        } else {
            view.put("planWorkTime", log.getDouble("planTime"));
            view.putIfAbsent("plannedQuantity", log.getDouble("orderQuantity"));
        }
        double workedHours = workedMillis(log) / 3600000d;
        Double planned = view.getDouble("planWorkTime");
        view.put("surplusTime", planned == null ? null
                : BigDecimal.valueOf(Math.max(planned - workedHours, 0)).setScale(1, RoundingMode.HALF_UP).doubleValue());
        view.put("startTimeStamp", millis(log.get("startDateTime")));
        view.put("endTimeStamp", log.getIntValue("status") == 3 ? millis(log.get("actualendDateTime")) : 0L);
        view.put("confirmUser", log.getString("personnelCode") != null ? log.getString("personnelCode") : log.getString("confirmUser"));
        view.put("confirmUserText", log.getString("personnelName"));
        view.put("confirmUserCode", view.getString("confirmUser"));
        return view;
    }

    private static JSONObject logById(Store store, String siteCode, Object logId) {
        JSONObject log = first(store, "workingOrders", l -> atSite(l, siteCode) && Objects.equals(String.valueOf(logId), l.getString("logId")));
        if (log == null) {
            throw new Answers.Halt(Answers.error("工作记录" + logId + "不存在"));
        }
        return log;
    }

    /**
     * Multipart "data", entity a list of WorkTimeLogVo. Without logId and with status 1: starts the
     * worker on the operation (a new log; returnCode -888 with a question when continueFlag is 0 and
     * the previous operation has reported nothing yet). With logId: status 2 pauses (with the cause
     * and the time worked), 4 finishes the work. Answers the logs as they stand.
     */
    private static Object workLogs(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject user = factoryUser(store, r);
        List<JSONObject> changed = new ArrayList<>();
        for (JSONObject asked : entities(r)) {
            int status = asked.getIntValue("status");
            if (asked.get("logId") == null) {
                if (status != 1) {
                    return Answers.error("未开工的工单不能" + (status == 2 ? "暂停" : "完工"));
                }
                changed.add(start(store, siteCode, user, asked, r));
                continue;
            }
            JSONObject log = logById(store, siteCode, asked.get("logId"));
            int current = log.getIntValue("status");
            if (status == 2 && (current == 1 || current == 3)) {
                log.put("shutDownCauseCode", asked.getString("shutDownCauseCode"));
                JSONObject cause = first(store, "shutDownCauses", c -> atSite(c, siteCode)
                        && Objects.equals(asked.getString("shutDownCauseCode"), c.getString("shutDownCauseCode")));
                log.put("shutDownCauseText", cause != null ? cause.getString("shutDownCauseText") : asked.getString("shutDownCauseText"));
            } else if (!(status == 4 && current >= 1 && current <= 3)) {
                return Answers.error("工单" + log.getString("productionControlNum") + (current == 2 ? "已暂停" : current == 4
                        ? "已完工，请提交报工" : "状态已变化") + "，不能" + (status == 2 ? "暂停" : "完工"));
            }
            log.put("workTime", workedMillis(log));
            log.put("actualendDateTime", now());
            log.put("status", status);
            changed.add(logView(store, siteCode, log));
        }
        return Answers.list(changed, 1, 0);
    }

    /** The time worked on the log until now: the stored time, plus the running stretch. */
    static long workedMillis(JSONObject log) {
        int status = log.getIntValue("status");
        long worked = log.getLongValue("workTime");
        if (status == 1) {
            worked += System.currentTimeMillis() - millis(log.get("startDateTime"));
        } else if (status == 3) {
            worked += System.currentTimeMillis() - millis(log.get("actualendDateTime"));
        }
        return worked;
    }

    private static JSONObject start(Store store, String siteCode, JSONObject user, JSONObject asked, Request r) {
        String num = Answers.required(asked, "productionControlNum");
        String worker = Answers.required(asked, "confirmUser");
        JSONObject control = requireControl(store, siteCode, num);
        JSONObject operation = operationOf(store, siteCode, num, asked.getString("processOperationId"));
        JSONObject unit = unitOf(store, siteCode, asked.getString("workUnitCode"));
        JSONObject person = personOf(store, siteCode, worker);
        if (operation == null || unit == null || person == null) {
            throw new Answers.Halt(Answers.error("开工信息有误：作业工单、工序、作业单元或员工不存在"));
        }
        if (first(store, "workingOrders", l -> atSite(l, siteCode) && open(l) && workedBy(l, worker)
                && num.equals(l.getString("productionControlNum"))
                && operation.getString("processOperationId").equals(l.getString("processOperationId"))) != null) {
            throw new Answers.Halt(Answers.error(person.getString("personnelName") + "已在作业工单" + num + "的"
                    + operation.getString("operationText") + "工序作业中"));
        }
        JSONObject last = neighbour(store, siteCode, operation, -1);
        if (last != null && last.getDoubleValue("completedQuantity") <= 0 && Objects.equals(asked.getInteger("continueFlag"), 0)) {
            JSONObject question = Answers.ok("上道工序" + last.getString("operationText") + "尚未报工，是否继续开工？");
            question.put("returnCode", -888);
            throw new Answers.Halt(question);
        }
        JSONObject log = newLog(store, siteCode, control, operation, unit, person);
        log.put("logId", Long.parseLong(store.nextId()));
        log.put("confirmUser", user.getString("userCode"));
        log.put("status", 1);
        log.put("startDateTime", now());
        log.put("workRecordType", asked.getInteger("workRecordType"));
        log.put("workTimeLogType", asked.getInteger("workTimeLogType"));
        log.put("productionControlSequenceNum", asked.getString("productionControlSequenceNum"));
        log.put("operationTaskOrderNum", asked.getString("operationTaskOrderNum"));
        log.put("checkId", asked.getLong("checkId"));
        store.add("workingOrders", log);
        if (control.getIntValue("status") == 2) {
            control.put("status", 3);
            control.put("placeOrderDateTime", now());
        }
        return logView(store, siteCode, log);
    }

    /** Entity a list of WorkTimeLogVo {logId}: each paused log runs again (status 3). */
    private static Object continueWork(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> changed = new ArrayList<>();
        for (JSONObject asked : entities(r)) {
            JSONObject log = logById(store, siteCode, asked.get("logId"));
            if (log.getIntValue("status") != 2) {
                return Answers.error("工单" + log.getString("productionControlNum") + "未暂停，不能继续");
            }
            log.put("status", 3);
            log.put("actualendDateTime", now());
            log.remove("shutDownCauseCode");
            log.remove("shutDownCauseText");
            changed.add(logView(store, siteCode, log));
        }
        return Answers.list(changed, 1, 0);
    }

    /**
     * Entity ShutDownCauseVo {siteCode, operationCode, exceptionTypeCode}: the unlocked causes of the
     * site; those tied to an operation only for it.
     */
    private static Object shutDownCauses(Store store, Request r) {
        String siteCode = site(store, r);
        String operationCode = r.entity().getString("operationCode");
        String type = r.entity().getString("exceptionTypeCode");
        return Answers.list(store.where("shutDownCauses", c -> atSite(c, siteCode) && c.getIntValue("lockFlag") == 0
                && (c.getString("operationCode") == null || c.getString("operationCode").equals(operationCode))
                && matches(c, "exceptionTypeCode", type)), 1, 0);
    }

    /** The exception types the site's shut-down causes name (ExceptionTypeVo), each once. */
    private static Object exceptionTypes(Store store, Request r) {
        String siteCode = site(store, r);
        Map<String, JSONObject> types = new LinkedHashMap<>();
        for (JSONObject cause : store.where("shutDownCauses", c -> atSite(c, siteCode) && c.getString("exceptionTypeCode") != null)) {
            JSONObject type = new JSONObject(true);
            type.put("exceptionTypeCode", cause.getString("exceptionTypeCode"));
            type.put("exceptionTypeText", cause.getString("exceptionTypeText"));
            types.putIfAbsent(cause.getString("exceptionTypeCode"), type);
        }
        return Answers.list(new ArrayList<>(types.values()), 1, 0);
    }

    /** Entity {siteCode, processOperationID}: the operation's job instruction, none when it has none. */
    private static Object jobInstruction(Store store, Request r) {
        String siteCode = site(store, r);
        String id = r.entity().getString("processOperationID");
        JSONObject instruction = first(store, "jobInstructions", j -> atSite(j, siteCode) && Objects.equals(id, j.getString("processOperationId")));
        return instruction == null ? Answers.ok("该工序没有作业指导书") : Answers.entity(instruction);
    }

    /** The site's personnel types as teams (TeamResp {personnelTypeCode, personnelTypeText}). */
    private static Object teams(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> teams = new ArrayList<>();
        for (JSONObject group : byPersonnelType(store.where("personnel", p -> atSite(p, siteCode)))) {
            group.remove("personnelVoList");
            teams.add(group);
        }
        return Answers.list(teams, 1, 0);
    }

    /** What the operation may still report: the previous operation's good pieces (the plan for the first) less its own. */
    static double reportable(Store store, String siteCode, JSONObject operation) {
        JSONObject last = neighbour(store, siteCode, operation, -1);
        double available = last == null ? operation.getDoubleValue("plannedQuantity") : last.getDoubleValue("completedQuantity");
        return available - operation.getDoubleValue("completedQuantity");
    }

    /**
     * Entity WorkTimeLogVo {productionControlNum, processOperationId, completedQuantity}: tipStatus 1
     * with a question when the quantity is more than the operation may still report.
     */
    private static Object checkConfirmNum(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject operation = requireOperation(store, siteCode, r.entity());
        double completed = r.entity().getDoubleValue("completedQuantity");
        double reportable = reportable(store, siteCode, operation);
        JSONObject tip = new JSONObject(true);
        tip.put("tipStatus", completed > reportable ? 1 : 0);
        tip.put("tipMsg", completed > reportable ? "本次报工" + plain(completed) + "，超过可报工数量" + plain(Math.max(reportable, 0))
                + "，是否继续提交？" : "");
        return Answers.entity(tip);
    }

    static JSONObject requireOperation(Store store, String siteCode, JSONObject entity) {
        String num = Answers.required(entity, "productionControlNum");
        JSONObject operation = operationOf(store, siteCode, num, entity.getString("processOperationId"));
        if (operation == null) {
            throw new Answers.Halt(Answers.error("作业工单" + num + "没有工序" + entity.getString("processOperationId")));
        }
        return operation;
    }

    /**
     * Entity {productionControlNum, processOperationId, completedQuantity}: returnCode 1 with a
     * question when the work order has a bill of materials whose serial-numbered parts are not all
     * bound for the pieces reported.
     */
    private static Object checkFullSetRate(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject operation = requireOperation(store, siteCode, r.entity());
        String num = operation.getString("productionControlNum");
        double completed = r.entity().getDoubleValue("completedQuantity");
        double needed = 0;
        double bound = 0;
        for (JSONObject bom : store.where("productionOrderBoms", b -> atSite(b, siteCode) && num.equals(b.getString("productionControlNum"))
                && operation.getString("processOperationId").equals(b.getString("processOperationId")))) {
            double perPiece = bom.getDoubleValue("unitQuantity");
            needed += perPiece * (operation.getDoubleValue("completedQuantity") + completed);
            bound += store.where("materialSequences", m -> atSite(m, siteCode) && num.equals(m.getString("productionControlNum"))
                    && Objects.equals(bom.getString("materialCode"), m.getString("materialCode"))).size();
        }
        if (needed > 0 && bound < needed) {
            JSONObject question = Answers.ok("物料齐套率" + (int) (bound * 100 / needed) + "%，是否继续提交？");
            question.put("returnCode", 1);
            return question;
        }
        return Answers.ok("齐套");
    }

    /**
     * Multipart "data", entity ReportWorkProductionOrderConfirmVo: reports a finished log (status 4)
     * with good, scrapped and repair quantities (see checkQuantities, checkCauses, checkAuditor,
     * book); the log is reported (5). returnMsg is the report's id.
     */
    private static Object confirmProduction(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONObject log = logById(store, siteCode, entity.get("logId"));
        if (log.getIntValue("status") != 4) {
            return Answers.error(log.getIntValue("status") == 5 ? "该工作记录已报工" : "工单未完工，不能报工");
        }
        JSONObject operation = requireOperation(store, siteCode, log);
        checkQuantities(operation, entity.getDoubleValue("completedQuantity"), entity.getDoubleValue("scrappedQuantity"),
                entity.getDoubleValue("repairQuantity"), Objects.equals(entity.getInteger("workRecordType"), 1));
        checkCauses(entity, "scrappedCauseDetailVos", entity.getDoubleValue("scrappedQuantity"), "报废");
        checkCauses(entity, "repairCauseDetailVos", entity.getDoubleValue("repairQuantity"), "返修");
        checkAuditor(store, siteCode, entity.getIntValue("submitType"), entity.getString("auditor"), entity.getString("password"));
        JSONObject confirm = book(store, siteCode, factoryUser(store, r), operation, entity);
        log.put("status", 5);
        log.put("completedQuantity", entity.getDoubleValue("completedQuantity"));
        log.put("scrappedQuantity", entity.getDoubleValue("scrappedQuantity"));
        log.put("repairQuantity", entity.getDoubleValue("repairQuantity"));
        return Answers.ok(confirm.getString("confirmId"));
    }

    /**
     * What a report may book on an operation: no negative quantity; repair work no more good
     * pieces than wait for repair; other work no more than the plan leaves.
     */
    static void checkQuantities(JSONObject operation, double completed, double scrapped, double repair, boolean repairWork) {
        if (completed < 0 || scrapped < 0 || repair < 0) {
            throw new Answers.Halt(Answers.error("数量不能小于0"));
        }
        if (repairWork && completed > operation.getDoubleValue("repairQuantity")) {
            throw new Answers.Halt(Answers.error("合格数量不能大于返修数"));
        }
        double open = operation.getDoubleValue("plannedQuantity") - operation.getDoubleValue("completedQuantity");
        if (!repairWork && completed > open) {
            throw new Answers.Halt(Answers.error("报工数量" + plain(completed) + "不能大于未完工数量" + plain(Math.max(open, 0))));
        }
    }

    /** An approval (submitType 1) needs a known auditor, and their password when they have one. */
    static void checkAuditor(Store store, String siteCode, int submitType, String auditorCode, String password) {
        if (submitType != 1) {
            return;
        }
        JSONObject auditor = personOf(store, siteCode, auditorCode);
        if (auditor == null) {
            throw new Answers.Halt(Answers.error("审核人" + auditorCode + "不存在"));
        }
        if (auditor.getIntValue("needPassword") == 1 && !Objects.equals(auditor.getString("password"), password)) {
            throw new Answers.Halt(Answers.error("审核人密码错误"));
        }
    }

    /**
     * Books a checked report (completed, scrapped, repairQuantity, workRecordType) on the
     * operation and its work order, and on the inspection task it names (checkId: the good pieces
     * add to its checkedQuantity), and keeps it in operationConfirms (read by the process
     * progress of ProcessRoutes).
     */
    static JSONObject book(Store store, String siteCode, JSONObject user, JSONObject operation, JSONObject report) {
        double completed = report.getDoubleValue("completedQuantity");
        if (Objects.equals(report.getInteger("workRecordType"), 1)) {
            operation.put("repairQuantity", operation.getDoubleValue("repairQuantity") - completed);
        }
        operation.put("completedQuantity", operation.getDoubleValue("completedQuantity") + completed);
        operation.put("scrappedQuantity", operation.getDoubleValue("scrappedQuantity") + report.getDoubleValue("scrappedQuantity"));
        operation.put("repairQuantity", operation.getDoubleValue("repairQuantity") + report.getDoubleValue("repairQuantity"));
        completeControl(store, siteCode, operation);
        JSONObject check = inspectionTask(store, siteCode, report.get("checkId"));
        if (check != null) {
            check.put("checkedQuantity", check.getDoubleValue("checkedQuantity") + completed);
        }
        JSONObject confirm = copy(report);
        confirm.put("confirmId", store.nextId());
        confirm.put("siteCode", siteCode);
        confirm.put("productionControlNum", operation.getString("productionControlNum"));
        confirm.put("processOperationId", operation.getString("processOperationId"));
        confirm.put("operationCode", operation.getString("operationCode"));
        confirm.put("createUser", user.getString("userCode"));
        confirm.put("confirmDateTime", now());
        confirm.put("operationText", operation.getString("operationText"));
        JSONObject worker = store.find("personnel", "personnelCode", confirm.getString("confirmUser"));
        confirm.put("userText", worker != null ? worker.getString("personnelName") : user.getString("userText"));
        confirm.putIfAbsent("actualendDateTime", confirm.get("confirmDateTime"));
        confirm.remove("password");
        store.add("operationConfirms", confirm);
        return confirm;
    }

    /** The causes given for a quantity may not add up to more than it (CauseDetailVo quantity). */
    static void checkCauses(JSONObject entity, String field, double quantity, String what) {
        JSONArray causes = entity.getJSONArray(field);
        if (causes == null || causes.isEmpty()) {
            return;
        }
        double sum = 0;
        for (Object cause : causes) {
            sum += ((JSONObject) cause).getDoubleValue("quantity");
        }
        if (sum > quantity + 1e-9) {
            throw new Answers.Halt(Answers.error(what + "原因数量合计" + plain(sum) + "不能大于" + what + "数量" + plain(quantity)));
        }
    }

    /** The work order's completed quantity is its last operation's; it is completed when that reaches the plan. */
    static void completeControl(Store store, String siteCode, JSONObject operation) {
        JSONObject control = controlOf(store, siteCode, operation.getString("productionControlNum"));
        List<JSONObject> route = operationsOf(store, siteCode, operation.getString("productionControlNum"));
        if (control == null || route.isEmpty()) {
            return;
        }
        JSONObject lastOperation = route.get(route.size() - 1);
        control.put("completedQuantity", lastOperation.getDoubleValue("completedQuantity"));
        if (control.getIntValue("status") == 2) {
            control.put("placeOrderDateTime", now());
        }
        control.put("status", lastOperation.getDoubleValue("completedQuantity") >= control.getDoubleValue("plannedQuantity") ? 4 : 3);
    }

    /**
     * Entity ReportWorkDefectCauseVo {siteCode, operationCode}: the site's defect causes; those tied
     * to an operation only for it. Paged.
     */
    private static Object defectCauses(Store store, Request r) {
        String siteCode = site(store, r);
        String operationCode = r.entity().getString("operationCode");
        return Answers.list(store.where("defectCauses", c -> atSite(c, siteCode)
                && (c.getString("operationCode") == null || c.getString("operationCode").equals(operationCode))), r.page(), r.pageSize());
    }

    /** Entity MaterialVo {materialCode = mould code, sequenceNum, productionControlNum}: ok when the mould serves that work order. */
    private static Object checkMould(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONObject mould = first(store, "modelSequences", m -> atSite(m, siteCode)
                && Objects.equals(entity.getString("materialCode"), m.getString("modelCode"))
                && Objects.equals(entity.getString("sequenceNum"), m.getString("sequenceNum")));
        if (mould == null) {
            return Answers.error("模具" + entity.getString("materialCode") + "（" + entity.getString("sequenceNum") + "）不存在");
        }
        if (!matches(mould, "productionControlNum", entity.getString("productionControlNum"))) {
            return Answers.error("模具" + mould.getString("modelCodeText") + "不是作业工单" + entity.getString("productionControlNum") + "的模具");
        }
        return Answers.ok("成功");
    }

    /** Entity {personnelTypeCode}: the people of that team, as UserInfoVo {userCode, userText}. */
    private static Object liablePeople(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject person : store.where("personnel", p -> atSite(p, siteCode)
                && matches(p, "personnelTypeCode", r.entity().getString("personnelTypeCode")))) {
            JSONObject user = new JSONObject(true);
            user.put("userCode", person.getString("personnelCode"));
            user.put("userText", person.getString("personnelName"));
            found.add(user);
        }
        return Answers.list(found, 1, 0);
    }

    /** The operations on the site's work order routes, each code once (ReportWorkWorkUnitScanVo). */
    private static Object allOperations(Store store, Request r) {
        String siteCode = site(store, r);
        Map<String, JSONObject> operations = new LinkedHashMap<>();
        for (JSONObject operation : store.where("productionOperations", o -> atSite(o, siteCode))) {
            JSONObject vo = new JSONObject(true);
            vo.put("siteCode", siteCode);
            vo.put("operationCode", operation.getString("operationCode"));
            vo.put("operationText", operation.getString("operationText"));
            vo.put("workCenterCode", operation.getString("workCenterCode"));
            operations.putIfAbsent(operation.getString("operationCode"), vo);
        }
        return Answers.list(new ArrayList<>(operations.values()), 1, 0);
    }

    /**
     * Entity ProductionControlVo {statusArry, workCenterCode, confirmUser = worker, text, text1,
     * startDate, endDate}: the single-worker logs in those statuses, as ProductionControlVo rows
     * (status = the log's; confirmUserCode = the worker).
     */
    private static Object workingOrdersAsControls(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONArray statuses = entity.getJSONArray("statusArry");
        String worker = entity.getString("confirmUser");
        long from = millis(entity.get("startDate"));
        long to = millis(entity.get("endDate"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject log : store.where("workingOrders", l -> atSite(l, siteCode) && l.get("multiUserWorkNum") == null
                && (statuses == null || statuses.contains(l.getInteger("status"))) && (blank(worker) || workedBy(l, worker)))) {
            JSONObject view = logView(store, siteCode, log);
            long started = millis(log.get("startDateTime"));
            if (matches(view, "workCenterCode", entity.getString("workCenterCode"))
                    && contains(view, entity.getString("text"), "projectNum", "productionOrderNum", "productionControlNum")
                    && contains(view, entity.getString("text1"), "materialCode", "materialText")
                    && (from == 0 || started >= from) && (to == 0 || started <= to)) {
                found.add(view);
            }
        }
        return Answers.list(found, 1, 0);
    }

    // ---------------------------------------------------------------- serial numbers

    /**
     * The operation a work log id belongs to: a single worker's log (logId), a multi-user work
     * (workTimeLogId) or an order of a batch work (its item's logId); a Halt for an unknown id.
     */
    static JSONObject operationOfLog(Store store, String siteCode, Object workTimeLogId) {
        String id = String.valueOf(workTimeLogId);
        JSONObject owner = first(store, "workingOrders", l -> atSite(l, siteCode) && id.equals(l.getString("logId")));
        if (owner == null) {
            owner = first(store, "multiUserWorks", w -> atSite(w, siteCode) && id.equals(w.getString("workTimeLogId")));
        }
        for (JSONObject batch : owner == null ? store.where("batchWorks", b -> atSite(b, siteCode)) : new ArrayList<JSONObject>()) {
            for (Object item : batch.getJSONArray("batchWorkItemList")) {
                if (id.equals(((JSONObject) item).getString("logId"))) {
                    owner = (JSONObject) item;
                }
            }
        }
        JSONObject operation = owner == null ? null
                : operationOf(store, siteCode, owner.getString("productionControlNum"), owner.getString("processOperationId"));
        if (operation == null) {
            throw new Answers.Halt(Answers.error("工作记录" + id + "不存在"));
        }
        return operation;
    }

    /**
     * Entity ProductionControlSequenceVo {productionControlNum, productionControlSequenceNum}: the
     * flow cards (one piece each) of the work order, those holding the scanned text when given. Paged.
     */
    private static Object sequenceCards(Store store, Request r) {
        String siteCode = site(store, r);
        String num = Answers.required(r.entity(), "productionControlNum");
        requireControl(store, siteCode, num);
        String scanned = r.entity().getString("productionControlSequenceNum");
        return Answers.list(store.where("productionControlSequences", c -> atSite(c, siteCode)
                && num.equals(c.getString("productionControlNum")) && contains(c, scanned, "productionControlSequenceNum")), r.page(), r.pageSize());
    }

    static List<JSONObject> bomLines(Store store, String siteCode, JSONObject operation) {
        return store.where("productionOrderBoms", b -> atSite(b, siteCode)
                && operation.getString("productionControlNum").equals(b.getString("productionControlNum"))
                && operation.getString("processOperationId").equals(b.getString("processOperationId")));
    }

    static List<JSONObject> serialsOf(Store store, String siteCode, String workTimeLogId) {
        return store.where("materialSequences", m -> atSite(m, siteCode) && workTimeLogId.equals(m.getString("workTimeLogId")));
    }

    /**
     * Entity MaterialSequenceVo {workTimeLogId}: the bill of materials of the log's operation
     * (ProductionOrderBom): quantity = per piece × the operation's plan, usedQuantity = the serial
     * numbers bound to the log, or the quantity booked for it.
     */
    private static Object bomOfLog(Store store, Request r) {
        String siteCode = site(store, r);
        Object id = Answers.required(r.entity(), "workTimeLogId");
        JSONObject operation = operationOfLog(store, siteCode, id);
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : bomLines(store, siteCode, operation)) {
            JSONObject vo = copy(line);
            vo.put("quantity", line.getDoubleValue("unitQuantity") * operation.getDoubleValue("plannedQuantity"));
            double used = 0;
            if (line.getIntValue("materialDefinition") != 0) {
                used = serialsOf(store, siteCode, String.valueOf(id)).stream()
                        .filter(m -> line.getString("materialCode").equals(m.getString("materialCode"))).count();
            } else {
                for (JSONObject use : store.where("materialUses", u -> atSite(u, siteCode) && String.valueOf(id).equals(u.getString("workTimeLogId"))
                        && line.getString("materialCode").equals(u.getString("materialCode")))) {
                    used += use.getDoubleValue("useQuantity");
                }
            }
            vo.put("usedQuantity", used);
            lines.add(vo);
        }
        return Answers.list(lines, 1, 0);
    }

    static JSONObject serialVo(JSONObject serial) {
        JSONObject vo = new JSONObject(true);
        vo.put("materialSequenceNum", serial.getString("materialSequenceNum"));
        vo.put("materialCode", serial.getString("materialCode"));
        vo.put("materialText", serial.getString("materialText"));
        vo.put("materialDefinition", 1);
        vo.put("useQuantity", 1);
        return vo;
    }

    /** Entity MaterialSequenceVo {workTimeLogId}: the serial numbers bound to the log. */
    private static Object boundSerials(Store store, Request r) {
        String siteCode = site(store, r);
        String id = Answers.required(r.entity(), "workTimeLogId");
        operationOfLog(store, siteCode, id);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject serial : serialsOf(store, siteCode, id)) {
            found.add(serialVo(serial));
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity MaterialSequenceVo {workTimeLogId, materialSequenceNum}: a serial number of a part on
     * the log's bill (materialDefinition 1), or the code of a part counted by quantity
     * (materialDefinition 0); an error for an unknown code, a part not on the bill or a serial
     * number bound to another log.
     */
    private static Object scanMaterial(Store store, Request r) {
        String siteCode = site(store, r);
        String id = Answers.required(r.entity(), "workTimeLogId");
        String code = Answers.required(r.entity(), "materialSequenceNum");
        List<JSONObject> lines = bomLines(store, siteCode, operationOfLog(store, siteCode, id));
        JSONObject serial = first(store, "materialSequences", m -> atSite(m, siteCode) && code.equals(m.getString("materialSequenceNum")));
        String materialCode = serial != null ? serial.getString("materialCode") : code;
        JSONObject line = lines.stream().filter(b -> materialCode.equals(b.getString("materialCode"))).findFirst().orElse(null);
        if (line == null) {
            return Answers.error(serial == null ? "序列号" + code + "不存在" : "物料" + serial.getString("materialText") + "不在制造BOM中");
        }
        if (serial == null) {
            if (line.getIntValue("materialDefinition") != 0) {
                return Answers.error("物料" + line.getString("materialText") + "需扫描序列号");
            }
            JSONObject vo = copy(line);
            vo.put("useQuantity", 1);
            return Answers.entity(vo);
        }
        if (serial.getString("workTimeLogId") != null && !id.equals(serial.getString("workTimeLogId"))) {
            return Answers.error("序列号" + code + "已被作业工单" + serial.getString("productionControlNum") + "使用");
        }
        return Answers.entity(serialVo(serial));
    }

    /**
     * Entity MaterialSequenceVo {workTimeLogId, materialSequenceVoList [materialCode,
     * materialSequenceNum]}: the log's serial numbers become these (others are freed); no part more
     * often than the bill asks for.
     */
    private static Object bindSerials(Store store, Request r) {
        String siteCode = site(store, r);
        String id = Answers.required(r.entity(), "workTimeLogId");
        JSONObject operation = operationOfLog(store, siteCode, id);
        JSONArray asked = r.entity().getJSONArray("materialSequenceVoList");
        List<JSONObject> serials = new ArrayList<>();
        for (int i = 0; asked != null && i < asked.size(); i++) {
            String code = asked.getJSONObject(i).getString("materialSequenceNum");
            JSONObject serial = first(store, "materialSequences", m -> atSite(m, siteCode) && Objects.equals(code, m.getString("materialSequenceNum")));
            if (serial == null || (serial.getString("workTimeLogId") != null && !id.equals(serial.getString("workTimeLogId")))) {
                return Answers.error("序列号" + code + (serial == null ? "不存在" : "已被其他工单使用"));
            }
            serials.add(serial);
        }
        for (JSONObject line : bomLines(store, siteCode, operation)) {
            long count = serials.stream().filter(m -> line.getString("materialCode").equals(m.getString("materialCode"))).count();
            if (count > line.getDoubleValue("unitQuantity") * operation.getDoubleValue("plannedQuantity")) {
                return Answers.error("物料" + line.getString("materialText") + "的序列号数量超过需求数量");
            }
        }
        for (JSONObject serial : serialsOf(store, siteCode, id)) {
            serial.remove("workTimeLogId");
            serial.remove("productionControlNum");
        }
        for (JSONObject serial : serials) {
            serial.put("workTimeLogId", id);
            serial.put("productionControlNum", operation.getString("productionControlNum"));
        }
        return Answers.ok("保存成功");
    }

    /**
     * Entity MaterialSequenceVo {workTimeLogId, productionOrderBomList [materialCode, useQuantity,
     * bomBatch]}: books the quantity used of each part counted by quantity (materialUses).
     */
    private static Object saveMaterialUse(Store store, Request r) {
        String siteCode = site(store, r);
        String id = Answers.required(r.entity(), "workTimeLogId");
        List<JSONObject> lines = bomLines(store, siteCode, operationOfLog(store, siteCode, id));
        JSONArray asked = r.entity().getJSONArray("productionOrderBomList");
        for (int i = 0; asked != null && i < asked.size(); i++) {
            JSONObject use = asked.getJSONObject(i);
            JSONObject line = lines.stream().filter(b -> b.getString("materialCode").equals(use.getString("materialCode"))).findFirst().orElse(null);
            if (line == null) {
                return Answers.error("物料" + use.getString("materialCode") + "不在制造BOM中");
            }
            if (line.getIntValue("materialDefinition") == 0 && use.getDoubleValue("useQuantity") > 0) {
                JSONObject booked = new JSONObject(true);
                booked.put("siteCode", siteCode);
                booked.put("workTimeLogId", id);
                booked.put("materialCode", line.getString("materialCode"));
                booked.put("useQuantity", use.getDoubleValue("useQuantity"));
                booked.put("bomBatch", use.getString("bomBatch"));
                store.add("materialUses", booked);
            }
        }
        return Answers.ok("保存成功");
    }

    /** Entity {workTimeLogId}: returnCode -888 with a question when a serial-numbered part has no serial number bound yet. */
    private static Object checkBomOfLog(Store store, Request r) {
        String siteCode = site(store, r);
        String id = Answers.required(r.entity(), "workTimeLogId");
        List<String> missing = new ArrayList<>();
        for (JSONObject line : bomLines(store, siteCode, operationOfLog(store, siteCode, id))) {
            if (line.getIntValue("materialDefinition") != 0 && serialsOf(store, siteCode, id).stream()
                    .noneMatch(m -> line.getString("materialCode").equals(m.getString("materialCode")))) {
                missing.add(line.getString("materialText"));
            }
        }
        if (missing.isEmpty()) {
            return Answers.ok("BOM已齐套");
        }
        JSONObject question = Answers.error("物料" + String.join("、", missing) + "未绑定序列号，是否继续完工？");
        question.put("returnCode", -888);
        return question;
    }

    // ---------------------------------------------------------------- pass-point reporting

    /** The report types that take every remaining card of the order when no card is scanned. */
    static boolean batchType(String type) {
        return type != null && type.contains("PL");
    }

    /**
     * Entity ProductionControlVo {productionControlSequenceNum = the scanned flow card,
     * commitProductionControlSequenceType, workUnitCode, confirmUser, processOperationId or
     * productionOperationVoList}: each card at each operation (ProductionControlVo with the card and
     * the operation); errors for an unknown card, a card of another order, or one already past the
     * operation.
     */
    private static Object scanCard(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        List<String> operationIds = new ArrayList<>();
        JSONArray chosen = entity.getJSONArray("productionOperationVoList");
        for (int i = 0; chosen != null && i < chosen.size(); i++) {
            operationIds.add(chosen.getJSONObject(i).getString("processOperationId"));
        }
        if (operationIds.isEmpty()) {
            operationIds.add(Answers.required(entity, "processOperationId"));
        }
        String cardNum = entity.getString("productionControlSequenceNum");
        List<JSONObject> found = new ArrayList<>();
        for (String operationId : operationIds) {
            JSONObject operation = first(store, "productionOperations", o -> atSite(o, siteCode) && operationId.equals(o.getString("processOperationId")));
            if (operation == null) {
                return Answers.error("工序" + operationId + "不存在");
            }
            String num = operation.getString("productionControlNum");
            List<JSONObject> cards;
            if (blank(cardNum)) {
                if (!batchType(entity.getString("commitProductionControlSequenceType"))) {
                    return Answers.error("请扫描工序流转卡");
                }
                cards = store.where("productionControlSequences", c -> atSite(c, siteCode) && num.equals(c.getString("productionControlNum"))
                        && !passed(c, operationId));
            } else {
                JSONObject card = first(store, "productionControlSequences", c -> atSite(c, siteCode)
                        && cardNum.equals(c.getString("productionControlSequenceNum")));
                if (card == null || !num.equals(card.getString("productionControlNum"))) {
                    return Answers.error("工序流转卡" + cardNum + (card == null ? "不存在" : "不属于作业工单" + num));
                }
                if (passed(card, operationId)) {
                    return Answers.error("工序流转卡" + cardNum + "已在工序" + operation.getString("operationText") + "过点");
                }
                cards = new ArrayList<>();
                cards.add(card);
            }
            JSONObject control = requireControl(store, siteCode, num);
            for (JSONObject card : cards) {
                JSONObject vo = copy(control);
                vo.put("processOperationId", operationId);
                vo.put("operationCode", operation.getString("operationCode"));
                vo.put("operationText", operation.getString("operationText"));
                vo.put("workCenterCode", operation.getString("workCenterCode"));
                vo.put("productionControlSequenceNum", card.getString("productionControlSequenceNum"));
                vo.put("productionControlPackageNum", card.getString("productionControlPackageNum"));
                found.add(vo);
            }
        }
        return Answers.list(found, 1, 0);
    }

    static boolean passed(JSONObject card, String processOperationId) {
        JSONArray passed = card.getJSONArray("passedOperations");
        return passed != null && passed.contains(processOperationId);
    }

    /**
     * Entity a list of ConfirmReportVo {commitProductionControlSequenceType, supplierCode,
     * productionOrderConfirmVo {processOperationId, productionControlSequenceNum, completed,
     * scrapped or repairQuantity}}: books each card's piece on its operation and marks the card past
     * it. Nothing is booked when one of them fails.
     */
    private static Object passCards(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject user = factoryUser(store, r);
        List<JSONObject[]> checked = new ArrayList<>();
        for (JSONObject report : entities(r)) {
            JSONObject confirm = report.getJSONObject("productionOrderConfirmVo");
            if (confirm == null) {
                return Answers.error("报工信息不能为空");
            }
            String operationId = Answers.required(confirm, "processOperationId");
            JSONObject operation = first(store, "productionOperations", o -> atSite(o, siteCode) && operationId.equals(o.getString("processOperationId")));
            String cardNum = confirm.getString("productionControlSequenceNum");
            JSONObject card = first(store, "productionControlSequences", c -> atSite(c, siteCode) && Objects.equals(cardNum, c.getString("productionControlSequenceNum")));
            if (operation == null || card == null) {
                return Answers.error("工序流转卡" + cardNum + "或工序" + operationId + "不存在");
            }
            if (passed(card, operationId) || checked.stream().anyMatch(c -> c[1] == card && c[0] == operation)) {
                return Answers.error("工序流转卡" + cardNum + "已在工序" + operation.getString("operationText") + "过点");
            }
            if (report.getString("supplierCode") != null && first(store, "mesSuppliers", m -> atSite(m, siteCode)
                    && report.getString("supplierCode").equals(m.getString("supplierCode"))) == null) {
                return Answers.error("供应商" + report.getString("supplierCode") + "不存在");
            }
            checkQuantities(operation, confirm.getDoubleValue("completedQuantity"), confirm.getDoubleValue("scrappedQuantity"),
                    confirm.getDoubleValue("repairQuantity"), false);
            checked.add(new JSONObject[] {operation, card, confirm, report});
        }
        List<JSONObject> booked = new ArrayList<>();
        for (JSONObject[] one : checked) {
            JSONObject confirm = copy(one[2]);
            confirm.put("commitProductionControlSequenceType", one[3].getString("commitProductionControlSequenceType"));
            confirm.put("supplierCode", one[3].getString("supplierCode"));
            book(store, siteCode, user, one[0], confirm);
            JSONArray passed = one[1].getJSONArray("passedOperations");
            if (passed == null) {
                passed = new JSONArray();
                one[1].put("passedOperations", passed);
            }
            passed.add(one[0].getString("processOperationId"));
            booked.add(unitOperation(store, siteCode, requireControl(store, siteCode, one[0].getString("productionControlNum")), one[0],
                    unitOf(store, siteCode, one[2].getString("workUnitCode"))));
        }
        return Answers.list(booked, 1, 0);
    }

    // ---------------------------------------------------------------- work in progress

    /**
     * Entity WorkTimeLogVo {confirmUser = worker, workUnitCode, text, workCenterCode, workPlaceId,
     * userText}: the open single-worker logs (WorkingOrderVO) of that worker and/or unit.
     */
    private static Object openLogs(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String worker = entity.getString("confirmUser");
        String workPlaceId = entity.getString("workPlaceId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject log : store.where("workingOrders", l -> atSite(l, siteCode) && open(l)
                && (blank(worker) || workedBy(l, worker)) && matches(l, "workUnitCode", entity.getString("workUnitCode")))) {
            JSONObject view = logView(store, siteCode, log);
            JSONObject unit = unitOf(store, siteCode, log.getString("workUnitCode"));
            if (contains(view, entity.getString("text"), "productionControlNum", "projectNum", "materialCode", "materialText")
                    && contains(view, entity.getString("userText"), "personnelName", "personnelCode")
                    && matches(view, "workCenterCode", entity.getString("workCenterCode"))
                    && (blank(workPlaceId) || (unit != null && workPlaceId.equals(unit.getString("workPlaceId"))))) {
                view.put("confirmUser", log.getString("confirmUser"));
                found.add(view);
            }
        }
        found.sort(Comparator.comparing(l -> String.valueOf(l.get("startDateTime"))));
        return Answers.list(found, 1, 0);
    }

    /** Entity WorkCenterVo {userCode}: the work centers that person works in (all for anyone else). */
    private static Object workCentersOfUser(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject person = personOf(store, siteCode, r.entity().getString("userCode"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject center : workCenters(store, siteCode)) {
            if (person == null || worksIn(person, center.getString("workCenterCode"))) {
                found.add(center);
            }
        }
        return Answers.list(found, 1, 0);
    }

    // ---------------------------------------------------------------- multi-user and batch work

    static JSONObject multiUserWork(Store store, String siteCode, String num) {
        JSONObject work = first(store, "multiUserWorks", w -> atSite(w, siteCode) && Objects.equals(num, w.getString("multiUserWorkNum")));
        if (work == null) {
            throw new Answers.Halt(Answers.error("多人报工单" + num + "不存在"));
        }
        return work;
    }

    static JSONObject batchWork(Store store, String siteCode, String num) {
        JSONObject work = first(store, "batchWorks", w -> atSite(w, siteCode) && Objects.equals(num, w.getString("batchWorkNum")));
        if (work == null) {
            throw new Answers.Halt(Answers.error("多工单" + num + "不存在"));
        }
        return work;
    }

    /** The operation of the work order with that code that the unit's work center does. */
    static JSONObject operationAtUnit(Store store, String siteCode, String num, String operationCode, JSONObject unit) {
        for (JSONObject operation : operationsOf(store, siteCode, num)) {
            if (operation.getString("operationCode").equals(operationCode)
                    && (unit == null || operation.getString("workCenterCode").equals(unit.getString("workCenterCode")))) {
                return operation;
            }
        }
        return null;
    }

    /** People of a work (confirmUser per item) as items {confirmUser, confirmUserText}; a Halt for an unknown one. */
    static JSONArray workers(Store store, String siteCode, List<String> codes) {
        JSONArray items = new JSONArray();
        for (String code : codes) {
            JSONObject person = personOf(store, siteCode, code);
            if (person == null) {
                throw new Answers.Halt(Answers.error("员工号" + code + "不存在"));
            }
            JSONObject item = new JSONObject(true);
            item.put("confirmUser", code);
            item.put("confirmUserText", person.getString("personnelName"));
            items.add(item);
        }
        return items;
    }

    static void checkQuota(JSONObject operation, int people) {
        Double quota = operation.getDouble("personnelQuota");
        if (quota != null && people > quota) {
            throw new Answers.Halt(Answers.error("工序报工人数已达定额" + plain(quota) + "人，不能再报工"));
        }
    }

    /**
     * Entity MultiUserWorkVo {productionControlNum, operationCode, workUnitCode, workRecordType,
     * productionControlSequenceNum, multiUserWorkItemList [confirmUser]}: a new multi-user work
     * (status 0) of those people; returnMsg is its number.
     */
    private static Object createMultiUserWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String num = Answers.required(entity, "productionControlNum");
        requireControl(store, siteCode, num);
        JSONObject unit = unitOf(store, siteCode, Answers.required(entity, "workUnitCode"));
        JSONObject operation = operationAtUnit(store, siteCode, num, entity.getString("operationCode"), unit);
        if (unit == null || operation == null) {
            return Answers.error(unit == null ? "作业单元" + entity.getString("workUnitCode") + "不存在"
                    : "作业单元" + unit.getString("workUnitText") + "不能加工工序" + entity.getString("operationCode"));
        }
        List<String> codes = new ArrayList<>();
        JSONArray items = entity.getJSONArray("multiUserWorkItemList");
        for (int i = 0; items != null && i < items.size(); i++) {
            codes.add(items.getJSONObject(i).getString("confirmUser"));
        }
        if (codes.isEmpty()) {
            return Answers.error("请选择报工人员");
        }
        checkQuota(operation, codes.size());
        JSONObject work = new JSONObject(true);
        String id = store.nextId();
        work.put("siteCode", siteCode);
        work.put("multiUserWorkNum", "MU" + id);
        work.put("workTimeLogId", Long.parseLong(id));
        work.put("productionControlNum", num);
        work.put("productionControlSequenceNum", entity.getString("productionControlSequenceNum"));
        work.put("operationTaskOrderNum", entity.getString("operationTaskOrderNum"));
        work.put("processOperationId", operation.getString("processOperationId"));
        work.put("operationCode", operation.getString("operationCode"));
        work.put("workUnitCode", unit.getString("workUnitCode"));
        work.put("workCenterCode", operation.getString("workCenterCode"));
        work.put("workRecordType", entity.getInteger("workRecordType"));
        work.put("createUser", factoryUser(store, r).getString("userCode"));
        work.put("status", 0);
        work.put("workTime", 0L);
        work.put("multiUserWorkItemList", workers(store, siteCode, codes));
        store.add("multiUserWorks", work);
        return Answers.ok(work.getString("multiUserWorkNum"));
    }

    /** The work's running times (startTimeStamp, endTimeStamp, workTime as of now for a paused work). */
    static void putTimes(JSONObject view, JSONObject work) {
        view.put("startTimeStamp", millis(work.get("startDateTime")));
        view.put("endTimeStamp", work.getIntValue("status") == 3 ? millis(work.get("actualendDateTime")) : 0L);
    }

    /** A multi-user work as MultiUserWorkVo, with its order's and operation's figures. */
    static JSONObject multiUserView(Store store, JSONObject work) {
        String siteCode = work.getString("siteCode");
        JSONObject view = copy(work);
        JSONObject control = controlOf(store, siteCode, work.getString("productionControlNum"));
        JSONObject operation = operationOf(store, siteCode, work.getString("productionControlNum"), work.getString("processOperationId"));
        JSONObject unit = unitOf(store, siteCode, work.getString("workUnitCode"));
        if (control != null) {
            for (String field : new String[] {"projectNum", "projectName", "productionOrderNum", "materialCode", "materialText",
                    "figureNum", "requirementDate", "hasBom"}) {
                view.put(field, control.get(field));
            }
            long days = (millis(control.getString("requirementDate") + " 00:00:00") - System.currentTimeMillis()) / 86400000L;
            view.put("remainingDays", String.valueOf(days));
        }
        if (operation != null) {
            view.put("operationText", operation.getString("operationText"));
            view.put("planQuantity", operation.getDouble("plannedQuantity"));
            view.put("completedQuantity", operation.getDouble("completedQuantity"));
            view.put("unfinishedQuantity", Math.max(operation.getDoubleValue("plannedQuantity") - operation.getDoubleValue("completedQuantity"), 0));
            view.put("planWorkTime", operation.getDouble("plannedHours"));
            JSONObject last = neighbour(store, siteCode, operation, -1);
            view.put("lastOperationCode", last == null ? null : last.getString("operationCode"));
            view.put("lastOperationText", last == null ? "无" : last.getString("operationText"));
            view.put("lastOperationQuantity", last == null ? null : last.getDouble("completedQuantity"));
        }
        view.put("workUnitText", unit == null ? null : unit.getString("workUnitText"));
        List<String> names = new ArrayList<>();
        for (Object item : work.getJSONArray("multiUserWorkItemList")) {
            names.add(((JSONObject) item).getString("confirmUserText"));
        }
        view.put("allConfirmUserText", String.join("，", names));
        putTimes(view, work);
        return view;
    }

    /** A batch work as BatchWorkVo, each order with its operation's open quantity. */
    static JSONObject batchView(Store store, JSONObject batch) {
        String siteCode = batch.getString("siteCode");
        JSONObject view = copy(batch);
        JSONObject person = personOf(store, siteCode, batch.getString("confirmUser"));
        JSONObject unit = unitOf(store, siteCode, batch.getString("workUnitCode"));
        view.put("confirmUserText", person == null ? null : person.getString("personnelName"));
        view.put("workUnitText", unit == null ? null : unit.getString("workUnitText"));
        JSONArray items = new JSONArray();
        double plannedHours = 0;
        for (Object one : batch.getJSONArray("batchWorkItemList")) {
            JSONObject item = copy((JSONObject) one);
            JSONObject control = controlOf(store, siteCode, item.getString("productionControlNum"));
            JSONObject operation = operationOf(store, siteCode, item.getString("productionControlNum"), item.getString("processOperationId"));
            item.put("siteCode", siteCode);
            if (control != null) {
                for (String field : new String[] {"materialCode", "materialText", "figureNum", "projectNum"}) {
                    item.put(field, control.get(field));
                }
            }
            JSONObject check = inspectionTask(store, siteCode, item.get("checkId"));
            if (operation == null && check != null) {
                for (String field : new String[] {"materialCode", "materialText", "figureNum", "operationText"}) {
                    item.put(field, check.get(field));
                }
                double open = Math.max(check.getDoubleValue("plannedQuantity") - check.getDoubleValue("checkedQuantity"), 0);
                item.put("unfinishedQuantity", open);
                item.put("surplusQuantity", open);
                view.put("operationText", check.getString("operationText"));
            }
            if (operation != null) {
                double open = Math.max(operation.getDoubleValue("plannedQuantity") - operation.getDoubleValue("completedQuantity"), 0);
                item.put("unfinishedQuantity", open);
                item.put("surplusQuantity", open);
                plannedHours += operation.getDoubleValue("plannedHours");
                view.put("operationText", operation.getString("operationText"));
            }
            items.add(item);
        }
        view.put("batchWorkItemList", items);
        view.put("plannedHours", plannedHours);
        view.put("surplusHours", BigDecimal.valueOf(Math.max(plannedHours - workedMillis(batch) / 3600000d, 0))
                .setScale(1, RoundingMode.HALF_UP).doubleValue());
        putTimes(view, batch);
        return view;
    }

    /** The operations a multi-user or batch work reports on. */
    static List<JSONObject> operationsOfWork(Store store, JSONObject work) {
        String siteCode = work.getString("siteCode");
        List<JSONObject> operations = new ArrayList<>();
        JSONArray items = work.getJSONArray("batchWorkItemList");
        if (items == null) {
            operations.add(operationOf(store, siteCode, work.getString("productionControlNum"), work.getString("processOperationId")));
        } else {
            for (Object item : items) {
                operations.add(operationOf(store, siteCode, ((JSONObject) item).getString("productionControlNum"),
                        ((JSONObject) item).getString("processOperationId")));
            }
        }
        operations.removeIf(Objects::isNull);
        return operations;
    }

    /**
     * Entity a list of MultiUserWorkVo or BatchWorkVo {number, status, shutDownCauseCode,
     * continueFlag}: status 1 starts a new work (returnCode -888 with a question when continueFlag
     * is 0 and an operation before it has reported nothing), 2 pauses, 3 (continueWork) runs a
     * paused work again, 4 finishes it.
     */
    private static Object changeWorks(Store store, Request r, String collection, String numField, boolean continueWork) {
        String siteCode = site(store, r);
        List<JSONObject[]> changes = new ArrayList<>();
        for (JSONObject asked : entities(r)) {
            String num = asked.getString(numField);
            JSONObject work = "batchWorks".equals(collection) ? batchWork(store, siteCode, num) : multiUserWork(store, siteCode, num);
            int status = continueWork ? 3 : asked.getIntValue("status");
            int current = work.getIntValue("status");
            boolean allowed = status == 1 ? current == 0 : status == 2 ? current == 1 || current == 3
                    : status == 3 ? current == 2 : status == 4 && current >= 1 && current <= 3;
            if (!allowed) {
                return Answers.error(num + (current == 4 ? "已完工，请提交报工" : current == 5 ? "已报工" : "当前状态不能" + ACTIONS[status]));
            }
            if (status == 1 && Objects.equals(asked.getInteger("continueFlag"), 0)) {
                for (JSONObject operation : operationsOfWork(store, work)) {
                    JSONObject last = neighbour(store, siteCode, operation, -1);
                    if (last != null && last.getDoubleValue("completedQuantity") <= 0) {
                        JSONObject question = Answers.ok("作业工单" + operation.getString("productionControlNum") + "的上道工序"
                                + last.getString("operationText") + "尚未报工，是否继续开工？");
                        question.put("returnCode", -888);
                        return question;
                    }
                }
            }
            changes.add(new JSONObject[] {work, asked});
        }
        for (JSONObject[] change : changes) {
            JSONObject work = change[0];
            int status = continueWork ? 3 : change[1].getIntValue("status");
            if (status == 1) {
                work.put("startDateTime", now());
                for (JSONObject operation : operationsOfWork(store, work)) {
                    JSONObject control = controlOf(store, siteCode, operation.getString("productionControlNum"));
                    if (control != null && control.getIntValue("status") == 2) {
                        control.put("status", 3);
                        control.put("placeOrderDateTime", now());
                    }
                }
            } else {
                work.put("workTime", workedMillis(work));
                work.put("actualendDateTime", now());
            }
            if (status == 2) {
                String cause = change[1].getString("shutDownCauseCode");
                JSONObject found = first(store, "shutDownCauses", c -> atSite(c, siteCode) && Objects.equals(cause, c.getString("shutDownCauseCode")));
                work.put("shutDownCauseCode", cause);
                work.put("shutDownCauseText", found == null ? null : found.getString("shutDownCauseText"));
            }
            work.put("status", status);
        }
        return Answers.ok("操作成功");
    }

    private static final String[] ACTIONS = {"", "开工", "暂停", "继续", "完工"};

    /** Entity MultiUserWorkItemVo {multiUserWorkNum, confirmUserList}: the people of an open work become these. */
    private static Object changeWorkers(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject work = multiUserWork(store, siteCode, r.entity().getString("multiUserWorkNum"));
        if (work.getIntValue("status") >= 4) {
            return Answers.error("已完工的多人报工单不能修改报工人");
        }
        JSONArray codes = r.entity().getJSONArray("confirmUserList");
        if (codes == null || codes.isEmpty()) {
            return Answers.error("请选择至少一个报工人员");
        }
        JSONObject operation = operationOf(store, siteCode, work.getString("productionControlNum"), work.getString("processOperationId"));
        if (operation != null) {
            checkQuota(operation, codes.size());
        }
        work.put("multiUserWorkItemList", workers(store, siteCode, codes.toJavaList(String.class)));
        return Answers.ok("修改成功");
    }

    /**
     * Entity MultiUserConfirmReportVo {multiUserWorkVo {multiUserWorkNum, submitType, auditor,
     * password}, multiUserConfirmReportItemVos [workTimeLogVo {confirmUser}, completed, scrapped,
     * repairQuantity, causes]}: reports a finished multi-user work, one report per person.
     */
    private static Object confirmMultiUserWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONObject head = entity.getJSONObject("multiUserWorkVo");
        JSONObject work = multiUserWork(store, siteCode, head == null ? null : head.getString("multiUserWorkNum"));
        if (work.getIntValue("status") != 4) {
            return Answers.error(work.getIntValue("status") == 5 ? "该多人报工单已报工" : "多人报工单未完工，不能报工");
        }
        JSONObject operation = requireOperation(store, siteCode, work);
        JSONArray items = entity.getJSONArray("multiUserConfirmReportItemVos");
        double completed = 0;
        double scrapped = 0;
        double repair = 0;
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            completed += item.getDoubleValue("completedQuantity");
            scrapped += item.getDoubleValue("scrappedQuantity");
            repair += item.getDoubleValue("repairQuantity");
            checkCauses(item, "scrappedCauseDetailVos", item.getDoubleValue("scrappedQuantity"), "报废");
            checkCauses(item, "repairCauseDetailVos", item.getDoubleValue("repairQuantity"), "返修");
        }
        checkQuantities(operation, completed, scrapped, repair, Objects.equals(work.getInteger("workRecordType"), 1));
        checkAuditor(store, siteCode, head.getIntValue("submitType"), head.getString("auditor"), head.getString("password"));
        String first = null;
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject report = new JSONObject(true);
            JSONObject log = item.getJSONObject("workTimeLogVo");
            report.put("multiUserWorkNum", work.getString("multiUserWorkNum"));
            report.put("confirmUser", log == null ? null : log.getString("confirmUser"));
            report.put("workUnitCode", work.getString("workUnitCode"));
            report.put("workRecordType", work.getInteger("workRecordType"));
            for (String field : new String[] {"completedQuantity", "scrappedQuantity", "repairQuantity", "scrappedCauseDetailVos", "repairCauseDetailVos"}) {
                report.put(field, item.get(field));
            }
            report.put("submitType", head.getIntValue("submitType"));
            report.put("auditor", head.getString("auditor"));
            report.put("remark", head.getString("remark"));
            String id = book(store, siteCode, factoryUser(store, r), operation, report).getString("confirmId");
            first = first == null ? id : first;
        }
        work.put("status", 5);
        return Answers.ok(first);
    }

    /** Entity BatchWorkVo {confirmUser, workUnitCode}: the open multi-user works of that person and/or unit. Paged. */
    private static Object openMultiUserWorks(Store store, Request r) {
        String siteCode = site(store, r);
        String worker = r.entity().getString("confirmUser");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject work : store.where("multiUserWorks", w -> atSite(w, siteCode) && w.getIntValue("status") <= 4
                && matches(w, "workUnitCode", r.entity().getString("workUnitCode")) && (blank(worker) || hasWorker(w, worker)))) {
            found.add(multiUserView(store, work));
        }
        return Answers.list(found, r.page(), r.pageSize());
    }

    static boolean hasWorker(JSONObject work, String worker) {
        for (Object item : work.getJSONArray("multiUserWorkItemList")) {
            if (worker.equals(((JSONObject) item).getString("confirmUser"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entity ProductionControlVo {statusArry, workCenterCode, confirmUsers, text, text1}: the
     * multi-user works in those statuses, as ProductionControlVo rows (with multiUserWorkNum).
     */
    private static Object multiUserWorksAsControls(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONArray statuses = entity.getJSONArray("statusArry");
        JSONArray workers = entity.getJSONArray("confirmUsers");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject work : store.where("multiUserWorks", w -> atSite(w, siteCode)
                && (statuses == null || statuses.contains(w.getInteger("status"))) && matches(w, "workCenterCode", entity.getString("workCenterCode"))
                && (workers == null || workers.stream().anyMatch(code -> hasWorker(w, String.valueOf(code)))))) {
            JSONObject view = multiUserView(store, work);
            if (contains(view, entity.getString("text"), "projectNum", "productionOrderNum", "productionControlNum")
                    && contains(view, entity.getString("text1"), "materialCode", "materialText")) {
                found.add(view);
            }
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity {workUnitCode}: the operations the unit's work center does on open work orders, each
     * once, as one group (operationVos and reportWorkWorkUnitScanVos) of WorkUnitVo.operationVos.
     */
    private static Object batchOperations(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject unit = unitOf(store, siteCode, Answers.required(r.entity(), "workUnitCode"));
        if (unit == null) {
            return Answers.error("作业单元" + r.entity().getString("workUnitCode") + "不存在");
        }
        Map<String, JSONObject> operations = new LinkedHashMap<>();
        for (JSONObject operation : store.where("productionOperations", o -> atSite(o, siteCode)
                && unit.getString("workCenterCode").equals(o.getString("workCenterCode")))) {
            JSONObject control = controlOf(store, siteCode, operation.getString("productionControlNum"));
            if (control != null && control.getIntValue("status") != 4 && !operations.containsKey(operation.getString("operationCode"))) {
                operations.put(operation.getString("operationCode"), unitOperation(store, siteCode, control, operation, unit));
            }
        }
        JSONObject group = new JSONObject(true);
        group.put("workshopSection", unit.getString("workshopSection"));
        group.put("operationVos", new ArrayList<>(operations.values()));
        group.put("reportWorkWorkUnitScanVos", new ArrayList<>(operations.values()));
        JSONObject vo = copy(unit);
        JSONArray groups = new JSONArray();
        if (!operations.isEmpty()) {
            groups.add(group);
        }
        vo.put("operationVos", groups);
        return Answers.entity(vo);
    }

    /** The inspection task (operationChecks, quality inspection of one operation) with that id, or null. */
    static JSONObject inspectionTask(Store store, String siteCode, Object checkId) {
        return checkId == null ? null : first(store, "operationChecks", c -> atSite(c, siteCode)
                && String.valueOf(checkId).equals(c.getString("checkId")));
    }

    /** The work order's operation with that code at the unit, for a batch; a Halt when the order has none there. */
    static JSONObject batchOperation(Store store, String siteCode, String num, String operationCode, String workUnitCode) {
        JSONObject control = requireControl(store, siteCode, num);
        if (control.getIntValue("status") == 4) {
            throw new Answers.Halt(Answers.error("作业工单" + num + "已完工"));
        }
        JSONObject operation = operationAtUnit(store, siteCode, num, operationCode, unitOf(store, siteCode, workUnitCode));
        if (operation == null) {
            throw new Answers.Halt(Answers.error("作业工单" + num + "在该作业单元没有工序" + operationCode));
        }
        return operation;
    }

    /**
     * Entity BatchWorkVo {operationCode, workUnitCode, confirmUser, productionControlNum or
     * operationTaskOrderNum}: the work order when it has that operation at the unit; with batchWorkNum when the worker already has an
     * open batch work holding it.
     */
    private static Object batchChartScan(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String taskNum = entity.getString("operationTaskOrderNum");
        String num = blank(taskNum) ? Answers.required(entity, "productionControlNum")
                : taskOrder(store, siteCode, taskNum).getString("productionControlNum");
        batchOperation(store, siteCode, num, entity.getString("operationCode"), entity.getString("workUnitCode"));
        JSONObject vo = new JSONObject(true);
        vo.put("productionControlNum", num);
        vo.put("operationTaskOrderNum", taskNum);
        for (JSONObject batch : store.where("batchWorks", b -> atSite(b, siteCode) && b.getIntValue("status") <= 4
                && Objects.equals(entity.getString("confirmUser"), b.getString("confirmUser"))
                && Objects.equals(entity.getString("operationCode"), b.getString("operationCode")))) {
            for (Object item : batch.getJSONArray("batchWorkItemList")) {
                if (num.equals(((JSONObject) item).getString("productionControlNum"))) {
                    vo.put("batchWorkNum", batch.getString("batchWorkNum"));
                }
            }
        }
        return Answers.entity(vo);
    }

    /** Entity {productionControlNum = a flow card "order@_@card", operationCode, workUnitCode}: the card's order, scanStatus 1 when it fits. */
    private static Object batchGroupScan(Store store, Request r) {
        String siteCode = site(store, r);
        String scanned = Answers.required(r.entity(), "productionControlNum");
        String num = scanned.split("@_@")[0];
        JSONObject result = new JSONObject(true);
        result.put("productionControlNum", num);
        try {
            batchOperation(store, siteCode, num, r.entity().getString("operationCode"), r.entity().getString("workUnitCode"));
            result.put("scanStatus", 1);
        } catch (Answers.Halt halt) {
            result.put("scanStatus", 0);
            result.put("failReason", ((JSONObject) halt.answer).getString("returnMsg"));
        }
        List<JSONObject> found = new ArrayList<>();
        found.add(result);
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity ProductionControlVo {statusArry, operationCode, workUnitCode, workCenterCode,
     * codeAndText}: the work orders in those statuses that have the operation at the unit. Paged.
     */
    private static Object batchCandidates(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONArray statuses = entity.getJSONArray("statusArry");
        JSONObject unit = unitOf(store, siteCode, entity.getString("workUnitCode"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject control : store.where("productionControls", c -> atSite(c, siteCode)
                && (statuses == null || statuses.contains(c.getInteger("status")))
                && contains(c, entity.getString("codeAndText"), "materialCode", "materialText", "productOrderNum", "productionOrderNum"))) {
            JSONObject operation = operationAtUnit(store, siteCode, control.getString("productionControlNum"), entity.getString("operationCode"), unit);
            if (operation != null && matches(operation, "workCenterCode", entity.getString("workCenterCode"))) {
                found.add(control);
            }
        }
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity BatchWorkVo {batchWorkType, confirmUser, operationCode, workUnitCode,
     * batchWorkItemList [productionControlNum or operationTaskOrderNum, checkId, workRecordType]}: a
     * new batch work (status 0) of the worker over those orders, or over inspection tasks (checkId:
     * operationChecks, which then name the batch); returnMsg is its number.
     */
    private static Object createBatchWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        String worker = Answers.required(entity, "confirmUser");
        if (personOf(store, siteCode, worker) == null) {
            return Answers.error("员工号" + worker + "不存在");
        }
        JSONArray asked = entity.getJSONArray("batchWorkItemList");
        if (asked == null || asked.isEmpty()) {
            return Answers.error("请选择作业工单");
        }
        JSONObject unit = unitOf(store, siteCode, Answers.required(entity, "workUnitCode"));
        if (unit == null) {
            return Answers.error("作业单元" + entity.getString("workUnitCode") + "不存在");
        }
        String batchWorkNum = "BW" + store.nextId();
        JSONArray items = new JSONArray();
        List<String> nums = new ArrayList<>();
        List<JSONObject> checks = new ArrayList<>();
        for (int i = 0; i < asked.size(); i++) {
            JSONObject one = asked.getJSONObject(i);
            JSONObject check = inspectionTask(store, siteCode, one.get("checkId"));
            String taskNum = one.getString("operationTaskOrderNum");
            String num = check != null ? check.getString("productionControlNum") : blank(taskNum)
                    ? Answers.required(one, "productionControlNum") : taskOrder(store, siteCode, taskNum).getString("productionControlNum");
            if (nums.contains(num + one.get("checkId"))) {
                return Answers.error("作业工单" + num + "重复");
            }
            nums.add(num + one.get("checkId"));
            String operationId = check != null ? check.getString("processOperationId")
                    : batchOperation(store, siteCode, num, entity.getString("operationCode"), entity.getString("workUnitCode"))
                        .getString("processOperationId");
            JSONObject item = new JSONObject(true);
            item.put("logId", Long.parseLong(store.nextId()));
            item.put("productionControlNum", num);
            item.put("operationTaskOrderNum", taskNum);
            item.put("processOperationId", operationId);
            item.put("workRecordType", one.getInteger("workRecordType"));
            item.put("checkId", one.getLong("checkId"));
            items.add(item);
            if (check != null) {
                checks.add(check);
            }
        }
        for (JSONObject check : checks) {
            check.put("batchWorkNum", batchWorkNum);
        }
        JSONObject batch = new JSONObject(true);
        batch.put("siteCode", siteCode);
        batch.put("batchWorkNum", batchWorkNum);
        batch.put("batchWorkType", entity.getInteger("batchWorkType"));
        batch.put("confirmUser", worker);
        batch.put("operationCode", entity.getString("operationCode"));
        batch.put("workUnitCode", entity.getString("workUnitCode"));
        batch.put("workCenterCode", unit.getString("workCenterCode"));
        batch.put("createUser", factoryUser(store, r).getString("userCode"));
        batch.put("createDateTime", now());
        batch.put("status", 0);
        batch.put("workTime", 0L);
        batch.put("batchWorkItemList", items);
        store.add("batchWorks", batch);
        return Answers.ok(batch.getString("batchWorkNum"));
    }

    /**
     * Entity BatchWorkVo {batchWorkType, statusArry, confirmUser, workUnitCode, text, startDate,
     * endDate}: the batch works (BatchWorkVo) of that kind, worker and unit, created in the range,
     * holding the text in an order number or material. Paged.
     */
    private static Object batchWorks(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONArray statuses = entity.getJSONArray("statusArry");
        long from = millis(entity.get("startDate"));
        long to = millis(entity.get("endDate"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject batch : store.where("batchWorks", b -> atSite(b, siteCode)
                && (entity.get("batchWorkType") == null || Objects.equals(entity.getInteger("batchWorkType"), b.getInteger("batchWorkType")))
                && (statuses == null || statuses.contains(b.getInteger("status")))
                && matches(b, "confirmUser", entity.getString("confirmUser")) && matches(b, "workUnitCode", entity.getString("workUnitCode"))
                && (from == 0 || millis(b.get("createDateTime")) >= from) && (to == 0 || millis(b.get("createDateTime")) <= to))) {
            JSONObject view = batchView(store, batch);
            String text = entity.getString("text");
            if (blank(text) || view.getJSONArray("batchWorkItemList").stream().anyMatch(item ->
                    contains((JSONObject) item, text, "productionControlNum", "materialCode", "materialText"))) {
                found.add(view);
            }
        }
        found.sort(Comparator.comparing((JSONObject b) -> b.getString("createDateTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** Entity {batchWorkNum}: removes a batch work not started yet. */
    private static Object deleteBatchWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject batch = batchWork(store, siteCode, r.entity().getString("batchWorkNum"));
        if (batch.getIntValue("status") != 0) {
            return Answers.error("已开工的多工单不能删除");
        }
        store.remove("batchWorks", batch);
        return Answers.ok("删除成功");
    }

    /** Entity {batchWorkNum}: the other operations every order of the batch has, as one OperationVo group. */
    private static Object copyableOperations(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject batch = batchWork(store, siteCode, r.entity().getString("batchWorkNum"));
        Map<String, JSONObject> shared = null;
        for (Object item : batch.getJSONArray("batchWorkItemList")) {
            Map<String, JSONObject> ofOrder = new LinkedHashMap<>();
            for (JSONObject operation : operationsOf(store, siteCode, ((JSONObject) item).getString("productionControlNum"))) {
                if (!operation.getString("operationCode").equals(batch.getString("operationCode"))) {
                    JSONObject vo = new JSONObject(true);
                    vo.put("operationCode", operation.getString("operationCode"));
                    vo.put("operationText", operation.getString("operationText"));
                    ofOrder.put(operation.getString("operationCode"), vo);
                }
            }
            if (shared == null) {
                shared = ofOrder;
            } else {
                shared.keySet().retainAll(ofOrder.keySet());
            }
        }
        JSONObject group = new JSONObject(true);
        group.put("operationVos", shared == null ? new ArrayList<>() : new ArrayList<>(shared.values()));
        List<JSONObject> groups = new ArrayList<>();
        groups.add(group);
        return Answers.list(groups, 1, 0);
    }

    /** Entity {batchWorkNum, operationCode}: a new batch work of the same worker and orders on that operation. */
    private static Object copyBatchWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject batch = batchWork(store, siteCode, r.entity().getString("batchWorkNum"));
        String operationCode = Answers.required(r.entity(), "operationCode");
        JSONArray items = new JSONArray();
        for (Object one : batch.getJSONArray("batchWorkItemList")) {
            String num = ((JSONObject) one).getString("productionControlNum");
            JSONObject operation = operationAtUnit(store, siteCode, num, operationCode, null);
            if (operation == null) {
                return Answers.error("作业工单" + num + "没有工序" + operationCode);
            }
            JSONObject item = new JSONObject(true);
            item.put("logId", Long.parseLong(store.nextId()));
            item.put("productionControlNum", num);
            item.put("processOperationId", operation.getString("processOperationId"));
            items.add(item);
        }
        JSONObject copy = copy(batch);
        copy.put("batchWorkNum", "BW" + store.nextId());
        copy.put("operationCode", operationCode);
        copy.put("createDateTime", now());
        copy.put("status", 0);
        copy.put("workTime", 0L);
        copy.remove("startDateTime");
        copy.remove("actualendDateTime");
        copy.put("batchWorkItemList", items);
        store.add("batchWorks", copy);
        return Answers.ok(copy.getString("batchWorkNum"));
    }

    /**
     * Entity BatchConfirmReportVo {batchWorkVo {batchWorkNum, submitType, auditor, password},
     * batchWorkItemReportVos [productionOperationVo {productionControlNum, processOperationId,
     * completed, scrapped, repairQuantity, memo}, causes]}: reports a finished batch work, one report
     * per order; nothing is booked when one of them fails.
     */
    private static Object confirmBatchWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONObject head = entity.getJSONObject("batchWorkVo");
        JSONObject batch = batchWork(store, siteCode, head == null ? null : head.getString("batchWorkNum"));
        if (batch.getIntValue("status") != 4) {
            return Answers.error(batch.getIntValue("status") == 5 ? "该多工单已报工" : "多工单未完工，不能报工");
        }
        checkAuditor(store, siteCode, head.getIntValue("submitType"), head.getString("auditor"), head.getString("password"));
        JSONArray items = entity.getJSONArray("batchWorkItemReportVos");
        List<JSONObject[]> checked = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject vo = item.getJSONObject("productionOperationVo");
            JSONObject operation = requireOperation(store, siteCode, vo);
            JSONObject ofBatch = null;
            for (Object one : batch.getJSONArray("batchWorkItemList")) {
                if (operation.getString("processOperationId").equals(((JSONObject) one).getString("processOperationId"))) {
                    ofBatch = (JSONObject) one;
                }
            }
            if (ofBatch == null) {
                return Answers.error("作业工单" + vo.getString("productionControlNum") + "不在多工单" + batch.getString("batchWorkNum") + "中");
            }
            double repair = item.get("repairQuantity") != null ? item.getDoubleValue("repairQuantity") : vo.getDoubleValue("repairQuantity");
            checkQuantities(operation, vo.getDoubleValue("completedQuantity"), vo.getDoubleValue("scrappedQuantity"), repair,
                    Objects.equals(ofBatch.getInteger("workRecordType"), 1));
            checkCauses(item, "scrappedCauseDetailVos", vo.getDoubleValue("scrappedQuantity"), "报废");
            checkCauses(item, "repairCauseDetailVos", repair, "返修");
            JSONObject report = new JSONObject(true);
            report.put("batchWorkNum", batch.getString("batchWorkNum"));
            report.put("logId", ofBatch.get("logId"));
            report.put("confirmUser", batch.getString("confirmUser"));
            report.put("workUnitCode", batch.getString("workUnitCode"));
            report.put("workRecordType", ofBatch.getInteger("workRecordType"));
            report.put("checkId", ofBatch.get("checkId"));
            report.put("completedQuantity", vo.getDoubleValue("completedQuantity"));
            report.put("scrappedQuantity", vo.getDoubleValue("scrappedQuantity"));
            report.put("repairQuantity", repair);
            report.put("memo", vo.getString("memo"));
            report.put("scrappedCauseDetailVos", item.get("scrappedCauseDetailVos"));
            report.put("repairCauseDetailVos", item.get("repairCauseDetailVos"));
            report.put("submitType", head.getIntValue("submitType"));
            report.put("auditor", head.getString("auditor"));
            checked.add(new JSONObject[] {operation, report});
        }
        if (checked.isEmpty()) {
            return Answers.error("没有可报工的作业工单");
        }
        String first = null;
        for (JSONObject[] one : checked) {
            String id = book(store, siteCode, factoryUser(store, r), one[0], one[1]).getString("confirmId");
            first = first == null ? id : first;
        }
        batch.put("status", 5);
        return Answers.ok(first);
    }
}
