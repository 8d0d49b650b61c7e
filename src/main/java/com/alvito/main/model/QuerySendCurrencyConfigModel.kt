/*
 * Immutable data class of three required Int reward counts, with no defaults.
 */
package com.alvito.main.model

data class QuerySendCurrencyConfigModel(
    /**
     * 参与积分等获得福利币个数（人为奖励）
     */
    val sendCurrency: Int,
    /**
     * 参与奖励金额
     */
    val sendIncentiveCurrency: Int,
    /**
     * 参与福利等活动获得积分数个数（系统奖励）
     */
    val sendPoints: Int
)
