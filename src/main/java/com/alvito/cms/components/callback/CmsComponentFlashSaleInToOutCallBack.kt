package com.alvito.cms.components.callback

import androidx.fragment.app.FragmentActivity
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.cms.components.model.MarketListAndGoods

/**
 * floorNum is passed along with every click so the handler can tell which floor raised it.
 */
interface CmsComponentFlashSaleInToOutCallBack : CmsComponentCommonCallBack {

    fun getBeanIconUrl(): String
    fun onRlRushInClickListener(
        marketListAndGoods: MarketListAndGoods,
        marketListAndGoodsId: String,
        floorNum: String
    )
    fun onMallCartClickListener(
        marketListAndGoods: MarketListAndGoods,
        item: CmsGoodsList,
        isShowStatus: Boolean,
        activity: FragmentActivity,
        floorNum: String
    )
    fun onArrowClickListener(jumpAddress: String, floorNum: String)
    fun onItemViewClickListener(
        item: CmsGoodsList,
        marketListAndGoods: MarketListAndGoods,
        isShowStatus: Boolean,
        floorNum: String
    )
    /**
     * Tags come back through the given callback, not a return value, so they may arrive later.
     */
    fun queryGwTradePromotionTagsV2ForFlashSale(
        marketListAndGoodsTempOne: MarketListAndGoods,
        cmsComponentFlashSaleQueryGwTradeCallBack: CmsComponentFlashSaleQueryGwTradeCallBack
    )

    /**
     * Layout content is delivered through callBack rather than returned.
     */
    fun bffCmsGetLayoutContent(
        item: CmsComponentBean,
        callBack: CmsComponentFlashSaleOutToInCallBack
    )


    /**
     * layoutId may be null, but a non-null String must still be returned.
     */
    fun getJumpAddress( layoutId:Long?,marketListAndGoodsId:Int):String
}
