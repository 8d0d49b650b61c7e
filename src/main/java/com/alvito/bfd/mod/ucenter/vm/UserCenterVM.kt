/*
 * Drives the user-center screen: each UserCenterEvent handed to process starts one flow that calls
 * UCenterApi, reshapes the reply and reports the outcome as a UserCenterEffect, and the only state
 * this class writes is fromPage. The page flow reads the version flag, then the wallet, then the
 * personal page, and turns the modules into one ordered list of rows for the screen. The
 * recommendation flow looks up a page code, loads that CMS page, collects goodsbar components and,
 * for each categorytabs component, asks for tabs before choosing which effect to send. SetFromPage
 * has to be processed before the page list is built for the leading blank row to be left out.
 */
package com.alvito.bfd.mod.ucenter.vm

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.chaos.ChaosConfigProvider
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.api.UCenterApi
import com.alvito.bfd.mod.ucenter.bean.GoodsRulePageCodeBean
import com.alvito.bfd.mod.ucenter.bean.TopBlankBean
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.bfd.mod.ucenter.bean.UCenterModel
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.effect.UserCenterEffect
import com.alvito.bfd.mod.ucenter.effect.UserCenterEvent
import com.alvito.bfd.mod.ucenter.effect.UserCenterState
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.common.viewmodel.YViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * Most results go out as one-shot effects through setUiEffect rather than as state, so the screen
 * must be collecting effects before it sends events or it misses the replies.
 */
class UserCenterVM : YViewModel<UserCenterState, UserCenterEffect, UserCenterEvent>() {
    override fun initState(): UserCenterState {
        return UserCenterState()
    }

    /**
     * Each event maps to exactly one handler, and most handlers launch on viewModelScope, so this
     * returns before any network reply arrives.
     */
    override fun process(ev: UserCenterEvent) {
        when (ev) {
            is UserCenterEvent.GetTopTitle -> getTopTitle()
            is UserCenterEvent.GetPageData -> getPageData(ev.ctx)
            is UserCenterEvent.EditUserInfo -> editUserInfo()
            is UserCenterEvent.CloseUserTipsEvent -> closeTips()
            is UserCenterEvent.GetAllCity -> getAllCityList(ev.latitude, ev.longitude)
            is UserCenterEvent.SetFromPage -> setFromPage(ev.from)
            is UserCenterEvent.GetGoodsRecommendPageCode ->
                whetherToDisplayProductRecommendations()
        }
    }

