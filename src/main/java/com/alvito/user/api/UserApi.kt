/*
 * Declares the user module's HTTP calls as Retrofit suspend functions: login and SMS codes,
 * passwords, profile data, image uploads, welfare card balances and flows, care signing and
 * version checks. Callers reach them from a coroutine through the proxy that serVice builds from
 * RetrofitFactory's Retrofit instance, and each call returns its payload inside ResponseX. Paths
 * are relative to that instance's base URL, and many are assembled in the companion from private
 * prefixes. GET calls carry their inputs as query parameters, most POST calls send a HashMap body,
 * and the two uploads send multipart parts.
 */
package com.alvito.user.api

import com.alvito.base.model.MainCityModel
import com.alvito.base.model.PersonalInfoDynamicModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.common.model.InitConfigResult
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.user.model.AccountBalanceModel
import com.alvito.user.model.AppVersionModel
import com.alvito.user.model.BalanceExpireModel
import com.alvito.user.model.BalanceFlowPageModel
import com.alvito.user.model.BusinessTimeModel
import com.alvito.user.model.CareSignModel
import com.alvito.user.model.ForgetPwdAccountModel
import com.alvito.user.model.UnionGroupModel
import com.alvito.user.model.UnionPayPwdStatusModel
import com.alvito.user.model.UploadImageModel
import com.alvito.user.model.WaitSigWelfareModel
import com.alvito.user.model.WelfareCardModel
import com.alvito.user.model.WelfareCardNewModel
import com.alvito.user.model.WelfareCardNumModel
import com.alvito.user.modelresponse.UserModel

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit reads each method's annotations to build its request, so changing a companion constant
 * changes the URL of every method that uses it.
 */
interface UserApi {

    /**
     * Sends the phone number as the mobile query parameter of user/login/app/v1/sms; Retrofit
     * URL-encodes the value.
     */
    @GET(get_code)
    suspend fun getCode(@Query("mobile") phone: String): ResponseX<Boolean>

    /**
     * This overload and the two-argument one further down share login_by_num, and Kotlin picks
     * between them by argument count. Only this one adds companyId, so mobile, captcha and
     * companyId=5 become three query pairs on user/login/app/v1/captcha.
     */
    @GET(login_by_num)
    suspend fun loginByNum(
        @Query("mobile") phone: String,
        @Query("captcha") code: String,
        @Query("companyId") companyId: Int
    ): ResponseX<UserModel>

    /**
     * Pairs with the one-argument overload below in the same way as loginByNum: both hit
     * user/login/app/v1/j-push, but only this one sends companyId next to jToken.
     */
    @GET(one_key_login)
    suspend fun oneKeyLogin(
        @Query("jToken") jToken: String,
        @Query("companyId") companyId: Int
    ): ResponseX<UserModel>

    /**
     * 验证码登录 v2
     */
    @GET(login_by_num)
    suspend fun loginByNum(
        @Query("mobile") phone: String,
        @Query("captcha") code: String,
    ): ResponseX<UserModel>

    /**
     * 一键登录 v2
     */
    @GET(one_key_login)
    suspend fun oneKeyLogin(
        @Query("jToken") jToken: String,
    ): ResponseX<UserModel>

    /**
     * 账号密码登录V1
     */
    @POST("user/login/app/v1/account")
    suspend fun loginByAccountV1(@Body params: HashMap<String, String>): ResponseX<UserModel>


