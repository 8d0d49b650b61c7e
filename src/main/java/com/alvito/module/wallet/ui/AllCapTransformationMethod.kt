/*
 * Maps a through z to A through Z by index in two 26-letter arrays; other characters display
 * unchanged.
 */
package com.alvito.module.wallet.ui

import android.text.method.ReplacementTransformationMethod

/**
 * 输入框小写字母显示为大写，输入内容本身不变
 */
class AllCapTransformationMethod : ReplacementTransformationMethod() {

    override fun getOriginal(): CharArray = ('a'..'z').toList().toCharArray()

    override fun getReplacement(): CharArray = ('A'..'Z').toList().toCharArray()
}
