/*
 * Pairs a popup code with an optional list of user info records.
 */
package com.alvito.main.model

import java.util.ArrayList

class BirthdayReminderPopupVO {
    var popupCode: String? = null //  弹窗编码
    var userInfoBaseVO: ArrayList<UserInfoBaseVO>? = null
}
