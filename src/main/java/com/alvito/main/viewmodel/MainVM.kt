/*
 * Turns each MainPageEvent into network or storage work for the main screen, then either emits a
 * MainPageEffect through setUiEffect or writes the result into shared stores such as
 * MemberInfoManager, the UserManager user, MmkvHelper, ChaosConfigProvider and
 * WebExpandActionProvider. Each handler starts its own coroutine in viewModelScope, so separate
 * events run concurrently and finish in no fixed order. Most handlers catch failures and then emit
 * a null or false effect, log, or stay silent. Two flows chain several steps: company
 * configuration leads to budget company info and then ReplyCompanyVersion, and the version check
 * runs three loads in turn, filters the result and emits ReplyAppVersion.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.global.web.ExpandActionConfigBean
import com.alvito.baifude.mod.global.web.WebExpandActionProvider
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.AllConfigurationItemsBean
import com.alvito.bfd.ib.under.config.CommonThemeSource
import com.alvito.bfd.ib.under.model.BudgetCompanyInfoModel
import com.alvito.bfd.ib.under.model.MemberCacheContractBean
import com.alvito.common.api.CommonApi
import com.alvito.common.utils.GetJsonFileFromOssUtils
import com.alvito.common.utils.user.UserUtils
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.activity.MainActivity
import com.alvito.main.api.MainApi
import com.alvito.main.bean.LocationLbsUserPositionBean
import com.alvito.main.bean.UnionConfigBean
import com.alvito.main.effect.MainPageEffect
import com.alvito.main.effect.MainPageEvent
import com.alvito.main.effect.MainPageState
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.CheckAppUpdateModel
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.NeedBindMobileModel
import com.alvito.main.model.card.BfdUserNeedMobileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for the main page; state type MainPageState, effects MainPageEffect, incoming events
 * MainPageEvent.
 */
class MainVM:YViewModel<MainPageState,MainPageEffect,MainPageEvent>(){
    override fun initState(): MainPageState {
        return MainPageState()
    }

    /**
     * Single entry point for screen events: each branch only starts the matching request and
     * returns at once, and results arrive later as effects or store updates.
     */
    override fun process(ev: MainPageEvent){
        when(ev){
            is MainPageEvent.FetchAppVersion->checkAppVersion()
            is MainPageEvent.FetchAccountInfo->getMyAccount()
            is MainPageEvent.FetchCompanyVersion-> queryCompanyInfo(ev.isFromOnResume)
            is MainPageEvent.FetchUnionSelectCity-> fetchUnionSelectCity(ev.latitude, ev.longitude)
            is MainPageEvent.FetchLocationPop-> queryLocationPop(ev.latitude, ev.longitude)
            is MainPageEvent.FetchLocationCity-> queryLocationCity(ev.latitude, ev.longitude)
            is MainPageEvent.FetchUserPopupInfo-> getUserPopupInfo()
            is MainPageEvent.FetchCmsAppConfig-> cmsAppConfig()
            is MainPageEvent.FetchPersonalInfo-> getPersonalInfo(ev.id)
            is MainPageEvent.FeatchCurrencyConfig-> getCurrencyConfig()
            is MainPageEvent.FetchAllCity->{
                getAllCityList(ev.latitude, ev.longitude,ev.locationCity)
            }
            is MainPageEvent.FetchGroupUnionDomainExist -> fetchGroupUnionDomainExist()
            is MainPageEvent.FetchAddressReParseInfo-> fetchAddressReParseInfo(ev.latitude, ev.longitude)
            is MainPageEvent.FetchWebExpandActionConfig -> fetchWebExpandActionConfig()

        }
    }

