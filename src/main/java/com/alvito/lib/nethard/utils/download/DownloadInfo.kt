/*
 * Pairs the opened output stream with the file or URI it writes to.
 */
package com.alvito.lib.nethard.utils.download

import android.net.Uri
import java.io.File
import java.io.OutputStream

internal class DownloadInfo(
    val ops: OutputStream?,
    val file: File? = null,
    val uri: Uri? = null,
)
