/*
 * Holds one user's profile data: name, avatar, department and entry time, plus an icon, name, link
 * and number for both equity and points.
 */
package com.alvito.main.model.mine

/**
 * Only department and departmentName accept null, so every other field needs a value when the
 * object is built; all fields are var and can be reassigned.
 */
data class PersonalInfoVOX(
    var department: String?,
    var departmentName: String?,
    var entryTime: String,
    var entryTimeTag: String,
    var entryTimeName: String,
    var equityIcon: String,
    var equityName: String,
    var equityUrl: String,
    var headWords: String,
    var iconUrl: String,
    var isDefaultHeadImg: Boolean,
    var userName: String,
    var equityNumber: String,
    var pointsIcon: String,
    var pointsUrl: String,
    var pointsName: String,
    var pointsNumber: String
)
