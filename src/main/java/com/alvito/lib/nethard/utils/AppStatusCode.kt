/*
 * Maps each business key to an identifier string; every constant's code equals its own name, so
 * the code string also works with valueOf.
 */
package com.alvito.lib.nethard.utils

/**
 * 业务标识及其对应的小程序原始 ID。
 */
enum class AppStatusCode(val code: String, val description: String) {
    ZHONGTI("ZHONGTI", "gh_placeholder01"),

    DONGFANG_WELFARE("DONGFANG_WELFARE", "gh_placeholder02"),

    DONGLUO_HUI("DONGLUO_HUI", "gh_placeholder03"),

    EXCHANGE_PRODUCTION("EXCHANGE_PRODUCTION", "gh_placeholder04"),

    BAI_FUDE("BAI_FUDE", "gh_placeholder05"),

    DONGFU_ZHENXUAN("DONGFU_ZHENXUAN", "gh_placeholder06"),

    YISTE("YISTE", "gh_placeholder07");


}
