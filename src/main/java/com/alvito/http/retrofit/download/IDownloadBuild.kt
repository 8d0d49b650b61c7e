package com.alvito.http.retrofit.download

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * 下载工具构造类
 */
abstract class IDownloadBuild {

    /**
     * 运行所在上下文
     */
    abstract val context: Context

    /**
     * 下载到指定Download 路径下 文件名称 如果为空 取自动值
     */
    open val fileName: String?
        get() = null

    /**
     * 下载全路径指定 路径名称 拥有对应内存读写权限的情况下
     */
    open val downloadFile: File?
        get() = null

    /**
     * @param contentType  资源mimeType
     * @return 保存目标Uri，为空时不使用
     */
    open fun getUri(contentType: String): Uri? {
        // Null skips the Uri target. This value is used only when downloadFile is null.
        return null
    }

}
