package com.alvito.main.model

class CarePopupVO {
    var receiveUserId: Long = 0// 接收方id
    var popupCode: String? = null // 弹框编码
    var popupTemplateId: String? = null // 弹框模板id
        /**
         * These private setters are never called in this class, so the values only come from
         * deserialization.
         */
        private set
    var popupTemplateMaterial: String? = null // 模板材料
        private set
    var refId: Long = 0// 关联id
    var cardType: Int = 0 // 关怀卡类型
    var cardKindName: String? = null // 关怀卡卡种
    var amount: Double = 0.0// 金额
    var amountType: Int = 0// 金额类型
    var content: String? = null // 文字描述
    var insidePic: String? = null // 内图
    var welfareStr: String? = null // 福礼
    var num: Int = 0 // 次数
    var linkUrl: String? = null // 链接内容
    var sceneCode: String? = null // 场景编码
        private set
    var onlyPopup: Boolean = false // 仅弹窗
        private set
    var signName: String? = null// 签名名字
    var signPic: String? = null // 签名图
    var callName: String? = null // 称呼
    /**
     * Defaults to -1, not 0, so an unset status differs from a real 0.
     */
    var signStatus: Int = -1// 签名状态
    var buttonContent: String? = null // 按钮内容
    var popupContentType: String? = null // 弹框内容类型
    var sendUserId: Long = 0
}
