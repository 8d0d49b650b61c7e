/*
 * Collects the string codes that name kinds of message, such as thank cards, care notices, red
 * packets, welfare and question-and-answer messages, plus a lower-case url value. As const vals
 * they are inlined at each use and can serve as when branch labels.
 */
package com.alvito.baifude.mod.home.bean

object MessageCodeType{

    //单位卡片
    const val THANK_CARD = "THANK_CARD"
    //暖心卡片发送成功
    const val SUB_THANK_CARD_NOTICE = "SUB_THANK_CARD_NOTICE"
    //暖心卡片发送失败
    const val THANK_CARD_FAIL = "THANK_CARD_FAIL"
    //个人关怀
    const val PERSONAL_CARE = "PERSONAL_CARE"
    //生日福利消息
    const val BIRTHDAY_GIFT = "BIRTHDAY_GIFT"
    //岗位关怀
    const val FESTIVAL_CARE = "FESTIVAL_CARE"
    //薪尽关怀
    const val ENCORE_CARE = "ENCORE_CARE"
    //待签收庆贺关怀
    const val WAIT_SIGN_CARE = "WAIT_SIGN_CARE"
    //勋章关怀
    const val MEDALCARE_TYPE = "MEDALCARE_TYPE"
    //发送红包
    const val REDPACKET_TYPE = "REDPACKET_TYPE"
    //福利发送
    const val WELFARE_APPLY_CODE = "WELFARE_APPLY_CODE"
    //发送好礼
    const val THANKCARD_TYPE = "THANKCARD_TYPE"
    //问答消息
    const val QA_CODE = "QA_CODE"

    //url
    const val URL = "url"

}
