/*
 * Mutable holder for update-check results; every field starts null or false until assigned.
 */
package com.alvito.main.model

class AppVersionModel {
    var updateUrl: String? = null
    var updateContent: String? = null
    var havingUpdate: Boolean = false
    var forceUpdate: Boolean = false
    var currentVersion: String? = null
    var updateType: String? = null
}
