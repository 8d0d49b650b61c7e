/*
 * Adds click reports and a content request to the shared page refresh. Every click passes a
 * nullable floor number together with the FrontOperateSeat or FrontOperateSeatMini involved.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.FrontOperateSeat
import com.alvito.cms.components.model.FrontOperateSeatMini
import com.alvito.cms.components.model.GoodsDto
import com.alvito.cms.components.model.ImageDto
import com.alvito.cms.components.model.Limitedtimevenue

interface CmsComponentChipAreaThreeInToOutCallBack : CmsComponentCommonCallBack {
    fun onImageViewClickListener(position: Int, data: FrontOperateSeat, floorNum: String?)

    /**
     * The host loads the component's content and returns it through the given callback's single
     * method, onCallBack.
     */
    fun bffCmsGetLayoutContent(item: CmsComponentBean, callBack: CmsComponentChipAreaThreeOutToInCallBack)

    fun onChipAreaThreeImageTextClickListener(flootNum: String?, item: FrontOperateSeatMini, imageDto: ImageDto)

    fun onChipAreaThreeGoodsClickListener(flootNum: String?, goodsDto: GoodsDto, item: FrontOperateSeatMini)

    /**
     * Unlike the other clicks, this one also passes the flash sale's layout id, which may be null.
     */
    fun onChipAreaThreeFlashSaleClickListener(flootNum: String?, limitedtimevenue: Limitedtimevenue, flashSaleLayoutId: Long?, item: FrontOperateSeatMini)

    fun getBeanIconUrl(): String
}
