/*
 * Drives the mall home page: each UI event passed to process starts a coroutine in viewModelScope
 * that calls MainApi and reports back through setUiEffect as a MallIndexPageEffect, or writes
 * shared state in UserManager, MemberInfoManager, CompanyConfig or the event bus. The main path is
 * the page fetch: the CMS page request is sent, a multitabs component switches the UI away, and
 * otherwise every layout component is parsed on the IO dispatcher by a builder chosen by its
 * componentCode. Builders turn a component's JSON string content into typed content, or return
 * null to drop the component. The kept components are numbered by floor and sent to the UI, except
 * when a categorytabs component is present; a second request for tab data then decides which
 * combined effect ends the load.
 */
package com.alvito.main.viewmodel

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.model.MainCityModel
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.ib.under.model.BudgetCompanyInfoModel
import com.alvito.bfd.ib.under.model.DetailDTO
import com.alvito.cms.components.model.CmsAggNavGridKKCategory
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.cms.components.model.CmsComponentAggNavGridKinKongContentBean
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentFeatureSliderContentBean
import com.alvito.cms.components.model.CmsComponentNavGridContentBean
import com.alvito.cms.components.model.CmsComponentResultBean
import com.alvito.cms.components.model.CmsComponentSizeNavGridContentBean
import com.alvito.cms.components.model.CmsComponentSliderContentBean
import com.alvito.cms.components.model.CmsComponentSpecialListContentBean
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.common.viewmodel.YViewModel
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallIndexPageEffect
import com.alvito.main.effect.MallIndexPageEvent
import com.alvito.main.effect.MallIndexPageState
import com.alvito.main.model.newcms.NewCmsCapsuleContentBean
import com.alvito.main.model.newcms.NewCmsCombNavGridContentBean
import com.alvito.main.model.newcms.NewCmsCouponsContentBean
import com.alvito.main.model.newcms.NewCmsFeatureSliderContentBean
import com.alvito.main.model.newcms.NewCmsFloatWindowContentBean
import com.alvito.main.model.newcms.NewCmsKKSuperContentBean
import com.alvito.main.model.newcms.NewCmsKinKongContentBean
import com.alvito.main.model.newcms.NewCmsNoticeContentBean
import com.alvito.main.model.newcms.NewCmsPorcelainContentBean
import com.alvito.main.model.newcms.NewCmsSeascapeFloorContentBean
import com.alvito.main.model.newcms.NewCmsSlideImageContentBean
import com.alvito.main.model.newcms.NewCmsSlideImageItemBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The state, effect and event types are fixed by the base class; initState supplies the starting
 * state.
 */
class MallIndexPageVM :YViewModel<MallIndexPageState, MallIndexPageEffect, MallIndexPageEvent>() {
    override fun initState(): MallIndexPageState {
        return MallIndexPageState()
    }

    /**
     * Each listed event maps to one handler, and most handlers launch a coroutine and return at
     * once, so results reach the UI later as effects rather than as return values.
     */
    override fun process(ev: MallIndexPageEvent) {
       when(ev){
           is MallIndexPageEvent.GetLocationCity -> queryCurrentCity(ev.latitude, ev.longitude)
           is MallIndexPageEvent.SwitchCity -> citySwitch(ev.city)
           is MallIndexPageEvent.GetProvince -> getProvince()
           is MallIndexPageEvent.GetWaitSignCount -> getWaitSignCount()
           is MallIndexPageEvent.GetCartCount -> getCartCount()
           is MallIndexPageEvent.FetchPageData -> featchCmsAllComponentsInformation()
           is MallIndexPageEvent.FetchUnReadMessage -> fetchUnReadMessage()
           is MallIndexPageEvent.CmsAppConfig -> cmsAppConfig(ev.ctx)
           is MallIndexPageEvent.GetCompanyInfoData -> getCompanyInfo()
           is MallIndexPageEvent.GetSearchWordList -> getSearchWordList()
           is MallIndexPageEvent.GetBudgetCompanyInfo -> fetchBudgetCompanyInfo()
       }
    }

