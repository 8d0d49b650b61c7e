/*
 * A class with no members, so its instances carry no state.
 */
package com.alvito.baifude.mod.webview.effect

class WebViewPageState
