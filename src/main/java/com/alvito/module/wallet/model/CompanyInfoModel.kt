/*
 * Bundles a company's mall, theme and union settings, any of which may be null.
 */
package com.alvito.module.wallet.model

data class CompanyInfoModel(
    val mallConfig: MallConfig? = null,
    val themeConfig: ThemeConfig? = null,
    val unionInfo: UnionInfo? = null,
    val unionConfig: UnionConfig? = null
)
