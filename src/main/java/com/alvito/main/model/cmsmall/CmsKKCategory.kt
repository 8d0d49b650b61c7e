package com.alvito.main.model.cmsmall

/**
 * kk一级分类下的二级分类
 * @param name 一级分类名称
 * @param seniors kk二级分类列表
 * */
data class CmsKKCategory(val name: String,
                         val seniors: ArrayList<CmsKKSenior>)
