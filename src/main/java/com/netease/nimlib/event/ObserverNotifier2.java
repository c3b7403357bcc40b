/*
 * Static helpers that turn SDK events into observer notifications: each builds an action key from
 * an observer name, a slash and an observe method name, then hands that key and a payload to
 * ObserverNotifier.notifyObservers. Most pass their argument through unchanged. The progress
 * helpers first build a progress object from an id or path and two byte counts. The recent-contact
 * and single-team helpers wrap one item in a list, so observers of those keys receive a list. Only
 * notifyRecentContact and notifyTeamRemove drop a null argument; the other helpers forward
 * whatever they are given.
 */
package com.netease.nimlib.event;

import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.message.RecentContactImpl;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.nos.model.NosTransferInfo;
import com.netease.nimlib.sdk.nos.model.NosTransferProgress;
import com.netease.nimlib.team.TeamImpl;
import com.netease.nimlib.team.TeamMemberImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no state, so no instance is needed and the helpers can be called in
 * any order.
 */
public final class ObserverNotifier2 {
    /**
     * 通知登陆同步数据的状态变化
     */
    public static void notifyLoginSyncStatus(LoginSyncStatus status) {
        // The key is the observer name and method name joined by a slash, here
        // AuthServiceObserver/observeLoginSyncDataStatus, and the notifier receives it as the
        // routing key for the payload.
        String action = "AuthServiceObserver" + "/observeLoginSyncDataStatus";
        ObserverNotifier.notifyObservers(action, status);
    }

    /**
     * 通知聊天室状态变化
     */
    public static void notifyChatRoomOnlineStatus(ChatRoomStatusChangeData onlineStatus) {
        String action = "ChatRoomServiceObserver" + "/observeOnlineStatus";
        ObserverNotifier.notifyObservers(action, onlineStatus);
    }

    /**
     * 通知聊天室被踢
     */
    public static void notifyChatRoomKickOut(ChatRoomKickOutEvent event) {
        String action = "ChatRoomServiceObserver" + "/observeKickOutEvent";
        ObserverNotifier.notifyObservers(action, event);
    }

    /**
     * 通知聊天室消息收发状态
     */
    public static void notifyChatRoomMsgStatus(MessageImpl status) {
        String action = "ChatRoomServiceObserver" + "/observeMsgStatus";
        ObserverNotifier.notifyObservers(action, status);
    }

    /**
     * 通知文件传输进度
     */
    public static void notifyChatRoomAttachmentProgress(String msgId, long transferred, long total) {
        // Transferred and total go into the progress object with no check here, so 512 of 2048 is
        // passed as is and any ratio is left to the observer.
        AttachmentProgress progress = new AttachmentProgress(msgId, transferred, total);
        String action = "ChatRoomServiceObserver" + "/observeAttachmentProgress";
        ObserverNotifier.notifyObservers(action, progress);
    }

    /**
     * 通知黑名单变化
     */
    public static void notifyBlackListChanged(BlackListChangedNotify notify) {
        // Friend, message and NOS keys use a prefix ending in Observe, while auth, chat room and
        // team keys end in Observer; each key is sent exactly as written here.
        String action = "FriendServiceObserve" + "/observeBlackListChangedNotify";
        ObserverNotifier.notifyObservers(action, notify);
    }

    /**
     * 通知好友关系变化
     */
    public static void notifyFriendChanged(FriendChangedNotify notify) {
        String action = "FriendServiceObserve" + "/observeFriendChangedNotify";
        ObserverNotifier.notifyObservers(action, notify);
    }

    /**
     * 通知最近联系人删除
     * @param recent 最近联系人
     */
    public static void notifyRecentContactDeleted(RecentContact recent) {
        String action = "MsgServiceObserve" + "/observeRecentContactDeleted";
        ObserverNotifier.notifyObservers(action, recent);
    }

