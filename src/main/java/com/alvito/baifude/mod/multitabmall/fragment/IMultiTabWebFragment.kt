/*
 * Lets a caller point a web tab at a new URL and ask its page to refresh the cart count.
 */
package com.alvito.baifude.mod.multitabmall.fragment

interface IMultiTabWebFragment {
    fun reloadUrl(newUrl: String)
    fun notifyH5RefreshCartCount()
}
