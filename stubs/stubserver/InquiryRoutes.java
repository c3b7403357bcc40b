// Stand-in for the gateway server, written for this project: the purchaser's inquiries
// (api/inquiry/...), listed on the purchaser home and cancelled from its rows.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Every call needs a session (tokenId header) whose identity belongs to an enterprise. Store
 * records used here: inquiries (InquiryOrder fields: inquiryOrderId, manufacturerId = the
 * purchasing enterprise's, enterpriseOrderCode, inquiryType, inquiryOrderStatus,
 * inquiryOrderStatusDesc, endTm and expectRcvTm as "yyyy-MM-dd HH:mm:ss", isPre, partTypeDesc,
 * itemNums, partNums, quotationNum, sendItemNums, isUrgent, createTime; cancelMsg and cancelTm
 * once cancelled) and competences (memberId, codes: the efeibiao permission codes of that member,
 * e.g. 21 cancel an inquiry, 37 add a receive order).
 */
final class InquiryRoutes {

    private InquiryRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("api/inquiry/competence/all", r -> competences(store, r));
        server.route("api/inquiry/purchase/list", r -> purchaseList(store, r));
        server.route("api/inquiry/purchase/inquiry/cancel", r -> cancel(store, r));
    }

    /** The manufacturerId of the caller's enterprise, or a Halt when the identity has none. */
    private static String requireManufacturer(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject identity = store.find("identities", "ucenterId", session.ucenterId);
        JSONObject enterprise = identity == null ? null : UcenterRoutes.enterpriseOf(store, identity);
        if (enterprise == null) {
            throw new Answers.Halt(Answers.prohibit("当前身份不是企业成员"));
        }
        return enterprise.getString("manufacturerId");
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
        inquiry.put("cancelTm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Answers.ok("取消成功");
    }
}
