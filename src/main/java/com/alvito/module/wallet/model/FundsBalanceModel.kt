package com.alvito.module.wallet.model

/**
 * getNewAccountInfo 的账户：与 BalanceAccountInfoNew 同一实体
 */
typealias FundsBalanceModel = BalanceAccountInfoNew
