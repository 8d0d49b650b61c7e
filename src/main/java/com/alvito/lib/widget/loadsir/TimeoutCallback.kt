package com.alvito.lib.widget.loadsir

/**
 * The timeout page, TimeoutCallBack, under the name most screens import.
 */
typealias TimeoutCallback = TimeoutCallBack