    /**
     * 是否展示商品推荐
     */
    private fun whetherToDisplayProductRecommendations() {
        // The launch ends when the view model is cleared, and withContext moves the CMS requests
        // off the main thread; the results come back to Main inside the scoped step.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                this@UserCenterVM.whetherToDisplayProductRecommendationsRequest()
            }
        }
    }

    /**
     * 处理商品推荐的逻辑
     * @param cmsAllComponentsInformation CmsComponentResultBean?
     */
    private fun handleProductRecommendations(
        cmsAllComponentsInformation: CmsComponentResultBean?
    ) {
        // A failed or empty component lookup stops here without sending any effect, so the screen
        // keeps whatever it showed before.
        if (null == cmsAllComponentsInformation) return
        buildCmsMallPageData(result = cmsAllComponentsInformation)
    }

    /**
     * 构建销售单页的数据
     * @param result CmsComponentResultBean
     */
    private fun buildCmsMallPageData(
        result: CmsComponentResultBean
    ) {
        // No layout components means no effect at all, neither header data nor a no-data reply.
        val componentLayoutList = result.componentLayoutList
        if (componentLayoutList.isNullOrEmpty()) return
        viewModelScope.launch {
            this@UserCenterVM.buildCmsMallPageDataRequest(
                componentLayoutList,
                result
            )
        }
    }

    /**
     * 创建一个查询分类tab列表的请求
     * @param cmsComponentBean CmsComponentBean
     */
    private fun requestCategoryTab(
        cmsComponentBean: CmsComponentBean,
        recommendationList: ArrayList<CmsComponentBean>
    ) {
        // The request takes msgId as a top-level parameter and every other field inside body,
        // which is sent as a JSON string rather than a nested object.
        val params: HashMap<String, Any> = HashMap<String, Any>()
        val body = JSONObject()
        params["msgId"] = System.currentTimeMillis()
        val layoutId = cmsComponentBean.layoutId.toString()
        val pageCode = cmsComponentBean.pageCode
        body.apply {
            // The tab list is always asked for page 1 with 20 entries, the current city and the
            // current language.
            put("city", UserManager.manager.user.currentCityId)
            put("primaryChannel", 4)
            put("secondaryChannel", 0)
            put("platform", 1)
            put("pageSize", 20)
            put("currentPage", 1)
            put("lang", LanguageUtil.getStaticLanguage())
            put("pageCode", pageCode)
            put("layoutId", layoutId)
            put("promotionTag", false)
            put("preview", false)
        }
        params["body"] = body.toString()
        // Every outcome, including an empty reply or an exception, ends in handCmsTabAndPageData,
        // so the screen always gets exactly one of its four effects for this tabs component.
        viewModelScope.launch {
            try {
                val data = resultHandle(
                    UCenterApi.get().bffCmsGetCategoryTabsList(params)
                )
                if (null == data) {
                    handCmsTabAndPageData(
                        recommendationList,
                        null,
                        layoutId,
                        pageCode
                    )
                    return@launch
                }
                // The reply is written to JSON and read back as a typed list, turning whatever
                // shape resultHandle returned into CmsTabsResult objects.
                val resultStr = Gson().toJson(data)
                if (resultStr.isNullOrEmpty()) {
                    handCmsTabAndPageData(
                        recommendationList,
                        null,
                        layoutId,
                        pageCode
                    )
                    return@launch
                }
                val type = object : TypeToken<ArrayList<CmsTabsResult>>() {}.type
                val tabResult = Gson().fromJson<ArrayList<CmsTabsResult>>(resultStr, type)
                handCmsTabAndPageData(
                    recommendationList,
                    tabResult,
                    layoutId,
                    pageCode
                )
            } catch (e: Exception) {
                // The exception is reported first and then treated like an empty tab list, so
                // goodsbar data already collected can still be shown.
                handleException(e)
                handCmsTabAndPageData(
                    recommendationList,
                    null,
                    layoutId,
                    pageCode
                )
            }
        }
    }

    /**
     * 处理页面头部和tabs的数据
     * @param recommendationList ArrayList<CmsComponentBean>
     * @param tabResult ArrayList<CmsTabsResult>?
     * @param layoutId String
     * @param pageCode String
     */
    private fun handCmsTabAndPageData(
        recommendationList: ArrayList<CmsComponentBean>,
        tabResult: ArrayList<CmsTabsResult>?,
        layoutId: String,
        pageCode: String?
    ) {
        // Picks one of four effects from two checks; for example, two goodsbar items and a null
        // tab result give ReplayOnlyPageHeaderData with those two items.
        val isRecommendationListEmpty = recommendationList.isEmpty()
        val isTabResultEmpty = tabResult.isNullOrEmpty()
        // Checked first so that the later branches can rely on at least one of the two lists
        // holding data.
        if (isRecommendationListEmpty && isTabResultEmpty) {
            //未设置商品推荐，同时tabs列表数据也不存在
            this@UserCenterVM.setUiEffect(UserCenterEffect.ReplayNoData)
            return
        }
        if (
            (isRecommendationListEmpty.not()) && isTabResultEmpty
        ) {
            //设置只显示商品推荐数据，不显示tab数据
            this@UserCenterVM.setUiEffect(
                UserCenterEffect.ReplayOnlyPageHeaderData(
                    recommendationList
                )
            )

            return
        }
        // After the first two branches, reaching here with an empty recommendation list means the
        // tab list has data.
        if (
            isRecommendationListEmpty && isTabResultEmpty.not()
        ) {
            //未设置显示商品推荐数据，但是设置显示tabs数据
            this@UserCenterVM.setUiEffect(
                UserCenterEffect.ReplayOnlyTabsData(
                    tabResult,
                    layoutId,
                    pageCode
                )
            )
            return
        }
        //已设置商品推荐，同时tabs列表数据也存在
        this@UserCenterVM.setUiEffect(
            UserCenterEffect.ReplayHeaderDataAndTabs(
                recommendationList,
                tabResult,
                layoutId,
                pageCode
            )
        )
    }

    /**
     * 获取一个页面下的所有组件信息
     * @param goodsRecommendPageCode String?
     * @return CmsComponentResultBean?
     */
    private suspend fun featchCmsAllComponentsInformation(
        goodsRecommendPageCode: String?
    ): CmsComponentResultBean? {
        // Any failure while building or sending the request, or in resultHandle, gives null
        // instead of throwing.
        return runCatching {
            val requestParams = HashMap<String, Any>()
            val body = JSONObject()
            requestParams["msgId"] = System.currentTimeMillis()
            body.apply {
                put("city", UserManager.manager.user.currentCityId)
                put("pageCode", goodsRecommendPageCode)
                // The body carries a fixed client address and source fields along with the company
                // id and city of the signed-in user.
                put("clientIp", "127.0.0.1")
                put("sourceSys", "4")
                put("sourceSubSys", UserManager.manager.user.companyId)
                put("sourceWay", 3)
                put("lang", LanguageUtil.getStaticLanguage())
                put("preview", false)
                put("url", "/gw/app/bfd/cms/page/get")
                put("platform", 1)
            }
            requestParams["body"] = body.toString()
            val api = UCenterApi.get()
            resultHandle(api.bffCmsGetMallPage(requestParams))
        }.getOrNull()
    }

    private fun setFromPage(from: String?) {
        // A null or empty value leaves the previous fromPage in place instead of clearing it.
        if (from.isNullOrEmpty()) return
        _uiState.update {
            it.copy(fromPage = from)
        }
    }

    private fun closeTips() {
        viewModelScope.launch {
            // A failed call gives null here, and the effect is sent only when the reply code
            // equals the expected literal, so failures close nothing.
            val data = runCatching { UCenterApi.get().closeHeadUploadTip() }.getOrNull()
            if (TextUtils.equals("BFF000000", data?.code)) {
                setUiEffect(UserCenterEffect.CloseUserTipsEffect)
            }
        }
    }

    private fun getTopTitle() {
        // When the title is enabled but the company name is empty, no effect is sent at all,
        // unlike the disabled case, which sends an empty title.
        if (null != UserManager.manager.personalInfo && UserManager.manager.personalInfo?.isShowTitle == true) {
            val companyName = UserManager.manager.personalInfo?.companyName
            if (!companyName.isNullOrEmpty()) {
                // Names longer than nine characters are cut; a 12-character name becomes its first
                // 9 characters followed by "...", while a name of exactly 9 is shown whole.
                val topTitle = if (companyName.length > 9) {
                    companyName.substring(0, 9) + "..."
                } else {
                    companyName
                }
                setUiEffect(UserCenterEffect.SetTopTitle(topTitle))
            }
        } else {
            setUiEffect(UserCenterEffect.SetTopTitle(""))
        }
    }

    /**
     * The Context is held by this coroutine until the page flow finishes, because buildUpData
     * needs it to read string resources.
     */
    private fun getPageData(ctx: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                this@UserCenterVM.getPageDataRequest(ctx)
            }
        }
    }

    /**
     * 获取基本信息数据
     * @return UCenterModel?
     */
    private suspend fun getPersonalPage(): UCenterModel? {
        // Exceptions from the request or from resultHandle give null, which later makes
        // handlePageData skip the page entirely.
        return runCatching {
            // A city id of zero is replaced by the fixed id 145; for example, currentCityId 0
            // sends "145" and currentCityId 12 sends "12".
            val cityId =
                UserManager.manager.user.currentCityId
                    .takeIf { it.toInt() != 0 }
                    ?: 145L
            val api = UCenterApi.get()
            resultHandle(api.getPersonalPage(cityId.toString()))
        }.getOrNull()
    }

    /**
     * 获取钱包信息（如果为旧版版本则为空）
     * @param isOldVersion Boolean
     * @return ArrayList<UCenterItemConfig>?
     */
    private suspend fun getWalletInfo(
        isOldVersion: Boolean
    ): ArrayList<UCenterItemConfig>? {
        // When the flag is true no request is made, which leads buildWallet to take its old-wallet
        // branch.
        if (isOldVersion) return null
        return runCatching {
            val api = UCenterApi.get()
            resultHandle(api.getWalletInfo())
        }.getOrNull()
    }

    private fun <T> handleApiCall(block: () -> T?): T? = runCatching { block() }.getOrNull()

    /**
     * 获取中台是否切换新版本的状态
     * @return Boolean?
     */
    private suspend fun getPersonalPageVersion(): Boolean? = runCatching {
        // A missing short domain is sent as an empty string instead of skipping the request.
        val shortDomain = UserManager.manager.user.shortDomain ?: ""
        resultHandle(UCenterApi.get().getPersonalPageVersion(shortDomain, "old_h5_usercenter"))
    }.onSuccess { version ->
        version?.let {
            // A non-null reply is also stored in ChaosConfigProvider before being returned, so
            // other code sees the same flag.
            ChaosConfigProvider.setGroupUnionDomainExist(it)
        }
    }.getOrElse { false }

    /**
     * 处理数据，并拿到最终结果
     * @param ctx Context
     * @param wallet ArrayList<UCenterItemConfig>?
     * @param result UCenterModel?
     */
    private fun handlePageData(
        ctx: Context,
        wallet: ArrayList<UCenterItemConfig>?,
        result: UCenterModel?
    ) {
        // Without a personal page no rows are built and no ReturnPageData effect is sent; only
        // HideLoading has gone out.
        if (null == result) return
        buildUpData(ctx, wallet, result)
    }

    /**
     * 构建最终的数据
     * @param ctx Context
     * @param wallet ArrayList<UCenterItemConfig>?
     * @param data UCenterModel?
     */
    private fun buildUpData(
        ctx: Context,
        wallet: ArrayList<UCenterItemConfig>?,
        data: UCenterModel
    ) {
        val allData = ArrayList<Any>()
        // fromPage is read at build time, so a SetFromPage processed after this point does not
        // change the current list.
        val fromPage = _uiState.value.fromPage
        // Every source except "singlePage" gets a TopBlankBean as the first row.
        if (TextUtils.equals(fromPage, "singlePage").not()) {
            allData.add(TopBlankBean())
        }
        val personalInfoVO = data.personalInfoVO
        if (null != personalInfoVO) {
            allData.add(personalInfoVO)
        }

        val moduleList = data.module
        //--------------处理module数据--------------
        if (moduleList.isNullOrEmpty()) {
            // With no modules the list holds at most the blank row and the personal info, and no
            // functional row is added.
            setUiEffect(UserCenterEffect.ReturnPageData(allData))
            return
        }
        //遍历module
        doForEachModule(
            moduleList,
            allData,
            data,
            wallet,
            ctx
        )
    }

    /**
     * 遍历每个模块
     * @param moduleList ArrayList<UCenterModuleItem>
     * @param allData ArrayList<Any>
     * @param data UCenterModel
     * @param wallet ArrayList<UCenterItemConfig>?
     * @param ctx Context
     */
    private fun doForEachModule(
        moduleList: ArrayList<UCenterModuleItem>,
        allData: ArrayList<Any>,
        data: UCenterModel,
        wallet: ArrayList<UCenterItemConfig>?,
        ctx: Context
    ) {
        // Tracks whether any FUNCTIONAL module came from the server, so the local settings row is
        // added only when none did.
        var hasFuns = false
        // Rows are appended in server module order, and modules with an unlisted code add nothing.
        moduleList.forEach {
            when (it.code) {
                "MY_WALLET" -> {
                    buildWallet(it, wallet, allData, data)
                }
                "MY_ORDER" -> {
                    setOrders(it, allData)
                }
                "APPLICATION" -> {
                    setApplications(it, it.code)?.run {
                        allData.add(this)
                    }
                }
                "FUNCTIONAL" -> {
                    hasFuns = true
                    setFuns(ctx, it)?.run { allData.add(this) }
                }
                "NOTIFICATION" -> {
                    setWelfareSign(it)?.run { allData.add(this) }
                }
                "EXCHANGE_CONFIG" -> {
                    setExchangeConfig(it, allData)
                }
            }
        }
        if (hasFuns.not()) {
            // createFunsData always puts at least the settings entry in its list, so this adds a
            // functional row built only from that entry.
            setFuns(ctx, null)?.run { allData.add(this) }
        }
        setUiEffect(UserCenterEffect.ReturnPageData(allData))
    }

    private fun setExchangeConfig(it: UCenterModuleItem, allData: ArrayList<Any>) {
        // The module itself is added as the row, and only when it has configs.
        if (it.configs.isNullOrEmpty()) return
        allData.add(it)
    }

    /**
     * 构建钱包module
     * @param item UCenterModuleItem
     * @param wallet ArrayList<UCenterItemConfig>?
     * @param allData ArrayList<Any>
     * @param data UCenterModel
     */
    private fun buildWallet(
        item: UCenterModuleItem,
        wallet: ArrayList<UCenterItemConfig>?,
        allData: ArrayList<Any>,
        data: UCenterModel
    ) {
        // The old branch edits the server's item in place, while the new branch builds a separate
        // item and leaves the server item untouched.
        var newUCenterModuleItem = item
        // A non-empty wallet reply selects the new wallet; a null or empty one, including the case
        // where the version flag skipped the request, selects the old.
        if (wallet.isNullOrEmpty().not()) {
            /*如果wallet数据不为空，则说明是新数据*/
            /*->新版钱包*/
            newUCenterModuleItem = UCenterModuleItem(
                "MY_WALLET::NEW",
                wallet,
                0,
                1
            )
        } else {
            /*->旧版钱包*/
            newUCenterModuleItem.apply {
                version = 0
                code = "MY_WALLET::OLD"
            }
        }
        // Both branches copy the exchange data from the personal info, which is null when there is
        // no personal info.
        newUCenterModuleItem.unicodeExchangeVO = data.personalInfoVO?.unicodeExchangeVO
        // A wallet module without configs is dropped instead of being shown empty.
        setWallet(newUCenterModuleItem)?.run {
            allData.add(this)
        }
    }

    /**
     * 设置福利标识
     * @param vo UCenterModuleItem
     * @return UCenterItemConfig?
     */
    private fun setWelfareSign(
        vo: UCenterModuleItem
    ): UCenterItemConfig? {
        // Only the first config decides whether the notification row is shown, and only that
        // config is returned.
        val list = vo.configs
        if (list.isNullOrEmpty()) return null
        // A null number counts as 0 and a non-numeric one is logged and also counts as 0; for
        // example "3" gives 3.0 and shows the row, while "abc" or "0" hide it.
        val number = try {
            list[0].number?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0.0
        }
        return if (number > 0.0) list[0] else null
    }

    /**
     * 设置钱包
     * @param vo UCenterModuleItem
     * @return UCenterModuleItem?
     */
    private fun setWallet(vo: UCenterModuleItem): UCenterModuleItem? =
        if (vo.configs.isNullOrEmpty()) null else vo

    /**
     * 设置订单
     * @param vo UCenterModuleItem
     * @param allData ArrayList<Any>
     */
    private fun setOrders(vo: UCenterModuleItem, allData: ArrayList<Any>) {
        if (vo.configs.isNullOrEmpty()) return
        // Safe to assert non-null because the check above returned on a null or empty list.
        val configs = vo.configs!!
        val list0 = ArrayList<UCenterItemConfig>()
        val list1 = ArrayList<UCenterItemConfig>()
        var newUCenterModuleItem = UCenterModuleItem(configs = list1)
        // Splits the configs; for example [A, MY_HEALTH_ORDER, B] leaves A and B on the original
        // item and puts the health order on a new item whose code is set to MY_HEALTH_ORDER.
        configs.forEach {
            if (TextUtils.equals("MY_HEALTH_ORDER", it.code)) {
                newUCenterModuleItem.code = it.code
                list1.add(it)
            } else {
                list0.add(it)
            }
        }
        // The original item is reused with its configs replaced, and the regular-order row is
        // added before the health-order row.
        if (list0.isNotEmpty()) {
            vo.configs = list0
            allData.add(vo)
        }
        if (list1.isNotEmpty()) {
            newUCenterModuleItem.configs = list1
            allData.add(newUCenterModuleItem)
        }
    }

    /**
     * 设置应用
     * @param vo UCenterModuleItem
     * @return UCenterModuleItem?
     */
    private fun setApplications(
        vo: UCenterModuleItem,
        code: String?
    ): UCenterModuleItem? {
        // Logs the module code on every call, then drops the module when it has no configs.
        Log.i("TAG", code.toString())
        return if (vo.configs.isNullOrEmpty()) null else vo
    }

    /**
     * 设置功能
     * @param ctx Context
     * @param vo UCenterModuleItem?
     * @return UCenterModuleItem?
     */
    private fun setFuns(ctx: Context, vo: UCenterModuleItem?): UCenterModuleItem? {
        // createFunsData never returns an empty list, so this null return is not reached from the
        // callers shown.
        val list = createFunsData(ctx, vo)
        if (list.isNullOrEmpty()) return null//不展示功能
        // A null vo comes from doForEachModule when the server sent no FUNCTIONAL module, so a
        // local one is built around the settings entry.
        if (null == vo) {
            //本地新增一个配置功能
            return UCenterModuleItem(
                "FUNCTIONAL",
                list,
                10,
                10
            )
        }
        // The server item is updated in place with the list that may include the added settings
        // entry.
        vo.configs = list
        return vo
    }

    /**
     * 构建功能数据
     * @param ctx Context
     * @param vo UCenterModuleItem?
     * @return ArrayList<UCenterItemConfig>
     */
    private fun createFunsData(
        ctx: Context,
        vo: UCenterModuleItem?
    ): ArrayList<UCenterItemConfig> {
        // The local settings entry takes its title from a string resource, so the text follows the
        // current app language.
        val list = ArrayList<UCenterItemConfig>()
        val item0 = UCenterItemConfig(
            "SETTINGS",
            false,
            "",
            "",
            ctx.resources.getString(R.string.text_word_setting),
            0,
            "",
            true,
            0
        )
        // For a null module or one with no configs the list holds only the settings entry.
        if (null == vo) {
            list.add(item0)
            return list
        }
        if (vo.configs.isNullOrEmpty()) {
            list.add(item0)
        } else {
            var noData = true
            // Server configs keep their order, and the settings entry is appended at the end only
            // when none of them has the code SETTINGS.
            vo.configs?.forEach {
                if (TextUtils.equals("SETTINGS", it.code)) {
                    noData = false
                }
                list.add(it)
            }
            if (noData) {
                list.add(item0)
            }
        }
        return list
    }

    /**
     * 编辑用户信息
     */
    private fun editUserInfo() {
        // Sends 1 when the app language is English and 2 for any other language.
        val lang = if (LanguageUtil.isEN()) 1 else 2
        val params = HashMap<String, Any>()
        params["key"] = "lang"
        params["value"] = lang
        // The launch discards the Boolean that submitUserInfoEdit returns, so the screen gets no
        // effect for this edit.
        viewModelScope.launch {
            this@UserCenterVM.editUserInfoRequest(params)
        }
    }

    /**
     * 获取全部的城市列表
     * @param latitude String?
     * @param longitude String?
     */
    private fun getAllCityList(latitude: String?, longitude: String?) {
        // Both coordinates are passed on as given, nulls included.
        viewModelScope.launch {
            this@UserCenterVM.getAllCityListRequest(latitude, longitude)
        }
    }

    /**
     * 请求获取商品推荐的配置信息
     * @return GoodsRulePageCodeBean?
     */
    private suspend fun getGoodsRecommendPageCode(): GoodsRulePageCodeBean? {
        return runCatching {
            val params: HashMap<String, Any> = HashMap<String, Any>()
            // The lookup always asks with putPage set to 2; any failure gives null, which ends the
            // recommendation flow without an effect.
            params["putPage"] = 2
            val api = UCenterApi.get()
            resultHandle(api.getGoodsRecommendPageCode(params))
        }.getOrNull()
    }

    /**
     * The request steps UserCenterVM starts from its coroutines, each joined to the function that does
     * the work (loadPageData, whetherToDisplayProductRecommendations, loadCmsMallPageOnIo,
     * submitUserInfoEdit, loadAllCityList).
     */
    private suspend fun getPageDataRequest(ctx: Context) = coroutineScope {
        // coroutineScope gives loadPageData a scope for its async steps, and it returns only after
        // they and the switch to Main have finished.
        loadPageData(ctx)
    }

    private suspend fun whetherToDisplayProductRecommendationsRequest() = coroutineScope {
        whetherToDisplayProductRecommendations()
    }

    private suspend fun buildCmsMallPageDataRequest(
        componentLayoutList: List<CmsComponentBean>,
        result: CmsComponentResultBean,
    ) {
        // Runs on the caller's context until loadCmsMallPageOnIo switches to IO for the component
        // loop.
        loadCmsMallPageOnIo(componentLayoutList, result)
    }

    private suspend fun editUserInfoRequest(params: HashMap<String, Any>) {
        submitUserInfoEdit(params)
    }

    private suspend fun getAllCityListRequest(
        latitude: String?,
        longitude: String?,
    ) {
        loadAllCityList(latitude, longitude)
    }

    /**
     * @desc 依次加载钱包信息和个人中心数据，再在主线程更新页面
     */
    private suspend fun CoroutineScope.loadPageData(ctx: Context) {
        // A null flag is treated as false, so the wallet request is made unless the flag is true.
        val version = getPersonalPageVersion() ?: false
        // Each async is awaited at once, so the wallet request finishes before the personal page
        // request starts, and the two never run in parallel.
        val awaitWalletInfo = async {
            fetchWalletInfo(version)
        }
        val walletInfo = awaitWalletInfo.await()
        val awaitUCenterModel = async {
            fetchPersonalPage()
        }
        val uCenterModel = awaitUCenterModel.await()
        // Effects and row building move to the main thread; the requests above run on IO because
        // getPageData wraps this flow in Dispatchers.IO.
        withContext(Dispatchers.Main) {
            showPageData(ctx, walletInfo, uCenterModel)
        }
    }

    private suspend fun fetchWalletInfo(isOldVersion: Boolean): ArrayList<UCenterItemConfig>? {
        return getWalletInfo(isOldVersion)
    }

    private suspend fun fetchPersonalPage(): UCenterModel? {
        return getPersonalPage()
    }

    private fun showPageData(
        ctx: Context,
        walletInfo: ArrayList<UCenterItemConfig>?,
        data: UCenterModel?,
    ) {
        // HideLoading is sent even when the personal page is null, so the loading view closes on
        // failure too.
        setUiEffect(UserCenterEffect.HideLoading)
        handlePageData(
            ctx,
            walletInfo,
            data
        )
    }

    /**
     * @desc 是否加载商品推荐
     */
    private suspend fun CoroutineScope.whetherToDisplayProductRecommendations() {
        val pageCodeBean = getGoodsRecommendPageCode()
        // No page code ends the flow quietly, with no effect sent.
        val pageCode = pageCodeBean?.pageCode ?: return
        val awaitProductRecommendationResult = async {
            featchCmsAllComponentsInformation(pageCode)
        }
        val cmsAllComponentsInformation: CmsComponentResultBean? = awaitProductRecommendationResult.await()
        // Result handling moves to Main, while buildCmsMallPageData launches its own coroutine for
        // the component loop.
        withContext(Dispatchers.Main){
            handleProductRecommendations(cmsAllComponentsInformation)
        }
    }

    private suspend fun loadCmsMallPageOnIo(
        componentLayoutList: List<CmsComponentBean>,
        cmsAllComponentsInformation: CmsComponentResultBean,
    ) {
        withContext(Dispatchers.IO) {
            processCmsMallComponents(componentLayoutList, cmsAllComponentsInformation)
        }
    }

    private suspend fun processCmsMallComponents(
        componentLayoutList: List<CmsComponentBean>,
        cmsAllComponentsInformation: CmsComponentResultBean,
    ) {
        var isLoadedTab = false
        val goodsbarList: ArrayList<CmsComponentBean> = arrayListOf()
        // Layout order matters: goodsbar items that come after a categorytabs component are added
        // to the same list instance that the tab request has already been handed.
        for (item in componentLayoutList) {
            when (item.componentCode) {
                "goodsbar" -> {
                    // Each kept component is stamped with the page code of the loaded page so that
                    // later requests and the screen use that page.
                    item.pageCode = cmsAllComponentsInformation.pageCode
                    goodsbarList.add(item)
                }

                "categorytabs" -> {
                    isLoadedTab = true
                    item.pageCode = cmsAllComponentsInformation.pageCode
                    // Each categorytabs component starts its own tab request, so a layout with two
                    // of them leads to two tab effects.
                    requestCategoryTab(item, goodsbarList)
                }

                else -> {}
            }
        }
        // When a tab component exists the header effect is skipped here, because the tab request
        // path already sends the combined effect.
        withContext(Dispatchers.Main) {
            replayPageHeaderData(isLoadedTab, goodsbarList)
        }
    }

    private fun replayPageHeaderData(
        isLoadedTab: Boolean,
        goodbarList: ArrayList<CmsComponentBean>,
    ) {
        if (!isLoadedTab) {
            setUiEffect(
                UserCenterEffect.ReplayOnlyPageHeaderData(
                    goodbarList
                )
            )
        }
    }

    private suspend fun submitUserInfoEdit(mapParms: HashMap<String, Any>): Boolean {
        // Cancellation is rethrown. Any other failure gives false, so the caller learns the outcome,
        // and a caller that launches this without a catch is not crashed by a network error.
        return runCatching {
            // The reply is not passed through resultHandle, so a returned error reply still counts
            // as success.
            UCenterApi.get().editUserInfo(mapParms)
        }.onFailure { if (it is CancellationException) throw it }.isSuccess
    }

    private suspend fun loadAllCityList(
        latitude: String?,
        longitude: String?,
    ) {
        // Every failure, including an error raised by resultHandle, goes to handleException
        // instead of escaping the launch.
        try {
            val params = HashMap<String, Any?>()
            params["latitude"] = latitude
            params["longitude"] = longitude
            val api = UCenterApi.get().cityList(params)
            // The handled result is not kept or sent to the screen by this method.
            resultHandle(api)
        } catch (ex: Exception) {
            handleException(ex)
        }
    }
}
