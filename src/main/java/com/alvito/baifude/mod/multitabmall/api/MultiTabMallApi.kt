/*
 * Declares the mall page's network calls as Retrofit suspend functions. Each one POSTs its map as
 * the request body to a path relative to the Retrofit base URL and returns the result wrapped in
 * ResponseX. They cover the CMS page config, city and position lookups, saving the location, the
 * default address, search words and switching cities.
 */
package com.alvito.baifude.mod.multitabmall.api

import com.alvito.baifude.mod.multitabmall.model.GetNewCityAddressInfoBean
import com.alvito.baifude.mod.multitabmall.model.LocationLbsUserPositionBean
import com.alvito.baifude.mod.multitabmall.model.SearchWordListBean
import com.alvito.base.model.MainCityModel
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Body
import retrofit2.http.POST

interface MultiTabMallApi {

    /**
     * CMS 拉取商城页可视化配置
     * @param map 请求体
     * @return [CmsComponentResultBean]
     */
    @POST("mall/bff/cms/v1/page/get")
    suspend fun bffCmsGetMallPage(@Body map: HashMap<String, Any?>): ResponseX<CmsComponentResultBean>

    /**
     * 通过定位获取城市信息
     * @param map 请求体
     */
    @POST("df-gw/location/lbs/citypositioning")
    suspend fun getCurrentCity(@Body map: HashMap<String, Any>): ResponseX<MainCityModel>

    /**
     * Posts location data to the user-positioning endpoint and returns the parsed position as
     * LocationLbsUserPositionBean. The map's values are declared non-null.
     */
    @POST("df-gw/location/lbs/userpositioning")
    suspend fun getAddressReParseInfo(@Body map: HashMap<String, Any>): ResponseX<LocationLbsUserPositionBean>

    /**
     * 保存用户位置
     */
    @POST("df-gw/location/lbs/saveuserlocation")
    suspend fun locationSave(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * 获取默认地址
     */
    @POST("df-gw/location/area/getdefaultaddress")
    suspend fun positionExternalGetCityAddressInfo(@Body map: HashMap<String, Any?>): ResponseX<GetNewCityAddressInfoBean>

    /**
     * 获取搜索列表
     */
    @POST("gw/app/word/list")
    suspend fun getSearchWordList(@Body map: HashMap<String, Any?>?): ResponseX<ArrayList<SearchWordListBean>>

    /**
     * 手动切换城市
     */
    @POST("df-gw/location/lbs/updatecurrentcity")
    suspend fun citySwitch(@Body map: HashMap<String, Any?>): ResponseX<Boolean>
}
