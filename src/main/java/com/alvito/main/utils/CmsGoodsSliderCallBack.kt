/*
 * Adapts the first goods-slider CMS floor to the app. The arrow opens the floor's jump address. A
 * goods tap or its cart button opens the mall product-detail page built from the goods ids and the
 * user's shortDomain. Promotion tags are answered with the unchanged content, layout content is
 * fetched through the shared request helper, and refreshes go to the common callback; nothing is
 * stored between calls.
 */
package com.alvito.main.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSliderInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSliderOutToInCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSliderTagsOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodSliderContentBean
import com.alvito.cms.components.model.GoodSliderGoodsElement
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.lib.widget.loading.LoadingDelegate

/**
 * Goods slider floor callbacks: opens goods and the floor's "more" link, and loads the floor.
 */
class CmsGoodsSliderCallBack(
    private val context: Context,
    private val utils: CmsComponentCallBackUtils,
    private val callBack: CmsComponentCommonCallBack,
    private val exposureDispatcher: ExposureDispatcher?,
    private val isExposureEnabled: () -> Boolean
) : CmsComponentGoodsSliderInToOutCallBack {

    /**
     * Empty string when the user has no icon.
     */
    override fun getBeanIconUrl(): String = UserManager.manager.user.icon ?: ""

    override fun onArrowClickListener(jumpAddress: String, floorNum: String) {
        TurnUtilsKt.turnWeb(context, jumpAddress, "", LoadingDelegate.typePartLoading)
    }

    override fun onItemViewClickListener(item: GoodSliderGoodsElement, isShowStatus: Boolean, floorNum: String) {
        // Same address format as the other floors: for goodsId 345 the parameter reads gId=345,
        // and all values are joined without encoding.
        TurnUtilsKt.turnWeb(context, UrlConst.MALL_URL + "tmall/product/detail?union=" + UserManager.manager.user.shortDomain +
                "&cId=" + item.categoryId + "&gId=" + item.goodsId + "&channelId=" + item.channel, "", LoadingDelegate.typePartLoading)
    }

    override fun queryGwTradePromotionTagsV2ForGoods(goodsElementList: CmsComponentGoodSliderContentBean,
                                                     callBack: CmsComponentGoodsSliderTagsOutToInCallBack) {
        // Returned synchronously and unchanged; no tags are fetched.
        callBack.onResponsePromotionTagsV2ForGoods(goodsElementList)
    }

    override fun onMallCartClickListener(item: GoodSliderGoodsElement, isShowStatus: Boolean, activity: FragmentActivity, floorNum: String) {
        // The cart button has no cart action here; it reuses the item tap, and the activity is
        // ignored.
        onItemViewClickListener(item, isShowStatus, floorNum)
    }

    override fun bffCmsGetLayoutContent(item: CmsComponentBean, callBack: CmsComponentGoodsSliderOutToInCallBack) {
        // Every emitted value is forwarded to the floor callback.
        utils.requestBffCmsGetLayoutContent(item).observeForever {
            callBack.onResponseBffCmsGetLayoutContent(it)
        }
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }
}
