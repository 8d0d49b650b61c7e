package com.alvito.main.model.cmsmall

/**
 * kk二级分类
 * @param folded 是否折叠
 * @param name 分类名称
 * @param linkUrl 链接
 * @param iconUrl kk点位图
 * @param hotUrl 分类封面图
 * @param extendList 三级分类列表
 * */
data class CmsKKSenior(val folded: Int,
                       val name: String,
                       val linkUrl: String,
                       var iconUrl: String? = null,
                       val imgUrl: String? = null,
                       val hotUrl: String,
                       val extendList: ArrayList<CmsKKSenior>,
                       val extendType: Int = 0)
