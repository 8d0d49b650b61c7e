/*
 * Opens this app's system details settings page. It ignores data and never answers the callback.
 */
package com.alvito.webshow.handlers

import com.blankj.utilcode.util.PermissionUtils
import com.alvito.webshow.interfaces.CallBackFunction

class GoSystemSettingHandler : ImpIRegisterHandler() {
    override fun handler(data: String?, function: CallBackFunction?) {
        PermissionUtils.launchAppDetailsSettings()
    }
}
