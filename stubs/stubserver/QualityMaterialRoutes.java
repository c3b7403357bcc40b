// Stand-in for the gateway server, written for this project: the factory module's blanking,
// inspection, rework, patrol inspection, incoming and outgoing material, requisition, feeding and
// return paths (rs/mes/...).
package stubserver;

import static stubserver.MesRoutes.atSite;
import static stubserver.MesRoutes.coded;
import static stubserver.MesRoutes.factoryUser;
import static stubserver.MesRoutes.num;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Store records used here (fields are the app's VO field names): blankingLists (BlankingVo, lines of
 * BlankingWorkTimeLogDetailVo) and blankingWorks (batchWorkNum, status, blankingCodes, elapsed ms,
 * startMillis); inspectOperations and operationChecks (ProductionControlVo with checkId);
 * reworkOrders (with operations and qualityChecks); routingInspections (RoutingInspectionVo),
 * qualityInspections, routingInspectionLogs; arrivedOrderDetails (MaterialArrivedOrderDetailVo),
 * materialQualities; outgoingOrderLines (MaterialOutgoingOrderDetailInventoryLotnumVo),
 * shippableControls, inventoryLots, packingOrders; requisitionLines (ReqOutboundVo),
 * materialStocks, controlMaterials, reqOutbounds (lines of ReqOutboundDetail);
 * stationPositions (with materials), equipmentMaterialLogs; goodsReturns. Read from the shared
 * factory data (ProductionRoutes serves its paths): personnel, workUnits, workCenters, warehouses,
 * productionControls, batchWorks.
 */
final class QualityMaterialRoutes {

    private QualityMaterialRoutes() {
    }

    /** A list route: the records of the collection at the caller's site that pass the test. */
    private static GatewayServer.Route listed(Store store, String collection, BiPredicate<JSONObject, Request> test) {
        return r -> {
            String siteCode = site(store, r);
            return Answers.list(store.where(collection, o -> atSite(o, siteCode) && test.test(o, r)), 1, 0);
        };
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        // blanking work
        server.route("rs/mes/blankingWork/selectBlankingList", r -> blankingLists(store, r));
        server.route("rs/mes/blankingWork/blankingChartScan", r -> blankingScan(store, r));
        server.route("rs/mes/blankingWork/createBlankingBatchWork", r -> createBlankingWork(store, r));
        server.route("rs/mes/blankingWork/getWorkTime", r -> blankingWork(store, r));
        server.route("rs/mes/blankingWork/workLog", r -> blankingWorkLog(store, r));
        server.route("rs/mes/blankingWork/continueWork", r -> blankingWorkLog(store, r));
        server.route("rs/mes/blankingWork/doConfirmProduction", r -> confirmBlanking(store, r));
        // quality-inspection tasks
        server.route("rs/mes/operationCheck/getQuatityOperationList", listed(store, "inspectOperations", (o, r) -> true));
        server.route("rs/mes/operationCheck/selectOperationCheckList", r -> operationChecks(store, r));
        server.route("rs/mes/productionControl/getWorkUnitList", r -> checkUnits(store, r));
        server.route("rs/mes/batchWork/getWorkUnitVos", r -> checkUnits(store, r));
        server.route("rs/mes/operationCheck/vaildOperationCheck", r -> validChecks(store, r));
        // rework reporting
        server.route("rs/mes/productionOrderRework/getProductionOrderReworkList", r -> reworkOrders(store, r));
        server.route("rs/mes/productionOrderRework/getProductionOrderReworkOperationList",
                r -> Answers.list(rework(store, r).getJSONArray("operations"), 1, 0));
        server.route("rs/mes/productionOrderRework/getProductionQualityList",
                r -> Answers.list(rework(store, r).getJSONArray("qualityChecks"), 1, 0));
        server.route("rs/mes/workUnit/getWorkUnitByProductionControl", r -> reworkUnits(store, r));
        // patrol inspection
        server.route("rs/mes/routingInspection/getRoutingInspectionListByProductionControlNum",
                r -> routing(store, r, "productionControlNum"));
        server.route("rs/mes/routingInspection/getRoutingInspectionListByWorkUnitCode", r -> routing(store, r, "workUnitCode"));
        server.route("rs/mes/routingInspection/getQualityInspectionList",
                listed(store, "qualityInspections", (q, r) -> matches(q, r.entity(), "operationCode")));
        server.route("rs/mes/routingInspection/updateRoutingInspectionProduction", r -> patrol(store, r));
        // incoming material, material receipt
        server.route("rs/mes/materialArrivedOrder/materialArrivedOrderDetailList", listed(store, "arrivedOrderDetails",
                (d, r) -> d.getString("arrivedOrderNum").equals(r.entity().getString("arrivedOrderNum"))));
        server.route("rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetail", r -> arrivedDetail(store, r));
        server.route("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetails", r -> updateArrived(store, r, entities(r)));
        server.route("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetailForCheck",
                r -> updateArrived(store, r, new JSONArray(Collections.singletonList(r.entity()))));
        server.route("rs/mes/materialArrivedOrder/getMaterialQuality",
                listed(store, "materialQualities", (q, r) -> matches(q, r.entity(), "materialCode")));
        // shipping inspection orders, material out
        server.route("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailList", listed(store, "outgoingOrderLines",
                (l, r) -> l.getString("outgoingOrderNum").equals(r.entity().getString("outgoingOrderNum"))));
        server.route("rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetailForCheck", r -> checkOutgoing(store, r));
        server.route("rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetails", r -> r.body().get("entity") instanceof JSONArray
                ? issueOutgoing(store, r) : checkOutgoing(store, r));
        server.route("rs/mes/materialOutgoingOrder/getProductionControlOutGoingOrder", r -> shippable(store, r));
        server.route("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailLotnum", r -> lots(store, r));
        server.route("rs/mes/materialOutgoingOrder/addMaterialOutgoingOrder", r -> addOutgoing(store, r));
        server.route("rs/mes/packingOrder/getPackingOrderOutGoingOrder", r -> packingOrder(store, r));
        server.route("rs/mes/packingOrder/createOutGoingOrderByPackingOrder", r -> outgoingByPacking(store, r));
        // requisition outbound and return
        server.route("rs/mes/reqOutbound/selectRequisitions", r -> requisition(store, r, "requisitionCode"));
        server.route("rs/mes/reqOutbound/selectReqMaterialById", r -> requisition(store, r, "id"));
        server.route("rs/mes/reqOutbound/saveReqOutbound", r -> saveOutbound(store, r));
        server.route("rs/mes/requisition/selectReqMaterialByProjectForCreateRequisition", r -> controlMaterials(store, r));
        server.route("rs/mes/requisition/selectReqMaterialByMaterialCodeForCreateRequisition", r -> stockMaterials(store, r));
        server.route("rs/mes/requisition/createRequisition", r -> createRequisition(store, r));
        server.route("rs/mes/reqOutbound/selectReqOutboundListByCondition", r -> outbounds(store, r));
        server.route("rs/mes/reqOutbound/getReqOutboundByOutboundCode", r -> outboundLines(store, r));
        server.route("rs/mes/reqOutbound/saveBackReqOutboundByApp", r -> returnOutbound(store, r));
        // feeding error-proofing
        server.route("rs/mes/equipmentMaterialLog/getMaterialByStationPositionCode",
                r -> Answers.list(station(store, r).getJSONArray("materials"), 1, 0));
        server.route("rs/mes/equipmentMaterialLog/saveEquipmentMaterialLog", r -> feed(store, r));
        // scan returns
        server.route("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderByProductionControlNum", listed(store, "outgoingOrderLines",
                (l, r) -> l.getIntValue("status") == 1 && Answers.required(r.entity(), "productionControlNum").equals(l.getString("productionControlNum"))));
        server.route("rs/mes/materialOutgoingOrder/backMaterialOutgoingOrderByProductionControlNum",
                r -> returnGoods(store, r, "outgoingOrderLines", "actualQuantity"));
        server.route("rs/mes/materialArrivedOrder/getMaterialArrivedOrderDetailByMaterial", listed(store, "arrivedOrderDetails",
                (d, r) -> d.getIntValue("status") == 3 && Answers.required(r.entity(), "materialCode").equals(d.getString("materialCode"))));
        server.route("rs/mes/materialArrivedOrder/backMaterialArricedOrder", r -> returnGoods(store, r, "arrivedOrderDetails", "inStockQuantity"));

    }

