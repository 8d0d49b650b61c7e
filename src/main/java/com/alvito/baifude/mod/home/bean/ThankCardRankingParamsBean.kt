/*
 * Carries one person's id, head image data, name and account; unset fields default to 0, false or
 * null.
 */
package com.alvito.baifude.mod.home.bean

/**
 * 感谢卡个人页参数：以 JSON 形式传给感谢卡个人页
 */
class ThankCardRankingParamsBean {
    var userId: Long = 0L
    var headImg: String? = null
    var defaultHeadImg: Boolean = false
    var headWords: String? = null
    var userName: String? = null
    var account: String? = null
}
