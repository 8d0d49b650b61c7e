/*
 * Holds one config value, cardCompany, which is -1 when not passed to the constructor.
 */
package com.alvito.common.model

data class InitConfigResult(
    /**
     * 银行卡业务
     */
    val cardCompany: Int = -1,
)
