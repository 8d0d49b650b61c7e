/*
 * Declares the wallet module's HTTP endpoints for Retrofit, where each suspend method becomes one
 * request and its reply is parsed into a ResponseX that wraps the model named in its return type.
 * @Body maps go through the configured converter, and @Query and @QueryMap values are placed in
 * the URL; getInspireTopRanking alone sends a form-encoded field. Paths that start with "/"
 * resolve from the host root and drop any path in the base URL, while the other paths are appended
 * to it. Some paths are declared twice with different result models, so the same reply can be read
 * as either type.
 */
package com.alvito.module.wallet.api

import com.alvito.common.model.InitConfigResult
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.module.wallet.bean.WelfareCardDetailResultBean
import com.alvito.module.wallet.bean.WelfareCardFlowResult
import com.alvito.module.wallet.bean.WelfareCouponCountResult
import com.alvito.module.wallet.bean.WelfareCouponDetailResult
import com.alvito.module.wallet.bean.WelfareCouponListResult
import com.alvito.module.wallet.model.AccountBalanceModel
import com.alvito.module.wallet.model.BalanceAccountInfo
import com.alvito.module.wallet.model.BalanceAccountInfoNew
import com.alvito.module.wallet.model.BalanceExpireModel
import com.alvito.module.wallet.model.BalanceFlowDetailModel
import com.alvito.module.wallet.model.BalanceFlowPageModel
import com.alvito.module.wallet.model.BindCardLoginResult
import com.alvito.module.wallet.model.CardValidateModel
import com.alvito.module.wallet.model.CardValidateResult
import com.alvito.module.wallet.model.ChannelItem
import com.alvito.module.wallet.model.CompanyInfoModel
import com.alvito.module.wallet.model.CompanyInspireListModel
import com.alvito.module.wallet.model.DetailBalanceAccountInfo
import com.alvito.module.wallet.model.EmployeeInspireListModel
import com.alvito.module.wallet.model.ImpelCoinFlowResult
import com.alvito.module.wallet.model.InspireAccountDetailModel
import com.alvito.module.wallet.model.InspireRankingModel
import com.alvito.module.wallet.model.InspireTopRankingModel
import com.alvito.module.wallet.model.MyInspireRankingModel
import com.alvito.module.wallet.model.RedEnvelopeDetailModel
import com.alvito.module.wallet.model.WalletAccountInfo
import com.alvito.module.wallet.model.WalletInfoResult
import com.alvito.module.wallet.model.WelfareCardModel
import com.alvito.module.wallet.model.WelfareCardNewModel
import com.alvito.module.wallet.model.WelfareCardNumModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 钱包模块中的接口API
 * API的描述都在具体请求的接口申明处
 */
interface WalletApi {

    /**
     * 获取账户总余额
     */
    @GET("/capital/front/userAccount/getTotalAccount")
    suspend fun getTotalAccount(): ResponseX<WalletAccountInfo>

    /**
     * 卡列表总额
     */
    @GET("capital/front/myAccount/getCardBalance")
    suspend fun getCardBalance(@Query("status") status: Int): ResponseX<ArrayList<WelfareCardModel>>

    /**
     * 钱包首页接口
     */
    @GET("cms/front/userCenter/wallet")
    suspend fun wallet(): ResponseX<WalletInfoResult>


    /**
     * 查询激励账户详情
     */
    @GET("care/front/inspire/inspireAccountDetail")
    suspend fun getInspireAccountDetail(@Query("userId") userId: Long?): ResponseX<InspireAccountDetailModel>

    /**
     * 查询账户余额流水
     */
    @POST("capital/front/userAccount/getAccountBalanceFlowList")
    suspend fun getAccountBalanceFlow(@Body map: HashMap<String, Any>): ResponseX<BalanceFlowPageModel>

    /**
     * 激励入账记录
     */
    @POST("care/front/inspire/InspireList")
    suspend fun getCompanyInspireList(@Body map: HashMap<String, Any>): ResponseX<CompanyInspireListModel>


    /**
     * 激励出账记录
     */
    @POST("care/front/inspire/InspireList")
    suspend fun getEmployeeInspireList(@Body map: HashMap<String, Any>): ResponseX<EmployeeInspireListModel>

    /**
     * 激励排行榜日、周、月榜
     */
    @POST("care/front/inspire/inspireRanking")
    suspend fun getInspireRanking(@Body map: HashMap<String, Any>): ResponseX<InspireRankingModel>

