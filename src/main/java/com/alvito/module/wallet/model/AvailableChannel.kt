package com.alvito.module.wallet.model

/**
 * 可用渠道分组
 */
class AvailableChannel {
    /**
     * 分组名称
     */
    var labelName: String? = null

    /**
     * 资金账户可用渠道明细
     */
    var channels: ArrayList<ChannelItem>? = null
}
