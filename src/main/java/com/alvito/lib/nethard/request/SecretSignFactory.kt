/*
 * Computes a request signature. The body is placed between two copies of an environment-specific
 * secret key, and the result is hashed with MD5Util.encryptToSHA. The channel comes from
 * RequestBodyCreator's environment lookup; "test" and "debug" share the debug key. Any channel not
 * listed falls back to the release key.
 */
package com.alvito.lib.nethard.request

object SecretSignFactory {

    private const val appId = RequestConfig.appId

    /**
     * 开发环境所用
     */
    private const val dev_secret_key = "YOUR_DEV_SECRET_KEY"

    /**
     * 测试服所用
     */
    private const val debug_secret_key = "YOUR_DEBUG_SECRET_KEY"

    /**
     * 预发布所用
     */
    private const val stage_secret_key = "YOUR_STAGE_SECRET_KEY"

    /**
     * 正式环境所用
     */
    private const val release_secret_key = "YOUR_RELEASE_SECRET_KEY"

    /**
     * 获取body字符串的签名
     */
    fun getBodySignString(channel: String, body: String): String {
        var signString: String
        // For example, channel "stage" and body "{}" hash the stage key, then "{}", then the stage
        // key again, joined into one string.
        when (channel) {
            "dev" -> {
                signString = dev_secret_key + body + dev_secret_key
                signString = MD5Util.encryptToSHA(signString)
            }
            "test" -> {
                signString = debug_secret_key + body + debug_secret_key
                signString = MD5Util.encryptToSHA(signString)
            }
            "debug" -> {
                signString = debug_secret_key + body + debug_secret_key
                signString = MD5Util.encryptToSHA(signString)
            }
            "stage" -> {
                signString = stage_secret_key + body + stage_secret_key
                signString = MD5Util.encryptToSHA(signString)
            }
            "release" -> {
                signString = release_secret_key + body + release_secret_key
                signString = MD5Util.encryptToSHA(signString)
            }
            else -> {
                // Unrecognized channels are signed like "release", so they produce the same
                // signature as a release build for the same body.
                signString = release_secret_key + body + release_secret_key
                signString = MD5Util.encryptToSHA(signString)
            }
        }
        return signString
    }

}
