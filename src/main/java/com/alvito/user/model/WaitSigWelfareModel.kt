/*
 * Mutable holder for one care item: send time, card kind names, care content, names, scene,
 * picture, plus a careId and a userCareId; every field is nullable and starts null.
 */
package com.alvito.user.model

class WaitSigWelfareModel {
    var actualSendTime: String? = null
    var cardKindCategoryName: String? = null
    var cardKindName: String? = null
    var careContent: String? = null
    var careId: Long? = null
    var careName: String? = null
    var newCareName: String? = null
    var sceneName: String? = null
    var carePicture: String? = null
    var userCareId: Long? = null
}
