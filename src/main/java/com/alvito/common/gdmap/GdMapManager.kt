/*
 * Requests location and storage permissions through RxPermissions, then runs a single
 * high-accuracy AMap location fix and passes it to the caller's listener. One shared instance
 * holds one AMapLocationClient, which is created lazily with the default options on the first
 * startLocation callback; stopLocation and setOption act on that same client. The activity and
 * fragment variants follow the same path. They request permissions, check whether both location
 * permissions are held, install the listener and restart the client. If location was not granted
 * and showDialog is true, they show a localized dialog whose confirm button opens the app's
 * settings page.
 */
package com.alvito.common.gdmap

import android.Manifest
import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.PermissionUtils
import com.alvito.base.utils.LanguageUtil
import com.alvito.common.activity.BaseActivity
import com.alvito.common.ext.lifeRecycle
import com.alvito.common.fragment.LazyFragment
import com.alvito.lib.widget.dialog.BaseConfirmDialog
import com.tbruyelle.rxpermissions3.RxPermissions

class GdMapManager {
    /**
     * Only the two location entries are checked afterwards for the grant decision; the storage
     * entries are requested but never checked.
     */
    private var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    companion object{
        // Built on the first getInstance call; Kotlin's lazy is synchronized by default, so
        // concurrent first calls get the same instance.
        private val manager by lazy {
            GdMapManager()
        }
        @JvmStatic
        fun getInstance() = manager
    }

    /**
     * Null until a startLocation subscription first runs; setOption dereferences it with !!, so it
     * relies on that having happened.
     */
    private var mLocationClient: AMapLocationClient? = null

    private fun init(context: Context?) {
        // The client holds the application context rather than the activity, because the singleton
        // outlives any single screen.
        mLocationClient = AMapLocationClient(context!!.applicationContext)
        mLocationClient!!.setLocationOption(getDefaultOption())
    }

    fun startLocation(
        act: BaseActivity,
        mLocationListener: AMapLocationListener,
        showDialog: Boolean = true
    ) {
        // The callback ignores the per-permission result and rereads the state; isGranted is true
        // only when both location permissions are held.
        RxPermissions(act).request(*needPermissions)
            .subscribe { _ ->
                val granted = PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (mLocationClient == null) {
                    init(act)
                }
                // Each call replaces the previous listener, so only the most recent caller
                // receives results.
                mLocationClient!!.setLocationListener(mLocationListener)
                // 先停止再启动，使新的定位设置生效
                mLocationClient!!.stopLocation()
                // Location starts whether or not permission was granted; the listener gets
                // whatever result the client reports.
                mLocationClient!!.startLocation()
                if (!granted && showDialog) {
                    val title: String
                    val tips: String
                    val sureStr: String
                    if (LanguageUtil.isEN()) {
                        title = "Debenefit requests for\naccessing to where you are"
                        tips = "Your location is required when\nshopping on the mall"
                        sureStr = "Go to set"
                    } else {
                        title = "百福得需要使用您的位置"
                        tips = "商城购物时需要您的地理位置哦"
                        sureStr = "去设置"
                    }
                    // Any exception from building or showing the dialog is printed and dropped,
                    // and location keeps running.
                    try {
                        BaseConfirmDialog(act, title, tips,
                            confirmStr = sureStr,  listener = { v->
                                if (v.tag == "confirmBT") {
                                    // Only a click on the view tagged confirmBT opens the settings
                                    // page; clicks tagged otherwise are ignored here.
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.lifeRecycle(act.lifecycle)
    }

    fun startLocation(
        fra: LazyFragment,
        mLocationListener: AMapLocationListener,
        showDialog: Boolean = true
    ) {
        RxPermissions(fra).request(*needPermissions)
            .subscribe { _ ->
                val granted = PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (mLocationClient == null) {
                    init(fra.activity)
                }
                mLocationClient!!.setLocationListener(mLocationListener)
                // 先停止再启动，使新的定位设置生效
                mLocationClient!!.stopLocation()
                mLocationClient!!.startLocation()
                if (!granted && showDialog) {
                    val title: String
                    val tips: String
                    val sureStr: String
                    if (LanguageUtil.isEN()) {
                        title = "Debenefit requests for\naccessing to where you are"
                        tips = "Your location is required when\nshopping on the mall"
                        sureStr = "Go to set"
                    } else {
                        title = "百福得需要使用您的位置"
                        tips = "商城购物时需要您的地理位置哦"
                        sureStr = "去设置"
                    }
                    // A fragment without an attached activity gets no dialog; this null check
                    // takes the place of the activity variant's try/catch.
                    if (null != fra.activity) {
                        BaseConfirmDialog(fra.activity!!, title, tips, confirmStr = sureStr, listener = { v->
                                if (v.tag == "confirmBT") {
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }).show()
                    }
                }
            }.lifeRecycle(fra.lifecycle)
    }

    fun stopLocation(){
        // Does nothing before the first startLocation has created the client.
        mLocationClient?.stopLocation()
    }

    fun setOption(option: AMapLocationClientOption?) {
        // A null option is ignored and the current settings stay.
        if (null != option) {
            mLocationClient!!.setLocationOption(option)
        }
    }

    /**
     * Applied once, when the client is created; later changes must go through setOption.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为高精度
        mOption.isGpsFirst = false //设置是否gps优先
        mOption.httpTimeOut = 30000 //设置网络请求超时时间
        mOption.interval = 2000 //设置定位间隔
        mOption.isNeedAddress = true //设置是否返回逆地理地址信息
        // With single-shot mode on, each startLocation yields one fix, which is why the callers
        // stop and restart the client.
        mOption.isOnceLocation = true //设置是否单次定位
        mOption.isOnceLocationLatest = false //设置是否等待wifi刷新
        // This is a static setter, so HTTPS applies to all AMap location clients in the process,
        // not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS) //设置网络请求的协议
        mOption.isSensorEnable = false //设置是否使用传感器
        mOption.isWifiScan = true //设置是否开启wifi扫描
        mOption.isLocationCacheEnable = true //设置是否使用缓存定位
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT //设置逆地理信息的语言
        return mOption
    }
}
