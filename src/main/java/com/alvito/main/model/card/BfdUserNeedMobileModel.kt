package com.alvito.main.model.card

/**
 * 是否需要绑定手机号
 */
class BfdUserNeedMobileModel {
    //是否需要绑定手机号：null、false：不需要，true:需要
    val bfdUserNeedMobile: Boolean? = null
}
