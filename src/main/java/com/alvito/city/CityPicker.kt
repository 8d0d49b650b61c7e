/*
 * Builds a full-screen city picker in two steps. The chained setters only store data, and show()
 * turns it into one list through buildData. show() then wires the sectioned list, the side index
 * bar, a search list and the dialog. One InnerListener serves both lists and forwards picks and
 * locate requests to OnPickListener. The dialog field keeps the single open dialog, which show()
 * and dialogDisMiss() close before anything else. Picking a city does not close the picker, so
 * callers close it with disMiss.
 */
package com.alvito.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifu.mod.citypicker.adapter.CityPickerListAdapter
import com.alvito.baifu.mod.citypicker.adapter.InnerListener
import com.alvito.baifu.mod.citypicker.adapter.SearchCityResultAdapter
import com.alvito.baifu.mod.citypicker.adapter.decoration.DividerItemDecoration
import com.alvito.baifu.mod.citypicker.adapter.decoration.SectionItemDecoration
import com.alvito.baifu.mod.citypicker.bean.CityItemBean
import com.alvito.baifu.mod.citypicker.bean.CityTypeEnum
import com.alvito.baifu.mod.citypicker.bean.LocateState
import com.alvito.city.adapter.OnPickListener
import com.alvito.city.model.City
import com.alvito.city.model.LocatedCity
import com.alvito.common.utils.searchpinyin.DefaultFuzzySearchRule
import com.zaaach.citypicker.R
import com.zaaach.citypicker.databinding.CityCpDialogCityPickerBinding

/**
 * 城市选择器：在页面上以全屏对话框列出定位城市、最近访问、热门城市和城市列表，索引栏跳到分组，
 * 搜索框按城市名或拼音过滤。选中、重新定位、取消都交给 [OnPickListener]。
 * 列表沿用 baifu.mod.citypicker 的 CityPickerListAdapter 与分组装饰。
 */
class CityPicker private constructor(private val activity: FragmentActivity) {

    /**
     * This value is read only in show(). When false, the dialog opens and closes with no window
     * animation.
     */
    private var enableAnim = true
    private var hotCities: List<CityItemBean>? = null
    private var recentlyCities: List<CityItemBean>? = null
    /**
     * This list is the tail of the main list and also the only list that search looks through.
     */
    private var pinyinCities: List<CityItemBean>? = null
    /**
     * When this is null, buildData puts in an empty located city. The list then shows the locate
     * state as failed.
     */
    private var locatedCity: LocatedCity? = null
    private var onPickListener: OnPickListener? = null
    /**
     * This holds the open dialog so that a later show() or dialogDisMiss() can close it.
     */
    private var dialog: AppCompatDialog? = null

    /**
     * Each setter returns this so calls can be chained. Values set here take effect only on the
     * next show().
     */
    fun enableAnimation(enable: Boolean) = apply { enableAnim = enable }

    fun setHotCities(cities: List<CityItemBean>?) = apply { hotCities = cities }

    fun setRecentlyCities(cities: List<CityItemBean>?) = apply { recentlyCities = cities }

    fun setPinyinCities(cities: List<CityItemBean>?) = apply { pinyinCities = cities }

    fun setLocatedCity(city: LocatedCity) = apply { locatedCity = city }

    fun setOnPickListener(listener: OnPickListener) = apply { onPickListener = listener }

