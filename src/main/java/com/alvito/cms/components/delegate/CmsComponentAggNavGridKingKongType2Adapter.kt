package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentAggNavGridInToOutCallBack
import com.alvito.cms.components.model.CmsAggNavGridKKSenior

/**
 * The nav-grid entries of one tab laid out as two wide cells (a tab with two entries);
 * each cell shows the entry's picture and name and routes its click like the single-column list.
 */
class CmsComponentAggNavGridKingKongType2Adapter(
    tabName: String?,
    dataResource: ArrayList<CmsAggNavGridKKSenior>,
    floorNum: String?,
    callBack: CmsComponentAggNavGridInToOutCallBack
) : CmsComponentAggNavGridKingKongType1Adapter(tabName, dataResource, floorNum, callBack)
