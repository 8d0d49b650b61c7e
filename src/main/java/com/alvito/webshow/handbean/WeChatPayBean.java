/*
 * Fields read by WeChatPayHandler to build a WeChat Pay request.
 */
package com.alvito.webshow.handbean;

public class WeChatPayBean {
    public String partnerid;
    public String prepayid;

    public String appid;
    public long timestamp;
    public String noncestr;
    public String sign;
    public String packages;
}
