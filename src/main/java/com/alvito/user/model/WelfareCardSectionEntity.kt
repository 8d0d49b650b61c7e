/*
 * Holds one card row for a sectioned list adapter, with balance, expiry and display flags, and
 * reports whether it acts as a section header.
 */
package com.alvito.user.model

import com.chad.library.adapter.base.entity.SectionEntity

data class WelfareCardSectionEntity(
        var allChannelType: Int = 0,  // 全场通用
        var balance: Double? = 0.0,
        var cardId: Long? = 0,
        var cardKindCategoryName: String? = "",
        var cardType: Int? = 0,
        var desc: String? = "",
        var expireShowType: Int = 0,  // 用于显示时间范围
        var expiredTime: String? = "",
        var kindName: String? = "", // 卡名
        var outdatedType: Int? = 0,
        var unit: String? = "", // 余额单位
        var userId: Long? = 0,
        var value: Double? = 0.0,
        var showDetail: Boolean = false,
        var isFooter: Boolean = false,
        val budgetShowName: String? = null,  // 拥有的预算名称
        val platformMode: Int = 0,
        val sort: Int = 0,
        val url: String? = null,
        val unionCode: String? = null,
        val unionId: Int? = null,
        val pageCode: String? = null,
        var isShowHeaderView: Boolean = false  // 是否显示头
) : SectionEntity {
    /**
     * Returns the SectionEntity default unchanged, so the row's type depends only on that default.
     */
    override val itemType: Int
        get() = super.itemType

    /**
     * Comes from the mutable isShowHeaderView flag, so setting it on an existing row changes
     * whether that row is treated as a header.
     */
    override val isHeader: Boolean get() = isShowHeaderView
}
