package com.alvito.module.welfare.models

/**
 * A welfare activity open for application, or the user's application to one (then approvalStatus
 * and activityApplyId are set). applyMode 2 asks the applicant for an amount.
 */
class WelfareModel {
    var id: Long = 0L
    var title: String? = null
    var picture: String? = null
    var content: String? = null
    var amount: Double? = null
    var applyAmount: Double? = null
    var unit: String? = null
    var applyMode: Int? = null
    var isCanApply: Boolean = false

    // 0 待审核, 1 通过, 2 拒绝, 3 未申请
    var approvalStatus: Int? = null
    var activityApplyId: Long? = null
}
