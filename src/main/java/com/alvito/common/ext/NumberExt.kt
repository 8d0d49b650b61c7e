package com.alvito.common.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Two decimals, rounded half up, e.g. 12.345 gives "12.35".
 */
fun Double.twoDigits(): String =
    BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

/**
 * value / divisor with `scale` decimals, rounded half up, e.g. (123456, 10000.0, 1) gives "12.3".
 */
fun twoDigits(value: Number, divisor: Double, scale: Int): String =
    BigDecimal(value.toString())
        .divide(BigDecimal(divisor.toString()), scale, RoundingMode.HALF_UP)
        .toPlainString()
