/*
 * Mutable holder for an available update's details. Every field starts null, so an unset flag
 * reads as unknown rather than false.
 */
package com.alvito.main.model

class DownloadAppVersion {
    /**
     * 是否有版本更新
     */
    var havingUpdate: Boolean? = null
    /**
     * 是否强制更新
     */
    var forceUpdate: Boolean? = null
    /**
     * 当前版本号
     */
    var currentVersion: String? = null
    /**
     * 更新文本内容
     */
    var updateContent: String? = null
    /**
     * 待下载地址
     */
    var updateUrl: String? = null
}
