/*
 * Bundles a nullable list of UserPopupConfig with one nullable slot per popup kind. Each slot
 * stays null unless assigned.
 */
package com.alvito.main.model

class UserPopupInfo {
    var popupConfigList: List<UserPopupConfig>? = null
    var redPacketsPopupVO: RedPacketsPopupVO? = null
    var thankCardPopupVO: ThankCardPopupVO? = null
    var noticePopupVO: NoticePopupVO? = null
    var medalPopVO: MedalPopVO? = null
    var carePopupVO: CarePopupVO? = null
    var bfdShopPopupVO: BfdShopPopupVO? = null
    var birthdayGiftPopupVO: BirthdayGiftPopupVO? = null
    var birthdayReminderPopupVO: BirthdayReminderPopupVO? = null
}
