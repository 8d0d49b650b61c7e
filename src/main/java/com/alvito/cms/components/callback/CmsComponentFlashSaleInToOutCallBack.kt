package com.alvito.cms.components.callback

import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import android.view.View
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

    /** Registers a goods of the floor for exposure; hosts without exposure tracking ignore it. */
    fun onFlashSaleExposureCandidate(key: String, itemView: View, payload: Map<String, Any?>, resetPageExposure: Boolean) {}

    /** The click with the goods' position in the floor; by default the click without it. */
    fun onItemViewClickListener(
        item: CmsGoodsList,
        marketListAndGoods: MarketListAndGoods,
        isShowStatus: Boolean,
        floorNum: String,
        position: Int
    ) = onItemViewClickListener(item, marketListAndGoods, isShowStatus, floorNum)

    /** The cart click with the goods' position in the floor; by default the click without it. */
    fun onMallCartClickListener(
        marketListAndGoods: MarketListAndGoods,
        item: CmsGoodsList,
        isShowStatus: Boolean,
        activity: FragmentActivity?,
        floorNum: String,
        position: Int
    ) {
        onMallCartClickListener(marketListAndGoods, item, isShowStatus, activity ?: return, floorNum)
    }

    /** The company's theme colour (CompanyConfig), for the add-to-cart icon. */
    fun getGlobalThemeColor(): String = CompanyConfig.globalThemeColor ?: "#2C7DFF"

    /** The user's configured icon before line prices; null or empty shows the bean icon. */
    fun getBeanLinePriceUrl(): String? = UserManager.getManager().user.strikethroughPriceIcon
}
