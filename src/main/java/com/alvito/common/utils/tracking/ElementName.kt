package com.alvito.common.utils.tracking

/**
 * 元素名称标识（Element）。
 *
 * 用于点击埋点中的 `df_elementname` 字段，表示用户点击的具体控件或占位标识。
 */
@JvmInline
value class ElementName(val value: String)
