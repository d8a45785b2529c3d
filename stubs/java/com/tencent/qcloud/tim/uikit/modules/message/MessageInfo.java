// Stand-in for the Tencent TUIKit: one text message in the local message store.
package com.tencent.qcloud.tim.uikit.modules.message;

import java.util.UUID;

public class MessageInfo {
    private final String id = UUID.randomUUID().toString();
    private String fromUser;
    private String fromName;
    private Object extra;
    private long msgTime;
    private boolean self;
    private boolean peerRead;
    /** For a received copy: the sender's copy, marked read when this one is read. */
    private MessageInfo origin;

    public String getId() {
        return id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /** The text of a text message. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** For an own message: whether the receiver has read it. */
    public boolean isPeerRead() {
        return peerRead;
    }

    public void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public MessageInfo getOrigin() {
        return origin;
    }

    public void setOrigin(MessageInfo origin) {
        this.origin = origin;
    }
}
