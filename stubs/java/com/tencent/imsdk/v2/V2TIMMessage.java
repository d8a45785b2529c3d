// Stand-in for the Tencent IM SDK (V2 API): a received text message as handed to IMEventListener.onNewMessage.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String sender;
    private final String nickName;
    private final V2TIMTextElem textElem;
    private final long timestamp;

    public V2TIMMessage(String sender, String nickName, String text, long timestamp) {
        this.sender = sender;
        this.nickName = nickName;
        this.textElem = new V2TIMTextElem(text);
        this.timestamp = timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }
}
