/*
 * Destination settings for a download; only getContext is required, and each null default falls
 * through to the next choice.
 */
package com.alvito.lib.nethard.utils.download

import android.content.Context
import android.net.Uri
import java.io.File

abstract class IDownloadBuild {
    abstract fun getContext(): Context

    open fun getDownloadFile(): File? =
        null

    open fun getFileName(): String? =
        null

    open fun getUri(contentType: String): Uri? =
        null
}
