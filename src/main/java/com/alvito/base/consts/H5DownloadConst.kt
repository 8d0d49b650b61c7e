/*
 * Paths and keys for the downloaded H5 package, kept in a fixed directory inside the app's
 * internal data.
 */
package com.alvito.base.consts

import com.blankj.utilcode.util.PathUtils
import java.io.File
import kotlin.jvm.JvmStatic

class H5DownloadConst {

    companion object{

        private const val componentName = "common_"

        /**
         * This is a var, so other code can change it at run time.
         */
        @JvmStatic
        var packageName = "bfd-app"

        private const val H5_DIRECTORY = "/bfd_app"

        @JvmStatic
        val H5HEAD = "dfwapp"

        @JvmStatic
        fun getH5DownLoadDirPath(): String {
            // This yields, for example, "<internal data path>/bfd_app". The directory is created
            // on demand, so callers get a path without checking it exists.
            return File("${PathUtils.getInternalAppDataPath()}$H5_DIRECTORY").apply {
                if (!exists()) {
                    mkdirs()
                }
            }.absolutePath
        }

        const val H5_ZIP_FILE_NAME = "bfd_app.zip"
        /**
         * The resulting value is "common_H5Version".
         */
        const val H5VERSION = componentName + "H5Version"
    }
}
