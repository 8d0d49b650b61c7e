/*
 * Gift record whose properties are all non-null with no defaults, so each must be supplied when
 * constructing it. Name, unit and leave message each have a Lan2 counterpart.
 */
package com.alvito.main.model

data class GiftDetailBean(
        val amount: Double,
        val category: Int,
        val companyId: Long,
        val giftLeaveMessage: String,
        val giftLeaveMessageLan2: String,
        val icon: String,
        val id: Long,
        val name: String,
        val nameLan2: String,
        val picUrl: String,
        val sort: Int,
        val type: Int,
        val unit: String,
        val unitLan2: String
)
