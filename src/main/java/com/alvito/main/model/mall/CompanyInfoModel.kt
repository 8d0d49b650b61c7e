/*
 * Groups mall, theme and union settings; each section is nullable and defaults to null, so any of
 * them may be missing.
 */
package com.alvito.main.model.mall

data class CompanyInfoModel(
    val mallConfig: MallConfig? = null,
    val themeConfig: ThemeConfig? = null,
    val unionInfo: UnionInfo? = null,
    val unionConfig: UnionConfig? = null
)
