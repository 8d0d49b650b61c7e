/*
 * Declares a Retrofit service of suspend endpoints for CMS and mall pages, location and city
 * lookups, messages, the personal center, birthday gifts and thank-you cards. Each method maps one
 * HTTP call to a path built from compile-time constants in the companion, because annotation
 * arguments must be constants. Most methods return the body decoded into ResponseX<T>, but
 * getLinePriceIcon and getShoppingGuideNotify decode straight into their bean types. Callers get
 * an implementation from the companion. getSerVice and serVice use the factory's default Retrofit,
 * and getMallApi uses one built for the mall URL that EnvStoreProvider returns.
 */
package com.alvito.main.api

import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.baifude.mod.multitabmall.model.GetNewCityAddressInfoBean
import com.alvito.baifude.mod.webview.bean.busicess.ProvinceResponseData
import com.alvito.base.model.MainCityModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.bfd.ib.under.model.BudgetCompanyInfoModel
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfig
import com.alvito.cms.components.model.CmsCouponItem
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodSliderPromotionTag
import com.alvito.cms.components.model.GoodsSliderPromotionTag
import com.alvito.cms.components.model.PromotionTag
import com.alvito.common.model.InitConfigResult
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.bean.BalanceConfigBean
import com.alvito.main.bean.LocationLbsUserPositionBean
import com.alvito.main.bean.ShoppingGuideApiCategoryListBean
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryBean
import com.alvito.main.bean.ShoppingGuideNotifyBean
import com.alvito.main.bean.UnionConfigBean
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.BalanceAccountInfo
import com.alvito.main.model.BirthdayGiftPopupVO
import com.alvito.main.model.BirthdayWallResult
import com.alvito.main.model.BusinessTimeModel
import com.alvito.main.model.ClassifyThankCardInfo
import com.alvito.main.model.CurrencyConfig
import com.alvito.main.model.GiftDetailBean
import com.alvito.main.model.GiftModel
import com.alvito.main.model.MessageModel
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.PraiseCardDetailVO
import com.alvito.main.model.PraiseRankPageResult
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.QuerySendCurrencyConfigModel
import com.alvito.main.model.TaskMessageTipsModel
import com.alvito.main.model.ThankCardCategoryResult
import com.alvito.main.model.UCenterConfigModel
import com.alvito.main.model.UserAccountAmtResult
import com.alvito.main.model.UserPopupInfo
import com.alvito.main.model.WaitSignCareNumModel
import com.alvito.main.model.card.BfdUserNeedMobileModel
import com.alvito.main.model.card.CardRankTypeBean
import com.alvito.main.model.card.CardSummaryInfoModel
import com.alvito.main.model.card.CommentLabelModel
import com.alvito.main.model.card.CompanyCardVOResult
import com.alvito.main.model.card.PageRecieveCommentResult
import com.alvito.main.model.card.PageRecieveThumbResult
import com.alvito.main.model.card.PraiseCardResult
import com.alvito.main.model.card.ThumbCommentResultModel
import com.alvito.main.model.cmsmall.CmsAppConfig
import com.alvito.main.model.cmsmall.GoodsPromotionTag
import com.alvito.main.model.home.AllMdModel
import com.alvito.main.model.home.HomeModels
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.model.mall.CouponBack
import com.alvito.main.model.mall.MallGoodsList
import com.alvito.main.model.mall.MallModuleModel
import com.alvito.main.model.mall.SalesroomCouponStoreItem
import com.alvito.main.model.mall.SearchWordListBean
import com.alvito.main.model.mine.MineConfig
import com.alvito.main.model.mine.MineModel

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Because every method is suspend, Retrofit suspends the calling coroutine until the body is
 * decoded. For these non-Response return types, a non-2xx status surfaces as an HttpException
 * rather than a ResponseX. Paths without a leading slash are resolved against the base URL's path,
 * and paths starting with '/' replace that path.
 */
interface MainApi {

    //-----------------------------------------------工作台组件----------------------------------------------------//
    @POST("${CARE}front/thankCard/thumb")
    suspend fun actionThumb(@Query("userThankCardId") id: Long?): ResponseX<Any>

