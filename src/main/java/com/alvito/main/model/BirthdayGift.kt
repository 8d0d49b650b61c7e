package com.alvito.main.model

/**
 * Every field is required and non-null; equality compares all eleven fields.
 */
data class BirthdayGift(
    val amount: Double, // 金额数值
    val category: Int, // 礼物类型
    val companyId: Int,
    val giftLeaveMessage: String,
    val id: Long, // id
    val name: String, // 礼物名称
    val picUrl: String, // 礼物图片
    val sort: Int, // 序号
    val type: Int,
    val unit: String, // 金额单位
    val giftDesc: String //礼物描述
)
