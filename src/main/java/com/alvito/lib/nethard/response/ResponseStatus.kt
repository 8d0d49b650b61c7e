/*
 * Holds a response's success flag, code and message fields, with no payload.
 */
package com.alvito.lib.nethard.response

class ResponseStatus {
    var success = false

    var code = "0"

    var msg: String? = null
    var errMsg = ""
    var message = ""
}
