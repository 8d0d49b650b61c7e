/*
 * Mutable holder for one thank card popup: amount and type, card code, images, sender and receiver
 * ids, text and currency units, with no logic.
 */
package com.alvito.main.model

import java.util.ArrayList

class ThankCardPopupVO {
    var amount = 0.0
    var amountType = 0

    //谢谢卡二级分类code
    var thankCardCode: String? = null

    //谢谢卡容器背景图片
    var backgroundPic: String? = null

    //谢谢卡插画
    var insidePic: String? = null

    var account: String? = null

    //头像通用文字
    var headPortraitWordsPic: String? = null

    //是否是默认头像
    var isDefaultHeadImg = false

    //签字样式图
    var signPic: String? = null

    var signName: String? = null

    var content: String? = null

    var callName: String? = null

    var refId: Long = 0

    //货币(币种)
    var unit: String? = null

    //激励币种
    var incentiveCurrencyUnit: String? = null
    var otherCount = 0
    var popupCode: String? = null
    /**
     * The out projection lets elements be read as Any?, but nothing can be added through this
     * reference.
     */
    var receiveUserIdList: ArrayList<out Any?>? = null
    var sendTime: String? = null
    var sendUserId: Long = 0
    /**
     * Unlike sendUserId, this id is nullable, yet it starts at 0 rather than null.
     */
    var receiveUserId: Long? = 0
    var linkUrl: String = ""
    var welfareStr: String? = null
}