    /**
     * 查询集团联盟域名是否存在
     */
    private fun fetchGroupUnionDomainExist() {
        // A missing short domain is sent as an empty string rather than skipping the request.
        val domain = UserManager.getManager().user.shortDomain ?: ""
        viewModelScope.launch {
            runCatching {
                val result =  resultHandle(MainApi.getSerVice().getPersonalPageVersion(domain, "old_h5_usercenter"))

                // A null result becomes false below; a result that is not a Boolean makes this
                // cast throw, runCatching swallows it, and the provider is left unchanged.
                result as Boolean?
            }.onSuccess {
                ChaosConfigProvider.setGroupUnionDomainExist(it ?: false)
            }
        }
    }

    private fun queryCompanyInfo(fromOnResume: Boolean){
        // Both ids may be null; the map is later cast to HashMap<String, Any> without checking, so
        // null values are still sent.
        val params = HashMap<String, Any?>()
        params["companyId"] = MemberInfoManager.memberInfo?.companyId
        params["userId"] = UserManager.getManager().user.userId
        viewModelScope.launch {
            try {
                // The three requests run one after another in this coroutine; an exception in any
                // of them skips the rest and goes to the catch block.
                val companyInfo =
                    resultHandle(CommonApi.get().queryUserCompanyInfo())
                val commonComponentsTheme =
                    resultHandle(CommonApi.get().queryAllCommonComponentsTheme(params as HashMap<String, Any>))
                val tabInfo = resultHandle(CommonApi.get().queryTabInfo())
                val allConfigurationItemsBean = AllConfigurationItemsBean(companyInfo,commonComponentsTheme, tabInfo)
                // On a resume refresh the skin is re-applied only when the tab count changed; on
                // first load the configuration is always saved and forwarded.
                if (fromOnResume) {
                    // Two tab counts are read because the cached theme source decides which
                    // response the cached count came from: the common theme's bottom tabs or the
                    // company page config's tab data.
                    val currentTabSize = commonComponentsTheme?.commonComponents?.bottomTab?.tabItems?.size
                    val currentTabSizeQueryCompanyInfo = companyInfo?.pageConfig?.tabDatas?.size
                    //如果是全局主题缓存的接口数据走的接口则判断当前tab数量和缓存的tab数量不一致时重新换肤
                    if (MemberCacheContractBean().getCommonThemeSource() == CommonThemeSource.GET_COMMON_THEME.commonThemeSource
                        && currentTabSize != null && currentTabSize != MemberCacheContractBean().getPreTabCount()) {
                        finishOtherActivityReplyCompanyVersion(allConfigurationItemsBean)
                        //如果是 QUERY_CURRENT_USER_COMPANY_INFO 缓存的接口数据走的接口则判断当前tab数量和缓存的tab数量不一致时重新换肤
                    } else if (MemberCacheContractBean().getCommonThemeSource() == CommonThemeSource.QUERY_CURRENT_USER_COMPANY_INFO.commonThemeSource
                        && currentTabSizeQueryCompanyInfo != null && currentTabSizeQueryCompanyInfo != MemberCacheContractBean().getPreTabCount()) {
                        finishOtherActivityReplyCompanyVersion(allConfigurationItemsBean)
                    } else {
                        // In this branch no ReplyCompanyVersion effect is emitted and budget info
                        // is not requested.
                        LogUtils.e("fromOnResume", "获取换肤配置失败或者获取的换肤配置与缓存的tab数量一致，则不处理")
                    }
                } else {
                    replyCompanyVersion(allConfigurationItemsBean)
                }
            } catch (e:Exception) {
                //数据更新未成功 则请求预算单购功能控制开启
                getBudgetCompanyInfo()
            }
        }
    }

