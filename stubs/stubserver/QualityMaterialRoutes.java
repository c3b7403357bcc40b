// Stand-in for the gateway server, written for this project: the factory module's blanking,
// inspection, rework, patrol inspection, incoming and outgoing material, requisition, feeding and
// return paths (rs/mes/...).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Store records used here: blankingLists (BlankingVo fields, lines = BlankingWorkTimeLogDetailVo
 * fields), blankingWorks (one per batch work: batchWorkNum, status, workUnitCode, confirmUser,
 * blankingCodes, elapsed ms, startMillis) and the shared personnel, workUnits, workCenters.
 */
final class QualityMaterialRoutes {

    private QualityMaterialRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("rs/mes/blankingWork/selectBlankingList", r -> blankingLists(store, r));
        server.route("rs/mes/blankingWork/blankingChartScan", r -> blankingScan(store, r));
        server.route("rs/mes/blankingWork/createBlankingBatchWork", r -> createBlankingWork(store, r));
        server.route("rs/mes/blankingWork/getWorkTime", r -> blankingWork(store, r));
        server.route("rs/mes/blankingWork/workLog", r -> blankingWorkLog(store, r));
        server.route("rs/mes/blankingWork/continueWork", r -> blankingWorkLog(store, r));
        server.route("rs/mes/blankingWork/doConfirmProduction", r -> confirmBlanking(store, r));
        server.route("rs/mes/operationCheck/getQuatityOperationList", r -> Answers.list(
                store.where("inspectOperations", o -> atSite(o, site(store, r))), 1, 0));
        server.route("rs/mes/operationCheck/selectOperationCheckList", r -> operationChecks(store, r));
        server.route("rs/mes/productionControl/getWorkUnitList", r -> checkUnits(store, r));
        server.route("rs/mes/batchWork/getWorkUnitVos", r -> checkUnits(store, r));
        server.route("rs/mes/operationCheck/vaildOperationCheck", r -> validChecks(store, r));
        server.route("rs/mes/productionOrderRework/getProductionOrderReworkList", r -> reworkOrders(store, r));
        server.route("rs/mes/productionOrderRework/getProductionOrderReworkOperationList",
                r -> Answers.list(rework(store, r).getJSONArray("operations"), 1, 0));
        server.route("rs/mes/productionOrderRework/getProductionQualityList",
                r -> Answers.list(rework(store, r).getJSONArray("qualityChecks"), 1, 0));
        server.route("rs/mes/workUnit/getWorkUnitByProductionControl", r -> reworkUnits(store, r));
        server.route("rs/mes/routingInspection/getRoutingInspectionListByProductionControlNum",
                r -> routing(store, r, "productionControlNum"));
        server.route("rs/mes/routingInspection/getRoutingInspectionListByWorkUnitCode", r -> routing(store, r, "workUnitCode"));
        server.route("rs/mes/routingInspection/getQualityInspectionList", r -> Answers.list(store.where("qualityInspections",
                q -> atSite(q, site(store, r)) && matches(q, r.entity(), "operationCode")), 1, 0));
        server.route("rs/mes/routingInspection/updateRoutingInspectionProduction", r -> patrol(store, r));
        server.route("rs/mes/materialArrivedOrder/materialArrivedOrderDetailList", r -> Answers.list(store.where("arrivedOrderDetails",
                d -> atSite(d, site(store, r)) && d.getString("arrivedOrderNum").equals(r.entity().getString("arrivedOrderNum"))), 1, 0));
        server.route("rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetail", r -> arrivedDetail(store, r));
        server.route("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetails", r -> updateArrived(store, r, entities(r)));
        server.route("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetailForCheck",
                r -> updateArrived(store, r, new JSONArray(java.util.Collections.singletonList(r.entity()))));
        server.route("rs/mes/materialArrivedOrder/getMaterialQuality", r -> Answers.list(store.where("materialQualities",
                q -> atSite(q, site(store, r)) && matches(q, r.entity(), "materialCode")), 1, 0));
        // shared factory paths, owned by part 14
        server.route("rs/mes/batchWork/createBatchWork", r -> createBatchWork(store, r));
        server.route("rs/mes/personnel/getPersonnelListByOperation", r -> personnelByType(store, r));
        server.route("rs/mes/workUnit/getAllWorkUnit", r -> workUnitsByType(store, r, u -> true));
        server.route("rs/mes/workCenter/getWorkCenterByUserAndWorkUnit", r -> sharedWorkCenters(store, r));
        server.route("rs/mes/workCenter/selectAllWorkCenter", r -> Answers.list(
                store.where("workCenters", c -> atSite(c, site(store, r))), 1, 0));
    }

    /** The caller's site: the entity's siteCode, or for a list entity the factory user's own site. */
    static String site(Store store, Request r) {
        Object entity = r.body().get("entity");
        return site(store, r, entity instanceof JSONArray ? null : r.entity());
    }

    /** The factory user's site, checked against the holder's siteCode when there is a holder. */
    static String site(Store store, Request r, JSONObject holder) {
        JSONObject user = store.find("tpfUsers", "ucenterId", UcenterRoutes.requireSession(store, r).ucenterId);
        if (user == null) {
            throw new Answers.Halt(Answers.prohibit("当前身份不是工厂用户"));
        }
        String siteCode = holder == null ? user.getString("siteCode") : Answers.required(holder, "siteCode");
        if (!siteCode.equals(user.getString("siteCode"))) {
            throw new Answers.Halt(Answers.prohibit("无权访问站点" + siteCode));
        }
        return siteCode;
    }

    private static boolean atSite(JSONObject record, String siteCode) {
        return siteCode.equals(record.getString("siteCode"));
    }

    private static JSONObject one(Store store, String collection, String siteCode, String field, String value) {
        List<JSONObject> found = store.where(collection, o -> atSite(o, siteCode) && value != null && value.equals(o.getString(field)));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONArray entities(Request r) {
        JSONArray list = r.body().getJSONArray("entity");
        return list == null ? new JSONArray() : list;
    }

    private static double num(JSONObject record, String field) {
        return record.getDoubleValue(field);
    }

    private static double sum(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    private static JSONObject copy(JSONObject record, String... drop) {
        JSONObject copy = (JSONObject) record.clone();
        for (String field : drop) {
            copy.remove(field);
        }
        return copy;
    }

    // ---- blanking work (S8)

    /** Entity BlankingVo {siteCode, blankingCode?}: the site's unfinished blanking lists in no batch work. */
    private static Object blankingLists(Store store, Request r) {
        String siteCode = site(store, r);
        String code = r.entity().getString("blankingCode");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject list : store.where("blankingLists", b -> atSite(b, siteCode) && b.getIntValue("status") < 3
                && b.getString("batchWorkNum") == null && (UcenterRoutes.blank(code) || b.getString("blankingCode").contains(code)))) {
            found.add(copy(list, "lines"));
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity {siteCode, blankingCode, workUnitCode, confirmUser}: the list as a work line; one
     * already in an open batch work answers with that work's batchWorkNum.
     */
    private static Object blankingScan(Store store, Request r) {
        String siteCode = site(store, r);
        String code = Answers.required(r.entity(), "blankingCode");
        JSONObject list = one(store, "blankingLists", siteCode, "blankingCode", code);
        if (list == null) {
            return Answers.error("下料清单" + code + "不存在");
        }
        if (list.getIntValue("status") >= 3) {
            return Answers.error("下料清单" + code + "已完工");
        }
        JSONObject vo = copy(list, "lines");
        vo.put("batchWorkNum", list.getString("batchWorkNum"));
        return Answers.entity(vo);
    }

    /**
     * Entity BlankingWorkTimeLogVo {siteCode, workUnitCode, confirmUser, blankingWorkTimeLogDetailList
     * [blankingCode, operationCode]}: one batch work for those lists, not started (status 0); its
     * number in returnMsg.
     */
    private static Object createBlankingWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject entity = r.entity();
        JSONObject unit = one(store, "workUnits", siteCode, "workUnitCode", Answers.required(entity, "workUnitCode"));
        JSONObject person = one(store, "personnel", siteCode, "personnelCode", Answers.required(entity, "confirmUser"));
        JSONArray details = entity.getJSONArray("blankingWorkTimeLogDetailList");
        if (unit == null || person == null || details == null || details.isEmpty()) {
            return Answers.error("作业单元、操作员和下料清单不能为空");
        }
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            String code = details.getJSONObject(i).getString("blankingCode");
            JSONObject list = one(store, "blankingLists", siteCode, "blankingCode", code);
            if (list == null || list.getIntValue("status") >= 3 || list.getString("batchWorkNum") != null) {
                return Answers.error("下料清单" + code + "不可报工");
            }
            if (!codes.contains(code)) {
                codes.add(code);
            }
        }
        String batchWorkNum = "BW15-" + store.nextId();
        for (String code : codes) {
            JSONObject list = one(store, "blankingLists", siteCode, "blankingCode", code);
            list.put("batchWorkNum", batchWorkNum);
            list.put("status", 2);
        }
        JSONObject work = new JSONObject(true);
        work.put("siteCode", siteCode);
        work.put("batchWorkNum", batchWorkNum);
        work.put("status", 0);
        work.put("workUnitCode", unit.getString("workUnitCode"));
        work.put("workUnitText", unit.getString("workUnitText"));
        work.put("confirmUser", person.getString("personnelCode"));
        work.put("confirmUserText", person.getString("personnelName"));
        work.put("blankingCodes", codes);
        work.put("elapsed", 0L);
        store.add("blankingWorks", work);
        return Answers.ok(batchWorkNum);
    }

    private static JSONObject work(Store store, String siteCode, String batchWorkNum) {
        JSONObject work = one(store, "blankingWorks", siteCode, "batchWorkNum", batchWorkNum);
        if (work == null) {
            throw new Answers.Halt(Answers.error("批次" + batchWorkNum + "不存在"));
        }
        return work;
    }

    private static long elapsed(JSONObject work) {
        long running = work.containsKey("startMillis") ? System.currentTimeMillis() - work.getLongValue("startMillis") : 0;
        return work.getLongValue("elapsed") + running;
    }

    /**
     * Entity {siteCode, batchWorkNum}: the work as BlankingWorkTimeLogVo: its lists' lines,
     * operation, planned and remaining hours, status, start (now less the time worked).
     */
    private static Object blankingWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject work = work(store, siteCode, Answers.required(r.entity(), "batchWorkNum"));
        JSONObject vo = copy(work, "blankingCodes", "elapsed", "startMillis");
        JSONArray lines = new JSONArray();
        double planHours = 0;
        for (Object code : work.getJSONArray("blankingCodes")) {
            JSONObject list = one(store, "blankingLists", siteCode, "blankingCode", (String) code);
            planHours += num(list, "planWorkTime");
            vo.put("operationCode", list.getString("operationCode"));
            vo.put("operationText", list.getString("operationText"));
            vo.putIfAbsent("blankingCode", list.getString("blankingCode"));
            for (Object line : list.getJSONArray("lines")) {
                JSONObject detail = copy((JSONObject) line);
                detail.put("siteCode", siteCode);
                detail.put("blankingCode", code);
                detail.put("operationCode", list.getString("operationCode"));
                detail.put("operationText", list.getString("operationText"));
                lines.add(detail);
            }
        }
        long elapsed = elapsed(work);
        double leftHours = Math.max(0, planHours - elapsed / 3600000d);
        vo.put("planWorkTime", hoursText(planHours));
        vo.put("surplusTime", hoursText(leftHours));
        vo.put("workTime", elapsed);
        vo.put("startDateTime", work.getIntValue("status") == 0 ? null : new Date(System.currentTimeMillis() - elapsed));
        vo.put("blankingWorkTimeLogDetailList", lines);
        return Answers.entity(vo);
    }

    /** Hours as the app's "h.mm" text: 1.5 hours gives "1.30". */
    private static String hoursText(double hours) {
        long minutes = Math.round(hours * 60);
        return minutes % 60 == 0 ? String.valueOf(minutes / 60) : minutes / 60 + "." + String.format("%02d", minutes % 60);
    }

    /**
     * Entity [{siteCode, batchWorkNum, status}]: 1 start (from 0 or 5), 2 pause, 3 continue (from 2),
     * 4 complete, 5 cancel (from 0). Time runs while the work is started or continued.
     */
    private static Object blankingWorkLog(Store store, Request r) {
        String siteCode = site(store, r);
        for (Object item : entities(r)) {
            JSONObject change = (JSONObject) item;
            JSONObject work = work(store, siteCode, Answers.required(change, "batchWorkNum"));
            int from = work.getIntValue("status");
            int to = change.getIntValue("status");
            boolean running = from == 1 || from == 3;
            boolean allowed = to == 1 ? from == 0 || from == 5 : to == 2 ? running : to == 3 ? from == 2
                    : to == 4 ? running || from == 2 : to == 5 && from == 0;
            if (!allowed) {
                return Answers.error("当前状态不能执行该操作");
            }
            if (running) {
                work.put("elapsed", elapsed(work));
                work.remove("startMillis");
            }
            if (to == 1 || to == 3) {
                work.put("startMillis", System.currentTimeMillis());
            }
            work.put("status", to);
        }
        return Answers.ok("");
    }

    /**
     * Entity BlankingConfirmReportVo {blankingWorkTimeLogVo {siteCode, batchWorkNum},
     * blankingWorkTimeLogDetailVoList [id, completedQuantity]}: adds each completed quantity to its
     * line; a list whose lines are all done is finished (status 3). The work is closed.
     */
    private static Object confirmBlanking(Store store, Request r) {
        JSONObject head = r.entity().getJSONObject("blankingWorkTimeLogVo");
        String siteCode = site(store, r, head == null ? new JSONObject() : head);
        JSONObject work = work(store, siteCode, Answers.required(head, "batchWorkNum"));
        if (work.getIntValue("status") != 4) {
            return Answers.error("作业未完成，不能报工");
        }
        Map<Long, Double> completed = new LinkedHashMap<>();
        JSONArray details = r.entity().getJSONArray("blankingWorkTimeLogDetailVoList");
        for (int i = 0; details != null && i < details.size(); i++) {
            completed.put(details.getJSONObject(i).getLong("id"), details.getJSONObject(i).getDoubleValue("completedQuantity"));
        }
        List<JSONObject> lists = new ArrayList<>();
        for (Object code : work.getJSONArray("blankingCodes")) {
            JSONObject list = one(store, "blankingLists", siteCode, "blankingCode", (String) code);
            lists.add(list);
            for (Object line : list.getJSONArray("lines")) {
                JSONObject l = (JSONObject) line;
                double done = sum(num(l, "finishedQuantity"), completed.getOrDefault(l.getLong("id"), 0d));
                if (done > num(l, "blankingQuantity")) {
                    return Answers.error(l.getString("materialText") + "完工数量超过下料数量");
                }
            }
        }
        for (JSONObject list : lists) {
            boolean finished = true;
            for (Object line : list.getJSONArray("lines")) {
                JSONObject l = (JSONObject) line;
                l.put("finishedQuantity", sum(num(l, "finishedQuantity"), completed.getOrDefault(l.getLong("id"), 0d)));
                finished &= num(l, "finishedQuantity") >= num(l, "blankingQuantity");
            }
            list.put("status", finished ? 3 : 1);
            list.put("actualWorkTime", sum(num(list, "actualWorkTime"), elapsed(work) / 3600000d));
            list.remove("batchWorkNum");
        }
        work.put("status", 6);
        return Answers.ok("");
    }

    // ---- quality-inspection tasks (S9)

    /** An answer with status SUCCESS (or ERROR) that carries its own return code. */
    private static JSONObject coded(JSONObject answer, int returnCode) {
        answer.put("returnCode", returnCode);
        return answer;
    }

    private static boolean open(JSONObject check) {
        return num(check, "checkedQuantity") < num(check, "plannedQuantity");
    }

    /**
     * Entity ProductionControlVo {siteCode, operationCode?, workCenterCode?, productionControlNum?,
     * searchText?}, pager: the open checks (checked less than planned) that match, one page.
     */
    private static Object operationChecks(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        List<JSONObject> found = store.where("operationChecks", c -> atSite(c, siteCode) && open(c)
                && matches(c, e, "operationCode") && matches(c, e, "workCenterCode") && matches(c, e, "productionControlNum")
                && (UcenterRoutes.blank(e.getString("searchText")) || (c.getString("productionControlNum")
                + c.getString("materialCode") + c.getString("materialText")).contains(e.getString("searchText"))));
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** True when the entity leaves the field blank or gives the record's value. */
    private static boolean matches(JSONObject record, JSONObject entity, String field) {
        return UcenterRoutes.blank(entity.getString(field)) || entity.getString(field).equals(record.getString(field));
    }

    /**
     * Entity WorkUnitVo {siteCode, workCenterCode, operationCode, productionControlNum?}: the
     * center's units by type; for one order each type carries the check's processOperationId.
     */
    private static Object checkUnits(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONObject answer = (JSONObject) workUnitsByType(store, r, u -> matches(u, e, "workCenterCode"));
        List<JSONObject> checks = store.where("operationChecks", c -> atSite(c, siteCode) && matches(c, e, "operationCode")
                && e.getString("productionControlNum") != null && e.getString("productionControlNum").equals(c.getString("productionControlNum")));
        for (Object type : answer.getJSONArray("list")) {
            ((JSONObject) type).put("processOperationId", checks.isEmpty() ? null : checks.get(0).getString("processOperationId"));
        }
        return answer;
    }

    /**
     * Entity BatchWorkVo {siteCode, confirmUser, batchWorkItemList [checkId]}: returnCode 1 when the
     * checks may be worked together, 2 when they all are in one open batch work (its number in
     * returnMsg), 3 with the reason otherwise.
     */
    private static Object validChecks(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray items = r.entity().getJSONArray("batchWorkItemList");
        if (items == null || items.isEmpty()) {
            return Answers.error("batchWorkItemList不能为空");
        }
        List<String> batches = new ArrayList<>();
        String operation = null;
        for (int i = 0; i < items.size(); i++) {
            JSONObject check = one(store, "operationChecks", siteCode, "checkId", items.getJSONObject(i).getString("checkId"));
            if (check == null || !open(check)) {
                return coded(Answers.ok("质检任务" + items.getJSONObject(i).getString("checkId") + "不存在或已检完"), 3);
            }
            if (operation != null && !operation.equals(check.getString("operationCode"))) {
                return coded(Answers.ok("所选工单不是同一质检工序"), 3);
            }
            operation = check.getString("operationCode");
            batches.add(check.getString("batchWorkNum"));
        }
        if (batches.stream().allMatch(b -> b == null)) {
            return coded(Answers.ok(""), 1);
        }
        if (batches.stream().distinct().count() == 1) {
            return coded(Answers.ok(batches.get(0)), 2);
        }
        return coded(Answers.ok("所选工单已在其他批次中质检"), 3);
    }

    // ---- rework reporting (S10)

    /**
     * Entity ProductionControlVo {siteCode, workCenterCode?, productionControlNum?, materialCode?,
     * projectNum?}, pager: the work orders sent to rework.
     */
    private static Object reworkOrders(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : store.where("reworkOrders", o -> atSite(o, siteCode) && matches(o, e, "workCenterCode")
                && matches(o, e, "productionControlNum") && matches(o, e, "materialCode") && matches(o, e, "projectNum"))) {
            found.add(copy(order, "operations", "qualityChecks"));
        }
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** Entity {siteCode, productionControlNum}: that rework order, or a Halt naming it. */
    private static JSONObject rework(Store store, Request r) {
        String code = Answers.required(r.entity(), "productionControlNum");
        JSONObject order = one(store, "reworkOrders", site(store, r), "productionControlNum", code);
        if (order == null) {
            throw new Answers.Halt(Answers.error("工单" + code + "没有返修工序"));
        }
        return order;
    }

    /**
     * Entity WorkUnitVo {siteCode, productionControlNum, workUnitTypeCode}: the site's units of the
     * type the rework operation needs.
     */
    private static Object reworkUnits(Store store, Request r) {
        String siteCode = rework(store, r).getString("siteCode");
        String type = r.entity().getString("workUnitTypeCode");
        List<JSONObject> found = store.where("workUnits", u -> atSite(u, siteCode)
                && (UcenterRoutes.blank(type) || type.equals(u.getString("workunittypecode"))));
        return Answers.list(found, 1, 0);
    }

    // ---- patrol inspection (S11)

    /**
     * Entity RoutingInspectionVo {siteCode, routingUserCode, productionControlNum or workUnitCode}:
     * one row per operation of the order, or per order worked at the unit; each row lists in
     * processOperationVoList the operations (of the order, at that unit) in the same order.
     */
    private static Object routing(Store store, Request r, String by) {
        String siteCode = site(store, r);
        String code = Answers.required(r.entity(), by);
        JSONObject inspector = one(store, "personnel", siteCode, "personnelCode", Answers.required(r.entity(), "routingUserCode"));
        List<JSONObject> found = new ArrayList<>();
        List<String> orders = new ArrayList<>();
        for (JSONObject op : store.where("routingInspections", o -> atSite(o, siteCode) && code.equals(o.getString(by)))) {
            String order = op.getString("productionControlNum");
            if (by.equals("workUnitCode") && orders.contains(order)) {
                continue;
            }
            orders.add(order);
            JSONObject row = copy(op);
            row.put("routingUserCode", inspector == null ? null : inspector.getString("personnelCode"));
            row.put("routingUserText", inspector == null ? null : inspector.getString("personnelName"));
            JSONArray operations = new JSONArray();
            for (JSONObject same : store.where("routingInspections", o -> atSite(o, siteCode) && order.equals(o.getString("productionControlNum"))
                    && (by.equals("productionControlNum") || code.equals(o.getString("workUnitCode"))))) {
                JSONObject operation = new JSONObject(true);
                operation.put("processOperationId", same.get("processOperationId"));
                operation.put("operationCode", same.getString("operationCode"));
                operation.put("operationText", same.getString("operationText"));
                operations.add(operation);
            }
            row.put("processOperationVoList", operations);
            found.add(row);
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity RoutingInspectionVo {siteCode, productionControlNum, operationCode, routingUserCode,
     * routingCompletedQuantity, routingScrapQuantity, isRepairFlag, qualityInspectionVos}: the
     * inspected count (completed + scrapped, at most the qualified count still to inspect) leaves
     * the operation's qualified count; the record goes to routingInspectionLogs.
     */
    private static Object patrol(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        String order = Answers.required(e, "productionControlNum");
        String operation = Answers.required(e, "operationCode");
        JSONObject op = null;
        for (JSONObject o : store.where("routingInspections", o -> atSite(o, siteCode) && order.equals(o.getString("productionControlNum"))
                && operation.equals(o.getString("operationCode")))) {
            op = o;
        }
        if (op == null) {
            return Answers.error("工单" + order + "没有工序" + operation);
        }
        double inspected = sum(num(e, "routingCompletedQuantity"), num(e, "routingScrapQuantity"));
        if (inspected <= 0 || inspected > num(op, "qualifiedQuantity")) {
            return Answers.error("巡检数量须大于0且不超过可巡检数量" + BigDecimal.valueOf(num(op, "qualifiedQuantity")).stripTrailingZeros().toPlainString());
        }
        op.put("qualifiedQuantity", BigDecimal.valueOf(num(op, "qualifiedQuantity")).subtract(BigDecimal.valueOf(inspected)).doubleValue());
        op.put("routingQuantity", sum(num(op, "routingQuantity"), inspected));
        JSONObject log = copy(e);
        log.put("id", store.nextId());
        store.add("routingInspectionLogs", log);
        return Answers.ok("");
    }

    // ---- incoming material: receive, inspect, stock in (S12, S17)

    /** Entity {siteCode, id}: one line of an arrived order. */
    private static Object arrivedDetail(Store store, Request r) {
        String id = Answers.required(r.entity(), "id");
        JSONObject line = one(store, "arrivedOrderDetails", site(store, r), "id", id);
        return line == null ? Answers.error("收货明细" + id + "不存在") : Answers.entity(line);
    }

    /**
     * Lines [{id, status, receivedQuantity, qualifiedQuantity, unQqualifiedQuantity,
     * concessionQuantity, scrappedQuantity, inStockQuantity, receivedUser}]: each asks for a step,
     * taken only by a line still before it: 1 receive (line 0 to 1), 2 inspect (1 to 2), 22 receive
     * and inspect (0, 1 to 2), 3 stock in (2 to 3), 333 or 0 all three (to 3). Received at most
     * planned; inspected (qualified, unqualified, concession, scrapped) at most received; stocked
     * at most qualified plus concession. Nothing changes when a line is refused.
     */
    private static Object updateArrived(Store store, Request r, JSONArray lines) {
        String siteCode = site(store, r);
        Map<JSONObject, JSONObject> changes = new LinkedHashMap<>();
        for (Object item : lines) {
            JSONObject req = (JSONObject) item;
            JSONObject line = one(store, "arrivedOrderDetails", siteCode, "id", req.getString("id"));
            if (line == null) {
                return Answers.error("收货明细" + req.getString("id") + "不存在");
            }
            int step = req.getIntValue("status");
            int from = line.getIntValue("status");
            boolean all = step == 333 || step == 0;
            if (!(step == 1 && from == 0 || step == 2 && from == 1 || step == 22 && from <= 1 || step == 3 && from == 2 || all && from < 3)) {
                continue;
            }
            JSONObject next = copy(line);
            if (step == 1 || step == 22 || all) {
                next.put("receivedQuantity", req.containsKey("receivedQuantity") ? num(req, "receivedQuantity") : num(line, "planQuantity"));
            }
            if (step == 2 || step == 22 || all) {
                for (String field : new String[] {"qualifiedQuantity", "unQqualifiedQuantity", "concessionQuantity", "scrappedQuantity"}) {
                    next.put(field, num(req, field));
                }
                next.put("concessionCause", req.getString("concessionCause"));
                next.put("scrappedCause", req.getString("scrappedCause"));
            }
            double usable = sum(num(next, "qualifiedQuantity"), num(next, "concessionQuantity"));
            if (step == 3 || all) {
                next.put("inStockQuantity", req.containsKey("inStockQuantity") ? num(req, "inStockQuantity") : usable);
            }
            String material = line.getString("materialText");
            if (num(next, "receivedQuantity") > num(line, "planQuantity")) {
                return Answers.error(material + "到货数不能大于计划数");
            }
            if (num(next, "qualifiedQuantity") < 0 || sum(sum(usable, num(next, "unQqualifiedQuantity")), num(next, "scrappedQuantity"))
                    > num(next, "receivedQuantity")) {
                return Answers.error(material + "质检数量与到货数不符");
            }
            if (num(next, "inStockQuantity") > usable) {
                return Answers.error(material + "入库数不能大于质检数");
            }
            next.put("status", step == 1 ? 1 : step == 2 || step == 22 ? 2 : 3);
            next.put("receivedUser", req.getString("receivedUser"));
            changes.put(line, next);
        }
        changes.forEach(JSONObject::putAll);
        return Answers.ok("");
    }

    // ---- shared factory master data (owned by part 14)

    /**
     * Entity ProductionOperationVo {siteCode, workCenterCode?}: the site's staff grouped by type
     * (PersonnelTypeVo); with a work center, only the staff of that center (workCenterCodes).
     */
    private static Object personnelByType(Store store, Request r) {
        String siteCode = site(store, r);
        String center = r.entity().getString("workCenterCode");
        Map<String, JSONObject> types = new LinkedHashMap<>();
        for (JSONObject person : store.where("personnel", p -> atSite(p, siteCode) && (UcenterRoutes.blank(center)
                || p.getJSONArray("workCenterCodes") != null && p.getJSONArray("workCenterCodes").contains(center)))) {
            JSONObject type = types.computeIfAbsent(person.getString("personnelTypeCode"), code -> {
                JSONObject t = new JSONObject(true);
                t.put("siteCode", siteCode);
                t.put("personnelTypeCode", code);
                t.put("personnelTypeText", person.getString("personnelTypeText"));
                t.put("personnelVoList", new JSONArray());
                return t;
            });
            type.getJSONArray("personnelVoList").add(person);
        }
        return Answers.list(new ArrayList<>(types.values()), 1, 0);
    }

    /** The site's work units that pass the test, grouped by type (WorkUnitTypeVo: typeText, workUnitVos). */
    static Object workUnitsByType(Store store, Request r, Predicate<JSONObject> test) {
        String siteCode = site(store, r);
        Map<String, JSONObject> types = new LinkedHashMap<>();
        for (JSONObject unit : store.where("workUnits", u -> atSite(u, siteCode) && test.test(u))) {
            JSONObject type = types.computeIfAbsent(unit.getString("workunittypecode"), code -> {
                JSONObject t = new JSONObject(true);
                t.put("workUnitTypeCode", code);
                t.put("typeText", unit.getString(unit.containsKey("workUnitTypeText") ? "workUnitTypeText" : "workunittypecode"));
                t.put("workUnitVos", new JSONArray());
                return t;
            });
            type.getJSONArray("workUnitVos").add(unit);
        }
        return Answers.list(new ArrayList<>(types.values()), 1, 0);
    }

    /** Entity {siteCode, workUnitCode, userCode = staff code}: the unit's work center when the staff works there too. */
    private static Object sharedWorkCenters(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject unit = one(store, "workUnits", siteCode, "workUnitCode", Answers.required(r.entity(), "workUnitCode"));
        JSONObject person = one(store, "personnel", siteCode, "personnelCode", Answers.required(r.entity(), "userCode"));
        List<JSONObject> found = new ArrayList<>();
        if (unit != null && person != null && person.getJSONArray("workCenterCodes") != null
                && person.getJSONArray("workCenterCodes").contains(unit.getString("workCenterCode"))) {
            JSONObject center = one(store, "workCenters", siteCode, "workCenterCode", unit.getString("workCenterCode"));
            if (center != null) {
                found.add(center);
            }
        }
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity BatchWorkVo {siteCode, batchWorkType, confirmUser, operationCode, workUnitCode,
     * batchWorkItemList [checkId, productionControlNum]}: a batch work (batchWorks) of those items;
     * checks named in it join it. Its number in returnMsg.
     */
    private static Object createBatchWork(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        Answers.required(e, "workUnitCode");
        Answers.required(e, "confirmUser");
        JSONArray items = e.getJSONArray("batchWorkItemList");
        if (items == null || items.isEmpty()) {
            return Answers.error("batchWorkItemList不能为空");
        }
        String batchWorkNum = "BW15-" + store.nextId();
        JSONObject work = copy(e);
        work.put("batchWorkNum", batchWorkNum);
        work.put("status", 0);
        store.add("batchWorks", work);
        for (int i = 0; i < items.size(); i++) {
            JSONObject check = one(store, "operationChecks", siteCode, "checkId", String.valueOf(items.getJSONObject(i).get("checkId")));
            if (check != null) {
                check.put("batchWorkNum", batchWorkNum);
            }
        }
        return Answers.ok(batchWorkNum);
    }
}
