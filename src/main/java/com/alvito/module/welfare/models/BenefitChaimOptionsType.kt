package com.alvito.module.welfare.models

/**
 * Each type carries a fixed Int code, 1 through 5.
 */
enum class BenefitChaimOptionsType(val value: Int) {
    // 单选
    SINGLE_CHOSE(1),

    // 多选
    LOT_CHOSE(2),

    // 文本
    TEXT(3),

    // 日期
    DATE(4),

    // 图片
    MUILTY_IMAGE(5)

}
