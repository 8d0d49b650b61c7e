/*
 * Carries a single count, num, which defaults to zero when not given.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class ChoosePicRequestBean(var num: Int = 0)
