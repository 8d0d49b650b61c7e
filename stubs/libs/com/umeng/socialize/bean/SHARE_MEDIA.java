// Stand-in for Umeng Share's SHARE_MEDIA: the share targets the app offers. getName() is the
// target's lower-case name (e.g. "line").
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    DINGTALK,
    LINE;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
