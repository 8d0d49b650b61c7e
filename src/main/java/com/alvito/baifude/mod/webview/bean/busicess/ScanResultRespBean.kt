/*
 * Carries a scan result URL, null when none is set.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class ScanResultRespBean(
    var resultUrl: String? = null
)
