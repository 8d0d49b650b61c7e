package com.alvito.http.exception

/**
 * A request failure mapped to a numeric code; message is set by the mapper after construction.
 */
class ApiException(throwable: Throwable, val code: Int) : Exception(throwable) {
    override var message: String? = throwable.message
}
