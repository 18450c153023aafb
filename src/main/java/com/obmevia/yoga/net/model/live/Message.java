/*
 * A user message with title, content, icon, type, id, creation time and read state. The read state
 * is stored as an int but exposed as a boolean.
 */
package com.obmevia.yoga.net.model.live;

public class Message {

    private String title;
    private String content;
    private long createTime;
    private int type;
    private long msgId;
    /**
     * hasRead is an int, and isRead counts only the value 1 as read.
     */
    private int hasRead;
    private String titleIcon;

    public String getContent() {
        return content;
    }

    public long getMsgId() {
        return msgId;
    }

    /**
     * getTime and setTime read and write the createTime field.
     */
    public long getTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public int getType() {
        return type;
    }

    /**
     * Example: hasRead 1 gives true, while 0 (the default) or any other value, such as 2, gives
     * false.
     */
    public boolean isRead() {
        return hasRead == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Takes the raw int, so passing 1 makes isRead return true. There is no boolean setter.
     */
    public void setIsRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