    /** The caller's site: the entity's siteCode, or for a list entity the factory user's own site. */
    static String site(Store store, Request r) {
        Object entity = r.body().get("entity");
        return site(store, r, entity instanceof JSONArray ? null : r.entity());
    }

    /** The factory user's site, checked against the holder's siteCode when there is a holder. */
    static String site(Store store, Request r, JSONObject holder) {
        return holder == null ? factoryUser(store, r).getString("siteCode") : MesRoutes.requireSite(store, r, holder);
    }

    private static JSONObject one(Store store, String collection, String siteCode, String field, String value) {
        List<JSONObject> found = store.where(collection, o -> atSite(o, siteCode) && value != null && value.equals(o.getString(field)));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONArray entities(Request r) {
        JSONArray list = r.body().getJSONArray("entity");
        return list == null ? new JSONArray() : list;
    }

    private static double sum(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    private static JSONObject copy(JSONObject record, String... drop) {
        JSONObject copy = MesRoutes.copy(record);
        for (String field : drop) {
            copy.remove(field);
        }
        return copy;
    }

    // ---- blanking work

    /** Entity BlankingVo {siteCode, blankingCode?}: the site's unfinished blanking lists in no batch work. */
    private static Object blankingLists(Store store, Request r) {
        String siteCode = site(store, r);
        String code = r.entity().getString("blankingCode");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject blankingList : store.where("blankingLists", b -> atSite(b, siteCode) && b.getIntValue("status") < 3
                && b.getString("batchWorkNum") == null && (UcenterRoutes.blank(code) || b.getString("blankingCode").contains(code)))) {
            found.add(copy(blankingList, "lines"));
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
        JSONObject blankingList = one(store, "blankingLists", siteCode, "blankingCode", code);
        if (blankingList == null) {
            return Answers.error("下料清单" + code + "不存在");
        }
        if (blankingList.getIntValue("status") >= 3) {
            return Answers.error("下料清单" + code + "已完工");
        }
        JSONObject vo = copy(blankingList, "lines");
        vo.put("batchWorkNum", blankingList.getString("batchWorkNum"));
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
            JSONObject blankingList = one(store, "blankingLists", siteCode, "blankingCode", code);
            if (blankingList == null || blankingList.getIntValue("status") >= 3 || blankingList.getString("batchWorkNum") != null) {
                return Answers.error("下料清单" + code + "不可报工");
            }
            if (!codes.contains(code)) {
                codes.add(code);
            }
        }
        String batchWorkNum = "BW15-" + store.nextId();
        for (String code : codes) {
            JSONObject blankingList = one(store, "blankingLists", siteCode, "blankingCode", code);
            blankingList.put("batchWorkNum", batchWorkNum);
            blankingList.put("status", 2);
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
            JSONObject blankingList = one(store, "blankingLists", siteCode, "blankingCode", (String) code);
            planHours += num(blankingList, "planWorkTime");
            vo.put("operationCode", blankingList.getString("operationCode"));
            vo.put("operationText", blankingList.getString("operationText"));
            vo.putIfAbsent("blankingCode", blankingList.getString("blankingCode"));
            for (Object line : blankingList.getJSONArray("lines")) {
                JSONObject detail = copy((JSONObject) line);
                detail.put("siteCode", siteCode);
                detail.put("blankingCode", code);
                detail.put("operationCode", blankingList.getString("operationCode"));
                detail.put("operationText", blankingList.getString("operationText"));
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

    /** Hours as decimal text, as the app shows them: "1.5" is 1 hour 30 minutes. */
    private static String hoursText(double hours) {
        return BigDecimal.valueOf(hours).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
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
            JSONObject blankingList = one(store, "blankingLists", siteCode, "blankingCode", (String) code);
            lists.add(blankingList);
            for (Object line : blankingList.getJSONArray("lines")) {
                JSONObject l = (JSONObject) line;
                double done = sum(num(l, "finishedQuantity"), completed.getOrDefault(l.getLong("id"), 0d));
                if (done > num(l, "blankingQuantity")) {
                    return Answers.error(l.getString("materialText") + "完工数量超过下料数量");
                }
            }
        }
        for (JSONObject blankingList : lists) {
            boolean finished = true;
            for (Object line : blankingList.getJSONArray("lines")) {
                JSONObject l = (JSONObject) line;
                l.put("finishedQuantity", sum(num(l, "finishedQuantity"), completed.getOrDefault(l.getLong("id"), 0d)));
                finished &= num(l, "finishedQuantity") >= num(l, "blankingQuantity");
            }
            blankingList.put("status", finished ? 3 : 1);
            blankingList.put("actualWorkTime", sum(num(blankingList, "actualWorkTime"), elapsed(work) / 3600000d));
            blankingList.remove("batchWorkNum");
        }
        work.put("status", 6);
        return Answers.ok("");
    }

    // ---- quality-inspection tasks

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
     * checks may be worked together, 2 when they all are in one open batch work (batchWorks of
     * status up to 4, its number in returnMsg), 3 with the reason otherwise.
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
            String checkId = items.getJSONObject(i).getString("checkId");
            JSONObject check = one(store, "operationChecks", siteCode, "checkId", checkId);
            if (check == null || !open(check)) {
                return coded(Answers.ok("质检任务" + checkId + "不存在或已检完"), 3);
            }
            if (operation != null && !operation.equals(check.getString("operationCode"))) {
                return coded(Answers.ok("所选工单不是同一质检工序"), 3);
            }
            operation = check.getString("operationCode");
            String batch = null;
            for (JSONObject work : store.where("batchWorks", b -> atSite(b, siteCode) && b.getIntValue("status") <= 4
                    && b.getJSONArray("batchWorkItemList") != null && b.getJSONArray("batchWorkItemList").stream()
                    .anyMatch(item -> checkId.equals(((JSONObject) item).getString("checkId"))))) {
                batch = work.getString("batchWorkNum");
            }
            batches.add(batch);
        }
        if (batches.stream().allMatch(b -> b == null)) {
            return coded(Answers.ok(""), 1);
        }
        if (batches.stream().distinct().count() == 1) {
            return coded(Answers.ok(batches.get(0)), 2);
        }
        return coded(Answers.ok("所选工单已在其他批次中质检"), 3);
    }

    // ---- rework reporting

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

    // ---- patrol inspection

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

    // ---- incoming material: receive, inspect, stock in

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
     * and inspect (0, 1 to 2), 3 stock in (2 to 3), 333 or 0 all three (to 3; 0 stocks all that is
     * usable). Received at most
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
                next.put("inStockQuantity", step != 0 && req.containsKey("inStockQuantity") ? num(req, "inStockQuantity") : usable);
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

    // ---- shipping inspection orders and material out

    /**
     * Entity MaterialOutgoingOrderCheckVo {siteCode, outgoingOrderNum, operatorUser,
     * materialOutgoingOrderDetailInventoryLotnumVoList [id, checkQuantity, qualifiedQuantity,
     * unQualifiedQuantity, actualQuantity?]}: the order's uninspected lines get their results
     * (status 1); a line sends at most its planned quantity.
     */
    private static Object checkOutgoing(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray lots = r.entity().getJSONArray("materialOutgoingOrderDetailInventoryLotnumVoList");
        List<JSONObject[]> changes = new ArrayList<>();
        for (int i = 0; lots != null && i < lots.size(); i++) {
            JSONObject req = lots.getJSONObject(i);
            JSONObject line = one(store, "outgoingOrderLines", siteCode, "id", req.getString("id"));
            if (line == null || !line.getString("outgoingOrderNum").equals(r.entity().getString("outgoingOrderNum"))) {
                return Answers.error("发货明细" + req.getString("id") + "不属于发货单" + r.entity().getString("outgoingOrderNum"));
            }
            double sent = req.containsKey("actualQuantity") ? num(req, "actualQuantity") : num(line, "planQuantity");
            if (sent > num(line, "planQuantity") || num(req, "qualifiedQuantity") + num(req, "unQualifiedQuantity") > sent) {
                return Answers.error(line.getString("materialText") + "检验数量有误");
            }
            if (line.getIntValue("status") == 0) {
                changes.add(new JSONObject[] {line, req});
            }
        }
        for (JSONObject[] change : changes) {
            for (String field : new String[] {"checkQuantity", "qualifiedQuantity", "unQualifiedQuantity"}) {
                change[0].put(field, num(change[1], field));
            }
            change[0].put("actualQuantity", change[1].containsKey("actualQuantity") ? num(change[1], "actualQuantity") : num(change[0], "planQuantity"));
            change[0].put("operatorUser", r.entity().getString("operatorUser"));
            change[0].put("status", 1);
        }
        return Answers.ok("");
    }

    /** Lines [{id, actualQuantity, operatorUser}]: each pending line is issued (status 1), at most its plan. */
    private static Object issueOutgoing(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject[]> changes = new ArrayList<>();
        for (Object item : entities(r)) {
            JSONObject req = (JSONObject) item;
            JSONObject line = one(store, "outgoingOrderLines", siteCode, "id", req.getString("id"));
            if (line == null) {
                return Answers.error("出库明细" + req.getString("id") + "不存在");
            }
            if (num(req, "actualQuantity") > num(line, "planQuantity")) {
                return Answers.error(line.getString("materialText") + "出库数不能大于计划数");
            }
            if (line.getIntValue("status") == 0) {
                changes.add(new JSONObject[] {line, req});
            }
        }
        for (JSONObject[] change : changes) {
            change[0].put("actualQuantity", num(change[1], "actualQuantity"));
            change[0].put("operatorUser", change[1].getString("operatorUser"));
            change[0].put("status", 1);
        }
        return Answers.ok("");
    }

    /**
     * Entity MaterialOutgoingOrderDetailVo {siteCode, productionControlNum}: the finished work order
     * as a line to ship, planQuantity = completed less already shipped.
     */
    private static Object shippable(Store store, Request r) {
        String code = Answers.required(r.entity(), "productionControlNum");
        JSONObject control = one(store, "shippableControls", site(store, r), "productionControlNum", code);
        if (control == null) {
            return Answers.error("作业工单" + code + "没有可发货的完工数量");
        }
        JSONObject line = copy(control);
        line.put("planQuantity", BigDecimal.valueOf(num(control, "productionControlCompletedQuantity"))
                .subtract(BigDecimal.valueOf(num(control, "productionControlOutgoingQuantity"))).doubleValue());
        line.put("isCanEdit", true);
        return num(line, "planQuantity") > 0 ? Answers.entity(line) : Answers.error("作业工单" + code + "没有可发货的完工数量");
    }

    /** Entity {siteCode, materialCode, warehouseCode?}: the material's stock lots, each offering its quantity. */
    private static Object lots(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject lot : store.where("inventoryLots", l -> atSite(l, siteCode) && matches(l, r.entity(), "materialCode")
                && matches(l, r.entity(), "warehouseCode"))) {
            JSONObject row = copy(lot);
            row.put("planQuantity", num(lot, "quantity"));
            row.put("actualQuantity", 0d);
            found.add(row);
        }
        return Answers.list(found, 1, 0);
    }

