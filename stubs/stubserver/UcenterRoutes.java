// Stand-in for the gateway server, written for this project: the user center (log in, tokens,
// single sign-on, identity switch, log out).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Store records used here: accounts (accountName, password, realName, ..., currentUcenterId),
 * identities (ucenterId, userId, accountName, userType NORMAL/ENTERPRISE, enterpriseId, epAccLevel
 * F/C, childAccount, memberId, hasEfeibiao, hasTmgc), enterprises (enterpriseId, enterpriseName,
 * enterpriseStatus, manufacturerId, tpfCustomName, enterpriseSpecialAppInfo [appId, isAvailable])
 * and tpfUsers (ucenterId, siteCode, userCode, userText, privateFlag).
 */
final class UcenterRoutes {

    static final String SSO_COOKIE = "GWSSO";

    private UcenterRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("rs/ucenter/user/login", r -> login(store, r));
        server.route("rs/ucenter/user/getUserEFEIBIAOToken", r -> efeibiaoToken(store, r));
        server.route("rs/ucenter/user/ssoLogin", r -> ssoLogin(store, r));
        server.route("rs/ucenter/user/changeIdentity", r -> changeIdentity(store, r));
        server.route("rs/ucenter/user/ssoLogout", r -> ssoLogout(store, r));
        server.route("rs/ucenter/user/synlogout", r -> synLogout(store, r));
    }

    /**
     * The session of the tokenId header (the apiTokenId handed out by login), or a Halt with the
     * login-expired answer. When the identity is an efeibiao member, a non-empty fbToken in the
     * body must be one handed to it, or the answer holds LOGINERROR (TokenInterceptor then fetches
     * a new one).
     */
    static Store.Session requireSession(Store store, Request r) {
        Store.Session session = store.session(r.header("tokenId"));
        if (session == null) {
            throw new Answers.Halt(Answers.loginExpired());
        }
        String fbToken = r.body().getString("fbToken");
        JSONObject identity = store.find("identities", "ucenterId", session.ucenterId);
        boolean member = identity != null && !blank(identity.getString("memberId"));
        if (member && !blank(fbToken) && !session.ucenterId.equals(store.fbTokenOwner(fbToken))) {
            throw new Answers.Halt(Answers.fbTokenInvalid());
        }
        return session;
    }

    static List<JSONObject> identitiesOf(Store store, String accountName) {
        return store.where("identities", i -> accountName.equals(i.getString("accountName")));
    }

    static JSONObject enterpriseOf(Store store, JSONObject identity) {
        return store.find("enterprises", "enterpriseId", identity.getString("enterpriseId"));
    }

    /** The caller's enterprise, or a Halt when the identity has none. */
    static JSONObject requireEnterprise(Store store, Request r) {
        Store.Session session = requireSession(store, r);
        JSONObject identity = store.find("identities", "ucenterId", session.ucenterId);
        JSONObject enterprise = identity == null ? null : enterpriseOf(store, identity);
        if (enterprise == null) {
            throw new Answers.Halt(Answers.prohibit("当前身份不是企业成员"));
        }
        return enterprise;
    }

    /** The NORMAL (personal) identity of an account: notifications are addressed to its userId. */
    static JSONObject normalIdentity(Store store, String accountName) {
        for (JSONObject identity : identitiesOf(store, accountName)) {
            if ("NORMAL".equals(identity.getString("userType"))) {
                return identity;
            }
        }
        return null;
    }

    /** The account's chosen identity (changeIdentity), else its first one. */
    static JSONObject currentIdentity(Store store, JSONObject account) {
        List<JSONObject> identities = identitiesOf(store, account.getString("accountName"));
        for (JSONObject identity : identities) {
            if (identity.getString("ucenterId").equals(account.getString("currentUcenterId"))) {
                return identity;
            }
        }
        return identities.isEmpty() ? null : identities.get(0);
    }

    /**
     * Body: ImeLoginInfo (username, password, epname, loginType, isRefreshToken). Answer: LoginResult,
     * without the envelope. resultCode -2 = wrong account or password, -1 = a field is missing;
     * resultCode 0 with regStatus other than CONFIRM = the enterprise is not approved (no token).
     * loginType "2" logs in as a member of the enterprise named by epname.
     */
    private static Object login(Store store, Request r) {
        JSONObject info = r.body();
        String username = info.getString("username");
        String password = info.getString("password");
        if (blank(username) || blank(password)) {
            return loginFailure(-1, "用户名和密码不能为空");
        }
        JSONObject account = store.find("accounts", "accountName", username);
        if (account == null || !password.equals(account.getString("password"))) {
            return loginFailure(-2, "账号或密码错误");
        }
        if ("2".equals(info.getString("loginType"))) {
            String epname = info.getString("epname");
            boolean member = false;
            for (JSONObject identity : identitiesOf(store, username)) {
                JSONObject enterprise = enterpriseOf(store, identity);
                member |= enterprise != null && enterprise.getString("enterpriseName").equals(epname);
            }
            if (!member) {
                return loginFailure(-2, "该账号不是" + epname + "的成员");
            }
        }
        JSONObject identity = currentIdentity(store, account);
        if (identity == null) {
            return loginFailure(-1, "该账号没有身份");
        }
        JSONObject enterprise = enterpriseOf(store, identity);
        String regStatus = enterprise == null ? "CONFIRM" : enterprise.getString("enterpriseStatus");

        JSONObject result = new JSONObject(true);
        result.put("resultCode", 0);
        result.put("regStatus", regStatus);
        result.put("ucenterId", identity.getString("ucenterId"));
        result.put("userId", identity.getString("userId"));
        result.put("userType", identity.getString("userType"));
        result.put("accountName", username);
        result.put("memberName", text(account.getString("realName")));
        result.put("enterpriseId", enterprise == null ? "" : enterprise.getString("enterpriseId"));
        result.put("enterpriseName", enterprise == null ? "" : enterprise.getString("enterpriseName"));
        if (enterprise != null) {
            result.put("memberId", identity.getString("memberId"));
            result.put("manufacturerId", enterprise.getString("manufacturerId"));
            result.put("tpfCustomName", enterprise.getString("tpfCustomName"));
        }
        JSONArray identityBeans = new JSONArray();
        for (JSONObject each : identitiesOf(store, username)) {
            identityBeans.add(identityBean(store, account, each));
        }
        result.put("identityBeans", identityBeans);
        result.put("ucenterUser", userBean(account, identity, enterprise));
        JSONObject tpfUser = store.find("tpfUsers", "ucenterId", identity.getString("ucenterId"));
        if (tpfUser != null) {
            result.put("tpfUser", tpfUser);
        }
        if ("CONFIRM".equals(regStatus)) {
            result.put("apiTokenId", store.openSession(username, identity.getString("ucenterId")));
        }
        return result;
    }

    private static JSONObject loginFailure(int resultCode, String message) {
        JSONObject result = new JSONObject(true);
        result.put("resultCode", resultCode);
        result.put("errorMes", message);
        return result;
    }

    /** IdentityBean: one row of the identity switch list. */
    private static JSONObject identityBean(Store store, JSONObject account, JSONObject identity) {
        JSONObject enterprise = enterpriseOf(store, identity);
        String enterpriseName = enterprise == null ? "" : enterprise.getString("enterpriseName");
        String childAccount = text(identity.getString("childAccount"));
        JSONObject bean = new JSONObject(true);
        bean.put("ucenterId", identity.getString("ucenterId"));
        bean.put("userId", identity.getString("userId"));
        bean.put("userType", identity.getString("userType"));
        bean.put("accountName", account.getString("accountName"));
        bean.put("realName", text(account.getString("realName")));
        bean.put("enterpriseId", enterprise == null ? "" : enterprise.getString("enterpriseId"));
        bean.put("enterpriseName", enterpriseName);
        bean.put("epAccLevel", text(identity.getString("epAccLevel")));
        bean.put("childAccount", childAccount);
        bean.put("showName", enterprise == null ? account.getString("accountName") : childAccount + "@" + enterpriseName);
        return bean;
    }

    /** UserBean of the identity, with its enterprise (EnterpriseBean) and the enterprise's apps. */
    private static JSONObject userBean(JSONObject account, JSONObject identity, JSONObject enterprise) {
        JSONObject user = new JSONObject(true);
        user.put("userId", identity.getString("userId"));
        user.put("ucenterId", identity.getInteger("ucenterId"));
        user.put("accountName", account.getString("accountName"));
        user.put("realName", account.getString("realName"));
        user.put("sex", account.getString("sex"));
        user.put("phoneNumber", account.getString("phoneNumber"));
        user.put("emailAddress", account.getString("emailAddress"));
        user.put("childAccount", identity.getString("childAccount"));
        user.put("userType", identity.getString("userType"));
        user.put("userStatus", "CONFIRM");
        user.put("hasEfeibiao", identity.getIntValue("hasEfeibiao"));
        user.put("hasTmgc", identity.getIntValue("hasTmgc"));
        if (enterprise != null) {
            JSONObject enterpriseBean = new JSONObject(true);
            enterpriseBean.put("enterpriseId", enterprise.getString("enterpriseId"));
            enterpriseBean.put("enterpriseName", enterprise.getString("enterpriseName"));
            enterpriseBean.put("enterpriseStatus", enterprise.getString("enterpriseStatus"));
            enterpriseBean.put("province", enterprise.getString("province"));
            enterpriseBean.put("city", enterprise.getString("city"));
            enterpriseBean.put("phoneNumber", enterprise.getString("phoneNumber"));
            JSONArray apps = enterprise.getJSONArray("enterpriseSpecialAppInfo");
            enterpriseBean.put("enterpriseSpecialAppInfo", apps == null ? new JSONArray() : apps);
            user.put("enterpriseInfo", enterpriseBean);
        }
        return user;
    }

    /**
     * Entity: {ucId}, the logged-in identity. Answer: returnToken (the fb token the app sends back in
     * EfeibiaoPostEntityBean.fbToken) and entity = MemberResBean of the identity's efeibiao member.
     * The body's own (maybe stale) fbToken is not checked here: this is where a new one is fetched.
     */
    private static Object efeibiaoToken(Store store, Request r) {
        Store.Session session = store.session(r.header("tokenId"));
        if (session == null) {
            return Answers.loginExpired();
        }
        String ucId = Answers.required(r.entity(), "ucId");
        if (!ucId.equals(session.ucenterId)) {
            return Answers.prohibit("ucId不是当前登录的身份");
        }
        JSONObject identity = store.find("identities", "ucenterId", ucId);
        JSONObject enterprise = identity == null ? null : enterpriseOf(store, identity);
        if (enterprise == null || blank(identity.getString("memberId"))) {
            return Answers.error("当前身份不是efeibiao会员");
        }
        JSONObject account = store.find("accounts", "accountName", session.accountName);
        JSONObject enterpriseInfo = new JSONObject(true);
        enterpriseInfo.put("id", enterprise.getString("manufacturerId"));
        enterpriseInfo.put("ucEpId", enterprise.getString("enterpriseId"));
        enterpriseInfo.put("epName", enterprise.getString("enterpriseName"));
        enterpriseInfo.put("province", enterprise.getString("province"));
        enterpriseInfo.put("city", enterprise.getString("city"));
        enterpriseInfo.put("phoneNumber", enterprise.getString("phoneNumber"));
        JSONObject member = new JSONObject(true);
        member.put("id", identity.getString("memberId"));
        member.put("memberType", identity.getString("memberType"));
        member.put("ucId", ucId);
        member.put("userId", identity.getString("userId"));
        member.put("childAccount", identity.getString("childAccount"));
        member.put("realName", account.getString("realName"));
        member.put("phoneNumber", account.getString("phoneNumber"));
        member.put("emailAddress", account.getString("emailAddress"));
        member.put("hasEfeibiao", identity.getIntValue("hasEfeibiao"));
        member.put("enterpriseInfoId", enterprise.getString("manufacturerId"));
        member.put("enterpriseInfo", enterpriseInfo);
        JSONObject answer = Answers.entity(member);
        answer.put("returnToken", store.issueFbToken(ucId));
        return answer;
    }

    /**
     * GET ssoLogin?userName&password&isChild&epName, loaded by NotifyHelper's WebView after log in:
     * checks the account and sets the sign-on cookie that changeIdentity and ssoLogout read.
     */
    private static Object ssoLogin(Store store, Request r) {
        String userName = r.query.get("userName");
        JSONObject account = store.find("accounts", "accountName", userName);
        if (account == null || !account.getString("password").equals(r.query.get("password"))) {
            return new GatewayServer.Page(401, page("登录失败", "账号或密码错误。"), null);
        }
        String cookie = store.openSignOn(userName);
        return new GatewayServer.Page(200, page("已登录", GatewayServer.html(userName) + "已登录。"),
                SSO_COOKIE + "=" + cookie + "; Path=/; HttpOnly");
    }

    /**
     * GET changeIdentity?ucenterId, loaded by SwitchAccountHelper's WebView: makes that identity of
     * the signed-on account the one the next log in returns.
     */
    private static Object changeIdentity(Store store, Request r) {
        String accountName = store.signOnAccount(r.cookie(SSO_COOKIE));
        if (accountName == null) {
            return new GatewayServer.Page(401, page("未登录", "请先登录。"), null);
        }
        String ucenterId = r.query.get("ucenterId");
        for (JSONObject identity : identitiesOf(store, accountName)) {
            if (identity.getString("ucenterId").equals(ucenterId)) {
                store.find("accounts", "accountName", accountName).put("currentUcenterId", ucenterId);
                return new GatewayServer.Page(200, page("身份已切换",
                        GatewayServer.html(accountName) + "下次登录将使用身份" + GatewayServer.html(ucenterId) + "。"), null);
            }
        }
        return new GatewayServer.Page(403, page("身份不存在",
                "身份" + GatewayServer.html(ucenterId) + "不属于该账号。"), null);
    }

    /** GET ssoLogout: ends the sign-on of this browser. */
    private static Object ssoLogout(Store store, Request r) {
        String cookie = r.cookie(SSO_COOKIE);
        store.closeSignOn(cookie);
        return new GatewayServer.Page(200, page("已退出登录", "已退出登录。"),
                SSO_COOKIE + "=; Path=/; Max-Age=0");
    }

    /**
     * POST synlogout (tokenId header): ends every session and token of the account. Answer in the
     * LoginResult form: resultCode 0 and the notifyUrls to load for signing off the web pages.
     */
    private static Object synLogout(Store store, Request r) {
        Store.Session session = store.session(r.header("tokenId"));
        if (session == null) {
            return Answers.loginExpired();
        }
        store.closeSessions(session.accountName);
        JSONObject result = new JSONObject(true);
        result.put("resultCode", 0);
        result.put("notifyUrls", new JSONArray(java.util.Collections.singletonList(
                (Object) (r.baseUrl + "rs/ucenter/user/ssoLogout"))));
        return result;
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>"
                + text + "</p></body></html>";
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
