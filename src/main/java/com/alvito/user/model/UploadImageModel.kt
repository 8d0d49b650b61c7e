/*
 * Mutable original name and url for an uploaded image, both null by default.
 */
package com.alvito.user.model

class UploadImageModel {
    var originalName: String? = null
    var url: String? = null
}
