// Stand-in for the gateway server, written for this project: the purchaser's inquiries
// (api/inquiry/...): published, listed on the purchaser home, shown in detail with their history,
// and cancelled; a supplier's quote on one of them (api/quo/purchase/detail).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call needs a session (tokenId header) whose identity belongs to an enterprise. Store
 * records used here: inquiries (InquiryOrder fields: inquiryOrderId, manufacturerId = the
 * purchasing enterprise's, enterpriseOrderCode, inquiryType, inquiryOrderStatus,
 * inquiryOrderStatusDesc, endTm and expectRcvTm as "yyyy-MM-dd HH:mm:ss", isPre, partTypeDesc,
 * itemNums, partNums, quotationNum, sendItemNums, isUrgent, createTime; cancelMsg and cancelTm
 * once cancelled), inquiryItems (InquiryOrderItem fields with inquiryOrderId), inquiryHistories
 * (History fields with inquiryOrderId), quotes (QuotationOrder fields, with the nested
 * inquiryOrder and each item's inquiryOrderItem), partDrawingInfos (PartDrawingInfo: id of an
 * item, drawInfo) and competences (memberId, codes: the efeibiao permission
 * codes of that member, e.g. 21 cancel an inquiry, 37 add a receive order).
 */
final class InquiryRoutes {

