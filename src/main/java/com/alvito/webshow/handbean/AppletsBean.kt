/*
 * Parsed by CallApplets; both fields default to empty strings.
 */
package com.alvito.webshow.handbean

class AppletsBean {
    var reqId: String = ""
    var reqPath: String = ""
}
