package com.alvito.main.model.cmsmall

/**
 * KK组件
 *@param list 一级分类
 *@param row 商品排列行数
 */
data class CmsKKContentBean(
    val list: ArrayList<CmsKKSuperSenior>? = null,
    val row: Int? = null,
)
