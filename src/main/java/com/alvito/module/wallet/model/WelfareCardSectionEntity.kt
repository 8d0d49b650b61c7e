/*
 * Holds one welfare card's balance, face value, expiry and display fields as a row in a sectioned
 * list built on the adapter library's SectionEntity, with whether the row is a section header
 * decided only by the mutable isShowHeaderView flag.
 */
package com.alvito.module.wallet.model

import com.chad.library.adapter.base.entity.SectionEntity

/**
 *  福利卡数据model
 */
data class WelfareCardSectionEntity(
    var allChannelType: Int = 0,  //全渠道类型
    var balance: Double = 0.0,  //余额
    var cardId: Long? = 0,  //福利卡ID
    var cardKindCategoryName: String? = "",  //福利卡大类名称
    var cardType: Int = 0,  //福利卡类型
    var desc: String? = "",  //使用说明
    var expireShowType: Int = 0,  //到期时间展示类型
    var expiredTime: String? = "",  //过期时间
    var kindName: String? = "",  //福利卡名称
    var outdatedType: Int = 0,  //过期类型
    var unit: String? = "",  //单位
    var userId: Long? = 0,  //持有人
    var value: Double = 0.0,   //面值
    var isFooter:Boolean = false,//是否展示底部文案

    val budgetShowName: String? = null,         // 额度展示的名称
    val platformMode: Int = 0,                  // 平台模式
    val sort: Int = 0,
    val url: String? = null,
    val unionCode: String? = null,
    val unionId: Int? = null,
    val pageCode: String? = null,

    var isShowHeaderView: Boolean = false

) : SectionEntity {
    /**
     * Reads isShowHeaderView on each access rather than storing a copy, so changing that flag
     * later turns the row into a header or back into an item; it defaults to false, so a new
     * instance starts as an item.
     */
    override val isHeader: Boolean
        get() = isShowHeaderView
}
