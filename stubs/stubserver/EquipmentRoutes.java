// Stand-in for the gateway server, written for this project: the factory module's tooling and
// moulds, equipment maintenance, spot checks and monitoring, transport orders, temporary tasks and
// subcontract (operation outsourcing) orders, and the personnel lists.
package stubserver;

import static stubserver.MesRoutes.atSite;
import static stubserver.MesRoutes.coded;
import static stubserver.MesRoutes.copy;
import static stubserver.MesRoutes.factoryUser;
import static stubserver.UcenterRoutes.blank;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every call needs a factory session as MesRoutes does; list entities (an array of records) are
 * checked against the caller's own site. Store records used here: modelSequences
 * (ModelSequenceVo), modelReturnCauses (causeCode, causeText), modelWorkTimeLogs
 * (ProductionConfirm), modelRepairLogs (ModelSequenceRepairLogVo plus endDatetime),
 * equipmentMaintains (EquipmentMaintain), spotCheckItems and spotCheckUpLogs (SpotCheckUpLogVo),
 * equipments (EquipmentVo with sensorVos), transportOrders (one TransportOrderVo per outgoing
 * order, with its transportOrderDetailVoList; transportOrderNum set once it is in a plan),
 * temporaryTaskTypes (TemporaryTaskTypeVo), temporaryTasks (TemporaryTaskVo, one per batch,
 * executeUsers the user codes), outsourcingSources (OperationOutsourcingSourceVo),
 * outsourcingOrders (OperationOutsourcingOrderVo with its items), and the shared personnel,
 * tpfUsers, workCenters (plus userCodes: the users of the center) and mesSuppliers.
 */
final class EquipmentRoutes {

