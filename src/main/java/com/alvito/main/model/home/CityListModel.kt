/*
 * Holds city lists as received and converts the CityModel entries into the City, HotCity and
 * RecentlyCity types through the get...Citys methods.
 */
package com.alvito.main.model.home

import com.alvito.city.model.City
import com.alvito.city.model.HotCity
import com.alvito.city.model.RecentlyCity

class CityListModel {

    var cityId: Long = 0L
    var cityName: String = ""
    var hot: List<HotCity>? = null //热门城市

    var hotCities: List<CityModel>? = null//热门城市

    var pinyin: List<City>? = null //拼音

    var cityListMap: List<CityList>? = null

    var historyCities: List<CityModel>? = null //历史

    var history: List<RecentlyCity>? = null //历史

    class CityList {
        var title: String = ""
        var cityList: List<CityModel>? = null
    }

     class CityModel {
        var cityName: String = ""
        var pinyin: String = ""
        var cityId: Long? = 0L
        var aleph: String? = null
        /**
         * cityId is passed as text, so a null id becomes the string "null".
         */
        fun toCity(): City {
            return City(cityName, "", pinyin, cityId.toString())
        }

        fun toHotCity(): HotCity {
            return HotCity(cityName, "", cityId.toString())
        }

        fun toRecentlyCity(): RecentlyCity {
            return RecentlyCity(cityName, "", cityId.toString())
        }
    }

    /**
     * Null when hotCities is null; otherwise one HotCity per entry, in the same order.
     */
    fun getHotCitys(): List<HotCity>? {
        return hotCities?.map { it.toHotCity() }
    }

    fun getHistoryCitys(): List<RecentlyCity>? {
        return historyCities?.map { it.toRecentlyCity() }
    }

    fun getPinyinCitys(): List<City>? {
        // Replaces pinyin on each call with a flat list of every group's cityList in order; with
        // no cityListMap it returns an empty list, not null.
        val tempPinyin = ArrayList<City>()
        this.pinyin = tempPinyin
        cityListMap?.forEach {
            it.cityList?.forEach {
                tempPinyin.add(it.toCity());
            }
        }
        return pinyin
    }
}
