/*
 * Holds the appId constant referenced by RequestBodyCreator and SecretSignFactory.
 */
package com.alvito.lib.nethard.request

object RequestConfig {
    const val appId = "YOUR_APP_ID"
}
