/*
 * Welfare card detail effect wrapping a non-null WelfareCardDetailResultBean, compared by value.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.bean.WelfareCardDetailResultBean

sealed class WelfareCardDetailEffect {
    data class ReplyCardDetail(val result: WelfareCardDetailResultBean) : WelfareCardDetailEffect()
}
