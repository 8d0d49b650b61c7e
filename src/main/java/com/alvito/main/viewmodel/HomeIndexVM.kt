/*
 * Home screen view model that turns page events into network calls, caches some results in MMKV
 * and reports back through UI effects. process starts a separate coroutine in viewModelScope for
 * each event, so results arrive in no fixed order. Each response goes through resultHandle and is
 * cast with as?, so an unexpected type becomes null rather than an error. Home page data flows
 * from fetchPageData to handPageData to buildPageData, which parses each module's staticData into
 * a typed model by its module code and emits the list in server order. The unread count goes out
 * on a LiveEventBus channel instead of through a UI effect.
 */
package com.alvito.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.webview.bean.busicess.ProvinceResponseData
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.api.MainApi
import com.alvito.main.effect.HomeIndexPageEffect
import com.alvito.main.effect.HomeIndexPageEvent
import com.alvito.main.effect.HomeIndexPageState
import com.alvito.main.model.CurrencyConfig
import com.alvito.main.model.MyAccountInfoModel
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.home.CareModel
import com.alvito.main.model.home.ChannelsModel
import com.alvito.main.model.home.HomeModels
import com.alvito.main.model.home.ImagesModel
import com.alvito.main.model.home.InteractionModel
import com.alvito.main.model.home.NewsModel
import com.alvito.main.model.home.NoticeListModel
import com.alvito.main.model.home.PersonInfoFloorModel
import com.alvito.main.model.home.PersonInfoModel
import com.alvito.main.model.home.RetentionModel
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

class HomeIndexVM : YViewModel<HomeIndexPageState, HomeIndexPageEffect, HomeIndexPageEvent>() {
    override fun initState(): HomeIndexPageState {
        return HomeIndexPageState()
    }

    /**
     * Each branch launches its own coroutine and returns at once, so two events sent back to back,
     * such as FetchPageData then GetAccountInfo, may complete in either order.
     */
    override fun process(ev: HomeIndexPageEvent) {
        when (ev) {
            is HomeIndexPageEvent.GetCurrencyConfig -> {
                getCurrencyConfig()
            }

            is HomeIndexPageEvent.GetAccountInfo -> {
                getAccountInfo()
            }

            is HomeIndexPageEvent.GetWaitSignCount -> {
                getWaitSignCount()
            }

            is HomeIndexPageEvent.GetProvinceInfo -> {
                getProvinceInfo()
            }

            is HomeIndexPageEvent.FetchUnReadMessage -> {
                fetchUnReadMessage()
            }

            is HomeIndexPageEvent.FetchPageData -> {
                fetchPageData()
            }
        }
    }

    private fun getCurrencyConfig() {
        viewModelScope.launch {
            try {
                // A failed cast yields null, and the safe call on the next line then skips
                // asycUser without any error or effect.
                val resultBean =
                    resultHandle(MainApi.serVice.getCurrencyConfig()) as? CurrencyConfig
                resultBean?.asycUser()
            } catch (e: Exception) {
                // Network or resultHandle failures go to handleException and the coroutine ends;
                // no fallback runs here.
                handleException(e)
            }
        }
    }

