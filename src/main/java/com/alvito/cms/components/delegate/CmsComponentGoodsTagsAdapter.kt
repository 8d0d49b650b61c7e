package com.alvito.cms.components.delegate

import com.alvito.cms.components.model.GoodsTag
import com.alvito.main.adapter.MallGoodsTagsAdapter

/**
 * The CMS goods tag rows are the mall's goods tag adapter.
 */
typealias CmsComponentGoodsTagsAdapter = MallGoodsTagsAdapter

/**
 * Builds the tag adapter of one goods; the mall adapter reads the language itself, so isEnglish
 * only documents the caller's state.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun CmsComponentGoodsTagsAdapter(isEnglish: Boolean, dataList: ArrayList<GoodsTag>?): CmsComponentGoodsTagsAdapter =
    MallGoodsTagsAdapter(dataList)
