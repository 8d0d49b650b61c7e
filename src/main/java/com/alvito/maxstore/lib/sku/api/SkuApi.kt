/*
 * Declares the Retrofit service for the SKU popup. Its suspend POST calls fetch promotion tags,
 * fetch SKU lists, resolve a city and area code from location, and add an item to the cart through
 * two separate endpoints, and each answer comes wrapped in ResponseX. The Map bodies carry
 * @JvmSuppressWildcards so that Retrofit sees Map<String, Any?> rather than a wildcard type.
 */
package com.alvito.maxstore.lib.sku.api

import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface SkuApi {
    companion object {
        /**
         * This is a getter, not a stored value: every read calls create on the factory's Retrofit
         * and builds a fresh proxy.
         */
        val serVice: SkuApi
            get() = RetrofitFactory.get().getRetrofit().create(SkuApi::class.java)

    }

    /**
     * 获取商品标签相关数据
     *
     */
    @POST("/gw/app/trade/promotion/tags/v2")
    suspend fun queryGwTradePromotionTagsV2ForFindSku(@Body body: Map<String, @JvmSuppressWildcards Any?>):ResponseX<ArrayList<PromotionTag>>

    /**
     * 获取商品SKU 信息
     */
    @POST("/gw/app/trade/goods/findGoodsSkus")
    suspend fun cmsMaxBffApiPageGoodsFindSkuList(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseX<ArrayList<FindSkuListAndTagsBean>>

    /**
     * 商品加购接口
     */
    @POST("/gw/app/bff/app/cart/add")
    suspend fun newCartContractAddCartItem(@Body body: JsonObject): ResponseX<Any?>

    /**
     * 定位获取城市 区域编码信息
     *
     */
    @POST("/df-gw/location/area/getdefaultaddress")
    suspend fun positionExternalGetCityAddressInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseX<GetNewCityAddressInfoBean>


    /**
     * 商品加购接口 bfd
     */
    @POST("/gw/app/newCartContract/addCartItem")
    suspend fun newCartContractAddCartItemForBfd(@Body body: JsonObject): ResponseX<Any?>
}