    /** A pending line of a new shipping order for a work order; the quantity counts as shipped. */
    private static void newOutgoingLine(Store store, String orderNum, JSONObject control, double quantity, String packingOrderNum) {
        JSONObject line = new JSONObject(true);
        line.put("packingOrderNum", packingOrderNum);
        for (String field : new String[] {"siteCode", "customerCode", "projectNum", "productionControlNum", "materialCode", "materialText",
                "warehouseCode"}) {
            line.put(field, control.get(field));
        }
        line.put("id", Long.valueOf(store.nextId()));
        line.put("outgoingOrderNum", orderNum);
        line.put("customer", control.getString("customerText"));
        line.put("supplierText", control.getString("customerText"));
        line.put("planQuantity", quantity);
        line.put("lotNum", control.getString("productionControlNum"));
        line.put("status", 0);
        line.put("sourceFlag", 1);
        store.add("outgoingOrderLines", line);
        control.put("productionControlOutgoingQuantity", sum(num(control, "productionControlOutgoingQuantity"), quantity));
    }

    /**
     * Entity MaterialOutgoingVo {siteCode, supplierCode = customer, createUser,
     * materialOutgoingOrderDetailVos [productionControlNum, planQuantity]}: a new shipping order of
     * those work orders (each at most what is left to ship); its number in returnMsg.
     */
    private static Object addOutgoing(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray details = r.entity().getJSONArray("materialOutgoingOrderDetailVos");
        if (details == null || details.isEmpty()) {
            return Answers.error("发货明细不能为空");
        }
        List<JSONObject> controls = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            JSONObject detail = details.getJSONObject(i);
            JSONObject control = one(store, "shippableControls", siteCode, "productionControlNum", detail.getString("productionControlNum"));
            if (control == null || !control.getString("customerCode").equals(r.entity().getString("supplierCode"))) {
                return Answers.error("作业工单" + detail.getString("productionControlNum") + "不属于该客户");
            }
            double left = num(control, "productionControlCompletedQuantity") - num(control, "productionControlOutgoingQuantity");
            if (num(detail, "planQuantity") <= 0 || num(detail, "planQuantity") > left) {
                return Answers.error("作业工单" + detail.getString("productionControlNum") + "发货数量有误");
            }
            controls.add(control);
        }
        String orderNum = "SO15-" + store.nextId();
        for (int i = 0; i < details.size(); i++) {
            newOutgoingLine(store, orderNum, controls.get(i), num(details.getJSONObject(i), "planQuantity"), null);
        }
        return Answers.ok(orderNum);
    }

    /** A packing order (PackingOrderVo with packingOrderDetailVoList) not yet shipped, or a Halt naming it. */
    private static JSONObject packing(Store store, String siteCode, String code) {
        JSONObject pack = one(store, "packingOrders", siteCode, "packingOrderNum", code);
        JSONArray details = pack == null ? null : pack.getJSONArray("packingOrderDetailVoList");
        if (details == null || details.isEmpty()) {
            throw new Answers.Halt(Answers.error("包装单" + code + "不存在"));
        }
        if (pack.getString("outgoingOrderNum") != null) {
            throw new Answers.Halt(Answers.error("包装单" + code + "已创建发货单" + pack.getString("outgoingOrderNum")));
        }
        return pack;
    }

    /**
     * Entity PackingOrderDetailVo {siteCode, packingOrderNum, customer?}: the package as one
     * PackingOrderDetailVo (its first work order, customer and order, the quantity of all its
     * lines), when it is of that customer.
     */
    private static Object packingOrder(Store store, Request r) {
        JSONObject pack = packing(store, site(store, r), Answers.required(r.entity(), "packingOrderNum"));
        JSONArray details = pack.getJSONArray("packingOrderDetailVoList");
        JSONObject vo = copy(pack, "packingOrderDetailVoList", "packingOrderAttachmentVoList");
        vo.putAll(details.getJSONObject(0));
        vo.put("customerCode", details.getJSONObject(0).getString("customer"));
        vo.put("quantity", details.stream().mapToDouble(d -> num((JSONObject) d, "quantity")).sum());
        return matches(vo, r.entity(), "customer") ? Answers.entity(vo) : Answers.error("客户信息不一致");
    }

    /** Entity [PackingOrderDetailVo {packingOrderNum, createUser}]: one shipping order of those packages' work orders. */
    private static Object outgoingByPacking(Store store, Request r) {
        String siteCode = site(store, r);
        List<Object[]> lines = new ArrayList<>();
        for (Object item : entities(r)) {
            JSONObject pack = packing(store, siteCode, ((JSONObject) item).getString("packingOrderNum"));
            for (Object detail : pack.getJSONArray("packingOrderDetailVoList")) {
                String num = ((JSONObject) detail).getString("productionControlNum");
                JSONObject control = one(store, "shippableControls", siteCode, "productionControlNum", num);
                if (control == null) {
                    return Answers.error("作业工单" + num + "没有可发货的完工数量");
                }
                lines.add(new Object[] {pack, control, num(((JSONObject) detail), "quantity")});
            }
        }
        if (lines.isEmpty()) {
            return Answers.error("包装单不能为空");
        }
        String orderNum = "SO15-" + store.nextId();
        for (Object[] line : lines) {
            JSONObject pack = (JSONObject) line[0];
            newOutgoingLine(store, orderNum, (JSONObject) line[1], (double) line[2], pack.getString("packingOrderNum"));
            pack.put("outgoingOrderNum", orderNum);
        }
        return Answers.ok(orderNum);
    }

    // ---- requisition outbound and return

    private static JSONObject stock(Store store, String siteCode, String warehouseCode, String materialCode) {
        for (JSONObject stock : store.where("materialStocks", m -> atSite(m, siteCode) && materialCode != null
                && materialCode.equals(m.getString("materialCode")) && m.getString("warehouseCode").equals(warehouseCode))) {
            return stock;
        }
        return null;
    }

    private static double stockOf(Store store, String siteCode, String warehouseCode, String materialCode) {
        JSONObject stock = stock(store, siteCode, warehouseCode, materialCode);
        return stock == null ? 0 : num(stock, "quantity");
    }

    /** A requisition line as ReqOutboundVo: reqNum what is still to issue, quantity the stock (and of the replacement). */
    private static JSONObject requisitionRow(Store store, JSONObject line) {
        String siteCode = line.getString("siteCode");
        JSONObject row = copy(line);
        row.put("reqNum", BigDecimal.valueOf(num(line, "reqNum")).subtract(BigDecimal.valueOf(num(line, "deliveryQuantity"))).doubleValue());
        row.put("quantity", stockOf(store, siteCode, line.getString("warehouseCode"), line.getString("materialCode")));
        if (line.getString("replaceableMaterialOne") != null) {
            row.put("replaceableMaterialOneQuantity", stockOf(store, siteCode, line.getString("warehouseCode"), line.getString("replaceableMaterialOne")));
        }
        return row;
    }

    /** Entity ReqOutboundVo {siteCode, requisitionCode or id}: the requisition's lines still to issue (or that one line). */
    private static Object requisition(Store store, Request r, String by) {
        String siteCode = site(store, r);
        String code = Answers.required(r.entity(), by);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject line : store.where("requisitionLines", l -> atSite(l, siteCode) && code.equals(l.getString(by))
                && num(l, "deliveryQuantity") < num(l, "reqNum"))) {
            rows.add(requisitionRow(store, line));
        }
        if (rows.isEmpty()) {
            return Answers.error((by.equals("id") ? "领料明细" : "领料单") + code + "不存在或已领完");
        }
        return by.equals("id") ? Answers.entity(rows.get(0)) : Answers.list(rows, 1, 0);
    }

    private static JSONObject outboundLine(Store store, String materialCode, String materialText, double outNum, JSONObject line) {
        JSONObject out = new JSONObject(true);
        out.put("id", store.nextId());
        out.put("materialCode", materialCode);
        out.put("materialText", materialText);
        out.put("outNum", outNum);
        out.put("unit", line.getString("unitText"));
        out.put("rejectedReqNum", 0d);
        out.put("alreadyRejectedReqNum", 0d);
        out.put("warehouseCode", line.getString("warehouseCode"));
        out.put("warehouseText", line.getString("warehouseText"));
        return out;
    }

    /**
     * Entity [ReqOutboundVo {reqMaterialId, outNum, useReplaceableMaterial, operator,
     * toWarehouseOperator}]: issues each line from stock into one new outbound (reqOutbounds). A
     * line short of stock takes the rest from its replacement material when useReplaceableMaterial
     * is 1; with 0 the answer is returnCode -888 asking for it.
     */
    private static Object saveOutbound(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray items = entities(r);
        List<Object[]> issues = new ArrayList<>();
        for (Object item : items) {
            JSONObject req = (JSONObject) item;
            JSONObject line = one(store, "requisitionLines", siteCode, "id", req.getString("reqMaterialId"));
            if (line == null) {
                return Answers.error("领料明细" + req.getString("reqMaterialId") + "不存在");
            }
            double out = num(req, "outNum");
            String text = line.getString("materialText");
            if (out <= 0 || sum(out, num(line, "deliveryQuantity")) > num(line, "reqNum")) {
                return Answers.error(text + "出库数须大于0且不超过需求数");
            }
            double own = Math.min(out, stockOf(store, siteCode, line.getString("warehouseCode"), line.getString("materialCode")));
            double rest = BigDecimal.valueOf(out).subtract(BigDecimal.valueOf(own)).doubleValue();
            String replacement = line.getString("replaceableMaterialOne");
            if (rest > 0 && (replacement == null || stockOf(store, siteCode, line.getString("warehouseCode"), replacement) < rest)) {
                return Answers.error(text + "库存不足");
            }
            if (rest > 0 && req.getIntValue("useReplaceableMaterial") != 1) {
                return coded(Answers.error(text + "库存不足，是否使用替代料" + line.getString("replaceableMaterialOneText") + "？"), -888);
            }
            issues.add(new Object[] {line, own, rest});
        }
        if (issues.isEmpty()) {
            return Answers.error("出库明细不能为空");
        }
        JSONObject outbound = new JSONObject(true);
        outbound.put("siteCode", siteCode);
        outbound.put("outboundCode", "OB15-" + store.nextId());
        JSONArray lines = new JSONArray();
        for (Object[] issue : issues) {
            JSONObject line = (JSONObject) issue[0];
            double own = (double) issue[1];
            double rest = (double) issue[2];
            outbound.put("requisitionCode", line.getString("requisitionCode"));
            line.put("deliveryQuantity", sum(num(line, "deliveryQuantity"), sum(own, rest)));
            if (own > 0) {
                JSONObject stock = stock(store, siteCode, line.getString("warehouseCode"), line.getString("materialCode"));
                stock.put("quantity", BigDecimal.valueOf(num(stock, "quantity")).subtract(BigDecimal.valueOf(own)).doubleValue());
                lines.add(outboundLine(store, line.getString("materialCode"), line.getString("materialText"), own, line));
            }
            if (rest > 0) {
                JSONObject stock = stock(store, siteCode, line.getString("warehouseCode"), line.getString("replaceableMaterialOne"));
                stock.put("quantity", BigDecimal.valueOf(num(stock, "quantity")).subtract(BigDecimal.valueOf(rest)).doubleValue());
                lines.add(outboundLine(store, line.getString("replaceableMaterialOne"), line.getString("replaceableMaterialOneText"), rest, line));
            }
        }
        outbound.put("lines", lines);
        store.add("reqOutbounds", outbound);
        return Answers.ok(outbound.getString("outboundCode"));
    }

    /** Entity [ReqMaterialVo {siteCode, productionControlNum}]: the work order's materials with their stock. */
    private static Object controlMaterials(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : entities(r)) {
            String order = ((JSONObject) item).getString("productionControlNum");
            for (JSONObject material : store.where("controlMaterials", m -> atSite(m, siteCode) && m.getString("productionControlNum").equals(order))) {
                JSONObject row = copy(material);
                row.put("inventory", stockOf(store, siteCode, material.getString("warehouseCode"), material.getString("materialCode")));
                rows.add(row);
            }
        }
        return Answers.list(rows, 1, 0);
    }

    /** Entity [ReqMaterialVo {siteCode, warehouseCode, materialCode}]: the scanned material as it is in stock. */
    private static Object stockMaterials(Store store, Request r) {
        String siteCode = site(store, r);
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : entities(r)) {
            JSONObject req = (JSONObject) item;
            JSONObject stock = stock(store, siteCode, req.getString("warehouseCode"), req.getString("materialCode"));
            if (stock != null) {
                JSONObject row = copy(stock, "quantity");
                row.put("inventory", num(stock, "quantity"));
                rows.add(row);
            }
        }
        return Answers.list(rows, 1, 0);
    }

    /** Entity [ReqMaterialVo {materialCode, productionControlNum, operationCode, warehouseCode, num, createUser}]: a new requisition; its code in returnMsg. */
    private static Object createRequisition(Store store, Request r) {
        String siteCode = site(store, r);
        JSONArray items = entities(r);
        if (items.isEmpty()) {
            return Answers.error("领料明细不能为空");
        }
        String code = "RQ15-" + store.nextId();
        for (Object item : items) {
            JSONObject req = (JSONObject) item;
            JSONObject stock = stock(store, siteCode, req.getString("warehouseCode"), req.getString("materialCode"));
            if (num(req, "num") <= 0 || stock == null) {
                return Answers.error(req.getString("materialText") + "领料数量或仓库有误");
            }
            JSONObject line = new JSONObject(true);
            line.put("siteCode", siteCode);
            line.put("id", store.nextId());
            line.put("requisitionCode", code);
            for (String field : new String[] {"productionControlNum", "operationCode", "materialCode", "materialText", "warehouseCode", "createUser"}) {
                line.put(field, req.getString(field));
            }
            line.put("reqNum", num(req, "num"));
            line.put("deliveryQuantity", 0d);
            line.put("unitText", stock.getString("unitText"));
            JSONObject warehouse = one(store, "warehouses", siteCode, "warehouseCode", req.getString("warehouseCode"));
            line.put("warehouseText", warehouse == null ? null : warehouse.getString("warehouseText"));
            store.add("requisitionLines", line);
        }
        return Answers.ok(code);
    }

    /**
     * Entity SelectReqOutboundListParams {siteCode, type, requisitionCode, outboundCode,
     * materialSearch}: the outbounds; type 2 (a scan) matches the requisition exactly, type 1 by
     * part of each text.
     */
    private static Object outbounds(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        boolean exact = e.getIntValue("type") == 2;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject outbound : store.where("reqOutbounds", o -> atSite(o, siteCode))) {
            String req = e.getString("requisitionCode");
            boolean match = exact ? outbound.getString("requisitionCode").equals(req)
                    : (UcenterRoutes.blank(req) || outbound.getString("requisitionCode").contains(req))
                    && (UcenterRoutes.blank(e.getString("outboundCode")) || outbound.getString("outboundCode").contains(e.getString("outboundCode")))
                    && (UcenterRoutes.blank(e.getString("materialSearch")) || outbound.getJSONArray("lines").toJSONString().contains(e.getString("materialSearch")));
            if (match) {
                found.add(copy(outbound, "lines"));
            }
        }
        return Answers.list(found, 1, 0);
    }

    private static JSONObject outbound(Store store, String siteCode, String outboundCode) {
        JSONObject outbound = one(store, "reqOutbounds", siteCode, "outboundCode", outboundCode);
        if (outbound == null) {
            throw new Answers.Halt(coded(Answers.error("出库单" + outboundCode + "不存在"), -2));
        }
        return outbound;
    }

    /** Entity {siteCode, outboundCode}: its lines; returnCode -2 when nothing of it is left to return. */
    private static Object outboundLines(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject outbound = outbound(store, siteCode, Answers.required(r.entity(), "outboundCode"));
        List<JSONObject> lines = new ArrayList<>();
        for (Object line : outbound.getJSONArray("lines")) {
            JSONObject row = copy((JSONObject) line);
            row.put("outboundCode", outbound.getString("outboundCode"));
            row.put("requisitionCode", outbound.getString("requisitionCode"));
            if (num(row, "alreadyRejectedReqNum") < num(row, "outNum")) {
                lines.add(row);
            }
        }
        return lines.isEmpty() ? coded(Answers.error("出库单" + outbound.getString("outboundCode") + "已全部退料"), -2) : Answers.list(lines, 1, 0);
    }

    /**
     * Entity SaveBackReqOutboundParams {siteCode, outboundCode, reqOutboundInventoryLotNumVos [id,
     * thisRejectedReqNum]}: each line takes back its returned quantity (more than 0, with what was
     * returned before at most what went out) into stock.
     */
    private static Object returnOutbound(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject outbound = outbound(store, siteCode, Answers.required(r.entity(), "outboundCode"));
        JSONArray items = r.entity().getJSONArray("reqOutboundInventoryLotNumVos");
        List<Object[]> returns = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject req = items.getJSONObject(i);
            JSONObject line = null;
            for (Object l : outbound.getJSONArray("lines")) {
                line = req.getString("id").equals(((JSONObject) l).getString("id")) ? (JSONObject) l : line;
            }
            if (line == null) {
                return Answers.error("出库明细" + req.getString("id") + "不存在");
            }
            double back = num(req, "thisRejectedReqNum");
            if (back <= 0 || sum(back, num(line, "alreadyRejectedReqNum")) > num(line, "outNum")) {
                return Answers.error(line.getString("materialText") + "退料数须大于0且不超过未退数量");
            }
            returns.add(new Object[] {line, back});
        }
        for (Object[] back : returns) {
            JSONObject line = (JSONObject) back[0];
            line.put("alreadyRejectedReqNum", sum(num(line, "alreadyRejectedReqNum"), (double) back[1]));
            JSONObject stock = stock(store, siteCode, line.getString("warehouseCode"), line.getString("materialCode"));
            if (stock != null) {
                stock.put("quantity", sum(num(stock, "quantity"), (double) back[1]));
            }
        }
        return Answers.ok("");
    }

    // ---- feeding error-proofing

    /** Entity {siteCode, stationPositionCode}: that station position, or a Halt naming it. */
    private static JSONObject station(Store store, Request r) {
        String code = Answers.required(r.entity(), "stationPositionCode");
        JSONObject station = one(store, "stationPositions", site(store, r), "stationPositionCode", code);
        if (station == null) {
            throw new Answers.Halt(Answers.error("站位" + code + "不存在"));
        }
        return station;
    }

    /**
     * Entity EquipmentMaterialLogVo {siteCode, productionControlNum, stationPositionCode,
     * materialCode, materialBarcode, operationUser}: a material the station takes is logged
     * (equipmentMaterialLogs); any other is refused with returnCode -4.
     */
    private static Object feed(Store store, Request r) {
        JSONObject station = station(store, r);
        String siteCode = station.getString("siteCode");
        JSONObject e = r.entity();
        if (one(store, "productionControls", siteCode, "productionControlNum", e.getString("productionControlNum")) == null) {
            return Answers.error("作业工单" + e.getString("productionControlNum") + "不存在");
        }
        if (one(store, "personnel", siteCode, "personnelCode", e.getString("operationUser")) == null) {
            return Answers.error("员工" + e.getString("operationUser") + "不存在");
        }
        String material = Answers.required(e, "materialCode");
        if (!station.getJSONArray("materials").stream().anyMatch(m -> material.equals(((JSONObject) m).getString("materialCode")))) {
            return coded(Answers.error("物料" + material + "与站位" + station.getString("stationPositionCode") + "不匹配"), -4);
        }
        JSONObject log = copy(e);
        log.put("id", store.nextId());
        log.put("createDateTime", new Date());
        store.add("equipmentMaterialLogs", log);
        return Answers.ok("");
    }

    // ---- scan returns

    /**
     * Entity [lines {id, rejectedQuantity = returned this time, status = return kind (production
     * returns), remark, warehouseCode, storageLocationCode}]: each line with a quantity takes it
     * into its rejectedQuantity, in all at most its limit field (shipped, or stocked); each return
     * is logged in goodsReturns.
     */
    private static Object returnGoods(Store store, Request r, String collection, String limit) {
        String siteCode = site(store, r);
        List<JSONObject[]> returns = new ArrayList<>();
        for (Object item : entities(r)) {
            JSONObject req = (JSONObject) item;
            if (num(req, "rejectedQuantity") <= 0) {
                continue;
            }
            JSONObject line = one(store, collection, siteCode, "id", req.getString("id"));
            if (line == null) {
                return Answers.error("明细" + req.getString("id") + "不存在");
            }
            if (sum(num(line, "rejectedQuantity"), num(req, "rejectedQuantity")) > num(line, limit)) {
                return Answers.error(line.getString("materialText") + "退货数量超过可退数量");
            }
            returns.add(new JSONObject[] {line, req});
        }
        if (returns.isEmpty()) {
            return Answers.error("请输入退货数量");
        }
        for (JSONObject[] back : returns) {
            back[0].put("rejectedQuantity", sum(num(back[0], "rejectedQuantity"), num(back[1], "rejectedQuantity")));
            JSONObject log = new JSONObject(true);
            log.put("source", collection);
            log.put("lineId", back[0].get("id"));
            for (String field : new String[] {"rejectedQuantity", "status", "remark", "warehouseCode", "storageLocationCode", "modifyUser"}) {
                log.put(field, back[1].get(field));
            }
            store.add("goodsReturns", log);
        }
        return Answers.ok("");
    }

    /** The site's work units that pass the test, grouped by type (WorkUnitTypeVo: typeText, workUnitVos). */
    private static Object workUnitsByType(Store store, Request r, Predicate<JSONObject> test) {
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
}
