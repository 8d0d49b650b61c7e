package com.alvito.bfd.mod.ucenter.bean

/**
 * VIP state of the user: vipUser 1 is a VIP, with the rights page link and the expiry date.
 */
data class VipUserInfoBean(
    var vipUser: Int = 0,
    var expireTime: String? = null,
    var linkUrl: String? = null
)
