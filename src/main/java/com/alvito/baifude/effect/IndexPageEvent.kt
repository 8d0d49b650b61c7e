/*
 * Defines the closed set of home page requests, each a fetch of one kind of data or a popup tips
 * update for an id.
 */
package com.alvito.baifude.effect

import android.content.Context

/**
 * @ClassName IndexPageEvent
 * @Description 主页事件
 */
sealed class IndexPageEvent{
    object FetchCompanyInfo : IndexPageEvent()
    /**
     * Coordinates are carried as plain strings, and the event itself does no parsing or range
     * check.
     */
    data class FetchCurrentCity(val latitude : String, val longitude : String) : IndexPageEvent()
    data class FetchCityList(val latitude : String, val longitude : String) : IndexPageEvent()
    object FetchApkVersion : IndexPageEvent()
    object FetchPopupInfo : IndexPageEvent()
    data class FetchPersonInfo(val ctx: Context) : IndexPageEvent()
    data class SetPopupTips(val id: Long) : IndexPageEvent()
}
