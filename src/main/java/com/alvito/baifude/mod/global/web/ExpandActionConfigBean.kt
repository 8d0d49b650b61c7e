/*
 * Holds four nullable Int flags for the web page header icons. All start null, and their private
 * setters block assignment from outside the class.
 */
package com.alvito.baifude.mod.global.web

/**
 * Web页，头部右侧icon配置
 */
class ExpandActionConfigBean {
    var showFeedback: Int? = null
        private set
    var showOnlineCustomer: Int? = null
        private set
    var showShopCart: Int? = null
        private set
    var showShopHome: Int? = null
        private set
}