    /**
     * 按当前设置的数据打开（或重新打开）选择器；页面已关闭时不做任何事。
     */
    fun show() {
        // A finishing or destroyed page cannot host a dialog, so show() returns without calling
        // any listener.
        if (activity.isFinishing || activity.isDestroyed) return
        // This closes an earlier dialog first, so at most one picker is open per instance. Because
        // it uses dismiss, onCancel is not called.
        dialogDisMiss()
        val binding = CityCpDialogCityPickerBinding.inflate(LayoutInflater.from(activity))
        val data = buildData()
        // buildData always puts the located entry at index 0. An empty or null name there gives
        // LocateState.FAILURE, and any other name gives SUCCESS.
        val located = data[0].cityName
        val listener = object : InnerListener {
            override fun dismiss(position: Int, data: CityItemBean) {
                // An item that is not a City is rebuilt as one from its name, pinyin and cityId,
                // with a null name becoming "".
                onPickListener?.onPick(position, data as? City ?: City(data.cityName.orEmpty(), "", data.pinyin, data.cityId.toString()))
            }

            override fun locate() {
                onPickListener?.onLocate()
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        val adapter = CityPickerListAdapter()
        adapter.setLayoutManager(layoutManager)
        adapter.setInnerListener(listener)
        binding.cpCityRecyclerview.layoutManager = layoutManager
        // The section decoration gets the same list as the adapter. It is added at index 0 and the
        // divider at index 1, which fixes their order.
        binding.cpCityRecyclerview.addItemDecoration(SectionItemDecoration(activity, data), 0)
        binding.cpCityRecyclerview.addItemDecoration(DividerItemDecoration(activity), 1)
        binding.cpCityRecyclerview.adapter = adapter
        adapter.setData(data, recentlyCities.orEmpty(), hotCities.orEmpty(),
            if (located.isNullOrEmpty()) LocateState.FAILURE else LocateState.SUCCESS)
        binding.cpSideIndexBar.setOnIndexChangedListener { index, _ -> adapter.scrollToSection(index) }

        val searchAdapter = SearchCityResultAdapter()
        searchAdapter.setInnerListener(listener)
        binding.cpCityRecyclerview2.layoutManager = LinearLayoutManager(activity)
        binding.cpCityRecyclerview2.adapter = searchAdapter
        // The first call, with an empty keyword, shows the full list and index bar and hides the
        // results and the empty layout.
        search(binding, searchAdapter, "")
        // Every text change filters again. cpClearAll only empties the box, which leads back to
        // this same call with "".
        binding.cpSearchView.cpSearchBox.doAfterTextChanged { search(binding, searchAdapter, it?.toString().orEmpty()) }
        binding.cpSearchView.cpClearAll.setOnClickListener { binding.cpSearchView.cpSearchBox.setText("") }

        // The dialog fills the screen: the app theme is applied, and the window is set to
        // MATCH_PARENT after its content.
        val pickerDialog = AppCompatDialog(activity, R.style.AppTheme)
        pickerDialog.setContentView(binding.root)
        pickerDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pickerDialog.window?.setWindowAnimations(if (enableAnim) android.R.style.Animation_Dialog else 0)
        // Back and the cancel button both go through cancel() and so reach onCancel. A pick or
        // dialogDisMiss does not.
        pickerDialog.setOnCancelListener { onPickListener?.onCancel() }
        binding.cpSearchView.cpCancel.setOnClickListener { pickerDialog.cancel() }
        dialog = pickerDialog
        pickerDialog.show()
    }

    /**
     * 关闭选择器（不算取消，不回调 onCancel），之后可再次 show。
     */
    fun dialogDisMiss() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * 选择完成后关闭选择器。
     */
    fun disMiss() {
        dialogDisMiss()
    }

    /**
     * 列表顺序：定位城市、最近访问（有数据时）、热门城市、城市列表。
     */
    private fun buildData(): MutableList<CityItemBean> {
        val res = activity.resources
        // The caller's LocatedCity is changed in place: its type and aleph are set again on every
        // show().
        val located = locatedCity ?: LocatedCity("", "", "")
        located.type = CityTypeEnum.TYPE_LOCATION.type
        located.aleph = res.getString(R.string.text_location_city)
        val data = mutableListOf<CityItemBean>(located)
        if (!recentlyCities.isNullOrEmpty()) {
            val recent = res.getString(R.string.text_last_visit_city)
            // The recent and hot rows are single header items whose name and pinyin are both the
            // section title. The city lists themselves reach the adapter through setData.
            data.add(CityItemBean(0, recent, recent, CityTypeEnum.TYPE_RECENT.type))
        }
        val hot = res.getString(R.string.text_hottest_city)
        data.add(CityItemBean(0, hot, hot, CityTypeEnum.TYPE_HOT.type))
        // The caller's cities are added in the order given, after the headers.
        pinyinCities?.let { data.addAll(it) }
        return data
    }

    /**
     * 关键字为空时显示城市列表；否则在城市列表中按城市名或拼音匹配，显示结果或空提示。
     */
    private fun search(binding: CityCpDialogCityPickerBinding, searchAdapter: SearchCityResultAdapter, keyword: String) {
        val rule = DefaultFuzzySearchRule()
        val result = if (keyword.isEmpty()) emptyList() else pinyinCities.orEmpty()
            .filter { !it.cityName.isNullOrEmpty() && rule.accept(keyword, it.sourceKey, it.pinyin, it.fuzzyKey) }
        searchAdapter.setNewData(result)
        // A keyword hides the main list and index bar. If nothing matches, only the empty layout
        // is shown.
        binding.cpCityRecyclerview.visibility = if (keyword.isEmpty()) View.VISIBLE else View.GONE
        binding.cpSideIndexBar.visibility = binding.cpCityRecyclerview.visibility
        binding.cpCityRecyclerview2.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = if (keyword.isNotEmpty() && result.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * This is the only way to create a picker. Each call gives a new one with animation on and
         * no data or dialog.
         */
        fun from(activity: FragmentActivity): CityPicker = CityPicker(activity)
    }
}
