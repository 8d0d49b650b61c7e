package com.alvito.http.retrofit.download

import android.net.Uri
import java.io.File
import java.io.OutputStream

/**
 * 下载核心 文件输出流
 * @property ops OutputStream?
 * @property file File?     传指定路径时会用  默认为null
 * @property uri Uri?  传uri指定时使用  默认为null
 * @constructor
 */
internal class DownloadInfo(
    val ops: OutputStream?,
    val file: File? = null,
    val uri: Uri? = null
)
