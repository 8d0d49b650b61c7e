/*
 * Shared values for chat notifications: a notification id, fixed title, ticker and content texts,
 * and a channel id and name.
 */
package com.alvito.lib.qmkefu.constant;

/**
 * Description 通知常量
 */
public class NotifyConstants {

    public static final int    NOTIFYID_CHAT    = 0x1;
    public static final String TITLE_NEWMSG     = "新消息";
    public static final String TICKER_NEWMSG    = "您有新的消息";
    public static final String CONTENT_NEWMSG   = "您有新的消息";
    public static final String CHANNEL_ID       = "default";
    public static final String CHANNEL_NAME     = "通知消息";
}
