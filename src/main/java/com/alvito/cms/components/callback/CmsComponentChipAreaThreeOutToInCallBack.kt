package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentPorcelainarea3ContentBean

/**
 * The host hands its loaded Porcelainarea3 content to the floor through this single method.
 */
interface CmsComponentChipAreaThreeOutToInCallBack {
    fun onCallBack(content: CmsComponentPorcelainarea3ContentBean)
}
