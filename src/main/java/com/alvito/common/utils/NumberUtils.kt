/*
 * Formats numbers for display, either with thousands separators or, from ten thousand up, in a
 * compact form with a w suffix.
 */
package com.alvito.common.utils

import java.text.DecimalFormat

object NumberUtils {

    /**
     * Always two decimals, e.g. 1234567.891 gives "1,234,567.89" and Int 5 gives "5.00".
     */
    fun splitThousand00(num: Double): String {
        return DecimalFormat("#,##0.00").format(num)
    }
    fun splitThousand00(num: Int): String {
        return DecimalFormat("#,##0.00").format(num)
    }
    fun splitThousand00(num: Long): String {
        return DecimalFormat("#,##0.00").format(num)
    }
    fun splitThousand00(num: Float): String {
        return DecimalFormat("#,##0.00").format(num)
    }
    fun splitThousand(num: Long): String {
        return DecimalFormat("#,##0").format(num)
    }
    fun splitIntToW(n: Long?): String {
        if (n == null) return "0"
        // Values below 10000, negatives included, are returned unformatted.
        if (n < 10000) return n.toString()
        return if (n % 10000 == 0L) {
            "${n / 10000}w"
        } else {
            // Truncates to one decimal instead of rounding: 19999 gives floor(19.999) = 19, then
            // 1.9, so "1.9w".
            DecimalFormat("##0.0").format(Math.floor((n / 1000.0)) / 10) + "w"
        }
    }

}
