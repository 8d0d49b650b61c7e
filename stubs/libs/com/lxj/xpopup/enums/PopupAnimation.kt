// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): the entrance style a builder may
// ask for; the popup records it (the stand-in shows popups without animation).
package com.lxj.xpopup.enums

enum class PopupAnimation {
    TranslateFromTop
}
