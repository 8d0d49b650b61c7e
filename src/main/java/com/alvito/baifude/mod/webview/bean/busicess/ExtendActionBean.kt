/*
 * Mutable menu-item holder; icon and cartcount default to 0, title and type to null.
 */
package com.alvito.baifude.mod.webview.bean.busicess

/**
 *  description : "..." 扩展菜单的一项：标题、图标、类型，购物车项带数量
 */
class ExtendActionBean {
    var title: String? = null
    var icon: Int = 0
    var type: ExtendActionType? = null
    var cartcount: Int = 0
}
