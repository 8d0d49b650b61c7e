/*
 * Carries data for a medal popup; outside code can set only popupCode, because every other
 * property has a private setter.
 */
package com.alvito.main.model

class MedalPopVO {
    var popupCode: String? = null
    var unit: String? = null
        private set
    var num: String? = null
        private set
    var name: String? = null
        private set
    var linkUrl: String? = null
        private set
    var lightPic: String? = null
        private set
    var gainOrder: Int? = null
        private set
    var medalDesc: String? = null
        private set
    var userMedalId: String? = null
        private set
}