    /**
     * Replies true only when platformMode is 2 or 3 and the fresh balances could be merged into
     * the cached MemberInfoManager.budgetCompanyInfo list; every other outcome, including a failed
     * request, replies false, so the UI always gets exactly one reply per call.
     */
    private fun fetchBudgetCompanyInfo() {
        viewModelScope.launch {
           kotlin.runCatching {
               // The cast sits inside runCatching, so a result of another type ends in onFailure
               // and a false reply instead of an uncaught exception.
               resultHandle(MainApi.serVice.getBudgetCompanyInfo(1)) as BudgetCompanyInfoModel?
           }.onSuccess {
               // A null result or null platformMode fails both comparisons and takes the false
               // branch.
               val rs  = if(it?.platformMode == 2 || it?.platformMode == 3){
                   if(updateDetailDTOList(MemberInfoManager.budgetCompanyInfo?.detailDTOList,it.detailDTOList)){
                       MallIndexPageEffect.ReplyBudgetCompanyInfo(true)
                   }else{
                       MallIndexPageEffect.ReplyBudgetCompanyInfo(false)
                   }
               }else{
                   MallIndexPageEffect.ReplyBudgetCompanyInfo(false)
               }
               setUiEffect(rs)
           }.onFailure {
               setUiEffect(MallIndexPageEffect.ReplyBudgetCompanyInfo(false))
           }
        }
    }

    /**
     * Merges in place: for each old item it copies accountBalance and cardQty from the new item
     * with the same pageCode. It returns false when either list is null, the sizes differ, or some
     * old pageCode has no match. Example: old [A,B] and new [B,A] updates both and returns true;
     * old [A,B] and new [A,C] updates A, then stops at B and returns false with A already changed.
     */
    fun updateDetailDTOList(oldList: ArrayList<DetailDTO>?, newList: ArrayList<DetailDTO>?):Boolean {
        if (oldList == null || newList == null || oldList.size != newList.size) {
            return false
        }
        // associateBy keeps the last entry for a repeated pageCode, so with duplicates only the
        // last new entry's values are copied.
        val newItemMap = newList.associateBy { it.pageCode }
        oldList.forEach { oldItem ->
            val newItem = newItemMap[oldItem.pageCode]
            // The lookup already matched on pageCode, so the null check is what decides this
            // branch.
            if (newItem != null && oldItem.pageCode == newItem.pageCode) {
                oldItem.accountBalance = newItem.accountBalance
                oldItem.cardQty = newItem.cardQty
            } else {
                return false
            }
        }
        return true
    }

    private fun getSearchWordList() {
        // The map may hold null city or user values; the unchecked cast below only retypes it and
        // neither checks nor removes them.
        val baseParams = HashMap<String, Any?>()
        baseParams["city"] = UserManager.manager.user.currentCityId
        baseParams["scene"] = 2
        baseParams["platform"] = 1
        baseParams["userId"] = UserManager.manager.user.userId
        viewModelScope.launch {
            // The request and its reply are handled by MallIndexPageVMGetSearchWordList, which
            // receives this view model.
            @Suppress("UNCHECKED_CAST")
            MallIndexPageVMGetSearchWordList(baseParams as HashMap<String, Any>, this@MallIndexPageVM).run()
        }
    }
    private fun getCompanyInfo() {
        viewModelScope.launch {
            try {
                val res  = resultHandle(MainApi.serVice.queryCompanyInfo())
                // Whatever resultHandle returns is forwarded as is, so the UI must accept a null
                // config.
                setUiEffect(MallIndexPageEffect.ReplayCompanyInfoData(res))
            }catch (e:Exception){
                // No effect: a null config would hide the cart and the city switch on a passing
                // failure, so the last shown config stays.
                handleException(e)
            }
        }
    }

    private fun getCartCount() {
        viewModelScope.launch {
            try {
                // The raw response is read here instead of going through resultHandle, so success
                // is checked by hand.
                val res  = MainApi.serVice.getCartCount()
                var data : Int? = null
                // Only a code equal to "0" yields a count; a null response, a null code or any
                // other code sends null. TextUtils.equals accepts a null code without throwing.
                if (res != null && TextUtils.equals(res.code, "0")) {
                  data = res.body
                }
                setUiEffect(MallIndexPageEffect.ReplayCartCount(data))
            }catch (e:Exception){
                handleException(e)
                // A null reply on failure too, so every call ends with one ReplayCartCount.
                setUiEffect(MallIndexPageEffect.ReplayCartCount(null))
            }
        }
    }

    private fun queryCurrentCity(latitude: String, longitude: String) {
        viewModelScope.launch {
            try {
                val params  = HashMap<String, Any>()
                params["latitude"] = latitude
                params["longitude"] = longitude
                val locationCity = resultHandle(MainApi.serVice.getCurrentCity(params))
                setUiEffect(MallIndexPageEffect.ReplayLocationCity(locationCity))
            }catch (e:Exception){
                // The failure is shown to the user, and a null city is still sent so the caller is
                // not left waiting.
                showErrorToast(e)
                setUiEffect(MallIndexPageEffect.ReplayLocationCity(null))
            }
        }
    }
    private fun citySwitch(city: MainCityModel){
        viewModelScope.launch {
            // All city switching work is done by MallIndexPageVMCitySwitch with this view model
            // passed in.
            MallIndexPageVMCitySwitch(city, this@MallIndexPageVM).run()
        }
    }

