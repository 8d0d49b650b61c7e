/*
 * Two stateless singleton cases, each matched by identity in a when.
 */
package com.alvito.baifude.mod.webview.effect

sealed class WebViewPageEvent {


    object CartCountEvent : WebViewPageEvent()

    object FetchWebExpandActionConfig : WebViewPageEvent()

}
