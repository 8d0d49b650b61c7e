package com.alvito.bfd.mod.ucenter.vm

import android.content.Context
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModel
import com.alvito.bfd.mod.ucenter.effect.UserCenterEffect

internal fun UserCenterVM.showPageData(
    ctx: Context,
    walletInfo: ArrayList<UCenterItemConfig>?,
    data: UCenterModel?,
) {
    // The loading indicator is hidden before the page data is handled, whatever that data holds.
    setUiEffect(UserCenterEffect.HideLoading)
    handlePageData(
        ctx,
        walletInfo,
        data
    )
}