    /**
     * Public entry that reruns the full page fetch without going through process.
     */
    fun reLoad(){
        featchCmsAllComponentsInformation()
    }

    /**
     * Sends no effect; a non-null province reply is stored as JSON in the user's address, and a
     * null reply or a failure leaves the stored address unchanged.
     */
    private fun getProvince() {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["cityId"] = UserManager.manager.user.currentCityId
                val response = resultHandle(MainApi.serVice.getProvince(params))
                if (response != null) {
                    UserManager.manager.user.address = LocalJsonUtils.bean2Json(response)
                }
            }catch (exc:Exception){
                handleException(exc)
            }
        }
    }
    private fun getWaitSignCount() {
        val result = CompanyConfig.pageConfigMap
        // When the page config map has an entry for the HOME tab code, no request is made and no
        // effect is sent.
        if (result != null&& result.containsKey(BottomTabCode.HOME.tabCode)) {
            return
        }
        viewModelScope.launch {
            try {
                val data = resultHandle(MainApi.serVice.queryHomeAir())
                setUiEffect(MallIndexPageEffect.ReplayWaitSignCount(data))
            }catch (exc:Exception){
                handleException(exc)
            }

        }
    }
    /**
     * Sends the CMS page request and hands the reply to handCmsMallPageData. An exception thrown
     * here, including one from the synchronous part of the page build, ends in ShowFailed only.
     */
    private fun featchCmsAllComponentsInformation() {
        val params  = HashMap<String, Any>()
        val requestParams = JSONObject()
        // msgId is a timestamp taken when the request is built.
        params["msgId"]= System.currentTimeMillis()
        requestParams.put("city", UserManager.manager.user.currentCityId)
        requestParams.put("pageCode", MemberInfoManager.getPageCode())
        requestParams.put("clientIp", "127.0.0.1")
        requestParams.put("sourceSys", "4")
        requestParams.put("sourceSubSys", UserManager.manager.user.companyId)
        requestParams.put("sourceWay", 3) //sourceWay只传过来3
        requestParams.put("lang", LanguageUtil.getStaticLanguage())
        requestParams.put("preview", false)
        requestParams.put("url", "/gw/app/bfd/cms/page/get")
        requestParams.put("platform", 1)

        // The body is serialized once here, so changes to requestParams after this line are not
        // sent.
        params["body"] = requestParams.toString()
        viewModelScope.launch {
            try {
                val result = resultHandle(MainApi.serVice.bffCmsGetMallPage(params)) as CmsComponentResultBean?
                handCmsMallPageData(result)
            }catch (e:Exception){
                setUiEffect(MallIndexPageEffect.ShowFailed)
            }
        }
    }

    /**
     * A null page ends the load as empty. Otherwise the page type and name go into CompanyConfig
     * before building, so they are set even if the page later turns out empty.
     */
    private fun handCmsMallPageData(result:CmsComponentResultBean?){
        if (result == null) {
            setUiEffect(MallIndexPageEffect.HideLoading)
            setUiEffect(MallIndexPageEffect.ShowEmpty)
            return
        }
        CompanyConfig.pageType = result.pageTypeName
        CompanyConfig.pageName = result.pageName

        buildCmsMallPageData(result)
    }

    /**
     * Saves the multitabs flag before anything else and returns early when it is set, so a
     * multitabs page is never built here. The empty-layout check comes after the flag is saved, so
     * an empty layout stores false and then shows empty.
     */
    private fun buildCmsMallPageData(result:CmsComponentResultBean){
        var hasMultiTabs = false
        result.componentLayoutList?.forEach {
            // The multitabs match ignores case, unlike the exact matches used for the other
            // component codes.
            if(it.componentCode.equals("multitabs" , true)){
                hasMultiTabs = true
            }
        }
        if(hasMultiTabs){
            MemberInfoManager.saveMultiTabsFlag(true)
            setUiEffect(MallIndexPageEffect.HideLoading)
            setUiEffect(MallIndexPageEffect.SwitchToMultiTab)
            return
        }else{
            MemberInfoManager.saveMultiTabsFlag(false)
        }

        // The value is wrapped in a BooleanRef below so the async builder can set it when it keeps
        // a featureslider component.
        val hasFeatureSlider = false
        if(result.componentLayoutList.isNullOrEmpty()){
            setUiEffect(MallIndexPageEffect.HideLoading)
            setUiEffect(MallIndexPageEffect.ShowEmpty)
            return
        }
        // 顶部自定义通告
        setUiEffect(MallIndexPageEffect.CustomerNotice(result.customNotice))
        viewModelScope.launch {
            // The suspend overload runs in its own coroutine, so this method returns before any
            // component is parsed.
            buildCmsMallPageData(result, kotlin.jvm.internal.Ref.BooleanRef().apply { element = hasFeatureSlider })
        }
    }

    /**
     * 异步构建首页数据
     */
    private suspend fun buildCmsMallPageData(
        result: CmsComponentResultBean,
        hasFeaturesliderView: Ref.BooleanRef
    ) {
        // JSON parsing runs on the IO dispatcher; effects are posted from the Main dispatcher at
        // the end.
        withContext(Dispatchers.IO) {
            var hasTabs = Ref.BooleanRef()
            var list = arrayListOf<CmsComponentBean>()
            // Components are handled in server order, which fixes their floor numbers. A code not
            // matched below is dropped.
            result.componentLayoutList?.forEach {
                // 每个组件使用结果中的服务器时间
                it.currentServerTime = result.currentServerTime
                // Records the monotonic clock at parse time next to the server time copied above.
                it.serverTimeAt = SystemClock.elapsedRealtime()
                if (TextUtils.equals("notice", it.componentCode)) {
                    val temp = buildCmsNotice(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("aggnavgrid", it.componentCode)) {
                    val temp = buildCmsAggnavGrid(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("slider", it.componentCode)) {
                    val temp = buildCmsSlider(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("speciallist", it.componentCode)) {
                    val temp = buildCmsSpecialList(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("porcelainarea", it.componentCode)) {
                    val temp = buildCmsPorcelainArea(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("coupon", it.componentCode)) {
                    val temp = buildCmsCoupon(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("limitedtimevenue", it.componentCode)) {
                    val temp = buildCmsLimitedTime(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("categorytabs", it.componentCode)) {
                    // Marks that the tab path, not this method, sends the final effect.
                    hasTabs.element = true
                    // buildCmsTabs gets this same list object, not a copy, so the list it reports
                    // holds whatever was added here by the time the tab reply is handled. The
                    // slider flag is passed as its current value, so a featureslider after
                    // categorytabs does not change the flag sent with the tabs. Each categorytabs
                    // component starts its own request.
                    buildCmsTabs("${it.layoutId}", list, hasFeaturesliderView.element)
                } else if (TextUtils.equals("featureslider", it.componentCode)) {
                    val temp = buildCmsFeatureSlider(it)
                    // The flag is set only when the slider parsed, so a dropped featureslider
                    // leaves it false.
                    temp?.let { t -> hasFeaturesliderView.element = true; list.add(t) }
                } else if (TextUtils.equals("floatwindow", it.componentCode)) {
                    val temp = buildCmsFloatWindow(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("capsule", it.componentCode)) {
                    val temp = buildCmsCapsule(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("goodsslider2", it.componentCode)) {
                    val temp = buildCmsGoodsSlider2(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("porcelainarea3", it.componentCode)) {
                    val temp = buildCmsPorcelainarea3(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("combnavgrid", it.componentCode)) {
                    val temp = buildCmsCombNavgrid(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("seascapefloor", it.componentCode)) {
                    val temp = buildCmsSeascapeFloor(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("goodsslider", it.componentCode)) {
                    val temp = buildCmsGoodsslider(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("navgridsuper", it.componentCode)) {
                    val temp = buildBfdCmsNavGridSuper(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("navgridpicture", it.componentCode)) {
                    val temp = buildBfdCmsNavGridPicture(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("brandsuggest", it.componentCode)) {
                    val temp = buildBfdCmsBrandSuggest(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("navgrid", it.componentCode)) {
                    val temp = buildBfdCmsNavGrid(it)
                    temp?.let { t -> list.add(t) }
                } else if (TextUtils.equals("goodsbar", it.componentCode)) {
                    val temp = buildCmsGoodsBar(it)
                    temp?.let { t -> list.add(t) }
                }
            }
            // Floors are numbered from 1 over the kept components only: three kept components get
            // "1", "2" and "3", and dropped ones leave no gaps.
            var floorNum = 0
            list.forEach {
                floorNum += 1
                it.floorNum = floorNum.toString()
            }
            withContext(Dispatchers.Main) {
                // With tabs present nothing is sent here; handCmsTabAndPageData hides loading and
                // sends the result once the tab reply arrives.
                if (!hasTabs.element) {
                    setUiEffect(MallIndexPageEffect.HideLoading)
                    setUiEffect(
                        MallIndexPageEffect.ReplayOnlyPageHeaderData(
                            list,
                            hasFeaturesliderView.element
                        )
                    )
                }
            }
        }
    }

    /**
     * Content must be a non-empty String, which is parsed into the same type used by the
     * navgridsuper builder. The component is kept only when item.config.list is non-empty, and its
     * content is replaced by that config. Content that is not a String, an empty string or any
     * Throwable gives null.
     */
    fun buildBfdCmsNavGridPicture(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsKKSuperContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsKKSuperContentBean>(contentStr, type)
                if(contentBean.item == null || contentBean.item?.config?.list.isNullOrEmpty()){
                    return null
                }
                bean.content = contentBean.item?.config
                return bean
            }catch (_:Throwable){
                return null
            }

        }
        return null
    }

    /**
     * Kept only when item.config.list is non-empty, with content replaced by the config; any
     * Throwable while parsing gives null.
     */
    fun buildBfdCmsNavGridSuper(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsKKSuperContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsKKSuperContentBean>(contentStr, type)
                if(contentBean.item == null || contentBean.item?.config?.list.isNullOrEmpty()){
                    return null
                }
                bean.content = contentBean.item?.config
                return bean
            }catch (_:Throwable){
                return null
            }

        }
        return null
    }

    /**
     * The "image" mode needs a non-empty list and replaces content with the config. The "goods"
     * mode keeps the bean with its content still the raw JSON string. Any other or missing mode
     * returns null.
     */
    fun buildCmsSeascapeFloor(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsSeascapeFloorContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsSeascapeFloorContentBean>(contentStr, type)
                val content = contentBean.item?.config ?: return null
                if(TextUtils.equals(content.frontMode,"image")){
                    if(content.list.isNullOrEmpty())  return null
                    bean.content = content
                    return bean
                }
                if(TextUtils.equals(content.frontMode,"goods")){
                    return bean
                }
            }catch (ignore: Exception){
                return null
            }

        }
        return null
    }

    /**
     * Pass-through: the bean is kept with its raw content string and is never dropped.
     */
    fun buildCmsGoodsSlider2(bean: CmsComponentBean):CmsComponentBean{
        return bean
    }

    /**
     * Pass-through like the other unparsed codes; the raw string content stays.
     */
    fun buildCmsLimitedTime(it: CmsComponentBean):CmsComponentBean{
        return it
    }

    /**
     * Pass-through; the content stays the unparsed string.
     */
    fun buildCmsGoodsslider(bean: CmsComponentBean):CmsComponentBean{
        return  bean
    }

    /**
     * Pass-through; the content stays the unparsed string.
     */
    fun buildCmsPorcelainarea3(bean: CmsComponentBean):CmsComponentBean{
        return  bean
    }

    /**
     * Requests the first page of up to 20 tabs for this layoutId, then calls handCmsTabAndPageData
     * whether or not the request worked. A failure leaves tabsBean null, so the page is still
     * ended with an effect.
     */
    fun buildCmsTabs(layoutId:String, list:ArrayList<CmsComponentBean>?, hasFeaturesliderView:Boolean){
        val params = HashMap<String, Any>()
        val requestParams = JSONObject()
        params["msgId"]= System.currentTimeMillis()
        requestParams.put("city", UserManager.manager.user.currentCityId)
        requestParams.put("primaryChannel", 4)
        requestParams.put("secondaryChannel", 0)
        requestParams.put("platform", 1)
        requestParams.put("pageSize", 20)
        requestParams.put("currentPage", 1)
        requestParams.put("lang", LanguageUtil.getStaticLanguage())
        requestParams.put("pageCode", MemberInfoManager.getPageCode())

        requestParams.put("layoutId", layoutId)
        requestParams.put("promotionTag", false)
        requestParams.put("preview", false)
        params["body"] = requestParams.toString()
        viewModelScope.launch {
            var tabsBean:ArrayList<CmsTabsResult> ? = null
            try{
                val result  =resultHandle(MainApi.serVice.bffCmsGetCategoryTabsList(params))
                if(result != null){
                    // The reply is written to JSON and parsed again, which turns whatever type
                    // resultHandle returns into a typed ArrayList of CmsTabsResult.
                    val str  = Gson().toJson(result)
                    if(!TextUtils.isEmpty(str)){
                        val type = object : TypeToken<ArrayList<CmsTabsResult>>() {}.type
                        tabsBean  = Gson().fromJson<ArrayList<CmsTabsResult>>(str, type)
                    }
                }
            }catch (exc:Exception){
                handleException(exc)
            }
            handCmsTabAndPageData(list, tabsBean, layoutId, hasFeaturesliderView)
        }
    }

    /**
     * Picks one of four effects after hiding loading: both empty gives ShowEmpty, only components
     * gives header data, only tabs gives tabs data, and both gives the combined effect. Example:
     * three components with a null tab list sends ReplayOnlyPageHeaderData.
     */
    private fun handCmsTabAndPageData(list: ArrayList<CmsComponentBean>?, tabsBean:ArrayList<CmsTabsResult> ? , layoutId:String, hasFeatureSlider:Boolean){
        setUiEffect(MallIndexPageEffect.HideLoading)
        if(list.isNullOrEmpty() && tabsBean.isNullOrEmpty()){
            setUiEffect(MallIndexPageEffect.ShowEmpty)
        }else if(!list.isNullOrEmpty() && tabsBean.isNullOrEmpty()){
            setUiEffect(MallIndexPageEffect.ReplayOnlyPageHeaderData(list, hasFeatureSlider))
        }else if(list.isNullOrEmpty()){
            // The elvis fallback only satisfies the type; tabsBean is non-empty on this branch.
            setUiEffect(MallIndexPageEffect.ReplayOnlyTabsData(tabsBean ?: arrayListOf(), layoutId, hasFeatureSlider))
        }else{
            setUiEffect(MallIndexPageEffect.ReplayHeaderDataAndTabs(list, tabsBean, layoutId, hasFeatureSlider))
        }
    }

    /**
     * Kept whenever item.config is present; no list is checked, and the content becomes that
     * config.
     */
    fun buildCmsCapsule(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null

            try {
                val type = object : TypeToken<NewCmsCapsuleContentBean>() {}.type
                var contentBean = Gson().fromJson<NewCmsCapsuleContentBean>(contentStr, type)
                if(contentBean.item == null || contentBean.item?.config == null){
                    return null
                }
                bean.content = contentBean.item?.config
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Same rule as capsule: a present config is kept as the content, and otherwise the component
     * is dropped.
     */
    fun buildCmsFloatWindow(bean: CmsComponentBean): CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsFloatWindowContentBean>() {}.type
                var contentBean = Gson().fromJson<NewCmsFloatWindowContentBean>(contentStr, type)
                if(contentBean.item == null || contentBean.item?.config ==null){
                    return null
                }
                bean.content = contentBean.item?.config
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }
    /**
     * Requires a non-null list but allows an empty one; height and list are copied into the
     * internal slider content type.
     */
    fun buildCmsFeatureSlider(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsFeatureSliderContentBean>() {}.type
                var contentBean = Gson().fromJson<NewCmsFeatureSliderContentBean>(contentStr, type)
                val content = contentBean.item?.config
                if(content ==null || content.list == null){
                    return null
                }
                val contentInternal = CmsComponentFeatureSliderContentBean()
                contentInternal.height = content.height
                contentInternal.list = content.list
                bean.content = contentInternal
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Unlike the other builders, the whole parsed bean becomes the content, not its config.
     */
    fun buildCmsCoupon(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsCouponsContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsCouponsContentBean>(contentStr, type)
                if(contentBean.item?.config?.list.isNullOrEmpty()){
                    return null
                }
                bean.content = contentBean
                return bean
            }catch (ignore: Exception){
                return null
            }

        }
        return null
    }

    /**
     * The content becomes the list itself, so the UI receives a bare list for this code.
     */
    fun buildCmsPorcelainArea(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsPorcelainContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsPorcelainContentBean>(contentStr, type)
                if(contentBean.item?.config?.list.isNullOrEmpty()){
                    return null
                }
                bean.content = contentBean.item?.config?.list
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Each parsed item is mapped to a special-list entry carrying its url, link and realLinkType;
     * an empty or missing list drops the component.
     */
    fun buildCmsSpecialList(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsSlideImageItemBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsSlideImageItemBean>(contentStr, type)
                val dataList = contentBean.item?.config?.list
                if(dataList.isNullOrEmpty()){
                    return null
                }
                val listData = ArrayList<CmsComponentSpecialListContentBean>()
                dataList.forEach{
                    val data = CmsComponentSpecialListContentBean(it.url,it.link,realLinkType = it.realLinkType)
                    listData.add(data)
                }
                bean.content = listData
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Only a missing config drops the component; the list may be null or empty. bannerHeight, list
     * and sliderMode are copied into the internal slider content.
     */
    fun buildCmsSlider(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsSlideImageContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsSlideImageContentBean>(contentStr, type)
                val contentBeanData = contentBean.item?.config
                if(contentBeanData == null ){
                    return null
                }
                val contentData = CmsComponentSliderContentBean()
                contentData.bannerHeight = contentBeanData.bannerHeight
                contentData.list = contentBeanData.list
                contentData.sliderMode = contentBeanData.sliderMode
                bean.content = contentData
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Rewrites componentCode by category count, and the UI sees the rewritten code: two categories
     * give "aggnavgrid:tabs", one gives "aggnavgrid". Folded entries are then regrouped by
     * splitExtendCmsItem.
     */
    fun buildCmsAggnavGrid(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsKinKongContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsKinKongContentBean>(contentStr, type)
                val categories = contentBean.item?.config?.categories
                if(categories.isNullOrEmpty()){
                    return null
                }
                if(categories.size  > 1){
                    bean.componentCode ="aggnavgrid:tabs"
                }else{
                    bean.componentCode ="aggnavgrid"
                }
                // item is non-null here because categories was read from it.
                bean.content = splitExtendCmsItem(categories, contentBean.item!!.config)
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Only the "SizeNavGrid" and "AggNavGrid" types are built; any other type, or a missing
     * config, returns null.
     */
    fun buildCmsCombNavgrid(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsCombNavGridContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsCombNavGridContentBean>(contentStr, type)
                val content = contentBean.item?.config ?: return null
                if(TextUtils.equals("SizeNavGrid", content.type)){
                    if(content.list.isNullOrEmpty()) return null
                    val contentData = CmsComponentSizeNavGridContentBean(content.row, content.list)
                    // Size-grid entries are split into shown and folded and then renumbered.
                    bean.content = splitExtendCmsSizeNavGridItem(content.list, contentData)
                    return bean
                }else if(TextUtils.equals("AggNavGrid", content.type)){
                    if(content.categories.isNullOrEmpty()) return null
                    // Same category-count rule as buildCmsAggnavGrid, so both codes reach the UI
                    // in the same form.
                    if(content.categories.size > 1){
                        bean.componentCode ="aggnavgrid:tabs"
                    }else{
                        bean.componentCode ="aggnavgrid"
                    }
                    val contentData = CmsComponentAggNavGridKinKongContentBean(content.tabColor, content.tabActiveColor, content.categories)
                    bean.content = splitExtendCmsItem(content.categories, contentData)
                    return bean
                }
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }

    /**
     * Works on oldContent in place: entries with folded equal to 1 are moved into one synthetic
     * entry appended at the end, then every top-level entry is numbered from 1. Example: [a (0), b
     * (1), c (0)] becomes [a, c, more(b)] numbered 1, 2, 3. A null or empty input is stored as is
     * and returned.
     */
    private fun splitExtendCmsSizeNavGridItem(sizeNavGridSeniors: ArrayList<CmsKKSizeNavGridSenior>?, oldContent:CmsComponentSizeNavGridContentBean): CmsComponentSizeNavGridContentBean {
        if (sizeNavGridSeniors.isNullOrEmpty()) {
            oldContent.list = sizeNavGridSeniors
            return oldContent
        }
        val content = oldContent
        val sizeNavGridSeniorsFirst = ArrayList<CmsKKSizeNavGridSenior>()
        val sizeNavGridSeniorsTwo = ArrayList<CmsKKSizeNavGridSenior>()
        sizeNavGridSeniors.forEach {
            if (it.folded == 1) {
                sizeNavGridSeniorsFirst.add(it)
            } else {
                sizeNavGridSeniorsTwo.add(it)
            }
        }

        if (sizeNavGridSeniorsFirst.isNotEmpty()) {
            // 折叠的入口合并为一个“查看更多”入口
            sizeNavGridSeniorsTwo.add(
                CmsKKSizeNavGridSenior(
                    "", "", "", "", null, null, null, "", null, null, false, 0,
                    sizeNavGridSeniorsFirst, 1
                )
            )
        }
        // 依次编号
        var seniorIndex = 1
        // The numbering covers the shown entries and the synthetic one, not the folded entries
        // inside it.
        sizeNavGridSeniorsTwo.forEach {
            it.HPBanenrNum = seniorIndex.toString()
            seniorIndex++
        }
        content.list = sizeNavGridSeniorsTwo
        return content
    }

    // 拓展模块二楼进行格式化
    private fun splitExtendCmsItem(categories: ArrayList<CmsAggNavGridKKCategory>?, oldContent: CmsComponentAggNavGridKinKongContentBean):CmsComponentAggNavGridKinKongContentBean{
        categories!!.forEach { category ->
            category.seniors?.apply {
                // 折叠的入口移出,合并为一个“更多”入口
                val iterator = iterator()
                val moreSenior = ArrayList<CmsAggNavGridKKSenior>()
                // Removal goes through the iterator because removing from the list inside a
                // forEach would throw ConcurrentModificationException.
                while (iterator.hasNext()) {
                    val senior = iterator.next()
                    if (senior.folded == 1) {
                        moreSenior.add(senior)
                        iterator.remove()
                    }
                }

                if (moreSenior.isNotEmpty()) {
                    add(
                        CmsAggNavGridKKSenior(0, "", "", "", "", "", moreSenior, 1)
                    )
                }
            }

        }
        return oldContent
    }

    /**
     * Kept only when the notice text is non-empty, and the content becomes that text.
     */
    fun buildCmsNotice(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<NewCmsNoticeContentBean>() {}.type
                val contentBean = Gson().fromJson<NewCmsNoticeContentBean>(contentStr, type)
                val contentNotice = contentBean.item?.config?.content
                if(contentNotice.isNullOrEmpty()){
                    return null
                }
                bean.content = contentNotice
                return bean
            }catch (ignore:Exception){
                return null
            }

        }
        return null
    }
    /**
     * Asks for the app config of the user's shortDomain; a null reply or an empty pageCode logs
     * the user out. A failed request only calls handleException.
     */
    private fun cmsAppConfig(ctx: Context){
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["unionCode"] = UserManager.manager.user.shortDomain
                val res  = resultHandle(MainApi.serVice.cmsAppGetConfig(params))
                if (res?.pageCode.isNullOrEmpty()) {
                    loginOut(ctx)
                }
            }catch (exc:Exception){
                handleException(exc)
            }

        }
    }

    /**
     * The server logout runs first; if it throws, the local logout, the clearing of member info
     * and the page changes are all skipped. The login page is started before the other pages are
     * finished.
     */
    private fun loginOut(ctx: Context){
        viewModelScope.launch {
            try {
                resultHandle(MainApi.serVice.loginOut(2))
                UserManager.manager.logOut(ctx, true)
                MemberInfoManager.clearAllInfo()
                StartPageUtils.startLoginIndexPage(ctx, null, "loginOut")
                StartPageUtils.finishExceptLoginIndexPage()
            }catch (exc:Exception){
                handleException(exc)
            }
        }

    }

    private fun fetchUnReadMessage(){
        viewModelScope.launch {
            try {
              val res  = resultHandle(MainApi.serVice.countUnReadNum())
                // A null, zero or negative count posts 0 so the badge is cleared; a failed request
                // posts nothing.
                if (res != null && res > 0){
                    LiveEventBus.get("ev_message_red_point",Int::class.java).post(res)
                }else {
                    LiveEventBus.get("ev_message_red_point",Int::class.java).post(0)
                }
            }catch (exc:Exception){
                handleException(exc)
            }
        }
    }

    /**
     * Parsed into the grid content type and kept only when item.config.list is non-empty, with the
     * config as the content; any Throwable gives null.
     */
    fun buildBfdCmsNavGrid(bean: CmsComponentBean):CmsComponentBean?{
        if( bean.content is String){
            val contentStr = bean.content as String
            if(TextUtils.isEmpty(contentStr)) return null
            try {
                val type = object : TypeToken<CmsComponentNavGridContentBean>() {}.type
                val contentBean = Gson().fromJson<CmsComponentNavGridContentBean>(contentStr, type)
                if(contentBean.item == null || contentBean.item?.config?.list.isNullOrEmpty()){
                    return null
                }
                bean.content = contentBean.item?.config
                return bean
            }catch (_:Throwable){
                return null
            }

        }
        return null
    }

    /**
     * Pass-through; the content stays the unparsed string.
     */
    fun buildBfdCmsBrandSuggest(bean: CmsComponentBean):CmsComponentBean{
        return bean
    }

    /**
     * Pass-through; the content stays the unparsed string.
     */
    fun buildCmsGoodsBar(bean: CmsComponentBean):CmsComponentBean{
        return bean
    }
}
