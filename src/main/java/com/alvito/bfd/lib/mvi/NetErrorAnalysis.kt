/*
 * Turns an exception from a network or parsing call into a short message for the user, in English
 * or Chinese according to LanguageUtil.isEN(). getGetExceptionMessage picks an index from the
 * exception's type, and getText looks that index up in one of two parallel lists. Both lists must
 * therefore keep the same length and order.
 */
package com.alvito.bfd.lib.mvi

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException

object NetErrorAnalysis {
    /**
     * Entries line up by position with toastTextEN; position 6 is the fallback for unmatched
     * exceptions.
     */
    val toastTextZH = listOf<String>(
            "\u89e3\u6790\u9519\u8bef",
            "\u7c7b\u578b\u8f6c\u6362\u9519\u8bef",
            "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
            "\u8fde\u63a5\u8d85\u65f6",
            "\u8bc1\u4e66\u9a8c\u8bc1\u5931\u8d25",
            "\u7c7b\u578b\u8f6c\u6362\u9519\u8bef",
            "\u672a\u77e5\u9519\u8bef",
    )

    val toastTextEN = listOf<String>(
            "Parsing error", "Type conversion error", "Net error", "Timed out",
            "Certificate verification failed", "Type conversion error", "Unknown error",
    )


    /**
     * Checks run top to bottom and the first matching type wins; a null or unlisted exception
     * fails every is-check and gets index 6. For example, a SocketTimeoutException maps to 3,
     * which is "Timed out" in English, while UnknownHostException and ConnectException both map to
     * 2.
     */
    fun getGetExceptionMessage(e: Exception?): String? {
        //解析数据错误
        if (e is ParseException){
            return getText(0)
        }
        if (e is JsonParseException) {
            return getText(0)
        } else if (e is ClassCastException) {
            return getText(1)
        } else if (e is UnknownHostException) {
            return getText(2)
        } else if (e is ConnectException) {
            return getText(2)
        } else if (e is SocketTimeoutException) {  //网络超时
            return getText(3)
        } else if (e is ConnectTimeoutException) {
            return getText(3)
        } else if (e is SSLHandshakeException) {
            return getText(4)
        } else if (e is ClassCastException) {
            return getText(5)
        } else {
            return getText(6)
        }
    }

    /**
     * pos must lie in 0..6, or the list lookup throws IndexOutOfBoundsException.
     */
    private fun getText(pos: Int): String? =
            if (LanguageUtil.isEN()) toastTextEN[pos] else toastTextZH[pos]

}
