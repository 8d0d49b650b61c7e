/*
 * Shows every city in a sectioned list with a side index bar and a local fuzzy search, and saves
 * whichever city the user taps. onCreate sets up the views and sends GetAllCity to the view model.
 * The reply comes back as a ReplyAllCities effect, and replyCities fills mDataResource and
 * mCities. Typing filters mCities into the search adapter. A tap in either adapter sends
 * SwitchCity, saves the city to MemberInfoManager, MMKV and the current user, and posts
 * SwitchCityEvent. It then opens the index page and finishes. Back and the toolbar arrow only show
 * a tip.
 */
package com.alvito.baifu.mod.citypicker.ui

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
import com.alvito.baifu.mod.citypicker.databinding.CitypickerIndexSimpleActivityBinding
import com.alvito.baifu.mod.citypicker.effect.CityPickerEffect
import com.alvito.baifu.mod.citypicker.effect.CityPickerEvent
import com.alvito.baifu.mod.citypicker.effect.CityPickerState
import com.alvito.common.utils.searchpinyin.DefaultFuzzySearchRule
import com.alvito.baifu.mod.citypicker.vm.CityPickerVM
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
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.SpanKind
import kotlinx.coroutines.delay

class CityPickerSimpleActivity :
    LoadingMviActivity<CityPickerState, CityPickerEffect, CityPickerEvent, CityPickerVM, CitypickerIndexSimpleActivityBinding>() {

    /**
     * Activity-scoped view model; requests go in through process and answers return as effects to
     * renderViewEffect.
     */
    override val VM: CityPickerVM by viewModels()

    override fun initVBAndGetRootView(): View {
        // setMBind stores the binding, so mBind points at the same views whose root is returned.
        setMBind(CitypickerIndexSimpleActivityBinding.inflate(layoutInflater))
        return mBind.root
    }

    private var mAdapter: CityPickerListAdapter = CityPickerListAdapter()
    private var mSearchAdapter: SearchCityResultAdapter = SearchCityResultAdapter()

    /**
     * The same instance goes to SectionItemDecoration in initView. replyCities must clear and
     * refill it in place, since assigning a new list would leave the decoration reading the old
     * one.
     */
    private var mDataResource: MutableList<CityItemBean> = ArrayList()
    private var mRecentCities: MutableList<CityItemBean> = ArrayList()
    private var mHotCities: MutableList<CityItemBean> = ArrayList()
    /**
     * Becomes an alias of mDataResource in replyCities, not a copy.
     */
    private var mResults: MutableList<CityItemBean> = ArrayList()
    private var locateState = 0

    private var hasShowedData = false
    /**
     * Search source. It stays null until a reply brings a non-empty cityList, and while null every
     * search finds nothing.
     */
    private var mCities: List<CityItemBean>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLoadSir(mBind.rv)
        initView()
        // The list arrives later, through renderViewEffect.
        initData()
        initListener()
    }

    private fun initView() {
        val activity = this
        mBind.rvSearch.layoutManager = LinearLayoutManager(activity)
        mBind.rvSearch.adapter = mSearchAdapter


        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mAdapter.setLayoutManager(layoutManager)
        mBind.rv.layoutManager = layoutManager
        mBind.rv.setHasFixedSize(true)
        // The index argument puts the section decoration first and the divider second.
        mBind.rv.addItemDecoration(SectionItemDecoration(activity, mDataResource), 0)
        mBind.rv.addItemDecoration(DividerItemDecoration(activity), 1)

        mBind.indexBar.setNavigationBarHeight(SizeUtils.dp2px(10f))
    }

    private fun initData() {
        getAllCityList("0", "0")
    }

    /**
     * super is not called, so Back never closes the screen. Only a city pick finishes it.
     */
    override fun onBackPressed() {
        showSelectCityTips()
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.toolbar)
            .setImgLeftClick {
                showSelectCityTips()
            }.applys()

        // Only the section letter is used; the position is ignored.
        mBind.indexBar.setOnIndexChangedListener { section: String, _: Int ->
            //indexbar监听
            mAdapter.scrollToSection(section)
        }
        mAdapter.setInnerListener(object : InnerListener {
            // Does nothing unless both data and its cityId are non-null.
            override fun dismiss(position: Int, data: CityItemBean?) {
                if (data != null && data.cityId != null) {
                    // Runs before the user object is updated, so the span pairs the new id with
                    // the city the user still has.
                    addReportingTrace(data.cityId.toString())
                    VM.process(CityPickerEvent.SwitchCity(data.cityId.toString()))
                    val cacheCity = CacheCityModel(data.cityName, data.cityId)
                    MemberInfoManager.saveCacheCityInfo(cacheCity)
                    MmkvHelper.getInstance().putObject("key_location_city", cacheCity)

                    var user = UserManager.getManager().user
                    user.currentCityName = cacheCity.currentCityName
                    user.currentCityId = cacheCity.currentCityId!!
                    UserManager.getManager().user = user
                    // The updated user is held in UserManager and also written to MMKV under
                    // "companyInfo".
                    MmkvHelper.getInstance().putObject("companyInfo", user)

                    var event = SwitchCityEvent()
                    event.cityId = cacheCity.currentCityId!!
                    event.cityName = cacheCity.currentCityName
                    // The index page is started and the event posted before finish, so the picker
                    // leaves the back stack last.
                    StartPageUtils.startIndexPage(this@CityPickerSimpleActivity)
                    LiveEventBus.get<SwitchCityEvent>("ev_action_city_switch_reload").post(event)
                    finish()

                }
            }

            override fun locate() {
                Log.i("TAG", "");
            }
        })
        // Same persistence as a list pick, but with no trace span.
        mSearchAdapter.setInnerListener(object : InnerListener {
            override fun dismiss(position: Int, data: CityItemBean?) {
                if (data != null && data.cityId != null) {
                    VM.process(CityPickerEvent.SwitchCity(data.cityId.toString()))
                    val cacheCity = CacheCityModel(data.cityName, data.cityId)
                    MemberInfoManager.saveCacheCityInfo(cacheCity)
                    MmkvHelper.getInstance().putObject("key_location_city", cacheCity)
                    var user = UserManager.getManager().user
                    user.currentCityName = cacheCity.currentCityName
                    user.currentCityId = cacheCity.currentCityId!!
                    UserManager.getManager().user = user
                    MmkvHelper.getInstance().putObject("companyInfo", user)

                    var event = SwitchCityEvent()
                    event.cityId = cacheCity.currentCityId!!
                    event.cityName = cacheCity.currentCityName
                    // Here the event is posted before the index page starts, the reverse of the
                    // list path.
                    LiveEventBus.get<SwitchCityEvent>("ev_action_city_switch_reload").post(event)
                    StartPageUtils.startIndexPage(this@CityPickerSimpleActivity)
                    finish()

                }
            }

            override fun locate() {
                Log.i("TAG", "");
            }
        })

        // Each edit reruns the whole search on the full current text.
        mBind.searchBar.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.i("TAG", "");

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.i("TAG", "");

            }

            override fun afterTextChanged(s: Editable?) {
                searchCity(s.toString())

            }

        })

        // The IME search key searches again and hides the keyboard. Returning false leaves the
        // default editor action handling in place.
        mBind.searchBar.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCity(mBind.searchBar.etInput.text.toString())
                KeyboardUtils.hideSoftInput(mBind.searchBar.etInput)
            }
            false
        }
    }

    /**
     * Builds a CLIENT span and sets its attributes, then ends it at once, so it records values
     * rather than timing. Picking city 5 while the user is on 3 records cityId 5 and catchCityId 3
     * as JSON, along with the environment.
     */
    private fun addReportingTrace(cityId: String) {
        val OTHER_SPAN_NAME = "city-persistence-app-side-log-reporting"
        val span = GlobalOpenTelemetry.getTracer("bfd-app-web")
            .spanBuilder(OTHER_SPAN_NAME)
            .setSpanKind(SpanKind.CLIENT)
            .startSpan()
        span.setAttribute("deployment.environment", UrlConst.getEnv())
        val data = hashMapOf<String, Any?>()
        data["cityId"] = cityId
        data["catchCityId"] = UserManager.getManager().user.currentCityId
        span.setAttribute("data", Gson().toJson(data))
        span.end()
    }

    private fun searchCity(keyword: String) {
        // Empty text hides the whole result area, including the empty-state view.
        if (TextUtils.isEmpty(keyword)) {
            mBind.searchResultContainer.visibility = View.GONE
            return
        }
// 执行搜索，并将结果传递给adapter
        val find = searchCityFromLocal(keyword)
        mBind.searchResultContainer.visibility = View.VISIBLE
        if (find.isEmpty()) {
            mBind.searchEmptyContainer.visibility = View.VISIBLE
        } else {
            mBind.searchEmptyContainer.visibility = View.GONE
            // The count is built as prefix string, match count, then suffix string. Three matches
            // put 3 between the two resources.
            mBind.tvSearchCount.text = getString(R.string.current_matched_append) + find.size + getString(R.string.append_with_unit_city)
            mSearchAdapter.setNewData(find)
        }
    }


    /**
     * Scans mCities in order with a new rule each call. Hot cities and the hot header row are
     * never searched, because mCities holds only the reply's cityList.
     */
    private fun searchCityFromLocal(keyword: String): MutableList<CityItemBean> {
// 1. 定义筛选规则
        val fuzzySearchRule = DefaultFuzzySearchRule()
// 2. 对城市列表过滤
        val filterList: MutableList<CityItemBean> = ArrayList()
        if (mCities.isNullOrEmpty()) {
            return filterList
        }
        for (item in mCities!!) {
            // Rows without a name are skipped before the rule sees them.
            if (TextUtils.isEmpty(item.cityName)) {
                continue
            }
            if (fuzzySearchRule.accept(keyword, item.getSourceKey(), item.getPinyin(), item.getFuzzyKey())) {
                filterList.add(item)
            }
        }
        return filterList
    }

    private fun getAllCityList(latitude: String, longitude: String) {
        VM.process(CityPickerEvent.GetAllCity(latitude, longitude))
    }

    /**
     * HideLoading waits one second before showing content. launchWhenStarted pauses that wait
     * while the screen is stopped. Other effects are ignored.
     */
    override fun renderViewEffect(eff: CityPickerEffect) {
        if (eff is CityPickerEffect.HideLoading) {
            lifecycleScope.launchWhenStarted {
                delay(1_000)
                showContent()
            }
        } else if (eff is CityPickerEffect.ReplyAllCities) {
            replyCities(eff.result)
        }
    }

    /**
     * A null result hides the index bar and shows the empty state. Otherwise the list is rebuilt
     * as one hot-city header row followed by cityList. For example, 2 hot cities and 30 cities
     * give 31 rows, with the 2 hot cities passed separately.
     */
    private fun replyCities(result: CitiesResultBean?) {
        hasShowedData = true
        if (null == result) {
            mBind.indexBar.visibility = View.GONE
            showEmpty()
            return
        }

        mBind.indexBar.visibility = View.VISIBLE
        showContent()

        mDataResource.clear()
        mHotCities.clear()

        val hotCities = result.hotCities
        if (!hotCities.isNullOrEmpty()) {
            mHotCities.addAll(hotCities)
        }
        // Synthetic header row with id 0L, the hot-city label as both names, and type TYPE_HOT.
        mDataResource.add(CityItemBean(0L, resources.getString(R.string.text_hottest_city), resources.getString(R.string.text_hottest_city), CityTypeEnum.TYPE_HOT.type))
        val cityList = result.cityList
        if (!cityList.isNullOrEmpty()) {
            mDataResource.addAll(cityList)
            // Assigned only when cityList is non-empty, so an empty reply keeps the previous
            // search source.
            mCities = result.cityList
        }
        mAdapter.autoLocate(false)
        // The adapter is attached only when data arrives, so the list stays empty until then.
        mBind.rv.adapter = mAdapter
        mResults = mDataResource
        mAdapter.setData(mResults, mRecentCities, mHotCities, locateState)
    }


    private fun showSelectCityTips() {
        // Outside taps do not dismiss the popup, and the confirm button only closes it.
        BaseCommonPopup.Builder(this)
            .setTouchOutside(false)
            .setContent("为保证功能正常使用，请先选择所在城市")
            .setConfirm("知道了")
            .show()
    }

}
