/*
 * Chooses which provider draws each home-page module: getItemType turns a HomeModel's moduleCode
 * string into an integer view type, and the init block registers one provider per type, each
 * declaring the matching itemViewType. Adding a module needs a new code, a new integer, a branch
 * in getItemType and a registered provider.
 */
package com.alvito.main.adapter.home

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.alvito.main.fragment.HomeFragment
import com.alvito.main.model.home.HomeModel

class HomeMultiAdapter(fra: HomeFragment) : BaseProviderMultiAdapter<HomeModel>() {
    companion object {
        /**
         * 根据标志对应返回的数据组件
         */
        val TWOCARD = "employee-retention"
        val LIST_SMALLIMG = "news"
        val LIST_BIGIMG = "employee-care"
        val TWOCARDBANNER = "employee-interaction"
        val BANNER = "carousel"
        val PERSONAL_INFO = "personal-info"
        val KING_KONG = "king-kong"
        val NOTICE = "notice"

        /**
         * item类型
         */
        val TWOCARDINT = 0
        val LIST_SMALLIMGINT = 1
        val LIST_BIGIMGINT = 2
        val TWOCARDBANNERINT = 3
        val BANNERINT = 4
        var PERSONAL_INFO_INT = 5
        var KING_KONG_INT = 6
        val NOTICE_INT = 7
    }

    /**
     * For example, moduleCode "king-kong" gives 6, which HomeKingKongProvider claims, while a code
     * missing from the list gives 1 and is drawn by HomeListSmallImgProvider.
     */
    override fun getItemType(data: List<HomeModel>, position: Int): Int {
        return when (data[position].moduleCode) {
            PERSONAL_INFO -> {
                PERSONAL_INFO_INT
            }
            KING_KONG -> {
                KING_KONG_INT
            }
            NOTICE -> {
                NOTICE_INT
            }
            TWOCARD -> {
                TWOCARDINT
            }
            LIST_SMALLIMG -> {
                LIST_SMALLIMGINT
            }
            LIST_BIGIMG -> {
                LIST_BIGIMGINT
            }
            TWOCARDBANNER -> {
                TWOCARDBANNERINT
            }
            BANNER -> {
                BANNERINT
            }
            else -> {
                LIST_SMALLIMGINT
            }
        }
    }

    init {
        //构造加入解析器 页面布局
        this.addItemProvider(PersonInfoProvider(fra))
        this.addItemProvider(HomeKingKongProvider())
        this.addItemProvider(HomeNoticeProvider(fra))

        this.addItemProvider(HomeTwoCardProvider(fra))
        this.addItemProvider(HomeListSmallImgProvider(fra))
        this.addItemProvider(HomeListBigImgProvider(fra))
        this.addItemProvider(HomeCardBannerProvider(fra))
        this.addItemProvider(HomeBannerProvider(fra))


    }
}
