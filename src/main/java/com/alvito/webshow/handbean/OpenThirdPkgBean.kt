package com.alvito.webshow.handbean

/**
 * 打开第三方的参数：type 为 "url" 时 openKey 是网页链接，否则是要启动的应用包名
 */
data class OpenThirdPkgBean(
    var type: String? = null,
    var openKey: String? = null
)
