/*
 * A sealed effect type whose one case carries a mutable integer count.
 */
package com.alvito.baifude.mod.webview.effect

sealed class WebViewPageEffect {
    /**
     * Because count is a var in a data class, changing it alters equals and hashCode, so don't
     * mutate an instance held in a set or map key.
     */
    data class CartCountEffect(var count: Int) : WebViewPageEffect()

}
