// Stand-in for the Tencent TUIKit: the in-memory message store. Each user has conversations per peer; a message
// sent by one user lands in both users' conversations. Tracks the signed-in user's unread total: a change posts
// MessageCountEvent on EventBus and reaches the unread watchers, as does each load of a conversation list.
// receive(...) injects a message from another user.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageCountEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    /** owner user id -> peer user id -> conversation */
    private final Map<String, Map<String, ConversationInfo>> store = new HashMap<>();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private String openPeer;
    private int lastTotal;
    private long order;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !watchers.contains(watcher)) watchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    public int getUnreadTotal() {
        int total = 0;
        for (ConversationInfo c : mine().values()) total += c.getUnRead();
        return total;
    }

    /** The signed-in user's conversations, newest first. */
    public List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(mine().values());
        Collections.sort(list, (a, b) -> Long.compare(b.getOrder(), a.getOrder()));
        return list;
    }

    /** The signed-in user's messages with the given peer, oldest first. */
    public List<MessageInfo> getMessages(String peerId) {
        ConversationInfo c = mine().get(peerId);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.getMessages());
    }

    /** Views listen here to redraw on any change of the store. */
    public void addChangeListener(Runnable listener) {
        if (!changeListeners.contains(listener)) changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    /** The conversation shown on screen: its messages count as read. */
    public void setOpenConversation(String peerId) {
        openPeer = peerId;
        ConversationInfo c = mine().get(peerId);
        if (c != null) {
            c.setUnRead(0);
            for (MessageInfo m : c.getMessages()) {
                if (!m.isSelf() && m.getOrigin() != null) m.getOrigin().setPeerRead(true);
            }
        }
        notifyChanged();
    }

    public void closeConversation(String peerId) {
        if (peerId != null && peerId.equals(openPeer)) openPeer = null;
    }

    /** Stores a message the signed-in user sends to chat.getId(). */
    public void send(ChatInfo chat, MessageInfo msg) {
        String me = TUIKit.getLoginUser();
        deliver(me, TUIKit.getNickName(), chat.getId(), chat.getChatName(), msg);
        notifyChanged();
    }

    /** Injects a text from another user to the signed-in user; returns the stored copy, or null when nobody is signed in. */
    public MessageInfo receive(String fromUserId, String fromName, String text) {
        return receive(fromUserId, fromName, text, false);
    }

    /** As receive(3 args); orderChanged also posts MessageEvent(true) (the order of this chat changed). */
    public MessageInfo receive(String fromUserId, String fromName, String text, boolean orderChanged) {
        String me = TUIKit.getLoginUser();
        if (me == null || fromUserId == null) return null;
        MessageInfo got = deliver(fromUserId, fromName, me, TUIKit.getNickName(), MessageInfoUtil.buildTextMessage(text));
        notifyChanged();
        TUIKit.notifyNewMessage(new V2TIMMessage(fromUserId, fromName, text, got.getMsgTime()));
        if (orderChanged) EventBus.getDefault().post(new MessageEvent(true));
        return got;
    }

    /** Removes one of the signed-in user's messages. */
    public void deleteMessage(MessageInfo msg) {
        for (ConversationInfo c : mine().values()) {
            if (c.getMessages().remove(msg)) break;
        }
        notifyChanged();
    }

    /** Redraws the listening views and, when the unread total changed, posts it. */
    public void notifyChanged() {
        for (Runnable r : new ArrayList<>(changeListeners)) r.run();
        if (getUnreadTotal() != lastTotal) postUnreadTotal();
    }

    /** Posts the unread total as MessageCountEvent and tells the watchers. */
    public void postUnreadTotal() {
        lastTotal = getUnreadTotal();
        EventBus.getDefault().post(new MessageCountEvent(lastTotal));
        for (MessageUnreadWatcher w : new ArrayList<>(watchers)) w.updateUnread(lastTotal);
    }

    /** Puts sent into from's conversation with to and a copy into to's conversation with from; returns the copy. */
    private MessageInfo deliver(String from, String fromName, String to, String toName, MessageInfo sent) {
        sent.setFromUser(from);
        sent.setFromName(fromName);
        sent.setSelf(true);
        sent.setMsgTime(System.currentTimeMillis() / 1000);
        conversation(from, to, toName).getMessages().add(sent);
        if (from.equals(to)) return sent;
        MessageInfo got = new MessageInfo();
        got.setFromUser(from);
        got.setFromName(fromName);
        got.setExtra(sent.getExtra());
        got.setMsgTime(sent.getMsgTime());
        got.setOrigin(sent);
        ConversationInfo c = conversation(to, from, fromName);
        c.getMessages().add(got);
        if (to.equals(TUIKit.getLoginUser()) && from.equals(openPeer)) {
            sent.setPeerRead(true);
        } else {
            c.setUnRead(c.getUnRead() + 1);
        }
        return got;
    }

    private ConversationInfo conversation(String owner, String peer, String title) {
        Map<String, ConversationInfo> map = store.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(owner, map);
        }
        ConversationInfo c = map.get(peer);
        if (c == null) {
            c = new ConversationInfo(peer, title == null || title.isEmpty() ? peer : title);
            map.put(peer, c);
        } else if (title != null && !title.isEmpty()) {
            c.setTitle(title);
        }
        c.setOrder(++order);
        return c;
    }

    private Map<String, ConversationInfo> mine() {
        String me = TUIKit.getLoginUser();
        Map<String, ConversationInfo> map = me == null ? null : store.get(me);
        return map == null ? Collections.<String, ConversationInfo>emptyMap() : map;
    }
}
