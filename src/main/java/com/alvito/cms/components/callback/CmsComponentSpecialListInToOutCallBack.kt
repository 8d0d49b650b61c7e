/*
 * Adds one image click, with its position, content and nullable floor number.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentSpecialListContentBean

interface CmsComponentSpecialListInToOutCallBack : CmsComponentCommonCallBack {
    fun onImageViewClickListener(position: Int, data: CmsComponentSpecialListContentBean, floorNum: String?)
}
