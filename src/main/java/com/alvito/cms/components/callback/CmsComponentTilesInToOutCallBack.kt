/*
 * Adds one container click, with its layout position, tile content and floor number.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentPorcelainContentBean

interface CmsComponentTilesInToOutCallBack : CmsComponentCommonCallBack {
    fun onLLContainerListener(layoutPosition: Int, item: CmsComponentPorcelainContentBean, floorNum: String?)
}
