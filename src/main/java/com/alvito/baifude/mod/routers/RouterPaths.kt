/*
 * Holds route path strings as compile-time constants, grouped into nested objects by feature, so
 * callers write for example RouterPaths.Wallet.TIED_CARD_PAGE. Most values start with a slash and
 * then the group's own first segment, such as /login/ under Login and /wallet/ under Wallet. Since
 * these are const val, their values are inlined into calling code, so a changed path only takes
 * effect where callers are recompiled. Names repeat across groups: UCenter and Wallet both declare
 * WELFARE_CARD_DETAIL_PAGE with different paths, so the enclosing object decides which page is
 * meant.
 */
package com.alvito.baifude.mod.routers

/**
 * 路由路径
 * 每个组件占固定位, 注释之间的区块为该组件路由的地址
 * 每个新增的路由, 都需要遵循该原则
 */
object RouterPaths {

    /**
     * xx管理界面
     */
    object Index {
        /**启动页面*/
        const val SPLASH_PAGE = "/index/splash/page"
        /**首页*/
        const val INDEX_PAGE = "/index/app/page"
        /**消息*/
        const val INDEX_MESSAGE_PAGE = "/index/message/page"
        /**开发中*/
        const val INDEX_DEVELOP_PAGE = "/index/develop/page"
        /**应用列表*/
        const val ALL_APPS_LIST_PAGE = "/index/appAppsList/page"
        /**商家多店列表*/
        const val MULTI_TAB_MALL_PAGE = "/index/multiTabMall/page"
    }

    /**
     * 登录界面
     */
    object Login {
        /**登录管理界面*/
        const val LOGIN_INDEX_PAGE = "/login/index/page"
        /**无手机号检验验证码界面*/
        const val NO_MOBILE_CHECK_CODE_PAGE = "/login/noMobileCheckCode/page"
        /**验证码验证界面*/
        const val VERIFY_CAPTCHA_PAGE = "/login/verifyCaptcha/page"
        /**获取验证码界面*/
        const val FETCH_CAPTCHA_PAGE = "/login/fetchCaptcha/page"
        /**无手机号获取验证码界面*/
        const val NO_MOBILE_FETCH_CODE_PAGE = "/login/noMobileFetchCode/page"
        /**设置新密码操作页*/
        const val SET_NEW_PASSWORD_PAGE = "/login/setNewPassword/page"
        /**选择公司操作页*/
        const val CHOOSE_COMPANY_PAGE = "/login/chooseCompany/page"

        /**
         * This route nests tiedCard/withNumber ahead of page under the login prefix; it is a
         * separate route from Wallet.TIED_CARD_PAGE (/wallet/tiedCard/page), so the two are not
         * interchangeable even though both contain tiedCard.
         */
        const val TIED_CARD_WITH_NUMBER_PAGE="/login/tiedCard/withNumber/page"
    }

    /**
     * 我的界面
     */
    object UCenter {
        /**个人中心*/
        const val UCENTER_SINGLE_INDEX_PAGE = "/ucenter/singleIndex/page"
        /**我的动态*/
        const val PERSONAL_INFO_DYNAMIC_PAGE = "/ucenter/personalInfoDynamic/page"
        /**福利卡*/
        const val WELFARE_TO_SIG_PAGE = "/ucenter/welfareToSig/page"
        /**卡信息*/
        const val WELFARE_CARD_PAGE = "/ucenter/WelfareCard/page"
        /**卡详情*/
        const val WELFARE_CARD_DETAIL_PAGE = "/ucenter/welfareCardDetail/page"
        /**客服页*/
        const val CUSTOMER_SERVICE_PAGE = "/ucenter/customerService/page"
    }

    /**
     * 福利申领
     */
    object Welfare {
        /**福利申领*/
        const val BENEFIT_CLAIM = "/welfare/benefit/claim/page"
        /**我的申领*/
        const val MY_BENEFIT_CLAIM = "/welfare/benefit/myClaim/page"
    }

    /**
     * WEB 页面
     */
    object Web {
        /**默认页面*/
        const val WEB_NORMAL_PAGE = "/web/normal/page"
        /**PHP WEB 页面*/
        const val WEB_APPOINT_INDEX_PAGE = "/web/appointIndex/page"
        /**H5 指定参数链接访问页面 */
        const val WEB_STATIC_URL_PAGE = "/web/staticUrl/Page"
    }

    /**
     * 设置页面
     */
    object Setting {
        /**设置管理界面*/
        const val SETTING_INDEX_PAGE = "/setting/index/page"
        /**修改密码*/
        const val MODIFY_PASSWORD_PAGE = "/setting/modifyPassword/page"
        /**编辑个人信息*/
        const val EDIT_PERSONAL_INFO_PAGE = "/setting/editPersonalInfo/page"
        /**关于我们*/
        const val ABOUT_APP_PAGE = "/setting/aboutApp/page"
        /**反馈管理*/
        const val TYPES_FEEDBACK_PAGE = "/setting/typesFeedback/page"
        /**反馈*/
        const val FEEDBACK_PAGE = "/setting/feedback/page"
    }

