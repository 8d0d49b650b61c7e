/*
 * Holds process-wide mutable settings: the company version, which starts as ALL_VERSION, and the
 * parsed page config and per-tab map, both null until assigned.
 */
package com.alvito.main.config

import com.alvito.main.model.PageConfig
import com.alvito.main.model.TabData

object Configs {

    //主版本
    const val ALL_VERSION = 1

    //商家版本
    const val MALL_VERSION = 2

    /**
     * 当前的公司版本
     */
    var companyVersion = ALL_VERSION

    /**
     * 所有页面的配置解析
     */
    var pageConfig: PageConfig? = null

    /**
     * 首页tab下面的配置
     */
    var pageConfigMap: Map<String, TabData>? = null
}
