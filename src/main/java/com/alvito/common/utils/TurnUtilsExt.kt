package com.alvito.common.utils

import android.content.Context

/**
 * Top-level forms of TurnUtilsKt's navigation, for callers that import them from this package.
 */
typealias TurnUtils = TurnUtilsKt

fun turnWeb(
    context: Context?,
    url: String?,
    title: String?,
    loadingType: Int = 0,
    isShowMenu: Boolean = true,
    realLinkType: String? = null,
) {
    TurnUtilsKt.turnWeb(context, url, title, loadingType, isShowMenu, realLinkType)
}

fun Context.turnWeb(url: String?, title: String?, typePartLoading: Int = 0) {
    TurnUtilsKt.turnWeb(this, url, title, typePartLoading)
}

fun messageTurn(context: Context, json: String) {
    TurnUtilsKt.messageTurn(context, json)
}
