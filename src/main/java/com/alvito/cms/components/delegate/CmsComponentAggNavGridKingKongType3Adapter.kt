package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentAggNavGridInToOutCallBack
import com.alvito.cms.components.model.CmsAggNavGridKKSenior

/**
 * The nav-grid entries of one tab laid out as grid cells, one column per entry up to five;
 * each cell shows the entry's picture and name and routes its click like the single-column list.
 */
class CmsComponentAggNavGridKingKongType3Adapter(
    tabName: String?,
    dataResource: ArrayList<CmsAggNavGridKKSenior>,
    floorNum: String?,
    callBack: CmsComponentAggNavGridInToOutCallBack
) : CmsComponentAggNavGridKingKongType1Adapter(tabName, dataResource, floorNum, callBack)
