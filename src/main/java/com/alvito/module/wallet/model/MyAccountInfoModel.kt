/*
 * Holds nullable account balance fields and copies some of them onto the user held by
 * UserManager.manager through toDfflUser.
 */
package com.alvito.module.wallet.model

import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager

class MyAccountInfoModel {
    var beans: Double? = null // 绿豆
    var beansString: String? = null // 绿豆展示
    var cards: Int? = null // 卡券张数
    var icon: String? = null // 绿豆icon
    var points: Double? = null // 记分余额
    var pointSwitch: Int? = null // 是否展示积分
    var unit: String? = null // 绿豆单位
    /**
     * Assigns each copied field as is, so a null here overwrites the user's value; points and
     * pointSwitch are not copied.
     */
    fun toDfflUser() {
        val user: AlvitoUser = UserManager.manager.user
        user.beans = beans
        user.cards = cards
        user.beansIcon = icon
        user.unit = unit
        user.beansString = beansString
    }
}
