package com.alvito.baifu.mod.citypicker.searchpinyin

/**
 * 城市选择模块的拼音工具即公共的 [com.alvito.common.utils.searchpinyin.PinYinUtils]。
 */
typealias PinYinUtils = com.alvito.common.utils.searchpinyin.PinYinUtils
