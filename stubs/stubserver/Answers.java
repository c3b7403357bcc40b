// Stand-in for the gateway server, written for this project: the gateway's answer envelope.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The envelope that ServerResultFunc, BaseObserver and MHttpUtils read: ReturnMsgBean (status,
 * returnCode, returnMsg), ReturnEntityBean (+ entity), ReturnListBean (+ list, pager). status
 * "SUCCESS" is the only success; returnCode 999999999 means the login has expired; a body holding
 * "LOGINERROR" makes TokenInterceptor fetch a new fb token.
 */
public final class Answers {

    public static final int LOGIN_EXPIRED = 999999999;

    /** Thrown by a route to answer at once with a finished body. */
    public static class Halt extends RuntimeException {
        final Object answer;

        public Halt(Object answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    private Answers() {
    }

    public static JSONObject ok(String message) {
        return envelope("SUCCESS", 0, message);
    }

    public static JSONObject entity(Object entity) {
        JSONObject answer = ok("成功");
        answer.put("entity", entity);
        return answer;
    }

    /** One page of records: pageSize 0 gives all of them as page 1. */
    public static JSONObject list(List<?> records, int page, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(records.size(), 1);
        int from = Math.min((page - 1) * size, records.size());
        int to = Math.min(from + size, records.size());
        JSONObject pager = new JSONObject(true);
        pager.put("page", page);
        pager.put("pageSize", pageSize > 0 ? pageSize : records.size());
        pager.put("recordCount", records.size());
        pager.put("pageCount", (records.size() + size - 1) / size);
        JSONObject answer = ok("成功");
        answer.put("list", new ArrayList<Object>(records.subList(from, to)));
        answer.put("pager", pager);
        return answer;
    }

    public static JSONObject error(String message) {
        return envelope("ERROR", 1, message);
    }

    /** The caller is logged in but the record or site is not theirs. */
    public static JSONObject prohibit(String message) {
        return envelope("PROHIBIT", 2, message);
    }

    public static JSONObject loginExpired() {
        return envelope("ERROR", LOGIN_EXPIRED, "登录已过期，请重新登录");
    }

    /** The fb token sent in the body is unknown or not the caller's. */
    public static JSONObject fbTokenInvalid() {
        return error("LOGINERROR：令牌已失效，请重试");
    }

    private static JSONObject envelope(String status, int returnCode, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", status);
        answer.put("returnCode", returnCode);
        answer.put("returnMsg", message);
        return answer;
    }

    /** The text of a required entity field, or a Halt with an error answer naming it. */
    public static String required(JSONObject entity, String field) {
        String value = entity.getString(field);
        if (value == null || value.trim().isEmpty()) {
            throw new Halt(error(field + "不能为空"));
        }
        return value;
    }

    /**
     * Sorts by the envelope's order list (OrderByBean orderName/orderSort); a table alias such as
     * "c." before the field name is dropped. Without an order the fallback order is used.
     */
    public static void sort(List<JSONObject> records, JSONArray order, Comparator<JSONObject> fallback) {
        Comparator<JSONObject> comparator = null;
        for (int i = 0; i < order.size(); i++) {
            JSONObject by = order.getJSONObject(i);
            String name = by.getString("orderName");
            if (name == null) {
                continue;
            }
            String field = name.substring(name.lastIndexOf('.') + 1);
            Comparator<JSONObject> one = (a, b) -> compareValues(a.get(field), b.get(field));
            if ("desc".equalsIgnoreCase(by.getString("orderSort"))) {
                one = one.reversed();
            }
            comparator = comparator == null ? one : comparator.thenComparing(one);
        }
        records.sort(comparator != null ? comparator : fallback);
    }

    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
