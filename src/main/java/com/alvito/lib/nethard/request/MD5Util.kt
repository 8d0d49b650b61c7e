package com.alvito.lib.nethard.request

import java.security.MessageDigest

/**
 * Digests for request signing (SecretSignFactory).
 */
object MD5Util {

    /**
     * SHA-1 of the UTF-8 bytes, as lower-case hex.
     */
    @JvmStatic
    fun encryptToSHA(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
