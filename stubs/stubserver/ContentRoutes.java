// Stand-in for the gateway server, written for this project: home dashboard content (banners,
// news), the notification mailbox and the app version check.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Store records used here: recommends (banners: recommendId, recommendPage, sort, title, info,
 * picUrl, infoLink), news (newsId, infoType N/O/I, isActivity, title, info, pubTm, urlPath,
 * detailUrl, ...), notifications (pmId, receiveUserId = the userId of one of an account's
 * identities, appName, content, statisticStr, detailUrl, needAppDisplay, extra, isRead, createTime)
 * and appVersions (appType, appCategory, version, minVersion, pubType, url, fileName,
 * versionContent). A link that is not absolute (no "://") is taken as a path on this server.
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("rs/cms/cmsRecommend/getAPPRecommendList", r -> recommends(store, r));
        server.route("rs/cms/cmsRecommend/detail", r -> detailPage(store.find("recommends", "recommendId",
                r.query.get("recommendId"))));
        server.route("rs/web/information/getInformationList", r -> information(store, r, false));
        server.route("rs/web/information/searchInformation", r -> information(store, r, true));
        server.route("rs/web/information/informationActivity", r -> activities(store, r));
        server.route("rs/web/information/detail", r -> detailPage(store.find("news", "newsId", r.query.get("newsId"))));
        server.route("rs/notify/getUserPm", r -> notifications(store, r));
        server.route("rs/notify/readUserPm", r -> changeNotifications(store, r, false));
        server.route("rs/notify/deleteUserPm", r -> changeNotifications(store, r, true));
        server.route("rs/cms/appversion/getLatestVersion", r -> latestVersion(store, r));
    }

    /** Entity Recommend {se_p__recommendPage}: that page's banners in their sort order. */
    private static Object recommends(Store store, Request r) {
        String page = Answers.required(r.entity(), "se_p__recommendPage");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject recommend : store.where("recommends", b -> page.equals(b.getString("recommendPage")))) {
            found.add(withLinks(recommend, r.baseUrl, "infoLink", "picUrl"));
        }
        found.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
        return Answers.list(found, 1, 0);
    }

    /**
     * Body AppInfoBean {infoType N news / O online exhibitions / I offline exhibitions, searchInfo,
     * page, pageSize}. Answer information Result: the page in newsList, onlineList or offlineList
     * (all three for a search without infoType), recordCount = matches of the type, newest first.
     */
    private static Object information(Store store, Request r, boolean search) {
        JSONObject bean = r.body();
        String infoType = bean.getString("infoType");
        String searchInfo = bean.getString("searchInfo");
        if (!search && UcenterRoutes.blank(infoType)) {
            return Answers.error("infoType不能为空");
        }
        JSONObject result = new JSONObject(true);
        int recordCount = 0;
        String[][] types = {{"N", "newsList"}, {"O", "onlineList"}, {"I", "offlineList"}};
        for (String[] type : types) {
            if (!UcenterRoutes.blank(infoType) && !infoType.equals(type[0])) {
                continue;
            }
            List<JSONObject> found = store.where("news", n -> type[0].equals(n.getString("infoType"))
                    && matches(n, searchInfo));
            found.sort(Comparator.comparing((JSONObject n) -> String.valueOf(n.getString("pubTm"))).reversed());
            result.put(type[1], page(found, r.page() - 1, r));
            recordCount += found.size();
        }
        result.put("recordCount", recordCount);
        return result;
    }

    /**
     * Body AppInfoBean {page, pageSize}: news items that are activities, in activityList. Pages of
     * this path count from 0 (ActivityPresenter asks for page 0 first).
     */
    private static Object activities(Store store, Request r) {
        List<JSONObject> found = store.where("news", n -> n.getIntValue("isActivity") == 1);
        found.sort(Comparator.comparing((JSONObject n) -> String.valueOf(n.getString("pubTm"))).reversed());
        JSONObject result = new JSONObject(true);
        result.put("activityList", page(found, r.body().getIntValue("page"), r));
        result.put("recordCount", found.size());
        return result;
    }

    private static boolean matches(JSONObject news, String searchInfo) {
        String key = String.valueOf(searchInfo).toLowerCase();
        return UcenterRoutes.blank(searchInfo) || String.valueOf(news.getString("title")).toLowerCase().contains(key)
                || String.valueOf(news.getString("info")).toLowerCase().contains(key);
    }

    /** The records of one page; pageIndex 0 is the first page. */
    private static List<JSONObject> page(List<JSONObject> records, int pageIndex, Request r) {
        int size = r.pageSize() > 0 ? r.pageSize() : Math.max(records.size(), 1);
        int from = Math.min(Math.max(pageIndex, 0) * size, records.size());
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject record : records.subList(from, Math.min(from + size, records.size()))) {
            page.add(withLinks(record, r.baseUrl, "detailUrl", "urlPath"));
        }
        return page;
    }

    /** A copy whose relative links point at this server. */
    private static JSONObject withLinks(JSONObject record, String baseUrl, String... linkFields) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        for (String field : linkFields) {
            String link = copy.getString(field);
            if (link != null && !link.isEmpty() && !link.contains("://")) {
                copy.put(field, baseUrl + link);
            }
        }
        return copy;
    }

    /** The page a banner or news item links to: its title and text. */
    private static Object detailPage(JSONObject record) {
        if (record == null) {
            return new GatewayServer.Page(404, "<html><body>未找到</body></html>", null);
        }
        return new GatewayServer.Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + GatewayServer.html(record.getString("title")) + "</title></head><body><h1>"
                + GatewayServer.html(record.getString("title")) + "</h1><p>"
                + GatewayServer.html(record.getString("info")) + "</p></body></html>", null);
    }

    /**
     * The mailbox of the caller's account: the notifications sent to any of its identities.
     * Entity PageQueryBean {requestUserId = userId of the account's NORMAL identity, requestStatus
     * 1 all / 2 read / 3 unread, requestAppName}, envelope pager and order (default unread first,
     * newest first). Every entry carries the mailbox totals and its receiver's ids.
     */
    private static Object notifications(Store store, Request r) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        JSONObject query = r.entity();
        JSONObject normal = ownMailbox(store, session, Answers.required(query, "requestUserId"));
        String appName = query.getString("requestAppName");
        List<JSONObject> mailbox = new ArrayList<>();
        for (JSONObject n : mailbox(store, session)) {
            if (UcenterRoutes.blank(appName) || appName.equals(n.getString("appName"))) {
                mailbox.add(n);
            }
        }
        int unread = 0;
        for (JSONObject n : mailbox) {
            unread += n.getIntValue("isRead") == 1 ? 0 : 1;
        }
        Integer status = query.getInteger("requestStatus");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject n : mailbox) {
            boolean read = n.getIntValue("isRead") == 1;
            if (status != null && (status == 2 && !read || status == 3 && read)) {
                continue;
            }
            JSONObject receiver = store.find("identities", "userId", n.getString("receiveUserId"));
            JSONObject entry = withLinks(n, r.baseUrl, "detailUrl");
            entry.put("isRead", read ? 1 : 0);
            entry.put("receiveUcenterId", receiver.getInteger("ucenterId"));
            entry.put("receiveBindUserId", normal.getString("userId"));
            entry.put("receiveBindUcenterId", normal.getInteger("ucenterId"));
            entry.put("totalNum", mailbox.size());
            entry.put("unreadNum", unread);
            entry.put("readNum", mailbox.size() - unread);
            found.add(entry);
        }
        Answers.sort(found, r.order(), Comparator.comparingInt((JSONObject n) -> n.getIntValue("isRead"))
                .thenComparing(Comparator.comparing((JSONObject n) -> String.valueOf(n.getString("createTime"))).reversed()));
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity {pmIds "id|id|...", userId = the NORMAL identity's}: marks those notifications read, or
     * deletes them. Nothing changes when one of the ids is not in the caller's mailbox.
     */
    private static Object changeNotifications(Store store, Request r, boolean delete) {
        Store.Session session = UcenterRoutes.requireSession(store, r);
        ownMailbox(store, session, Answers.required(r.entity(), "userId"));
        List<JSONObject> mailbox = mailbox(store, session);
        List<JSONObject> targets = new ArrayList<>();
        for (String pmId : Answers.required(r.entity(), "pmIds").split("\\|")) {
            JSONObject n = store.find("notifications", "pmId", pmId.trim());
            if (n == null || !mailbox.contains(n)) {
                return Answers.error("通知" + pmId + "不存在");
            }
            targets.add(n);
        }
        for (JSONObject n : targets) {
            if (delete) {
                store.remove("notifications", n);
            } else {
                n.put("isRead", 1);
            }
        }
        return Answers.ok(delete ? "删除成功" : "已标记为已读");
    }

    /** The caller's NORMAL identity, if userId is its userId; else a PROHIBIT Halt. */
    private static JSONObject ownMailbox(Store store, Store.Session session, String userId) {
        JSONObject normal = UcenterRoutes.normalIdentity(store, session.accountName);
        if (normal == null || !userId.equals(normal.getString("userId"))) {
            throw new Answers.Halt(Answers.prohibit("无权操作该用户的通知"));
        }
        return normal;
    }

    private static List<JSONObject> mailbox(Store store, Store.Session session) {
        List<String> userIds = new ArrayList<>();
        for (JSONObject identity : UcenterRoutes.identitiesOf(store, session.accountName)) {
            userIds.add(identity.getString("userId"));
        }
        return store.where("notifications", n -> userIds.contains(n.getString("receiveUserId")));
    }

    /**
     * Entity AppVersion {appCategory, appType, version = the app's version code}. Answer: the newest
     * published (pubType P) version of that app, with mustUpgrade 0 when the app is up to date, 2
     * when it is older than that version's minVersion, else 1.
     */
    private static Object latestVersion(Store store, Request r) {
        JSONObject asked = r.entity();
        String category = Answers.required(asked, "appCategory");
        String type = Answers.required(asked, "appType");
        int current;
        try {
            current = Integer.parseInt(Answers.required(asked, "version").trim());
        } catch (NumberFormatException e) {
            return Answers.error("version必须是版本号");
        }
        JSONObject latest = null;
        for (JSONObject v : store.where("appVersions", v -> category.equals(v.getString("appCategory"))
                && type.equals(v.getString("appType")) && "P".equals(v.getString("pubType")))) {
            if (latest == null || v.getIntValue("version") > latest.getIntValue("version")) {
                latest = v;
            }
        }
        if (latest == null) {
            return Answers.error("没有" + category + "上已发布的" + type + "版本");
        }
        JSONObject answer = new JSONObject(true);
        answer.putAll(latest);
        int mustUpgrade = current >= latest.getIntValue("version") ? 0
                : current < latest.getIntValue("minVersion") ? 2 : 1;
        answer.put("mustUpgrade", mustUpgrade);
        return Answers.entity(withLinks(answer, r.baseUrl, "url"));
    }
}
