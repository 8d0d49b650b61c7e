package com.alvito.baifude.mod.webview.ui.fragment

/**
 * Same key strings as the literals written by newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
