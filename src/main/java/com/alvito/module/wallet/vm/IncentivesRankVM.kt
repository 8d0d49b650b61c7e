package com.alvito.module.wallet.vm

import com.alvito.common.viewmodel.XViewModel

/**
 * 用户激励-排行榜
 */
class IncentivesRankVM : XViewModel() {
}