    /**
     * 城市选择器
     */
    object CityPicker {
        /**城市选择器*/
        const val CITY_PICKER_INDEX_PAGE = "/cityPicker/index/page"
        /**简洁型城市选择器*/
        const val CITY_PICKER_INDEX_SIMPLE_PAGE = "/cityPicker/index/simple/page"
    }

    /**
     * 感恩卡
     */
    object ThankCard {
        /**送卡界面*/
        const val SEND_CARD_INDEX_PAGE = "/thankCard/sendCardIndex/page"
        /**我的感恩卡详情**/
        const val THANK_CARD_PERSONAL_CARD_PAGE = "/thankCard/personalCard/page"
        /**排行榜**/
        const val CARD_RANK_INDEX_PAGE = "/thankCard/cardRankIndex/page"
    }

    /**
     * 生日福利
     */
    object Birthday {
        /**我的祝福墙界面*/
        const val BIRTHDAY_WALL_INDEX_PAGE = "/birthday/wallIndex/page"
        /**发送祝福*/
        const val BIRTHDAY_SEND_GIFT_PAGE = "/birthday/sendGift/page"
        /**祝福送礼选择页面*/
        const val BIRTHDAY_CHOOSE_GIFT_PAGE = "birthday_choose_gift_page"
        /***发送祝福成功结果页**/
        const val BIRTHDAY_SEND_GIFT_SUCCESS_PAGE = "/birthday/sendGiftSuccess/page"
        /***生日领取界面**/
        const val BIRTHDAY_RECEIVE_GIFT_PAGE = "/birthday/receiveGift/page"
    }

    /**
     * Largest group, and every value in it begins with /wallet/. Several screens come in index and
     * detail pairs that differ in a single segment, such as /wallet/welfareCoupon/index/page and
     * /wallet/welfareCoupon/detail/page. The welfareCard and oldWelfareCard pairs are distinct
     * paths, so take care not to swap one constant for the other when linking list and detail
     * screens.
     */
    object Wallet {
        /**
         * Wallet landing route; its segments run page then index, the reverse of siblings such as
         * /wallet/welfareCard/index/page, so match it character for character rather than by
         * pattern.
         */
        const val WALLET_INDEX_PAGE= "/wallet/page/index"
        /**账户余额界面*/
        const val ACCOUNT_BALANCE_PAGE = "/wallet/accountBalance/page"
        /**账户余额过期界面*/
        const val ACCOUNT_BALANCE_EXPIRE_PAGE = "/wallet/accountBalanceExpire/page"
        /**激励金币界面*/
        const val IMPEL_COIN_INDEX_PAGE = "/wallet/impelCoinIndex/page"
        /**专项账单明细(点击激励金币中的收支明细进入)*/
        const val EARMARK_BILL_DETAILS_PAGE = "/wallet/earmarkBillDetails/page"
        /**原福利卡列表*/
        const val WELFARE_CARD_INDEX_PAGE = "/wallet/welfareCard/index/page"
        /**原福利卡详情*/
        const val WELFARE_CARD_DETAIL_PAGE = "/wallet/welfareCard/detail/page"
        /**绑定卡*/
        const val TIED_CARD_PAGE = "/wallet/tiedCard/page"
        /**电子福利卡列表*/
        const val OLD_WELFARE_CARD_INDEX_PAGE = "/wallet/oldWelfareCard/index/page"
        /**电子福利卡详情*/
        const val OLD_WELFARE_CARD_DETAIL_PAGE = "/wallet/oldWelfareCard/detail/page"
        /**我领取的激励*/
        const val RECEIVED_IMPEL_PAGE = "/wallet/receivedImpel/page"
        /**激励卡流水*/
        const val CARD_FLOW_DETAILS_PAGE = "/wallet/cardFlowDetails/page"
        /**福利券列表**/
        const val WELFARE_COUPON_INDEX_PAGE = "/wallet/welfareCoupon/index/page"
        /**福利券详情**/
        const val WELFARE_COUPON_DETAIL_PAGE = "/wallet/welfareCoupon/detail/page"
        /**福利券使用提示**/
        const val WELFARE_COUPON_TIP_PAGE = "/wallet/welfareCoupon/tip/page"
        /**我发出的激励**/
        const val IMPEL_RANK_FEED_PAGE = "/wallet/impelRankFeed/page"
        /**资金账户详情**/
        const val FUNDS_ACCOUNT_DETAIL_PAGE = "/wallet/fundsAccountDetail/page"
        /**资金账户列表**/
        const val FUNDS_ACCOUNT_LIST_PAGE = "/wallet/fundsAccountList/page"
        /**激励金币列表**/
        const val INCENTIVES_LIST_PAGE = "/wallet/listOfIncentives/page"
        /**红包已开**/
        const val RED_ENVELOPE_OPENED_PAGE = "/wallet/redEnvelopeOpened/page"
    }
}
