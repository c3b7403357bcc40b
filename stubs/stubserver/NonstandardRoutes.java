// Stand-in for the gateway server, written for this project: the older purchase and quotation
// screens (com.selralin.ime.nonstandard): inquiry details, questions and answers, company profiles
// and reviews, quotations, awards, price negotiation, the older order detail and its logistics,
// evaluation and production progress.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Every call needs a session (tokenId header) of an enterprise identity. Store records used here
 * (fields are the app's VO field names; the older screens are another generation of the gateway
 * than the purchaser and supplier homes, so their inquiries and orders stand in collections of
 * their own):
 * nonstandardInquiries (InquiryOrder: inquiryOrderId, manufacturerId of the purchasing
 * enterprise, title, enterpriseOrderCode, inquiryType COM / ATG / TTG (isDesignated 1: an ATG
 * awarded straight to one supplier), inquiryOrderStatus IING / SQ / QS / TO / CL / CC, endTm,
 * isQuotationTemplate, isPrivate, the receiver (name, phone, zoneStr, address), quotationOrderId
 * and tradeOrderId once awarded, inquiryOrderItems [InquiryOrderItem]); quotations
 * (QuotationOrder: quotationOrderId, inquiryOrderId, manufacturerId of the quoting supplier,
 * status WC / CF / WS / WR / SR / RR / CR, canEditPrice, prices, quotationOrderItems
 * [QuotationOrderItem]); nonstandardOrders (TradeOrder: orderId, orderCode, insideOrderCode,
 * inquiryOrderId, quotationOrderId, purchaseEnterpriseId, supplierEnterpriseId,
 * tradeOrderPurchaseStatus
 * WAITORDER / purchasePaid / supplierDelivered / examineCargoForPurchase / success /
 * REFUSEDORDER / close, deliverStatus 0 / 1 / 2 of a steward order, logisticsNo,
 * tradeOrderItems); orderProductions (FactoryProductInfo of an orderId); logisticsRoutes (Route of
 * an opcode); comments (Comment on a targetEnterpriseId); inquiryQAs (InquiryOrderQA);
 * inquiryAttentions and epRelations (who follows which inquiry or enterprise); partDrawings (the
 * drawing versions of a part number).
 * A path that the newer screens share (inquiry, quotation and order details, order answers)
 * answers for these records and hands any other id to the route registered for it before (see
 * delegate), so this class registers after the others.
 */
final class NonstandardRoutes {

