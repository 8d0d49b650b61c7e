package com.alvito.main.model.home

import com.alvito.baifude.mod.home.bean.AccountAmountBean

/**
 * 首页账户信息中的一个账户：code 为 BALANCE、BENEFIT_CARD 或 POINTS_MOTIVATION
 * The person-info floor delivers these as AccountAmountBean, so the older account adapter reads
 * the same class under this name.
 */
typealias AccountInfoModel = AccountAmountBean
