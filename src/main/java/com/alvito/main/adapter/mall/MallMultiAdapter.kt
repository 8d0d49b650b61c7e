/*
 * Maps each MallModel's moduleCode string to an integer view type and registers the providers that
 * draw the rows, each built with the hosting Fragment. For every position the RecyclerView library
 * calls getItemType, then hands binding to the registered provider whose itemViewType equals the
 * returned number, so a type constant and its provider must stay in step.
 */
package com.alvito.main.adapter.mall

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.alvito.main.model.mall.MallModel

class MallMultiAdapter(fra: Fragment) : BaseProviderMultiAdapter<MallModel>() {

    companion object {
        const val SLIDER_TYPE = 0

        const val SLIDER = "slider"

        const val TIME_LIMIT_PURCHASE_TYPE = 1

        const val TIME_LIMIT_PURCHASE = "timeLimitPurchase"

        const val BEHAVE_TYPE = 2

        const val BEHAVE = "grid"

        const val NOTICE_TYPE = 3

        const val NOTICE = "notice"

        const val HOT_BEHAVE_TYPE = 4

        const val HOT_BEHAVE = "hotActivity"

        const val PROCELAIN_TYPE = 5

        const val PROCELAIN = "procelain"

        const val FLOOR_TYPE = 6

        const val FLOOR = "floor"

        const val COUPON_TYPE = 7

        const val COUPON = "coupon"
    }

    /**
     * Providers are registered once at construction; each one declares its own itemViewType.
     */
    init {
        addItemProvider(MallBannerProvider(fra))
        addItemProvider(MallKingKongProvider(fra))
        addItemProvider(MallNoticeProvider(fra))
        addItemProvider(MallHotBehaveProvider(fra))
        addItemProvider(MallTilesProvider(fra))
        addItemProvider(MallFloorProvider(fra))
        addItemProvider(MallCouponProvider(fra))
    }

    override fun getItemType(data: List<MallModel>, position: Int): Int {
        val mallModel = data[position]
        // Codes matched by none of the branches, such as "slider", fall through to SLIDER_TYPE.
        return when (mallModel.moduleCode) {
            HOT_BEHAVE -> HOT_BEHAVE_TYPE
            NOTICE -> NOTICE_TYPE
            PROCELAIN -> PROCELAIN_TYPE
            BEHAVE -> BEHAVE_TYPE
            FLOOR -> FLOOR_TYPE
            COUPON -> COUPON_TYPE
            else -> SLIDER_TYPE
        }
    }
}
