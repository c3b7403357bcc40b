/*
 * Static helpers that keep user profiles in the local `uinfo` table and track per-account relation
 * flags (blacklist, mute) through RelationStore. Profile writes from saveUserInfo and
 * saveUserInfoFromPacket go through saveUserInfoList, which builds batched INSERT OR REPLACE
 * statements and then notifies profile observers by a "name/function" key. Remote fetches send one
 * UserInfoFetchRequest for up to 500 accounts, or hand larger lists to a BatchFetchTask that takes
 * 500 accounts per request. Blacklist changes also notify blacklist observers, while mute changes
 * are only stored.
 */
package com.netease.nimlib.userinfo;

import android.text.TextUtils;

import com.netease.nimlib.NimSession;
import com.netease.nimlib.biz.RequestManager;
import com.netease.nimlib.biz.request.Request;
import com.netease.nimlib.biz.request.user.UserInfoFetchRequest;
import com.netease.nimlib.database.DatabaseManager;
import com.netease.nimlib.database.util.StringEscaper;
import com.netease.nimlib.event.FetchCallback;
import com.netease.nimlib.event.ObserverDispatcher;
import com.netease.nimlib.event.ObserverNotifier;
import com.netease.nimlib.push.packet.marshal.MessagePacket;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoManager {

    /**
     * Column order here must match the value order appended in saveUserInfoList: ten columns, from
     * account through updatetime.
     */
    private static final String ABSOLUTE_SQL = "INSERT OR REPLACE INTO uinfo (account,name,icon,sign,gender,email,birth,mobile,ex,updatetime)";

    /**
     * Joined with OBSERVER_FUNCTION by "/" to form the key that saveUserInfoList notifies.
     */
    private static final String OBSERVER_NAME = "UserServiceObserve";

    private static final String OBSERVER_FUNCTION = "observeUserInfoUpdate";

    /**
     * 保存单个UserInfo
     *
     * @param userInfo
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // Wrapping the single record lets it share the batch path, so it gets the same SQL and the
        // same observer notification.
        List<UserInfo> userInfosList = new ArrayList<UserInfo>(1);
        userInfosList.add(userInfo);
        saveUserInfoList(userInfosList);
    }

    /**
     * 从消息包中获取当前用户的资料并更新
     *
     * @param packet
     */
    public static void saveUserInfoFromPacket(MessagePacket packet) {
        String account = NimSession.getAccount();
        // Packet fields are merged into the stored record of the logged-in account; if nothing is
        // stored for that account yet, the packet is ignored.
        UserInfo userInfo = UserInfoStore.queryUserInfo(account);

        if (userInfo == null) {
            return;
        }

        // 按属性标签更新对应字段
        for (int i = 0; i < packet.entries.size(); i++) {
            // Tags 3 to 10 map to profile fields, and any other tag is skipped. Fields the packet
            // does not carry keep their stored values.
            switch (packet.tag(i)) {
                case 3:
                    userInfo.name = packet.value(i);
                    break;
                case 4:
                    userInfo.avatar = packet.value(i);
                    break;
                case 5:
                    userInfo.signature = packet.value(i);
                    break;
                case 6:
                    // Integer.valueOf throws NumberFormatException for non-numeric text, and that
                    // exception leaves this method before anything is saved.
                    userInfo.gender = Integer.valueOf(packet.value(i));
                    break;
                case 7:
                    userInfo.email = packet.value(i);
                    break;
                case 8:
                    userInfo.birthday = packet.value(i);
                    break;
                case 9:
                    userInfo.mobile = packet.value(i);
                    break;
                case 10:
                    userInfo.extension = packet.value(i);
                    break;
            }
        }
        // Writes the merged record and triggers the profile-update notification.
        saveUserInfo(userInfo);
    }

    /**
     * 更新黑名单.如果存在 RelationRecord， 则更新
     *
     * @param account    黑名单account
     * @param addOrRemve true(增加黑名单)
     *                   false(移除黑名单)
     */
    public static void setBlacklist(String account, boolean addOrRemve) {

        // An existing record is updated in place so its mute flag survives. A new record starts
        // with mute 0 and the given blacklist flag.
        RelationRecord relationRecord = RelationStore.queryRelation(account);

        if (relationRecord == null) {
            relationRecord = new RelationRecord(account, 0, addOrRemve ? 1 : 0, 0L, 0L);
        } else {
            relationRecord.blacklist = addOrRemve ? 1 : 0;
        }

        List<RelationRecord> userInfosList = new ArrayList<RelationRecord>(1);
        userInfosList.add(relationRecord);
        RelationStore.saveRelations(userInfosList);

        // 更新黑名单观察者
        ObserverDispatcher.notifyBlackListChanged(addOrRemve ? new BlackListChangedNotify(account, null) : new BlackListChangedNotify(null, account));
    }

    /**
     * 批量保存UserInfo
     *
     * @param userInfoList
     */
    public static void saveUserInfoList(List<UserInfo> userInfoList) {
        // Builds a SELECT ... UNION SELECT row source for ABSOLUTE_SQL. The first row starts with
        // " select '" and later rows with " union select '". Text fields go through StringEscaper,
        // while gender and updateTime are numeric and appended as they are, though still quoted.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userInfoList.size(); i++) {
            UserInfo ui = userInfoList.get(i);

            sb.append(sb.length() == 0 ? " select '" : " union select '")
                    .append(StringEscaper.escape(ui.getAccount()))
                    .append("','")
                    .append(StringEscaper.escape(ui.getName()))
                    .append("','")
                    .append(StringEscaper.escape(ui.getAvatar()))
                    .append("','")
                    .append(StringEscaper.escape(ui.getSignature()))
                    .append("','")
                    .append(ui.gender)
                    .append("','")
                    .append(StringEscaper.escape(ui.getEmail()))
                    .append("','")
                    .append(StringEscaper.escape(ui.getBirthday()))
                    .append("','")
                    .append(StringEscaper.escape(ui.getMobile()))
                    .append("','")
                    .append(StringEscaper.escape(ui.getExtension()))
                    .append("','")
                    .append(ui.updateTime)
                    .append("'");
            // Flushes once the builder passes 10000 characters, or at the last item. Example: with
            // three items, if the text is already past 10000 after item two, items one and two run
            // as one statement and item three starts a fresh builder with " select". An empty list
            // executes no SQL.
            if (sb.length() > 10000 || i == userInfoList.size() - 1) {
                DatabaseManager.getInstance().getDatabase()
                        .execSQL(ABSOLUTE_SQL + sb);
                sb = new StringBuilder();
            }
        }

        // 通知用户资料更新观察者
        ObserverNotifier.notifyObservers(OBSERVER_NAME + "/" + OBSERVER_FUNCTION, userInfoList);
    }

    /**
     * Null or empty input returns without ever invoking the callback. Above 500 accounts, the
     * FetchCallback is wrapped to fit the RequestCallback used by the batch path, and an
     * accumulator is presized to the account count.
     */
    public static void fetchUserInfo(List<String> accounts, FetchCallback callback) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        if (accounts.size() <= 500) {
            Request request2 = new UserInfoFetchRequest(accounts);
            request2.callback = callback;
            RequestManager.getInstance().sendRequest(request2);
        } else {
            fetchUserInfoBatch(accounts, new ArrayList<UserInfo>(accounts.size()), new FetchCallbackAdapter(callback));
        }
    }

    public static void fetchUserInfoBatch(List<String> accounts, ArrayList<UserInfo> total, RequestCallback<ArrayList<UserInfo>> callback) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // Example: with 1200 accounts, hasMore is true and this call requests accounts 0 to 499.
        // BatchFetchTask receives the full list, the flag and the accumulator for the remaining
        // ones.
        final int step = 500;
        boolean hasMore = accounts.size() > step;
        // subList is a view backed by accounts, not a copy.
        List<String> toFetch = accounts.subList(0, hasMore ? step : accounts.size());
        UserInfoFetchRequest request = new UserInfoFetchRequest(toFetch);
        BatchFetchTask task = new BatchFetchTask(request, total, hasMore, accounts, callback);
        RequestManager.getInstance().sendTask(task);
    }

    /**
     * Returns false for an empty account or the logged-in account. Otherwise it returns true only
     * when the stored update time for the account is zero or negative.
     */
    public static boolean isValidFriendCandidate(final String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }

        if (account.equals(NimSession.getAccount())) {
            return false;
        }

        return UserInfoStore.queryUpdateTime(account) <= 0L;
    }

    /**
     * 返回是否是黑名单
     *
     * @param account
     * @return true (是黑名单)
     * false (不是黑名单)
     */
    public static boolean isBlacklisted(String account) {
        RelationRecord relationRecord = RelationStore.queryRelation(account);

        // An account with no relation record counts as not blacklisted.
        return relationRecord == null ? false : relationRecord.isBlacklisted();
    }

    /**
     * 保存relation表的 mute字段
     *
     * @param account
     * @param muteOrNotify ture (mute 消息免打扰)
     *                     false(取消消息免打扰)
     */
    public static void setMuted(String account, boolean muteOrNotify) {
        // Same read-modify-save as setBlacklist, but only the mute flag changes and no observer is
        // notified; a new record starts with blacklist 0.
        RelationRecord relationRecord = RelationStore.queryRelation(account);

        if (relationRecord == null) {
            relationRecord = new RelationRecord(account, muteOrNotify ? 1 : 0, 0, 0L, 0L);
        } else {
            relationRecord.mute = muteOrNotify ? 1 : 0;
        }

        List<RelationRecord> userInfosList = new ArrayList<RelationRecord>(1);
        userInfosList.add(relationRecord);
        RelationStore.saveRelations(userInfosList);
    }

    /**
     * 返回是否接收该用户的消息提醒
     *
     * @param account
     * @return true (未设置消息免打扰)
     * false (已设置消息免打扰)
     */
    public static boolean isNotifyEnabled(String account) {
        RelationRecord relationRecord = RelationStore.queryRelation(account);
        // With no relation record, notifications are treated as enabled.
        return relationRecord == null ? true : !relationRecord.isMuted();
    }
}
