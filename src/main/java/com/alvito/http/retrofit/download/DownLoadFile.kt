/*
 * Downloads a URL into a destination chosen by an IDownloadBuild and reports progress as a Flow.
 * download fetches the response through the Retrofit service and asks the private helper to open
 * an output stream. It then copies the body in 8 KB chunks, emitting a DownloadProcess after each
 * chunk and a DownloadSuccess with a Uri at the end. The destination is an explicit downloadFile
 * first, then the Uri from getUri, then a file in the app's external Downloads directory. The work
 * runs on Dispatchers.IO. A missing body or an unopenable destination is emitted as DownloadError
 * rather than thrown.
 */
package com.alvito.http.retrofit.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.alvito.http.retrofit.RetrofitManager
import com.alvito.http.retrofit.interface_.DownloadStatus
import com.alvito.http.retrofit.interface_.UrlService
import com.tencent.smtt.sdk.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

//下载文件
class DownLoadFile {
    companion object {
        /**
         * 自动下载文件
         * @param build IDownloadBuild
         * @return Flow<DownloadStatus>
         */
        fun download(url: String, build: IDownloadBuild): Flow<DownloadStatus> {
            // The flow is cold, so nothing is requested until it is collected, and each collection
            // makes a fresh request.
            return flow {
                val response: Response<ResponseBody> =
                    RetrofitManager.retrofitManager.getService(UrlService::class.java)
                        .downloadFile(url = url)
                // Retrofit leaves body null for unsuccessful responses, so that case emits one
                // DownloadError and the flow completes.
                val body = response.body()
                if (body == null) {
                    emit(DownloadStatus.DownloadError(RuntimeException("下载出错")))
                } else {
                    // OkHttp reports -1 when the length is unknown, so progress then stays at 0f
                    // below.
                    val tLength = body.contentLength()
                    // Parameters are dropped, so "application/pdf; charset=binary" becomes
                    // "application/pdf". The value is empty when there is no content type.
                    val mimeType = body.contentType()?.toString()?.substringBefore(';')?.trim() ?: ""
                    val inputStream = body.byteStream()

                    val os: OutputStream?
                    var file: File? = null
                    var uri: Uri? = null
                    try {
                        val downloadBuildToOutputStream =
                            DownloadBuildToOutputStream(build, mimeType)
                        os = downloadBuildToOutputStream.ops
                        file = downloadBuildToOutputStream.file
                        uri = downloadBuildToOutputStream.uri
                    } catch (e: Exception) {
                        emit(DownloadStatus.DownloadError(e))
                        body.close()
                        return@flow
                    }

                    // ContentResolver.openOutputStream can return null, which is reported as an
                    // error.
                    if (os == null) {
                        emit(DownloadStatus.DownloadError(RuntimeException("下载出错")))
                        body.close()
                        return@flow
                    }

                    val byteArray = ByteArray(size = 8 * 1024)

                    var bis: InputStream = BufferedInputStream(inputStream, byteArray.size)

                    var count = 0

                    try {
                    while (true) {
                        val tErrorCount = bis.read(byteArray, 0, byteArray.size)
                        if (tErrorCount == -1) {
                            break
                        } else {
                            os.write(byteArray, 0, tErrorCount)
                            count += tErrorCount
                            emit(
                                DownloadStatus.DownloadProcess(
                                    currentLength = count.toLong(),
                                    length = tLength,
                                    process = if (tLength > 0) count.toFloat() / tLength else 0f
                                )
                            )
                        }
                    }
                    } finally {
                        // These closes run even when a write fails or the collector cancels, so
                        // the destination handle is released.
                        bis.close()
                        os.close()
                        inputStream.close()
                    }

                    // uri is set only on the Uri branch, and both file branches set file, so
                    // file!! holds otherwise.
                    if (uri != null) {
                        emit(DownloadStatus.DownloadSuccess(uri = uri))
                    } else {
                        emit(DownloadStatus.DownloadSuccess(uri = Uri.fromFile(file!!)))
                    }

                }
            }
                .flowOn(context = Dispatchers.IO)
        }

        private fun DownloadBuildToOutputStream(
            build: IDownloadBuild,
            contentType: String
        ): DownloadInfo {
            val context: Context = build.context
            val uri = build.getUri(contentType)
            // An explicit file takes precedence even when getUri returned a Uri, although getUri
            // is still called first.
            return if (build.downloadFile != null) {
                val downloadFile = build.downloadFile!!
                DownloadInfo(
                    ops = FileOutputStream(downloadFile),
                    file = downloadFile
                )
            } else if (uri != null) {
                DownloadInfo(
                    ops = context.contentResolver.openOutputStream(uri),
                    uri = uri
                )
            } else {
                val fileName = build.fileName.run {
                    // A null or blank name becomes the current milliseconds plus an extension from
                    // the MIME type, such as ".pdf". There is no extension when the type is
                    // unknown or empty.
                    if (this.isNullOrBlank()) {
                        System.currentTimeMillis().toString() + (MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(contentType)?.let { ".$it" } ?: "")
                    } else {
                        this
                    }
                }
                val createFile = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(),
                    fileName
                )
                DownloadInfo(
                    ops = FileOutputStream(createFile),
                    file = createFile
                )
            }
        }
    }
}