    /**
     * 激励排行榜总榜
     */
    @FormUrlEncoded
    @POST("care/front/inspire/inspireTopRanking")
    suspend fun getInspireTopRanking(@Field("rankingType") rankingType: Int?): ResponseX<InspireTopRankingModel>

    /**
     * 我的激励排行
     */
    @GET("care/front/inspire/myInspireRanking")
    suspend fun getMyInspireRanking(@Query("rankingType") rankingType: Int?): ResponseX<MyInspireRankingModel>

    /**
     * 查询激励币流水列表
     */
    @GET("capital/front/myIncentiveCurrency/queryFlowPage")
    suspend fun incentiveCurrencyFlow(
        @Query("currentPage") currentPage: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): ResponseX<ImpelCoinFlowResult>

    /**
     * 查询企业信息
     */
    @GET("companydata/gateway/company/info")
    suspend fun queryCompanyInfo(): ResponseX<CompanyInfoModel>

    /**
     * 查询用户账户余额汇总
     */
    @GET("capital/front/myAccount/getAccountBalance")
    suspend fun getAccountBalance(@Query("accountType") accountType: Int): ResponseX<AccountBalanceModel>

    /**
     * 红包详情
     */
    @GET("care/front/redPackets/{redPacketsId}")
    suspend fun getRedEnvelopeDetail(@Path("redPacketsId") id: String): ResponseX<RedEnvelopeDetailModel>

    /**
     * 查询用户账户余额详情
     */
    @POST("capital/front/userAccount/getAccountDetail")
    suspend fun getAccountDetail(@Body map: HashMap<String, Any>): ResponseX<BalanceAccountInfo>

    /**
     * 查询用户账户余额详情 新
     */
    @POST("capital/front/userAccount/getAccountDetail")
    suspend fun getAccountDetailNew(@Body map: HashMap<String, Any>): ResponseX<DetailBalanceAccountInfo>

    /**
     * 即将过期余额详情
     */
    @GET("capital/front/myAccount/getWillExpireList")
    suspend fun getWillExpireList(@Query("accountType") accountType: Int): ResponseX<ArrayList<BalanceExpireModel>>

    /**
     * 查询卡片流水详情
     */
    @GET("/capital/front/myAccount/getCardFlowDetail")
    suspend fun getCardFlowDetail(@QueryMap map: HashMap<String, Any>): ResponseX<BalanceFlowDetailModel>

    /**
     * 查询福利卡流水列表
     */
    @POST("capital/front/myAccount/getCardBalanceFlowList")
    suspend fun getCardBalanceFlowList(@Body map: HashMap<String, Any>): ResponseX<WelfareCardFlowResult>

    /**
     * 校验用户绑卡
     */
    @POST("/df-gw/user/card/bindvalidate")
    suspend fun validateExternalUserCardNew(@Body map: HashMap<String, Any>): ResponseX<CardValidateModel>

    /**
     * 短信验证码注册登录
     */
    @POST("df-gw/user/login/bfdappsmsregisterlogin")
    suspend fun bfdAppSmsRegisterLogin(@Body map: HashMap<String, Any>): ResponseX<BindCardLoginResult>

