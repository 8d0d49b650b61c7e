package com.alvito.main.model.cmsmall

/**
 * CMS 应用配置（mall/bff/cms/app/getFirstConfig）：商城页面编码与是否多页签商城
 */
data class CmsAppConfig(
    var pageCode: String? = null,
    var multiTabsFlag: Boolean? = null
)
