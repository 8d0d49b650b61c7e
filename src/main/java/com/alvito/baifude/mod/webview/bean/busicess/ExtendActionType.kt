/*
 * Lists five action types, each holding a fixed integer value from 1 to 5.
 */
package com.alvito.baifude.mod.webview.bean.busicess

/**
 *  description : 通知扩展对应类型
 */
enum class ExtendActionType(val value: Int) {
    REFRESH(1),

    BACK_HOME(2),

    SHOPCART(3),

    CUSTOMER_SERVICE(4),

    FEEDBACK(5);

}
