/*
 * Queues file downloads with the system DownloadManager, either into the shared public Downloads
 * folder or into the app's external files directory. Both download methods check the URL scheme
 * and file name, then check storage permission on older Android versions before enqueuing. Only
 * downloadFilePublic stores the enqueued id in downloadId. getDownloadStatus looks that id up,
 * maps the DownloadManager status code to DownloadStatus, and falls back to UNKNOWN on any error.
 */
package com.alvito.common.utils

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat

class DownloadFileUtil(private val context: Context) {
    private val downloadManager: DownloadManager
    /**
     * Stays 0 until downloadFilePublic enqueues a request, and each public call overwrites it.
     * Status queries therefore follow only the most recent public download.
     */
    private var downloadId: Long = 0

    init {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * 公共目录下载文件
     * @param url 文件url
     * @param fileName 保存文件名字
     * @param description 下载描述
     * @return 下载id
     */
    fun downloadFilePublic(url: String, fileName: String, description: String): Long {
        if (!isValidUrl(url)) {
            throw IllegalArgumentException("Invalid URL: $url")
        }
        if (!isValidFileName(fileName)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        // Below API 33, for example on Android 11, the public folder needs WRITE_EXTERNAL_STORAGE,
        // and a missing grant throws instead of enqueuing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission WRITE_EXTERNAL_STORAGE is required")
        }

        try {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            request.setTitle(fileName)
            request.setDescription(description)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // 保存到公共下载目录
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            downloadId = downloadManager.enqueue(request)

            Uri.withAppendedPath(
                Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)),
                fileName
            )
            return downloadId

        } catch (e: Exception) {
            // Errors here are logged and rethrown, while downloadFilePrivate swallows them.
            e.printStackTrace()
            throw e
        }
    }

    fun isValidUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * Any character outside the allowed set fails, so "a/b.txt" and "my file.txt" are rejected.
     * all() is true for an empty name, so "" passes.
     */
    fun isValidFileName(fileName: String): Boolean {
        // 检查文件名是否只包含字母、数字、点号、下划线和连字符
        return fileName.all { it in "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789._-" }
    }

    /**
     * 私有目录下载文件
     * @param url 文件url
     * @param fileName 保存文件名字
     * @param description 下载描述
     * @return 文件路径
     */
    fun downloadFilePrivate(url: String, fileName: String, description: String): Uri {

        if (!isValidUrl(url)) {
            throw IllegalArgumentException("Invalid URL: $url")
        }
        if (!isValidFileName(fileName)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT &&
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission WRITE_EXTERNAL_STORAGE is required")
        }

        return try {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            // 设置下载请求的标题和描述
            request.setTitle(fileName)
            request.setDescription(description)
            // An empty subdirectory puts the file directly in the app's external files directory,
            // which matches the Uri built below.
            request.setDestinationInExternalFilesDir(context, "", fileName)
            request.setVisibleInDownloadsUi(true)
            // 将下载请求加入下载队列
            downloadManager.enqueue(request)
            Uri.withAppendedPath(
                Uri.fromFile(context.getExternalFilesDir(null)),
                fileName
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures come back as Uri.EMPTY instead of an exception, so callers must check for
            // it.
            Uri.EMPTY
        }
    }


    /**
     * 安卓获取下载状态
     */
    fun getDownloadStatus(): DownloadStatus {
        return try {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            // use closes the cursor on every path, and a query with no matching row gives UNKNOWN.
            cursor.use { c ->
                if (c.moveToFirst()) getStatusFromCursor(c) else DownloadStatus.UNKNOWN
            }
        } catch (e: Exception) {
            Log.e("getDownloadStatus", "Failed to get download status", e)
            DownloadStatus.UNKNOWN
        }
    }


    private fun getStatusFromCursor(cursor: Cursor): DownloadStatus {
        // If the status column is missing, getColumnIndex returns -1 and getInt throws;
        // getDownloadStatus catches that and returns UNKNOWN.
        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        val status = cursor.getInt(statusIndex)
        return mapStatusToInt(status)
    }

    private fun mapStatusToInt(status: Int): DownloadStatus {
        return when (status) {
            DownloadManager.STATUS_PENDING -> DownloadStatus.PENDING
            DownloadManager.STATUS_RUNNING -> DownloadStatus.RUNNING
            DownloadManager.STATUS_PAUSED -> DownloadStatus.PAUSED
            DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.SUCCESSFUL
            DownloadManager.STATUS_FAILED -> DownloadStatus.FAILED
            else -> DownloadStatus.UNKNOWN
        }
    }

    enum class DownloadStatus {
        FAILED, SUCCESSFUL, RUNNING, PAUSED, PENDING, UNKNOWN
    }
}
