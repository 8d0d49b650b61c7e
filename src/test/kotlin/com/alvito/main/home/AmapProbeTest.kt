package com.alvito.main.home

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.alvito.baifude.lib.maplocation.GDMapFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmapProbeTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val client = GDMapFactory.getClient(app)
        println("PROBE client=$client")
        val got = mutableListOf<String>()
        client?.setLocationListener { got += "lat=${it.latitude} lon=${it.longitude} err=${it.errorCode} ${it.errorInfo}" }
        client?.startLocation()
        val loc = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos() }
        for (i in 0 until 60) {
            if (i % 5 == 0) shadowOf(lm).simulateLocation(loc)
            HomeSupport.idle(200)
            if (got.isNotEmpty()) break
        }
        println("PROBE got=$got")
    }
}
