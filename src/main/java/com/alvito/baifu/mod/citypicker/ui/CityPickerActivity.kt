/*
 * Shows a city picker whose list comes from the view model, optionally requested with the device's
 * coordinates, and lets the user switch the current city by tapping an entry or a search result.
 * On create, the list is requested without a location ("0","0"). Each onResume checks the location
 * service and permissions silently and, when both allow it, starts a one-shot location fix that
 * requests the list again with real coordinates. The view model answers through renderViewEffect,
 * and replyCities rebuilds the shared row list used by the adapter and the search. A tap saves the
 * city to several stores, posts a SwitchCityEvent and finishes with RESULT_OK.
 */
package com.alvito.baifu.mod.citypicker.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.baifu.mod.citypicker.R
import com.alvito.baifu.mod.citypicker.adapter.CityPickerListAdapter
import com.alvito.baifu.mod.citypicker.adapter.InnerListener
import com.alvito.baifu.mod.citypicker.adapter.SearchCityResultAdapter
import com.alvito.baifu.mod.citypicker.adapter.decoration.DividerItemDecoration
import com.alvito.baifu.mod.citypicker.adapter.decoration.SectionItemDecoration
import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.baifu.mod.citypicker.bean.CityItemBean
import com.alvito.baifu.mod.citypicker.bean.CityTypeEnum
import com.alvito.baifu.mod.citypicker.bean.LocateState
import com.alvito.baifu.mod.citypicker.databinding.CitypickerIndexActivityBinding
import com.alvito.baifu.mod.citypicker.effect.CityPickerEffect
import com.alvito.baifu.mod.citypicker.effect.CityPickerEvent
import com.alvito.baifu.mod.citypicker.effect.CityPickerState
import com.alvito.common.utils.searchpinyin.DefaultFuzzySearchRule
import com.alvito.baifu.mod.citypicker.vm.CityPickerVM
import com.alvito.baifude.lib.maplocation.GDMapFactory
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.lib.maplocation.OpenLocationSystemSettingPopup
import com.alvito.baifude.mod.global.event.business.SwitchCityEvent
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.lib.widget.popup.BaseCommonPopup
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.SpanKind
import kotlinx.coroutines.delay

/**
 * Binds the MVI base to this screen's state, effect, event, view model and view binding types; all
 * data loads go through VM.process and all answers come back through renderViewEffect.
 */
class CityPickerActivity : LoadingMviActivity<CityPickerState, CityPickerEffect, CityPickerEvent, CityPickerVM, CitypickerIndexActivityBinding>() {

    /**
     * Set by replyCities to LocateState.FAILURE or SUCCESS and handed to the adapter together with
     * the rows.
     */
    private var locateState // 定位状态
            = 0

    private var hasShowedData: Boolean = false

    /**
     * After the first reply this refers to the same list object as mDataResource, not a copy.
     */
    private var mResults: List<CityItemBean> = ArrayList()
    /**
     * Rows of the main list in order: the located entry, an optional recent header, the hot
     * header, then the cities; it is a val passed to SectionItemDecoration, so it is cleared and
     * refilled in place.
     */
    private val mDataResource = mutableListOf<CityItemBean>()
    private val mHotCities = mutableListOf<CityItemBean>()
    private val mRecentCities = mutableListOf<CityItemBean>()
    private val mSearchAdapter = SearchCityResultAdapter()
    private val mAdapter = CityPickerListAdapter()
    private var hasLocation = false

    /**
     * Time of the last location callback that was accepted; it starts at 0, so the first callback
     * always passes the one-second check.
     */
    private var mLocationTime: Long = 0
    /**
     * Holds only the city rows, without header rows, and is the source for local search; it stays
     * null until a reply carries a non-empty cityList and keeps the old list if a later reply's
     * list is empty.
     */
    private var mCities: List<CityItemBean>? = null
    var mLocationServicePopup: CenterPopupView? = null

    override val VM: CityPickerVM by viewModels<CityPickerVM>()

