package com.alvito.baifu.mod.citypicker.effect

/**
 * Class: CityPickerEvent
 */
sealed class CityPickerEvent {

    //获取全部城市(全部-定位-最近-热门)
    data class GetAllCity(val latitude: String, val longitude: String): CityPickerEvent()

    //切换城市
    data class SwitchCity(val cityId: String?) : CityPickerEvent()
}