    /**
     * 账号密码登录V2
     */
    @POST("user/login/app/v2/account")
    suspend fun loginByAccountV2(@Body params: HashMap<String, String>): ResponseX<UserModel>
    /**
     * 重置密码 V1
     */
    @POST("user/front/pwd/app/v1/find")
    suspend fun submitChangePwdV1(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 重置密码 V2
     */
    @POST("user/front/pwd/app/v2/find")
    suspend fun submitChangePwdV2(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 账号密码登录
     */
    @POST("df-gw/user/login/bfdappaccountlogin")
    suspend fun loginByAccount(@Body params: HashMap<String, String>): ResponseX<UserModel>

    /**
     * 获取短信验证码
     */
    @POST("df-gw/user/sms/sendByScene")
    suspend fun getSms(@Body params: HashMap<String, Any>): ResponseX<Boolean>

    /**
     *短信验证码效验
     */
    @POST(verify_sms)
    suspend fun verifySms(@Body params: HashMap<String, Any>): ResponseX<Boolean>

    /**
     * forget password query account info
     */
    @POST("df-gw/user/info/forgetpwdaccountquery")
    suspend fun queryForgetPwdAccount(@Body params: HashMap<String, Any>): ResponseX<ForgetPwdAccountModel>
    /**
     * 个人信息获取
     */
    @GET(get_user_info)
    suspend fun getPersonalInfo(@Query("registerId") id: String): ResponseX<PersonalInfoModel>


    /**
     * 激活账号
     */
    @POST(active_account)
    suspend fun activeAccount(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 激活-发短信
     */
    @POST(active_num)
    suspend fun activeNum(@Body params: HashMap<String, Any>): ResponseX<Boolean>

    /**
     * 激活-验证短信
     */
    @POST(active_verify_sms)
    suspend fun activeVerifySms(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 修改用户基础信息
     */
    @POST(edit_user_info)
    suspend fun editUserInfo(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 批量修改密码提示
     */
    @POST("df-gw/user/info/batchForGetModifyPassword")
    suspend fun batchForGetModifyPassword(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 修改状态，发短信
     */
    @GET(send_modify_captcha)
    suspend fun sendModifyCaptcha(@Query("mobile") mobile: String): ResponseX<Any>

    /**
     * 修改状态，验证短信
     */
    @GET(check_modify_captcha)
    suspend fun checkModifyCaptcha(
        @Query("mobile") mobile: String,
        @Query("captcha") captcha: String
    ): ResponseX<Any>

    /**
     *提交返回的数据
     */
    @POST(option_feed_back)
    suspend fun optionFeedBack(@Body params: HashMap<String, Any>): ResponseX<Any>

    /**
     * 图片上传
     */
    @Multipart
    @POST(upload_Head_image)
    suspend fun uploadHeadImage(@Part multipartList: List<MultipartBody.Part>): ResponseX<UploadImageModel>


    /**
     *上传图片
     */
    @Multipart
    @POST(upload_image)
    suspend fun uploadImage(@Part multipartList: List<MultipartBody.Part>): ResponseX<UploadImageModel>

    /**
     * 福利卡是否过期可见接口
     */

    @GET("/capital/front/userAccount/getExpiredVisible")
    suspend fun getExpiredVisible(): ResponseX<Boolean>



    //===========福利卡======================
    /**
     * 获取当前城市信息
     */
    @GET(get_currentCity)
    suspend fun getCurrentCity(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): ResponseX<MainCityModel>

    /**
     * 福利卡类型
     */
    @GET("user/front/status/app/v1/init-config")
    suspend fun cardCompanyType(): ResponseX<InitConfigResult>

    /**
     * 福利卡数量
     */
    @GET(get_card_num)
    suspend fun getWelfareCardNum(): ResponseX<WelfareCardNumModel>

    /**
     * 福利卡(新版)列表
     */
    @GET("capital/front/myAccount/multipleBudget/getCardBalance")
    suspend fun getWelfareCardNewList(@Query("status") status: Int): ResponseX<ArrayList<WelfareCardNewModel>>

    /**
     * 福利卡列表
     */
    @GET(get_card_balance)
    suspend fun getCardBalance(@Query("status") status: Int): ResponseX<ArrayList<WelfareCardModel>>

    /**
     *  账户余额
     */
    @GET(get_account_balance)
    suspend fun getAccountBalance(): ResponseX<AccountBalanceModel>

    /**
     *福利卡余额流水
     */
    @POST(get_card_balance_flow)
    suspend fun getCardBalanceFlow(@Body params: HashMap<String, Any>): ResponseX<BalanceFlowPageModel>

    /**
     * 账户余额流水
     */
    @POST(get_account_balance_flow)
    suspend fun getAccountBalanceFlow(@Body params: HashMap<String, Any>): ResponseX<BalanceFlowPageModel>

    /**
     *  即将过期资金
     */
    @GET(get_will_expire_list)
    suspend fun getWillExpireList(): ResponseX<ArrayList<BalanceExpireModel>>

    /**
     *  检测APP版本
     */
    @GET(check_app_version)
    suspend fun checkAppVersion(@Query("version") version: String): ResponseX<AppVersionModel>

    /**
     * 个人信息更多页面-获取用户信息
     */
    @GET(get_user_info_dynamic)
    suspend fun getPersonalInfoDynamic(@Query("registerId") id: String): ResponseX<PersonalInfoDynamicModel>

    /**
     * 登出
     */
    @GET(login_out)
    suspend fun loginOut(@Query("loginOutType") loginOutType: Int): ResponseX<Any>

    /**
     * 判断工会模式
     */
    @GET(front_status_app_v1_union_group)
    suspend fun getUnionGroup(): ResponseX<UnionGroupModel>

    /**
     * 判断是否营业中
     */
    @POST("companydata/front/company/business_time/is_open")
    suspend fun isBusinessTimeOpen(): ResponseX<BusinessTimeModel>

    //获取rsa公钥
    @GET("user/gateway/common/secret")
    suspend fun fetchRsaPublicKey(): ResponseX<String>

    //查询签收福利列表
    @GET(wait_sign_care_list)
    suspend fun waitSignCareList(): ResponseX<List<WaitSigWelfareModel>>

    //福利签收
    @POST(care_sign)
    suspend fun careSign(@Body params: HashMap<String, Any>): ResponseX<CareSignModel>

    /**
     * APP登录
     */
    //快捷登录
    @POST("df-gw/user/login/bfdappfastlogin")
    suspend fun bfdAppFastLogin(@Body params: HashMap<String, Any>): ResponseX<UserModel>

    //验证码登录
    @POST("df-gw/user/login/bfdappmobilecodelogin")
    suspend fun bfdAppMobileCodeLogin(@Body params: HashMap<String, Any>): ResponseX<UserModel>

    //获取验证码
    @POST("df-gw/user/login/bfdappsendsms")
    suspend fun bfdAppSendSms(@Body params: HashMap<String, Any>): ResponseX<Boolean>

    //最终提交状态
    @POST("df-gw/user/login/bfdappfinallylogin")
    suspend fun bfdAppFinallyLogin(@Body params: HashMap<String, Any>): ResponseX<UserModel>

    //修改密码
    @POST("df-gw/user/info/bfdPasswordUpdate")
    suspend fun updateBfdPassword(@Body params: HashMap<String, Any>): ResponseX<Any>

    //工会标记
    @GET("user/front/company/config")
    suspend fun unionPayPwdStatus(): ResponseX<UnionPayPwdStatusModel>

    /**
     * These are const val so they can appear in the annotation arguments above; a plain val would
     * not compile there.
     */
    companion object {
        // The four prefixes are private and reachable only through the composed constants; for
        // example, USER plus login/app/v1/sms yields user/login/app/v1/sms.
        private const val USER = "user/"
        private const val CAPITAL = "capital/"
        private const val CARE = "care/"
        private const val MISC = "misc/"
        const val get_code = USER + "login/app/v1/sms" //获取验证码
        // Shared by both loginByNum overloads.
        const val login_by_num = USER + "login/app/v1/captcha" //验证码登录
        // Gateway routes put df-gw/ ahead of the module prefix, so this resolves to
        // df-gw/user/login/out; loginOut sends loginOutType as an Int query value.
        const val login_out = "df-gw/" + USER + "login/out" //登出

        // getCurrentCity sends latitude and longitude as strings, so callers format the numbers
        // themselves before the call.
        const val get_currentCity = USER + "front/city/v1/currentCity" //获取当前城市信息
        // Shared by both oneKeyLogin overloads.
        const val one_key_login = USER + "login/app/v1/j-push" //一键登录
        // Resolves to df-gw/user/sms/validateByScene, which verifySms posts with a map body and
        // reads back as a Boolean.
        const val verify_sms = "df-gw/" + USER + "sms/validateByScene" //校验验证码接口
        const val reset_password = USER + "front/pwd/app/v1/reset" //重置密码
        // getPersonalInfo puts registerId in the query string of this GET.
        const val get_user_info = "df-gw/" + USER + "info/getAppUserInfo" //个人信息获取
        // Each of the three activation paths serves one POST method taking a HashMap body:
        // activeAccount, activeNum and activeVerifySms.
        const val active_account = "df-gw/" + USER + "login/passwordactive" //激活账号
        const val active_num = "df-gw/" + USER + "login/sendactivesms" //激活-发短信
        const val active_verify_sms = "df-gw/" + USER + "login/smsactive" //激活-验证短信
        const val edit_user_info = "df-gw/" + USER + "info/bfduserupdate" //修改用户基础信息
        // sendModifyCaptcha and checkModifyCaptcha both use GET, putting mobile (and, for the
        // check, captcha) in the query string rather than in a body.
        const val send_modify_captcha = USER + "front/active/app/v1/sendModifyCaptcha" //修改状态，发短信
        const val check_modify_captcha = USER + "front/active/app/v1/checkModifyCaptcha" //修改状态，验证短信
        const val option_feed_back = USER + "front/user/app/v1/saveOpinionBack" //提交返回的数据
        // uploadHeadImage sends multipart parts to this user/ path, whereas upload_image sits
        // under misc/ and serves uploadImage; both read back UploadImageModel.
        const val upload_Head_image = USER + "file/uploadHeadImage" //图片上传

        //福利卡
        const val get_card_num = CAPITAL + "front/myAccount/getCardNum" //福利卡数量
        // getCardBalance sends status as an Int query value and expects a list of
        // WelfareCardModel; getWelfareCardNewList takes the same status parameter on a separate
        // literal path.
        const val get_card_balance = CAPITAL + "front/myAccount/getCardBalance" //福利卡列表
        // The card flow here and the account flow two lines down are both fetched by POST with a
        // map body and both read back BalanceFlowPageModel.
        const val get_card_balance_flow = CAPITAL + "front/myAccount/getCardBalanceFlowList" //福利卡余额流水
        const val get_account_balance = CAPITAL + "front/myAccount/getAccountBalance" //账户余额
        const val get_account_balance_flow = CAPITAL + "front/myAccount/getAccountBalanceFlowList" //账户余额流水
        const val get_will_expire_list = CAPITAL + "front/myAccount/getWillExpireList" //即将过期资金
        // With the CARE prefix this becomes care/front/myAccount/myWaitSignCareList;
        // waitSignCareList takes no arguments and returns the WaitSigWelfareModel list that
        // WelfareToSigAdapter displays.
        const val wait_sign_care_list = CARE + "front/myAccount/myWaitSignCareList" //查询签收福利列表
        // careSign posts a map body here and reads back CareSignModel.
        const val care_sign = CARE + "front/myAccount/careSign" //福利签收

        //通用
        const val check_app_version = MISC + "front/status/app/v1/device-version" //检测APP版本
        const val upload_image = MISC + "file/uploadImage" //上传图片
        // getPersonalInfoDynamic sends registerId in the query like getPersonalInfo, but on a
        // user/ path without the df-gw/ gateway prefix.
        const val get_user_info_dynamic = USER + "front/user/app/v1/getInfoDynamic" //个人信息更多页面-获取用户信息
        // Used by getUnionGroup, a GET with no parameters that reads back UnionGroupModel.
        const val front_status_app_v1_union_group = USER + "front/status/app/v1/union-group" //判断工会模式

        // The getter calls create on every access, so each read builds a new proxy from whatever
        // Retrofit instance RetrofitFactory.get() returns at that moment; keep a reference to
        // reuse one proxy across several calls.
        val serVice: UserApi
            get() = RetrofitFactory.get().getRetrofit().create(UserApi::class.java)
    }

}
