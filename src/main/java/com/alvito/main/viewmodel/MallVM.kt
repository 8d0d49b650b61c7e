/*
 * Serves a mall home page: it turns page events into network calls and answers them with one-shot
 * UI effects. process hands each event to a private method that launches a coroutine on
 * viewModelScope, calls MainApi.serVice, and then either posts an effect or updates the user held
 * by UserManager. Loading the modules runs fetchMallModule, then handleMallModuleResult, which
 * caches a fresh result in MMKV under "mallListCatch" or falls back to that cache, then
 * buildMultiMall, which assembles the header modules in a fixed order and emits the tab, cart and
 * search effects. Coupon taps come back through a callback installed on the coupon module. Most
 * failures are dropped silently; only coupon, CMS config and module failures show a toast.
 */
package com.alvito.main.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.webview.bean.busicess.ProvinceResponseData
import com.alvito.base.model.MainCityModel
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.common.utils.ToastUtil
import com.alvito.common.viewmodel.YViewModel
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallOldPageEffect
import com.alvito.main.effect.MallOldPageEvent
import com.alvito.main.effect.MallOldPageState
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.cmsmall.CmsAppConfig
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.model.mall.CouponBack
import com.alvito.main.model.mall.MallCartModel
import com.alvito.main.model.mall.MallCouponModel
import com.alvito.main.model.mall.MallFloorModel
import com.alvito.main.model.mall.MallHotBehaveModel
import com.alvito.main.model.mall.MallKingKongModel
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallModuleModel
import com.alvito.main.model.mall.MallNoticeModel
import com.alvito.main.model.mall.MallSearchModel
import com.alvito.main.model.mall.MallSliderModel
import com.alvito.main.model.mall.MallTilesModel
import kotlinx.coroutines.launch

class MallVM : YViewModel<MallOldPageState, MallOldPageEffect, MallOldPageEvent>() {

    override fun initState(): MallOldPageState = MallOldPageState()

    /**
     * Each branch only starts a coroutine and returns at once, so results arrive later as effects,
     * and events sent back to back can finish in any order.
     */
    override fun process(ev: MallOldPageEvent) {
        when (ev) {
            is MallOldPageEvent.FetchUnReadMessage -> {
                fetchUnReadMessage()
            }
            is MallOldPageEvent.FetchProvince -> {
                fetchProvince()
            }
            is MallOldPageEvent.FetchShopCartCount -> {
                fetchShopCartCount()
            }
            is MallOldPageEvent.ActionSwitchCity -> {
                actionSwitchCity(ev.city)
            }
            is MallOldPageEvent.FetchCmsAppConfig -> {
                fetchCmsAppConfig(ev.ctx)
            }
            is MallOldPageEvent.FetchHomeAir -> {
                fetchHomeAir()
            }
            is MallOldPageEvent.ActionOperateCoupon -> {
                actionOperateCoupon(ev.id, ev.clickBack)
            }
            is MallOldPageEvent.FetchMallModule -> {
                fetchMallModule()
            }
            is MallOldPageEvent.GetCompanyInfoData->{
                getCompanyInfo()
            }

        }
    }

    private fun getCompanyInfo(){
        viewModelScope.launch {
            try {
                // Any exception, including a network failure, is caught below and dropped, so no
                // effect is posted when the call fails.
                val result =  MainApi.serVice.queryCompanyInfo().resultHandle<CompanyInfoModel>()
                setUiEffect(MallOldPageEffect.ReplayCompanyInfoData(result))
            }catch (e:Exception){

            }
        }
    }
    private fun fetchUnReadMessage() {
        viewModelScope.launch {
            // On failure, onSuccess is skipped and no effect is emitted.
            runCatching {
                MainApi.serVice.countUnReadNum().resultHandle<Int>()
            }.onSuccess {
                setUiEffect(MallOldPageEffect.ReplyUnReadMessage(it))
            }
        }
    }

    private fun fetchProvince() {
        // The city id is read when the event is processed, before the coroutine starts.
        val cityId = UserManager.getManager().user.currentCityId
        val param = HashMap<String, Any>()
        param["cityId"] = cityId
        viewModelScope.launch {
            runCatching {
                // A successful response is stored as a JSON string. A null body gives null here,
                // and the saved address is then left unchanged.
                MainApi.serVice.getProvince(param).resultHandle<ProvinceResponseData>()?.run {
                    LocalJsonUtils.bean2Json(this)
                }

            }.onSuccess { result ->
                result?.run {
                    UserManager.getManager().user.address = this
                }
            }
        }
    }

