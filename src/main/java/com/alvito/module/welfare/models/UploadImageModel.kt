/*
 * Holds an uploaded image's original name and URL, both nullable.
 */
package com.alvito.module.welfare.models

class UploadImageModel {
    var originalName: String? = null
    var url: String? = null
}
