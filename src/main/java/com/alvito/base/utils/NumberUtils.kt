/*
 * Formats numbers with grouping commas and exactly two decimals.
 */
package com.alvito.base.utils

import java.text.DecimalFormat

/**
 * 数字格式化
 */
object NumberUtils {

    /**
     *保留两位小数:整数部分以逗号连接
     */
    fun splitThousand00(num: Double): String {
        // For example, 1234567.891 gives "1,234,567.89" and 5 gives "5.00". Rounding is
        // DecimalFormat's default half-even, so 0.125 gives "0.12". Separators follow the default
        // locale.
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

}
