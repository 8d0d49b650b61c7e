package com.alvito.http.exception

/**
 * A failure reported by the server, carrying the server's error code.
 */
class ServerException(val errCode: Int, override val message: String?) : RuntimeException(message)
