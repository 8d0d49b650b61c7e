/*
 * Declares the Retrofit endpoints for user-center, location, CMS page and promotion-tag requests.
 * The companion get() builds an implementation from the shared RetrofitFactory. Every call is a
 * suspend function, so it must run inside a coroutine, and it returns its payload wrapped in
 * ResponseX.
 */
package com.alvito.bfd.mod.ucenter.api

import com.alvito.base.model.MainCityModel
import com.alvito.bfd.mod.ucenter.bean.GoodsRulePageCodeBean
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModel
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodSliderPromotionTag
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UCenterApi {

    companion object {
        /**
         * Each prefix is a const, so joining it to a path still gives a compile-time constant that
         * an annotation can take. For example, CMS plus "front/userCenter/getPersonalPage" gives
         * "cms/front/userCenter/getPersonalPage".
         */
        private const val CMS = "cms/"
        private const val USER = "user/"

        const val get_personal_page = CMS + "front/userCenter/getPersonalPage"

        /**
         * Built on the USER prefix, so it resolves to
         * "user/gateway/company/groupUnion/isDomainExist".
         */
        const val get_personal_page_version = USER + "gateway/company/groupUnion/isDomainExist"

        const val get_personal_page_new = CMS + "front/userCenter/getPersonalPageNew"

        const val wallet_model = CMS + "front/userCenter/getPersonalPageWalletModule"

        /**
         * Calls create on each invocation, and relative paths are resolved against the base URL of
         * the factory's Retrofit instance.
         */
        fun get() = RetrofitFactory.get().getRetrofit().create(UCenterApi::class.java)
    }

    @POST("df-gw/location/lbs/citypositioning")
    suspend fun getCurrentCity(@Body map: HashMap<String, @JvmSuppressWildcards Any?>): ResponseX<MainCityModel>

    @POST("df-gw/location/area/getcitylist")
    suspend fun cityList(@Body map: HashMap<String, @JvmSuppressWildcards Any?>): ResponseX<Any>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null cityId
     * sends no city parameter.
     */
    @GET(get_personal_page)
    suspend fun getPersonalPage(@Query("city") cityId: String?): ResponseX<UCenterModel>

    /**
     * Both query values are non-null, and the result is a Boolean in the wrapper.
     */
    @GET(get_personal_page_version)
    suspend fun getPersonalPageVersion(
        @Query("domain") domain: String,
        @Query("groupCode") groupCode: String,
    ): ResponseX<Boolean>

    @GET(get_personal_page_new)
    suspend fun getPersonalPageNew(): ResponseX<UCenterItemConfig>

    @GET(wallet_model)
    suspend fun getWalletInfo(): ResponseX<java.util.ArrayList<UCenterItemConfig>>

    @POST("df-gw/user/info/closeHeadUploadTip")
    suspend fun closeHeadUploadTip(): ResponseX<Any>

    @POST("df-gw/user/info/bfduserupdate")
    suspend fun editUserInfo(@Body map: HashMap<String, @JvmSuppressWildcards Any>): ResponseX<Any>


    @POST("df-gw/shopping-guide/api/godsRecommend/getGoodsRulePageCode")
    suspend fun getGoodsRecommendPageCode(@Body map: HashMap<String, @JvmSuppressWildcards Any>): ResponseX<GoodsRulePageCodeBean>

    /**
     * The payload type is nullable, so callers must handle a null result.
     */
    @POST("mall/bff/cms/v1/page/get")
    suspend fun bffCmsGetMallPage(@Body map: HashMap<String, @JvmSuppressWildcards Any>): ResponseX<CmsComponentResultBean?>

    @POST("mall/bff/cms/v1/page/getLayoutContentV2")
    suspend fun bffCmsGetLayoutContent(@Body map: HashMap<String, @JvmSuppressWildcards Any?>): ResponseX<Any>

    @POST("mall/bff/bfd/cms/v1/page/getCategoryTabsList")
    suspend fun bffCmsGetCategoryTabsList(@Body map: HashMap<String, @JvmSuppressWildcards Any>): ResponseX<Any>

    @POST("mall/bff/bfd/cms/v1/page/getCategoryTabsInfo")
    suspend fun bffCmsGetCategoryTabsInfo(@Body map: HashMap<String, @JvmSuppressWildcards Any>): ResponseX<ArrayList<CmsTabsResult>>

    /**
     * Uses the same promotion-tags v2 path as the next method but under a different gateway
     * prefix, and it parses elements as GoodsPromotionTag.
     */
    @POST("mall/bff/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForGoods(@Body map: HashMap<String, @JvmSuppressWildcards Any?>): ResponseX<java.util.ArrayList<GoodsPromotionTag>>

    /**
     * Parses the same tags v2 path as GoodSliderPromotionTag elements.
     */
    @POST("gw/app/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForGoodsBar(@Body map: HashMap<String, @JvmSuppressWildcards Any?>): ResponseX<ArrayList<GoodSliderPromotionTag>>

    @POST("df-gw/location/area/getdefaultaddress")
    suspend fun positionExternalGetCityAddressInfo(@Body map: HashMap<String, @JvmSuppressWildcards Any>): ResponseX<GetNewCityAddressInfoBean>
}
