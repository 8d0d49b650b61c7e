// Stand-in for XPopup's popup options (com.lxj.xpopup.core): the settings an XPopup.Builder
// collects and hands to the popup it shows.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

class PopupInfo {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var hasShadowBg = true
    var autoDismiss = true
    var isDestroyOnDismiss = false
    var popupAnimation: PopupAnimation? = null
    var atView: View? = null
    var isCenterHorizontal = false
    var isLightNavigationBar = false
}