    /**
     * 通知NOS传输状态变化
     */
    public static void notifyNosTransferStatus(NosTransferInfo info) {
        String action = "NosServiceObserve" + "/observeNosTransferStatus";
        ObserverNotifier.notifyObservers(action, info);
    }

    /**
     * 通知NOS传输进度变化
     */
    public static void notifyNosTransferProgress(String path, long transferred, long total) {
        // NOS transfer progress is keyed by file path rather than by message id, unlike the
        // attachment helpers.
        NosTransferProgress progress = new NosTransferProgress(path, transferred, total);
        String action = "NosServiceObserve" + "/observeNosTransferProgress";
        ObserverNotifier.notifyObservers(action, progress);
    }

    /**
     * 通知消息附件上传/下载进度
     */
    public static void notifyAttachmentProgress(String msgId, long transferred, long total) {
        // Same payload type as the chat room attachment helper, but sent under the
        // MsgServiceObserve key instead of the ChatRoomServiceObserver one.
        AttachmentProgress progress = new AttachmentProgress(msgId, transferred, total);
        String action = "MsgServiceObserve" + "/observeAttachmentProgress";
        ObserverNotifier.notifyObservers(action, progress);
    }

    /**
     * 通知消息状态
     */
    public static void notifyMsgStatus(MessageImpl message) {
        String action = "MsgServiceObserve" + "/observeMsgStatus";
        ObserverNotifier.notifyObservers(action, message);
    }


    /**
     * 通知收到新消息
     */
    public static void notifyReceiveMessage(List<MessageImpl> messages) {
        String action = "MsgServiceObserve" + "/observeReceiveMessage";
        ObserverNotifier.notifyObservers(action, messages);
    }

    /**
     * 通知最近会话变化
     */
    public static void notifyRecentContact(RecentContactImpl recentContact) {
        // A null contact is dropped silently, so no notification with a null payload goes out for
        // this key.
        if (recentContact == null) {
            return;
        }

        // Observers of this key get a list, here with a single element.
        ArrayList<RecentContactImpl> recentContacts = new ArrayList<>();
        recentContacts.add(recentContact);
        String action = "MsgServiceObserve" + "/observeRecentContact";
        ObserverNotifier.notifyObservers(action, recentContacts);
    }

    /**
     * 通知群信息变化
     */
    public static void notifyTeamUpdate(TeamImpl team) {
        // Capacity 1 fits the single team, and the list is routed through notifyTeamListUpdate so
        // single and batch updates share one key; a null team is not checked and becomes a
        // one-element list holding null.
        ArrayList<TeamImpl> teams = new ArrayList<>(1);
        teams.add(team);
        notifyTeamListUpdate(teams);
    }

    /**
     * 通知群信息变化(多个群)
     */
    public static void notifyTeamListUpdate(List<TeamImpl> teams) {
        String action = "TeamServiceObserver" + "/observeTeamUpdate";
        ObserverNotifier.notifyObservers(action, teams);
    }

    /**
     * 通知群成员信息变化
     */
    public static void notifyTeamMemberUpdate(List<TeamMemberImpl> members) {
        String action = "TeamServiceObserver" + "/observeMemberUpdate";
        ObserverNotifier.notifyObservers(action, members);
    }

    /**
     * 通知解散群信息
     *
     * @param team 通知群信息
     */
    public static void notifyTeamRemove(TeamImpl team) {
        // Unlike notifyTeamUpdate, a null team is dropped here before any notification.
        if (team == null) {
            return;
        }
        String action = "TeamServiceObserver" + "/observeTeamRemove";
        ObserverNotifier.notifyObservers(action, team);
    }

    /**
     * 未读数改变通知
     */
    public static void notifyUnreadCountChange(int unreadCount) {
        String action = "SystemMessageObserver" + "/observeUnreadCountChange";
        // The int is autoboxed to an Integer before it reaches notifyObservers.
        ObserverNotifier.notifyObservers(action, unreadCount);
    }
}
