/*
 * Events a download flow emits: progress per chunk, then a terminal error or the saved
 * destination's URI.
 */
package com.alvito.lib.nethard.utils.download

import android.net.Uri

/**
 * 下载状态。
 */
sealed class DownloadStatus {
    class DownloadProcess(
        val currentLength: Long,
        val length: Long,
        val process: Float,
    ) : DownloadStatus()

    class DownloadError(val t: Throwable) : DownloadStatus()

    class DownloadSuccess(val uri: Uri) : DownloadStatus()
}
