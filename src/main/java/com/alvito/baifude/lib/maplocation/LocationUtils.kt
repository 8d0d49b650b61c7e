/*
 * Reports whether system location is on by reading the secure LOCATION_MODE setting. It also opens
 * the settings screen where the user can turn location on.
 */
package com.alvito.baifude.lib.maplocation

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

object LocationUtils {

    /**
     * 定位服务是否开启(true:开启，false:没开启)
     */
    fun locationServiceEnable(ctx: Context): Boolean {
        val locationManager =
            ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            val locationMode =
                Settings.Secure.getInt(ctx.contentResolver, Settings.Secure.LOCATION_MODE)
            // Any mode other than off counts as enabled; if the setting cannot be read, the catch
            // returns false.
            locationMode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Exception) {
            false
        }
    }

    fun openLocationServiceSetting(ctx: Context) {
        try {
            ctx.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: Exception) {
            // This falls back to the general settings screen when the location screen cannot
            // start; an exception here is not caught.
            ctx.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