    override fun initVBAndGetRootView(): View {
        // mBind must be assigned here because the later steps in onCreate use it.
        mBind = CitypickerIndexActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance goes to the splash page and returns before any view setup, listener
        // or data load runs.
        if (savedInstanceState != null) {
            StartPageUtils.startSplashPage(this)
            return
        }
        getLoadSir(mBind.rv)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        // "0","0" stands for no coordinates; every path without a usable fix sends this same pair.
        getAllCityList("0","0")
    }

    private fun initView() {
        mBind.rvSearch.layoutManager = LinearLayoutManager(this)
        mBind.rvSearch.adapter = mSearchAdapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the same layout manager as the RecyclerView so that scrollToSection can
        // move the visible position.
        mAdapter.setLayoutManager(layoutManager)
        mBind.rv.layoutManager = layoutManager
        mBind.rv.setHasFixedSize(true)
        // The explicit indices put the section decoration before the divider decoration.
        mBind.rv.addItemDecoration(SectionItemDecoration(this, mDataResource),0)
        mBind.rv.addItemDecoration(DividerItemDecoration(this),1)
        mBind.indexBar.setNavigationBarHeight(SizeUtils.dp2px(10f))

    }

    /**
     * activity打开时 检查数据是否获取 并执行
     */
    private fun firstCheckPermission() {
        // Uses the silent variant so that opening or returning to the screen never shows a prompt.
        openLocationPermissionNoPoPup()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including coming back from the location settings
        // opened by the popup, so a newly enabled service is picked up here; each pass can send
        // another GetAllCity request.
        firstCheckPermission()
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick { finish() }
            .applys()
        mBind.indexBar
            .setOnIndexChangedListener { selection, position -> mAdapter.scrollToSection(selection) }
        mAdapter.setInnerListener(object : InnerListener {
            // Ignores taps with no data or no cityId; otherwise it reports the trace, tells the
            // view model, writes the city to the cache and MMKV, updates the user, broadcasts and
            // finishes.
            override fun dismiss(position: Int, data: CityItemBean?) {
                if (data != null) {
                    if (data.cityId!=null){
                        // Runs before the user object is updated below, so the trace's catchCityId
                        // still holds the previously selected city.
                        addReportingTrace(data.cityId.toString())
                        VM.process(CityPickerEvent.SwitchCity(data.cityId.toString()))
                        val cacheCityModel = CacheCityModel(data.cityName, data.cityId)
                        MemberInfoManager.saveCacheCityInfo(cacheCityModel)
                        // The same CacheCityModel is stored under "key_location_city" as well as
                        // through MemberInfoManager.
                        MmkvHelper.getInstance().putObject("key_location_city", cacheCityModel)
                        val user = UserManager.getManager().user
                        user.currentCityName = data.cityName
                        user.currentCityId = data.cityId!!
                        // The modified user is set back on the manager and then stored under
                        // "companyInfo".
                        UserManager.getManager().user = user
                        MmkvHelper.getInstance().putObject("companyInfo", user)
                        val evSwitchCity = SwitchCityEvent()
                        evSwitchCity.cityId = cacheCityModel.currentCityId!!
                        evSwitchCity.cityName = cacheCityModel.currentCityName
                        // Listeners on "ev_action_city_switch_reload" receive the new id and name.
                        LiveEventBus.get<SwitchCityEvent>("ev_action_city_switch_reload").post(evSwitchCity)
                        val intent = Intent()
                        // The result intent carries no extras; the caller only learns that a city
                        // was chosen.
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                }
            }



            override fun locate() {
                // Tapping locate uses the prompting path, which may show popups and ask for
                // permissions.
                openLocationPermission()
            }
        })
        mSearchAdapter.setInnerListener(object : InnerListener {
            // Same steps as the main list's dismiss, except that no trace is reported.
            override fun dismiss(position: Int, data: CityItemBean?) {
                // 若搜索列表 被点击 回写定位城市
                if (data != null) {
                    if (data.cityId!=null){
                        VM.process(CityPickerEvent.SwitchCity(data.cityId.toString()))
                        val cacheCityModel = CacheCityModel(data.cityName, data.cityId)
                        MemberInfoManager.saveCacheCityInfo(cacheCityModel)
                        MmkvHelper.getInstance().putObject("key_location_city", cacheCityModel)
                        val user = UserManager.getManager().user
                        user.currentCityName = data.cityName
                        user.currentCityId = data.cityId!!
                        UserManager.getManager().user = user
                        MmkvHelper.getInstance().putObject("companyInfo", user)
                        val evSwitchCity = SwitchCityEvent()
                        evSwitchCity.cityId = cacheCityModel.currentCityId!!
                        evSwitchCity.cityName = cacheCityModel.currentCityName
                        LiveEventBus.get<SwitchCityEvent>("ev_action_city_switch_reload").post(evSwitchCity)
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                   
                }
            }

            override fun locate() {
                Log.i("TAG", "")
            }
        })
        mBind.searchBar.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("TAG", "")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("TAG", "")
            }

            override fun afterTextChanged(s: Editable?) {
                // Searches on every edit; clearing the field hides the results because searchCity
                // returns early on empty text.
                searchCity(s.toString())
            }
        })
        mBind.searchBar.etInput.setOnEditorActionListener { _, actionId, _ ->
            val canSearch = actionId == EditorInfo.IME_ACTION_SEARCH
            if (canSearch) {
                searchCity(mBind.searchBar.etInput.text.toString())
                KeyboardUtils.hideSoftInput(mBind.searchBar.etInput)
            }
            // Returning false leaves the action unconsumed, so default IME handling still runs.
            false
        }
    }

    /**
     * Sends one client span that is started and ended at once, carrying the environment and a JSON
     * body with the chosen id as a string and the cached id as it was before the switch.
     */
    private fun addReportingTrace(rawString: String) {
        with(
            GlobalOpenTelemetry.getTracer("bfd-app-web")
                .spanBuilder("city-persistence-app-side-log-reporting")
                .setSpanKind(SpanKind.CLIENT).startSpan()
        ){
            // 消息体部分
            setAttribute("deployment.environment", UrlConst.getEnv())
            // For example, picking a city with id 5 gives a cityId entry of "5" next to the
            // previous currentCityId.
            val dataMap = HashMap<String, Any?>().apply {
                put("cityId", rawString)
                put("catchCityId",UserManager.getManager().user.currentCityId)
            }
            setAttribute("data", Gson().toJson(dataMap))
            // 消息体部分 end
            end()
        }
    }

    /**
     * 检查定位服务
     */
    private fun checkLocationServiceEnable() {
        // Starts locating when the service is on; otherwise it shows the "go to settings" popup
        // and loads the list without coordinates.
        if (LocationUtils.locationServiceEnable(this)) {
            getCityListLocation()
        } else {
            mLocationServicePopup = BaseCommonPopup.Builder(this)
                .setTouchOutside(false)
                .setTitle("百福得需要使用您的位置")
                .setContent("手机定位服务未开启，定位功能无法正常使用，请开启")
                .setConfirm("去设置")
                .setCancel("取消")
                .setCallback(object : BaseCommonPopup.Callback {
                    override fun cancel(commonPopup: CenterPopupView) {
                        Log.i("TAG", "")
                    }

                    override fun confirm(commonPopup: CenterPopupView) {
                        // Keeps the popup reference and opens the system settings; onResume runs
                        // the check again when the user comes back.
                        mLocationServicePopup = commonPopup
                        LocationUtils.openLocationServiceSetting(this@CityPickerActivity)
                    }

                })
                .show()
            // Runs right after show(), without waiting for either button, so the list appears
            // behind the popup.
            getAllCityList("0", "0")
        }
    }

    /**
     * 搜索城市
     * @param keyword
     */
    private fun searchCity(keyword: String) {
        // Empty text hides the whole results area, and the adapter keeps its old data.
        if (TextUtils.isEmpty(keyword)) {
            mBind.searchResultContainer.visibility = View.GONE
            return
        }
        val localResult = searchCityFromLocal(keyword)
        mBind.searchResultContainer.visibility = View.VISIBLE
        // With no matches only the empty view is shown; the count text and adapter data from the
        // previous search stay as they were.
        if (localResult.isEmpty()) {
            //结果为空
            mBind.searchEmptyContainer.visibility = View.VISIBLE
        } else {
            mBind.searchEmptyContainer.visibility = View.GONE
            // For example, three matches give the matched prefix string, then "3", then the city
            // unit suffix.
            mBind.tvSearchCount.text = getString(R.string.current_matched_append) + localResult.size + getString(R.string.append_with_unit_city)
            mSearchAdapter.setNewData(localResult)
        }
    }

    /**
     * 从本地搜索
     * @param keyword
     * @return
     */
    private fun searchCityFromLocal(keyword: String): List<CityItemBean> {
        val fuzzySearchRule = DefaultFuzzySearchRule()
        val localResult: MutableList<CityItemBean> = ArrayList()
        // Before the first reply with cities, mCities is null and every search returns an empty
        // list.
        if (mCities != null && mCities!!.isNotEmpty()) {
            for (item in mCities!!) {
                // Entries without a name are never offered as results.
                if (TextUtils.isEmpty(item.cityName)) continue
                // A city matches when the fuzzy rule accepts the keyword against its sourceKey,
                // pinyin and fuzzyKey.
                if (fuzzySearchRule.accept(keyword, item.sourceKey, item.pinyin, item.fuzzyKey)) {
                    localResult.add(item)
                }
            }
        }
        return localResult
    }

    /**
     * 无提示、请求定位权限
     */
    private fun openLocationPermissionNoPoPup() {
        // Never prompts: with the service off or either permission missing, it only loads the list
        // without coordinates.
        if (!LocationUtils.locationServiceEnable(this)) {
            getAllCityList("0","0")
            return
        }
        // Both coarse and fine location must already be granted before locating starts.
        if (PermissionX.isGranted(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) && PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            //检查定位服务，权限已同意
            checkLocationServiceEnable()
        } else {
            getAllCityList("0","0")
        }
    }

    /**
     * 申请定位权限
     */
    private fun openLocationPermission() {
        if (!LocationUtils.locationServiceEnable(this)) {
            // Prompting variant, used when the user taps locate: a disabled service shows the
            // settings popup and the list is loaded without coordinates.
            mLocationServicePopup = BaseCommonPopup.Builder(this)
                .setTouchOutside(false)
                .setTitle("百福得需要使用您的位置")
                .setContent("手机定位服务未开启，定位功能无法正常使用，请开启")
                .setConfirm("去设置")
                .setCancel("取消")
                .setCallback(object : BaseCommonPopup.Callback {
                    override fun cancel(commonPopup: CenterPopupView) {
                        Log.i("TAG", "")
                    }

                    override fun confirm(popupView: CenterPopupView) {
                        mLocationServicePopup = popupView
                        LocationUtils.openLocationServiceSetting(this@CityPickerActivity)
                    }
                })
                .show()
            getAllCityList("0","0")
            return
        }
        if (PermissionX.isGranted(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) && PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            //检查定位服务，权限已同意
            checkLocationServiceEnable()
        } else {
            // The callback runs after the user answers; if any permission is denied, the settings
            // popup is shown and the coordinate-free list is loaded.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // ALL PERMISSIONS ARE GRANTED
                        checkLocationServiceEnable()
                    } else {
                        // PERMISSIONS ARE DENIED
                        OpenLocationSystemSettingPopup.show(this)
                        getAllCityList("0","0")
                    }
                }
        }
    }

    /**
     * 获取定位的信息
     */
    private fun getCityListLocation() {
        // If getClient returns null, no fix is requested and this path sends no list request.
        val mLocationClient = GDMapFactory.getClient(this)
        mLocationClient?.setLocationListener { amapLocation ->
            val currentTime = System.currentTimeMillis()
            // Drops callbacks that arrive within 1000 ms of the last accepted one; for example,
            // with callbacks at t=0 ms and t=400 ms, the second is ignored.
            if ((currentTime - mLocationTime) < 1000) {
                //时间小于一秒的连续的定位直接拦截
                return@setLocationListener
            }
            mLocationTime = System.currentTimeMillis()
            // A fix counts only when latitude and longitude are both greater than zero; any other
            // value takes the fallback below.
            if (amapLocation.latitude > 0 && amapLocation.longitude > 0) {
                hasLocation = true
                getAllCityList(amapLocation.latitude.toString(),amapLocation.longitude.toString())
                // Stopping after the first accepted callback makes each call one-shot; the next
                // onResume starts it again.
                mLocationClient.stopLocation()
                return@setLocationListener
            }
            hasLocation = false
            getAllCityList("0","0")
            mLocationClient.stopLocation()
        }
        mLocationClient?.startLocation()
    }

    private fun getAllCityList(latitude:String,longitude:String){
        // The answer comes back asynchronously as a ReplyAllCities effect.
        VM.process(CityPickerEvent.GetAllCity(latitude,longitude))
    }

    override fun renderViewEffect(eff: CityPickerEffect) {
        when(eff){
            is  CityPickerEffect.HideLoading ->{
                // The one-second delay runs only while the activity is at least started, then
                // switches to the content view.
                lifecycleScope.launchWhenStarted {
                    delay(1000L)
                    showContent()
                }

            }
            is CityPickerEffect.ReplyAllCities -> {
                replyCities(eff.result)
            }
            else -> {}
        }
    }

    private fun replyCities(result: CitiesResultBean?) {
        // A null result means the load failed: the index bar is hidden and the empty state is
        // shown.
        hasShowedData = true
        if (result == null) {
            //加载失败 不展示数据
            mBind.indexBar.visibility = View.GONE
            showEmpty()
            return
        }
        mBind.indexBar.visibility = View.VISIBLE
        showContent()
        mDataResource.clear()
        val cityLocated = result.positionCity
        // Safe calls make every check true when positionCity is null, so a missing located city
        // and one with all four fields null are both treated as failed.
        if (cityLocated?.cityName == null && cityLocated?.cityId == null && cityLocated?.type == null && cityLocated?.aleph == null) {
            // 定位失败
            locateState = LocateState.FAILURE
            // Placeholder row with id -1 that shows the retry text under the location section
            // title.
            val locate = CityItemBean(-1, resources.getString(R.string.positioned_failed_and_retry), resources.getString(R.string.text_location_city), CityTypeEnum.TYPE_LOCATION.type)
            mDataResource.add(locate)
        } else {
            // 定位成功
            locateState = LocateState.SUCCESS
            // The returned bean is changed in place so it is grouped in the location section.
            cityLocated?.type = CityTypeEnum.TYPE_LOCATION.type
            cityLocated?.aleph = resources.getString(R.string.text_location_city)
            mDataResource.add(cityLocated)
        }
        // 最近访问
        mRecentCities.clear()
        val recentCities = result.historyCities
        if (!recentCities.isNullOrEmpty()) {
            mRecentCities.addAll(recentCities)
            // The recent header row is added only when history exists; the recent cities
            // themselves go to the adapter separately.
            val recentCity = CityItemBean(0, resources.getString(R.string.text_last_visit_city), resources.getString(R.string.text_last_visit_city), CityTypeEnum.TYPE_RECENT.type)
            mDataResource.add(recentCity)
        }
        // 获取热门城市
        mHotCities.clear()
        val hotCities = result.hotCities
        if (!hotCities.isNullOrEmpty()) {
            mHotCities.addAll(hotCities)
        }
        // 默认的分类
        val hotCity = CityItemBean(0, resources.getString(R.string.text_hottest_city), resources.getString(R.string.text_hottest_city), CityTypeEnum.TYPE_HOT.type)
        mDataResource.add(hotCity)

        // 获取城市列表
        val cityList = result.cityList
        if (!cityList.isNullOrEmpty()) {
            mDataResource.addAll(cityList)
            mCities = result.cityList
        }
        mAdapter.autoLocate(false)
        // The adapter is attached here rather than in initView, so the main list has no adapter
        // until the first successful reply.
        mBind.rv.adapter = mAdapter
        mResults = mDataResource
        // Rows, recent cities, hot cities and locate state are passed together in one call, so the
        // adapter always gets the four from the same reply.
        mAdapter.setData(mResults, mRecentCities, mHotCities, locateState)
    }
}
