package com.alvito.main.model.mall

/**
 * 搜索存储model
 */
class MallSearchModel {
    //地址
    var linkUrl: String? = null
}
