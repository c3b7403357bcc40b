// Stand-in for the gateway server, written for this project: the supplier side (inquiries to
// quote, the inquiry centre, orders, delivery notes, production work reports, shipping an order)
// and the share panel's invite link.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every call needs a session (tokenId header) whose identity belongs to an enterprise. Store
 * records used here (field names are the app's VO names):
 * <ul>
 * <li>inquiries (InquiryOrder): sent to a supplier through inquiryOrderEnterprises
 * (InquiryOrderEnterprise: manufacturerId, inquiryAndEpStatus, ...); isPrivate 0 puts an open
 * inquiry in the inquiry centre.</li>
 * <li>tradeOrders (TradeOrder): supplierEnterpriseId / purchaseEnterpriseId are enterpriseIds; the
 * receiver is name, phone, zoneStr, address.</li>
 * <li>purchaseOrderItems (PurchaseOrderResBean): the lines of an order (orderCode = its
 * insideOrderCode, itemId = trade order item id), with itemNo, deliveryTime, productionState.</li>
 * <li>supplierProductionItems (SupplierProductionItem): the supplier's own production items
 * (itemId = supplierOrderItemId), supplierManufacturerId, supplierCustomerId (the customer's
 * manufacturerId), deliveredNum.</li>
 * <li>deliveryOrders: delivery notes under both the supplier's names (SupplierDeliveryOrderDetailVo,
 * DeliverItemBean) and the purchaser's (DeliverOrder, DeliverOrderItem), so the purchaser's
 * receiving lists the same notes.</li>
 * <li>productionReports (ProductionItemCommitVo + memberName, reportTime), localCacheInfos
 * (manufacturerId, typeName, text), supDeliveryOrderDisplaySettings (manufacturerId, attr1 =
 * customer, isCustom, rcFlag), invites (userId, inviteCode, content) and baseTags (BaseTag: the
 * search page's hot words).</li>
 * </ul>
 */
final class SupplierRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** A note's deliveryMethods (SendMethod) and the description the purchaser's screens show. */
    private static final Map<String, String> METHODS = Map.of("SUPPLIER", "供应商送货", "LOGISTICS", "快递物流", "SELF", "自提");

    private SupplierRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("api/inquiry/supplier/list", r -> inquiries(store, r, false));
        server.route("api/inquiry/center/list", r -> inquiries(store, r, true));
        server.route("api/tradeOrder/supplier/tradeOrderList", r -> orders(store, r));
        String app = "rs/efeibiao/inspect/api/app/";
        server.route(app + "getAppSupplierDeliveryOrderList", r -> deliveryNotes(store, r));
        server.route(app + "getAppSupplierDeliveryOrder", r -> deliveryNote(store, r));
        server.route(app + "addAppSupplierDeliveryOrder", r -> addDeliveryNote(store, r));
        server.route(app + "supplier/getSupDeliveryOrderRCDisplay", r -> displaySetting(store, r));
        server.route(app + "getSupplierProductionItemList", r -> productionItems(store, r));
        server.route(app + "getSupplierProductionItem", r -> productionItem(store, r));
        server.route(app + "getProductionItem", r -> orderProductionItem(store, r));
        server.route("rs/efeibiao/inspect/api/supplier/workOrder/item/add", r -> report(store, r, false));
        server.route("rs/efeibiao/inspect/api/supplier/workOrder/to/add", r -> report(store, r, true));
        server.route("rs/efeibiao/inspect/api/conf/enterprise/localCacheInfo", r -> localCacheInfo(store, r));
        server.route("rs/efeibiao/purchaseOrder/purchaseOrderList", r -> orderLines(store, r));
        server.route("rs/efeibiao/deliverOrder/purchaseInfo", r -> receiver(store, r));
        server.route("rs/efeibiao/deliverOrder/supplierDeliverOrder", r -> ship(store, r));
        server.route("rs/ucenter/user/getUserInviteInfo", r -> invite(store, r));
        server.route("rs/ucenter/tag/list", r -> hotTags(store, r));
    }

    private static String realName(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        return store.find("accounts", "accountName", session.accountName).getString("realName");
    }

    /** An error answer with the returnCode the app's error handler tells apart. */
    private static JSONObject error(int returnCode, String message) {
        JSONObject answer = Answers.error(message);
        answer.put("returnCode", returnCode);
        return answer;
    }

    private static boolean contains(JSONObject record, String field, String part) {
        return UcenterRoutes.blank(part) || String.valueOf(record.getString(field)).contains(part);
    }

    /** Within [from, to] as "yyyy-MM-dd HH:mm:ss" text; a blank bound is open. */
    private static boolean within(JSONObject record, String field, String from, String to) {
        String value = String.valueOf(record.getString(field));
        return (UcenterRoutes.blank(from) || value.compareTo(from) >= 0)
                && (UcenterRoutes.blank(to) || value.compareTo(to) <= 0);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static JSONObject copy(JSONObject record) {
        return JSON.parseObject(record.toJSONString());
    }

    /**
     * Entity InquiryListRequestBean {se_enterpriseOrderCode (part of it), inquiryOrderStatus,
     * inquiryType}. The supplier list: the inquiries sent to the caller's enterprise, each with only
     * its own InquiryOrderEnterprise. The centre: the other enterprises' public inquiries still open
     * for quotes. Newest first.
     */
    private static Object inquiries(Store store, Request r, boolean center) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        JSONObject filter = r.entity();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject inquiry : store.all("inquiries")) {
            JSONArray own = new JSONArray();
            JSONArray enterprises = inquiry.getJSONArray("inquiryOrderEnterprises");
            for (int i = 0; enterprises != null && i < enterprises.size(); i++) {
                if (manufacturerId.equals(enterprises.getJSONObject(i).getString("manufacturerId"))) {
                    own.add(enterprises.get(i));
                }
            }
            String status = inquiry.getString("inquiryOrderStatus");
            boolean listed = center
                    ? inquiry.getIntValue("isPrivate") == 0 && inquiry.containsKey("isPrivate")
                    && !manufacturerId.equals(inquiry.getString("manufacturerId"))
                    && ("NEW".equals(status) || "QUOTATION".equals(status))
                    : !own.isEmpty();
            if (listed && contains(inquiry, "enterpriseOrderCode", filter.getString("se_enterpriseOrderCode"))
                    && (filter.getString("inquiryOrderStatus") == null || filter.getString("inquiryOrderStatus").equals(status))
                    && (filter.getString("inquiryType") == null || filter.getString("inquiryType").equals(inquiry.getString("inquiryType")))) {
                JSONObject row = copy(inquiry);
                row.put("inquiryOrderEnterprises", own);
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JSONObject i) -> String.valueOf(i.getString("createTime"))).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity OrderListRequestBean {se_enterpriseOrderCode, se_insideOrderCode (parts of them),
     * sei_tradeOrderPurchaseStatus, seb_/see_createTime, partType}: the caller's orders as
     * supplier, newest first.
     */
    private static Object orders(Store store, Request r) {
        String enterpriseId = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        JSONObject filter = r.entity();
        JSONArray statuses = filter.getJSONArray("sei_tradeOrderPurchaseStatus");
        List<JSONObject> found = store.where("tradeOrders", o -> enterpriseId.equals(o.getString("supplierEnterpriseId"))
                && contains(o, "enterpriseOrderCode", filter.getString("se_enterpriseOrderCode"))
                && contains(o, "insideOrderCode", filter.getString("se_insideOrderCode"))
                && (statuses == null || statuses.isEmpty() || statuses.contains(o.getString("tradeOrderPurchaseStatus")))
                && within(o, "createTime", filter.getString("seb_createTime"), filter.getString("see_createTime"))
                && (filter.getString("partType") == null || filter.getString("partType").equals(o.getString("partType"))));
        found.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("createTime"))).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity InquiryDeliverListRequestBean {se_supplierOrderDeliveryCode, se_customerName,
     * se_memberName (parts of them), seb_/see_supplierDeliveryTm, seb_/see_supplierExpectTm,
     * deliveryMethods}: the caller's delivery notes as DeliverItemBean rows, newest first.
     */
    private static Object deliveryNotes(Store store, Request r) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        JSONObject f = r.entity();
        List<JSONObject> found = store.where("deliveryOrders", d -> manufacturerId.equals(d.getString("supplierManufacturerId"))
                && contains(d, "supplierOrderDeliveryCode", f.getString("se_supplierOrderDeliveryCode"))
                && contains(d, "customerName", f.getString("se_customerName"))
                && contains(d, "memberName", f.getString("se_memberName"))
                && within(d, "supplierDeliveryTm", f.getString("seb_supplierDeliveryTm"), f.getString("see_supplierDeliveryTm"))
                && within(d, "supplierExpectTm", f.getString("seb_supplierExpectTm"), f.getString("see_supplierExpectTm"))
                && (f.getString("deliveryMethods") == null || f.getString("deliveryMethods").equals(d.getString("deliveryMethods"))));
        found.sort(Comparator.comparing((JSONObject d) -> String.valueOf(d.getString("sysTime"))).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject note : found) {
            JSONObject row = new JSONObject(true);
            for (String field : new String[] {"supplierDeliveryOrderId", "supplierOrderDeliveryCode", "deliveryCode",
                    "supplierDeliveryTm", "supplierExpectTm", "customerName", "memberName", "deliveryMethods"}) {
                row.put(field, note.get(field));
            }
            row.put("deliveryCount", note.getIntValue("itemNum"));
            row.put("deliverySumNun", note.getDoubleValue("itemQuantity"));
            rows.add(row);
        }
        return Answers.list(rows, r.page(), r.pageSize());
    }

    /** The caller's delivery note of that supplierDeliveryOrderId, or a Halt. */
    private static JSONObject ownNote(Store store, Request r) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        String id = Answers.required(r.entity(), "supplierDeliveryOrderId");
        JSONObject note = store.find("deliveryOrders", "supplierDeliveryOrderId", id);
        if (note == null || !manufacturerId.equals(note.getString("supplierManufacturerId"))) {
            throw new Answers.Halt(Answers.error("发货单" + id + "不存在"));
        }
        return note;
    }

    /** Entity {supplierDeliveryOrderId}: the note as SupplierDeliveryOrderDetailVo. */
    private static Object deliveryNote(Store store, Request r) {
        JSONObject note = copy(ownNote(store, r));
        note.put("supplierDeliveryOrderItemList", note.get("items"));
        return Answers.entity(note);
    }

    /** The caller's production item of that itemId, or a Halt. */
    private static JSONObject ownItem(Store store, String manufacturerId, String itemId) {
        JSONObject item = store.find("supplierProductionItems", "itemId", itemId);
        if (item == null || !manufacturerId.equals(item.getString("supplierManufacturerId"))) {
            throw new Answers.Halt(Answers.error("物料" + itemId + "不存在"));
        }
        return item;
    }

    /**
     * Entity DeliverCommitVo: a new delivery note of the caller for the scanned items
     * (itemBeans: SupplierProductionItem with transportOrderDeliveryQuantity), sent now unless
     * supplierDeliveryTm says when. Answer: the new note's id. returnCode 113 = the supplierOrderDeliveryCode is taken; each quantity must lie in
     * (0, itemNum - deliveredNum], and the items must share one customer.
     */
    private static Object addDeliveryNote(Store store, Request r) {
        JSONObject enterprise = UcenterRoutes.requireEnterprise(store, r);
        String manufacturerId = enterprise.getString("manufacturerId");
        JSONObject vo = r.entity();
        String code = Answers.required(vo, "supplierOrderDeliveryCode");
        Answers.required(vo, "supplierExpectTm");
        Answers.required(vo, "deliveryMethods");
        JSONArray beans = vo.getJSONArray("itemBeans");
        if (beans == null || beans.isEmpty()) {
            return Answers.error("请添加发货物料");
        }
        if (store.find("deliveryOrders", "supplierOrderDeliveryCode", code) != null) {
            return error(113, "发货单号" + code + "已存在");
        }
        List<JSONObject> items = new ArrayList<>();
        String customerId = null;
        for (int i = 0; i < beans.size(); i++) {
            JSONObject item = ownItem(store, manufacturerId, beans.getJSONObject(i).getString("itemId"));
            double quantity = beans.getJSONObject(i).getDoubleValue("transportOrderDeliveryQuantity");
            if (quantity <= 0 || quantity > item.getDoubleValue("itemNum") - item.getDoubleValue("deliveredNum")) {
                return Answers.error("物料" + item.getString("materialCode") + "的发货数量有误");
            }
            if (customerId != null && !customerId.equals(item.getString("supplierCustomerId"))) {
                return Answers.error("同一个发货单只支持同一个客户的物料");
            }
            customerId = item.getString("supplierCustomerId");
            JSONObject line = new JSONObject(true);
            line.put("deliverOrderItemId", store.nextId());
            line.put("itemId", item.getString("itemId"));
            line.put("supplierOrderCode", item.getString("supplierOrderCode"));
            line.put("orderCode", item.getString("customerOrderCode"));
            line.put("itemNo", item.get("itemNo"));
            line.put("materialNumber", item.getString("materialCode"));
            line.put("partName", item.getString("materialText"));
            line.put("materialDescription", item.getString("materialDescription"));
            line.put("quantityUnitDesc", item.getString("materialUnitText"));
            line.put("deliverNum", quantity);
            items.add(line);
        }
        for (JSONObject line : items) {
            JSONObject item = store.find("supplierProductionItems", "itemId", line.getString("itemId"));
            item.put("deliveredNum", item.getDoubleValue("deliveredNum") + line.getDoubleValue("deliverNum"));
        }
        JSONObject customer = store.find("enterprises", "manufacturerId", customerId);
        JSONObject first = store.find("supplierProductionItems", "itemId", items.get(0).getString("itemId"));
        JSONObject note = new JSONObject(true);
        note.put("supplierDeliveryOrderId", store.nextId());
        note.put("supplierOrderDeliveryCode", code);
        note.put("supplierManufacturerId", manufacturerId);
        note.put("supplierCustomerId", customerId);
        note.put("customerName", first.getString("customerName"));
        for (String field : new String[] {"deliveryCode", "deliveryMethods", "supplierDeliveryTm", "supplierExpectTm", "name",
                "phone", "address", "deliveryPerson", "deliveryPhone", "deliveryCarNo", "deliveryRemark", "logisticsNo"}) {
            note.put(field, vo.getString(field));
        }
        if (UcenterRoutes.blank(note.getString("supplierDeliveryTm"))) {
            note.put("supplierDeliveryTm", now());
        }
        note.put("memberName", realName(store, r));
        note.put("supplierEpName", enterprise.getString("enterpriseName"));
        note.put("purchaseEpName", customer == null ? first.getString("customerName") : customer.getString("enterpriseName"));
        addBothNames(note, note.getString("supplierDeliveryOrderId"), code, customerId, items);
        note.put("deliveryTime", note.getString("supplierDeliveryTm"));
        note.put("expectedArrivalTime", note.getString("supplierExpectTm"));
        note.put("deliverNumber", note.getString("deliveryCode"));
        note.put("deliveryContact", note.getString("deliveryPerson"));
        note.put("license", note.getString("deliveryCarNo"));
        note.put("remark", note.getString("deliveryRemark"));
        store.add("deliveryOrders", note);
        return Answers.entity(note.getString("supplierDeliveryOrderId"));
    }

    /**
     * The fields both sides read: the purchaser's receiving (DeliverOrder of the buyer's
     * manufacturerId, its items DeliverOrderItem waiting for receipt) and the supplier's note (its
     * items also as SupplierDeliveryOrderItem, answered as supplierDeliveryOrderItemList).
     */
    private static void addBothNames(JSONObject note, String id, String code, String buyer, List<JSONObject> items) {
        double quantity = 0;
        for (JSONObject item : items) {
            quantity += item.getDoubleValue("deliverNum");
            item.put("supplierDeliveryOrderItemId", item.getString("deliverOrderItemId"));
            item.put("customerOrder", item.getString("orderCode"));
            item.put("materialCode", item.getString("materialNumber"));
            item.put("materialText", item.getString("partName"));
            item.put("materialUnitText", item.getString("quantityUnitDesc"));
            item.put("transportOrderDeliveryQuantity", item.getDoubleValue("deliverNum"));
            item.put("receiveQuantity", 0);
            item.put("deliverItemStatus", "WAITRECEIVE");
        }
        note.put("manufacturerId", buyer);
        note.put("deliveryMethodsDesc", METHODS.get(note.getString("deliveryMethods")));
        note.put("deliverOrderId", id);
        note.put("deliverCode", code);
        note.put("warehouseOrderStatus", "WAITRECEIVE");
        note.put("warehouseOrderStatusDesc", "待收货");
        note.put("itemNum", items.size());
        note.put("itemQuantity", quantity);
        note.put("sysTime", now());
        note.put("items", items);
    }

    /** Entity {manufacturerId, attr1 = customer id}: the note's display setting, rcFlag 0 without one. */
    private static Object displaySetting(Store store, Request r) {
        UcenterRoutes.requireEnterprise(store, r);
        for (JSONObject setting : store.where("supDeliveryOrderDisplaySettings",
                s -> s.getString("manufacturerId").equals(r.entity().getString("manufacturerId")))) {
            if (setting.getString("attr1").equals(r.entity().getString("attr1"))) {
                return Answers.entity(setting);
            }
        }
        JSONObject none = new JSONObject(true);
        none.put("isCustom", 0);
        none.put("rcFlag", 0);
        return Answers.entity(none);
    }

    /**
     * Entity SupplierProductionItem {materialCode, materialText, customerOrderCode,
     * supplierOrderCode (parts of them)}: the caller's production items.
     */
    private static Object productionItems(Store store, Request r) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        JSONObject f = r.entity();
        List<JSONObject> found = store.where("supplierProductionItems", i -> manufacturerId.equals(i.getString("supplierManufacturerId"))
                && contains(i, "materialCode", f.getString("materialCode"))
                && contains(i, "materialText", f.getString("materialText"))
                && contains(i, "customerOrderCode", f.getString("customerOrderCode"))
                && contains(i, "supplierOrderCode", f.getString("supplierOrderCode")));
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** Entity {itemId}: one production item of the caller; returnCode -10 once it is all delivered. */
    private static Object productionItem(Store store, Request r) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        JSONObject item = ownItem(store, manufacturerId, Answers.required(r.entity(), "itemId"));
        if (item.getDoubleValue("deliveredNum") >= item.getDoubleValue("itemNum")) {
            return error(-10, "零件已发货");
        }
        return Answers.entity(item);
    }

    /** The line of a trade order item whose order the caller supplies, or a Halt. */
    private static JSONObject ownLine(Store store, Request r, String itemId) {
        String enterpriseId = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        JSONObject line = store.find("purchaseOrderItems", "itemId", itemId);
        JSONObject order = line == null ? null : store.find("tradeOrders", "insideOrderCode", line.getString("orderCode"));
        if (order == null || !enterpriseId.equals(order.getString("supplierEnterpriseId"))) {
            throw new Answers.Halt(Answers.error("订单行" + itemId + "不存在"));
        }
        return line;
    }

    /**
     * Entity {itemId = trade order item id}: the order line as a SupplierProductionItem; returnCode
     * -10 once nothing is left to ship.
     */
    private static Object orderProductionItem(Store store, Request r) {
        JSONObject line = ownLine(store, r, Answers.required(r.entity(), "itemId"));
        if (line.getDoubleValue("waitDeliverNum") <= 0) {
            return error(-10, "零件已发货");
        }
        JSONObject order = store.find("tradeOrders", "insideOrderCode", line.getString("orderCode"));
        JSONObject item = new JSONObject(true);
        item.put("tradeOrderItemId", line.getString("itemId"));
        item.put("insideOrderCode", line.getString("orderCode"));
        item.put("urgent", order.getIntValue("isUrgent"));
        for (String field : new String[] {"materialNumber", "partName", "materialDescription", "itemNo", "num",
                "deliveryTime", "productionState"}) {
            item.put(field, line.get(field));
        }
        return Answers.entity(item);
    }

    /**
     * entityList [ProductionItemCommitVo {supplierOrderItemId or tradeOrderItemId, productionState
     * 1 started / 2 finished / 3 passed inspection, num}]: records the report and sets the item's
     * production state.
     */
    private static Object report(Store store, Request r, boolean online) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        JSONArray reports = r.body().getJSONArray("entityList");
        if (reports == null || reports.isEmpty()) {
            return Answers.error("没有要提交的报工");
        }
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < reports.size(); i++) {
            JSONObject report = reports.getJSONObject(i);
            int state = report.getIntValue("productionState");
            if (state < 1 || state > 3) {
                return Answers.error("请选择生产状态");
            }
            if (report.getDoubleValue("num") < 1) {
                return Answers.error("零件总数不得小于1");
            }
            items.add(online ? ownLine(store, r, Answers.required(report, "tradeOrderItemId"))
                    : ownItem(store, manufacturerId, Answers.required(report, "supplierOrderItemId")));
        }
        for (int i = 0; i < reports.size(); i++) {
            JSONObject report = copy(reports.getJSONObject(i));
            items.get(i).put("productionState", report.getIntValue("productionState"));
            report.put("memberName", realName(store, r));
            report.put("reportTime", now());
            store.add("productionReports", report);
        }
        return Answers.ok("提交成功");
    }

    /** Entity {typeName}: the caller's enterprise setting of that name (LocalCacheInfo: text). */
    private static Object localCacheInfo(Store store, Request r) {
        String manufacturerId = UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
        String typeName = Answers.required(r.entity(), "typeName");
        for (JSONObject info : store.where("localCacheInfos", i -> manufacturerId.equals(i.getString("manufacturerId")))) {
            if (typeName.equals(info.getString("typeName"))) {
                return Answers.entity(info);
            }
        }
        return Answers.error("企业未设置" + typeName);
    }

    /** Entity PurchaseOrderReqBean {orderCode}: the lines of the caller's order of that code. */
    private static Object orderLines(Store store, Request r) {
        String enterpriseId = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        String orderCode = Answers.required(r.entity(), "orderCode");
        JSONObject order = store.find("tradeOrders", "insideOrderCode", orderCode);
        if (order == null || !enterpriseId.equals(order.getString("supplierEnterpriseId"))) {
            return Answers.error("订单" + orderCode + "不存在");
        }
        return Answers.list(store.where("purchaseOrderItems", l -> orderCode.equals(l.getString("orderCode"))), 1, 0);
    }

    /** Entity CreateDeliverOrderBean {itemIds}: the receiver of the first line's order (PurchaseInfo). */
    private static Object receiver(Store store, Request r) {
        JSONArray itemIds = r.entity().getJSONArray("itemIds");
        if (itemIds == null || itemIds.isEmpty()) {
            return Answers.error("itemIds不能为空");
        }
        JSONObject line = ownLine(store, r, itemIds.getString(0));
        JSONObject order = store.find("tradeOrders", "insideOrderCode", line.getString("orderCode"));
        JSONObject info = new JSONObject(true);
        for (String field : new String[] {"name", "phone", "zoneStr", "address"}) {
            info.put(field, order.getString(field));
        }
        return Answers.entity(info);
    }

    /**
     * Entity DeliverOrderDetailBean: ships the lines (items: tradeOrderItemId, deliverNum) as one
     * deliver order. returnCode -1 no lines, -10 the code is blank or taken, -30 expected arrival
     * before the delivery time, -40 a quantity outside (0, waitDeliverNum]. Every line shipped in
     * full makes the order supplierDelivered.
     */
    private static Object ship(Store store, Request r) {
        JSONObject enterprise = UcenterRoutes.requireEnterprise(store, r);
        JSONObject bean = r.entity();
        JSONArray lines = bean.getJSONArray("items");
        if (lines == null || lines.isEmpty()) {
            return error(-1, "参数错误");
        }
        String code = bean.getString("deliverCode");
        if (UcenterRoutes.blank(code) || store.find("deliveryOrders", "deliverCode", code) != null) {
            return error(-10, "发货单号错误");
        }
        if (String.valueOf(bean.getString("expectedArrivalTime")).compareTo(String.valueOf(bean.getString("deliveryTime"))) < 0) {
            return error(-30, "送货时间异常");
        }
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = ownLine(store, r, lines.getJSONObject(i).getString("tradeOrderItemId"));
            double quantity = lines.getJSONObject(i).getDoubleValue("deliverNum");
            if (quantity <= 0 || quantity > line.getDoubleValue("waitDeliverNum")) {
                return error(-40, "发货数量错误");
            }
            JSONObject item = new JSONObject(true);
            item.put("deliverOrderItemId", store.nextId());
            item.put("tradeOrderItemId", line.getString("itemId"));
            for (String field : new String[] {"orderCode", "inquiryCode", "itemNo", "partNumber", "materialNumber", "partName",
                    "materialDescription", "quantityUnitDesc"}) {
                item.put(field, line.get(field));
            }
            item.put("deliverNum", quantity);
            items.add(item);
        }
        JSONObject order = null;
        for (JSONObject item : items) {
            JSONObject line = store.find("purchaseOrderItems", "itemId", item.getString("tradeOrderItemId"));
            line.put("waitDeliverNum", line.getDoubleValue("waitDeliverNum") - item.getDoubleValue("deliverNum"));
            line.put("deliverNum", line.getDoubleValue("deliverNum") + item.getDoubleValue("deliverNum"));
            order = store.find("tradeOrders", "insideOrderCode", line.getString("orderCode"));
        }
        String orderCode = order.getString("insideOrderCode");
        if (store.where("purchaseOrderItems", l -> orderCode.equals(l.getString("orderCode")) && l.getDoubleValue("waitDeliverNum") > 0).isEmpty()) {
            order.put("tradeOrderPurchaseStatus", "supplierDelivered");
            order.put("tradeOrderPurchaseStatusDesc", "已发货");
        }
        JSONObject note = copy(bean);
        JSONObject purchaser = store.find("enterprises", "enterpriseId", order.getString("purchaseEnterpriseId"));
        note.put("supplierEpName", enterprise.getString("enterpriseName"));
        note.put("purchaseEpName", purchaser.getString("enterpriseName"));
        note.put("memberName", realName(store, r));
        addBothNames(note, store.nextId(), code, purchaser.getString("manufacturerId"), items);
        note.put("supplierDeliveryOrderId", note.getString("deliverOrderId"));
        note.put("supplierOrderDeliveryCode", code);
        note.put("supplierManufacturerId", enterprise.getString("manufacturerId"));
        note.put("supplierCustomerId", purchaser.getString("manufacturerId"));
        note.put("customerName", purchaser.getString("enterpriseName"));
        note.put("supplierDeliveryTm", bean.getString("deliveryTime"));
        note.put("supplierExpectTm", bean.getString("expectedArrivalTime"));
        store.add("deliveryOrders", note);
        return Answers.ok("发货成功");
    }

    /**
     * Entity InviteInfo {userId}: the caller's invite (link on this server, content); an empty
     * entity when the user has none.
     */
    private static Object invite(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        String userId = Answers.required(r.entity(), "userId");
        JSONObject identity = store.find("identities", "userId", userId);
        if (identity == null || !session.accountName.equals(identity.getString("accountName"))) {
            return Answers.prohibit("无权查看该用户的邀请");
        }
        JSONObject invite = store.find("invites", "userId", userId);
        JSONObject entity = new JSONObject(true);
        if (invite != null) {
            entity.put("link", r.baseUrl + "rs/ucenter/user/invite?inviteCode=" + invite.getString("inviteCode"));
            entity.put("content", invite.getString("content"));
        }
        return Answers.entity(entity);
    }

    /** The active hot search words (BaseTag), most praised first. */
    private static Object hotTags(Store store, Request r) {
        UcenterRoutes.requireSession(store, r);
        List<JSONObject> found = store.where("baseTags", t -> t.getIntValue("isActive") == 1 && t.getIntValue("isHot") == 1);
        found.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("praise")).reversed());
        return Answers.list(found, 1, 0);
    }
}
