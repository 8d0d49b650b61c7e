package com.alvito.module.wallet.model

/**
 * 钱包首页接口结果：按 sort 排好的各板块
 */
class WalletInfoResult {
    var detailList: ArrayList<WalletDetailInfo>? = null
}