    private NonstandardRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("rs/efeibiao/inquiry/list", r -> inquiryList(store, r));
        delegate(server, "api/inquiry/purchase/detail", (r, previous) -> inquiryDetail(store, r, previous));
        delegate(server, "api/inquiry/supplier/detail", (r, previous) -> inquiryDetail(store, r, previous));
        server.route("rs/efeibiao/inquiryAttention/checkAttention", r -> attention(store, r, null));
        server.route("rs/efeibiao/inquiryAttention/add", r -> attention(store, r, true));
        server.route("rs/efeibiao/inquiryAttention/cancel", r -> attention(store, r, false));
        server.route("rs/efeibiao/epRelation/hasRelation", r -> relation(store, r, null));
        server.route("rs/efeibiao/epRelation/addRelation", r -> relation(store, r, true));
        server.route("rs/efeibiao/epRelation/cancelRelation", r -> relation(store, r, false));
        server.route("rs/efeibiao/qa/list", r -> qaList(store, r));
        server.route("rs/efeibiao/qa/add", r -> qaAdd(store, r));
        server.route("rs/efeibiao/qa/answerMyQa", r -> qaAdd(store, r));
        server.route("rs/efeibiao/qa/answerEpQa", r -> qaAdd(store, r));
        delegate(server, "api/quo/supplier/detail", (r, previous) -> quotationDetail(store, r, true, previous));
        delegate(server, "api/quo/purchase/detail", (r, previous) -> quotationDetail(store, r, false, previous));
        server.route("api/quo/normal/add", r -> quote(store, r, false));
        server.route("api/quo/normal/edit", r -> quote(store, r, true));
        server.route("api/quo/special/supplier/edit", r -> counsel(store, r, true));
        server.route("api/quo/special/purchase/edit", r -> counsel(store, r, false));
        server.route("rs/efeibiao/quotation/cfms", r -> review(store, r, true));
        server.route("rs/efeibiao/quotation/cfmf", r -> review(store, r, false));
        server.route("rs/efeibiao/quotation/cancel", r -> cancelAward(store, r));
        server.route("rs/efeibiao/quotation/acc", r -> answerDesignated(store, r, true));
        server.route("rs/efeibiao/quotation/refu", r -> answerDesignated(store, r, false));
        delegate(server, "api/tradeOrder/purchase/purchaseOrderDetail", (r, previous) -> orderDetail(store, r, false, previous));
        delegate(server, "api/tradeOrder/supplier/supplierOrderDetail", (r, previous) -> orderDetail(store, r, true, previous));
        delegate(server, "api/tradeOrder/supplier/accpetOrder", (r, previous) -> answerAward(store, r, true, previous));
        delegate(server, "api/tradeOrder/supplier/supplierRefuseOrder", (r, previous) -> answerAward(store, r, false, previous));
        server.route("rs/efeibiao/logistics/list", r -> logistics(store, r));
        server.route("rs/efeibiao/tradeOrder/confirmSupplierDelivere", r -> receive(store, r));
        server.route("rs/efeibiao/enterprise/epInfo", r -> enterpriseInfo(store, r));
        server.route("rs/efeibiao/comment/addPurchaseComment", r -> comment(store, r, true));
        server.route("rs/efeibiao/comment/addSupplierComment", r -> comment(store, r, false));
        server.route("rs/efeibiao/comment/list", r -> comments(store, r));
        delegate(server, "api/tradeOrder/purchase/productionOrderInfo", (r, previous) -> production(store, r, "purchaseEnterpriseId", previous));
        delegate(server, "api/tradeOrder/supplier/productionOrderInfo", (r, previous) -> production(store, r, "supplierEnterpriseId", previous));
        server.route("rs/efeibiao/tpf/productionOrderInfo", r -> production(store, r, null, null));
        server.route("drawing/drawingCloud/createPreviewUrl", r -> previewUrl(store, r));
        server.route("drawing/drawingCloud/preview", r -> previewPage(store, r));
    }

    /** A route that may hand the request on to the route registered for its path before it. */
    interface Shared {
        Object answer(Request request, GatewayServer.Route previous) throws Exception;
    }

    private static void delegate(GatewayServer server, String path, Shared route) {
        GatewayServer.Route previous = server.routeOf(path);
        server.route(path, r -> route.answer(r, previous));
    }

    private static Object handOn(GatewayServer.Route previous, Request r, String message) throws Exception {
        return previous != null ? previous.answer(r) : Answers.error(message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Member (with enterpriseInfo) of the enterprise with that manufacturerId. */
    static JSONObject member(Store store, String manufacturerId) {
        JSONObject enterprise = store.find("enterprises", "manufacturerId", manufacturerId);
        JSONObject member = new JSONObject(true);
        member.put("manufacturerId", manufacturerId);
        if (enterprise == null) {
            return member;
        }
        for (JSONObject identity : store.where("identities", i -> enterprise.getString("enterpriseId").equals(i.getString("enterpriseId")))) {
            member.put("memberId", identity.getString("memberId"));
            member.put("ucenterId", identity.getString("ucenterId"));
            member.put("userId", identity.getString("userId"));
            member.put("accountName", identity.getString("accountName"));
        }
        JSONObject info = copy(enterprise);
        info.remove("enterpriseSpecialAppInfo");
        member.put("enterpriseInfo", info);
        return member;
    }

    static JSONObject copy(JSONObject record) {
        return JSON.parseObject(record.toJSONString());
    }

    private static JSONObject inquiry(Store store, String inquiryOrderId) {
        return store.find("nonstandardInquiries", "inquiryOrderId", inquiryOrderId);
    }

    /** The quotations on an inquiry that its purchaser sees: those past the supplier's own review. */
    private static List<JSONObject> shownQuotations(Store store, String inquiryOrderId) {
        return store.where("quotations", q -> inquiryOrderId.equals(q.getString("inquiryOrderId"))
                && !"WC".equals(q.getString("status")) && !"CF".equals(q.getString("status")));
    }

    /**
     * An inquiry as the caller sees it: its items, the purchaser as member, the count of quotations,
     * the caller's own quotation (quotationOrder) when it has quoted, the quoting suppliers
     * (inquiryOrderEnterprises: all for its purchaser, the caller's own for a supplier) and, for its
     * purchaser, the news of quotations received (quotationOrderList), newest first.
     */
    private static JSONObject inquiryView(Store store, JSONObject record, String caller) {
        JSONObject inquiry = copy(record);
        String id = inquiry.getString("inquiryOrderId");
        inquiry.put("status", inquiry.getString("inquiryOrderStatus"));
        inquiry.put("member", member(store, inquiry.getString("manufacturerId")));
        List<JSONObject> shown = shownQuotations(store, id);
        inquiry.put("quotationNum", shown.size());
        boolean purchaser = caller.equals(inquiry.getString("manufacturerId"));
        JSONArray news = new JSONArray();
        for (JSONObject q : shown) {
            JSONObject entry = new JSONObject(true);
            entry.put("quotationOrderId", q.getString("quotationOrderId"));
            entry.put("sec_dtTitle", "收到新报价");
            entry.put("sec_dtEpName", member(store, q.getString("manufacturerId")).getJSONObject("enterpriseInfo").getString("enterpriseName"));
            entry.put("confirmTm", q.getString("confirmTm"));
            news.add(0, entry);
        }
        inquiry.put("quotationOrderList", purchaser ? news : new JSONArray());
        JSONArray enterprises = new JSONArray();
        for (JSONObject q : store.where("quotations", q -> id.equals(q.getString("inquiryOrderId")))) {
            boolean own = q.getString("manufacturerId").equals(caller);
            if (own || purchaser && q.getString("quotationOrderId").equals(inquiry.getString("quotationOrderId"))) {
                JSONObject quotation = copy(q);
                quotation.put("member", member(store, q.getString("manufacturerId")));
                inquiry.put("quotationOrder", quotation);
            }
            if (own || purchaser && shown.contains(q)) {
                enterprises.add(enterprise(store, q.getString("manufacturerId"), id, q));
            }
        }
        if (!purchaser && enterprises.isEmpty()) {
            enterprises.add(enterprise(store, caller, id, null));
        }
        inquiry.put("inquiryOrderEnterprises", enterprises);
        inquiry.putIfAbsent("inquiryOrderItems", new JSONArray());
        return inquiry;
    }

    /** A supplier's entry on an inquiry (InquiryOrderEnterprise), with its quotation if it quoted. */
    private static JSONObject enterprise(Store store, String manufacturerId, String inquiryOrderId, JSONObject quotation) {
        JSONObject member = member(store, manufacturerId);
        JSONObject entry = new JSONObject(true);
        entry.put("inquiryOrderId", inquiryOrderId);
        entry.put("manufacturerId", manufacturerId);
        entry.put("memberId", member.getString("memberId"));
        entry.put("member", member);
        entry.put("enterpriseInfo", member.get("enterpriseInfo"));
        entry.put("quotationOrderId", quotation == null ? null : quotation.getString("quotationOrderId"));
        entry.put("hasQuo", quotation == null ? 0 : 1);
        entry.put("inquiryAndEpStatus", quotation == null ? "NEW" : "QUOTATION");
        return entry;
    }

    /**
     * Entity InquiryOrder {sec_titleOrTradeCodeOrTag "%key%", sei_status, inquiryType}: one page of
     * the open inquiries whose title, code or tags hold the key, newest first.
     */
    private static Object inquiryList(Store store, Request r) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject filter = r.entity();
        String key = filter.getString("sec_titleOrTradeCodeOrTag");
        String k = key == null ? "" : key.replace("%", "");
        JSONArray statuses = filter.getJSONArray("sei_status");
        String type = filter.getString("inquiryType");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject i : store.all("nonstandardInquiries")) {
            String text = i.getString("title") + " " + i.getString("enterpriseOrderCode") + " " + i.getString("tags");
            if (text.contains(k) && (statuses == null || statuses.contains(i.getString("inquiryOrderStatus")))
                    && (type == null || type.equals(i.getString("inquiryType")))) {
                found.add(inquiryView(store, i, caller));
            }
        }
        found.sort(Comparator.comparing((JSONObject i) -> i.getString("createTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity InquiryOrder {inquiryOrderId}: the inquiry as the caller sees it. An inquiry of the
     * newer screens (inquiries) is answered by their route when there is one; the older screens
     * opened on it (a question notification) read its purchaser as member and its status too.
     */
    private static Object inquiryDetail(Store store, Request r, GatewayServer.Route previous) throws Exception {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        String id = r.entity().getString("inquiryOrderId");
        JSONObject inquiry = inquiry(store, id);
        if (inquiry != null) {
            return Answers.entity(inquiryView(store, inquiry, caller));
        }
        JSONObject newer = store.find("inquiries", "inquiryOrderId", id);
        Object answer = previous != null || newer == null ? handOn(previous, r, "询盘" + id + "不存在")
                : Answers.entity(inquiryView(store, newer, caller));
        Object entity = answer instanceof JSONObject ? ((JSONObject) answer).get("entity") : null;
        if (entity instanceof JSONObject) {
            JSONObject order = (JSONObject) entity;
            order.putIfAbsent("member", member(store, order.getString("manufacturerId")));
            order.putIfAbsent("status", order.getString("inquiryOrderStatus"));
        }
        return answer;
    }

    /**
     * Entity InquiryOrderEnterprise {inquiryOrderId, manufacturerId}. follow null checks: returnCode
     * 0 when the caller follows the inquiry, 1 when not.
     */
    private static Object attention(Store store, Request r, Boolean follow) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        String id = Answers.required(r.entity(), "inquiryOrderId");
        List<JSONObject> found = store.where("inquiryAttentions",
                a -> id.equals(a.getString("inquiryOrderId")) && caller.equals(a.getString("manufacturerId")));
        if (follow == null) {
            JSONObject answer = Answers.ok(found.isEmpty() ? "未关注" : "已关注");
            answer.put("returnCode", found.isEmpty() ? 1 : 0);
            return answer;
        }
        if (inquiry(store, id) == null) {
            return Answers.error("询盘" + id + "不存在");
        }
        if (follow && found.isEmpty()) {
            JSONObject attention = new JSONObject(true);
            attention.put("inquiryOrderId", id);
            attention.put("manufacturerId", caller);
            attention.put("createTime", now());
            store.add("inquiryAttentions", attention);
        } else if (!follow) {
            found.forEach(a -> store.remove("inquiryAttentions", a));
        }
        return Answers.ok(follow ? "关注成功" : "已取消关注");
    }

    /**
     * Entity EnterpriseRelation {initiatorId, passiveId, relationType}: the caller following another
     * enterprise. relate null checks: returnCode 0 when it follows, 1 when not.
     */
    private static Object relation(Store store, Request r, Boolean relate) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        String passive = Answers.required(r.entity(), "passiveId");
        List<JSONObject> found = store.where("epRelations",
                e -> caller.equals(e.getString("initiatorId")) && passive.equals(e.getString("passiveId")));
        if (relate == null) {
            JSONObject answer = Answers.ok(found.isEmpty() ? "未关注" : "已关注");
            answer.put("returnCode", found.isEmpty() ? 1 : 0);
            return answer;
        }
        if (store.find("enterprises", "manufacturerId", passive) == null) {
            return Answers.error("企业不存在");
        }
        if (relate && found.isEmpty()) {
            JSONObject relation = new JSONObject(true);
            relation.put("initiatorId", caller);
            relation.put("passiveId", passive);
            relation.put("relationType", r.entity().getString("relationType"));
            store.add("epRelations", relation);
        } else if (!relate) {
            found.forEach(e -> store.remove("epRelations", e));
        }
        return Answers.ok(relate ? "关注成功" : "已取消关注");
    }

    /** Entity InquiryOrderQA {inquiryOrderId}: its questions and answers in the order given, each with its member. */
    private static Object qaList(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        String id = Answers.required(r.entity(), "inquiryOrderId");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject qa : store.where("inquiryQAs", q -> id.equals(q.getString("inquiryOrderId")))) {
            JSONObject shown = copy(qa);
            JSONObject identity = store.find("identities", "memberId", qa.getString("memberId"));
            JSONObject enterprise = identity == null ? null : UcenterRoutes.enterpriseOf(store, identity);
            if (enterprise != null) {
                shown.put("member", member(store, enterprise.getString("manufacturerId")));
            }
            list.add(shown);
        }
        return Answers.list(list, 1, 0);
    }

    /**
     * Entity InquiryOrderQA: a question (qaType 0, asked by a supplier about one part) or an answer
     * (qaType 1, relatedFlag = the question's qaId, only by the inquiry's purchaser). An answer goes
     * right after its question.
     */
    private static Object qaAdd(Store store, Request r) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject qa = r.entity();
        String id = Answers.required(qa, "inquiryOrderId");
        Answers.required(qa, "content");
        JSONObject inquiry = inquiry(store, id) != null ? inquiry(store, id) : store.find("inquiries", "inquiryOrderId", id);
        if (inquiry == null) {
            return Answers.error("询盘" + id + "不存在");
        }
        boolean purchaser = caller.equals(inquiry.getString("manufacturerId"));
        JSONObject added = new JSONObject(true);
        added.put("qaId", store.nextId());
        added.put("inquiryOrderId", id);
        added.put("inquiryOrderItemId", qa.getString("inquiryOrderItemId"));
        added.put("partName", qa.getString("partName"));
        added.put("lineNumber", qa.getInteger("lineNumber"));
        added.put("memberId", qa.getString("memberId"));
        added.put("content", qa.getString("content"));
        added.put("qaType", qa.getInteger("qaType"));
        added.put("createTime", now());
        List<JSONObject> all = store.all("inquiryQAs");
        if (Integer.valueOf(1).equals(qa.getInteger("qaType"))) {
            if (!purchaser) {
                return Answers.prohibit("只有询盘发布方可以回答");
            }
            JSONObject question = store.find("inquiryQAs", "qaId", Answers.required(qa, "relatedFlag"));
            if (question == null) {
                return Answers.error("问题不存在");
            }
            added.put("relatedFlag", question.getString("qaId"));
            all.add(all.indexOf(question) + 1, added);
        } else {
            if (purchaser) {
                return Answers.prohibit("询盘发布方不能提问");
            }
            Answers.required(qa, "inquiryOrderItemId");
            all.add(added);
        }
        return Answers.ok("提交成功");
    }

    private static JSONObject quotation(Store store, String quotationOrderId) {
        return store.find("quotations", "quotationOrderId", quotationOrderId);
    }

    /** The inquiry a quotation refers to, with the purchaser as member, as nested in a quotation. */
    private static JSONObject nestedInquiry(Store store, JSONObject inquiry) {
        JSONObject nested = copy(inquiry);
        nested.put("status", nested.getString("inquiryOrderStatus"));
        nested.put("member", member(store, inquiry.getString("manufacturerId")));
        return nested;
    }

    /** A quotation with the supplier as member, its inquiry, and each item's inquiry item. */
    private static JSONObject quotationView(Store store, JSONObject record, JSONObject inquiry) {
        JSONObject q = copy(record);
        JSONObject nested = nestedInquiry(store, inquiry);
        q.put("member", member(store, q.getString("manufacturerId")));
        q.put("inquiryOrder", nested);
        JSONArray items = q.getJSONArray("quotationOrderItems");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            for (Object each : nested.getJSONArray("inquiryOrderItems")) {
                if (((JSONObject) each).getString("inquiryOrderItemId").equals(item.getString("inquiryOrderItemId"))) {
                    item.put("inquiryOrderItem", each);
                }
            }
        }
        return q;
    }

    /**
     * Entity QuotationOrder {inquiryOrderId, quotationOrderId, sec_isNeedTempQuo}. The supplier
     * side lists the caller's own quotation (by id, else on the inquiry; without one and with
     * sec_isNeedTempQuo 1, a new one drawn up from the inquiry's items). The purchaser side lists
     * every quotation the inquiry's purchaser sees (the given one first), or the one by id, which
     * its supplier may read too.
     */
    private static Object quotationDetail(Store store, Request r, boolean supplier, GatewayServer.Route previous) throws Exception {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject filter = r.entity();
        String quotationOrderId = filter.getString("quotationOrderId");
        String inquiryOrderId = filter.getString("inquiryOrderId");
        JSONObject byId = quotation(store, quotationOrderId);
        JSONObject inquiry = inquiry(store, byId != null ? byId.getString("inquiryOrderId") : inquiryOrderId);
        if (inquiry == null) {
            return handOn(previous, r, "报价单不存在");
        }
        boolean purchaser = caller.equals(inquiry.getString("manufacturerId"));
        List<JSONObject> list = new ArrayList<>();
        if (supplier || !purchaser) {
            String id = inquiry.getString("inquiryOrderId");
            List<JSONObject> own = store.where("quotations",
                    q -> id.equals(q.getString("inquiryOrderId")) && caller.equals(q.getString("manufacturerId")));
            if (byId != null && !own.contains(byId)) {
                return Answers.prohibit("无权查看该报价单");
            }
            if (!own.isEmpty()) {
                list.add(quotationView(store, own.get(0), inquiry));
            } else if (Integer.valueOf(1).equals(filter.getInteger("sec_isNeedTempQuo")) && !purchaser) {
                list.add(draft(store, inquiry, caller));
            }
        } else if (inquiryOrderId != null) {
            for (JSONObject q : shownQuotations(store, inquiryOrderId)) {
                list.add(q == byId ? 0 : list.size(), quotationView(store, q, inquiry));
            }
        } else {
            list.add(quotationView(store, byId, inquiry));
        }
        return Answers.list(list, 1, 0);
    }

    /** A quotation not yet made: one item per inquiry item, with its quantity. */
    private static JSONObject draft(Store store, JSONObject inquiry, String caller) {
        JSONObject q = new JSONObject(true);
        q.put("inquiryOrderId", inquiry.getString("inquiryOrderId"));
        q.put("manufacturerId", caller);
        q.put("isQuotationTemplate", inquiry.getInteger("isQuotationTemplate"));
        JSONArray items = new JSONArray();
        for (Object each : inquiry.getJSONArray("inquiryOrderItems")) {
            JSONObject item = new JSONObject(true);
            item.put("inquiryOrderItemId", ((JSONObject) each).getString("inquiryOrderItemId"));
            item.put("num1", ((JSONObject) each).getString("num1"));
            items.add(item);
        }
        q.put("quotationOrderItems", items);
        return quotationView(store, q, inquiry);
    }

    /**
     * Entity QuotationOrder with its items' prices: a supplier's quotation on an open inquiry (add),
     * or a change of its own quotation (edit). Either goes to the supplier's own review (WC). Every
     * item not skipped needs a price, and the total must be above 0. A second quotation on the
     * same inquiry is refused with returnCode -4.
     */
    private static Object quote(Store store, Request r, boolean edit) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject posted = r.entity();
        JSONObject inquiry = inquiry(store, posted.getString("inquiryOrderId"));
        if (inquiry == null) {
            return Answers.error("询盘不存在");
        }
        if (caller.equals(inquiry.getString("manufacturerId"))) {
            return Answers.prohibit("不能对自己发布的询盘报价");
        }
        if (!"IING".equals(inquiry.getString("inquiryOrderStatus"))) {
            return Answers.error("询盘已不在报价中");
        }
        JSONArray items = posted.getJSONArray("quotationOrderItems");
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (!Integer.valueOf(1).equals(item.getInteger("isSkip"))
                    && (item.getBigDecimal("price1") == null || item.getBigDecimal("price1").signum() <= 0)) {
                return Answers.error("请填写第" + (i + 1) + "个零件的价格");
            }
            item.remove("inquiryOrderItem");
        }
        if (items == null || items.isEmpty() || posted.getBigDecimal("totalPrice1") == null
                || posted.getBigDecimal("totalPrice1").signum() <= 0) {
            return Answers.error("总价必须大于0");
        }
        String id = inquiry.getString("inquiryOrderId");
        List<JSONObject> own = store.where("quotations",
                q -> id.equals(q.getString("inquiryOrderId")) && caller.equals(q.getString("manufacturerId")));
        JSONObject record;
        if (edit) {
            record = quotation(store, posted.getString("quotationOrderId"));
            if (record == null || !own.contains(record)) {
                return Answers.error("报价单不存在");
            }
            record.put("editNum", record.getIntValue("editNum") + 1);
        } else {
            if (!own.isEmpty()) {
                JSONObject answer = Answers.ok("已报价");
                answer.put("returnCode", -4);
                return answer;
            }
            record = new JSONObject(true);
            record.put("quotationOrderId", "QO" + store.nextId());
            record.put("inquiryOrderId", id);
            record.put("manufacturerId", caller);
            record.put("createTime", now());
            store.add("quotations", record);
        }
        for (String field : new String[] {"isQuotationTemplate", "supplierTaxRate", "remark", "cost1", "shipPrice1",
                "subtotalPrice1", "totalPrice1"}) {
            record.put(field, posted.get(field));
        }
        record.put("quotationOrderItems", items);
        record.put("status", "WC");
        return Answers.ok(edit ? "修改成功" : "报价成功");
    }

    /**
     * Entity QuotationOrder {quotationOrderId, confirmMsg}: the supplier's reviewer passes its
     * quotation on to the purchaser (WS), or sends it back (CF) with the reason.
     */
    private static Object review(Store store, Request r, boolean pass) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject q = quotation(store, Answers.required(r.entity(), "quotationOrderId"));
        if (q == null || !caller.equals(q.getString("manufacturerId"))) {
            return Answers.error("报价单不存在");
        }
        if (!"WC".equals(q.getString("status"))) {
            return Answers.error("报价单不在待审核状态");
        }
        q.put("status", pass ? "WS" : "CF");
        q.put("confirmMsg", r.entity().getString("confirmMsg"));
        q.put("confirmTm", now());
        return Answers.ok("已提交");
    }

    /**
     * Entity QuotationOrder {inquiryOrderId, quotationOrderId, refuseMsg}: the purchaser takes back
     * an award its supplier has not accepted yet (WR to CR) and its order is closed; the inquiry is
     * open for quotes again.
     */
    private static Object cancelAward(Store store, Request r) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject q = quotation(store, Answers.required(r.entity(), "quotationOrderId"));
        JSONObject inquiry = q == null ? null : inquiry(store, q.getString("inquiryOrderId"));
        if (inquiry == null || !caller.equals(inquiry.getString("manufacturerId"))) {
            return Answers.error("报价单不存在");
        }
        if (!"WR".equals(q.getString("status"))) {
            return Answers.error("供应商已接盘，无法撤销");
        }
        q.put("status", "CR");
        q.put("refuseMsg", r.entity().getString("refuseMsg"));
        q.put("refuseTm", now());
        JSONObject order = order(store, inquiry.getString("tradeOrderId"));
        if (order != null) {
            order.put("tradeOrderPurchaseStatus", "close");
        }
        inquiry.put("inquiryOrderStatus", "IING");
        inquiry.remove("quotationOrderId");
        inquiry.remove("tradeOrderId");
        return Answers.ok("撤销授盘成功");
    }

    /**
     * Entity QuotationOrder {quotationOrderId, acceptName, or refuseName and refuseMsg}: the supplier
     * accepts an award made straight to its quotation (a designated ATG inquiry), which makes the
     * order from the quotation and the inquiry is done, or refuses it (the inquiry is open for
     * quotes again).
     */
    private static Object answerDesignated(Store store, Request r, boolean accept) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject q = quotation(store, Answers.required(r.entity(), "quotationOrderId"));
        if (q == null || !caller.equals(q.getString("manufacturerId"))) {
            return Answers.error("报价单不存在");
        }
        if (!"WR".equals(q.getString("status"))) {
            return Answers.error("报价单已不在待接盘状态");
        }
        JSONObject inquiry = inquiry(store, q.getString("inquiryOrderId"));
        if (!accept) {
            q.put("status", "RR");
            q.put("refuseMsg", Answers.required(r.entity(), "refuseMsg"));
            q.put("refuseName", r.entity().getString("refuseName"));
            q.put("refuseTm", now());
            inquiry.put("inquiryOrderStatus", "IING");
            inquiry.remove("quotationOrderId");
            return Answers.ok("已拒绝授盘");
        }
        JSONObject purchaser = store.find("enterprises", "manufacturerId", inquiry.getString("manufacturerId"));
        JSONObject supplier = store.find("enterprises", "manufacturerId", caller);
        JSONObject order = new JSONObject(true);
        String id = store.nextId();
        order.put("orderId", "TO" + id);
        order.put("orderCode", "DD" + id);
        order.put("insideOrderCode", "TO" + id);
        for (String field : new String[] {"title", "inquiryOrderId", "inquiryType", "deliveryMethod", "name", "phone",
                "zoneStr", "address", "isPre"}) {
            order.put(field, inquiry.get(field));
        }
        order.put("quotationOrderId", q.getString("quotationOrderId"));
        order.put("tradeOrderPurchaseStatus", "purchasePaid");
        order.put("deliverStatus", 0);
        order.put("purchaseEnterpriseId", purchaser.getString("enterpriseId"));
        order.put("purchaseEnterpriseName", purchaser.getString("enterpriseName"));
        order.put("purchaseMemberId", inquiry.getString("memberId"));
        order.put("supplierEnterpriseId", supplier.getString("enterpriseId"));
        order.put("supplierEnterpriseName", supplier.getString("enterpriseName"));
        order.put("purchasePayStatus", "NONPAYMENT");
        order.put("canEditPrice", 0);
        order.put("subtotalPrice", q.get("subtotalPrice1"));
        order.put("totalPrice", q.get("totalPrice1"));
        order.put("purchasePaymentAmount", 0);
        order.put("supplierTaxRate", q.get("supplierTaxRate"));
        order.put("isEnbleFactory", false);
        order.put("purchaseIsComment", false);
        order.put("supplierIsComment", false);
        order.put("createTime", now());
        JSONArray items = new JSONArray();
        for (Object each : q.getJSONArray("quotationOrderItems")) {
            JSONObject quoted = (JSONObject) each;
            for (Object part : inquiry.getJSONArray("inquiryOrderItems")) {
                JSONObject asked = (JSONObject) part;
                if (asked.getString("inquiryOrderItemId").equals(quoted.getString("inquiryOrderItemId"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("tradeOrderItemId", store.nextId());
                    for (String field : new String[] {"partName", "partNumber", "quantityUnit", "materialName2",
                            "batchDeliverItem"}) {
                        item.put(field, asked.get(field));
                    }
                    item.put("num", quoted.get("num1"));
                    item.put("price", quoted.get("price1"));
                    items.add(item);
                }
            }
        }
        order.put("tradeOrderItems", items);
        store.add("nonstandardOrders", order);
        q.put("status", "SR");
        q.put("acceptName", r.entity().getString("acceptName"));
        q.put("acceptTm", now());
        inquiry.put("inquiryOrderStatus", "QS");
        inquiry.put("tradeOrderId", order.getString("orderId"));
        return Answers.ok("接盘成功");
    }

    /** A trade order of the older screens (made from an award on one of their inquiries). */
    private static JSONObject order(Store store, String orderId) {
        return store.find("nonstandardOrders", "orderId", orderId);
    }

    /**
     * Entity TradeOrder {orderId}: the order as its purchaser (or, on the supplier path, its
     * supplier) sees it, with its items, the purchasing member and the supplier's status.
     */
    private static Object orderDetail(Store store, Request r, boolean supplier, GatewayServer.Route previous) throws Exception {
        String caller = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        JSONObject record = order(store, r.entity().getString("orderId"));
        if (record == null) {
            return handOn(previous, r, "订单不存在");
        }
        if (!caller.equals(record.getString(supplier ? "supplierEnterpriseId" : "purchaseEnterpriseId"))) {
            return Answers.prohibit("无权查看该订单");
        }
        JSONObject order = copy(record);
        order.put("tradeOrderSupplierStatus", order.getString("tradeOrderPurchaseStatus"));
        JSONObject purchaser = store.find("enterprises", "enterpriseId", order.getString("purchaseEnterpriseId"));
        order.put("purchaseMember", member(store, purchaser.getString("manufacturerId")));
        return Answers.entity(order);
    }

    /**
     * Entity ImeTradeOrderReqBean {orderId, refuseMsg}: the supplier accepts the order an award
     * made (it goes on to be shipped, the quotation and the inquiry are done) or refuses it (the
     * inquiry is open for quotes again).
     */
    private static Object answerAward(Store store, Request r, boolean accept, GatewayServer.Route previous) throws Exception {
        String caller = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        JSONObject order = order(store, r.entity().getString("orderId"));
        if (order == null) {
            return handOn(previous, r, "订单不存在");
        }
        if (!caller.equals(order.getString("supplierEnterpriseId"))) {
            return Answers.prohibit("无权操作该订单");
        }
        if (!"WAITORDER".equals(order.getString("tradeOrderPurchaseStatus"))) {
            return Answers.error("订单已不在待接单状态");
        }
        JSONObject inquiry = inquiry(store, order.getString("inquiryOrderId"));
        JSONObject q = quotation(store, order.getString("quotationOrderId"));
        if (accept) {
            order.put("tradeOrderPurchaseStatus", "purchasePaid");
            q.put("status", "SR");
            q.put("acceptTm", now());
            inquiry.put("inquiryOrderStatus", "QS");
        } else {
            String reason = Answers.required(r.entity(), "refuseMsg");
            order.put("tradeOrderPurchaseStatus", "REFUSEDORDER");
            order.put("refuseMsg", reason);
            q.put("status", "RR");
            q.put("refuseMsg", reason);
            inquiry.put("inquiryOrderStatus", "IING");
            inquiry.remove("quotationOrderId");
            inquiry.remove("tradeOrderId");
        }
        return Answers.ok(accept ? "接单成功" : "已拒绝接单");
    }

    /** Entity Route {opcode}: the tracking records of a waybill, newest first. */
    private static Object logistics(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        String opcode = r.entity().getString("opcode");
        List<JSONObject> routes = store.where("logisticsRoutes", e -> e.getString("opcode").equals(opcode));
        routes.sort(Comparator.comparing((JSONObject e) -> e.getString("accept_time")).reversed());
        return Answers.list(routes, 1, 0);
    }

    /** Entity TradeOrder {orderCode}: the purchaser confirms it received a shipped order. */
    private static Object receive(Store store, Request r) {
        String caller = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        JSONObject order = store.find("nonstandardOrders", "orderCode", Answers.required(r.entity(), "orderCode"));
        if (order == null || !caller.equals(order.getString("purchaseEnterpriseId"))) {
            return Answers.error("订单不存在");
        }
        if (!"supplierDelivered".equals(order.getString("tradeOrderPurchaseStatus"))) {
            return Answers.error("订单未发货");
        }
        order.put("tradeOrderPurchaseStatus", "examineCargoForPurchase");
        order.put("receiveTime", now());
        return Answers.ok("已确认收货");
    }

    /** Entity EnterpriseInfo {enterpriseId}. */
    private static Object enterpriseInfo(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        JSONObject enterprise = store.find("enterprises", "enterpriseId", Answers.required(r.entity(), "enterpriseId"));
        if (enterprise == null) {
            return Answers.error("企业不存在");
        }
        return Answers.entity(member(store, enterprise.getString("manufacturerId")).get("enterpriseInfo"));
    }

    /**
     * Entity Comment {orderId, targetEnterpriseId, content, the scores}: the purchaser reviews the
     * supplier of a finished order, or the supplier the purchaser; each side once. The overall
     * score is the mean of the three.
     */
    private static Object comment(Store store, Request r, boolean byPurchaser) {
        JSONObject caller = UcenterRoutes.requireEnterprise(store, r);
        JSONObject comment = r.entity();
        JSONObject order = order(store, Answers.required(comment, "orderId"));
        String side = byPurchaser ? "purchaseEnterpriseId" : "supplierEnterpriseId";
        if (order == null || !caller.getString("enterpriseId").equals(order.getString(side))) {
            return Answers.error("订单不存在");
        }
        if (!"success".equals(order.getString("tradeOrderPurchaseStatus"))) {
            return Answers.error("订单完成后才能评价");
        }
        String flag = byPurchaser ? "supplierIsComment" : "purchaseIsComment";
        if (order.getBooleanValue(flag)) {
            return Answers.error("已评价");
        }
        JSONObject added = copy(comment);
        added.put("commentId", store.nextId());
        added.put("orderCode", order.getString("orderCode"));
        added.put("orderTitle", order.getString("title"));
        added.put("sourceEnterpriseId", caller.getString("enterpriseId"));
        added.put("sourceEnterpriseName", caller.getString("enterpriseName"));
        String[] scores = byPurchaser ? new String[] {"suStart1", "suStart2", "suStart3"} : new String[] {"buStart1", "buStart2", "buStart3"};
        double sum = 0;
        for (String score : scores) {
            sum += comment.getDoubleValue(score);
        }
        added.put(byPurchaser ? "supplierSyntheticScore" : "purchaseSyntheticScore", Math.round(sum / 3 * 10) / 10.0);
        added.put("createTime", now());
        store.add("comments", added);
        order.put(flag, true);
        return Answers.ok("评价成功");
    }

    /** Entity Comment {targetEnterpriseId}: one page of the reviews of that enterprise, newest first. */
    private static Object comments(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        String target = r.entity().getString("targetEnterpriseId");
        List<JSONObject> found = store.where("comments", c -> c.getString("targetEnterpriseId").equals(target));
        found.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity {orderId} (ProductDetailBean, the purchaser's or the supplier's side) or TradeOrder
     * {orderCode} (the order detail's summary): the supplier factory's production of the order
     * (FactoryProductInfo: progress, days left, its production orders and their batches; none
     * yet when the factory has not started it).
     */
    private static Object production(Store store, Request r, String side, GatewayServer.Route previous) throws Exception {
        String caller = UcenterRoutes.requireEnterprise(store, r).getString("enterpriseId");
        String orderId = r.entity().getString("orderId");
        JSONObject order = orderId != null ? order(store, orderId)
                : store.find("nonstandardOrders", "orderCode", r.entity().getString("orderCode"));
        if (order == null) {
            return handOn(previous, r, "订单不存在");
        }
        if (!caller.equals(order.getString(side != null ? side : "purchaseEnterpriseId"))
                && (side != null || !caller.equals(order.getString("supplierEnterpriseId")))) {
            return Answers.prohibit("无权查看该订单");
        }
        JSONObject info = store.find("orderProductions", "orderId", order.getString("orderId"));
        if (info == null) {
            info = new JSONObject(true);
            info.put("processPercent", 0);
            info.put("productionOrderInfoForShowList", new JSONArray());
        }
        return Answers.entity(info);
    }

    /** The part drawing (partDrawings: enterpriseId, partNumber, versionName, drawings [adId]) of that adId. */
    private static JSONObject drawing(Store store, String adId) {
        for (JSONObject version : store.all("partDrawings")) {
            JSONArray drawings = version.getJSONArray("drawings");
            for (int i = 0; drawings != null && i < drawings.size(); i++) {
                if (drawings.getJSONObject(i).getString("adId").equals(adId)) {
                    return version;
                }
            }
        }
        return null;
    }

    /** Entity {adId, enterpriseId}: the address of that drawing's preview page (returnMsg). */
    private static Object previewUrl(Store store, Request r) {
        InquiryRoutes.requireManufacturer(store, r);
        String adId = Answers.required(r.entity(), "adId");
        if (drawing(store, adId) == null) {
            return Answers.error("图纸不存在");
        }
        return Answers.ok(r.baseUrl + "drawing/drawingCloud/preview?adId=" + adId);
    }

    /** The preview page createPreviewUrl hands out. */
    private static Object previewPage(Store store, Request r) {
        JSONObject version = drawing(store, String.valueOf(r.query.get("adId")));
        if (version == null) {
            return new GatewayServer.Page(404, "<html><body>图纸不存在</body></html>", null);
        }
        String title = version.getString("partNumber") + " " + version.getString("versionName") + "版";
        return new GatewayServer.Page(200, "<html><head><meta charset=\"utf-8\"><title>" + GatewayServer.html(title)
                + "</title></head><body><p>" + GatewayServer.html(title) + "</p></body></html>", null);
    }

    /**
     * Entity QuotationOrder with its items' prices: a price negotiation (询盘议价) on an awarded
     * steward inquiry whose price is still open (canEditPrice 1). The supplier side sets its prices
     * (price1), the purchaser side its counter prices (purchasePrice1); once every item's two prices
     * agree, the price is settled (canEditPrice 0).
     */
    private static Object counsel(Store store, Request r, boolean bySupplier) {
        String caller = InquiryRoutes.requireManufacturer(store, r);
        JSONObject posted = r.entity();
        JSONObject q = quotation(store, Answers.required(posted, "quotationOrderId"));
        JSONObject inquiry = q == null ? null : inquiry(store, q.getString("inquiryOrderId"));
        if (inquiry == null || !caller.equals(bySupplier ? q.getString("manufacturerId") : inquiry.getString("manufacturerId"))) {
            return Answers.error("报价单不存在");
        }
        if (q.getIntValue("canEditPrice") != 1) {
            return Answers.error("议价已结束");
        }
        String price = bySupplier ? "price1" : "purchasePrice1";
        String total = bySupplier ? "totalPrice1" : "purchaseTotalPrice1";
        if (posted.getBigDecimal(total) == null || posted.getBigDecimal(total).signum() <= 0) {
            return Answers.error("总价必须大于0");
        }
        boolean same = true;
        JSONArray items = q.getJSONArray("quotationOrderItems");
        JSONArray postedItems = posted.getJSONArray("quotationOrderItems");
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            for (int j = 0; postedItems != null && j < postedItems.size(); j++) {
                JSONObject p = postedItems.getJSONObject(j);
                if (item.getString("inquiryOrderItemId").equals(p.getString("inquiryOrderItemId")) && p.getBigDecimal(price) != null) {
                    item.put(price, p.getBigDecimal(price));
                }
            }
            same &= item.getBigDecimal("price1") != null && item.getBigDecimal("purchasePrice1") != null
                    && item.getBigDecimal("price1").compareTo(item.getBigDecimal("purchasePrice1")) == 0;
        }
        q.put(total, posted.getBigDecimal(total));
        q.put(bySupplier ? "subtotalPrice1" : "purchaseSubtotalPrice1", posted.getBigDecimal(bySupplier ? "subtotalPrice1" : "purchaseSubtotalPrice1"));
        if (same) {
            q.put("canEditPrice", 0);
        }
        return Answers.ok(same ? "议价一致" : "已提交");
    }
}
