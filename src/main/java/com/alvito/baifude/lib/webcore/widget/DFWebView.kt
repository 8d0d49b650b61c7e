/*
 * A WebView subclass whose three constructors all pass their context through getFixedContext. That
 * method returns the context unchanged, so the view is built with exactly the context the caller
 * gives.
 */
package com.alvito.baifude.lib.webcore.widget

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebView

class DFWebView : WebView {
    constructor(context: Context) : super(getFixedContext(context))
    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        getFixedContext(context), attrs, defStyleAttr
    )

    companion object {
        private fun getFixedContext(context: Context): Context {
            return context
        }
    }

}
