/*
 * Ranking row whose fields start empty, except isDefaultHeadImg, which starts true. createMyself
 * fills the row from the current UserManager user and returns the same instance.
 */
package com.alvito.main.model

import com.alvito.base.usermanager.UserManager

class PraiseRankingInfo {
    var account: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var isDefaultHeadImg = true
    var ranking: Int? = null
    var receiveNum: Int? = null
    var userName: String? = null
    var userId: Long=0
    var departmentName: String? = null
    /**
     * Overwrites userId, headImg, userName and account. It sets isDefaultHeadImg and headWords
     * only when personalInfo is non-null. Ranking, receiveNum and departmentName keep their
     * values.
     */
    fun createMyself(): PraiseRankingInfo {
        userId = UserManager.getManager().user.userId
        headImg = UserManager.getManager().user.headImg
        UserManager.getManager().personalInfo?.apply {
            // The label is needed because inside apply a bare this refers to personalInfo.
            this@PraiseRankingInfo.isDefaultHeadImg = this.isDefaultHeadImg
            this@PraiseRankingInfo.headWords = this.headWords
        }
        userName = UserManager.getManager().user.userName
        account = UserManager.getManager().user.account
        return this
    }
}
