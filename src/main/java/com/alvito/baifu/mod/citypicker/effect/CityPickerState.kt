package com.alvito.baifu.mod.citypicker.effect

/**
 * Class: CityPickerState
 */
data class CityPickerState(
    var state: Int = 0,
)
