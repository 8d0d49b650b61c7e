/*
 * Turns multi-tab mall UI events into network calls and answers each one with one-shot UI effects.
 * A page fetch sends a CMS page request and passes the returned component list to handleMultiTabs.
 * That method picks out the tab list, decides whether the tabs must be rebuilt, writes
 * MultiTabMallState.tabs and inited, and then emits the effect. The inited flag decides between
 * first-load views (empty or failed) and an effect that only stops the loading indicator. A city
 * switch ends by forcing a page reload, while location calls fail without telling the UI.
 */
package com.alvito.baifude.mod.multitabmall.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.multitabmall.api.MultiTabMallApiService
import com.alvito.baifude.mod.multitabmall.effect.MultiTabMallEffect
import com.alvito.baifude.mod.multitabmall.event.FetchSource
import com.alvito.baifude.mod.multitabmall.event.MultiTabMallEvent
import com.alvito.baifude.mod.multitabmall.model.GetNewCityAddressInfoBean
import com.alvito.baifude.mod.multitabmall.model.LocationLbsUserPositionBean
import com.alvito.baifude.mod.multitabmall.state.MultiTabMallState
import com.alvito.base.model.MainCityModel
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentMultiTabsBean
import com.alvito.cms.components.model.CmsComponentMultiTabsItem
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MultiTabMallVM : YViewModel<MultiTabMallState, MultiTabMallEffect, MultiTabMallEvent>() {
    /**
     * Returns the MultiTabMallState object itself, so every read and write of tabs and inited in
     * this class acts directly on that object.
     */
    override fun initState() = MultiTabMallState

    /**
     * Each handler starts its own coroutine in viewModelScope, so process returns at once and
     * results arrive later as effects.
     */
    override fun process(ev: MultiTabMallEvent) {
        when (ev) {
            is MultiTabMallEvent.FetchMultiTabPageData -> {
                fetchMultiTabPageData(ev.source)
            }

            is MultiTabMallEvent.GetSearchWordList -> getSearchWordList()

            is MultiTabMallEvent.FetchLocationPop -> queryLocationPop(ev.latitude, ev.longitude)

            is MultiTabMallEvent.SwitchCity -> citySwitch(ev.city)

            is MultiTabMallEvent.FetchAddressReParseInfo -> fetchAddressReParseInfo(ev.latitude, ev.longitude)
        }
    }

    /**
     * The source decides two things: whether a loading effect is shown, and how handleMultiTabs
     * decides whether to rebuild the tabs.
     */
    private fun fetchMultiTabPageData(source: FetchSource = FetchSource.ON_RESUME) {
        val userInfo = UserManager.getManager().user
        val params = hashMapOf<String, Any?>()
        // msgId is the current time in milliseconds, so each call carries a fresh value.
        params["msgId"] = System.currentTimeMillis()
        val body = JSONObject().apply {
            put("city", userInfo.currentCityId)
            put("pageCode", MemberInfoManager.getPageCode())
            put("clientIp", "127.0.0.1")
            put("sourceSys", "4")
            put("sourceSubSys", userInfo.companyId)
            put("sourceWay", 3)
            put("lang", LanguageUtil.getStaticLanguage())
            put("preview", false)
            put("url", "mall/bff/cms/v1/page/get")
            put("platform", 1)
        }
        // The request is sent as a JSON string under "body" next to msgId, and the endpoint path
        // travels inside that body as "url".
        params["body"] = body.toString()

        // Only ON_RESUME shows loading; ON_CREATE and CITY_SWITCH fetch without showing it.
        if (source == FetchSource.ON_RESUME) {
            setUiEffect(MultiTabMallEffect.ShowLoading)
        }
        viewModelScope.launch {
            try {
                // Exceptions from the call or from resultHandle fall into the catch block below.
                val data: CmsComponentResultBean? = resultHandle(MultiTabMallApiService.getService().bffCmsGetMallPage(params))
                val componentLayoutList = data?.componentLayoutList
                // A null result or an empty layout shows the empty view before the first tab load;
                // after that it only stops loading and keeps the tabs already shown.
                if (data == null || componentLayoutList.isNullOrEmpty()) {
                    if (!MultiTabMallState.inited.value) setUiEffect(MultiTabMallEffect.HideLoadingShowEmpty)
                    else setUiEffect(MultiTabMallEffect.NoRefreshButStopLoading)
                    return@launch
                }
                // CompanyConfig gets the page type and name before the tabs are handled.
                CompanyConfig.pageType = data.pageTypeName
                CompanyConfig.pageName = data.pageName

                // handleMultiTabs launches a separate coroutine and returns at once, so work
                // inside it runs outside this try block.
                handleMultiTabs(componentLayoutList, source)
            } catch (_: Exception) {
                // Request or parse failures only stop the loading indicator after the first load.
                // Before it, they replace the loading view with the failed view.
                if (!MultiTabMallState.inited.value) setUiEffect(MultiTabMallEffect.HideLoadingShowFailed)
                else setUiEffect(MultiTabMallEffect.NoRefreshButStopLoading)
            }
        }
    }

    /**
     * Request parameters are the current city, scene 2, platform 1 and the user id.
     */
    private fun getSearchWordList() {
        val userInfo = UserManager.getManager().user
        val data = hashMapOf<String, Any?>()
        data["city"] = userInfo.currentCityId
        data["scene"] = 2
        data["platform"] = 1
        data["userId"] = userInfo.userId
        viewModelScope.launch {
            runCatching {
                // Only response code "200" yields the body. Any other code or a null response
                // gives null, which still reaches onSuccess, and exceptions end in onFailure with
                // null too, so each call emits exactly one ReplyWordList.
                MultiTabMallApiService.getService().getSearchWordList(data)?.let { resp ->
                    if (resp.code == "200") resp.body else null
                }
            }.onSuccess {
                setUiEffect(MultiTabMallEffect.ReplyWordList(it))
            }.onFailure {
                setUiEffect(MultiTabMallEffect.ReplyWordList(null))
            }
        }
    }

    /**
     * Saves the multi-tabs flag for every outcome and writes state only on the main dispatcher
     * after the parsing on the IO dispatcher.
     */
    private fun handleMultiTabs(componentLayoutList: List<CmsComponentBean>, source: FetchSource) {
        viewModelScope.launch {
            if (componentLayoutList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    MemberInfoManager.saveMultiTabsFlag(false)
                    if (!MultiTabMallState.inited.value) setUiEffect(MultiTabMallEffect.HideLoadingShowEmpty)
                    else setUiEffect(MultiTabMallEffect.SwitchToOldMall)
                }
                return@launch
            }

            // Takes the first component coded multitabs whose content parses to a list. Example:
            // if the first such component has empty content (null) and the second parses, the
            // second one's list is used. The list may still be empty, which is checked below.
            val multiTabsList = withContext(Dispatchers.IO) {
                componentLayoutList.filter { isMultiTabComponent(it) }.firstNotNullOfOrNull { buildMultiTabs(it) }
            }

            withContext(Dispatchers.Main) {
                if (multiTabsList.isNullOrEmpty()) {
                    MemberInfoManager.saveMultiTabsFlag(false)
                    // The list was checked as non-empty above, so a missing or empty tab list
                    // leads to SwitchToOldMall here.
                    if (componentLayoutList.isNotEmpty()) setUiEffect(MultiTabMallEffect.SwitchToOldMall)
                    else setUiEffect(MultiTabMallEffect.HideLoadingShowEmpty)
                } else {
                    MemberInfoManager.saveMultiTabsFlag(true)
                    val oldCodes = MultiTabMallState.tabs.value.map { it.tabPageCode }
                    val newCodes = multiTabsList.map { it.tabPageCode }
                    // For ON_RESUME, a refresh happens only when the ordered list of tab page
                    // codes changes. Old [a, b] against new [b, a] refreshes, and [a, b] against
                    // [a, b] does not. ON_CREATE and CITY_SWITCH always refresh.
                    val needRefreshTabs = when (source) {
                        FetchSource.ON_RESUME -> !(oldCodes.size == newCodes.size && oldCodes == newCodes)
                        FetchSource.ON_CREATE, FetchSource.CITY_SWITCH -> true
                    }
                    // Even when the codes are unchanged, a state that is not yet inited forces the
                    // first publish of tabs.
                    if (needRefreshTabs || !MultiTabMallState.inited.value) {
                        // 先更新状态，再发事件
                        MultiTabMallState.tabs.value = multiTabsList
                        MultiTabMallState.inited.value = true
                        setUiEffect(MultiTabMallEffect.HideLoadingShowMultiTabs(multiTabsList))
                    } else {
                        // Only codes are compared, so on resume, tabs with the same codes keep
                        // their old items even if other fields changed.
                        setUiEffect(MultiTabMallEffect.NoRefreshButStopLoading)
                    }
                }
            }
        }
    }

    /**
     * Reverse-parses the coordinates with modeType 7 and only saves them when the code matches
     * CODE_00. No effect is emitted on any path.
     */
    private fun fetchAddressReParseInfo(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                MultiTabMallApiService.getService().getAddressReParseInfo(hashMapOf(
                    "latitude" to latitude.toString(),
                    "longitude" to longitude.toString(),
                    "modeType" to 7
                ))
            }.onSuccess {
                if (TextUtils.equals(HttpStatusCode.CODE_00.code, it?.code)) {
                    // If data is not a LocationLbsUserPositionBean, nothing is saved.
                    val bean = it?.data as? LocationLbsUserPositionBean
                    if (bean != null) {
                        val param = hashMapOf<String, Any?>().apply {
                            put("latitude", bean.latitude)
                            put("longitude", bean.longitude)
                            // Ids are sent as strings, and a null id stays null. poiName and
                            // address below both take bean.address.
                            put("provinceId", bean.provinceId?.toString())
                            put("provinceName", bean.provinceName)
                            put("cityId", bean.cityId?.toString())
                            put("cityName", bean.cityName)
                            put("regionId", bean.regionId?.toString())
                            put("regionName", bean.regionName)
                            put("streetId", bean.streetId?.toString())
                            put("streetName", bean.streetName)
                            put("poiName", bean.address)
                            put("address", bean.address)
                        }
                        locationSave(param)
                    }
                }
            }.onFailure {
                // 静默处理，不影响主流程
            }
        }
    }

    /**
     * 保存定位信息
     */
    private suspend fun locationSave(params: HashMap<String, Any?>) {
        // Both the result and any failure are ignored, and callers get nothing back.
        runCatching {
            MultiTabMallApiService.getService().locationSave(params as HashMap<String, Any>)
        }.onSuccess {
        }.onFailure {
        }
    }

    /**
     * Any exception, including one from resultHandle, becomes ReplyLocationPop(null), so each call
     * emits exactly one effect.
     */
    private fun queryLocationPop(
        latitude: String,
        longitude: String
    ) {
        viewModelScope.launch {
            val effect = try {
                val params = hashMapOf<String, Any>()
                params["latitude"] = latitude
                params["longitude"] = longitude
                val result = MultiTabMallApiService.getService().getCurrentCity(params)
                val mainCityModel = resultHandle(result)
                MultiTabMallEffect.ReplyLocationPop(mainCityModel)
            } catch (e: Exception) {
                MultiTabMallEffect.ReplyLocationPop(null)
            }
            setUiEffect(effect)
        }
    }

    /**
     * The steps are: the server switch, then city.toDfflUser(false), then the ReplayCitySwitch
     * effect, then a CITY_SWITCH reload that rebuilds the tabs without showing loading. If the
     * server call throws, none of the later steps run and only an error toast is shown.
     */
    private fun citySwitch(city: MainCityModel) {
        viewModelScope.launch {
            try {
                val params = hashMapOf<String, Any?>()
                params["cityId"] = city.currentCityId.toString()
                resultHandle(MultiTabMallApiService.getService().citySwitch(params))
                city.toDfflUser(false)
                setUiEffect(MultiTabMallEffect.ReplayCitySwitch(city))
                // 城市切换后强制刷新
                fetchMultiTabPageData(FetchSource.CITY_SWITCH)
            } catch (e: Exception) {
                showErrorToast(e)
            }
        }
    }

    /**
     * 定位到外部的获取国家省市区信息接口
     * @return 地址信息，失败时返回null
     */
    private suspend fun positionExternalGetCityAddressInfo(): GetNewCityAddressInfoBean? {
        return try {
            val userInfo = UserManager.getManager().user
            // Asks for the address of the user's current city with needPoi set to true.
            val params = hashMapOf<String, Any?>().apply {
                put("cityId", userInfo.currentCityId)
                put("needPoi", true)
            }
            val result = MultiTabMallApiService.getService().positionExternalGetCityAddressInfo(params)
            resultHandle(result)
        } catch (e: Exception) {
            // 返回null表示失败
            null
        }
    }

    /**
     * 获取城市信息并保存位置信息到服务器
     * @return 始终返回true
     */
    private suspend fun fetchCityInfoAndSaveLocation(): Boolean {
        return try {
            // Called only here; a null result skips the save, but the method still returns true.
            val locationData = positionExternalGetCityAddressInfo()
            if (locationData != null) {
                // 通过独立接口保存位置信息到服务器
                val locationParams = hashMapOf<String, Any?>().apply {
                    put("latitude", locationData.latitude)
                    put("longitude", locationData.longitude)
                    // Province, city and region ids are sent as strings. The street comes from the
                    // first entry of streets and is null when that list is empty.
                    put("provinceId", locationData.province.provinceId.toString())
                    put("provinceName", locationData.province.provinceName)
                    put("cityId", locationData.city.id.toString())
                    put("cityName", locationData.city.cityName)
                    put("regionId", locationData.region.regionId.toString())
                    put("regionName", locationData.region.regionName)
                    put("streetId", locationData.streets.firstOrNull()?.streetId?.toString())
                    put("streetName", locationData.streets.firstOrNull()?.streetName)
                    put("poiName", locationData.poiName)
                    put("address", locationData.address)
                }
                locationSave(locationParams)
            }
            // 不管是否成功都返回true
            true
        } catch (e: Exception) {
            // 捕获异常但仍返回true
            true
        }
    }

    private fun isMultiTabComponent(componentBean: CmsComponentBean): Boolean {
        // A null componentCode gives false, and matching ignores case, so "MultiTabs" matches.
        return componentBean.componentCode?.equals("multitabs", ignoreCase = true) == true
    }

    private fun buildMultiTabs(componentBean: CmsComponentBean): ArrayList<CmsComponentMultiTabsItem>? {
        // Content must be a non-empty String; any other type gives null without parsing. Any
        // exception while parsing or walking item.config.list also gives null.
        return componentBean.content?.takeIf { it is String && !TextUtils.isEmpty(it) }?.let { content ->
            try {
                Gson().fromJson<CmsComponentMultiTabsBean>(
                    content.toString(),
                    object : TypeToken<CmsComponentMultiTabsBean>() {}.type
                ).item.config.list
            } catch (e: Exception) {
                null
            }
        }
    }

}