    private EquipmentRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        // tooling issue and return, mould repair
        server.route("rs/mes/modelSequence/getModelSequenceByCode", r -> modelSequenceByCode(store, r));
        server.route("rs/mes/modelSequence/updateModelSequenceStatus", r -> updateModelSequenceStatus(store, r));
        server.route("rs/mes/modelSequence/getModelReturnCauseList", r -> siteList(store, r, "modelReturnCauses"));
        server.route("rs/mes/modelSequence/getWorkTimeLogByModel", r -> modelWorkTimeLogs(store, r));
        server.route("rs/mes/modelSequence/getModelSequenceByStatus", r -> modelSequencesByStatus(store, r));
        server.route("rs/mes/modelSequence/getModelSequenceRepairLog", r -> modelRepairLog(store, r));
        server.route("rs/mes/modelSequence/doConfirmModelSequence", r -> confirmModelRepair(store, r));
        server.route("rs/mes/modelSequence/getModelSequenceByControlNum", r -> mouldsOfControl(store, r));
        // equipment maintenance, spot check, monitoring
        server.route("rs/mes/equipmentMaintain/getEquipmentMaintainList", r -> equipmentMaintainList(store, r));
        server.route("rs/mes/equipmentMaintain/getEquipmentMaintain", r -> equipmentMaintain(store, r));
        server.route("rs/mes/equipmentMaintain/saveEquipmentMaintainNew", r -> saveEquipmentMaintain(store, r));
        server.route("rs/mes/spotCheckUpLog/selectSpotCheckUpLog", r -> spotCheckItems(store, r));
        server.route("rs/mes/spotCheckUpLog/updateSpotCheckUpLog", r -> saveSpotCheckUpLogs(store, r));
        server.route("rs/mes/lotEquipment/getEquipmentList", r -> siteList(store, r, "equipments"));
        // transport orders
        server.route("rs/mes/transportOrder/scanOutgoingOrder", r -> scanOutgoingOrder(store, r));
        server.route("rs/mes/transportOrder/createTransportOrder", r -> createTransportOrder(store, r));
        server.route("rs/mes/transportOrder/getTransportOrderListByUser", r -> transportOrdersOfUser(store, r));
        server.route("rs/mes/transportOrder/getTransportOrderByOrderNum", r -> transportOrderStops(store, r));
        server.route("rs/mes/transportOrder/transportOrderStart", r -> transportStep(store, r, 0, 1));
        server.route("rs/mes/transportOrder/transportOrderArrived", r -> transportStep(store, r, 1, 2));
        server.route("rs/mes/transportOrder/transportOrderClose", r -> transportStep(store, r, 1, 0));
        server.route("rs/mes/transportOrder/transportOrderDelivery", r -> transportStep(store, r, 2, 2));
        server.route("rs/mes/transportOrder/transportOrderDetailDelete", r -> transportRemove(store, r));
        server.route("rs/mes/transportOrder/transportOrderDeliveryCommit", r -> transportDelivered(store, r));
        // temporary tasks
        server.route("rs/mes/temporaryTask/getTemporaryTaskList", r -> temporaryTasks(store, r));
        server.route("rs/mes/temporaryTask/getTemporaryTaskTypeList", r -> siteList(store, r, "temporaryTaskTypes"));
        server.route("rs/mes/temporaryTask/getWorkCentersByUserCode", r -> workCentersOfUser(store, r));
        server.route("rs/mes/temporaryTask/getUserListByWorkCenterCode", r -> usersOfWorkCenter(store, r));
        server.route("rs/mes/temporaryTask/getTemporaryTask", r -> temporaryTask(store, r));
        server.route("rs/mes/temporaryTask/temporaryTaskStart", r -> startTemporaryTask(store, r));
        server.route("rs/mes/temporaryTask/temporaryTaskShutdown", r -> pauseTemporaryTask(store, r));
        server.route("rs/mes/temporaryTask/temporaryTaskContinue", r -> continueTemporaryTask(store, r));
        server.route("rs/mes/temporaryTask/temporaryTaskClose", r -> closeTemporaryTask(store, r));
        server.route("rs/mes/temporaryTask/updateTemporaryTask", r -> updateTemporaryTaskUsers(store, r));
        server.route("rs/mes/temporaryTask/getTemporaryTaskConfirmUserList", r -> confirmUsers(store, r));
        server.route("rs/mes/temporaryTask/temporaryTaskCommitByPassword", r -> finishTemporaryTask(store, r, false));
        server.route("rs/mes/temporaryTask/temporaryTaskSceneCommit", r -> finishTemporaryTask(store, r, true));
        // subcontract orders
        server.route("rs/mes/operationOutsourcing/getOperationOutsourcingSourceVosByControlNum", r -> outsourcingSources(store, r));
        server.route("rs/mes/operationOutsourcing/saveOperationOutsourcingOrder", r -> saveOutsourcingOrder(store, r));
        server.route("rs/mes/operationOutsourcing/getOperationOutsourcingOrder", r -> outsourcingOrder(store, r));
        server.route("rs/mes/operationOutsourcing/delivery", r -> deliverOutsourcingOrder(store, r));
        server.route("rs/mes/operationOutsourcing/receiving", r -> receiveOutsourcingOrder(store, r));
        // personnel
        server.route("rs/mes/personnel/getPersonnelList", r -> personnelByType(store, r, true));
        server.route("rs/mes/personnel/getPersonnelTypeList", r -> personnelByType(store, r, false));
    }

    // ---- helpers ----

    /** The entity as a list of records; each must be of the caller's site. */
    private static List<JSONObject> entityList(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        JSONArray array = r.body().getJSONArray("entity");
        if (array == null || array.isEmpty()) {
            throw new Answers.Halt(Answers.error("提交的内容不能为空"));
        }
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item.getString("siteCode") != null && !siteCode.equals(item.getString("siteCode"))) {
                throw new Answers.Halt(Answers.prohibit("无权访问站点" + item.getString("siteCode")));
            }
            items.add(item);
        }
        return items;
    }

    /** Every record of the collection at the entity's site, one page as the pager asks. */
    private static Object siteList(Store store, Request r, String collection) {
        String siteCode = MesRoutes.requireSite(store, r);
        return Answers.list(store.where(collection, c -> atSite(c, siteCode)), r.page(), r.pageSize());
    }

    private static JSONObject one(Store store, String collection, String siteCode, String field, Object value) {
        for (JSONObject record : store.where(collection, c -> atSite(c, siteCode))) {
            if (Objects.equals(record.getString(field), value == null ? null : String.valueOf(value))) {
                return record;
            }
        }
        return null;
    }

    private static String userText(Store store, String siteCode, String userCode) {
        JSONObject user = one(store, "tpfUsers", siteCode, "userCode", userCode);
        return user == null ? userCode : user.getString("userText");
    }

    private static long millis(Object date) {
        if (date == null) {
            return 0;
        }
        if (date instanceof Number) {
            return ((Number) date).longValue();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(date)).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(date)).getTime();
            } catch (ParseException again) {
                throw new Answers.Halt(Answers.error("日期格式有误：" + date));
            }
        }
    }

    // ---- tooling issue and return, mould repair ----

    /** The mould sequence of a posted record: its sequenceNum, and its modelCode when it has one. */
    private static JSONObject mould(Store store, String siteCode, JSONObject posted) {
        String sequenceNum = Answers.required(posted, "sequenceNum");
        String modelCode = posted.getString("modelCode");
        for (JSONObject mould : store.where("modelSequences", m -> atSite(m, siteCode))) {
            if (sequenceNum.equals(mould.getString("sequenceNum")) && (blank(modelCode) || modelCode.equals(mould.getString("modelCode")))) {
                return mould;
            }
        }
        throw new Answers.Halt(Answers.error("模具序号" + sequenceNum + "不存在"));
    }

    /**
     * Entity {siteCode, modelCode (the mould code, or the sand box code for toolProperties other
     * than 1), sequenceNum}: that mould sequence.
     */
    private static Object modelSequenceByCode(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        String code = Answers.required(entity, "modelCode");
        String sequenceNum = Answers.required(entity, "sequenceNum");
        String codeField = entity.getIntValue("toolProperties") == 1 ? "modelCode" : "sandBoxCode";
        for (JSONObject mould : store.where("modelSequences", m -> atSite(m, siteCode))) {
            if (code.equals(mould.getString(codeField)) && sequenceNum.equals(mould.getString("sequenceNum"))) {
                return Answers.entity(mould);
            }
        }
        return Answers.error("工装" + code + "（序号" + sequenceNum + "）不存在");
    }

    /**
     * Entity: the scanned sequences, each with its new status (1 issued to production, 0 back in
     * stock), createUser and, on a return, the return cause. A sequence whose stored status is not
     * the one the move starts from refuses the whole list.
     */
    private static Object updateModelSequenceStatus(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        List<JSONObject> items = entityList(store, r);
        List<JSONObject> moulds = new ArrayList<>();
        for (JSONObject item : items) {
            JSONObject mould = mould(store, siteCode, item);
            int to = item.getIntValue("status");
            int from = to == 1 ? 0 : 1;
            if (mould.getIntValue("status") != from) {
                return Answers.error("工装" + mould.getString("sequenceNum") + "状态已变更，请重新扫描");
            }
            moulds.add(mould);
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.get(i);
            JSONObject mould = moulds.get(i);
            mould.put("status", item.getIntValue("status"));
            mould.put("modifyUser", item.getString("createUser"));
            if (item.getIntValue("status") == 0) {
                mould.put("causeCode", item.getString("causeCode"));
                mould.put("causeText", item.getString("causeText"));
            }
        }
        return Answers.ok("成功");
    }

    /** Entity {siteCode, modelCode, sequenceNum}: the production reports made with the mould. */
    private static Object modelWorkTimeLogs(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject mould = mould(store, siteCode, r.entity());
        List<JSONObject> found = store.where("modelWorkTimeLogs", l -> atSite(l, siteCode)
                && mould.getString("sequenceNum").equals(l.getString("sequenceNum"))
                && mould.getString("modelCode").equals(l.getString("modelCode")));
        found.sort(Comparator.comparing(l -> millis(l.get("confirmDateTime"))));
        return Answers.list(found, 1, 0);
    }

    /** Entity {siteCode, status}: the site's mould sequences in that status. */
    private static Object modelSequencesByStatus(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        int status = Integer.parseInt(Answers.required(r.entity(), "status"));
        return Answers.list(store.where("modelSequences", m -> atSite(m, siteCode) && m.getIntValue("status") == status), 1, 0);
    }

    private static JSONObject openRepair(Store store, String siteCode, JSONObject mould) {
        for (JSONObject log : store.where("modelRepairLogs", l -> atSite(l, siteCode))) {
            if (mould.getString("sequenceNum").equals(log.getString("sequenceNum"))
                    && mould.getString("modelCode").equals(log.getString("modelCode")) && log.get("endDatetime") == null) {
                return log;
            }
        }
        return null;
    }

    /**
     * Entity {siteCode, modelCode, sequenceNum}: the mould with its open repair (id, repairer,
     * repairFlag, startDatetime), or without one (no startDatetime) when no repair has begun.
     */
    private static Object modelRepairLog(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject mould = mould(store, siteCode, r.entity());
        String sequenceNum = mould.getString("sequenceNum");
        JSONObject answer = new JSONObject(true);
        JSONObject log = openRepair(store, siteCode, mould);
        if (log != null) {
            answer.putAll(log);
        }
        answer.put("siteCode", siteCode);
        answer.put("modelCode", mould.getString("modelCode"));
        answer.put("sequenceNum", sequenceNum);
        answer.put("modelText", mould.getString("modelCodeText"));
        answer.put("status", mould.getIntValue("status"));
        return Answers.entity(answer);
    }

    /**
     * Entity ModelSequenceRepairLogVo: status 0 starts a repair of a mould waiting for one (status
     * 2): in-house (repairFlag 0, the mould goes under repair, 3) or sent out (1, the mould goes
     * out, 5); status 1 with the open repair's id ends it and puts the mould back in stock (0).
     */
    private static Object confirmModelRepair(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        JSONObject mould = mould(store, siteCode, entity);
        String sequenceNum = mould.getString("sequenceNum");
        JSONObject open = openRepair(store, siteCode, mould);
        long now = System.currentTimeMillis();
        if (entity.getIntValue("status") == 0) {
            if (open != null || mould.getIntValue("status") != 2) {
                return Answers.error("模具" + sequenceNum + "不是待处理状态，不能开始维修");
            }
            String repairUser = Answers.required(entity, "repairUserCode");
            JSONObject person = one(store, "personnel", siteCode, "personnelCode", repairUser);
            JSONObject log = new JSONObject(true);
            log.put("id", Long.parseLong(store.nextId()));
            log.put("siteCode", siteCode);
            log.put("modelCode", mould.getString("modelCode"));
            log.put("sequenceNum", sequenceNum);
            log.put("repairUserCode", repairUser);
            log.put("repairUserText", person == null ? repairUser : person.getString("personnelName"));
            log.put("repairFlag", entity.getIntValue("repairFlag"));
            log.put("startDatetime", now);
            log.put("createUser", entity.getString("createUser"));
            log.put("remark", entity.getString("remark"));
            store.add("modelRepairLogs", log);
            mould.put("status", entity.getIntValue("repairFlag") == 0 ? 3 : 5);
        } else {
            if (open == null || !Objects.equals(open.getLong("id"), entity.getLong("id"))) {
                return Answers.error("模具" + sequenceNum + "没有进行中的维修");
            }
            open.put("endDatetime", now);
            open.put("causeCode", entity.getString("causeCode"));
            open.put("remark", entity.getString("remark"));
            open.put("modifyUser", entity.getString("modifyUser"));
            mould.put("status", 0);
        }
        return Answers.ok("成功");
    }

    /** Entity {siteCode, productionControlNum}: the moulds of that work order (the report screen lists them). */
    private static Object mouldsOfControl(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String num = Answers.required(r.entity(), "productionControlNum");
        return Answers.list(store.where("modelSequences", m -> atSite(m, siteCode) && num.equals(m.getString("productionControlNum"))), 1, 0);
    }

    // ---- equipment maintenance, spot check ----

    /**
     * Entity EquipmentMaintain {siteCode, status (0 to do: pending and overdue, 1 done),
     * equipmentCode, maintainCode and equipmentText (parts of), startDate/endDate (plan date)},
     * pager: the maintenance orders by plan date.
     */
    private static Object equipmentMaintainList(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject filter = r.entity();
        int status = filter.getIntValue("status");
        String equipmentCode = filter.getString("equipmentCode");
        String maintainCode = filter.getString("maintainCode");
        String equipmentText = filter.getString("equipmentText");
        Long from = filter.get("startDate") == null ? null : millis(filter.get("startDate"));
        Long to = filter.get("endDate") == null ? null : millis(filter.get("endDate"));
        List<JSONObject> found = store.where("equipmentMaintains", m -> atSite(m, siteCode)
                && (status == 1 ? m.getIntValue("status") == 1 : m.getIntValue("status") != 1)
                && (blank(equipmentCode) || equipmentCode.equals(m.getString("equipmentCode")))
                && (blank(maintainCode) || m.getString("maintainCode").contains(maintainCode))
                && (blank(equipmentText) || m.getString("equipmentCode").contains(equipmentText)
                        || m.getString("equipmentText").contains(equipmentText))
                && (from == null || millis(m.get("planDate")) >= from)
                && (to == null || millis(m.get("planDate")) <= to));
        found.sort(Comparator.comparing(m -> millis(m.get("planDate"))));
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** Entity {siteCode, maintainCode}: that maintenance order with its items. */
    private static Object equipmentMaintain(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String maintainCode = Answers.required(r.entity(), "maintainCode");
        JSONObject maintain = one(store, "equipmentMaintains", siteCode, "maintainCode", maintainCode);
        return maintain == null ? Answers.error("保养单" + maintainCode + "不存在") : Answers.entity(maintain);
    }

    /**
     * Entity EquipmentMaintain: the start and end date, remark and the filled-in items of a
     * maintenance; the order is then done (status 1). The end may not be before the start.
     */
    private static Object saveEquipmentMaintain(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        String maintainCode = Answers.required(entity, "maintainCode");
        JSONObject maintain = one(store, "equipmentMaintains", siteCode, "maintainCode", maintainCode);
        if (maintain == null) {
            return Answers.error("保养单" + maintainCode + "不存在");
        }
        long start = millis(entity.get("startDatetime"));
        long end = millis(entity.get("endDatetime"));
        if (start == 0 || end == 0) {
            return Answers.error("请选择保养开始和结束时间");
        }
        if (end < start) {
            return Answers.error("结束时间不能早于开始时间");
        }
        maintain.put("startDatetime", start);
        maintain.put("endDatetime", end);
        maintain.put("remark", entity.getString("remark"));
        maintain.put("modifyUser", entity.getString("modifyUser"));
        maintain.put("status", 1);
        JSONArray filled = entity.getJSONArray("equipmentMaintainDetailVos");
        JSONArray items = maintain.getJSONArray("equipmentMaintainDetailVos");
        for (int i = 0; filled != null && items != null && i < filled.size(); i++) {
            JSONObject in = filled.getJSONObject(i);
            for (int j = 0; j < items.size(); j++) {
                JSONObject item = items.getJSONObject(j);
                if (Objects.equals(item.getString("maintainProjectText"), in.getString("maintainProjectText"))) {
                    item.put("quantity", in.getDouble("quantity"));
                    item.put("cost", in.getDouble("cost"));
                    item.put("remark", in.getString("remark"));
                }
            }
        }
        return Answers.ok("成功");
    }

    /** Entity {siteCode, workUnitCode}: the spot check items of the equipment on that work unit. */
    private static Object spotCheckItems(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String workUnitCode = Answers.required(r.entity(), "workUnitCode");
        return Answers.list(store.where("spotCheckItems", s -> atSite(s, siteCode)
                && workUnitCode.equals(s.getString("workUnitCode"))), 1, 0);
    }

    /** Entity: the checked items with their result (0 or 1) and checker; each is logged. */
    private static Object saveSpotCheckUpLogs(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        for (JSONObject item : entityList(store, r)) {
            if (one(store, "spotCheckItems", siteCode, "spotCode", item.getString("spotCode")) == null) {
                return Answers.error("点检项" + item.getString("spotCode") + "不存在");
            }
        }
        for (JSONObject item : entityList(store, r)) {
            JSONObject log = copy(item);
            log.put("siteCode", siteCode);
            log.put("createDateTime", System.currentTimeMillis());
            store.add("spotCheckUpLogs", log);
        }
        return Answers.ok("成功");
    }

    // ---- transport orders ----

    /** The stored outgoing order of a posted one (by id, else by outgoing order number). */
    private static JSONObject storedOrder(Store store, String siteCode, JSONObject posted) {
        JSONObject order = posted.getLongValue("id") != 0
                ? one(store, "transportOrders", siteCode, "id", posted.getLongValue("id")) : null;
        if (order == null) {
            order = one(store, "transportOrders", siteCode, "outgoingOrderNum", posted.getString("outgoingOrderNum"));
        }
        if (order == null) {
            throw new Answers.Halt(Answers.error("发货单" + posted.getString("outgoingOrderNum") + "不存在"));
        }
        return order;
    }

    /**
     * Entity {siteCode, outgoingOrderNum}: the outgoing order; one already in a transport plan
     * carries that plan's number and its creator's name (userText).
     */
    private static Object scanOutgoingOrder(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String outgoingOrderNum = Answers.required(r.entity(), "outgoingOrderNum");
        JSONObject order = one(store, "transportOrders", siteCode, "outgoingOrderNum", outgoingOrderNum);
        if (order == null) {
            return Answers.error("发货单" + outgoingOrderNum + "不存在");
        }
        JSONObject answer = copy(order);
        if (!blank(order.getString("transportOrderNum"))) {
            answer.put("userText", userText(store, siteCode, order.getString("createUser")));
        }
        return Answers.entity(answer);
    }

    /** Entity: the scanned outgoing orders, which become one new transport plan of the creator. */
    private static Object createTransportOrder(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject item : entityList(store, r)) {
            JSONObject order = storedOrder(store, siteCode, item);
            if (!blank(order.getString("transportOrderNum"))) {
                return Answers.error("发货单" + order.getString("outgoingOrderNum") + "已在运输计划"
                        + order.getString("transportOrderNum") + "中");
            }
            orders.add(order);
        }
        String transportOrderNum = "TO16-" + store.nextId();
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.get(i);
            order.put("transportOrderNum", transportOrderNum);
            order.put("status", 0);
            order.put("createUser", entityList(store, r).get(i).getString("createUser"));
            order.put("createDateTime", System.currentTimeMillis());
        }
        return Answers.ok(transportOrderNum);
    }

    /**
     * The stops of one transport plan: one TransportOrderVo per supplier address, its
     * transportOrderVoList the outgoing orders delivered there.
     */
    private static List<JSONObject> stops(List<JSONObject> orders) {
        Map<String, JSONObject> stops = new LinkedHashMap<>();
        for (JSONObject order : orders) {
            String key = order.getString("supplierCode") + "|" + order.getString("address");
            JSONObject stop = stops.get(key);
            if (stop == null) {
                stop = new JSONObject(true);
                for (String field : new String[] {"siteCode", "transportOrderNum", "supplierCode", "supplierText", "address", "status"}) {
                    stop.put(field, order.get(field));
                }
                stop.put("transportOrderVoList", new JSONArray());
                stops.put(key, stop);
            }
            stop.getJSONArray("transportOrderVoList").add(order);
        }
        return new ArrayList<>(stops.values());
    }

    /**
     * Entity {siteCode, createUser}: the user's transport plans not yet fully delivered, newest
     * first, each as the list of its stops.
     */
    private static Object transportOrdersOfUser(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String createUser = Answers.required(r.entity(), "createUser");
        Map<String, List<JSONObject>> plans = new LinkedHashMap<>();
        for (JSONObject order : store.where("transportOrders", o -> atSite(o, siteCode)
                && createUser.equals(o.getString("createUser")) && !blank(o.getString("transportOrderNum")))) {
            plans.computeIfAbsent(order.getString("transportOrderNum"), k -> new ArrayList<>()).add(order);
        }
        List<List<JSONObject>> open = new ArrayList<>(plans.values());
        open.sort(Comparator.comparing((List<JSONObject> plan) -> millis(plan.get(0).get("createDateTime"))).reversed());
        List<Object> answer = new ArrayList<>();
        for (List<JSONObject> plan : open) {
            if (plan.stream().anyMatch(o -> o.getIntValue("status") != 3)) {
                answer.add(stops(plan));
            }
        }
        return Answers.list(answer, 1, 0);
    }

    /** Entity {siteCode, transportOrderNum}: the stops of that plan. */
    private static Object transportOrderStops(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String transportOrderNum = Answers.required(r.entity(), "transportOrderNum");
        List<JSONObject> orders = store.where("transportOrders", o -> atSite(o, siteCode)
                && transportOrderNum.equals(o.getString("transportOrderNum")));
        if (orders.isEmpty()) {
            return Answers.error("运输单" + transportOrderNum + "不存在");
        }
        return Answers.list(stops(orders), 1, 0);
    }

    /**
     * Entity: the outgoing orders of one stop. Each must be in status from: start (0 to 1, under
     * way from now, by transportUser), arrived (1 to 2), close (1 back to 0), delivery (2 stays 2,
     * the receipt begins: deliveryUser, deliveryDatetime).
     */
    private static Object transportStep(Store store, Request r, int from, int to) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        List<JSONObject> items = entityList(store, r);
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject item : items) {
            JSONObject order = storedOrder(store, siteCode, item);
            if (order.getIntValue("status") != from) {
                return Answers.error("发货单" + order.getString("outgoingOrderNum") + "状态已变更，请刷新");
            }
            orders.add(order);
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.get(i);
            JSONObject item = items.get(i);
            order.put("status", to);
            order.put("modifyUser", item.getString("modifyUser"));
            if (from == 0) {
                order.put("transportStartDatetime", now);
                order.put("transportUser", item.getString("transportUser"));
                order.put("transportSpendTime", 0L);
            } else if (from == 1 && to == 2) {
                order.put("arrivedDatetime", now);
                order.put("transportSpendTime", now - millis(order.get("transportStartDatetime")));
            } else if (from == 1) {
                order.remove("transportStartDatetime");
                order.remove("transportSpendTime");
            } else {
                order.put("deliveryUser", item.getString("deliveryUser"));
                order.put("deliveryDatetime", item.get("deliveryDatetime") == null ? now : millis(item.get("deliveryDatetime")));
            }
        }
        return Answers.list(orders, 1, 0);
    }

    /** Entity: the outgoing orders of a stop not yet under way; they leave the plan. */
    private static Object transportRemove(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject item : entityList(store, r)) {
            JSONObject order = storedOrder(store, siteCode, item);
            if (order.getIntValue("status") != 0) {
                return Answers.error("发货单" + order.getString("outgoingOrderNum") + "已开始运输，不能删除");
            }
            orders.add(order);
        }
        for (JSONObject order : orders) {
            order.remove("transportOrderNum");
            order.remove("createUser");
        }
        return Answers.ok("成功");
    }

    /**
     * Entity: the outgoing orders of a stop with the received quantity of each material
     * (deliveryQuantity, at most the shipped actualQuantity); they are delivered (3).
     */
    private static Object transportDelivered(Store store, Request r) {
        String siteCode = factoryUser(store, r).getString("siteCode");
        List<JSONObject> items = entityList(store, r);
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject item : items) {
            JSONObject order = storedOrder(store, siteCode, item);
            if (order.getIntValue("status") != 2 || order.get("deliveryDatetime") == null) {
                return Answers.error("发货单" + order.getString("outgoingOrderNum") + "未到仓收货");
            }
            JSONArray details = item.getJSONArray("transportOrderDetailVoList");
            for (int i = 0; details != null && i < details.size(); i++) {
                JSONObject detail = details.getJSONObject(i);
                if (detail.getIntValue("deliveryQuantity") > detail.getIntValue("actualQuantity")) {
                    return Answers.error(detail.getString("materialCode") + "收货数量不能大于发货数量");
                }
            }
            orders.add(order);
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.get(i);
            JSONArray details = items.get(i).getJSONArray("transportOrderDetailVoList");
            JSONArray stored = order.getJSONArray("transportOrderDetailVoList");
            for (int d = 0; details != null && d < details.size(); d++) {
                for (int s = 0; s < stored.size(); s++) {
                    if (stored.getJSONObject(s).getLongValue("id") == details.getJSONObject(d).getLongValue("id")) {
                        stored.getJSONObject(s).put("deliveryQuantity", details.getJSONObject(d).getIntValue("deliveryQuantity"));
                    }
                }
            }
            order.put("status", 3);
            order.put("deliveryUser", items.get(i).getString("deliveryUser"));
            order.put("deliveryCompleteDatetime", now);
            order.put("deliverySpendTime", now - millis(order.get("deliveryDatetime")));
        }
        return Answers.entity(orders.get(0));
    }

    // ---- temporary tasks ----

    private static final SimpleDateFormat BATCH = new SimpleDateFormat("yyyyMMdd");

    /** The task record as the app reads it: executor names, type plan time. */
    private static JSONObject taskView(Store store, JSONObject task) {
        JSONObject view = copy(task);
        String siteCode = task.getString("siteCode");
        List<String> names = new ArrayList<>();
        JSONArray users = task.getJSONArray("executeUsers");
        for (int i = 0; users != null && i < users.size(); i++) {
            names.add(userText(store, siteCode, users.getString(i)));
        }
        view.put("executeUserText", String.join(",", names));
        JSONObject type = one(store, "temporaryTaskTypes", siteCode, "id", task.get("temporaryTaskTypeId"));
        if (type != null) {
            view.put("temporaryTaskTypePlanWorkTime", type.getIntValue("planWorkTime"));
        }
        return view;
    }

    /** Plan minutes of a task: its own, else its type's. */
    private static int planMinutes(Store store, JSONObject task) {
        if (task.get("planWorkTime") != null) {
            return task.getIntValue("planWorkTime");
        }
        JSONObject type = one(store, "temporaryTaskTypes", task.getString("siteCode"), "id", task.get("temporaryTaskTypeId"));
        return type == null ? 0 : type.getIntValue("planWorkTime");
    }

    private static boolean inList(JSONArray list, Object value) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(String.valueOf(list.get(i)), String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entity TemporaryTaskVo {siteCode, executeUser, leaderFlag, userName, personnelTypeCode,
     * workCenterCode, statusArr, confirmTypeList, seb_/see_createDateTime}: a leader (leaderFlag
     * 1) sees the tasks of the site, anyone else the tasks they execute; newest first. A personnel
     * type matches executors whose staff record (personnelCode = user code) has it. Each row
     * carries plannedHoursTotal, the plan hours of all rows.
     */
    private static Object temporaryTasks(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject filter = r.entity();
        String executeUser = Answers.required(filter, "executeUser");
        boolean leader = filter.getIntValue("leaderFlag") == 1;
        String userName = filter.getString("userName");
        String workCenterCode = filter.getString("workCenterCode");
        String personnelTypeCode = filter.getString("personnelTypeCode");
        Long from = filter.get("seb_createDateTime") == null ? null : millis(filter.get("seb_createDateTime"));
        Long to = filter.get("see_createDateTime") == null ? null : millis(filter.get("see_createDateTime"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject task : store.where("temporaryTasks", t -> atSite(t, siteCode))) {
            JSONObject view = taskView(store, task);
            JSONArray users = task.getJSONArray("executeUsers");
            boolean typeMatches = blank(personnelTypeCode);
            for (int i = 0; !typeMatches && users != null && i < users.size(); i++) {
                JSONObject staff = one(store, "personnel", siteCode, "personnelCode", users.getString(i));
                typeMatches = staff != null && personnelTypeCode.equals(staff.getString("personnelTypeCode"));
            }
            if ((leader || (users != null && users.contains(executeUser)))
                    && (blank(userName) || view.getString("executeUserText").contains(userName))
                    && (blank(workCenterCode) || workCenterCode.equals(task.getString("workCenterCode")))
                    && typeMatches
                    && inList(filter.getJSONArray("statusArr"), task.getIntValue("status"))
                    && inList(filter.getJSONArray("confirmTypeList"), task.get("confirmType"))
                    && (from == null || millis(task.get("createDateTime")) >= from)
                    && (to == null || millis(task.get("createDateTime")) <= to)) {
                found.add(view);
            }
        }
        found.sort(Comparator.comparing((JSONObject t) -> millis(t.get("createDateTime"))).reversed());
        double minutes = 0;
        for (JSONObject task : found) {
            minutes += planMinutes(store, task);
        }
        for (JSONObject task : found) {
            task.put("plannedHoursTotal", Math.round(minutes / 60 * 100) / 100d);
        }
        return Answers.list(found, 1, 0);
    }

    /** Entity {siteCode, userCode}: the work centers the user belongs to. */
    private static Object workCentersOfUser(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String userCode = Answers.required(r.entity(), "userCode");
        return Answers.list(store.where("workCenters", w -> atSite(w, siteCode) && w.getJSONArray("userCodes") != null
                && w.getJSONArray("userCodes").contains(userCode)), 1, 0);
    }

    /** Entity {siteCode, workCenterCode}: the users (UserInfoVo) of that work center. */
    private static Object usersOfWorkCenter(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String workCenterCode = Answers.required(r.entity(), "workCenterCode");
        JSONObject center = one(store, "workCenters", siteCode, "workCenterCode", workCenterCode);
        List<JSONObject> users = new ArrayList<>();
        JSONArray codes = center == null ? null : center.getJSONArray("userCodes");
        for (int i = 0; codes != null && i < codes.size(); i++) {
            JSONObject user = one(store, "tpfUsers", siteCode, "userCode", codes.getString(i));
            if (user != null) {
                users.add(user);
            }
        }
        return Answers.list(users, 1, 0);
    }

    /** The stored task of an entity (by id, else by batch), or a Halt. */
    private static JSONObject storedTask(Store store, String siteCode, JSONObject entity) {
        JSONObject task = entity.get("id") != null ? one(store, "temporaryTasks", siteCode, "id", entity.get("id")) : null;
        if (task == null && !blank(entity.getString("temporaryTaskBatch"))) {
            task = one(store, "temporaryTasks", siteCode, "temporaryTaskBatch", entity.getString("temporaryTaskBatch"));
        }
        if (task == null) {
            throw new Answers.Halt(Answers.error("临时任务不存在"));
        }
        return task;
    }

    /** A task already finished (3) or closed (4) takes no more steps: return code -4. */
    private static JSONObject openTask(Store store, String siteCode, JSONObject entity) {
        JSONObject task = storedTask(store, siteCode, entity);
        if (task.getIntValue("status") >= 3) {
            throw new Answers.Halt(coded(Answers.error("任务已结束"), -4));
        }
        return task;
    }

    /** Entity {siteCode, id or temporaryTaskBatch}: that task. */
    private static Object temporaryTask(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        return Answers.entity(taskView(store, storedTask(store, siteCode, r.entity())));
    }

    /**
     * Entity TemporaryTaskVo, saveOrStart 0 (create) or 1 (start): a draft (status -1, type,
     * executeUsers, workCenterCode, taskSpecification) becomes a task created (0) or under way
     * (1, from now); a created task starts. The answer's message is the task's batch.
     */
    private static Object startTemporaryTask(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        boolean start = entity.getIntValue("saveOrStart") == 1;
        long now = System.currentTimeMillis();
        JSONObject task;
        if (entity.getIntValue("status") == -1) {
            JSONObject type = one(store, "temporaryTaskTypes", siteCode, "id", entity.get("temporaryTaskTypeId"));
            if (type == null) {
                return Answers.error("临时任务类型不存在");
            }
            if (type.getIntValue("taskSpecificationRequiredFlag") > 0 && blank(entity.getString("taskSpecification"))) {
                return Answers.error("请输入任务说明");
            }
            JSONArray users = entity.getJSONArray("executeUsers");
            if (users == null || users.isEmpty()) {
                return Answers.error("请选择执行人");
            }
            task = new JSONObject(true);
            String id = store.nextId();
            task.put("id", Long.parseLong(id));
            task.put("siteCode", siteCode);
            task.put("temporaryTaskBatch", "TT16" + BATCH.format(now) + id);
            task.put("temporaryTaskTypeId", type.getLongValue("id"));
            task.put("name", type.getString("name"));
            task.put("taskSpecification", entity.getString("taskSpecification"));
            task.put("executeUser", users.getString(0));
            task.put("executeUsers", users);
            task.put("completedUsers", new JSONArray());
            task.put("workCenterCode", entity.getString("workCenterCode"));
            task.put("createUser", entity.getString("createUser"));
            task.put("createDateTime", now);
            task.put("status", 0);
            task.put("workTime", 0L);
            task.put("confirmType", 2);
            store.add("temporaryTasks", task);
        } else {
            task = openTask(store, siteCode, entity);
            if (task.getIntValue("status") != 0) {
                return Answers.error("任务已开始");
            }
        }
        if (start) {
            task.put("status", 1);
            task.put("startDateTime", now);
            task.put("modifyUser", entity.getString("modifyUser"));
        }
        return Answers.ok(task.getString("temporaryTaskBatch"));
    }

    /** Entity TemporaryTaskShutdownVo {temporaryTaskId, shutdownCause}: a task under way pauses. */
    private static Object pauseTemporaryTask(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        JSONObject key = new JSONObject();
        key.put("id", entity.get("temporaryTaskId"));
        key.put("temporaryTaskBatch", entity.getString("temporaryTaskBatch"));
        JSONObject task = openTask(store, siteCode, key);
        String cause = Answers.required(entity, "shutdownCause");
        if (task.getIntValue("status") != 1) {
            return Answers.error("任务未在执行中");
        }
        long now = System.currentTimeMillis();
        task.put("workTime", task.getLongValue("workTime") + now - millis(task.get("startDateTime")));
        task.put("status", 2);
        task.put("shutdownCause", cause);
        task.put("shutdownCount", task.getIntValue("shutdownCount") + 1);
        return Answers.ok("成功");
    }

    /** Entity TemporaryTaskVo: a paused task goes on from now. */
    private static Object continueTemporaryTask(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject task = openTask(store, siteCode, r.entity());
        if (task.getIntValue("status") != 2) {
            return Answers.error("任务未暂停");
        }
        task.put("status", 1);
        task.put("startDateTime", System.currentTimeMillis());
        return Answers.ok("成功");
    }

    /** Entity TemporaryTaskVo: a created task not yet started is closed (4). */
    private static Object closeTemporaryTask(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject task = openTask(store, siteCode, r.entity());
        if (task.getIntValue("status") != 0) {
            return Answers.error("只有未开始的任务可以关闭");
        }
        task.put("status", 4);
        task.put("modifyUser", r.entity().getString("modifyUser"));
        return Answers.entity(taskView(store, task));
    }

    /** Entity {siteCode, temporaryTaskBatch, executeUsers}: the task's executors change. */
    private static Object updateTemporaryTaskUsers(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject task = openTask(store, siteCode, r.entity());
        JSONArray users = r.entity().getJSONArray("executeUsers");
        if (users == null || users.isEmpty()) {
            return Answers.error("请选择执行人");
        }
        task.put("executeUsers", users);
        task.put("executeUser", users.getString(0));
        return Answers.ok("成功");
    }

    /** Entity UserInfoVo {siteCode, userCode, userText keyword}: the site's other users. */
    private static Object confirmUsers(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String self = r.entity().getString("userCode");
        String keyword = r.entity().getString("userText");
        return Answers.list(store.where("tpfUsers", u -> atSite(u, siteCode) && !u.getString("userCode").equals(self)
                && (blank(keyword) || u.getString("userText").contains(keyword))), 1, 0);
    }

    /**
     * Entity TemporaryTaskVo with planWorkTime (minutes): a task under way or paused is finished
     * (3). Confirmed by a user's password (loginType 1, userName, password; a wrong one gives
     * return code -1): local confirmation (3); reported to a person (reportPerson): not yet
     * confirmed (2), until that person confirms it on the scene; else, and on the scene, on-site
     * confirmation (0).
     */
    private static Object finishTemporaryTask(Store store, Request r, boolean scene) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        if (entity.get("planWorkTime") == null) {
            return Answers.error("请输入计划工时");
        }
        JSONObject task = storedTask(store, siteCode, entity);
        int confirmType;
        if (scene) {
            if (task.getIntValue("status") != 3 || task.getIntValue("confirmType") != 2) {
                return coded(Answers.error("任务已确认"), -4);
            }
            confirmType = 0;
        } else {
            task = openTask(store, siteCode, entity);
            if (task.getIntValue("status") == 0) {
                return Answers.error("任务未开始");
            }
            if ("1".equals(entity.getString("loginType"))) {
                JSONObject user = one(store, "tpfUsers", siteCode, "userCode", entity.getString("userName"));
                JSONObject identity = user == null ? null : store.find("identities", "ucenterId", user.getString("ucenterId"));
                JSONObject account = identity == null ? null : store.find("accounts", "accountName", identity.getString("accountName"));
                if (account == null || !account.getString("password").equals(entity.getString("password"))) {
                    return coded(Answers.error("密码错误"), -1);
                }
                confirmType = 3;
            } else {
                confirmType = blank(entity.getString("reportPerson")) ? 0 : 2;
            }
            long now = System.currentTimeMillis();
            if (task.getIntValue("status") == 1) {
                task.put("workTime", task.getLongValue("workTime") + now - millis(task.get("startDateTime")));
            }
            task.put("status", 3);
            task.put("actualEndDateTime", now);
            task.put("completedUsers", task.getJSONArray("executeUsers"));
            task.put("reportPerson", entity.getString("reportPerson"));
        }
        task.put("confirmType", confirmType);
        task.put("confirmUser", entity.getString("confirmUser"));
        task.put("planWorkTime", entity.getIntValue("planWorkTime"));
        return Answers.ok("成功");
    }

    // ---- subcontract orders ----

    /**
     * Entity {siteCode, productionControlNum}: the operations of that work order that may still
     * be sent out (surplusQuantity above 0).
     */
    private static Object outsourcingSources(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        String productionControlNum = Answers.required(r.entity(), "productionControlNum");
        return Answers.list(store.where("outsourcingSources", s -> atSite(s, siteCode)
                && productionControlNum.equals(s.getString("productionControlNum"))
                && s.getDoubleValue("surplusQuantity") > 0), 1, 0);
    }

    /**
     * Entity OperationOutsourcingOrderVo {supplierCode (none allowed), deliveryDate, items (id of
     * the source, sendQuantity)}: a new order to ship (status 1); each source's surplus drops by
     * the quantity sent, which may not exceed it.
     */
    private static Object saveOutsourcingOrder(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        JSONArray items = entity.getJSONArray("operationOutsourcingOrderItemList");
        if (items == null || items.isEmpty()) {
            return Answers.error("委外明细不能为空");
        }
        if (entity.get("deliveryDate") == null) {
            return Answers.error("请选择委外单交期");
        }
        JSONObject supplier = blank(entity.getString("supplierCode")) ? null
                : one(store, "mesSuppliers", siteCode, "supplierCode", entity.getString("supplierCode"));
        if (!blank(entity.getString("supplierCode")) && supplier == null) {
            return Answers.error("供应商" + entity.getString("supplierCode") + "不存在");
        }
        List<JSONObject> sources = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject source = one(store, "outsourcingSources", siteCode, "id", item.get("id"));
            if (source == null) {
                return Answers.error("工序" + item.getString("operationCode") + "不能委外");
            }
            double quantity = item.getDoubleValue("sendQuantity");
            if (quantity <= 0 || quantity > source.getDoubleValue("surplusQuantity")) {
                return Answers.error("发货数量不得大于上一道工序完工数！");
            }
            sources.add(source);
        }
        String id = store.nextId();
        JSONObject order = new JSONObject(true);
        order.put("id", Long.parseLong(id));
        order.put("siteCode", siteCode);
        order.put("outsourcingCode", "OS16-" + id);
        order.put("supplierCode", supplier == null ? null : supplier.getString("supplierCode"));
        order.put("supplierText", supplier == null ? null : supplier.getString("supplierText"));
        order.put("deliveryDate", millis(entity.get("deliveryDate")));
        order.put("createUser", entity.getString("modifyUser"));
        order.put("createDateTime", System.currentTimeMillis());
        order.put("status", 1);
        JSONArray orderItems = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject source = sources.get(i);
            double quantity = items.getJSONObject(i).getDoubleValue("sendQuantity");
            source.put("surplusQuantity", source.getDoubleValue("surplusQuantity") - quantity);
            JSONObject item = new JSONObject(true);
            item.put("id", Long.parseLong(store.nextId()));
            item.put("operationOutsourcingOrderId", order.getLongValue("id"));
            item.put("outsourcingCode", order.getString("outsourcingCode"));
            for (String field : new String[] {"projectNum", "productionOrderNum", "productionControlNum", "materialCode",
                    "materialText", "materialUnitCode", "processOperationId", "operationCode", "operationText", "orderQuantity", "lastFlag", "outsourcingItemId"}) {
                item.put(field, source.get(field));
            }
            item.put("sendQuantity", quantity);
            orderItems.add(item);
        }
        order.put("operationOutsourcingOrderItemList", orderItems);
        store.add("outsourcingOrders", order);
        return Answers.ok(order.getString("outsourcingCode"));
    }

    private static JSONObject storedOutsourcingOrder(Store store, String siteCode, String outsourcingCode) {
        JSONObject order = one(store, "outsourcingOrders", siteCode, "outsourcingCode", outsourcingCode);
        if (order == null) {
            throw new Answers.Halt(Answers.error("委外单" + outsourcingCode + "不存在"));
        }
        return order;
    }

    private static JSONObject orderItem(JSONObject order, Object id) {
        JSONArray items = order.getJSONArray("operationOutsourcingOrderItemList");
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.getJSONObject(i).getString("id"), String.valueOf(id))) {
                return items.getJSONObject(i);
            }
        }
        throw new Answers.Halt(Answers.error("委外单" + order.getString("outsourcingCode") + "没有明细" + id));
    }

    /** Adds to that field of the outsourcing application line (ProcessRoutes) the order item came from. */
    private static void toApplication(Store store, JSONObject item, String field, double quantity) {
        JSONObject line = store.find("outsourcingItems", "id", item.get("outsourcingItemId"));
        if (line != null) {
            line.put(field, line.getDoubleValue(field) + quantity);
        }
    }

    /** Entity {siteCode, outsourcingCode}: that order with its items. */
    private static Object outsourcingOrder(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        return Answers.entity(storedOutsourcingOrder(store, siteCode, Answers.required(r.entity(), "outsourcingCode")));
    }

    /** Entity {outsourcingCode, items (id, sendWeight)}: an order to ship (1) is shipped (2). */
    private static Object deliverOutsourcingOrder(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        JSONObject order = storedOutsourcingOrder(store, siteCode, Answers.required(entity, "outsourcingCode"));
        if (order.getIntValue("status") != 1) {
            return Answers.error("委外单" + order.getString("outsourcingCode") + "已发货");
        }
        JSONArray items = entity.getJSONArray("operationOutsourcingOrderItemList");
        for (int i = 0; items != null && i < items.size(); i++) {
            orderItem(order, items.getJSONObject(i).get("id")).put("sendWeight", items.getJSONObject(i).getDouble("sendWeight"));
        }
        order.put("status", 2);
        for (Object item : order.getJSONArray("operationOutsourcingOrderItemList")) {
            toApplication(store, (JSONObject) item, "sendQuantity", ((JSONObject) item).getDoubleValue("sendQuantity"));
        }
        order.put("outStorageDate", System.currentTimeMillis());
        order.put("modifyUser", entity.getString("modifyUser"));
        return Answers.entity(order);
    }

    /**
     * Entity OperationOutsourcingReceivingNoteVo {outsourcingCode, items
     * (operationOutsourcingOrderItemId, deliveryQuantity, deliveryWeight)}: a shipped order
     * receives those quantities, at most what is still out; partly received (3), or all (4).
     */
    private static Object receiveOutsourcingOrder(Store store, Request r) {
        String siteCode = MesRoutes.requireSite(store, r);
        JSONObject entity = r.entity();
        JSONObject order = storedOutsourcingOrder(store, siteCode, Answers.required(entity, "outsourcingCode"));
        if (order.getIntValue("status") != 2 && order.getIntValue("status") != 3) {
            return Answers.error("委外单" + order.getString("outsourcingCode") + "不能收货");
        }
        JSONArray received = entity.getJSONArray("operationOutsourcingReceivingNoteItemList");
        if (received == null || received.isEmpty()) {
            return Answers.error("收货明细不能为空");
        }
        for (int i = 0; i < received.size(); i++) {
            JSONObject in = received.getJSONObject(i);
            JSONObject item = orderItem(order, in.get("operationOutsourcingOrderItemId"));
            double open = item.getDoubleValue("sendQuantity") - item.getDoubleValue("deliveryQuantity")
                    - item.getDoubleValue("rejectedQuantity");
            if (in.getDoubleValue("deliveryQuantity") < 0 || in.getDoubleValue("deliveryQuantity") > open) {
                return Answers.error("收货数量不能大于待收数量");
            }
        }
        for (int i = 0; i < received.size(); i++) {
            JSONObject in = received.getJSONObject(i);
            JSONObject item = orderItem(order, in.get("operationOutsourcingOrderItemId"));
            item.put("deliveryQuantity", item.getDoubleValue("deliveryQuantity") + in.getDoubleValue("deliveryQuantity"));
            item.put("deliveryWeight", item.getDoubleValue("deliveryWeight") + in.getDoubleValue("deliveryWeight"));
            toApplication(store, item, "deliveryQuantity", in.getDoubleValue("deliveryQuantity"));
        }
        boolean all = true;
        JSONArray items = order.getJSONArray("operationOutsourcingOrderItemList");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            all &= item.getDoubleValue("deliveryQuantity") + item.getDoubleValue("rejectedQuantity") >= item.getDoubleValue("sendQuantity");
        }
        order.put("status", all ? 4 : 3);
        order.put("lastInStorageDate", System.currentTimeMillis());
        JSONObject note = copy(entity);
        note.put("id", Long.parseLong(store.nextId()));
        note.put("supplierCode", order.getString("supplierCode"));
        note.put("supplierText", order.getString("supplierText"));
        note.put("receivingDateTime", System.currentTimeMillis());
        return Answers.entity(note);
    }

    // ---- personnel ----

    /**
     * Entity {siteCode}: the personnel types of the site (PersonnelTypeVo), each with its staff
     * (personnelVoList) when withStaff.
     */
    private static Object personnelByType(Store store, Request r, boolean withStaff) {
        String siteCode = MesRoutes.requireSite(store, r);
        Map<String, JSONObject> types = new LinkedHashMap<>();
        for (JSONObject person : store.where("personnel", p -> atSite(p, siteCode))) {
            JSONObject type = types.computeIfAbsent(String.valueOf(person.getString("personnelTypeCode")), code -> {
                JSONObject t = new JSONObject(true);
                t.put("siteCode", siteCode);
                t.put("personnelTypeCode", person.getString("personnelTypeCode"));
                t.put("personnelTypeText", person.getString("personnelTypeText"));
                t.put("personnelVoList", new JSONArray());
                return t;
            });
            if (withStaff) {
                type.getJSONArray("personnelVoList").add(person);
            }
        }
        if (!withStaff) {
            types.values().forEach(t -> t.remove("personnelVoList"));
        }
        return Answers.list(new ArrayList<>(types.values()), 1, 0);
    }
}
