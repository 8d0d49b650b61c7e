/*
 * Two public string constants, TYPE_PEER and TYPE_SCHEDULE, for reuse elsewhere.
 */
package com.alvito.lib.qmkefu.constant;

public class Constants {

    /**
     * 对方ID
     */
    public static final String TYPE_PEER = "peedId";
    /**
     * 排班
     */
    public static final String TYPE_SCHEDULE = "schedule";
}
