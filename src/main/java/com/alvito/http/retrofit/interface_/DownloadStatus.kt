/*
 * Sealed result of a download: a progress update, an error with its cause, or the finished file's
 * Uri.
 */
package com.alvito.http.retrofit.interface_

import android.net.Uri

sealed class DownloadStatus {
    class DownloadProcess(val currentLength: Long, val length: Long, val process: Float) :
        DownloadStatus()

    class DownloadError(val t: Throwable) : DownloadStatus()
    class DownloadSuccess(val uri: Uri) : DownloadStatus()
}
