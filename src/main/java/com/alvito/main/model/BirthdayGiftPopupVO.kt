package com.alvito.main.model

import java.util.List

class BirthdayGiftPopupVO {
    /**
     * Primitive defaults mean a missing amount or id reads as zero, not null.
     */
    var amount: Double = 0.0  // 金额
    var amountType: Int = 0  //类型
    var backgroundPic: String? = null  // 背景图
    var callName: String?  = null// 称呼
    var giftBoxUrl: String? = null  // 礼盒图
    var h5Link: String? = null  //  h5跳转连接
        /**
         * The setter is private and nothing in this class assigns it, so the value only arrives
         * through reflective deserialization.
         */
        private set
    var headPortraitWordsPic: String? = null
    var icon: String? = null  //  图标
    var account: String? = null
    var isDefaultHeadImg: Boolean = false  // 是否展示默认头像
    var leaveMessage: String?= null  //  留言
    var linkUrl: String? = null //  链接内容
    var name: String? = null  //  名字
    var otherColleagueList: List<OtherColleagueList>? = null
    var picUrl: String? = null //图片
    var popupCode: String? = null //  弹窗编码
    var receiveUserId: Int = 0   //  接收方用户id
    var refId: Long = 0  // 关联id
    var sendTime: String? = null  // 发送时间
    var sendUserId: Long = 0  // 发送方用户id
    var signName: String? = null  // 签名名字
    var signPic: String? = null  // 签名图
    var unit: String? = null  // 单位
    var welfareStr: String? = null  //  福利字符串
}
