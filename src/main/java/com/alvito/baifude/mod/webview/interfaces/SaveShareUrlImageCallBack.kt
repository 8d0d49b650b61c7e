/*
 * Callback that reports whether saving a shared image succeeded.
 */
package com.alvito.baifude.mod.webview.interfaces

interface SaveShareUrlImageCallBack {
    fun saveImageCallBack(saveImageSuccess: Boolean)
}
