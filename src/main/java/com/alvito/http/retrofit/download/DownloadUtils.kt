/*
 * Starts a download through DownLoadFile and answers its destination questions with an anonymous
 * IDownloadBuild built from the caller's arguments. The returned Flow comes straight from
 * DownLoadFile.download. The same fileName is used as the File name, the MediaStore display name
 * and the last segment of the pre-Android 10 file Uri.
 */
package com.alvito.http.retrofit.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.alvito.lib.nethard.utils.download.DownLoadFile
import com.alvito.lib.nethard.utils.download.IDownloadBuild
import java.io.File
import kotlinx.coroutines.flow.Flow

class DownloadUtils {

    companion object {

        fun downloadFile(context: Context, downLoadUrl: String, fileDir: String, fileName: String): Flow<Any> {
            return DownLoadFile.download(downLoadUrl, object : IDownloadBuild() {

                override fun getContext(): Context {
                    // Returns the application context rather than the one passed in, so the
                    // builder does not hold a shorter-lived Context such as an Activity.
                    return context.applicationContext
                }

                override fun getDownloadFile(): File {
                    // Creates fileDir and any missing parents on every call, so the returned File
                    // always has an existing parent; the file itself is not created here.
                    FileUtils.createOrExistsDir(fileDir)
                    return File(fileDir, fileName)
                }

                override fun getFileName(): String {
                    return fileName
                }

                override fun getUri(contentType: String): Uri? {
                    // On Android 10 and later, a new row is inserted into the shared Downloads
                    // collection and its Uri is returned; insert may return null, and that null is
                    // passed through.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                        values.put(MediaStore.Downloads.MIME_TYPE, contentType)
                        values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        getContext().contentResolver.insert(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            values
                        )
                    } else {
                        // Before Android 10, the Uri points at fileName inside the app's own
                        // external Downloads directory.
                        Uri.fromFile(File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath.toString() + File.separator + fileName))
                    }
                }
            })
        }

    }

}
