/*
 * Declares the Retrofit service for shared lookups: the shopping guide tab bar, the user's company
 * settings, the common component theme, short link resolution and one page config whose key is
 * fixed in the path. Each suspend call returns a ResponseX whose data may be null. The two
 * body-taking calls send a map that the caller builds. Callers get an implementation through
 * get().
 */
package com.alvito.common.api

import com.alvito.bfd.ib.under.bean.AllCommonComponentsThemeBean
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.bfd.ib.under.bean.ShoppingGuideTabInfoModel
import com.alvito.common.model.ShortLinkResolveDTO
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CommonApi {


    /**
     * 查询tab栏
     */
    @POST("df-gw/shopping-guide/api/category/queryTabInfo")
    suspend fun queryTabInfo(): ResponseX<ShoppingGuideTabInfoModel?>

    /**
     * 获取公司配置
     */
    @GET("user/front/status/app/queryCurrentUserCompanyInfo")
    suspend fun queryUserCompanyInfo(): ResponseX<CompanyConfigBean?>

    /**
     * 获取通用组件主题
     */
    @POST("cms/front/skin/company/getCommonTheme")
    suspend fun queryAllCommonComponentsTheme(@Body map: HashMap<String, Any>): ResponseX<AllCommonComponentsThemeBean?>

    /**
     * 解析短链
     */
    @POST("/df-gw/shorturl/shorturl/get")
    suspend fun resolveShortUrl(@Body map: HashMap<String, Any>): ResponseX<ShortLinkResolveDTO?>


    /**
     * 获取页面配置
     */
    @GET("misc/front/pageConfig/getPageConfigByKey/PAGE_CONFIG_KEY_HEALTHY_TAB")
    suspend fun getWebExpandPageConfigByKey(): ResponseX<String?>

    companion object {

        // Builds a new proxy from the Retrofit instance held by RetrofitFactory on every call, so
        // a caller may keep the result rather than calling again.
        fun get(): CommonApi = RetrofitFactory
            .get()
            .getRetrofit()
            .create(CommonApi::class.java)

    }

}
