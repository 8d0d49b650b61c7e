/*
 * Hands a ScheduleConfig back through its single dataReturn method.
 */
package com.alvito.lib.qmkefu.callback;

import com.moor.imkf.model.entity.ScheduleConfig;

public interface DataInitCallBack {
    void dataReturn(ScheduleConfig config);
}
