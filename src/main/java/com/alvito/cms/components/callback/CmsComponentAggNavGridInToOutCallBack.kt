/*
 * Adds two item-level calls to the shared page refresh. Each passes the grid item with a floor
 * number and a tab name, both of which may be null.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsAggNavGridKKSenior

interface CmsComponentAggNavGridInToOutCallBack : CmsComponentCommonCallBack {
    fun showCmsKingKongExtendPopup(floorNum: String?, tabName: String?, item: CmsAggNavGridKKSenior)

    fun onItemViewClickListener(floorNum: String?, tabName: String?, position: Int, item: CmsAggNavGridKKSenior)
}