    private fun getAccountInfo() {
        viewModelScope.launch {
            try {
                // A null result from a failed cast still reaches handAccountInfo, which then uses
                // the cached copy; an exception skips handAccountInfo entirely, so the cache is
                // not used on that path.
                val result = resultHandle(MainApi.serVice.getMyAccount()) as? MyAccountInfoModel
                handAccountInfo(result)
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    // Caches the account info; falls back to the cached copy when none was fetched
    private fun handAccountInfo(data: MyAccountInfoModel?) {

        // Fresh data is stored under "homeUserHead" before it is applied, so a later fetch that
        // yields null can restore it.
        if (data != null) {
            MmkvHelper.getInstance()
                .putObject("homeUserHead", data)
            data.toDfflUser()
            // icon and unit are copied onto the current user only on a fresh fetch; the cached
            // path below calls only toDfflUser.
            UserManager.manager.user.icon = data.icon
            UserManager.manager.user.unit = data.unit
        } else {
            // If nothing was ever stored under this key, the safe call does nothing and the user
            // is left unchanged.
            val catch = MmkvHelper.getInstance()
                .getObject("homeUserHead", MyAccountInfoModel::class.java)
            catch?.toDfflUser()
        }
    }

    private fun getWaitSignCount() {
        viewModelScope.launch {
            try {
                val result =
                    resultHandle(MainApi.serVice.queryHomeAir()) as? QueryHomeAirModel
                // The effect is sent even when result is null, so the receiver of
                // ShowWaitSignCount must accept null.
                setUiEffect(HomeIndexPageEffect.ShowWaitSignCount(result))

            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    private fun getProvinceInfo() {
        viewModelScope.launch {
            try {
                // The request carries only the current user's cityId.
                val hashMap = HashMap<String, Any>()
                hashMap["cityId"] = UserManager.manager.user.currentCityId
                val result =
                    resultHandle(MainApi.serVice.getProvince(hashMap)) as? ProvinceResponseData
                if (result != null) {
                    // The province response is kept as a JSON string on the user; a null result
                    // leaves the previous address in place.
                    UserManager.manager.user.address = LocalJsonUtils.bean2Json(result)
                }
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    private fun fetchUnReadMessage() {
        viewModelScope.launch {
            try {
                val result = resultHandle(MainApi.serVice.countUnReadNum()) as? Int
                // result is null when the cast fails, and that null is posted as is to observers
                // of "ev_message_red_point".
                LiveEventBus.get("ev_message_red_point", Int::class.java).post(result)
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    private fun fetchPageData() {
        viewModelScope.launch {
            try {
                val result =
                    resultHandle(MainApi.serVice.getHomePage()) as? HomeModels
                handPageData(result)
            } catch (e: Exception) {
                // Unlike the other fetches, a failure shows a toast and then goes through
                // handPageData(null), so loading is hidden and the cached page is tried.
                showErrorToast(e)
                handPageData(null)
            }

        }
    }

    // Caches non-empty page data; otherwise falls back to the cached page
    private fun handPageData(data: HomeModels?) {
        // HideLoading is sent first so that every outcome (fresh data, cached data or failure)
        // ends the loading state.
        setUiEffect(HomeIndexPageEffect.HideLoading)
        // A response whose dataList is empty counts as missing, so it never overwrites a useful
        // cache.
        if (data != null && !data.dataList.isNullOrEmpty()) {
            MmkvHelper.getInstance()
                .putObject("homeListCatch", data)
            buildPageData(data)
        } else {
            val catch = MmkvHelper.getInstance()
                .getObject("homeListCatch", HomeModels::class.java)
            // The same emptiness rule applies to the cache, which keeps buildPageData's non-empty
            // precondition.
            if (catch != null && !catch.dataList.isNullOrEmpty()) {
                buildPageData(catch)
            } else {
                // ShowFailed is sent only when neither the response nor the cache has any modules.
                setUiEffect(HomeIndexPageEffect.ShowFailed)
            }
        }
    }

    private fun buildPageData(data: HomeModels) {
        // The list mixes model types in module order, so the receiver must tell items apart by
        // their class.
        val list = arrayListOf<Any>()
        // Both callers ensure dataList is non-empty, which keeps the !! from throwing. A null
        // element triggers break, which drops that module and every module after it.
        for (index in 0 until data.dataList?.size!!) {
            val bean = data.dataList?.get(index) ?: break
            if (bean.staticData != null) {
                // staticData is serialized back to JSON so that it can be parsed into the model
                // for this module. Modules without staticData are skipped.
                val json = Gson().toJson(bean.staticData)
                // A moduleCode not listed here is ignored and adds nothing to the list.
                when (bean.moduleCode) {
                    "employee-care" -> {
                        val model = setEmployeeCare(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "employee-retention" -> {
                        val model = setEmployeeProtect(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "person-right" -> {
                        val model = setRightInterest(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "notice" -> {
                        val model = setNotice(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "carousel" -> {
                        val model = setBanner(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "news" -> {
                        val model = setNews(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "king-kong" -> {
                        val model = setKingKong(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "personal-info" -> {
                        val model = setPersonInfo(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }

                    "employee-interaction" -> {
                        val model = setEmployeeActive(json)
                        if (model != null) {
                            list.add(model)
                        }
                    }
                }
            }
        }
        // This is sent even if every module was filtered out, giving ShowPageData with an empty
        // list rather than ShowFailed.
        setUiEffect(HomeIndexPageEffect.ShowPageData(list))
    }

    /**
     * All the set helpers share one pattern: a null or empty string, a parse exception or a
     * missing core field returns null, so buildPageData leaves that module out. This one requires
     * a non-empty category.
     */
    private fun setRightInterest(str: String?): PersonInfoModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, PersonInfoModel::class.java)
            if (model.category.isNullOrEmpty()) {
                return null
            }
            return model
        } catch (e: Exception) {
            null
        }
    }

    private fun setEmployeeCare(str: String?): CareModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, CareModel::class.java)
            // A care module without entries in careList is dropped.
            if (model.careList.isNullOrEmpty()) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setEmployeeActive(str: String?): InteractionModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, InteractionModel::class.java)
            // The module is kept if any one of these holds: activityList is non-empty, birthListVO
            // is non-empty, thankCardRankingListVO is non-empty, or thankCardBirthFlag is 1.0 or
            // 2.0. For example, all three lists empty with flag 2.0 is kept, while the same lists
            // with flag 0.0 or a null thankCardBirth is dropped.
            if (model.activity?.activityList.isNullOrEmpty() && model.thankCardBirth?.birthListVO.isNullOrEmpty() && model.thankCardBirth?.thankCardRankingListVO.isNullOrEmpty()
                && model.thankCardBirth?.thankCardBirthFlag != 1.0 && model.thankCardBirth?.thankCardBirthFlag != 2.0) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setEmployeeProtect(str: String?): RetentionModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, RetentionModel::class.java)
            // Dropped when staffSecurityList is null or empty.
            if (model.staffSecurityList.isNullOrEmpty()) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setNews(str: String?): NewsModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, NewsModel::class.java)
            // Dropped when newsList is null or empty.
            if (model.newsList.isNullOrEmpty()) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setBanner(str: String?): ImagesModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, ImagesModel::class.java)
            // A carousel without images is dropped.
            if (model.images.isNullOrEmpty()) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setNotice(str: String?): NoticeListModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, NoticeListModel::class.java)
            // Dropped when noticeList is null or empty.
            if (model.noticeList.isNullOrEmpty()) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setKingKong(str: String?): ChannelsModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val model = Gson().fromJson(str, ChannelsModel::class.java)
            // The safe call also covers a null model, which likewise returns null.
            if (model?.channels.isNullOrEmpty()) {
                return null
            }
            model
        } catch (e: Exception) {
            null
        }
    }

    private fun setPersonInfo(str: String?): PersonInfoFloorModel? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            // No content check is applied here, so any successfully parsed personal-info module is
            // added to the page.
            Gson().fromJson(str, PersonInfoFloorModel::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
