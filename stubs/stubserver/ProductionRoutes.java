// Stand-in for the gateway server, written for this project: factory production reporting
// (rs/mes/...: work orders, work logs, reports, serial numbers, pass points, batch and multi-user
// work) and the factory master data the other factory menus share.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Store records used here (fields are the app's VO field names, plus siteCode):
 * workCenters (WorkCenterVo), personnel (PersonnelVo; workCenterCodes: the work centers the person
 * works in, all when absent; password when needPassword is 1), workUnits, productionControls
 * (ProductionControlVo; status 2 released, 3 in production, 4 completed; placeOrderDateTime: first
 * start), productionOperations (ProductionOperationVo: the route of a work order, completed,
 * scrapped and repairQuantity [waiting for repair] per operation, personnelQuota), workingOrders
 * (work logs: WorkingOrderVO and WorkTimeLogVo fields; confirmUser the factory user who reported,
 * personnelCode the worker; status 1 running, 2 paused, 3 running again, 4 finished and not
 * reported, 5 reported), productionConfirms (the reports), shutDownCauses, defectCauses,
 * modelSequences, modelReturnCauses, warehouses, storageLocations, mesSuppliers.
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
        server.route("rs/mes/workingOrder/getWorkingOrderListV2", r -> workingOrdersAsControls(store, r));
        // shared factory paths, owned by part 16 (moulds): the report screen needs them
        server.route("rs/mes/modelSequence/getModelSequenceByControlNum", r -> moulds(store, r));
        server.route("rs/mes/modelSequence/getModelReturnCauseList", r -> Answers.list(
                store.where("modelReturnCauses", c -> atSite(c, site(store, r))), 1, 0));
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's factory user (tpfUsers); a Halt when the session's identity is none. */
    static JSONObject factoryUser(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject tpfUser = store.find("tpfUsers", "ucenterId", session.ucenterId);
        if (tpfUser == null) {
            throw new Answers.Halt(Answers.prohibit("当前身份不是工厂用户"));
        }
        return tpfUser;
    }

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

    static boolean atSite(JSONObject record, String siteCode) {
        return siteCode.equals(record.getString("siteCode"));
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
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

    static JSONObject copy(JSONObject record) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        return copy;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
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

    static String text(double quantity) {
        return BigDecimal.valueOf(quantity).stripTrailingZeros().toPlainString();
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
     * Entity ProductionControlVo: the site's work orders filtered by statusArry, workCenterCode (the
     * order's or one on its route), operationCode (on its route), text (project, production order or
     * work order number), text1 (material code or name), text2 (a work unit that worked on it) and
     * startDate..endDate (its first start; orders not yet started always pass); newest first, paged.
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
            long started = millis(control.get("placeOrderDateTime"));
            boolean pass = (statuses == null || statuses.contains(control.getInteger("status")))
                    && (blank(workCenterCode) || workCenterCode.equals(control.getString("workCenterCode"))
                        || route.stream().anyMatch(o -> workCenterCode.equals(o.getString("workCenterCode"))))
                    && (blank(operationCode) || route.stream().anyMatch(o -> operationCode.equals(o.getString("operationCode"))))
                    && contains(control, entity.getString("text"), "projectNum", "productionOrderNum", "productionControlNum")
                    && contains(control, entity.getString("text1"), "materialCode", "materialText")
                    && (blank(entity.getString("text2")) || !store.where("workingOrders", l -> atSite(l, siteCode)
                        && num.equals(l.getString("productionControlNum"))
                        && contains(l, entity.getString("text2"), "workUnitCode", "workUnitText")).isEmpty())
                    && (started == 0 || ((from == 0 || started >= from) && (to == 0 || started <= to)));
            if (pass) {
                found.add(control);
            }
        }
        Answers.sort(found, r.order(), Comparator.comparing((JSONObject c) -> c.getString("productionControlNum")).reversed());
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
     * confirmUser = the worker}: the worker's open log on that operation and unit, else a new one
     * (status 0) to start.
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
            view.put("unitStandardHours", planned > 0 ? text(BigDecimal.valueOf(operation.getDoubleValue("plannedHours") / planned)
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
        tip.put("tipMsg", completed > reportable ? "本次报工" + text(completed) + "，超过可报工数量" + text(Math.max(reportable, 0))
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
     * with good, scrapped and repair quantities. submitType 1 needs the auditor (and their password
     * when they have one). The operation's quantities grow, repair work lowers its pieces waiting
     * for repair, the work order is completed when its last operation reaches the plan; the log is
     * reported (5) and the report kept in productionConfirms. returnMsg is the report's id.
     */
    private static Object confirmProduction(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONObject log = logById(store, siteCode, entity.get("logId"));
        if (log.getIntValue("status") != 4) {
            return Answers.error(log.getIntValue("status") == 5 ? "该工作记录已报工" : "工单未完工，不能报工");
        }
        JSONObject operation = requireOperation(store, siteCode, log);
        double completed = entity.getDoubleValue("completedQuantity");
        double scrapped = entity.getDoubleValue("scrappedQuantity");
        double repair = entity.getDoubleValue("repairQuantity");
        boolean repairWork = Objects.equals(entity.getInteger("workRecordType"), 1);
        if (completed < 0 || scrapped < 0 || repair < 0) {
            return Answers.error("数量不能小于0");
        }
        if (repairWork && completed > operation.getDoubleValue("repairQuantity")) {
            return Answers.error("合格数量不能大于返修数");
        }
        if (!repairWork && completed + operation.getDoubleValue("completedQuantity") > operation.getDoubleValue("plannedQuantity")) {
            return Answers.error("报工数量不能大于未完工数量"
                    + text(operation.getDoubleValue("plannedQuantity") - operation.getDoubleValue("completedQuantity")));
        }
        checkCauses(entity, "scrappedCauseDetailVos", scrapped, "报废");
        checkCauses(entity, "repairCauseDetailVos", repair, "返修");
        if (entity.getIntValue("submitType") == 1) {
            JSONObject auditor = personOf(store, siteCode, entity.getString("auditor"));
            if (auditor == null) {
                return Answers.error("审核人" + entity.getString("auditor") + "不存在");
            }
            if (auditor.getIntValue("needPassword") == 1 && !Objects.equals(auditor.getString("password"), entity.getString("password"))) {
                return Answers.error("审核人密码错误");
            }
        }
        if (repairWork) {
            operation.put("repairQuantity", operation.getDoubleValue("repairQuantity") - completed);
        }
        operation.put("completedQuantity", operation.getDoubleValue("completedQuantity") + completed);
        operation.put("scrappedQuantity", operation.getDoubleValue("scrappedQuantity") + scrapped);
        operation.put("repairQuantity", operation.getDoubleValue("repairQuantity") + repair);
        completeControl(store, siteCode, operation);
        log.put("status", 5);
        log.put("completedQuantity", completed);
        log.put("scrappedQuantity", scrapped);
        log.put("repairQuantity", repair);
        JSONObject confirm = copy(entity);
        confirm.put("confirmId", store.nextId());
        confirm.put("siteCode", siteCode);
        confirm.put("createUser", factoryUser(store, r).getString("userCode"));
        confirm.put("confirmDateTime", now());
        confirm.remove("password");
        store.add("productionConfirms", confirm);
        return Answers.ok(confirm.getString("confirmId"));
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
            throw new Answers.Halt(Answers.error(what + "原因数量合计" + text(sum) + "不能大于" + what + "数量" + text(quantity)));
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

    /** Entity {siteCode, productionControlNum}: the moulds of that work order (ModelSequenceVo). */
    private static Object moulds(Store store, Request r) {
        String siteCode = site(store, r);
        String num = Answers.required(r.entity(), "productionControlNum");
        return Answers.list(store.where("modelSequences", m -> atSite(m, siteCode) && num.equals(m.getString("productionControlNum"))), 1, 0);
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
}
