/*
 * Holds the home screen's current and located city plus status fields, and copies the cities into
 * the user held by UserManager.
 */
package com.alvito.base.model

import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager

/**
 * 首页-城市
 **/
class MainCityModel {

     var currentCityId: Long = 0L

     var currentCityName: String = ""

    /**
     * 定位成功时返回的城市
     * */
     var locationCityId: Long = 0L

    /**
     * 定位成功时返回的城市
     * */
     var locationCityName: String = ""

     var status: String = ""

     var positionMode: String? = null

    /**
     * 同步更新MainCityModel至用户信息
     */
    fun toDfflUser(asyncCookie: Boolean = true) {
        val user = UserManager.getManager().user
        // 当前城市取自缓存的城市信息
        MmkvHelper.getInstance()
            .getObject("key_location_city", MainCityModel::class.java)?.apply {
                // Inside apply the receiver is the cached object, so these read its current city,
                // not this instance's; with no cache entry the user's current city stays
                // unchanged.
                user.currentCityId = currentCityId
                user.currentCityName = currentCityName
            }
        // The location city always comes from this instance, cached or not.
        user.locationCityId = locationCityId
        user.locationCityName = locationCityName
    }

    override fun toString(): String {
        return "MainCityModel(currentCityId=$currentCityId, currentCityName=$currentCityName, locationCityId=$locationCityId, locationCityName=$locationCityName, status='$status', positionMode=$positionMode)"
    }


}
