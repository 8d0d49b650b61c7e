/*
 * Describes one thank-card ranking entry, which can fill itself from the user held by UserManager
 * and be shown alongside the other entries.
 */
package com.alvito.bfd.mod.ucenter.bean

import com.alvito.base.usermanager.UserManager

class ThankCardRankingInfo {
    var account: String? = null
    var departmentName: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var ranking: Int? = null
    var receiveNum: Int? = null
    var userId: Long = 0
    var userName: String? = null
    var isDefaultHeadImg = true
    /**
     * Overwrites fields on this same object and returns it, so it can be chained after the
     * constructor.
     */
    fun createMyself(): ThankCardRankingInfo {
        userId = UserManager.getManager().user.userId
        headImg = UserManager.getManager().user.headImg
        val personalInfo = UserManager.getManager()
            .personalInfo
        // Without personal info, isDefaultHeadImg keeps its prior value (true on a new object) and
        // headWords is unchanged; ranking, receiveNum and departmentName are never set here.
        if (personalInfo != null) {
            isDefaultHeadImg = personalInfo.isDefaultHeadImg
            headWords = personalInfo.headWords
        }
        userName = UserManager.getManager().user.userName
        account = UserManager.getManager().user.account
        return this
    }
}
