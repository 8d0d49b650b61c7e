/*
 * Lets the user choose a current city. It asks GdMapManager for a location, fetches the city list
 * from CityPickerVM with those coordinates, shows the list in a CityPicker dialog, and sends the
 * chosen city to the view model before closing. The flags hasLocation and hasData are shared by
 * the location callback and the pick listener, so only the first location result triggers a fetch,
 * and a later retry can reuse a list that is already loaded.
 */
package com.alvito.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.alvito.base.model.MainCityModel
import com.alvito.city.CityPicker
import com.alvito.city.adapter.OnPickListener
import com.alvito.city.model.City
import com.alvito.city.model.LocatedCity
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.gdmap.GdMapManager
import com.alvito.common.utils.ToastUtil
import com.alvito.main.R
import com.alvito.main.databinding.MainCityPickerBinding
import com.alvito.main.viewmodel.CityPickerVM

import kotlinx.coroutines.launch

class CityPickerActivity : BaseVBVMActivity<CityPickerVM, MainCityPickerBinding>() {

    /**
     * The first location callback sets this, so later callbacks skip fetching; a retry pick clears
     * it so the next result is handled again.
     */
    var hasLocation: Boolean = false
    /**
     * Becomes true once a picker has been shown, so a failed retry shows a toast instead of
     * fetching again with zero coordinates.
     */
    var hasData: Boolean = false
    var cityPicker: CityPicker? = null
    override fun afterCreated(savedInstanceState: Bundle?) {
        setTitles(resources.getString(R.string.text_city_select))
        //获取定位
        getCityListLocation()
    }

    /**
     * 获取定位位置
     */
    private fun getCityListLocation() {
        showLoading(true)
        // The callback can run more than once while location is active, and hasLocation makes only
        // the first call act.
        GdMapManager.getInstance().startLocation(this, { amapLocation ->
            if (amapLocation.latitude > 0 && amapLocation.longitude > 0) {
                if (!hasLocation) {
                    hasLocation = true
                    GdMapManager.getInstance().stopLocation()
                    getAllCityList(amapLocation.latitude.toString(), amapLocation.longitude.toString())
                } else {
                    showContent()
                }
            } else {
                showContent()
                if (!hasLocation) {
                    hasLocation = true
                    if (!hasData) {
                        // With no usable fix and no list yet, fetch with "0", "0" so the picker
                        // still opens.
                        getAllCityList("0", "0")
                    } else {
                        ToastUtil.show(this, resources.getString(R.string.get_positioned_failed_toast))
                    }
                    GdMapManager.getInstance().stopLocation()
                }
            }
        }, false)
    }

    /**
     * 获取城市列表
     */
    private fun getAllCityList(latitude: String, longitude: String) {
        mVM.getAllCityList(latitude, longitude).observe(this) { cityModel ->
            showContent()
            if (cityModel != null) {
                cityPicker =
                    CityPicker.from(this)
                        .enableAnimation(false)
                        .setHotCities(cityModel.hotCities)
                        .setRecentlyCities(cityModel.historyCities)
                        .setPinyinCities(cityModel.cityList)
                        .setLocatedCity(
                            LocatedCity(
                                cityModel.cityName, "",
                                cityModel.cityId.toString()
                            )
                        )
                        .setOnPickListener(object : OnPickListener {
                            override fun onPick(position: Int, data: City) {
                                // "-1" is the code of the placeholder located city set below when
                                // locating failed, so picking it starts locating again.
                                if ("-1" == data.code) {
                                    hasLocation = false
                                    cityPicker?.dialogDisMiss()
                                    getCityListLocation()
                                } else {
                                    val mainCityModel = MainCityModel()
                                    // Any code other than "-1" is parsed as a Long, so it must be
                                    // numeric.
                                    mainCityModel.currentCityId = data.code.toLong()
                                    mainCityModel.currentCityName = data.name
                                    changeCity(mainCityModel)
                                }
                            }

                            override fun onLocate() {}

                            override fun onCancel() {
                                finish()
                            }

                        })
                // An empty name replaces the located entry with a retry prompt; a null name keeps
                // the entry built from cityModel.
                if (cityModel.cityName?.isEmpty() == true) {
                    cityPicker?.setLocatedCity(
                        LocatedCity(
                            resources.getString(R.string.positioned_failed_and_retry),
                            "", "-1"
                        )
                    )
                }
                if (cityPicker != null) {
                    cityPicker?.show()
                    hasData = true
                }
            } else {
                showEmpty()
            }
        }
    }

    /**
     * 修改当前城市
     */
    fun changeCity(cityModel: MainCityModel) {
        // citySwitch suspends. The city is stored and the screen closes only for a non-null
        // result; otherwise the picker stays open.
        lifeRecycle(lifecycleScope.launch {
            val baseRequestModel = mVM.citySwitch(cityModel.currentCityId.toString())
            showContent()
            baseRequestModel?.let {
                cityModel.toDfflUser()
                cityPicker?.disMiss()
                finish()
            }
        }, lifecycle)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cityPicker != null) {
            cityPicker = null
        }
    }

    fun isDestroy(): Boolean {
        return isFinishing || isDestroyed
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {

        /**
         * Opens the picker with no extras, and no result is sent back to the caller.
         */
        fun turn(
            context: Context
        ) {
            context.startActivity(
                Intent(context, CityPickerActivity::class.java)
            )
        }

    }

}
