package com.alvito.baifude.mod.webview.bean.busicess

/**
 * 银联支付请求实体类
 *
 * @property tn 银联流水
 * @property serverMode 支付环境，正式/测试  01:生产模式  00:测试模式
 */
data class UnionPayRequestBean(
    val tn: String? = null,
    val serverMode:String = "00"
)
