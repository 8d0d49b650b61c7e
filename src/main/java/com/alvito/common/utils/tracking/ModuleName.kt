package com.alvito.common.utils.tracking

/**
 * 模块名标识（Module）。
 *
 * 用于埋点中的 `df_modulename`，用于描述当前页面所属的业务模块。
 */
@JvmInline
value class ModuleName(val value: String)