    private InquiryRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("api/inquiry/competence/all", r -> competences(store, r));
        server.route("api/inquiry/purchase/list", r -> purchaseList(store, r));
        server.route("api/inquiry/purchase/inquiry/cancel", r -> cancel(store, r));
        server.route("api/inquiry/add", r -> add(store, r));
        server.route("api/inquiry/purchase/detail", r -> detail(store, r));
        server.route("api/inquiry/inquiryHistory/history", r -> history(store, r));
        server.route("api/quo/purchase/detail", r -> quotation(store, r));
        server.route("rs/drawing/drawingCloud/drawingCloudUrl_iOS", r -> drawings(store, r));
    }

    private static final Map<String, String> PART_TYPES = descriptions(
            "FBJ", "非标件", "BZJ", "标准件", "SCYL", "生产原料", "GXWX", "工序外协", "FWJ", "服务件");
    private static final Map<String, String> PROCESS_TYPES = descriptions("KC", "库存", "CG", "采购", "WW", "委外");
    private static final Map<String, String> DELIVERY_METHODS = descriptions(
            "A", "快递", "B", "汽运", "C", "水运", "D", "铁道运输", "E", "空运", "F", "不限");

    private static Map<String, String> descriptions(String... keysAndTexts) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndTexts.length; i += 2) {
            map.put(keysAndTexts[i], keysAndTexts[i + 1]);
        }
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The manufacturerId of the caller's enterprise, or a Halt when the identity has none. */
    static String requireManufacturer(Store store, Request r) {
        return UcenterRoutes.requireEnterprise(store, r).getString("manufacturerId");
    }

    /** The permission codes of the caller's efeibiao member, as a list (empty without any). */
    private static Object competences(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject identity = store.find("identities", "ucenterId", session.ucenterId);
        JSONObject competence = identity == null ? null : store.find("competences", "memberId", identity.getString("memberId"));
        List<Object> codes = competence == null ? new ArrayList<>() : competence.getJSONArray("codes");
        return Answers.list(codes, 1, 0);
    }

    /**
     * Entity InquiryListRequestBean {inquiryType, inquiryOrderStatus, seb_endTm, see_endTm
     * ("yyyy-MM-dd HH:mm:ss", either may be absent)}: one page of the caller's inquiries that
     * match, newest first.
     */
    private static Object purchaseList(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        JSONObject filter = r.entity();
        String type = filter.getString("inquiryType");
        String status = filter.getString("inquiryOrderStatus");
        String from = filter.getString("seb_endTm");
        String to = filter.getString("see_endTm");
        List<JSONObject> found = store.where("inquiries", i -> manufacturerId.equals(i.getString("manufacturerId"))
                && (type == null || type.equals(i.getString("inquiryType")))
                && (status == null || status.equals(i.getString("inquiryOrderStatus")))
                && (from == null || i.getString("endTm").compareTo(from) >= 0)
                && (to == null || i.getString("endTm").compareTo(to) <= 0));
        Answers.sort(found, r.order(), Comparator.comparing((JSONObject i) -> String.valueOf(i.getString("createTime"))).reversed());
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity InquiryOrderResBean {inquiryOrderId, cancelMsg}: cancels one of the caller's
     * inquiries that is still open (NEW, QUOTATION or REFUSE).
     */
    private static Object cancel(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        String inquiryOrderId = Answers.required(r.entity(), "inquiryOrderId");
        String cancelMsg = Answers.required(r.entity(), "cancelMsg");
        JSONObject inquiry = store.find("inquiries", "inquiryOrderId", inquiryOrderId);
        if (inquiry == null) {
            return Answers.error("询盘" + inquiryOrderId + "不存在");
        }
        if (!manufacturerId.equals(inquiry.getString("manufacturerId"))) {
            return Answers.prohibit("询盘" + inquiryOrderId + "不属于您的企业");
        }
        String status = inquiry.getString("inquiryOrderStatus");
        if (!"NEW".equals(status) && !"QUOTATION".equals(status) && !"REFUSE".equals(status)) {
            return Answers.error("询盘" + inquiryOrderId + "已无法取消");
        }
        inquiry.put("inquiryOrderStatus", "CANCEL");
        inquiry.put("inquiryOrderStatusDesc", "询盘取消");
        inquiry.put("cancelMsg", cancelMsg);
        inquiry.put("cancelTm", now());
        addHistory(store, inquiry, "CANCEL", "取消询盘：" + cancelMsg);
        return Answers.ok("取消成功");
    }

    /** A record of the inquiry's history, newest last; its company is the purchasing enterprise's. */
    private static void addHistory(Store store, JSONObject inquiry, String status, String msg) {
        JSONObject enterprise = store.find("enterprises", "manufacturerId", inquiry.getString("manufacturerId"));
        JSONObject history = new JSONObject(true);
        history.put("inquiryOrderId", inquiry.getString("inquiryOrderId"));
        history.put("status", status);
        history.put("msg", msg);
        history.put("purEnterprise", enterprise == null ? "" : enterprise.getString("enterpriseName"));
        history.put("createTime", now());
        store.add("inquiryHistories", history);
    }

    /**
     * Entity InquiryOrder as PostInquiryLastStepActivity builds it: at least one part
     * (inquiryOrderItems with partName and num1); a type other than COM also needs invited
     * suppliers (inquiryOrderEnterprises). Stores the inquiry NEW, its parts in inquiryItems and a
     * first history entry; it then heads the purchaser's list.
     */
    private static Object add(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        JSONObject order = r.entity();
        String type = Answers.required(order, "inquiryType");
        JSONArray items = order.getJSONArray("inquiryOrderItems");
        if (items == null || items.isEmpty()) {
            return Answers.error("请添加零件");
        }
        JSONArray enterprises = order.getJSONArray("inquiryOrderEnterprises");
        if (!"COM".equals(type) && (enterprises == null || enterprises.isEmpty())) {
            return Answers.error("请选择供应商");
        }
        double parts = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            Answers.required(item, "partName");
            try {
                parts += Double.parseDouble(Answers.required(item, "num1"));
            } catch (NumberFormatException e) {
                return Answers.error("零件数量不正确：" + item.getString("num1"));
            }
        }
        String id = store.nextId();
        String created = now();
        JSONObject inquiry = new JSONObject(true);
        inquiry.putAll(order);
        inquiry.remove("inquiryOrderItems");
        inquiry.put("inquiryOrderId", id);
        inquiry.put("manufacturerId", manufacturerId);
        inquiry.put("enterpriseOrderCode", "XP" + created.substring(2, 10).replace("-", "") + "-" + id);
        inquiry.put("inquiryOrderStatus", "NEW");
        inquiry.put("inquiryOrderStatusDesc", "未报价");
        inquiry.put("partTypeDesc", PART_TYPES.get(order.getString("partType")));
        inquiry.put("processTypeDesc", PROCESS_TYPES.get(order.getString("processType")));
        inquiry.put("deliveryMethodDesc", DELIVERY_METHODS.get(order.getString("deliveryMethod")));
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            item.put("inquiryOrderItemId", store.nextId());
            item.put("inquiryOrderId", id);
            store.add("inquiryItems", item);
        }
        inquiry.put("itemNums", String.valueOf(items.size()));
        inquiry.put("partNums", parts == Math.rint(parts) ? String.valueOf((long) parts) : String.valueOf(parts));
        inquiry.put("quotationNum", 0);
        inquiry.put("sendItemNums", 0);
        inquiry.put("createTime", created);
        store.add("inquiries", inquiry);
        addHistory(store, inquiry, "NEW", "发布询盘");
        return Answers.ok("发盘成功");
    }

    /** One of the caller's inquiries, or a Halt answer. */
    private static JSONObject ownInquiry(Store store, Request r, String manufacturerId) {
        String inquiryOrderId = Answers.required(r.entity(), "inquiryOrderId");
        JSONObject inquiry = store.find("inquiries", "inquiryOrderId", inquiryOrderId);
        if (inquiry == null) {
            throw new Answers.Halt(Answers.error("询盘" + inquiryOrderId + "不存在"));
        }
        if (!manufacturerId.equals(inquiry.getString("manufacturerId"))) {
            throw new Answers.Halt(Answers.prohibit("询盘" + inquiryOrderId + "不属于您的企业"));
        }
        return inquiry;
    }

    /** Entity InquiryOrder {inquiryOrderId}: the caller's inquiry with its parts (inquiryOrderItems). */
    private static Object detail(Store store, Request r) {
        JSONObject inquiry = ownInquiry(store, r, requireManufacturer(store, r));
        JSONObject answer = new JSONObject(true);
        answer.putAll(inquiry);
        String id = inquiry.getString("inquiryOrderId");
        answer.put("inquiryOrderItems", store.where("inquiryItems", i -> id.equals(i.getString("inquiryOrderId"))));
        return Answers.entity(answer);
    }

    /** Entity QuotationOrder {quotationOrderId}: a supplier's quote on the caller's inquiry, as a one-row list. */
    private static Object quotation(Store store, Request r) {
        String manufacturerId = requireManufacturer(store, r);
        String quotationOrderId = Answers.required(r.entity(), "quotationOrderId");
        JSONObject quote = store.find("quotes", "quotationOrderId", quotationOrderId);
        JSONObject inquiry = quote == null ? null : store.find("inquiries", "inquiryOrderId", quote.getString("inquiryOrderId"));
        if (inquiry == null || !manufacturerId.equals(inquiry.getString("manufacturerId"))) {
            return Answers.error("报价单" + quotationOrderId + "不存在");
        }
        return Answers.list(Collections.singletonList(quote), 1, 0);
    }

    /** Entity InquiryHistoryRequestBean {inquiryOrderId}: the caller's inquiry's history, newest first. */
    private static Object history(Store store, Request r) {
        String id = ownInquiry(store, r, requireManufacturer(store, r)).getString("inquiryOrderId");
        List<JSONObject> found = store.where("inquiryHistories", h -> id.equals(h.getString("inquiryOrderId")));
        found.sort(Comparator.comparing((JSONObject h) -> h.getString("createTime")).reversed());
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity DrawingCloudUrl {id: item ids of inquiries or orders, type}: each item's preview state
     * (PartDrawingInfo {id, drawInfo [{fileStatus}]}) as stored in partDrawingInfos; an inquiry part
     * with an uploaded drawing and none stored has no preview yet, so fileStatus 0 (still
     * converting).
     */
    private static Object drawings(Store store, Request r) {
        UcenterRoutes.requireSession(store, r);
        JSONArray ids = r.entity().getJSONArray("id");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject stored = store.find("partDrawingInfos", "id", ids.getString(i));
            JSONObject item = store.find("inquiryItems", "inquiryOrderItemId", ids.getString(i));
            JSONArray files = item == null ? null : item.getJSONArray("inquiryOrderItemFiles");
            if (stored != null) {
                found.add(stored);
            } else if (files != null && !files.isEmpty()) {
                JSONObject info = new JSONObject(true);
                info.put("fileStatus", 0);
                JSONObject drawing = new JSONObject(true);
                drawing.put("id", ids.getString(i));
                drawing.put("drawInfo", new JSONArray(Collections.singletonList(info)));
                found.add(drawing);
            }
        }
        return Answers.list(found, 1, 0);
    }
}
