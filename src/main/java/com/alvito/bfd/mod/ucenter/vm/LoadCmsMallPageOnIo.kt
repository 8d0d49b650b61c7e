package com.alvito.bfd.mod.ucenter.vm

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserCenterVM.loadCmsMallPageOnIo(
    componentLayoutList: List<CmsComponentBean>,
    cmsAllComponentsInformation: CmsComponentResultBean,
) {
    // Moves the component scan off the main thread; the scan switches back to Main before posting
    // UI effects.
    withContext(Dispatchers.IO) {
        processCmsMallComponents(componentLayoutList, cmsAllComponentsInformation)
    }
}
