/*
 * Adds two click reports to the shared page refresh. The background click carries its component
 * and CapsuleBackgroundConfig.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CapsuleBackgroundConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCapsuleContentBean
import com.alvito.cms.components.model.OperationPic

interface CmsComponentCapsuleInToOutCallBack : CmsComponentCommonCallBack {
    fun onCapsuleBgClickListener(item: CmsComponentBean, backgroundConfig: CapsuleBackgroundConfig)

    /**
     * The item click carries whether a background exists, the floor number, the position, the
     * content and its OperationPic.
     */
    fun onCapsuleItemClickListener(hasBackground:Boolean,floorNum:String?,position: Int, content: CmsComponentCapsuleContentBean, operationPic: OperationPic)
}
