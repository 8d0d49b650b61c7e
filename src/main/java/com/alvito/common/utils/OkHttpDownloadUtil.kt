/*
 * Downloads a URL to a local file in the background and reports the result through a
 * DownloadCallback. Each call is submitted to a five-thread pool, and the pool task hands the
 * request to OkHttp's own asynchronous queue. The callback methods therefore run on an OkHttp
 * worker thread, not the caller's. The lazy singleton instance holds the pool and the client that
 * every download shares.
 */
package com.alvito.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpDownloadUtil {

    companion object {
        val instance: OkHttpDownloadUtil by lazy {
            OkHttpDownloadUtil()
        }
    }

    /**
     * At most five submitted tasks build requests at once, and extra tasks wait in the pool's
     * queue.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(5)
    private val client: OkHttpClient = OkHttpClient()

    interface DownloadCallback {
        fun onSuccess(file: File)
        fun onFailure(e: IOException)
    }

    fun downloadFile(url: String, destFile: File, callback: DownloadCallback) {
        executorService.submit {
            try {
                val request = Request.Builder().url(url).build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        callback.onFailure(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A non-2xx response is reported as a failure and closed here, because its
                        // body is never read on this path.
                        if (!response.isSuccessful) {
                            callback.onFailure(IOException("Unexpected code $response"))
                            response.close()
                            return
                        }

                        try {
                            response.body?.byteStream().use { inputStream ->
                                FileOutputStream(destFile).use { outputStream ->
                                    val buffer = ByteArray(2048)
                                    var read: Int
                                    // A null body makes read -1 on the first pass, so an empty
                                    // destFile is written and onSuccess is called.
                                    while (inputStream?.read(buffer).also { read = it ?: -1 } != -1) {
                                        outputStream.write(buffer, 0, read)
                                    }
                                    callback.onSuccess(destFile)
                                }
                            }
                        } catch (e: IOException) {
                            callback.onFailure(e)
                        }
                    }
                })
            } catch (e: Exception) {
                callback.onFailure(IOException("Download failed with exception: ${e.message}", e))
            }
        }
    }

}
