/*
 * Generic response wrapper whose payload may sit in either the nullable data or the body field.
 */
package com.alvito.lib.nethard.response

class ResponseX<T> {
    var success = false

    var code = "0"

    var msg: String? = null
    var data: T? = null
    var body: T? = null
    var errMsg = ""
    var message = ""
}
