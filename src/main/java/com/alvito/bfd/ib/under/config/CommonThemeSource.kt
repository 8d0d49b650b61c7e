/*
 * Each constant holds a camel-case string of its own name in commonThemeSource.
 */
package com.alvito.bfd.ib.under.config

/**
 * 获取色值来源
 */
enum class CommonThemeSource(val commonThemeSource: String) {
    QUERY_CURRENT_USER_COMPANY_INFO("queryCurrentUserCompanyInfo"),
    GET_COMMON_THEME("getCommonTheme")
}
