/*
 * Declares the welfare HTTP endpoints as Retrofit suspend functions: paged activity lists (all and
 * applied), activity detail with or without an apply id, form configuration, form submission and
 * multipart image upload. Each call returns its payload wrapped in ResponseX. Callers obtain an
 * instance through the companion get(), which builds a proxy from the shared RetrofitFactory.
 */
package com.alvito.module.welfare.api

import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.module.welfare.models.PageResult
import com.alvito.module.welfare.models.UploadImageModel
import com.alvito.module.welfare.models.WelfareActivityForm
import com.alvito.module.welfare.models.WelfareModel
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths are relative to the base URL of the Retrofit instance from RetrofitFactory, and every call
 * must run inside a coroutine.
 */
interface WelfareApi {
    /**
     * 福利活动列表
     */
    @GET("care/front/activity/queryWelfareActivityList")
    suspend fun queryWelfareActivityList(@Query("currentPage") currentPage: Int, @Query("itemsPerPage") itemsPerPage: Int): ResponseX<PageResult<ArrayList<WelfareModel>>>

    /**
     * 福利活动详情
     */
    @GET("care/front/activity/queryWelfareActivityDetail")
    suspend fun queryWelfareActivityDetail(@Query("activityId") activityId: Long): ResponseX<WelfareModel>

    /**
     * 福利活动详情
     */
    @GET("care/front/activity/queryWelfareActivityDetail")
    suspend fun queryMyWelfareActivityDetail(@Query("activityId") activityId: Long, @Query("activityApplyId") activityApplyId: Long): ResponseX<WelfareModel>

    /**
     * 报名表单配置
     */
    @GET("care/front/activity/queryActivityForm")
    suspend fun queryActivityForm(@Query("activityId") activityFormId: Long): ResponseX<WelfareActivityForm>

    /**
     * 活动报名
     */
    @POST("care/front/activity/welfareActivityEntry")
    suspend fun welfareActivityEntry(@Body param: WelfareActivityForm): ResponseX<Long>

    /*
    * 上传图片
    * */
    @Multipart
    @POST("misc/file/uploadImage")
    suspend fun uploadImage(@Part partList: MutableList<MultipartBody.Part?>): ResponseX<UploadImageModel>

    /*
    * 已报名列表
    * */
    @GET("care/front/activity/queryMyApplyWelfareActivity")
    suspend fun queryMyApplyWelfareActivity(@Query("currentPage") currentPage: Int, @Query("itemsPerPage") itemsPerPage: Int): ResponseX<PageResult<ArrayList<WelfareModel>>>

    companion object {
        // The !! throws if RetrofitFactory has no Retrofit yet, so the factory must be set up
        // before the first call; each call to get() creates a new proxy.
        fun get(): WelfareApi = RetrofitFactory.get().getRetrofit()!!.create(WelfareApi::class.java)
    }
}
