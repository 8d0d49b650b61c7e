/*
 * Describes a version check: whether an update exists and is forced, plus the version, update
 * type, link and notes.
 */
package com.alvito.user.model

class AppVersionModel {
    //是否有新版本
    var havingUpdate = false
    var forceUpdate = false

    var currentVersion: String? = null

    var updateType: String? = null

    var updateUrl: String? = null

    var updateContent: String? = null
}
