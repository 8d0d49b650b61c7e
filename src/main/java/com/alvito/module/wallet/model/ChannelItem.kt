/*
 * Describes one serializable channel entry: its type, ids, names, small icon and link, plus flags
 * for footer, show-more and folded state.
 */
package com.alvito.module.wallet.model

import java.io.Serializable

class ChannelItem : Serializable {
    var channelType: Int? = null
    var id: Long? = null
    var channelEname: String? = null
    var channelName: String? = null
    var channelH5SmallIcon: String? = null
    var h5Link: String? = null
    var isFooter = false
    var showMore = false

    /**
     * 是否收起
     */
    var folded: Long? = null
    var channelId: String? = null
}
