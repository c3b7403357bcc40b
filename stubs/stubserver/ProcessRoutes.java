// Stand-in for the gateway server, written for this project: the factory module's process
// progress, tracing, outsourcing, handover, packing, order query, plan release, exception,
// attendance paths, and the report and tool pages the factory home opens.
package stubserver;

import static stubserver.MesRoutes.atSite;
import static stubserver.MesRoutes.copy;
import static stubserver.MesRoutes.factoryUser;
import static stubserver.MesRoutes.format;
import static stubserver.MesRoutes.now;
import static stubserver.MesRoutes.num;
import static stubserver.MesRoutes.plain;
import static stubserver.ProductionRoutes.requireControl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every path needs a session of a factory (tpf) user; an entity siteCode must be that user's site.
 * Store records (VO field names plus siteCode): productionControls (ProductionControlVo, status 1
 * 未投产 2 投产 3 报工 4 完工 5 强制关闭 6 工序投产), productionOperations (ProductionRoutes' operations of
 * the work orders, read as ProcessOperationDetailVo),
 * operationConfirms (a report: ProcessOperationConfirmDetailVo plus operationCode, confirmUser,
 * actualendDateTime; ProductionRoutes books the app's reports there), productionOrderBoms, installMaterials (InstallMaterialVo and
 * productionControlNum), outsourcingItems (OperationOutsourcingOrderItemVo, createDateTime;
 * each also one of EquipmentRoutes' outsourcingSources),
 * operations (the site's operations), operationControls (OperationControlVo), productionOrders
 * (ProductionOrderVo, fullSetRate in percent), handovers (ProductionControlHandoverVo with its
 * details), packingOrders (PackingOrderVo with its details), shutDowns (ShutDownVo), workPlaces
 * (workPlaceName, latitude, longitude, radius in metres), attendances (AttendanceDetailVo,
 * createUser, createDateTime), thirdTokens (the tool pages' tokens, see MesRoutes) and mesSessions
 * (the report pages' sessions).
 */
final class ProcessRoutes {

    static final String MES_COOKIE = "MESSESSION";
    private static final String[] CONTROL_STATUS = {"", "未投产", "投产", "报工", "完工", "强制关闭", "工序投产"};

    private ProcessRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        // process progress and tracing
        server.route("rs/mes/productionControlProcessReport/processDetailsList", r -> ofControl(store, r, "productionOperations"));
        server.route("rs/mes/productionControlProcessReport/operationDetailsList", r -> operationDetails(store, r));
        server.route("rs/mes/productionControlProcessReport/confirmDetailsList", r -> confirmDetails(store, r));
        server.route("rs/mes/scanQRRetrospect/productionOrderBomList", r -> bom(store, r));
        server.route("rs/mes/scanQRRetrospect/outSourceList", r -> ofControl(store, r, "outsourcingItems"));
        server.route("rs/mes/scanQRRetrospect/ReqOutboundGroupNumList", r -> ofControl(store, r, "installMaterials"));
        server.route("rs/mes/operationControl/getOperationControlsDetailList", r -> operationTasks(store, r));
        // operation outsourcing
        server.route("rs/mes/operationOutsourcing/getOperationByProduction", r -> operations(store, r, ""));
        server.route("rs/mes/operationOutsourcing/selectOperationOutsourcingOperation", r -> outsourcingOperation(store, r));
        server.route("rs/mes/operationOutsourcing/createOperationOutsourcingSourceBatch", r -> createOutsourcing(store, r));
        server.route("rs/mes/operationOutsourcing/selectProductionOperationByOutsourcingCode", r -> outsourcingOrder(store, r));
        server.route("rs/mes/operationOutsourcing/getOperationOutSourceDetails", r -> outsourcingQuery(store, r));
        // process handover
        server.route("rs/mes/productioncontrolHandover/chartScan", r -> handoverScan(store, r));
        server.route("rs/mes/productioncontrolHandover/getOperationBySiteCode",
                r -> operations(store, r, r.entity().getString("operationCode")));
        server.route("rs/mes/productioncontrolHandover/createProductioncontrolHandover", r -> createHandover(store, r));
        server.route("rs/mes/productioncontrolHandover/selectProductioncontrolHandover", r -> handover(store, r));
        server.route("rs/mes/productioncontrolHandover/updateProductioncontrolHandover", r -> receiveHandover(store, r));
        // packing orders
        server.route("rs/mes/packingOrder/getPackingOrderList", r -> packingOrders(store, r));
        server.route("rs/mes/packingOrder/getPackingOrderDetailByControlNum", r -> packingDetail(store, r));
        server.route("rs/mes/packingOrder/savePackingOrderByProductionControlNum", r -> savePacking(store, r));
        server.route("rs/mes/packingOrder/deletePackingOrder", r -> deletePacking(store, r));
        // order query
        server.route("rs/mes/productionControl/selectProductionControlViewList", r -> controlView(store, r));
        server.route("rs/mes/productionOrderConfirm/selectProductionOrderViewList", r -> orderView(store, r));
        // plan release and work-order launch
        server.route("rs/mes/productionOrderConfirm/getProductionOrderList", r -> pendingOrders(store, r));
        server.route("rs/mes/productionOrderConfirm/toFullSetRateConfirm", r -> fullSetRate(store, r));
        server.route("rs/mes/productionOrderConfirm/decomposeProductionOrder", r -> release(store, r));
        server.route("rs/mes/productionOrderConfirm/batchDecomposeProductionOrder", r -> batchRelease(store, r));
        server.route("rs/mes/productionControl/placeOrderProductionControl", r -> launch(store, r));
        // exceptions
        server.route("rs/mes/shutDown/getShutDownVoList", r -> shutDowns(store, r));
        server.route("rs/mes/shutDown/getShutDownVo", r -> Answers.entity(shutDown(store, r, -1)));
        server.route("rs/mes/shutDown/startShutDownVo", r -> startShutDown(store, r));
        server.route("rs/mes/shutDown/submitShutDownVo", r -> submitShutDown(store, r));
        // attendance
        server.route("rs/mes/attendance/getAttendanceMsg", r -> attendance(store, r));
        server.route("rs/mes/attendance/saveAnntenance", r -> clockIn(store, r));
        // report and tool pages
        server.route("mes/manage/mobileGetSession", r -> mesSession(store, r));
        server.route("mes/pages/m/index.html", r -> reportPage(store, r));
        server.route("tool/storeweb/index.html", r -> toolPage(store, r));
    }

    // ---------------------------------------------------------------- helpers

    /** The site: the entity's, checked against the user's (MesRoutes.requireSite); else the user's. */
    static String site(Store store, Request r) {
        if (r.entity().getString("siteCode") != null) {
            return MesRoutes.requireSite(store, r);
        }
        return factoryUser(store, r).getString("siteCode");
    }

    static Predicate<JSONObject> at(String siteCode) {
        return record -> atSite(record, siteCode);
    }

    /** A date sent as milliseconds or text; null for none. */
    static Long millis(Object date) {
        if (date == null || date.toString().trim().isEmpty()) {
            return null;
        }
        if (date instanceof Number) {
            return ((Number) date).longValue();
        }
        String text = date.toString().trim();
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            throw new Answers.Halt(Answers.error("日期格式有误：" + text));
        }
    }

    /** Whether the record's date lies within [from, to]; an absent bound does not limit. */
    static boolean within(Object date, Object from, Object to) {
        Long at = millis(date);
        Long start = millis(from);
        Long end = millis(to);
        return (start == null || at != null && at >= start) && (end == null || at != null && at <= end);
    }

    /** Whether the value contains the keyword; a blank keyword matches anything. */
    static boolean like(Object value, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || value != null && value.toString().contains(keyword.trim());
    }

    /** Entity {siteCode, productionControlNum}: that work order's records of the collection. */
    private static Object ofControl(Store store, Request r, String collection) {
        String siteCode = site(store, r);
        String number = requireControl(store, siteCode, Answers.required(r.entity(), "productionControlNum"))
                .getString("productionControlNum");
        List<JSONObject> found = store.where(collection, at(siteCode).and(x -> number.equals(x.getString("productionControlNum"))));
        found.sort(Comparator.comparing(x -> String.valueOf(x.get("operationCode"))));
        return Answers.list(found, 1, 0);
    }

    // ---------------------------------------------------------------- progress and tracing

    /** Entity {siteCode, productionControlNum, processOperationId}: the reports of that operation. */
    private static Object operationDetails(Store store, Request r) {
        String siteCode = site(store, r);
        String number = Answers.required(r.entity(), "productionControlNum");
        String operationId = Answers.required(r.entity(), "processOperationId");
        requireControl(store, siteCode, number);
        return Answers.list(store.where("operationConfirms", at(siteCode).and(c -> number.equals(c.getString("productionControlNum"))
                && operationId.equals(c.getString("processOperationId")))), 1, 0);
    }

    /**
     * Entity {siteCode, productionControlNum}: every report of the work order (WorkTimeLogVo), by
     * operation, with the operation's planned quantity.
     */
    private static Object confirmDetails(Store store, Request r) {
        String siteCode = site(store, r);
        String number = requireControl(store, siteCode, Answers.required(r.entity(), "productionControlNum")).getString("productionControlNum");
        List<JSONObject> logs = new ArrayList<>();
        for (JSONObject report : store.where("operationConfirms", at(siteCode).and(c -> number.equals(c.getString("productionControlNum"))))) {
            JSONObject log = copy(report);
            JSONObject operation = store.find("productionOperations", "processOperationId", report.get("processOperationId"));
            log.put("plannedQuantity", operation == null ? 0 : num(operation, "plannedQuantity"));
            log.put("confirmUserText", report.getString("userText"));
            logs.add(log);
        }
        logs.sort(Comparator.comparing((JSONObject x) -> x.getString("operationCode")).thenComparing(x -> x.getString("actualendDateTime")));
        return Answers.list(logs, 1, 0);
    }

    /** Entity {siteCode, productionControlNum}: the BOM of the work order's production order. */
    private static Object bom(Store store, Request r) {
        String siteCode = site(store, r);
        String order = requireControl(store, siteCode, Answers.required(r.entity(), "productionControlNum")).getString("productionOrderNum");
        return Answers.list(store.where("productionOrderBoms", at(siteCode).and(b -> order.equals(b.getString("productionOrderNum")))), 1, 0);
    }

    /**
     * Entity {siteCode, queryCondition, operationStatusArr, startDateStart/End, endDateStart/End,
     * seb_createDateTime, see_createDateTime}: the operation tasks that pass every given condition;
     * the query text matches the work order, the operation or the material.
     */
    private static Object operationTasks(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        String query = e.getString("queryCondition");
        JSONArray statuses = e.getJSONArray("operationStatusArr");
        List<JSONObject> found = store.where("operationControls", at(siteCode).and(t ->
                (like(t.get("productionControlNum"), query) || like(t.get("operationText"), query) || like(t.get("materialText"), query)
                        || like(t.get("materialCode"), query))
                && (statuses == null || statuses.contains(t.getInteger("operationStatus")))
                && within(t.get("startDatetime"), e.get("startDateStart"), e.get("startDateEnd"))
                && within(t.get("endDatetime"), e.get("endDateStart"), e.get("endDateEnd"))
                && within(t.get("createDateTime"), e.get("seb_createDateTime"), e.get("see_createDateTime"))));
        found.sort(Comparator.comparing(t -> t.getString("startDatetime")));
        return Answers.list(found, 1, 0);
    }

    // ---------------------------------------------------------------- outsourcing

    /** Entity {siteCode}: the site's operations whose code or text contains the keyword. */
    private static Object operations(Store store, Request r, String keyword) {
        String siteCode = site(store, r);
        return Answers.list(store.where("operations", at(siteCode).and(o ->
                like(o.get("operationCode"), keyword) || like(o.get("operationText"), keyword))), 1, 0);
    }

    /** What has been sent out for that operation of the work order so far. */
    private static double outsourced(Store store, String siteCode, Object operationId) {
        double total = 0;
        for (JSONObject item : store.where("outsourcingItems", at(siteCode).and(i -> String.valueOf(operationId).equals(i.getString("processOperationId"))))) {
            total += num(item, "orderQuantity");
        }
        return total;
    }

    /** What the operation has left to make or send out: planned less completed less outsourced. */
    private static double left(Store store, String siteCode, JSONObject operation) {
        return num(operation, "plannedQuantity") - num(operation, "completedQuantity")
                - outsourced(store, siteCode, operation.get("processOperationId"));
    }

    /** The operation of the work order (a productionOperations record), or a Halt naming both. */
    private static JSONObject operationOf(Store store, String siteCode, String number, String operationCode) {
        requireControl(store, siteCode, number);
        List<JSONObject> found = store.where("productionOperations", at(siteCode).and(o -> number.equals(o.getString("productionControlNum"))
                && operationCode.equals(o.getString("operationCode"))));
        if (found.isEmpty()) {
            throw new Answers.Halt(Answers.error("作业工单" + number + "没有工序" + operationCode));
        }
        return found.get(0);
    }

    private static JSONObject outsourcingOperation(JSONObject control, JSONObject operation, double total) {
        JSONObject vo = new JSONObject(true);
        vo.put("productionControlNum", control.getString("productionControlNum"));
        vo.put("operationCode", operation.getString("operationCode"));
        vo.put("operationText", operation.getString("operationText"));
        vo.put("processOperationId", operation.getString("processOperationId"));
        vo.put("materialCode", control.getString("materialCode"));
        vo.put("materialText", control.getString("materialText"));
        vo.put("plannedQuantity", num(operation, "plannedQuantity"));
        vo.put("completedQuantity", num(operation, "completedQuantity"));
        vo.put("operationOutsourcingTotal", total);
        return vo;
    }

    /**
     * Entity {siteCode, productionControlNum, operationCode}: that operation of the work order
     * (OutsourcingOperation); operationOutsourcingQuantity is what may still be sent out.
     */
    private static Object outsourcingOperation(Store store, Request r) {
        String siteCode = site(store, r);
        String number = Answers.required(r.entity(), "productionControlNum");
        JSONObject operation = operationOf(store, siteCode, number, Answers.required(r.entity(), "operationCode"));
        double total = outsourced(store, siteCode, operation.get("processOperationId"));
        JSONObject vo = outsourcingOperation(requireControl(store, siteCode, number), operation, total);
        vo.put("operationOutsourcingQuantity", Math.max(0, left(store, siteCode, operation)));
        vo.put("operationOutsourcingStatus", 0);
        return Answers.entity(vo);
    }

    /**
     * Entity {operationOutsourcingOrderVo {siteCode, deliveryDate, supplierCode, supplierText},
     * productionOperationVos [{productionControlNum, operationCode, processOperationId,
     * operationOutsourcingQuantity}]}: a new outsourcing order (WW + id), one item per work order.
     * No quantity may pass what the operation has left to send out.
     */
    private static Object createOutsourcing(Store store, Request r) {
        JSONObject order = r.entity().getJSONObject("operationOutsourcingOrderVo");
        JSONArray lines = r.entity().getJSONArray("productionOperationVos");
        if (order == null || lines == null || lines.isEmpty()) {
            return Answers.error("委外申请单不能为空");
        }
        String siteCode = factoryUser(store, r).getString("siteCode");
        if (!siteCode.equals(order.getString("siteCode"))) {
            return Answers.prohibit("无权访问站点" + order.getString("siteCode"));
        }
        String supplierCode = Answers.required(order, "supplierCode");
        JSONObject supplier = store.where("mesSuppliers", at(siteCode).and(x -> supplierCode.equals(x.getString("supplierCode")))).stream()
                .findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("供应商" + supplierCode + "不存在")));
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            String number = line.getString("productionControlNum");
            JSONObject operation = operationOf(store, siteCode, number, line.getString("operationCode"));
            double quantity = num(line, "operationOutsourcingQuantity");
            double left = left(store, siteCode, operation);
            if (quantity <= 0 || quantity > left) {
                return Answers.error("作业工单" + number + "的外发数量不能超过" + plain(left));
            }
            JSONObject control = requireControl(store, siteCode, number);
            JSONObject item = new JSONObject(true);
            item.put("siteCode", siteCode);
            item.put("projectNum", control.getString("projectNum"));
            item.put("projectName", control.getString("projectName"));
            item.put("productionOrderNum", control.getString("productionOrderNum"));
            item.put("productionControlNum", number);
            item.put("materialCode", control.getString("materialCode"));
            item.put("materialText", control.getString("materialText"));
            item.put("materialUnitText", control.getString("materialUnitText"));
            item.put("processOperationId", operation.get("processOperationId"));
            item.put("operationCode", operation.getString("operationCode"));
            item.put("operationText", operation.getString("operationText"));
            item.put("orderQuantity", quantity);
            item.put("sendQuantity", 0);
            item.put("deliveryQuantity", 0);
            item.put("supplierCode", supplierCode);
            item.put("supplierText", supplier.getString("supplierText"));
            item.put("status", 1);
            item.put("deliveryDate", format(new Date(millis(Answers.required(order, "deliveryDate")))));
            item.put("createUser", factoryUser(store, r).getString("userCode"));
            item.put("createDateTime", now());
            items.add(item);
        }
        String orderId = store.nextId();
        for (JSONObject item : items) {
            item.put("id", Long.valueOf(store.nextId()));
            item.put("operationOutsourcingOrderId", Long.valueOf(orderId));
            item.put("outsourcingCode", "WW" + orderId);
            store.add("outsourcingItems", item);
            // the line is a source the subcontract screens make their orders from (EquipmentRoutes)
            JSONObject source = new JSONObject(true);
            for (String field : new String[] {"siteCode", "projectNum", "productionOrderNum", "productionControlNum", "materialCode",
                    "materialText", "processOperationId", "operationCode", "operationText", "orderQuantity"}) {
                source.put(field, item.get(field));
            }
            source.put("id", Long.valueOf(store.nextId()));
            source.put("surplusQuantity", item.get("orderQuantity"));
            source.put("outsourcingItemId", item.get("id"));
            store.add("outsourcingSources", source);
        }
        return Answers.ok("委外申请单WW" + orderId + "已创建");
    }

    /** Entity {siteCode, outsourcingCode}: the work-order operations of that outsourcing order. */
    private static Object outsourcingOrder(Store store, Request r) {
        String siteCode = site(store, r);
        String code = Answers.required(r.entity(), "outsourcingCode").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : store.where("outsourcingItems", at(siteCode).and(i -> code.equals(i.getString("outsourcingCode"))))) {
            JSONObject operation = store.find("productionOperations", "processOperationId", item.get("processOperationId"));
            JSONObject vo = outsourcingOperation(requireControl(store, siteCode, item.getString("productionControlNum")), operation,
                    outsourced(store, siteCode, item.get("processOperationId")));
            vo.put("operationOutsourcingQuantity", num(item, "orderQuantity"));
            vo.put("operationOutsourcingStatus", item.getInteger("status"));
            found.add(vo);
        }
        return found.isEmpty() ? Answers.error("委外申请单" + code + "不存在") : Answers.list(found, 1, 0);
    }

    /**
     * Entity OperationOutsourcingSourceVo {siteCode, startDate, endDate, materialText,
     * supplierCodes}: the outsourcing items created in that time, newest first.
     */
    private static Object outsourcingQuery(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONArray suppliers = e.getJSONArray("supplierCodes");
        List<JSONObject> found = store.where("outsourcingItems", at(siteCode).and(i ->
                within(i.get("createDateTime"), e.get("startDate"), e.get("endDate"))
                && like(i.get("materialText"), e.getString("materialText"))
                && (suppliers == null || suppliers.isEmpty() || suppliers.contains(i.getString("supplierCode")))));
        found.sort(Comparator.comparing((JSONObject i) -> i.getString("createDateTime")).reversed());
        return Answers.list(found, 1, 0);
    }

    // ---------------------------------------------------------------- process handover

    /** Entity {siteCode, productionControlNum}: a handover line for the work order's finished quantity. */
    private static Object handoverScan(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject control = requireControl(store, siteCode, Answers.required(r.entity(), "productionControlNum"));
        JSONObject line = new JSONObject(true);
        line.put("productionControlNum", control.getString("productionControlNum"));
        line.put("projectNum", control.getString("projectNum"));
        line.put("materialCode", control.getString("materialCode"));
        line.put("materialText", control.getString("materialText"));
        line.put("handoverQuantity", num(control, "completedQuantity"));
        line.put("receiveQuantity", 0);
        return Answers.entity(line);
    }

    /** Entity ProductionControlHandoverVo {siteCode, operationCode, createUser, handoverDetailVo}: a new handover (JJ + id). */
    private static Object createHandover(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        String operationCode = Answers.required(e, "operationCode");
        JSONObject operation = store.where("operations", at(siteCode).and(o -> operationCode.equals(o.getString("operationCode"))))
                .stream().findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("工序" + operationCode + "不存在")));
        JSONArray lines = e.getJSONArray("handoverDetailVo");
        if (lines == null || lines.isEmpty()) {
            return Answers.error("交接明细不能为空");
        }
        String number = "JJ" + store.nextId();
        JSONArray details = new JSONArray();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            requireControl(store, siteCode, line.getString("productionControlNum"));
            if (num(line, "handoverQuantity") <= 0) {
                return Answers.error("交接数量必须大于0");
            }
            JSONObject detail = copy(line);
            detail.put("id", Long.valueOf(store.nextId()));
            detail.put("productionControlHandoverNum", number);
            detail.put("receiveQuantity", 0);
            details.add(detail);
        }
        JSONObject handover = new JSONObject(true);
        handover.put("siteCode", siteCode);
        handover.put("productionControlHandoverNum", number);
        handover.put("operationCode", operationCode);
        handover.put("operationText", operation.getString("operationText"));
        handover.put("status", 0);
        handover.put("createUser", e.getString("createUser"));
        handover.put("createDateTime", now());
        handover.put("handoverDetailVo", details);
        store.add("handovers", handover);
        return Answers.ok("交接单" + number + "已创建");
    }

    private static JSONObject handoverOf(Store store, String siteCode, String number) {
        String code = number == null ? "" : number.trim();
        return store.where("handovers", at(siteCode).and(h -> code.equals(h.getString("productionControlHandoverNum")))).stream()
                .findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("交接单" + code + "不存在")));
    }

    /** Entity {siteCode, productionControlHandoverNum}: that handover with its lines. */
    private static Object handover(Store store, Request r) {
        String siteCode = site(store, r);
        return Answers.entity(handoverOf(store, siteCode, Answers.required(r.entity(), "productionControlHandoverNum")));
    }

    /** Entity: the handover with the received quantities; it becomes received (status 1) once. */
    private static Object receiveHandover(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONObject handover = handoverOf(store, siteCode, e.getString("productionControlHandoverNum"));
        if (handover.getIntValue("status") == 1) {
            return Answers.error("交接单" + handover.getString("productionControlHandoverNum") + "已接收");
        }
        JSONArray received = e.getJSONArray("handoverDetailVo");
        JSONArray details = handover.getJSONArray("handoverDetailVo");
        for (int i = 0; i < details.size(); i++) {
            JSONObject detail = details.getJSONObject(i);
            for (int j = 0; received != null && j < received.size(); j++) {
                JSONObject line = received.getJSONObject(j);
                if (detail.getString("productionControlNum").equals(line.getString("productionControlNum"))) {
                    double quantity = num(line, "receiveQuantity");
                    if (quantity < 0 || quantity > num(detail, "handoverQuantity")) {
                        return Answers.error("作业工单" + line.getString("productionControlNum") + "的接收数量不能超过交接数量");
                    }
                    detail.put("receiveQuantity", quantity);
                }
            }
        }
        handover.put("status", 1);
        handover.put("receiveUser", e.getString("receiveUser"));
        return Answers.ok("交接单" + handover.getString("productionControlHandoverNum") + "已接收");
    }

    // ---------------------------------------------------------------- packing orders

    /** Entity {siteCode, packingOrderNum}: the one of that number; without a number, the site's packing orders. */
    private static Object packingOrders(Store store, Request r) {
        String siteCode = site(store, r);
        String number = r.entity().getString("packingOrderNum");
        List<JSONObject> found = store.where("packingOrders", at(siteCode).and(p -> number == null || number.trim().isEmpty()
                || number.trim().equals(p.getString("packingOrderNum"))));
        found.sort(Comparator.comparing((JSONObject p) -> p.getString("createDateTime")).reversed());
        return Answers.list(found, 1, 0);
    }

    /** The open packing order (status 0) other than the one named that holds the work order, or null. */
    private static JSONObject packedIn(Store store, String siteCode, String number, String except) {
        for (JSONObject order : store.where("packingOrders", at(siteCode))) {
            JSONArray details = order.getJSONArray("packingOrderDetailVoList");
            for (int i = 0; details != null && i < details.size(); i++) {
                if (number.equals(details.getJSONObject(i).getString("productionControlNum"))
                        && !order.getString("packingOrderNum").equals(except)) {
                    return order;
                }
            }
        }
        return null;
    }

    /**
     * Entity PackingOrderDetailVo {siteCode, productionControlNum, firstScanFlag, customer}: the
     * work order's line, its finished quantity; after the first scan (flag 2) the work order must
     * be of the same customer, and a work order goes into one packing order only.
     */
    private static Object packingDetail(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONObject control = requireControl(store, siteCode, Answers.required(e, "productionControlNum"));
        JSONObject packed = packedIn(store, siteCode, control.getString("productionControlNum"), null);
        if (packed != null) {
            return Answers.error("作业工单" + control.getString("productionControlNum") + "已在包装单" + packed.getString("packingOrderNum") + "中");
        }
        if (e.getIntValue("firstScanFlag") == 2 && !String.valueOf(control.getString("customerCode")).equals(e.getString("customer"))) {
            return Answers.error("作业工单" + control.getString("productionControlNum") + "的客户与已扫工单不同");
        }
        JSONObject line = new JSONObject(true);
        line.put("productionControlNum", control.getString("productionControlNum"));
        line.put("materialCode", control.getString("materialCode"));
        line.put("materialText", control.getString("materialText"));
        line.put("quantity", num(control, "completedQuantity"));
        line.put("customer", control.getString("customerCode"));
        line.put("customerText", control.getString("customerText"));
        line.put("customerOrder", control.getString("customerOrder"));
        return Answers.entity(line);
    }

    /** Entity PackingOrderVo: a new packing order (BZ + id) without a number, else the changed one. */
    private static Object savePacking(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONArray lines = e.getJSONArray("packingOrderDetailVoList");
        if (lines == null || lines.isEmpty()) {
            return Answers.error("包装明细不能为空");
        }
        String number = e.getString("packingOrderNum");
        JSONObject order = number == null ? null : store.where("packingOrders", at(siteCode).and(p -> number.equals(p.getString("packingOrderNum"))))
                .stream().findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("包装单" + number + "不存在")));
        if (order != null && order.getIntValue("status") != 0) {
            return Answers.error("包装单" + number + "已收货，不能修改");
        }
        String saved = number != null ? number : "BZ" + store.nextId();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject packed = packedIn(store, siteCode, line.getString("productionControlNum"), saved);
            if (packed != null) {
                return Answers.error("作业工单" + line.getString("productionControlNum") + "已在包装单" + packed.getString("packingOrderNum") + "中");
            }
            line.put("packingOrderNum", saved);
        }
        JSONObject user = factoryUser(store, r);
        if (order == null) {
            order = new JSONObject(true);
            order.put("siteCode", siteCode);
            order.put("packingOrderNum", saved);
            order.put("status", 0);
            order.put("createUser", user.getString("userCode"));
            order.put("createUserName", user.getString("userText"));
            order.put("createDateTime", now());
            order.put("packingOrderAttachmentVoList", new JSONArray());
            store.add("packingOrders", order);
        }
        for (String field : new String[] {"packingOrderLength", "packingOrderWidth", "packingOrderHeight", "packingOrderWeight",
                "packingContainerNo", "roughWeight"}) {
            order.put(field, e.get(field));
        }
        order.put("packingOrderDetailVoList", lines);
        JSONArray deleted = e.getJSONArray("deleteAttachmentVoList");
        JSONArray attachments = order.getJSONArray("packingOrderAttachmentVoList");
        for (int i = 0; deleted != null && i < deleted.size(); i++) {
            String code = deleted.getJSONObject(i).getString("attachmentCode");
            attachments.removeIf(a -> code.equals(((JSONObject) a).getString("attachmentCode")));
        }
        return Answers.ok("包装单" + saved + "已保存");
    }

    /** Entity {siteCode, packingOrderNum}: removes a packing order not yet received. */
    private static Object deletePacking(Store store, Request r) {
        String siteCode = site(store, r);
        String number = Answers.required(r.entity(), "packingOrderNum");
        JSONObject order = store.where("packingOrders", at(siteCode).and(p -> number.equals(p.getString("packingOrderNum"))))
                .stream().findFirst().orElse(null);
        if (order == null) {
            return Answers.error("包装单" + number + "不存在");
        }
        if (order.getIntValue("status") != 0) {
            return Answers.error("包装单" + number + "已收货，不能删除");
        }
        store.remove("packingOrders", order);
        return Answers.ok("删除成功");
    }

    // ---------------------------------------------------------------- order query

    /** The shared order query conditions (QueryOrderParams) on a record of either kind. */
    private static boolean matches(JSONObject e, JSONObject x, String customerField, int status) {
        JSONArray statuses = e.getJSONArray("statusECodes");
        return like(x.get("materialCode"), e.getString("materialCode"))
                && like(x.get("materialText"), e.getString("materialName"))
                && like(x.get("materialModel"), e.getString("materialModel"))
                && like(x.get("customerOrder"), e.getString("customerOrder"))
                && like(x.get(customerField), e.getString("customerName"))
                && like(x.get("figureNum"), e.getString("figureNum"))
                && like(x.get("workCenterText"), e.getString("workCenterText"))
                && within(x.get("createDateTime"), e.get("createDateStart"), e.get("createDateEnd"))
                && within(x.get("requirementDate"), e.get("requirementDateStart"), e.get("requirementDateEnd"))
                && (statuses == null || statuses.isEmpty() || statuses.contains(status));
    }

    private static String workCenterText(Store store, String siteCode, String code) {
        for (JSONObject center : store.where("workCenters", at(siteCode))) {
            if (center.getString("workCenterCode").equals(code)) {
                return center.getString("workCenterText");
            }
        }
        return code;
    }

    /** Entity QueryProductionControlParams: the site's work orders (ProductionControlResp), newest first. */
    private static Object controlView(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject control : store.where("productionControls", at(siteCode))) {
            JSONObject view = copy(control);
            view.put("customerName", control.getString("customerText"));
            view.put("unit", control.getString("materialUnitText"));
            view.put("workCenterText", workCenterText(store, siteCode, control.getString("workCenterCode")));
            int status = control.getIntValue("status");
            view.put("statusECodeText", status > 0 && status < CONTROL_STATUS.length ? CONTROL_STATUS[status] : "");
            if (like(control.get("productionControlNum"), e.getString("productionControlNum")) && matches(e, view, "customerName", status)) {
                found.add(view);
            }
        }
        found.sort(Comparator.comparing((JSONObject x) -> x.getString("createDateTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** A production order's status: 1 创建, 888 部分下达, 999 全部下达, 5 完工. */
    private static int orderStatus(JSONObject order) {
        if (num(order, "completedQuantity") >= num(order, "orderQuantity")) {
            return 5;
        }
        double released = num(order, "releasedQuantity");
        return released <= 0 ? 1 : released < num(order, "plannedQuantity") ? 888 : 999;
    }

    /** Entity QueryProductionOrderParams: the site's production orders (ProductionOrderResp), newest first. */
    private static Object orderView(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        Map<Integer, String> texts = new LinkedHashMap<>();
        texts.put(1, "创建");
        texts.put(5, "完工");
        texts.put(888, "部分下达");
        texts.put(999, "全部下达");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : store.where("productionOrders", at(siteCode))) {
            JSONObject view = copy(order);
            view.remove("materiaProcessAssignList");
            view.put("workCenterText", workCenterText(store, siteCode, order.getString("workCenterCode")));
            int status = orderStatus(order);
            view.put("statusECodeText", texts.get(status));
            if (like(order.get("productionOrderNum"), e.getString("productionOrderNum")) && matches(e, view, "customerName", status)) {
                found.add(view);
            }
        }
        found.sort(Comparator.comparing((JSONObject x) -> x.getString("createDateTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    // ---------------------------------------------------------------- plan release, launch

    /**
     * Entity ProductionOrderVo {siteCode, productionOrderNum, seb/see_createDateTime,
     * workCenterCode}: the production orders with a quantity still to release.
     */
    private static Object pendingOrders(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        String workCenter = e.getString("workCenterCode");
        List<JSONObject> found = store.where("productionOrders", at(siteCode).and(o ->
                num(o, "plannedQuantity") > num(o, "releasedQuantity")
                && like(o.get("productionOrderNum"), e.getString("productionOrderNum"))
                && (workCenter == null || workCenter.equals(o.getString("workCenterCode")))
                && within(o.get("createDateTime"), e.get("seb_createDateTime"), e.get("see_createDateTime"))));
        found.sort(Comparator.comparing(o -> o.getString("requirementDate")));
        return Answers.list(found, 1, 0);
    }

    private static JSONObject productionOrder(Store store, String siteCode, String number) {
        return store.where("productionOrders", at(siteCode).and(o -> o.getString("productionOrderNum").equals(number))).stream()
                .findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("生产订单" + number + "不存在")));
    }

    /**
     * Entity ProductionOrderVo: a full-set rate under 100% answers returnCode 1 with a question
     * the user must confirm before releasing.
     */
    private static Object fullSetRate(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject order = productionOrder(store, siteCode, Answers.required(r.entity(), "productionOrderNum"));
        double rate = num(order, "fullSetRate");
        if (rate < 100) {
            JSONObject answer = Answers.ok("生产订单" + order.getString("productionOrderNum") + "的齐套率为" + plain(rate) + "%，是否继续下达？");
            answer.put("returnCode", 1);
            return answer;
        }
        return Answers.ok("齐套");
    }

    /**
     * Splits the order into the given work orders (status 1 未投产) on the picked process; together
     * they may not pass the quantity left to release.
     */
    private static String decompose(Store store, String siteCode, JSONObject e, String userCode) {
        JSONObject order = productionOrder(store, siteCode, Answers.required(e, "productionOrderNum"));
        JSONArray lines = e.getJSONArray("productionControlVoList");
        if (lines == null || lines.isEmpty()) {
            throw new Answers.Halt(Answers.error("作业工单不能为空"));
        }
        String processCode = Answers.required(e, "processCode");
        JSONArray processes = order.getJSONArray("materiaProcessAssignList");
        JSONObject process = null;
        for (int i = 0; processes != null && i < processes.size(); i++) {
            if (processCode.equals(processes.getJSONObject(i).getString("processCode"))) {
                process = processes.getJSONObject(i);
            }
        }
        if (process == null) {
            throw new Answers.Halt(Answers.error("工艺路线" + processCode + "不属于物料" + order.getString("materialCode")));
        }
        double total = 0;
        for (int i = 0; i < lines.size(); i++) {
            double quantity = num(lines.getJSONObject(i), "plannedQuantity");
            if (quantity <= 0) {
                throw new Answers.Halt(Answers.error("作业工单数量必须大于0"));
            }
            total += quantity;
        }
        double left = num(order, "plannedQuantity") - num(order, "releasedQuantity");
        if (total > left) {
            throw new Answers.Halt(Answers.error("下达数量" + plain(total) + "超过剩余数量" + plain(left)));
        }
        int next = store.where("productionControls", at(siteCode).and(c -> order.getString("productionOrderNum").equals(c.getString("productionOrderNum")))).size();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject control = new JSONObject(true);
            control.put("siteCode", siteCode);
            control.put("productionControlNum", order.getString("productionOrderNum") + "-" + String.format("%02d", next + i + 1));
            for (String field : new String[] {"productionOrderNum", "projectNum", "projectName", "materialCode", "materialText",
                    "materialModel", "figureNum", "customerOrder", "orderQuantity", "workCenterCode"}) {
                control.put(field, order.get(field));
            }
            control.put("materialUnitText", order.getString("unit"));
            control.put("customerText", order.getString("customerName"));
            control.put("plannedQuantity", num(lines.getJSONObject(i), "plannedQuantity"));
            control.put("completedQuantity", 0);
            control.put("status", 1);
            control.put("processCode", processCode);
            control.put("processRev", process.getString("processRev"));
            control.put("processText", process.getString("processText"));
            control.put("requirementDate", String.valueOf(order.getString("requirementDate")).substring(0, 10));
            control.put("createUser", userCode);
            control.put("createDateTime", now());
            store.add("productionControls", control);
        }
        order.put("releasedQuantity", num(order, "releasedQuantity") + total);
        return order.getString("productionOrderNum");
    }

    /** Entity ProductionOrderVo {productionOrderNum, processCode, productionControlVoList}: one release. */
    private static Object release(Store store, Request r) {
        String siteCode = site(store, r);
        return Answers.ok("生产订单" + decompose(store, siteCode, r.entity(), factoryUser(store, r).getString("userCode")) + "已下达");
    }

    /** Entity [ProductionOrderVo]: each order's whole remaining quantity as one work order on its default process. */
    private static Object batchRelease(Store store, Request r) {
        JSONObject user = factoryUser(store, r);
        String siteCode = user.getString("siteCode");
        JSONArray orders = r.body().getJSONArray("entity");
        if (orders == null || orders.isEmpty()) {
            return Answers.error("请选择生产订单");
        }
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = productionOrder(store, siteCode, orders.getJSONObject(i).getString("productionOrderNum"));
            JSONArray processes = order.getJSONArray("materiaProcessAssignList");
            JSONObject process = processes.getJSONObject(0);
            for (int j = 0; j < processes.size(); j++) {
                if (processes.getJSONObject(j).getIntValue("isDefault") == 1) {
                    process = processes.getJSONObject(j);
                }
            }
            JSONObject line = new JSONObject();
            line.put("plannedQuantity", num(order, "plannedQuantity") - num(order, "releasedQuantity"));
            JSONObject entity = new JSONObject();
            entity.put("productionOrderNum", order.getString("productionOrderNum"));
            entity.put("processCode", process.getString("processCode"));
            entity.put("productionControlVoList", new JSONArray(java.util.Collections.singletonList(line)));
            decompose(store, siteCode, entity, user.getString("userCode"));
        }
        return Answers.ok("下达成功");
    }

    /** Entity [ProductionControlVo]: puts work orders not yet in production (status 1) into production. */
    private static Object launch(Store store, Request r) {
        JSONObject user = factoryUser(store, r);
        String siteCode = user.getString("siteCode");
        JSONArray picked = r.body().getJSONArray("entity");
        if (picked == null || picked.isEmpty()) {
            return Answers.error("请选择作业工单");
        }
        List<JSONObject> controls = new ArrayList<>();
        for (int i = 0; i < picked.size(); i++) {
            JSONObject control = requireControl(store, siteCode, picked.getJSONObject(i).getString("productionControlNum"));
            if (control.getIntValue("status") != 1) {
                return Answers.error("作业工单" + control.getString("productionControlNum") + "已投产");
            }
            controls.add(control);
        }
        for (JSONObject control : controls) {
            control.put("status", 2);
            control.put("placeOrderDateTime", now());
        }
        return Answers.ok("投产成功");
    }

    // ---------------------------------------------------------------- exceptions

    /**
     * Entity ShutDownVo {siteCode, solveUserCode, statusArr, createUserText, exceptionTypeText}:
     * that person's exceptions, newest first; spendSolveTime counts until now while in hand.
     */
    private static Object shutDowns(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONArray statuses = e.getJSONArray("statusArr");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shutDown : store.where("shutDowns", at(siteCode).and(x ->
                (e.getString("solveUserCode") == null || e.getString("solveUserCode").equals(x.getString("solveUserCode")))
                && (statuses == null || statuses.contains(x.getInteger("status")))
                && like(x.get("createUserText"), e.getString("createUserText"))
                && like(x.get("exceptionTypeText"), e.getString("exceptionTypeText"))))) {
            found.add(withTime(shutDown));
        }
        found.sort(Comparator.comparing((JSONObject x) -> x.getString("createDateTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    private static JSONObject withTime(JSONObject shutDown) {
        JSONObject view = copy(shutDown);
        if (shutDown.getIntValue("status") == 1) {
            view.put("spendSolveTime", (System.currentTimeMillis() - millis(shutDown.get("solveBeginTime"))) / 60000);
        }
        return view;
    }

    /** The user's exception of the entity's id; a Halt when it is unknown or not in the expected status. */
    private static JSONObject shutDown(Store store, Request r, int expected) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        String id = Answers.required(r.entity(), "id");
        JSONObject shutDown = store.where("shutDowns", at(siteCode).and(x -> id.equals(x.getString("id")))).stream()
                .findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("异常" + id + "不存在")));
        if (expected >= 0 && shutDown.getIntValue("status") != expected) {
            throw new Answers.Halt(Answers.error(expected == 0 ? "该异常已开始处理" : "该异常不在处理中"));
        }
        return expected < 0 ? withTime(shutDown) : shutDown;
    }

    /** Entity {id, solveUserCode}: the handler starts on a waiting exception. */
    private static Object startShutDown(Store store, Request r) {
        JSONObject shutDown = shutDown(store, r, 0);
        String solver = Answers.required(r.entity(), "solveUserCode");
        JSONObject person = store.where("personnel", at(shutDown.getString("siteCode")).and(p -> solver.equals(p.getString("personnelCode"))))
                .stream().findFirst().orElseThrow(() -> new Answers.Halt(Answers.error("人员" + solver + "不存在")));
        shutDown.put("status", 1);
        shutDown.put("solveUserCode", solver);
        shutDown.put("solveUserText", person.getString("personnelName"));
        shutDown.put("solveBeginTime", now());
        return Answers.entity(shutDown);
    }

    /** Entity {id, solvePlan}: ends the handling of an exception in hand with its solution. */
    private static Object submitShutDown(Store store, Request r) {
        JSONObject shutDown = shutDown(store, r, 1);
        String plan = r.entity().getString("solvePlan");
        if (plan == null || plan.trim().isEmpty()) {
            return Answers.error("请填写解决方案");
        }
        shutDown.put("status", 2);
        shutDown.put("solvePlan", plan.trim());
        shutDown.put("spendSolveTime", (System.currentTimeMillis() - millis(shutDown.get("solveBeginTime"))) / 60000);
        return Answers.entity(shutDown);
    }

    // ---------------------------------------------------------------- attendance

    /** The site's work place within whose radius the position lies, or null. */
    private static JSONObject workPlace(Store store, String siteCode, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            return null;
        }
        for (JSONObject place : store.where("workPlaces", at(siteCode))) {
            double dLat = Math.toRadians(latitude - num(place, "latitude"));
            double dLon = Math.toRadians(longitude - num(place, "longitude"));
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
                    * Math.cos(Math.toRadians(num(place, "latitude"))) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double metres = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (metres <= num(place, "radius")) {
                return place;
            }
        }
        return null;
    }

    /** The user's clock-ins of today, oldest first. */
    private static List<JSONObject> today(Store store, String siteCode, String userCode) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        long from = start.getTimeInMillis();
        List<JSONObject> found = store.where("attendances", at(siteCode).and(a -> userCode.equals(a.getString("createUser"))
                && millis(a.get("createDateTime")) >= from));
        found.sort(Comparator.comparing(a -> a.getString("createDateTime")));
        return found;
    }

    /**
     * Entity AttendanceVo {siteCode, createUser, latitude, longitude}: returnCode -4 outside every
     * work place; else the place and the clock type due (0 上班, 1 下班: after today's clock-in).
     */
    private static Object attendance(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONObject place = workPlace(store, siteCode, e.getDouble("latitude"), e.getDouble("longitude"));
        if (place == null) {
            JSONObject answer = Answers.ok("当前位置不在打卡地点范围内");
            answer.put("returnCode", -4);
            return answer;
        }
        List<JSONObject> done = today(store, siteCode, Answers.required(e, "createUser"));
        JSONObject vo = new JSONObject(true);
        vo.put("workPlaceName", place.getString("workPlaceName"));
        vo.put("attendanceStatus", done.isEmpty() || done.get(done.size() - 1).getIntValue("attendanceStatus") == 1 ? 0 : 1);
        return Answers.entity(vo);
    }

    /** Entity AttendanceDetailVo {siteCode, createUser, startLatitude, startLongitude, attendanceStatus}: a clock-in kept. */
    private static Object clockIn(Store store, Request r) {
        String siteCode = site(store, r);
        JSONObject e = r.entity();
        JSONObject place = workPlace(store, siteCode, e.getDouble("startLatitude"), e.getDouble("startLongitude"));
        if (place == null) {
            return Answers.error("当前位置不在打卡地点范围内");
        }
        JSONObject record = new JSONObject(true);
        record.put("siteCode", siteCode);
        record.put("createUser", Answers.required(e, "createUser"));
        record.put("attendanceStatus", e.getIntValue("attendanceStatus"));
        record.put("workPlaceName", place.getString("workPlaceName"));
        record.put("startLatitude", e.getDouble("startLatitude"));
        record.put("startLongitude", e.getDouble("startLongitude"));
        record.put("createDateTime", now());
        store.add("attendances", record);
        return Answers.ok("打卡成功");
    }

    // ---------------------------------------------------------------- pages

    private static GatewayServer.Page page(int status, String title, String text) {
        return new GatewayServer.Page(status, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><p>" + GatewayServer.html(text) + "</p></body></html>", null);
    }

    /** GET, with the sign-on cookie of the login (UcenterRoutes.ssoLogin): opens a report session (cookie). */
    private static Object mesSession(Store store, Request r) {
        String accountName = store.signOnAccount(r.cookie(UcenterRoutes.SSO_COOKIE));
        if (accountName == null) {
            return page(401, "未登录", "请先登录。");
        }
        String session = Store.newToken();
        JSONObject record = new JSONObject(true);
        record.put("session", session);
        record.put("accountName", accountName);
        store.add("mesSessions", record);
        return new GatewayServer.Page(200, page(200, "报表", accountName + "已登录报表").html,
                MES_COOKIE + "=" + session + "; Path=/");
    }

    /** GET with the report session's cookie: the report page (its view follows the # part). */
    private static Object reportPage(Store store, Request r) {
        JSONObject session = store.find("mesSessions", "session", r.cookie(MES_COOKIE));
        if (session == null) {
            return page(401, "未登录", "报表会话无效，请重新进入。");
        }
        return page(200, "报表", session.getString("accountName") + "的报表");
    }

    /** GET ?token= a token of the tool log in (MesRoutes.thirdLogin): the tool pages. */
    private static Object toolPage(Store store, Request r) {
        JSONObject token = store.find("thirdTokens", "token", r.query.get("token"));
        if (token == null) {
            return page(401, "未登录", "令牌无效。");
        }
        return page(200, "刀量具", token.getString("userCode") + "的刀量具");
    }
}
