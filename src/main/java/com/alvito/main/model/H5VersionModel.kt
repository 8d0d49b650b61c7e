/*
 * Holds an H5 package's version, download address, archive name and reload flag.
 */
package com.alvito.main.model

class H5VersionModel {
    var currentPageVersion: String? = "" // h5目前版本
    var downloadUrl: String? = null // h5的下载地址
    var packageName: String? = null // h5压缩文件名字
    var needReload: Boolean = false // 是否需要刷新该h5页面
}
