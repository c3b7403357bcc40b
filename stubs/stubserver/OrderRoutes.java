// Stand-in for the gateway server, written for this project: the purchaser's trade orders
// (api/tradeOrder/purchase/...), the supplier's answer to them, and the purchaser's receiving,
// inspection and packing-label paths (rs/efeibiao/...).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Every call needs a session whose identity belongs to an enterprise. Store records used here:
 * tradeOrders (TradeOrder / TradeOrderBean fields: orderId, insideOrderCode, purchaseManufacturerId,
 * supplierManufacturerId, tradeOrderPurchaseStatus and its Desc, tradeOrderItems with
 * tradeOrderItemId, num, deliverNum, receiveNum, warehouseNum, ...); quotes (QuotationOrder: the
 * supplier's quote behind an order). The supplier's order list is SupplierRoutes', the inquiry
 * an order came from (its approval screen) and the items' drawings are InquiryRoutes'.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("api/tradeOrder/purchase/tradeOrderList", r -> orderList(store, r));
        server.route("api/tradeOrder/purchase/purchaseOrderDetail", r -> Answers.entity(order(store, r, "purchaseManufacturerId")));
        server.route("api/tradeOrder/supplier/supplierOrderDetail", r -> Answers.entity(order(store, r, "supplierManufacturerId")));
        server.route("api/quo/supplier/detail", r -> supplierQuote(store, r));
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
        registerReceiving(server);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Entity OrderListRequestBean: sei_tradeOrderPurchaseStatus, se_enterpriseOrderCode,
     * se_insideOrderCode, partType, seb_createTime / see_createTime. One page of the caller's
     * orders as buyer that match, newest first.
     */
    private static Object orderList(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject filter = r.entity();
        JSONArray statuses = filter.getJSONArray("sei_tradeOrderPurchaseStatus");
        String code = filter.getString("se_enterpriseOrderCode");
        String inside = filter.getString("se_insideOrderCode");
        String partType = filter.getString("partType");
        String from = filter.getString("seb_createTime");
        String to = filter.getString("see_createTime");
        List<JSONObject> found = store.where("tradeOrders", o -> manufacturerId.equals(o.getString("purchaseManufacturerId"))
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
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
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

    /** Entity QuotationOrder {quotationOrderId}: the caller's own quote, as a one-row list. */
    private static Object supplierQuote(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String quotationOrderId = Answers.required(r.entity(), "quotationOrderId");
        List<JSONObject> found = store.where("quotes", q -> quotationOrderId.equals(q.getString("quotationOrderId"))
                && manufacturerId.equals(q.getString("manufacturerId")));
        return found.isEmpty() ? Answers.error("报价单" + quotationOrderId + "不存在") : Answers.list(found, 1, 0);
    }

    /** Entity NotifySendBean {tradeOrderId}: the supplier of an order waiting to ship is reminded. */
    private static Object notifySend(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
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

    // ---- Receiving, inspection and labels: the buyer's side of the delivery notes. ----
    //
    // Store records: deliveryOrders (the receipt screens' DeliverOrder fields: deliverOrderId,
    // deliverCode (digits), manufacturerId = the buyer's, supplierManufacturerId, supplierEpName,
    // purchaseEpName, isManagePacking, items with deliverOrderItemId, tradeOrderItemId, orderCode,
    // deliverNum, receiveQuantity, deliverItemStatus WAITRECEIVE / RECEIVED, qrCode and
    // packingOrderItems (packingOrderItemId, packingCode, deliverNum, qrCode)); receiveOrders
    // (ReceiveBean: receiveOrderId, receiveCode, deliverOrderId, receiveOrderStatus, hasTemp,
    // receiveOrderItems with receiveOrderItemId, deliverOrderItemId, receiveNum,
    // receiveOrderItemStatus, inspectedNum; tempInspect = an inspection saved for later);
    // inspectOrders; enterpriseExpands (AreaResBean / InspectUserVo rows of a manufacturerId by
    // type: AREA, CARGO_SPACE, CARGO_SPACE_RULE, FACTORY, OA_USER); enterpriseSettings
    // (EnterpriseSetting fields and receivingPlantCode); materialInspectTypes (manufacturerId,
    // materialNumber, inspectType: the commonApi answer's value); localCacheInfos (by typeName: QRCustomize
    // attr1 / longAttr, QRCodeLocalStorage text; SupplierRoutes answers them); defectTypes
    // (DefectType: upId, name); inspections (InspectionBean: the buyer's supplier patrol
    // inspections); uploadedFiles.

    static void registerReceiving(GatewayServer server) {
        Store store = server.store();
        server.route("rs/efeibiao/inspect/api/app/appGetDeliverOrderByCode",
                r -> Answers.entity(JSON.toJSONString(deliverOrder(store, r, "deliverCode", "code"))));
        server.route("rs/efeibiao/inspect/api/app/appDeliverOrder",
                r -> Answers.entity(deliverOrder(store, r, "deliverCode", "deliverCode")));
        server.route("rs/efeibiao/inspect/api/app/appDeliverOrderDetail",
                r -> Answers.entity(deliverOrder(store, r, "deliverOrderId", "deliverOrderId")));
        server.route("rs/efeibiao/inspect/api/app/appDeliverOrderList", r -> deliverOrderList(store, r));
        server.route("rs/efeibiao/deliverOrder/purchaseSetSdTime", r -> arrived(store, r));
        server.route("rs/efeibiao/receiveOrder/areaList", r -> expands(store, r, "AREA"));
        server.route("rs/efeibiao/inspect/api/enterprise_expand/list", r -> expands(store, r, r.entity().getString("type")));
        server.route("rs/efeibiao/common/commonApi", r -> commonApi(store, r));
        server.route("rs/efeibiao/inspect/api/packingOrder/getMaxPackingCode", r -> maxPackingCode(store, r));
        server.route("rs/efeibiao/inspect/api/receiveOrder/purchaseAddReceiveOrder", r -> receive(store, r));
        server.route("rs/efeibiao/inspect/api/deliverOrder/purchaseEndReceive", r -> endReceive(store, r));
        server.route("rs/efeibiao/inspect/api/app/appReceiveOrder", r -> receiveOrders(store, r));
        server.route("rs/efeibiao/inspect/waitExamine", r -> Answers.entity(inspectOrder(store, r, false)));
        server.route("rs/efeibiao/inspect/api/inspect/examine", r -> Answers.entity(inspectOrder(store, r, true)));
        server.route("rs/efeibiao/inspect/qReasonList", r -> defectTypes(store, r));
        server.route("rs/efeibiao/inspect/api/inspect/defectiveDetail", r -> defectiveDetail(store, r));
        server.route("rs/efeibiao/inspect/add", r -> inspect(store, r, false));
        server.route("rs/efeibiao/inspect/addTemp", r -> inspect(store, r, true));
        server.route("rs/efeibiao/inspect/api/purchaseInspection/inspectionList", r -> inspections(store, r));
        server.route("rs/efeibiao/inspect/api/project/tgSupplierList", r -> suppliers(store, r));
        server.route("rs/efeibiao/inspect/api/purchaseInspection/addSupplierInspection", r -> addInspection(store, r));
        server.route("rs/efeibiao/uploadfile/uploadInspectFile", r -> upload(store, r));
        server.route("rs/efeibiao/uploadfile/api/upload/uploadFileMethod", r -> upload(store, r));
    }

    /** The caller's delivery note whose field equals the entity's key, or a Halt. */
    private static JSONObject deliverOrder(Store store, Request r, String field, String key) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String value = Answers.required(r.entity(), key);
        JSONObject order = store.find("deliveryOrders", field, value);
        if (order == null || !manufacturerId.equals(order.getString("manufacturerId"))) {
            throw new Answers.Halt(Answers.error("发货单" + value + "不存在"));
        }
        return order;
    }

    /** The delivery note of a receipt, an inspection or a request, by deliverOrderId. */
    private static JSONObject deliverOrderOf(Store store, String deliverOrderId) {
        JSONObject order = store.find("deliveryOrders", "deliverOrderId", deliverOrderId);
        if (order == null) {
            throw new Answers.Halt(Answers.error("发货单不存在"));
        }
        return order;
    }

    /** Entity DeliverOrderRequest {deliverCode}: the caller's notes with that code, or holding an order or inquiry of that code. */
    private static Object deliverOrderList(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String code = Answers.required(r.entity(), "deliverCode");
        List<JSONObject> found = store.where("deliveryOrders", d -> manufacturerId.equals(d.getString("manufacturerId"))
                && (code.equals(d.getString("deliverCode")) || items(d, "items").stream().anyMatch(i ->
                code.equals(i.getString("orderCode")) || code.equals(i.getString("inquiryCode")))));
        return Answers.list(found, 1, 0);
    }

    /** Entity PurchaseSetSdTimeBean {deliverCode}: the buyer confirms the note has arrived, once. */
    private static Object arrived(Store store, Request r) {
        JSONObject order = deliverOrder(store, r, "deliverCode", "deliverCode");
        if (order.getString("sdTime") != null) {
            return Answers.error("发货单" + order.getString("deliverCode") + "已确认送达");
        }
        order.put("sdTime", now());
        return Answers.ok("提交成功");
    }

    /** The caller's enterprise expand rows of one type (receiving areas, locations, plants, inspectors). */
    private static Object expands(Store store, Request r, String type) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        return Answers.list(store.where("enterpriseExpands", e -> manufacturerId.equals(e.getString("manufacturerId"))
                && e.getString("type").equals(type)), 1, 0);
    }

    /**
     * Body CommonApiParams {path, data: JSON {entity}}: the inner paths of the common gateway the
     * receipt screens use: the enterprise's receiving switches, its receiving plant, and a
     * package's progress by its QR code.
     */
    private static Object commonApi(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String path = String.valueOf(r.body().getString("path"));
        JSONObject data = JSON.parseObject(r.body().getString("data"));
        JSONObject settings = store.find("enterpriseSettings", "manufacturerId", manufacturerId);
        switch (path) {
            case "/api/conf/enterprise/info":
            case "/api/app/getReceivingPlantInfo":
                return settings == null ? Answers.error("企业未配置收货参数") : Answers.entity(settings);
            case "/api/app/appGetPackingInfo":
                return packingInfo(store, manufacturerId, data == null ? null : data.getJSONObject("entity").getString("code"));
            case "/api/ku/getInspectTypeByMaterialNumber":
                return materialInspectTypes(store, manufacturerId, data == null ? null : data.getJSONArray("entityList"));
            default:
                return Answers.error("不支持的接口" + path);
        }
    }

    /**
     * The inspect type of each asked material number the caller's enterprise has set: a type, or
     * a JSON array text [type, _, receive status, max receive number, received number].
     */
    private static Object materialInspectTypes(Store store, String manufacturerId, JSONArray numbers) {
        JSONObject types = new JSONObject(true);
        for (JSONObject material : store.where("materialInspectTypes", m -> manufacturerId.equals(m.getString("manufacturerId"))
                && numbers != null && numbers.contains(m.getString("materialNumber")))) {
            types.put(material.getString("materialNumber"), material.getString("inspectType"));
        }
        return Answers.entity(types);
    }

    /** PackingInfo of the caller's package whose QR code (or packing code) is the code. */
    private static Object packingInfo(Store store, String manufacturerId, String code) {
        for (JSONObject order : store.where("deliveryOrders", d -> manufacturerId.equals(d.getString("manufacturerId")))) {
            for (JSONObject item : items(order, "items")) {
                for (JSONObject pack : items(item, "packingOrderItems")) {
                    if (code != null && (code.equals(pack.getString("qrCode")) || code.equals(pack.getString("packingCode")))) {
                        JSONObject info = new JSONObject();
                        info.put("packingCode", pack.getString("packingCode"));
                        info.put("packingDeliverNum", pack.getDouble("deliverNum"));
                        info.put("deliverNum", pack.getDouble("deliverNum"));
                        info.put("deliverCode", order.getString("deliverCode"));
                        info.put("deliverTime", order.getString("deliveryTime"));
                        info.put("deliverMemberName", order.getString("deliveryContact"));
                        info.put("supplierEnterpriseName", order.getString("supplierEpName"));
                        info.put("purchaseEnterpriseName", order.getString("purchaseEpName"));
                        for (String field : new String[] {"partNumber", "materialNumber", "picVersion", "ownProjectName"}) {
                            info.put(field, item.getString(field));
                        }
                        info.put("insideOrderCode", item.getString("orderCode"));
                        info.put("tradeOrderItemNo", item.getString("itemNo"));
                        info.put("deliverBatchNumber", item.getString("batchNumber"));
                        boolean received = pack.getString("receiveCode") != null;
                        info.put("packingProgress", received ? 2 : 1);
                        if (received) {
                            info.put("receiveOrderCode", pack.getString("receiveCode"));
                            info.put("receiveNum", pack.getDouble("receiveNum"));
                            info.put("receiveTime", pack.getString("receiveTime"));
                        }
                        return Answers.entity(info);
                    }
                }
            }
        }
        return Answers.error("箱包" + code + "不存在");
    }

    /** Entity {deliverOrderId}: the highest packing code of the note's packages. */
    private static Object maxPackingCode(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        JSONObject order = deliverOrderOf(store, Answers.required(r.entity(), "deliverOrderId"));
        String max = null;
        for (JSONObject item : items(order, "items")) {
            for (JSONObject pack : items(item, "packingOrderItems")) {
                String code = pack.getString("packingCode");
                if (max == null || Long.parseLong(code) > Long.parseLong(max)) {
                    max = code;
                }
            }
        }
        return Answers.entity(max);
    }

    /**
     * Entity ReceiveBean (receipt screen) or ReceiptParams (package receipt): {deliverOrderId,
     * receiveTime, receiveOrderItems [{deliverOrderItemId, receiveNum, receivingArea, isMianjian,
     * sec_packingOrderItems [{packingCode, receiveNum, receiveQRCode}]}]}. Each row must wait for
     * receipt and stay within what was delivered. The note's rows, the orders' received quantities
     * and a new receipt waiting for inspection are kept; the answer holds its receiveCode.
     */
    private static Object receive(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject entity = r.entity();
        JSONObject order = deliverOrderOf(store, Answers.required(entity, "deliverOrderId"));
        if (!manufacturerId.equals(order.getString("manufacturerId"))) {
            return Answers.prohibit("发货单" + order.getString("deliverCode") + "不属于您的企业");
        }
        List<JSONObject> rows = items(entity, "receiveOrderItems");
        if (rows.isEmpty()) {
            return Answers.error("收货明细不能为空");
        }
        for (JSONObject row : rows) {
            JSONObject item = itemOf(order, row.getString("deliverOrderItemId"));
            double num = row.getDoubleValue("receiveNum");
            if (item == null || !"WAITRECEIVE".equals(item.getString("deliverItemStatus"))) {
                return Answers.error("发货单行" + row.getString("deliverOrderItemId") + "不在待收货状态");
            }
            if (num <= 0 || item.getDoubleValue("receiveQuantity") + num > item.getDoubleValue("deliverNum")) {
                return Answers.error("物料" + item.getString("partNumber") + "的收货数量超过发货数量");
            }
        }
        String id = store.nextId();
        JSONObject receipt = new JSONObject(true);
        receipt.put("receiveOrderId", id);
        receipt.put("receiveCode", "SH" + id);
        receipt.put("deliverOrderId", order.getString("deliverOrderId"));
        receipt.put("manufacturerId", manufacturerId);
        receipt.put("receiveTime", entity.getString("receiveTime") != null ? entity.getString("receiveTime") : now());
        receipt.put("receiveOrderStatus", "WAITINSPECT");
        receipt.put("receiveOrderStatusDesc", "待质检");
        receipt.put("hasTemp", 0);
        JSONArray receiptItems = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject item = itemOf(order, row.getString("deliverOrderItemId"));
            double num = row.getDoubleValue("receiveNum");
            item.put("receiveQuantity", item.getDoubleValue("receiveQuantity") + num);
            if (item.getDoubleValue("receiveQuantity") >= item.getDoubleValue("deliverNum")) {
                item.put("deliverItemStatus", "RECEIVED");
            }
            for (JSONObject packed : items(row, "sec_packingOrderItems")) {
                for (JSONObject pack : items(item, "packingOrderItems")) {
                    if (pack.getString("packingCode").equals(packed.getString("packingCode"))) {
                        pack.put("receiveNum", packed.getDouble("receiveNum"));
                        pack.put("receiveCode", receipt.getString("receiveCode"));
                        pack.put("receiveTime", receipt.getString("receiveTime"));
                    }
                }
            }
            JSONObject receiptItem = new JSONObject(true);
            receiptItem.put("receiveOrderItemId", store.nextId());
            receiptItem.put("deliverOrderItemId", item.getString("deliverOrderItemId"));
            receiptItem.put("receiveNum", num);
            receiptItem.put("receivingArea", row.getString("receivingArea"));
            receiptItem.put("isMianjian", row.getIntValue("isMianjian"));
            receiptItem.put("receiveOrderItemStatus", "WAITINSPECT");
            receiptItems.add(receiptItem);
            JSONObject tradeItem = tradeOrderItem(store, item.getString("tradeOrderItemId"));
            if (tradeItem != null) {
                tradeItem.put("receiveNum", number(tradeItem.getDoubleValue("receiveNum") + num));
                setStatus(tradeOrderOf(store, item.getString("tradeOrderItemId")), "examineCargoForPurchase", "待质检");
            }
        }
        receipt.put("receiveOrderItems", receiptItems);
        store.add("receiveOrders", receipt);
        JSONObject answer = new JSONObject();
        answer.put("receiveCode", receipt.getString("receiveCode"));
        answer.put("receiveOrderId", id);
        return Answers.entity(answer);
    }

    /** Entity ReturnDeliverOrderParams {deliverOrderId, items [{deliverOrderItemId, receiveQuantity}]}: rows received in part end there. */
    private static Object endReceive(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        JSONObject order = deliverOrderOf(store, Answers.required(r.entity(), "deliverOrderId"));
        for (JSONObject row : items(r.entity(), "items")) {
            JSONObject item = itemOf(order, row.getString("deliverOrderItemId"));
            if (item != null) {
                item.put("deliverItemStatus", "RECEIVED");
            }
        }
        return Answers.ok("操作成功");
    }

    /** Entity DeliverQueryBean {deliverCode}: the receipts of the caller's note of that code. */
    private static Object receiveOrders(Store store, Request r) {
        JSONObject order = deliverOrder(store, r, "deliverCode", "deliverCode");
        return Answers.list(store.where("receiveOrders", o -> order.getString("deliverOrderId").equals(o.getString("deliverOrderId"))), 1, 0);
    }

    /**
     * Entity ReceiveBean {receiveOrderId}: the InspectOrderVo of a receipt: the note's header and
     * one row per received row still to inspect (canInspectNum), or the inspection saved for later.
     */
    private static JSONObject inspectOrder(Store store, Request r, boolean saved) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject receipt = store.find("receiveOrders", "receiveOrderId", Answers.required(r.entity(), "receiveOrderId"));
        if (receipt == null || !manufacturerId.equals(receipt.getString("manufacturerId"))) {
            throw new Answers.Halt(Answers.error("收货单不存在"));
        }
        if (saved) {
            JSONObject temp = receipt.getJSONObject("tempInspect");
            if (temp == null) {
                throw new Answers.Halt(Answers.error("收货单" + receipt.getString("receiveCode") + "没有暂存的验货"));
            }
            return temp;
        }
        JSONObject order = deliverOrderOf(store, receipt.getString("deliverOrderId"));
        JSONObject vo = new JSONObject(true);
        for (String field : new String[] {"deliverOrderId", "deliverCode", "deliverNumber", "deliveryTime", "deliveryMethods",
                "deliveryMethodsDesc", "deliveryContact", "deliveryPhone", "license", "logisticsCompany", "logisticsNo",
                "selfAddress", "remark"}) {
            vo.put(field, order.get(field));
        }
        vo.put("supplierEnterpriseName", order.getString("supplierEpName"));
        for (String field : new String[] {"receiveOrderId", "receiveCode", "receiveTime", "receiveOrderStatus", "receiveOrderStatusDesc"}) {
            vo.put(field, receipt.get(field));
        }
        vo.put("isTemp", 0);
        JSONArray rows = new JSONArray();
        for (JSONObject received : items(receipt, "receiveOrderItems")) {
            JSONObject item = itemOf(order, received.getString("deliverOrderItemId"));
            JSONObject row = new JSONObject(true);
            for (String field : new String[] {"itemNo", "partNumber", "partName", "materialNumber", "materialDescription",
                    "brand", "ownProjectName", "tradeOrderItemId", "deliverOrderItemId"}) {
                row.put(field, item.get(field));
            }
            row.put("receiveOrderItemId", received.getString("receiveOrderItemId"));
            row.put("receiveNum", received.getString("receiveNum"));
            row.put("isMianjian", received.getIntValue("isMianjian"));
            row.put("canInspectNum", received.getDoubleValue("receiveNum") - received.getDoubleValue("inspectedNum"));
            rows.add(row);
        }
        vo.put("inspectOrderItems", rows);
        return vo;
    }

    /** Entity DefectType {upId}: the caller's defect reasons under that parent. */
    private static Object defectTypes(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String upId = Answers.required(r.entity(), "upId");
        return Answers.list(store.where("defectTypes", d -> manufacturerId.equals(d.getString("manufacturerId"))
                && upId.equals(d.getString("upId"))), 1, 0);
    }

    /** Entity {inspectOrderItemId}: the defect handling saved for later on that row. */
    private static Object defectiveDetail(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String itemId = Answers.required(r.entity(), "inspectOrderItemId");
        for (JSONObject receipt : store.where("receiveOrders", o -> manufacturerId.equals(o.getString("manufacturerId"))
                && o.getJSONObject("tempInspect") != null)) {
            for (JSONObject row : items(receipt.getJSONObject("tempInspect"), "inspectOrderItems")) {
                if (itemId.equals(row.getString("inspectOrderItemId"))) {
                    JSONArray list = row.getJSONArray("sec_inferiorTreatmentList");
                    return Answers.list(list == null ? new ArrayList<>() : list, 1, 0);
                }
            }
        }
        return Answers.error("验货行" + itemId + "不存在");
    }

    /**
     * Entity InspectOrderVo {receiveOrderId, inspectTime, inspectMemberName, inspectOrderItems
     * [{receiveOrderItemId, canInspectNum, qualityQuantity, defectiveQuantity,
     * sec_inferiorTreatmentList}]}: each row's qualified and defective quantities must add up to
     * what it inspects. Saving for later (temp) keeps the inspection on the receipt; the final one
     * books the qualified quantities into the orders' stock and closes the receipt's rows.
     */
    private static Object inspect(Store store, Request r, boolean temp) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject vo = r.entity();
        JSONObject receipt = store.find("receiveOrders", "receiveOrderId", Answers.required(vo, "receiveOrderId"));
        if (receipt == null || !manufacturerId.equals(receipt.getString("manufacturerId"))) {
            return Answers.error("收货单不存在");
        }
        if ("INSPECTED".equals(receipt.getString("receiveOrderStatus"))) {
            return Answers.error("收货单" + receipt.getString("receiveCode") + "已质检");
        }
        for (JSONObject row : items(vo, "inspectOrderItems")) {
            double sum = row.getDoubleValue("qualityQuantity") + row.getDoubleValue("defectiveQuantity");
            if (Math.abs(sum - row.getDoubleValue("canInspectNum")) > 1e-6) {
                return Answers.error("行" + row.getString("itemNo") + "的合格数与不合格数之和应等于可验货数量");
            }
        }
        if (temp) {
            for (JSONObject row : items(vo, "inspectOrderItems")) {
                if (row.getString("inspectOrderItemId") == null) {
                    row.put("inspectOrderItemId", store.nextId());
                }
            }
            vo.put("isTemp", 1);
            receipt.put("tempInspect", vo);
            receipt.put("hasTemp", 1);
            return Answers.list(new ArrayList<>(), 1, 0);
        }
        JSONObject inspectOrder = new JSONObject(true);
        String id = store.nextId();
        inspectOrder.put("inspectOrderId", id);
        inspectOrder.put("inspectCode", "ZJ" + id);
        inspectOrder.put("receiveOrderId", receipt.getString("receiveOrderId"));
        inspectOrder.put("inspectTime", vo.getString("inspectTime"));
        inspectOrder.put("inspectMemberName", vo.getString("inspectMemberName"));
        inspectOrder.put("inspectOrderItems", vo.getJSONArray("inspectOrderItems"));
        store.add("inspectOrders", inspectOrder);
        JSONObject order = deliverOrderOf(store, receipt.getString("deliverOrderId"));
        for (JSONObject row : items(vo, "inspectOrderItems")) {
            for (JSONObject received : items(receipt, "receiveOrderItems")) {
                if (received.getString("receiveOrderItemId").equals(row.getString("receiveOrderItemId"))) {
                    received.put("inspectedNum", received.getDoubleValue("inspectedNum") + row.getDoubleValue("canInspectNum"));
                    received.put("receiveOrderItemStatus", "INSPECTED");
                    JSONObject item = itemOf(order, received.getString("deliverOrderItemId"));
                    JSONObject tradeItem = item == null ? null : tradeOrderItem(store, item.getString("tradeOrderItemId"));
                    if (tradeItem != null) {
                        tradeItem.put("warehouseNum", number(tradeItem.getDoubleValue("warehouseNum") + row.getDoubleValue("qualityQuantity")));
                    }
                }
            }
        }
        receipt.put("receiveOrderStatus", "INSPECTED");
        receipt.put("receiveOrderStatusDesc", "已质检");
        receipt.remove("tempInspect");
        receipt.put("inspectOrderId", id);
        return Answers.list(new ArrayList<>(), 1, 0);
    }

    /** The caller's supplier patrol inspections, newest first. */
    private static Object inspections(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        List<JSONObject> found = store.where("inspections", i -> manufacturerId.equals(i.getString("manufacturerId")));
        found.sort(Comparator.comparing((JSONObject i) -> i.getString("createTime")).reversed());
        return Answers.list(found, 1, 0);
    }

    /** Entity SupplierInfo {name}: suppliers (enterprises selling on the platform) whose name holds the text. */
    private static Object suppliers(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        String name = String.valueOf(r.entity().getString("name"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject enterprise : store.all("enterprises")) {
            boolean sells = items(enterprise, "enterpriseSpecialAppInfo").stream().anyMatch(a ->
                    "SUPPLIER".equals(a.getString("appName")) && a.getIntValue("isAvailable") == 1);
            if (sells && enterprise.getString("enterpriseName").contains(name)) {
                JSONObject supplier = new JSONObject();
                supplier.put("id", enterprise.getString("manufacturerId"));
                supplier.put("name", enterprise.getString("enterpriseName"));
                found.add(supplier);
            }
        }
        return Answers.list(found, 1, 0);
    }

    /** Entity InspectionBean: a new patrol inspection of a supplier picked from the list. */
    private static Object addInspection(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject inspection = r.entity();
        String supplierId = Answers.required(inspection, "supplierManufacturerId");
        JSONObject supplier = store.find("enterprises", "manufacturerId", supplierId);
        if (supplier == null) {
            return Answers.error("供应商不存在");
        }
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject account = store.find("accounts", "accountName", session.accountName);
        String id = store.nextId();
        inspection.put("purchaseInspectionId", id);
        inspection.put("inspectionCode", "XJ" + id);
        inspection.put("manufacturerId", manufacturerId);
        inspection.put("supplierEnterpriseName", supplier.getString("enterpriseName"));
        inspection.put("memberName", account == null ? null : account.getString("realName"));
        inspection.put("createTime", now());
        store.add("inspections", inspection);
        return Answers.ok("创建成功");
    }

    /**
     * A report or photo uploaded (multipart "file"): kept as an OssUploadBean under a new name,
     * in both the fields the receipt and inspection screens read and those the patrol screen reads.
     */
    private static Object upload(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        String id = store.nextId();
        JSONObject file = new JSONObject(true);
        file.put("bucketName", "inspect");
        file.put("filePath", "inspect/" + id);
        file.put("fileName", id + ".jpg");
        file.put("realName", id + ".jpg");
        file.put("mainFolderPath", "inspect/" + id);
        file.put("mainFileName", id);
        file.put("mainFileRealName", id);
        file.put("mainFileSuffix", "jpg");
        store.add("uploadedFiles", file);
        return Answers.entity(file);
    }

    private static JSONObject itemOf(JSONObject deliverOrder, String deliverOrderItemId) {
        for (JSONObject item : items(deliverOrder, "items")) {
            if (item.getString("deliverOrderItemId").equals(deliverOrderItemId)) {
                return item;
            }
        }
        return null;
    }

    private static JSONObject tradeOrderOf(Store store, String tradeOrderItemId) {
        for (JSONObject order : store.all("tradeOrders")) {
            for (JSONObject item : items(order, "tradeOrderItems")) {
                if (item.getString("tradeOrderItemId").equals(tradeOrderItemId)) {
                    return order;
                }
            }
        }
        return null;
    }

    private static JSONObject tradeOrderItem(Store store, String tradeOrderItemId) {
        JSONObject order = tradeOrderOf(store, tradeOrderItemId);
        for (JSONObject item : order == null ? new ArrayList<JSONObject>() : items(order, "tradeOrderItems")) {
            if (item.getString("tradeOrderItemId").equals(tradeOrderItemId)) {
                return item;
            }
        }
        return null;
    }

    /** A quantity as the order rows keep it: "50", or "12.5". */
    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
