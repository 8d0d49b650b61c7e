/*
 * Defines the city picker's effects: show a toast, hide loading, or deliver the city result, which
 * may be null.
 */
package com.alvito.baifu.mod.citypicker.effect

import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean

sealed class CityPickerEffect {
    //Toast
    data class ShowToast(val message: String) : CityPickerEffect()

    //隐藏Loading
    object HideLoading : CityPickerEffect()

    //回调城市结果
    data class ReplyAllCities(val result: CitiesResultBean?) : CityPickerEffect()
}
