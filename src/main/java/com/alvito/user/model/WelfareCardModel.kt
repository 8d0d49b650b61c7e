package com.alvito.user.model

class WelfareCardModel {
    /**
     * These are nullable but default to zero or empty, so null appears only if assigned.
     */
    var balance: Double? = 0.0 // 余额
    var cardId: Long? = 0L // 福利卡id
    var cardKindCategoryName: String? = "" // 福利卡分类名称
    var cardType: Int? = 0
    var desc: String? = "" // 福利卡描述
    var expiredTime: String? = "" // 福利卡有效期
    var kindName: String? = "" // 福利卡名称
    var outdatedType: Int? = 0
    var unit: String? = "" // 余额单位
    var userId: Long? = 0L //用户 id
    var value: Double? = 0.0 //福利卡面值

    //是否展开详情
    var showDetail = false

    /**
     * Non-null, unlike the fields above; defaults to 0.
     */
    var allChannelType: Int = 0

    var expireShowType: Int = 0

}
