/*
 * Reports clicks on slice goods to the host and reads tracking names, icon URLs and the theme
 * color from it. Unlike its siblings, it does not extend CmsComponentCommonCallBack, so it has no
 * page refresh.
 */
package com.alvito.cms.components.callback

import androidx.fragment.app.FragmentActivity
import com.alvito.cms.components.model.GoodsElement
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface CmsComponentIndexSliceGoodsInToOutCallBack {
    /**
     * Every parameter is nullable, including the goods element and its position.
     */
    fun onItemViewClickListener(title: String?, flootNum: String?, linkUrl: String?, position: Long?, goodsElement: GoodsElement?)

    fun onGoodsItemViewClickListener(channelId: Int?, title: String?, flootNum: String?, item: GoodsElement, holder: BaseViewHolder)

    fun onMallCartClickListener(item: GoodsElement, activity: FragmentActivity?, floorNum: String?, holder: BaseViewHolder)

    fun getTrackingPageName(): String

    fun getTrackingPageType(): String

    fun getBeanIconUrl(): String

    fun getGlobalThemeColor(): String

    fun getBeanLinePriceUrl(): String
}