    private fun finishOtherActivityReplyCompanyVersion(allConfigurationItemsBean: AllConfigurationItemsBean) {
        // If MainActivity is not in the back stack, nothing is saved and no effect is emitted.
        if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            // Activities above MainActivity are closed before the new configuration is saved and
            // the screen is told to re-skin.
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
            replyCompanyVersion(allConfigurationItemsBean,true)
        }
    }

    private fun replyCompanyVersion(
        allConfigurationItemsBean: AllConfigurationItemsBean,
        fromOnResume: Boolean = false
    ) {
        // Configuration is saved before budget info is requested, so by the time
        // ReplyCompanyVersion reaches the screen the new configuration is already in
        // MemberInfoManager.
        MemberInfoManager.saveAllConfigurationItemsInfo(allConfigurationItemsBean)
        getBudgetCompanyInfo(fromOnResume)
    }

    /**
     * fetchUnionSelectCity, queryLocationPop and queryLocationCity send the same coordinates to
     * getCurrentCity and differ only in which effect carries the answer; a failure sends that
     * effect with null.
     */
    private fun fetchUnionSelectCity(latitude: String, longitude: String) {
        viewModelScope.launch {
            val effect = try {
                val params1 = HashMap<String, Any>()
                params1["latitude"] = latitude
                params1["longitude"] = longitude
                val result = resultHandle(MainApi.getSerVice().getCurrentCity(params1))
                MainPageEffect.ReplyUnionSelectCity(result)
            } catch (e: Exception) {
                MainPageEffect.ReplyUnionSelectCity(null)
            }
            setUiEffect(effect)
        }
    }

    private fun queryLocationPop(latitude: String, longitude: String) {
        viewModelScope.launch {
            val effect = try {
                val params1 = HashMap<String, Any>()
                params1["latitude"] = latitude
                params1["longitude"] = longitude
                val result = resultHandle(MainApi.getSerVice().getCurrentCity(params1))
                MainPageEffect.ReplyLocationPop(result)
            } catch (e: Exception) {
                MainPageEffect.ReplyLocationPop(null)
            }
            setUiEffect(effect)
        }
    }

    private fun queryLocationCity(latitude: String, longitude: String) {
        viewModelScope.launch {
            val effect = try {
                val params1 = HashMap<String, Any>()
                params1["latitude"] = latitude
                params1["longitude"] = longitude
                val result = resultHandle(MainApi.getSerVice().getCurrentCity(params1))
                MainPageEffect.ReplyLocationCity(result)
            } catch (e: Exception) {
                MainPageEffect.ReplyLocationCity(null)
            }
            setUiEffect(effect)
        }
    }

    private fun checkAppVersion(){
        viewModelScope.launch {
            // checkAppVersionFlow runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                // Everything the version check does, including the final hand-off back to the main
                // thread, runs inside this IO context.
                checkAppVersionFlow()
            }
        }

    }

    private suspend fun checkAppVersionFlow() {
        // Any failure in the three loads, or in handling the results, is swallowed by runCatching,
        // and then no ReplyAppVersion effect is emitted at all.
        runCatching {
            // with(Dispatchers.Default) makes the dispatcher the receiver, so withContext(this)
            // switches to that dispatcher; each load completes before the next one starts.
            val apkResult = with(Dispatchers.Default) {
                withContext(this) {
                    fetchAppVersion()
                }
            }

            val bfdUserNeedMobile = with(Dispatchers.Default) {
                withContext(this) {
                    fetchBfdUserNeedMobile()
                }
            }

            val checkAppUpdateModel = with(Dispatchers.IO) {
                withContext(this) {
                    loadCheckAppUpdate()
                }
            }

            // The effect is emitted from the main thread once all three results are known.
            withContext(Dispatchers.Main) {
                handleAppVersionResult(apkResult, bfdUserNeedMobile, checkAppUpdateModel)

            }
        }
    }

    private suspend fun fetchAppVersion() = resultHandle(
        MainApi.serVice.checkAppVersion(
            AppUtils.getAppVersionName()
        )
    )

    private suspend fun fetchBfdUserNeedMobile() = resultHandle(
        MainApi.serVice.needBindMobile()
    )

    /**
     * Reads the OSS JSON document at the configured static key and turns its string form into a
     * CheckAppUpdateModel with Gson.
     */
    private suspend fun loadCheckAppUpdate(): CheckAppUpdateModel {
        val checkAppUpdateModel = GetJsonFileFromOssUtils()
            .getJsonFromOss(UrlConfig.WholeStatic.check_app_version_update)
        return GsonUtils.fromJson(checkAppUpdateModel?.toString(), CheckAppUpdateModel::class.java)
    }

    /**
     * 处理版本检测结果
     */
    private fun handleAppVersionResult(
        apkResult: AppVersionModel?,
        bfdUserNeedMobileModel: BfdUserNeedMobileModel?,
        checkAppUpdateModel: CheckAppUpdateModel
    ) {
        // Only the Boolean flag is taken from the bind-mobile response; a null response passes
        // null.
        handlerAppVersion(apkResult, bfdUserNeedMobileModel?.bfdUserNeedMobile, checkAppUpdateModel)
    }

    /**
     * Builds the ReplyAppVersion effect and emits it even when the version model has been filtered
     * to null, so the screen always gets the bind-mobile decision.
     */
    internal fun handlerAppVersion(
        result: AppVersionModel?,
        mobileResult: Boolean?,
        checkAppUpdateModel: CheckAppUpdateModel?
    ) {
        var bindMobileModel:NeedBindMobileModel? = null
        // Only an explicit true asks for binding; false or null leaves bindMobileModel null.
        if (mobileResult==true){//是否需要绑定手机号
            bindMobileModel = NeedBindMobileModel()
        }
        val appVersionModel = dealAppUpdateModelFromOss(result,checkAppUpdateModel)
        setUiEffect(MainPageEffect.ReplyAppVersion(appVersionModel, bindMobileModel))
    }

    /**
     * 处理从oss获取的版本信息,符合条件的才自动更新
     */
    private fun dealAppUpdateModelFromOss(appVersionModel: AppVersionModel?, checkAppUpdateModel: CheckAppUpdateModel?): AppVersionModel? {
        // Returns the server's version model only when an automatic update is allowed; otherwise
        // null, and any exception inside, such as a null OSS model hitting !!, also gives null.
        return kotlin.runCatching {
            //优先判断版本信息是否符合自动下载
            if (checkApkDoUpdate(appVersionModel)) {
                return@runCatching when {
                    // Example: the OSS code is "0" and unionIds is ["12","34"]; company 34 gets
                    // the model and company 56 gets null. With another code or an empty list,
                    // every company gets the model.
                    TextUtils.equals(checkAppUpdateModel!!.code, "0") && checkAppUpdateModel.data?.tipUpdate?.unionIds?.run { size > 0 } == true -> {
                        checkAppUpdateModel.data?.tipUpdate?.unionIds?.contains(UserManager.getManager().user.companyId.toString())?.run {
                            if (this) {
                                appVersionModel
                            } else {
                                null
                            }

                        }
                    }
                    else -> appVersionModel
                }
            }

            null
        }.getOrNull()

    }

    /**
     * 根据服务端的配置信息判断是否应该自动安装下载
     */
    private fun checkApkDoUpdate(appVersionModel: AppVersionModel?): Boolean {
        // Returns true only when an update exists, it is not force_update, both the URL and the
        // version are non-empty, and the version differs from the one stored under
        // ignoreApkVersion.
        appVersionModel ?: return false
        if (!appVersionModel.havingUpdate) return false
        // 强制更新不走自动安装下载
        if (TextUtils.equals("force_update",appVersionModel.updateType)) return false

        //判断当前版本是否是跳过的
        if(TextUtils.isEmpty(appVersionModel.updateUrl)
                ||TextUtils.isEmpty(appVersionModel.currentVersion))
            return false

        // Example: with "3.2.0" stored as ignored and currentVersion "3.2.0", false is returned
        // and the update is not offered automatically.
        return !TextUtils.equals(MmkvHelper.getInstance().getString(
                "ignoreApkVersion"),appVersionModel.currentVersion)
    }

    private fun getPersonalInfo(userId: String) {
        viewModelScope.launch {
            try {
                val model = resultHandle(MainApi.getSerVice().getPersonalInfo(userId))
                // A null model emits nothing; exceptions are caught and dropped without logging.
                model?.let {
                    setUiEffect(
                        MainPageEffect.ReplyPersonInfo(it)
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun getUserPopupInfo(){
        viewModelScope.launch {
            try {
                val model = resultHandle(MainApi.getSerVice().getUserPopupInfo())
                if (model!=null){
                    setUiEffect(
                        MainPageEffect.ReplyUserPopupInfo(model)
                    )
                }
            } catch (e:Exception) {
                // Unlike getPersonalInfo, failures here are logged under the tag Exception.
                logException(e)
            }
        }
    }

    /**
     * Callable from outside the view model from a coroutine; returns the result of resultHandle
     * for the call, or null if it throws.
     */
    suspend fun setPopupTips(id:Long): Any? {
        return try {
            val map = HashMap<String,Any>()
            map["noticePopUpConfigId"] = id
            resultHandle(MainApi.getSerVice().setPopupTips(id))
        } catch (e: Exception) {
            null
        }
    }

    private fun getAllCityList(latitude: String, longitude: String,locationCity:MainCityModel) {
        viewModelScope.launch {
            loadAllCityList(latitude, longitude, locationCity)
        }
    }

    private suspend fun loadAllCityList(latitude: String, longitude: String, locationCity: MainCityModel) {
        try {
            val mapParams = HashMap<String, Any>().apply {
                this["latitude"] = latitude
                this["longitude"] = longitude
            }
            // A null result fails this cast, so it is logged like any other exception and
            // handlerCity is not called.
            val repository = resultHandle(MainApi.serVice.cityList(mapParams)) as CitiesResultBean
            handlerCity(repository, locationCity)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Returns early on a null or empty list; otherwise each entry in order sets the city name,
     * calls toDfflUser and resets key_change_language to 0, so after the loop the name of the last
     * entry is the one kept.
     */
    internal fun handlerCity(
        res: CitiesResultBean?,
        locationCity:MainCityModel
    ) {
        if (res?.cityList.isNullOrEmpty()) return
        res?.cityList?.forEach {
            locationCity.currentCityName = it.cityName
            locationCity.toDfflUser()
            MmkvHelper.getInstance().putInt("key_change_language",0)
        }
    }

    private fun cmsAppConfig() {
        val params1 = HashMap<String, Any>()
        params1["unionCode"] = UserManager.getManager().user.shortDomain
        viewModelScope.launch {
            val effect = try {
                // A null config saves a null page code and a multi-tabs flag of false.
                val config = resultHandle(MainApi.getSerVice().cmsAppGetConfig(params1))
                MemberInfoManager.savePageCode(config?.pageCode)
                MemberInfoManager.saveMultiTabsFlag(config?.multiTabsFlag?:false)
                // The same effect is emitted on success and on failure, so the screen can continue
                // either way; on failure an error toast is shown and the saved values stay
                // unchanged.
                MainPageEffect.ReplyCmsAppConfig
            } catch (e: Exception) {
                showErrorToast(e)
                MainPageEffect.ReplyCmsAppConfig
            }
            setUiEffect(effect)
        }
    }


    private fun getMyAccount() {
         viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadMyAccount(this)
            }
        }
    }

    // Loads the account info, then the line price icon config, and hands both over on the main thread.
    private suspend fun loadMyAccount(scope: CoroutineScope) {
        // The second request starts only after the first has finished; each returns null instead
        // of throwing, so loadMyAccount always reaches handlerAccountInfo.
        val async = scope.async { getMyAccountInfo() }
        val data = async.await()
        val async2 = scope.async { getLinePriceIcon() }
        val data2 = async2.await()
        withContext(Dispatchers.Main) {
            handlerAccountInfo(data, data2)
        }
    }

    /**
     * 获取用户信息
     */
    internal suspend fun getMyAccountInfo() = runCatching {
        resultHandle(MainApi.getSerVice().getMyAccount())
    }.getOrNull()

    /**
     * 获取划线价配置
     */
    internal suspend fun getLinePriceIcon() =
        runCatching {
            val params = HashMap<String, Any?>()
            params["union"] = UserManager.getManager().user.shortDomain
            params["unionFlag"] = 1
            params["ignore"] = false
            params["city"] = UserManager.getManager().user.currentCityId
            params["platform"] = 1
            // The response is cast to UnionConfigBean?; a response of another type throws inside
            // runCatching and gives null.
            MainApi.getSerVice().getLinePriceIcon(params as HashMap<String, Any>) as UnionConfigBean?
        }.getOrNull()

    internal fun logException(e: Exception){
        Log.e("Exception", "${e.message}")
    }
    internal fun handlerAccountInfo(
        result:MyAccountInfoModel?,
        unionConfigBean: UnionConfigBean?
    ){
        // A fresh account writes its data to the cache and the user; without one, the copy cached
        // under homeUserHead is applied instead, if there is one.
        if (result != null) {
            //接口获取划线价品牌/活动 配置
            val lineStrikethroughPriceIcon = unionConfigBean?.strikethroughPriceIcon
            // The icon from the line price config wins when it is non-empty, and it is applied
            // before caching, so the cached copy and the user both hold the chosen icon.
            if (!lineStrikethroughPriceIcon.isNullOrEmpty()) {//优先取划线价配置中的
                result.strikethroughPriceIcon = lineStrikethroughPriceIcon
            }
            MmkvHelper.getInstance().putObject("homeUserHead", result)
            result.toDfflUser()
            UserManager.getManager().user.icon = result.icon
            UserManager.getManager().user.unit = result.unit
            UserManager.getManager().user.strikethroughPriceIcon = result.strikethroughPriceIcon
        } else {
            val cacheAccountInfo = MmkvHelper.getInstance()
                .getObject("homeUserHead", MyAccountInfoModel::class.java)
            cacheAccountInfo?.toDfflUser()
        }
    }

    /**
     * 获取货币配置
     */
    private fun getCurrencyConfig() {
        viewModelScope.launch {
            runCatching {
                resultHandle(
                    MainApi.getSerVice().getCurrencyConfig()
                )
            }.onSuccess {
                // A null result and any failure leave the user unchanged.
                it?.asycUser()
            }
        }
    }

    private fun fetchAddressReParseInfo(
        latitude: Double,
        longitude: Double
    ) {
        viewModelScope.launch {
            loadAddressReParseInfo(latitude, longitude)
        }
    }

    /**
     * 请求服务端反地理编码获取地址信息
     */
    private suspend fun loadAddressReParseInfo(
        latitude:Double, longitude:Double
    ) {
        // This call does not go through resultHandle; the response code is checked by hand below
        // and only code CODE_00 leads to a save.
        runCatching {
            val map = HashMap<String, Any>()
            map["latitude"] = latitude.toString()
            map["longitude"] = longitude.toString()
            // Coordinates are sent as strings; modeType is passed as the number 7.
            map["modeType"] = 7
            MainApi.getMallApi().getAddressReParseInfo(
                map
            )
        }.onSuccess {
            if (TextUtils.equals(HttpStatusCode.CODE_00.code, it?.code)) {
                locationSave(it?.data)
            }
        }
    }
    /**
     * A null position is ignored; otherwise the save runs in its own coroutine, apart from the
     * caller.
     */
    internal fun locationSave(result: LocationLbsUserPositionBean?) {
        result ?: return
        viewModelScope.launch {
            requestLocationSave(result)
        }
    }

    private suspend fun requestLocationSave(result: LocationLbsUserPositionBean) {
        runCatching {
            val mapParams = HashMap<String, Any?>().apply {
                this["latitude"] = result.latitude
                this["longitude"] = result.longitude
                // The string templates turn a null id into the text "null" rather than omitting
                // the key.
                this["provinceId"] = "${result.provinceId}"
                this["provinceName"] = result.provinceName
                this["cityId"] = "${result.cityId}"
                this["cityName"] = "${result.cityName}"
                this["regionId"] = "${result.regionId}"
                this["regionName"] = result.regionName
                this["streetId"] = "${result.streetId}"
                this["streetName"] = result.streetName
                // The same address value is sent as both poiName and address.
                this["poiName"] = result.address
                this["address"] = result.address
            }
            // The save result is not read, and runCatching keeps any failure from reaching the
            // caller.
            MainApi.serVice.locationSave(mapParams as HashMap<String, Any>)
        }.onSuccess {
        }.onFailure {
        }
    }

    private fun fetchWebExpandActionConfig(){
        viewModelScope.launch {
            // A failed request or a failed JSON conversion both end the chain, and the provider
            // keeps its previous config.
            runCatching {
                resultHandle(CommonApi.get().getWebExpandPageConfigByKey())
            }.mapCatching {
                LocalJsonUtils.json2bean(it, ExpandActionConfigBean::class.java)
            }.onSuccess {
                WebExpandActionProvider.setConfig(it)
            }
        }
    }

    /**
     * 获取预算单位权限配置信息
     */
    private fun getBudgetCompanyInfo(fromOnResume: Boolean  = false) {
        // Every path emits ReplyCompanyVersion with the given fromOnResume: true as the second
        // value only for platform mode 2 or 3, false for any other mode, for null, or on failure.
        viewModelScope.launch {
            runCatching {
                resultHandle(MainApi.getSerVice().getBudgetCompanyInfo(1))
            }.onSuccess {
                if (it?.platformMode == 2 || it?.platformMode == 3) {
                    // Selection flags are set on the model before it is saved, so the stored copy
                    // already marks the current page.
                    MemberInfoManager.saveBudgetCompanyInfo(resetIsSelectedData(it))
                    setUiEffect(MainPageEffect.ReplyCompanyVersion(fromOnResume, true))
                } else {
                    setUiEffect(MainPageEffect.ReplyCompanyVersion(fromOnResume, false))
                }
            }.onFailure {
                setUiEffect(MainPageEffect.ReplyCompanyVersion(fromOnResume, false))
            }
        }
    }

    /**
     * Marks each detail whose pageCode equals the stored page code as selected and applies its
     * union code; if several match, the last one's union code stays. If none match, the first
     * entry is selected and its page code is saved.
     */
    private fun resetIsSelectedData(it: BudgetCompanyInfoModel?): BudgetCompanyInfoModel? {
        val detailDTOList = it?.detailDTOList
        var isFind = false
        detailDTOList?.forEach {
            if (TextUtils.equals(it.pageCode,MemberInfoManager.getPageCode())){
                it.isSelected = true
                updateUnionCode(it.unionCode)
                isFind = true
            }
        }
        // 未匹配到当前页面时默认选中第一项
        if (!isFind && !detailDTOList.isNullOrEmpty()){
            MemberInfoManager.savePageCode(detailDTOList[0].pageCode)
            detailDTOList[0].isSelected = true
            updateUnionCode(detailDTOList[0].unionCode)
        }
        return it
    }

    private fun updateUnionCode(unionCode: String?) {
        // A null union code leaves the current one unchanged.
        unionCode?.let {
            UserUtils().updateUnionCode(it)
        }
    }

    /**
     * 封装 runCatching 用于避免失败时的异常传递
     */
    private fun <T> handleApiCall(block: () -> T?): T? {
        return runCatching { block() }.getOrNull()
    }
}