    /**
     * 绑定卡
     */
    @POST("capital/front/myAccount/cardBind")
    suspend fun cardBindNew(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * 发送注册验证码
     */
    @POST("df-gw/user/login/sendregistersms")
    suspend fun sendRegisterSms(@Body map: HashMap<String, Any>): ResponseX<Any>

    /**
     * 查询福利卡总次数
     */
    @GET("capital/front/myAccount/getCardNum")
    suspend fun getWelfareCardNum(): ResponseX<WelfareCardNumModel>

    /**
     * 过期余额是否展示
     */
    @GET("/capital/front/userAccount/getExpiredVisible")
    suspend fun getExpiredVisible(): ResponseX<Boolean>

    /**
     * 福利卡校验成功确认
     */
    @POST("df-gw/user/card/bindconfirm")
    suspend fun cardBindConfirmNew(@Body map: HashMap<String, Any>): ResponseX<CardValidateModel>

    /**
     *  查询服务预算卡企业类型
     */
    @GET("user/front/status/app/v1/init-config")
    suspend fun cardCompanyType(): ResponseX<InitConfigResult>

    /**
     * 验证福利卡
     */
    @POST("/capital/front/myAccount/cardValidate")
    suspend fun cardValidate(@Body map: HashMap<String, Any>): ResponseX<CardValidateResult>

    /**
     * 绑卡并登录
     */
    @POST("user/login/card/app/v1/bind")
    suspend fun bindCardAndLogin(@Body map: HashMap<String, Any>): ResponseX<BindCardLoginResult>

    /**
     * 登录时校验福利卡
     */
    @POST("user/login/card/app/v1/validate")
    suspend fun loginCardValidate(@Body map: HashMap<String, Any>): ResponseX<CardValidateModel>

    /**
     * 登录完成校验注册信息并登录
     */
    @GET("user/login/app/v1/captcha")
    suspend fun loginWithCompany(
        @Query("mobile") mobile: String,
        @Query("captcha") captcha: String,
        @Query("companyId") companyId: String
    ): ResponseX<BindCardLoginResult>

    /**
     * 账务发送短信
     */
    @GET("user/login/card/app/v1/sms")
    suspend fun smsCode(@Query("mobile") mobile: String): ResponseX<CardValidateResult>

    /**
     * 查询服务预算卡信息
     */
    @GET("capital/front/myAccount/getCardDetailNew")
    suspend fun getCardDetail(
        @Query("cardId") cardId: Long,
        @Query("cityId") cityId: Long?
    ): ResponseX<WelfareCardDetailResultBean>

    /**
     * 换卡
     */
    @POST("/capital/front/myAccount/userChangeCard")
    suspend fun userChangeCard(
        @Body map: HashMap<String, Any>
    ): ResponseX<Any>

    /**
     * Sends loginOutType as a query parameter on a GET; the reply body is typed Any, so no
     * specific model is parsed from it.
     */
    @GET("df-gw/user/login/out")
    suspend fun loginOut(
        @Query("loginOutType") loginOutType: Int
    ): ResponseX<Any>

    /**
     * 查询优惠券列表
     */
    @POST("coupon/front/coupon/list")
    suspend fun getCouponList(@Body map: HashMap<String, Any>): ResponseX<WelfareCouponListResult>

    /**
     * 优惠券数量
     */
    @GET("coupon/front/coupon/count")
    suspend fun getCouponCount(): ResponseX<WelfareCouponCountResult>

    /**
     * 优惠券详情
     */
    @POST("coupon/front/coupon/detailNew")
    suspend fun getCouponDetail(@Body map: HashMap<String, Any>): ResponseX<WelfareCouponDetailResult>

    /**
     * 余额页面 获取即将过期余额
     */
    @GET("capital/front/userAccount/getWillExpireList")
    suspend fun getWillExpireList(@QueryMap param: HashMap<String, Any>): ResponseX<ArrayList<BalanceExpireModel>>

    /**
     * 查询账户信息 新
     */
    @POST("/capital/front/userAccount/getNewAccountInfo")
    suspend fun getNewAccountInfo(@Body map: HashMap<String, Any>): ResponseX<ArrayList<BalanceAccountInfoNew>>

    /**
     * 交易前获取资金渠道信息
     */
    @POST("capital/front/userAccount/getAccountChannelInfoNew")
    suspend fun getAccountChannelInfo(@Body map: HashMap<String, Any>): ResponseX<ArrayList<ChannelItem>>

    /**
     * 查询账户信息
     */
    @GET("capital/front/userAccount/getAccountInfos")
    suspend fun getAccountInfos(): ResponseX<BalanceAccountInfo>

    /**
     * 查询月度预算账户余额详情
     */
    @GET("capital/front/userAccount/multipleBudget/getAccountInfos")
    suspend fun getBalanceAccountInfo(): ResponseX<BalanceAccountInfo>

    /**
     * 查询用户可见的福利卡
     */
    @GET("capital/front/myAccount/multipleBudget/getCardBalance")
    suspend fun getWelfareCardNewList(@Query("status") status: Int): ResponseX<ArrayList<WelfareCardNewModel>>

    /**
     * 查询账户流水详情
     */
    @POST("capital/front/userAccount/getFlowDetail")
    suspend fun getBalanceFlowDetail(@Body map: HashMap<String, Any>): ResponseX<BalanceFlowDetailModel>

    /**
     * Callers reach the endpoints through get(), and the suspend methods must then be called from
     * inside a coroutine.
     */
    companion object {

        /**
         * 初始化retrofit 返回接口对象
         * @return WalletApi
         */
        fun get(): WalletApi {
            // Retrofit's create builds a proxy that implements WalletApi from the annotations
            // above, and each call here asks for a new proxy; whether the Retrofit instance
            // underneath is shared depends on RetrofitFactory.
            return RetrofitFactory.get()
                .getRetrofit()
                .create(WalletApi::class.java)
        }
    }
}