    private fun fetchShopCartCount() {
        viewModelScope.launch {
            // The effect below always fires. The count is null when code is not "0", when body is
            // not an Int, or when the call throws.
            val result = try {
                MainApi.serVice.getCartCount().run {
                    if (TextUtils.equals(this.code, "0")) {
                        body as? Int
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
            setUiEffect(
                MallOldPageEffect.ReplyShopCartCount(result)
            )
        }
    }

    private fun actionSwitchCity(city: MainCityModel) {
        viewModelScope.launch {
            try {
                val requestMap = HashMap<String, Any>()
                // The id is sent as a string, not as a number.
                requestMap["cityId"] = city.currentCityId.toString()
                MainApi.serVice.citySwitch(requestMap).resultHandle<Boolean>()
                // This runs only after citySwitch returns without throwing. If the request fails,
                // the local user and the city name effect are both left untouched.
                city.toDfflUser(false)
                setUiEffect(MallOldPageEffect.ReplySwitchCity(city.currentCityName))
            } catch (e: Exception) {
            }
        }
    }

    private fun fetchHomeAir() {
        viewModelScope.launch {
            runCatching {
                MainApi.serVice.queryHomeAir().resultHandle<QueryHomeAirModel>()
            }.onSuccess {
                setUiEffect(MallOldPageEffect.ReplyHomeAir(it))
            }
        }
    }

    /**
     * clickBack is called only on success. On failure the caller's callback never runs and a toast
     * is shown instead.
     */
    private fun actionOperateCoupon(mktId: Int, clickBack: ((CouponBack) -> Unit)) {
        viewModelScope.launch {
            try {
                val id = UserManager.getManager().user.currentCityId
                val back =
                    MainApi.serVice.operateCoupon(mktId, id).resultHandle<CouponBack>() as CouponBack
                clickBack(back)
            } catch (e: Exception) {
                showErrorToast(e)
            }
        }
    }

    private fun fetchCmsAppConfig(ctx: Context) {
        val requestMap = HashMap<String, Any>()
        // The unionCode is taken from the user's shortDomain when the event is processed.
        requestMap["unionCode"] = UserManager.getManager().user.shortDomain
        viewModelScope.launch {
            try {
                val cmsAppConfig =
                    MainApi.serVice.cmsAppGetConfig(requestMap).resultHandle<CmsAppConfig>()
                // a non-empty page code forces a logout
                cmsAppConfig?.pageCode?.takeIf { it.isNotEmpty() }?.run {
                    // A null config, a null pageCode or an empty pageCode leaves the session as it
                    // is.
                    loginOut(ctx)
                }
            } catch (e: Exception) {
                showErrorToast(e)
            }

        }
    }

    /**
     * A failed logout request is dropped silently; local logout and navigation still run, and any
     * exception in them is dropped silently too.
     */
    private fun loginOut(ctx: Context){
        viewModelScope.launch {
            kotlin.runCatching {
                val response = MainApi.serVice.loginOut(2)
                if(!response?.message.isNullOrEmpty()){
                    ToastUtil.show(ctx, response?.message)
                }
            }
            // This block is separate from the request block, so local logout runs even when the
            // request throws. The login page is started before the other pages are finished.
            kotlin.runCatching {
                UserManager.getManager().logOut(ctx, true)
                StartPageUtils.startLoginIndexPage(ctx, null, "loginOut")
                StartPageUtils.finishExceptLoginIndexPage()
            }
        }
    }

    private fun fetchMallModule() {
        val currentCityId =
            UserManager.getManager().user.currentCityId
        viewModelScope.launch {
            try {
                val mallListModel =
                    MainApi.serVice.getMallModule(currentCityId)
                        .resultHandle<MallModuleModel>()
                // Any non-throwing result goes on, including null, which makes
                // handleMallModuleResult fall back to the cache.
                handleMallModuleResult(mallListModel)
            } catch (e: Exception) {
                showErrorToast(e)
                // After the toast, the cached modules are tried, so a failed request can still
                // fill the page.
                handleMallModuleResult(null)
            }
        }
    }

    private fun handleMallModuleResult(result: MallModuleModel?) {
        // Loading is hidden first, on every path, whether the data is fresh, cached or missing.
        setUiEffect(MallOldPageEffect.HideLoading)
        if (result == null) {
            val cacheMallList =
                MmkvHelper.getInstance().getObject("mallListCatch", MallModuleModel::class.java)
            if (cacheMallList != null) {
                buildMultiMall(cacheMallList)
            } else {
                setUiEffect(MallOldPageEffect.ShowFailedLayout)
            }
        } else {
            // A fresh result overwrites the cache before it is built, so the next failure falls
            // back to this data.
            MmkvHelper.getInstance().putObject("mallListCatch", result)
            buildMultiMall(result)
        }
    }

    /**
     * 构建 轮播图，按钮，公告，优惠券，活动，大楼层，分块，分类，购物车和搜索的数据
     */
    private fun buildMultiMall(model: MallModuleModel) {
        // The order of the calls below fixes the order of the header modules: slider, grid,
        // notice, coupon, hotActivity, floor, procelain. Each builder skips an empty section, so
        // the list can be empty, and it is still emitted.
        val modules = arrayListOf<MallModel>()
        buildBanner(model.slider, modules)
        buildKingKong(model.grid, modules)
        buildNotice(model.notice, modules)
        buildCoupon(model.coupon, modules)
        buildHotBehave(model.hotActivity, modules)
        buildFloor(model.floor, modules)
        buildTiles(model.procelain, modules)
        setUiEffect(MallOldPageEffect.ReplyHeadList(modules))
        // Tabs, cart URL and search URL go out as separate effects after the header list.
        buildCategory(model)
        buildMallCart(model.shopCar)
        buildSearch(model.search)
    }

    private fun buildBanner(slider: List<MallSliderModel.Image>?, dataList: ArrayList<MallModel>) {
        // Both a null slider and an empty slider add no module.
        if (slider.isNullOrEmpty()) return
        val model = MallSliderModel()
        model.moduleCode = "slider"
        model.slider = slider
        dataList.add(model)
    }

    private fun buildKingKong(list: MutableList<MallKingKongModel.KingKong>?, dataList: ArrayList<MallModel>) {
        if (list.isNullOrEmpty()) return
        val model = MallKingKongModel()
        model.moduleCode = "grid"
        // An iterator lets folded items be removed while looping, and it changes the grid list in
        // place. For example, A(folded 0), B(1), C(1) becomes [A, pack] with extendList [B, C]. If
        // every item is folded, the grid holds only the pack.
        val iterator = list.iterator()
        val kingKongListPack = ArrayList<MallKingKongModel.KingKong>()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.folded == 1) {
                kingKongListPack.add(item)
                iterator.remove()
            }
        }
        if (kingKongListPack.isNotEmpty()) {
            val kingKongPack = MallKingKongModel.KingKong()
            // extendType 1 marks the extra entry that holds the folded items.
            kingKongPack.extendType = 1
            kingKongPack.extendList = kingKongListPack
            list.add(kingKongPack)
        }
        model.grid = list
        dataList.add(model)
    }

    private fun buildNotice(notice: MallNoticeModel?, dataList: ArrayList<MallModel>) {
        if (notice == null) return
        // The notice object itself is added to the list and gets its moduleCode set. A null
        // content or an empty content is skipped.
        if (notice.content.isNullOrEmpty()) return
        notice.moduleCode = "notice"
        dataList.add(notice)
    }

    private fun buildFloor(floor: List<MallFloorModel.FloorModel>?, dataList: ArrayList<MallModel>) {
        if (floor.isNullOrEmpty()) return
        val model = MallFloorModel()
        model.moduleCode = "floor"
        model.floor = floor
        dataList.add(model)
    }

    private fun buildHotBehave(hotActivity: MutableList<MallHotBehaveModel.HotBehave>?, dataList: ArrayList<MallModel>) {
        if (hotActivity.isNullOrEmpty()) return
        val model = MallHotBehaveModel()
        model.moduleCode = "hotActivity"
        model.hotActivity = hotActivity
        dataList.add(model)
    }

    private fun buildTiles(procelain: MutableList<MallTilesModel.Tiles>?, dataList: ArrayList<MallModel>) {
        if (procelain.isNullOrEmpty()) return
        // The list is sorted in place, ascending by sort. Only the first four positions then get
        // subtitleColor "0" to "3", and later items keep their own value. For example, sorts 3,1,2
        // are reordered to 1,2,3, with colors "0","1","2".
        procelain.sortBy { it.sort }
        procelain.forEachIndexed { index, tiles ->
            when (index) {
                0 -> tiles.subtitleColor = "0"
                1 -> tiles.subtitleColor = "1"
                2 -> tiles.subtitleColor = "2"
                3 -> tiles.subtitleColor = "3"
            }
        }
        val model = MallTilesModel()
        model.moduleCode = "procelain"
        model.procelain = procelain
        dataList.add(model)
    }

    private fun buildCoupon(coupon: MallCouponModel?, dataList: ArrayList<MallModel>) {
        if (coupon == null) return
        if (coupon.couponlist.isNullOrEmpty()) return
        coupon.moduleCode = "coupon"
        // The lambda keeps a reference to this coupon. A tap at index i sends couponlist[i].mktId
        // and the row's callback to actionOperateCoupon. A null index throws from the !! operator.
        coupon.itemClick = { index, clickBack ->
            actionOperateCoupon(coupon.couponlist!![index!!].mktId, clickBack)
        }
        dataList.add(coupon)
    }

    private fun buildCategory(model: MallModuleModel) {
        // goods is passed on without any check, so it can be null or empty.
        setUiEffect(MallOldPageEffect.ReplyTabList(model.goods))
    }

    private fun buildMallCart(model: MallCartModel?) {
        // A null model or an empty linkUrl emits no effect. The same rule holds for search below.
        if (model?.linkUrl.isNullOrEmpty()) return
        setUiEffect(MallOldPageEffect.ReplyShopCarUrl(model?.linkUrl))
    }

    private fun buildSearch(search: MallSearchModel?) {
        if (search?.linkUrl.isNullOrEmpty()) return
        setUiEffect(MallOldPageEffect.ReplySearchUrl(search?.linkUrl))
    }

}
