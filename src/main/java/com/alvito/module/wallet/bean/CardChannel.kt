/*
 * Serializable channel record; every field starts at zero, empty or false.
 */
package com.alvito.module.wallet.bean

import java.io.Serializable

class CardChannel : Serializable {
    var id: Long = 0
        private set
    val channelId: String = ""
    val channelName: String = ""
    val channelEname: String = ""
    val channelH5SmallIcon: String = ""
    val h5Link: String = ""
    var folded: Long = 0// 折叠状态 0未折叠，1已折叠
        private set
    var channelType: Long = 0// 类型： 1外链，2app内链
        private set
    /**
     * The only property that code outside this class can assign.
     */
    var isFooter: Boolean = false
}
