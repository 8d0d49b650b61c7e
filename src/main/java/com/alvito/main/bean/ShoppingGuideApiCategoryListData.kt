package com.alvito.main.bean

/**
 * 导购分类（一、二、三级同一结构）。isSelect、hPbanenrNum、父级 id/名称与 noticeContent 由客户端填写。
 */
data class ShoppingGuideApiCategoryListData(
    var id: Long? = null,
    var name: String? = null,
    var icon: String? = null,
    var linkUrl: String? = null,
    var categories: ArrayList<ShoppingGuideApiCategoryListData>? = null,
    var banners: ArrayList<ShoppingGuideBannerData>? = null,
    var isSelect: Boolean = false,
    var hPbanenrNum: Int? = null,
    var firstParentId: Long? = null,
    var firstParentName: String? = null,
    var secondParentId: Long? = null,
    var secondParentName: String? = null,
    var noticeContent: String? = null
)
