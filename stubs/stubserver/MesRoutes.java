// Stand-in for the gateway server, written for this project: the factory module (rs/mes/...) and
// the third-party tool log in that the factory home calls.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Every rs/mes call needs a session (tokenId header) whose identity is a factory (tpf) user, and an
 * entity siteCode equal to that user's site. Store records used here: tpfUsers, roles (siteCode,
 * roleCode, authorities), userRoles (siteCode, userCode, roleCode), parameters (siteCode,
 * parameterCode, defaultValue, parameterValue [value, defaultFlag]), parameterConfigs (siteCode,
 * parameterCode, columnCode, changeFunction), personnel (siteCode, personnelCode, personnelName,
 * ...), workUnits (siteCode, workUnitCode, workUnitText, ...) and workingOrders (WorkingOrderVO
 * fields plus siteCode, confirmUser, startDateTime; planTime in hours).
 */
final class MesRoutes {

    private MesRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("rs/mes/userRoleAuthorities/getUserRoleAuthorities", r -> authorities(store, r));
        server.route("rs/mes/parameter/getParameterList", r -> parameters(store, r));
        server.route("rs/mes/parameter/getParameterConfigList", r -> parameterConfigs(store, r));
        server.route("rs/mes/parameter/getParameterEntityByParameterCode", r -> parameter(store, r));
        server.route("rs/mes/workingOrder/getWarningWorkingOrderList", r -> warningOrders(store, r));
        // Entity PersonnelVo {siteCode, personnelCode} / ReportWorkWorkUnitScanVo {siteCode, workUnitCode}
        server.route("rs/mes/scan/personnelScan", r -> scanned(store, r, "personnel", "personnelCode", "员工号"));
        server.route("rs/mes/scan/workUnitBindingScan", r -> scanned(store, r, "workUnits", "workUnitCode", "作业单元"));
        server.route("tool/ws/third/callback", r -> thirdLogin(store, r));
    }

    /** The session's factory (tpf) user; a Halt when the session's identity is none. */
    static JSONObject factoryUser(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject tpfUser = store.find("tpfUsers", "ucenterId", session.ucenterId);
        if (tpfUser == null) {
            throw new Answers.Halt(Answers.prohibit("当前身份不是工厂用户"));
        }
        return tpfUser;
    }

    /** The caller's site code, checked against the entity's; a Halt when they differ. */
    static String requireSite(Store store, Request r) {
        return requireSite(store, r, r.entity());
    }

    /** The caller's site code, checked against the holder's (required) siteCode. */
    static String requireSite(Store store, Request r, JSONObject holder) {
        JSONObject tpfUser = factoryUser(store, r);
        String siteCode = Answers.required(holder, "siteCode");
        if (!siteCode.equals(tpfUser.getString("siteCode"))) {
            throw new Answers.Halt(Answers.prohibit("无权访问站点" + siteCode));
        }
        return siteCode;
    }

    static boolean atSite(JSONObject record, String siteCode) {
        return siteCode.equals(record.getString("siteCode"));
    }

    /** The answer with the app's own return code (screens tell such codes apart). */
    static JSONObject coded(JSONObject answer, int returnCode) {
        answer.put("returnCode", returnCode);
        return answer;
    }

    static JSONObject copy(JSONObject record) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        return copy;
    }

    static double num(JSONObject record, String field) {
        return record.getDoubleValue(field);
    }

    /** A quantity as the app shows it: 12.0 as 12. */
    static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    static String now() {
        return format(new Date());
    }

    /** Entity UserInfoVo {siteCode, userCode}: the authority codes of the user's roles, each once. */
    private static Object authorities(Store store, Request r) {
        String siteCode = requireSite(store, r);
        String userCode = Answers.required(r.entity(), "userCode");
        if (store.where("tpfUsers", u -> atSite(u, siteCode) && userCode.equals(u.getString("userCode"))).isEmpty()) {
            return Answers.error("用户" + userCode + "不存在");
        }
        Set<String> codes = new LinkedHashSet<>();
        for (JSONObject userRole : store.where("userRoles", ur -> atSite(ur, siteCode) && userCode.equals(ur.getString("userCode")))) {
            for (JSONObject role : store.where("roles", ro -> atSite(ro, siteCode)
                    && ro.getString("roleCode").equals(userRole.getString("roleCode")))) {
                JSONArray authorities = role.getJSONArray("authorities");
                for (int i = 0; authorities != null && i < authorities.size(); i++) {
                    codes.add(authorities.getString(i));
                }
            }
        }
        return Answers.list(new ArrayList<>(codes), 1, 0);
    }

    /** Entity ParameterEntityVo {siteCode}: every system parameter of the site. */
    private static Object parameters(Store store, Request r) {
        String siteCode = requireSite(store, r);
        List<JSONObject> found = store.where("parameters", p -> atSite(p, siteCode));
        found.sort(Comparator.comparing(p -> p.getString("parameterCode")));
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity {siteCode, parameterCode}: the column settings (ColumnConfigVo) of that screen.
     * Parameter codes match in any letter case: the app's ParameterEntityVo sends them upper-cased.
     */
    private static Object parameterConfigs(Store store, Request r) {
        String siteCode = requireSite(store, r);
        String parameterCode = Answers.required(r.entity(), "parameterCode");
        return Answers.list(store.where("parameterConfigs", c -> atSite(c, siteCode)
                && parameterCode.equalsIgnoreCase(c.getString("parameterCode"))), 1, 0);
    }

    /** Entity {siteCode, parameterCode}: that parameter, or an error for an unknown code. */
    private static Object parameter(Store store, Request r) {
        String siteCode = requireSite(store, r);
        String parameterCode = Answers.required(r.entity(), "parameterCode");
        List<JSONObject> found = store.where("parameters", p -> atSite(p, siteCode)
                && parameterCode.equalsIgnoreCase(p.getString("parameterCode")));
        return found.isEmpty() ? Answers.error("参数" + parameterCode + "不存在") : Answers.entity(found.get(0));
    }

    /**
     * Entity {siteCode, confirmUser}: the open (status 1 to 4) work orders that user reported whose
     * time since startDateTime is past planTime; overTime = minutes past it, surplusTime = hours
     * left (0), workTime = hours since the start.
     */
    private static Object warningOrders(Store store, Request r) throws ParseException {
        String siteCode = requireSite(store, r);
        String confirmUser = Answers.required(r.entity(), "confirmUser");
        long now = System.currentTimeMillis();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : store.where("workingOrders", o -> atSite(o, siteCode)
                && confirmUser.equals(o.getString("confirmUser")) && o.getIntValue("status") >= 1 && o.getIntValue("status") <= 4)) {
            double workedHours = (now - millis(order.get("startDateTime"))) / 3600000d;
            double planTime = order.getDoubleValue("planTime");
            if (workedHours <= planTime) {
                continue;
            }
            JSONObject warning = new JSONObject(true);
            warning.putAll(order);
            warning.put("overTime", String.valueOf((long) ((workedHours - planTime) * 60)));
            warning.put("surplusTime", 0d);
            warning.put("workTime", BigDecimal.valueOf(workedHours).setScale(2, RoundingMode.DOWN).toPlainString());
            found.add(warning);
        }
        found.sort(Comparator.comparing(o -> String.valueOf(o.get("startDateTime"))));
        return Answers.list(found, 1, 0);
    }

    private static long millis(Object date) throws ParseException {
        if (date instanceof Number) {
            return ((Number) date).longValue();
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(date)).getTime();
    }

    /** Entity {siteCode, codeField}: the site's record of the scanned code, or an error naming it. */
    private static Object scanned(Store store, Request r, String collection, String codeField, String what) {
        String siteCode = requireSite(store, r);
        String code = Answers.required(r.entity(), codeField);
        List<JSONObject> found = store.where(collection, p -> atSite(p, siteCode) && code.equals(p.getString(codeField)));
        return found.isEmpty() ? Answers.error(what + code + "不存在") : Answers.entity(found.get(0));
    }

    /**
     * Body {tenantId = site code, username = user code, password = the account's password}: the
     * token of the tool pages in "obj" ({success, code, msg, obj}), kept in thirdTokens.
     */
    private static Object thirdLogin(Store store, Request r) {
        JSONObject body = r.body();
        JSONObject answer = new JSONObject(true);
        String siteCode = body.getString("tenantId");
        String userCode = body.getString("username");
        String password = body.getString("password");
        if (UcenterRoutes.blank(siteCode) || UcenterRoutes.blank(userCode) || UcenterRoutes.blank(password)) {
            answer.put("success", false);
            answer.put("code", 400);
            answer.put("msg", "tenantId、username和password不能为空");
            return answer;
        }
        JSONObject account = null;
        for (JSONObject user : store.where("tpfUsers", u -> atSite(u, siteCode) && userCode.equals(u.getString("userCode")))) {
            JSONObject identity = store.find("identities", "ucenterId", user.getString("ucenterId"));
            account = identity == null ? null : store.find("accounts", "accountName", identity.getString("accountName"));
        }
        if (account == null || !password.equals(account.getString("password"))) {
            answer.put("success", false);
            answer.put("code", 401);
            answer.put("msg", "用户名或密码错误");
            return answer;
        }
        answer.put("success", true);
        answer.put("code", 200);
        answer.put("msg", "成功");
        JSONObject token = new JSONObject(true);
        token.put("token", Store.newToken());
        token.put("siteCode", siteCode);
        token.put("userCode", userCode);
        store.add("thirdTokens", token);
        answer.put("obj", token.getString("token"));
        return answer;
    }
}
