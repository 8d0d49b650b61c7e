/*
 * Groups an activity id, amount, apply mode (default 1) and its form items; toString leaves out
 * applyMode.
 */
package com.alvito.module.welfare.models

class WelfareActivityForm {
    var activityId: Long = 0
    var amount: Double = 0.0
    var applyMode: Int = 1
    var controlList: ArrayList<ActivityFormItem>? = null

    override fun toString(): String {
        return "WelfareActivityForm(activityId=$activityId, amount=$amount, controlList=$controlList)"
    }
}
