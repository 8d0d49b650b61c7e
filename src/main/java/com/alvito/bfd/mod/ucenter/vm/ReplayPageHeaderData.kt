package com.alvito.bfd.mod.ucenter.vm

import com.alvito.bfd.mod.ucenter.effect.UserCenterEffect
import com.alvito.cms.components.model.CmsComponentBean

internal fun UserCenterVM.replayPageHeaderData(
    isLoadedTab: Boolean,
    goodbarList: ArrayList<CmsComponentBean>,
) {
    // Header data is replayed here only when the layout had no categorytabs component.
    if (!isLoadedTab) {
        setUiEffect(
            UserCenterEffect.ReplayOnlyPageHeaderData(
                goodbarList
            )
        )
    }
}