    /**
     * 领取 cms 优惠券
     */
    @POST("mall/bff/cms/app/coupon/receive")
    suspend fun bffCmsAppCouponReceive(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * cms tab 列表
     */
    @POST("mall/bff/cms/app/tab")
    suspend fun bffCmsAppTab(@Body map: HashMap<String, Any>): ResponseX<ArrayList<CmsTabsResult>>

    /**
     * Shares the body-map convention and the ArrayList<CmsTabsResult> result with bffCmsAppTab,
     * but posts to the bfd page path. The sibling bffCmsGetCategoryTabsList returns Any, so its
     * runtime shape is whatever the configured converter produces.
     */
    @POST("mall/bff/bfd/cms/v1/page/getCategoryTabsInfo")
    suspend fun bffCmsGetCategoryTabsInfo(@Body map: HashMap<String, Any>): ResponseX<ArrayList<CmsTabsResult>>

    /**
     * The result is untyped Any, so callers must cast or re-parse it themselves. Changing the
     * server payload breaks no compile-time check here.
     */
    @POST("mall/bff/bfd/cms/v1/page/getCategoryTabsList")
    suspend fun bffCmsGetCategoryTabsList(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * cms 优惠券列表
     */
    @POST("mall/bff/cms/market/front/getCouponList")
    suspend fun bffCmsGetCouponList(@Body map: HashMap<String, Any>): ResponseX<ArrayList<CmsCouponItem>>

    /**
     * Posts to the same getLayoutContentV2 path as maxBffCmsGetLayoutContentForSeascapeFloor. This
     * method leaves the payload as Any, while that one decodes it into
     * CmsComponentSeascapeFloorConfig. Renaming the path means updating both declarations.
     */
    @POST("mall/bff/cms/v1/page/getLayoutContentV2")
    suspend fun bffCmsGetLayoutContent(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * cms 商城页面
     */
    @POST("mall/bff/cms/v1/page/get")
    suspend fun bffCmsGetMallPage(@Body map: HashMap<String, Any>): ResponseX<CmsComponentResultBean>

    /**
     * The body map is typed HashMap<String, Any?>, so entries may hold null, unlike the
     * HashMap<String, Any> bodies. Whether a null entry is written as JSON null or dropped depends
     * on the converter the Retrofit instance was built with.
     */
    @POST("${CARE}front/thankCard/addComment")
    suspend fun cardAddComment(@Body body: HashMap<String, Any?>): ResponseX<Any>

    /**
     * 查询公司类型
     */
    @GET("${USER}front/status/app/v1/init-config")
    suspend fun cardCompanyType(): ResponseX<InitConfigResult>


    /**
     * The id is nullable. A null value makes Retrofit leave the userThankCardId parameter out of
     * the URL instead of sending an empty value. The same applies to the Long? ids of actionThumb,
     * commentRead, countThumbAndComment, thumbRead and thankCardDetail.
     */
    @GET("${CARE}front/thankCard/summaryInfo")
    suspend fun cardSummaryInfo(
        @Query("userThankCardId") id: Long?,
    ): ResponseX<CardSummaryInfoModel>

    /**
     * 检测更新
     */
    @GET(check_app_version)
    suspend fun checkAppVersion(@Query("version") version: String): ResponseX<AppVersionModel>

    /**
     * 城市列表
     */
    @POST(city_list)
    suspend fun cityList(@Body map: HashMap<String, Any>): ResponseX<CitiesResultBean>

    /**
     * 城市切换刷新接口
     */
    @POST(city_switch)
    suspend fun citySwitch(@Body map: HashMap<String, Any>): ResponseX<Boolean>

    /**
     * 获取cms app配置信息
     */
    @POST("mall/bff/cms/app/getFirstConfig")
    suspend fun cmsAppGetConfig(@Body map: HashMap<String, Any>): ResponseX<CmsAppConfig>

    /**
     * 获取 常用评论
     */
    @POST("${CARE}front/thankCard/commentLabel")
    suspend fun commentLabel(): ResponseX<ArrayList<CommentLabelModel>>

    /**
     * 已读评论
     */
    @POST("${CARE}front/thankCard/comment/read")
    suspend fun commentRead(
        @Query("userId") id: Long?
    ): ResponseX<Any>

    /**
     * 我的创建的卡片列表
     */
    @GET("${CARE}front/thankCard/companyThankCardList")
    suspend fun companyThankCardList(
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<CompanyCardVOResult>


    /**
     * 统计最新收到点赞数和评论数
     */
    @GET("${CARE}front/thankCard/countThumbAndComment")
    suspend fun countThumbAndComment(
        @Query("userId") id: Long?
    ): ResponseX<ThumbCommentResultModel>

    /**
     * 未读消息数量
     */
    @POST(count_un_read_num)
    suspend fun countUnReadNum(): ResponseX<Int>

    /**
     * 查询赠送配置和红包余额
     */
    @GET("${CARE}front/thankCard/querySendConfigAndBalance")
    suspend fun fetchConfigAndBalance(): ResponseX<ArrayList<BalanceConfigBean>>

    /**
     * 账户信息集合，用于获取大健康蓝本金额
     */
    @GET("/${CAPITAL}front/userAccount/getAccountInfos")
    suspend fun getAccountInfos(): ResponseX<BalanceAccountInfo>

    /**
     * 根据用户坐标经纬度和随机数查询省，市，区信息
     */
    @POST("df-gw/location/lbs/userpositioning")
    suspend fun getAddressReParseInfo(@Body map: HashMap<String, Any>): ResponseX<LocationLbsUserPositionBean>

    /**
     * 获取预算制公司信息
     */
    @GET("companydata/front/platform/getBudgetCompanyInfo")
    suspend fun getBudgetCompanyInfo(@Query("accessType") accessType: Int): ResponseX<BudgetCompanyInfoModel>

    /**
     * 分页查询卡片评论信息
     */
    @POST("${CARE}front/thankCard/commentPage")
    suspend fun getCardCommentByPage(@Body body: HashMap<String, Any?>): ResponseX<PageRecieveCommentResult>

    /**
     * 分页查询收到的点赞信息
     */
    @POST("${CARE}front/thankCard/thumbPage")
    suspend fun getCardThumbByPage(@Body map: HashMap<String, Any?>): ResponseX<PageRecieveThumbResult>

    /**
     * 查询购物车数量
     */
    @POST(cart_count)
    suspend fun getCartCount(): ResponseX<Int>

    /**
     * 查询公司生贺列表
     */
    @GET(get_company_birth_list)
    suspend fun getCompanyBirthList(
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<BirthdayWallResult>

    /**
     * 查询部门生贺列表
     */
    @GET(get_company_department_birth_list)
    suspend fun getCompanyDepartmentBirthList(
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<BirthdayWallResult>

    /**
     * 获取公司UI配置信息
     */
    @GET(user_center_config_list)
    suspend fun getConfigList(): ResponseX<ArrayList<UCenterConfigModel>>

    /**
     * 获取公司货币相关配置
     */
    @GET(get_currency_config)
    suspend fun getCurrencyConfig(): ResponseX<CurrencyConfig>


    /**
     * 根据经纬度获取省市区
     */
    @POST(get_currentCity)
    suspend fun getCurrentCity(@Body map: HashMap<String, Any>): ResponseX<MainCityModel>


    /**
     * 获取首页信息
     */
    @GET(get_home_page)
    suspend fun getHomePage(): ResponseX<HomeModels>


    /**
     * 首页金刚区
     */
    @GET(get_king_kong_list)
    suspend fun getKingKongList(
        @Query("style") style: Int,
    ): ResponseX<List<AllMdModel>>

    /**
     * 查询划线价提示
     */
    @FormUrlEncoded
    @POST("mallapi/union/getunionconfig")
    suspend fun getLinePriceIcon(@FieldMap map: HashMap<String, Any>): UnionConfigBean

    /**
     *获取商城app模块信息
     */
    @GET(get_mall_module)
    suspend fun getMallModule(
        @Query("cityId") cityId: Long
    ): ResponseX<MallModuleModel>

    /**
     * 消息列表
     */
    @POST(get_message_list)
    suspend fun getMessageList(@Body map: HashMap<String, String>): ResponseX<MessageModel>

    /**
     * 查询 商米点大零售 账户
     */
    @GET(get_my_account)
    suspend fun getMyAccount(): ResponseX<MyAccountInfoModel>

    /**
     * 获取携程机票 配置
     */
    @GET("${MISC}front/pageConfig/getPageConfigByKey/{configKey}")
    suspend fun getPageConfigByKey(@Path("configKey") key: String): ResponseX<String>

    /**
     * 获取个人信息
     */
    @GET(get_user_info)
    suspend fun getPersonalInfo(@Query("registerId") registerId: String): ResponseX<PersonalInfoModel>

    /**
     * 个人中心页面数据
     */
    @GET(get_personal_page)
    suspend fun getPersonalPage(): ResponseX<MineModel>

    /**
     * 个人中心页面数据NEW
     */
    @GET(get_personal_page_new)
    suspend fun getPersonalPageNew(): ResponseX<MineModel>

    /**
     * 查询商米集团版
     */
    @GET(get_personal_page_version)
    suspend fun getPersonalPageVersion(
        @Query("domain") domain: String,
        @Query("groupCode") groupCode: String
    ): ResponseX<Boolean>


    /**
     * 获取省的列表
     */
    @POST(get_province)
    suspend fun getProvince(@Body map: HashMap<String, Any>): ResponseX<ProvinceResponseData>

    /**
     * This path has no leading slash, so it is appended to the base URL's path. The
     * shopping-guide, store-coupon, giftDetail and getAccountInfos paths start with '/', so they
     * replace any path segment in the base URL and resolve from the host root.
     */
    @POST("gw/app/word/list")
    suspend fun getSearchWordList(@Body map: HashMap<String, Any>): ResponseX<ArrayList<SearchWordListBean>>

    /**
     * 查询专区与类目下的商品list
     */
    @GET(shop_goods)
    suspend fun getShopGoods(
        @Query("channelId") channelId: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("cityId") cityId: Long,
        @Query("channelType") categoryType: String?,
        @Query("sortField") sortField: Int?,
        @Query("recommendType") recommendType: Int?,
        @Query("generalTemplate") generalTemplate: Boolean?
    ): ResponseX<MallGoodsList>

    /**
     *  导购推荐词列表 (一级分类)
     */
    @POST("/df-gw/shopping-guide/api/category/list")
    suspend fun getShoppingGuideCategoryList(@Body map: HashMap<String, Any>): ResponseX<ShoppingGuideApiCategoryListBean>

    /**
     * 导购推荐商品列表
     */
    @POST("/df-gw/shopping-guide/api/goods/list-by-category")
    suspend fun getShoppingGuideGoodsListByCategory(@Body map: HashMap<String, Any>): ResponseX<ShoppingGuideGoodsListByCategoryBean>

    /**
     * 导购公告信息
     */
    @POST("/gw/app/notice/noticeContent")
    suspend fun getShoppingGuideNotify(@Body map: HashMap<String, Any>): ShoppingGuideNotifyBean


    /**
     * 门店优惠券列表
     */
    @POST("/gw/app/dfmeal/offline/merchant/salesroomCouponList")
    suspend fun getStoreCouponList(@Body map: HashMap<String, Any>): ResponseX<ArrayList<SalesroomCouponStoreItem>>

    /**
     * 请求激励中心未读消息
     */
    @POST(task_message_tips)
    suspend fun getTaskMessageTips(): ResponseX<TaskMessageTipsModel>

    /**
     * 获取用户账户金额
     */
    @GET("${CARE}front/userAccount/getUserAccountAmt")
    suspend fun getUserAccountAmt(
        @Query("accountType") accountType: Int,
        @Query("amt") amt: String
    ): ResponseX<UserAccountAmtResult>

    /**
     * 获取用户首页弹窗
     */
    @GET(get_user_popup_info)
    suspend fun getUserPopupInfo(): ResponseX<UserPopupInfo>

    /**
     * 查询用户钱包配置
     */
    @GET(wallet_model)
    suspend fun getWalletInfo(): ResponseX<ArrayList<MineConfig>>

    /**
     * 礼物详情
     */
    @GET("/${CARE}front/gift/giftDetail")
    suspend fun giftDetail(@Query("giftId") id: Long): ResponseX<GiftDetailBean>

    /**
     * 分页查询礼物发放详情
     */
    @POST(gift_listPage)
    suspend fun giftListPage(@Body map: HashMap<String, Any>): ResponseX<GiftModel>

    /**
     * 查看发送的生贺礼物详情
     */
    @GET(gift_query_detail)
    suspend fun giftQueryDetail(@Query("userGiftId") id: Long): ResponseX<BirthdayGiftPopupVO>

    /**
     * 查询公司配置信息
     */
    @POST("companydata/front/company/business_time/is_open")
    suspend fun isBusinessTimeOpen(): ResponseX<BusinessTimeModel>

    /**
     * 上传用户坐标给大半 LBS 存储
     */
    @POST("df-gw/location/lbs/saveuserlocation")
    suspend fun locationSave(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * 退出登陆
     */
    @GET("df-gw/user/login/out")
    suspend fun loginOut(@Query("loginOutType") loginOutType: Int): ResponseX<Any>

    /**
     * 获取大半BFF配置信息
     */
    @POST("mall/bff/cms/v1/page/getLayoutContentV2")
    suspend fun maxBffCmsGetLayoutContentForSeascapeFloor(
        @Body map: HashMap<String, Any>
    ): ResponseX<CmsComponentSeascapeFloorConfig>

    /**
     * 查询是否绑定手机号
     */
    @POST("df-gw/user/info/bfduserneedmobile")
    suspend fun needBindMobile(): ResponseX<BfdUserNeedMobileModel>

    /**
     * 0元购
     */
    @GET("${CMS}front/shop/app/v1/operateCoupon")
    suspend fun operateCoupon(
        @Query("mktId") mktId: Int,
        @Query("cityId") cityId: Long
    ): ResponseX<CouponBack>

    /**
     *  根据经纬度，获取定位城市信息， type = 3 的代表县区级别
     */
    @POST("df-gw/location/area/getdefaultaddress")
    suspend fun positionExternalGetCityAddressInfo(@Body map: HashMap<String, Any>): ResponseX<GetNewCityAddressInfoBean>

    /**
     * 查询我的排名信息
     */
    @GET(praise_my_ranking_info)
    suspend fun praiseMyRankingInfo(@Query("rankingType") rankType: String): ResponseX<PraiseRankingInfo>

    /**
     * 根据条件查询排名信息，分页
     */
    @POST(praise_ranking_info)
    suspend fun praiseRankingInfo(@Body map: HashMap<String, Any>): ResponseX<PraiseRankPageResult>

    /**
     * 查询公司所有用户(用于comment多选)
     */
    @POST(query_all_user)
    suspend fun queryAllUser(@Body map: HashMap<String, Any?>): ResponseX<BirthdayWallResult>

    /**
     * 查询公司信息
     */
    @GET("companydata/gateway/company/info")
    suspend fun queryCompanyInfo(): ResponseX<CompanyInfoModel>

    /**
     * 查询默认登陆排行榜
     */
    @GET("${CARE}front/thankCard/queryDefaultRankingType")
    suspend fun queryDefaultRankingType(): ResponseX<CardRankTypeBean>

    /**
     * Four methods post to the same mall/bff promotion-tags v2 endpoint: this one and the
     * ForGoods, ForGoodsSlider and ForGoodsSlider2 variants. They differ only in the element type
     * the converter decodes into, here PromotionTag from the cms components package.
     */
    @POST("mall/bff/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForFlashSale(@Body map: HashMap<String, Any>): ResponseX<ArrayList<PromotionTag>>

    /**
     * Same mall/bff endpoint as the flash-sale variant, but elements decode into GoodsPromotionTag
     * from the cmsmall model package. That type is also used by the gw/app virtual-goods variant.
     */
    @POST("mall/bff/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForGoods(@Body map: HashMap<String, Any>): ResponseX<ArrayList<GoodsPromotionTag>>

    /**
     * Uses the gw/app prefix instead of mall/bff, so this call goes to a different path from the
     * four mall/bff variants. It decodes into the same GoodSliderPromotionTag element type as
     * queryGwTradePromotionTagsV2ForGoodsSlider.
     */
    @POST("gw/app/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForGoodsBar(@Body map: HashMap<String, Any>): ResponseX<ArrayList<GoodSliderPromotionTag>>

    /**
     * Decodes into GoodSliderPromotionTag. The Slider2 variant below uses the separate class
     * GoodsSliderPromotionTag, so the two near-identical names give two different shapes.
     */
    @POST("mall/bff/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForGoodsSlider(@Body map: HashMap<String, Any>): ResponseX<ArrayList<GoodSliderPromotionTag>>

    /**
     * Same endpoint and body as queryGwTradePromotionTagsV2ForGoodsSlider. The only difference is
     * the GoodsSliderPromotionTag element type from the cms components package.
     */
    @POST("mall/bff/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForGoodsSlider2(@Body map: HashMap<String, Any>): ResponseX<ArrayList<GoodsSliderPromotionTag>>

    /**
     * Posts to the gw/app promotion-tags path and decodes into GoodsPromotionTag, the same element
     * type as the mall/bff goods variant.
     */
    @POST("gw/app/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForVirtualGoods(@Body map: HashMap<String, Any>): ResponseX<ArrayList<GoodsPromotionTag>>

    /**
     * 查询满意度
     */
    @GET(query_home_air)
    suspend fun queryHomeAir(): ResponseX<QueryHomeAirModel>

    /**
     * 查询任务状态
     */
    @POST(query_send_currency_config)
    suspend fun querySendCurrencyConfig(): ResponseX<QuerySendCurrencyConfigModel>

    /**
     * 已读消息
     */
    @POST(read_message)
    suspend fun readMessage(@Body map: HashMap<String, String>): ResponseX<Boolean>

    /**
     * 根据接收人获取传递人分类的接口
     */
    @GET(receive_classify_thank_cards)
    suspend fun receiveClassifyThankCards(@Query("queryUserId") userId: Long): ResponseX<ArrayList<ClassifyThankCardInfo>>

    /**
     * 可以选择的卡片列表分页查询
     */
    @GET(can_select_thank_card_list)
    suspend fun selectThankCardList(
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<ThankCardCategoryResult>

    /**
     * 送生贺礼
     */
    @POST(send_birthday_gift)
    suspend fun sendBirthdayGift(@Body map: HashMap<String, Any>): ResponseX<BirthdayWallResult>

    /**
     * 发送卡片
     */
    @POST(send_thank_card)
    suspend fun sendThankCard(@Body map: HashMap<String, Any?>): ResponseX<Any>

    /**
     * 设置用户是否老哦那个弹窗
     */
    @POST(set_popup_tips)
    suspend fun setPopupTips(@Query("noticePopUpConfigId") id: Long): ResponseX<Any>

    /**
     * 查询部门生贺大家墙
     */
    @GET(show_department_birthday_wall)
    suspend fun showDepartmentBirthdayWall(
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<Any>

    /**
     * 卡片详情
     */
    @GET(my_receive_thankcard_detail)
    suspend fun thankCardDetail(@Query("userThankCardId") id: Long?): ResponseX<PraiseCardDetailVO>

    /**
     * 发出卡片列表
     */
    @GET(thank_card_list_give)
    suspend fun thankCardListGive(
        @Query("userId") userId: Long,
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<PraiseCardResult>

    /**
     * 收到卡片列表
     */
    @GET(thank_card_list_receive)
    suspend fun thankCardListReceive(
        @Query("userId") userId: Long,
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<PraiseCardResult>

    /**
     * 收到卡片查询所有用户列表 todo  大家墙
     */
    @POST("${CARE}front/thankCard/queryAllUser")
    suspend fun thankCardQueryAllUser(@Body map: HashMap<String, Any>): ResponseX<BirthdayWallResult>

    /**
     * 已读点赞
     */
    @POST("${CARE}front/thankCard/thumb/read")
    suspend fun thumbRead(
        @Query("userId") id: Long?
    ): ResponseX<Any>

    /**
     * 我的待签收数量
     */
    @GET(wait_sign_care_num)
    suspend fun waitSignCareNum(): ResponseX<WaitSignCareNumModel>

    /**
     * Holds the path prefixes, the named path constants and the factory accessors. Every value
     * referenced from an annotation must be a const val, so replacing one with a computed value
     * stops the interface from compiling.
     */
    companion object {
        // Each prefix ends with a slash and is concatenated without a separator. For example,
        // "${CARE}front/thankCard/thumb" becomes "care/front/thankCard/thumb". The prefixes are
        // private, so only MainApi and its companion can use them.
        private const val CARE = "care/"
        // Used only by the three message-module constants. It yields paths such as
        // "message/front/message/1.0/countUnReadNum".
        private const val MESSAGE = "message/"
        // Used by shop_goods, get_mall_module, the personal-page constants and operateCoupon's
        // annotation. Several later constants spell "cms/" literally instead, so changing this
        // value alone does not move them.
        private const val CMS = "cms/"
        // Only getAccountInfos uses this prefix, behind a leading slash. That gives the
        // root-relative path "/capital/front/userAccount/getAccountInfos". get_my_account spells
        // "capital/" literally and stays relative.
        private const val CAPITAL = "capital/"
        // getPageConfigByKey combines this prefix with the {configKey} placeholder, which Retrofit
        // fills from its @Path argument with URL encoding. check_app_version writes "misc/" out by
        // hand rather than using this prefix.
        private const val MISC = "misc/"
        // Shared by cardCompanyType, get_currency_config and get_personal_page_version. For
        // example, cardCompanyType resolves to "user/front/status/app/v1/init-config".
        private const val USER = "user/"


        // This expands to "cms/front/shop/app/v1/goods". getShopGoods sends its nullable
        // channelType, sortField, recommendType and generalTemplate arguments only when they are
        // non-null. channelId, pageNumber, pageSize and cityId are always in the query.
        const val shop_goods = "${CMS}front/shop/app/v1/goods"
        // Uses no prefix constant, so the path starts at the "motivation" segment. The
        // getTaskMessageTips POST carries no body or parameters.
        const val task_message_tips = "motivation/web/front/message/taskMessageTips"

        //查询精选列表
        const val can_select_thank_card_list = "${CARE}front/thankCard/selectivePage"
        // This expands to "misc/front/app/userCenter/v3/welfareJoinConfigList". getConfigList
        // fetches it with a GET that takes no parameters.
        const val user_center_config_list = "${MISC}front/app/userCenter/v3/welfareJoinConfigList"

        //message 模块
        const val count_un_read_num = "${MESSAGE}front/message/1.0/countUnReadNum"
        // getMessageList posts a HashMap<String, String> body. Every value must therefore already
        // be a string, unlike the Any-valued maps used elsewhere.
        const val get_message_list = "${MESSAGE}front/message/1.0/getMessageList"
        // readMessage also takes a string-valued map and decodes the server's reply as
        // ResponseX<Boolean>.
        const val read_message = "${MESSAGE}front/message/1.0/readMessage"
        // This expands to "user/front/company/getCurrencyConfig", which getCurrencyConfig requests
        // with a plain GET.
        const val get_currency_config = "${USER}front/company/getCurrencyConfig"

        //        get_currentCity
        const val get_currentCity = "df-gw/location/lbs/citypositioning"

        //        getProvince
        const val get_province = "df-gw/location/area/aggareaquery"

        //        城市列表
        const val city_list = "df-gw/location/area/getcitylist"

        //        城市切换刷新接口
        const val city_switch = "df-gw/location/lbs/updatecurrentcity"

        //        查询购物车数量
        const val cart_count = "gw/app/newCartContract/userCartItemCount"
        // getMallModule sends cityId as a required Long query parameter. It is never omitted,
        // unlike the nullable ids on the thank-card calls.
        const val get_mall_module = "${CMS}front/shop/app/v1/module"

        //        个人页面接口
        const val get_personal_page = "${CMS}front/userCenter/getPersonalPage"
        // Same "cms/front/userCenter" base as get_personal_page. getPersonalPageNew decodes its
        // result into the same MineModel type.
        const val get_personal_page_new = "${CMS}front/userCenter/getPersonalPageNew"
        // Despite sharing the userCenter base, getWalletInfo decodes this endpoint into
        // ArrayList<MineConfig> rather than MineModel.
        const val wallet_model = "${CMS}front/userCenter/getPersonalPageWalletModule"
        // Built on the USER prefix. getPersonalPageVersion sends domain and groupCode as required
        // query parameters and decodes the reply as ResponseX<Boolean>.
        const val get_personal_page_version = "${USER}gateway/company/groupUnion/isDomainExist"

        //        检测版本
        const val check_app_version = "misc/front/status/app/v1/device-version"

        //        账户模块
        const val get_my_account = "capital/front/myAccount/getMyAccount"

        //        查询我的传递数量
        const val wait_sign_care_num = "care/front/myAccount/myWaitSignCareNum"
        // A relative df-gw path. getPersonalInfo passes registerId as a required query parameter
        // and decodes the result into PersonalInfoModel.
        const val get_user_info = "df-gw/user/info/getAppUserInfo"

        //        tab 附近塞外
        const val get_home_page = "cms/front/ecms/getHomePage"
        // Written with a literal "cms/" that matches the CMS value, so it resolves to
        // "cms/front/ecms/getKingKongList". getKingKongList adds the required style parameter.
        const val get_king_kong_list = "cms/front/ecms/getKingKongList"

        // 查询用户首页弹窗
        const val get_user_popup_info = "cms/front/popup/getUserPopupInfo"
        // setPopupTips is a POST with no body. The id travels only as the noticePopUpConfigId
        // query parameter.
        const val set_popup_tips = "cms/front/popup/setPopupTips"

        // 一元购
        const val operateCoupon = "cms/front/shop/app/v1/operateCoupon"

        //        生贺
        const val get_company_birth_list = "care/front/gift/getCompanyBirthList"
        // Pages the same way as get_company_birth_list, with currentPage and itemsPerPage, and
        // decodes into the same BirthdayWallResult.
        const val get_company_department_birth_list = "care/front/gift/getCompanyDepartmentBirthList"
        // queryAllUser posts a map whose values may be null. The thank-card queryAllUser path uses
        // a non-null map, even though both decode into BirthdayWallResult.
        const val query_all_user = "care/front/gift/queryAllUser"
        // sendBirthdayGift also decodes its reply as BirthdayWallResult, not a dedicated gift
        // type.
        const val send_birthday_gift = "care/front/gift/sendBirthdayGift"
        // showDepartmentBirthdayWall leaves the result as Any, so its callers must interpret the
        // decoded structure themselves.
        const val show_department_birthday_wall = "care/front/gift/showDepartmentBirthdayWall"
        // giftListPage posts its paging criteria as a body map rather than as query parameters.
        const val gift_listPage = "care/front/gift/listPage"
        // giftQueryDetail sends a required userGiftId. giftDetail instead uses the root-relative
        // "/care/front/gift/giftDetail" path with giftId.
        const val gift_query_detail = "care/front/gift/queryDetail"

        //        赞美
        const val my_receive_thankcard_detail = "care/front/thankCard/myReceiveThankCardDetail"
        // The literal "care/" equals the CARE prefix, so these thank-card constants resolve to the
        // same service base as the templated CARE paths.
        const val query_send_currency_config = "care/front/thankCard/querySendCurrencyConfig"
        // queryHomeAir takes no parameters and decodes into QueryHomeAirModel.
        const val query_home_air = "care/front/thankCard/queryHomeAir"
        // sendThankCard posts a map with nullable values, the same convention as cardAddComment
        // and getCardCommentByPage.
        const val send_thank_card = "care/front/thankCard/sendThankCard"
        // receiveClassifyThankCards sends a required queryUserId and decodes a list of
        // ClassifyThankCardInfo.
        const val receive_classify_thank_cards = "care/front/thankCard/myReceiveClassifyThankCards"
        // thankCardListGive and thankCardListReceive take the same userId, currentPage and
        // itemsPerPage parameters. Both decode into PraiseCardResult and differ only in path.
        const val thank_card_list_give = "care/front/thankCard/listGive"
        // This is the receive-side counterpart of thank_card_list_give, with the same parameters
        // and result type.
        const val thank_card_list_receive = "care/front/thankCard/listReceive"
        // praiseMyRankingInfo passes the ranking type as a required String query parameter named
        // rankingType.
        const val praise_my_ranking_info = "care/front/thankCard/myRankingInfo"
        // praiseRankingInfo posts paging and filter criteria as a body map and decodes them into
        // PraiseRankPageResult.
        const val praise_ranking_info = "care/front/thankCard/rankingInfo"

        // Asks RetrofitFactory for its default Retrofit and creates a MainApi proxy on each call.
        // The !! throws NullPointerException if getRetrofit() returns null, so callers must not
        // reach this before that instance exists.
        fun getSerVice(): MainApi = RetrofitFactory.get().getRetrofit()!!.create(MainApi::class.java)

        // The same service as a property, for callers that write MainApi.serVice.
        val serVice: MainApi
            // Without @JvmName, this getter would compile to getSerVice() and clash with the
            // function above at the JVM level. Each read delegates to getSerVice(), so it builds a
            // fresh proxy every time rather than caching one.
            @JvmName("serVice") get() = getSerVice()

        // Passes the mall URL from EnvStoreProvider as the base. Relative paths such as
        // "mall/bff/cms/v1/page/get" then resolve under that URL, while root-relative ones
        // starting with '/' keep only its host. No null assertion is needed here because this
        // getRetrofit overload is used as non-null.
        fun getMallApi(): MainApi =
            RetrofitFactory.get().getRetrofit(EnvStoreProvider.getMallUrl())
                .create(MainApi::class.java)
    }
}
