/*
 * Adapts a flash-sale CMS floor to the app. Taps open web pages through TurnUtilsKt.turnWeb with
 * partial loading. The target is either a link the floor supplies or a mall product-detail address
 * built from the goods and the current user's shortDomain. Promotion-tag queries are answered at
 * once with the unchanged floor data. Layout content is fetched through the shared
 * CmsComponentCallBackUtils, and page refreshes go on to the common callback. No state is kept
 * between calls.
 */
package com.alvito.main.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentFlashSaleInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFlashSaleOutToInCallBack
import com.alvito.cms.components.callback.CmsComponentFlashSaleQueryGwTradeCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsGoodsList
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.lib.widget.loading.LoadingDelegate

/**
 * Flash-sale floor callbacks: opens the sale page and the goods, and loads the sessions.
 */
class CmsFlashSaleCallBack(
    private val context: Context,
    private val utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack,
    private val exposureDispatcher: ExposureDispatcher?
) : CmsComponentFlashSaleInToOutCallBack {

    override fun getBeanIconUrl(): String = UserManager.manager.user.icon ?: ""

    override fun onRlRushInClickListener(marketListAndGoods: MarketListAndGoods, marketListAndGoodsId: String, floorNum: String) {
        // The id is passed straight to turnWeb as the address to open; the goods and floor number
        // are not used.
        TurnUtilsKt.turnWeb(context, marketListAndGoodsId, "", LoadingDelegate.typePartLoading)
    }

    override fun onMallCartClickListener(marketListAndGoods: MarketListAndGoods, item: CmsGoodsList, isShowStatus: Boolean,
                                         activity: FragmentActivity, floorNum: String) {
        // A cart tap behaves like a tap on the goods and opens its detail page; the activity is
        // not used.
        onItemViewClickListener(item, marketListAndGoods, isShowStatus, floorNum)
    }

    override fun onArrowClickListener(jumpAddress: String, floorNum: String) {
        TurnUtilsKt.turnWeb(context, jumpAddress, "", LoadingDelegate.typePartLoading)
    }

    override fun onItemViewClickListener(item: CmsGoodsList, marketListAndGoods: MarketListAndGoods, isShowStatus: Boolean, floorNum: String) {
        // Example: categoryId 12, goodsId 345 and channel 1 give MALL_URL +
        // "tmall/product/detail?union=<shortDomain>&cId=12&gId=345&channelId=1"; the parts are
        // joined as they are, without URL encoding.
        TurnUtilsKt.turnWeb(context, UrlConst.MALL_URL + "tmall/product/detail?union=" + UserManager.manager.user.shortDomain +
                "&cId=" + item.categoryId + "&gId=" + item.goodsId + "&channelId=" + item.channel, "", LoadingDelegate.typePartLoading)
    }

    override fun queryGwTradePromotionTagsV2ForFlashSale(marketListAndGoodsTempOne: MarketListAndGoods,
                                                         cmsComponentFlashSaleQueryGwTradeCallBack: CmsComponentFlashSaleQueryGwTradeCallBack) {
        // Returns the same bean synchronously, so the floor renders with the data it already has.
        cmsComponentFlashSaleQueryGwTradeCallBack.onResponsePromotionTags(marketListAndGoodsTempOne)
    }

    override fun bffCmsGetLayoutContent(item: CmsComponentBean, callBack: CmsComponentFlashSaleOutToInCallBack) {
        // The floor callback goes into the request helper together with the item, so the response
        // reaches the floor from there; this observer ignores every value.
        utils.requestBffCmsGetLayoutContentForFlashSale(utils.layoutContentRequest(item), callBack, item).observeForever { }
    }

    /**
     * A null layoutId appears as the text null in compId.
     */
    override fun getJumpAddress(layoutId: Long?, marketListAndGoodsId: Int): String =
        "${UrlConst.MALL_URL}bfd-pagesite/flashsale?pageCode=${MemberInfoManager.getPageCode()}&compId=${layoutId}&sid=${marketListAndGoodsId}&union=${
            UserManager.getManager().getUser().shortDomain}"

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }
}
