/*
 * A plain class rather than a data class, so instances lack value equality; url is read-only,
 * while type and openKey can change.
 */
package com.alvito.baifude.mod.webview.bean.busicess

class OpenThirdPkgRequestBean(
    val url: String = "url",
    var type: String? = null,
    var openKey: String? = null
) {
}
