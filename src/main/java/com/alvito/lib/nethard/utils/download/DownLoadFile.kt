/*
 * Downloads a URL into a file or content URI and reports it as a cold Flow of DownloadStatus
 * values. download streams the response body through an 8 KB buffer, emitting a DownloadProcess
 * after each chunk and then one DownloadSuccess or DownloadError. DownloadBuildToOutputStream
 * turns the caller's IDownloadBuild into a DownloadInfo holding the OutputStream and the
 * destination it points at. Nothing runs until the flow is collected, and the network and disk
 * work then runs on Dispatchers.IO.
 */
package com.alvito.lib.nethard.utils.download

import android.net.Uri
import android.os.Environment
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.tencent.smtt.sdk.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class DownLoadFile {
    companion object {
        /**
         * 文件下载
         * @param url 文件下载地址
         * @param build 下载保存位置的配置
         * @return 下载进行通知
         */
        fun download(
            url: String,
            build: IDownloadBuild
        ): Flow<DownloadStatus> {
            // The flow builder is cold, so each collection starts a fresh request and writes the
            // destination again.
            return flow<DownloadStatus> {
                // A null Retrofit throws here, and any exception from the request itself leaves
                // the flow to the collector instead of arriving as a DownloadError.
                val downloadRetrofit = RetrofitFactory.get().getDownloadRetrofit()!!

                //创建接口
                val urlService = downloadRetrofit.create(UrlService::class.java)

                //开启一个网络请求
                val response = urlService.downloadFile(url)
                val responseBody = response.body()

                // Retrofit gives a null body for non-2xx responses, so an HTTP error status ends
                // here as a single DownloadError.
                if (responseBody == null) {
                    emit(
                        DownloadStatus.DownloadError(
                            RuntimeException("下载出错")
                        )
                    )
                    return@flow
                }
                //获取下载文件的长度 用来计算进度条
                val contentLength = responseBody.contentLength()

                //获取文件类型 用来创建新文件的后缀名
                val contentType = responseBody.contentType()?.toString()?.substringBefore(';')?.trim() ?: ""

                val inputStream = responseBody.byteStream()

                //获取写入下载内容的outputStream
                val info = try {
                    // Opening the destination can throw, for example when the file cannot be
                    // created; the error is emitted and the body closed so the connection is
                    // released.
                    DownloadBuildToOutputStream(build, contentType)
                } catch (e: Exception) {
                    emit(DownloadStatus.DownloadError(e))
                    DownloadInfo(null)
                    responseBody.close()
                    return@flow
                }
                val os = info.ops
                // ContentResolver.openOutputStream may return null, which is reported as a generic
                // error.
                if (os == null) {
                    emit(
                        DownloadStatus.DownloadError(
                            RuntimeException("下载出错")
                        )
                    )
                    responseBody.close()
                    return@flow
                }

                val bytes: ByteArray = ByteArray(8 * 1024)

                val bis = BufferedInputStream(inputStream, 8 * 1024)

                var current = 0
                var inEmit = false

                try {
                    var len: Int
                    // The read size matches the buffer size, so each pass writes at most 8 KB
                    // before reporting progress.
                    while (bis.read(bytes, 0, 8 * 1024).also { len = it } != -1) {
                        os.write(bytes, 0, len)

                        current += len

                        // If contentLength is 32768 and the first read returns 8192 bytes, process
                        // is 0.25; OkHttp reports -1 for an unknown length, and the guard then
                        // gives 0f instead of a negative fraction.
                        val process = DownloadStatus.DownloadProcess(
                            current.toLong(),
                            contentLength,
                            if (contentLength > 0) current.toFloat() / contentLength else 0f
                        )
                        inEmit = true
                        emit(process)
                        inEmit = false
                    }
                    inEmit = true
                    if (info.uri != null) {
                        emit(DownloadStatus.DownloadSuccess(info.uri))
                    } else {
                        emit(DownloadStatus.DownloadSuccess(Uri.fromFile(info.file)))
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by the collector during emit are rethrown, because
                    // emitting again after a downstream failure breaks Flow's exception
                    // transparency; only read or write failures become a DownloadError.
                    if (inEmit) throw e
                    emit(
                        DownloadStatus.DownloadError(
                            RuntimeException("下载出错")
                        )
                    )
                } finally {
                    //释放资源
                    try {
                        // Runs on success, error and cancellation alike; close failures are
                        // swallowed so they cannot replace the outcome already emitted.
                        bis.close()
                        os.close()
                        inputStream.close()
                    } catch (ignore: Exception) {
                    }
                }
            }.flowOn(Dispatchers.IO)
        }

        /**
         * Picks the destination in a fixed order: the file from getDownloadFile, else the URI from
         * getUri, else a generated file in the app-specific external Downloads directory.
         */
        private fun DownloadBuildToOutputStream(
            build: IDownloadBuild,
            contentType: String
        ): DownloadInfo {
            val cxt = build.getContext()
            // contentType arrives without parameters, so text/html; charset=utf-8 is passed as
            // text/html; getUri is called even when getDownloadFile wins.
            val uri = build.getUri(contentType)
            return if (build.getDownloadFile() != null) {
                val file = build.getDownloadFile()!!
                // FileOutputStream replaces any existing content of the file.
                DownloadInfo(FileOutputStream(file), file)
            } else if (uri != null) {
                //当uri不为null时说明用户自定义了获取uri里面的OutputStream
                DownloadInfo(cxt.contentResolver.openOutputStream(uri), uri = uri)
            } else {
                //如果用户没有自定义文件名就使用时间戳+文件类型作为文件名称
                val fName =
                    build.getFileName()?.takeIf { it.isNotBlank() }
                        ?: (System.currentTimeMillis().toString() + (MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentType)?.let { ".$it" } ?: ""))

                // A null or blank getFileName falls back to the current millis plus the extension
                // mapped from the content type, such as <millis>.pdf when the map returns pdf, or
                // no suffix when it returns nothing.
                val file = File(
                    "${cxt.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}",
                    fName
                )
                DownloadInfo(FileOutputStream(file), file)
            }
        }
    }
}
