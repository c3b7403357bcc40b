// Stand-in for the gateway server, written for this project: the purchaser's trade orders
// (api/tradeOrder/purchase/...), the supplier's answer to them, and the purchaser's receiving,
// inspection and packing-label paths (rs/efeibiao/...).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Every call needs a session whose identity belongs to an enterprise. Store records used here:
 * tradeOrders (TradeOrder / TradeOrderBean fields: orderId, insideOrderCode, purchaseManufacturerId,
 * supplierManufacturerId, tradeOrderPurchaseStatus and its Desc, tradeOrderItems with
 * tradeOrderItemId, num, deliverNum, receiveNum, warehouseNum, ...); inquiries (the awarded
 * inquiry an order came from, read by its approval screen); quotes (QuotationOrder: the
 * supplier's quote behind an order); partDrawings (PartDrawingInfo: id of
 * an order or inquiry item, drawInfo).
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("api/tradeOrder/purchase/tradeOrderList", r -> orderList(store, r, "purchaseManufacturerId"));
        server.route("api/tradeOrder/supplier/tradeOrderList", r -> orderList(store, r, "supplierManufacturerId"));
        server.route("api/tradeOrder/purchase/purchaseOrderDetail", r -> Answers.entity(order(store, r, "purchaseManufacturerId")));
        server.route("api/tradeOrder/supplier/supplierOrderDetail", r -> Answers.entity(order(store, r, "supplierManufacturerId")));
        server.route("api/inquiry/purchase/detail", r -> inquiryDetail(store, r));
        server.route("api/quo/supplier/detail", r -> supplierQuote(store, r));
        server.route("rs/drawing/drawingCloud/drawingCloudUrl_iOS", r -> drawings(store, r));
        server.route("rs/efeibiao/purchaseProject/notifySend", r -> notifySend(store, r));
        server.route("api/tradeOrder/purchase/closeTradeOrder", r -> close(store, r));
        server.route("api/tradeOrder/purchase/purchaseApprovalOrder",
                r -> change(store, r, "purchaseManufacturerId", "WAITAPPROVAL", "WAITORDER", "待接单", null));
        server.route("api/tradeOrder/purchase/purchaseRefuseOrder",
                r -> change(store, r, "purchaseManufacturerId", "WAITAPPROVAL", "REFUSEDAPPROVAL", "审批失败", "confirmMsg"));
        server.route("api/tradeOrder/purchase/reApproval",
                r -> change(store, r, "purchaseManufacturerId", "REFUSEDAPPROVAL", "WAITAPPROVAL", "待审批", null));
        server.route("api/tradeOrder/purchase/reSendOrder",
                r -> change(store, r, "purchaseManufacturerId", "REFUSEDORDER", "WAITORDER", "待接单", null));
        server.route("api/tradeOrder/supplier/accpetOrder",
                r -> change(store, r, "supplierManufacturerId", "WAITORDER", "purchasePaid", "待发货", null));
        server.route("api/tradeOrder/supplier/supplierRefuseOrder",
                r -> change(store, r, "supplierManufacturerId", "WAITORDER", "REFUSEDORDER", "拒绝接单", "refuseMsg"));
        server.route("api/tradeOrder/purchase/purchaseDeleteOrder", r -> delete(store, r));
        server.route("api/tradeOrder/purchase/purchaseAccpetOrder", r -> accept(store, r));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The manufacturerId of the caller's enterprise, or a Halt when the identity has none. */
    static String requireManufacturer(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject identity = store.find("identities", "ucenterId", session.ucenterId);
        JSONObject enterprise = identity == null ? null : UcenterRoutes.enterpriseOf(store, identity);
        if (enterprise == null) {
            throw new Answers.Halt(Answers.prohibit("当前身份不是企业成员"));
        }
        return enterprise.getString("manufacturerId");
    }

    /**
     * Entity OrderListRequestBean: sei_tradeOrderPurchaseStatus, se_enterpriseOrderCode,
     * se_insideOrderCode, partType, seb_createTime / see_createTime. One page of the caller's
     * orders (as buyer or as supplier, by the side field) that match, newest first.
     */
    private static Object orderList(Store store, Request r, String side) {
        String manufacturerId = requireManufacturer(store, r);
        JSONObject filter = r.entity();
        JSONArray statuses = filter.getJSONArray("sei_tradeOrderPurchaseStatus");
        String code = filter.getString("se_enterpriseOrderCode");
        String inside = filter.getString("se_insideOrderCode");
        String partType = filter.getString("partType");
        String from = filter.getString("seb_createTime");
        String to = filter.getString("see_createTime");
        List<JSONObject> found = store.where("tradeOrders", o -> manufacturerId.equals(o.getString(side))
                && (statuses == null || statuses.isEmpty() || statuses.contains(o.getString("tradeOrderPurchaseStatus")))
                && (code == null || String.valueOf(o.getString("enterpriseOrderCode")).contains(code))
                && (inside == null || String.valueOf(o.getString("insideOrderCode")).contains(inside))
                && (partType == null || partType.equals(o.getString("partType")))
                && (from == null || o.getString("createTime").compareTo(from) >= 0)
                && (to == null || o.getString("createTime").compareTo(to) <= 0));
        Answers.sort(found, r.order(), Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** The order the entity's orderId names, if the caller is its buyer or supplier (by side). */
    static JSONObject order(Store store, Request r, String side) {
        String manufacturerId = requireManufacturer(store, r);
        String orderId = Answers.required(r.entity(), "orderId");
        JSONObject order = store.find("tradeOrders", "orderId", orderId);
        if (order == null) {
            throw new Answers.Halt(Answers.error("订单" + orderId + "不存在"));
        }
        if (!manufacturerId.equals(order.getString(side))) {
            throw new Answers.Halt(Answers.prohibit("订单" + orderId + "不属于您的企业"));
        }
        return order;
    }

    /** Entity InquiryOrder {inquiryOrderId}: one of the caller's inquiries, with its items. */
    private static Object inquiryDetail(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        String inquiryOrderId = Answers.required(r.entity(), "inquiryOrderId");
        JSONObject inquiry = store.find("inquiries", "inquiryOrderId", inquiryOrderId);
        if (inquiry == null) {
            return Answers.error("询盘" + inquiryOrderId + "不存在");
        }
        if (!manufacturerId.equals(inquiry.getString("manufacturerId"))) {
            return Answers.prohibit("询盘" + inquiryOrderId + "不属于您的企业");
        }
        return Answers.entity(inquiry);
    }

    /** Entity QuotationOrder {quotationOrderId}: the caller's own quote, as a one-row list. */
    private static Object supplierQuote(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        String quotationOrderId = Answers.required(r.entity(), "quotationOrderId");
        List<JSONObject> found = store.where("quotes", q -> quotationOrderId.equals(q.getString("quotationOrderId"))
                && manufacturerId.equals(q.getString("manufacturerId")));
        return found.isEmpty() ? Answers.error("报价单" + quotationOrderId + "不存在") : Answers.list(found, 1, 0);
    }

    /** Entity DrawingCloudUrl {id: item ids, type}: the drawing previews stored for those items. */
    private static Object drawings(Store store, Request r) {
        UcenterRoutes.requireSession(store, r);
        JSONArray ids = r.entity().getJSONArray("id");
        List<JSONObject> found = store.where("partDrawings", d -> ids != null && ids.contains(d.getString("id")));
        return Answers.list(found, 1, 0);
    }

    /** Entity NotifySendBean {tradeOrderId}: the supplier of an order waiting to ship is reminded. */
    private static Object notifySend(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        String orderId = Answers.required(r.entity(), "tradeOrderId");
        JSONObject order = store.find("tradeOrders", "orderId", orderId);
        if (order == null || !manufacturerId.equals(order.getString("purchaseManufacturerId"))) {
            return Answers.error("订单" + orderId + "不存在");
        }
        if (!"purchasePaid".equals(order.getString("tradeOrderPurchaseStatus"))) {
            return Answers.error("订单" + order.getString("insideOrderCode") + "不在待发货状态");
        }
        order.put("notifyDate", now());
        return Answers.ok("已通知供应商发货");
    }

    /** Entity CloseOrderBean {orderId, closeMsg}: closes an order that is not closed or done. */
    private static Object close(Store store, Request r) {
        JSONObject order = order(store, r, "purchaseManufacturerId");
        String closeMsg = Answers.required(r.entity(), "closeMsg");
        String status = order.getString("tradeOrderPurchaseStatus");
        if ("close".equals(status) || "success".equals(status)) {
            return Answers.error("订单" + order.getString("insideOrderCode") + "已无法关闭");
        }
        setStatus(order, "close", "已关闭");
        order.put("closeMsg", closeMsg);
        order.put("closeTime", now());
        return Answers.ok("关闭成功");
    }

    /**
     * Moves an order of the caller (by side) from one status to the next; reasonField, when given,
     * is a required entity field kept on the order (a refusal's reason).
     */
    private static Object change(Store store, Request r, String side, String from, String to, String toDesc,
                                 String reasonField) {
        JSONObject order = order(store, r, side);
        String reason = reasonField == null ? null : Answers.required(r.entity(), reasonField);
        if (!from.equals(order.getString("tradeOrderPurchaseStatus"))) {
            return Answers.error("订单" + order.getString("insideOrderCode") + "当前状态为"
                    + order.getString("tradeOrderPurchaseStatusDesc") + "，无法操作");
        }
        setStatus(order, to, toDesc);
        if (reasonField != null) {
            order.put(reasonField, reason);
        }
        order.put("confirmTm", now());
        return Answers.ok("操作成功");
    }

    /** Entity ImeTradeOrderReqBean {orderId}: a refused order is deleted. */
    private static Object delete(Store store, Request r) {
        JSONObject order = order(store, r, "purchaseManufacturerId");
        String status = order.getString("tradeOrderPurchaseStatus");
        if (!"REFUSEDORDER".equals(status) && !"REFUSEDAPPROVAL".equals(status)) {
            return Answers.error("订单" + order.getString("insideOrderCode") + "无法删除");
        }
        store.remove("tradeOrders", order);
        return Answers.ok("删除成功");
    }

    /**
     * Entity ServiceAcceptBean {orderId, purchaseAcceptStatus 1 passed / 0 failed,
     * purchaseAccpetMsg, accept file fields}: the buyer's acceptance of a service order waiting
     * for it.
     */
    private static Object accept(Store store, Request r) {
        JSONObject order = order(store, r, "purchaseManufacturerId");
        JSONObject entity = r.entity();
        if (!"examineCargoForPurchase".equals(order.getString("tradeOrderPurchaseStatus"))) {
            return Answers.error("订单" + order.getString("insideOrderCode") + "不在待验收状态");
        }
        boolean passed = entity.getIntValue("purchaseAcceptStatus") == 1;
        if (!passed) {
            Answers.required(entity, "purchaseAccpetMsg");
        }
        setStatus(order, passed ? "waitBalance" : "ACCEPTFAILED", passed ? "待对账" : "验收不通过");
        for (String field : new String[] {"purchaseAccpetMsg", "acceptFileName", "acceptFileRealName",
                "acceptFilePath", "acceptBucketName"}) {
            order.put(field, entity.getString(field));
        }
        order.put("acceptTm", now());
        return Answers.ok("验收成功");
    }

    static void setStatus(JSONObject order, String status, String desc) {
        order.put("tradeOrderPurchaseStatus", status);
        order.put("tradeOrderPurchaseStatusDesc", desc);
    }

    static List<JSONObject> items(JSONObject record, String field) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = record.getJSONArray(field);
        for (int i = 0; array != null && i < array.size(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }
}
