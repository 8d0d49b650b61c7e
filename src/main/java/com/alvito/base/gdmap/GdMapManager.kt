/*
 * Wraps one shared AMap location client behind a lazily created singleton. Each startLocation
 * overload requests the permission list through RxPermissions, builds the client with default
 * options on first use, swaps in the caller's listener and restarts location. If the two location
 * permissions are still missing, it can show a dialog that leads to the app settings page.
 * stopLocation and setOption act on the same client, so setOption needs an earlier startLocation
 * to have created it.
 */
package com.alvito.base.gdmap

import android.Manifest
import android.content.Context
import android.view.View
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.PermissionUtils
import com.alvito.base.activity.BaseActivity
import com.alvito.base.dialog.BaseConfirmDialog
import com.alvito.base.fragment.LazyFragment
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 高德地图管理单例
 * 传入使用的activity 自动申请权限
 * @see startLocation 开始自动定位
 */
class GdMapManager {
    //定位的Client
    private var mLocationClient: AMapLocationClient? = null

    /**
     * All five are requested together, but only the first two decide whether the settings dialog
     * appears; the storage and phone-state entries are not checked afterwards.
     */
    private var needPermissions = arrayOf<String>(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * The client outlives any one screen, so it holds the application context rather than the
     * caller's activity.
     */
    private fun init(context: Context?) {
        // 初始化定位Client
        mLocationClient = AMapLocationClient(context!!.applicationContext)
        mLocationClient!!.setLocationOption(getDefaultOption())
    }

    /**
     * 开始定位
     * 权限被拒绝时 弹窗提醒通过设置打开
     */
    fun startLocation(act: BaseActivity, mLocationListener: AMapLocationListener?, showDialog: Boolean = true) {
        // The request result is ignored: the subscriber runs after the user answers, checks the
        // location permissions itself, and starts location whether or not they were granted.
        RxPermissions(act).request(*needPermissions).subscribe { _ ->
            val granted = PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (mLocationClient == null) {
                init(act)
            }

            mLocationClient!!.setLocationListener(mLocationListener)
            // Stopping first restarts any request still running, so the newly set listener
            // receives the next result.
            mLocationClient!!.stopLocation()
            mLocationClient!!.startLocation()

            // Only the two location permissions count here.
            if (!granted && showDialog) {
                val dialog = BaseConfirmDialog(
                    context = act,
                    dialogTitle = "示例应用需要使用您的位置",
                    dialogContent = "商城购物时需要您的地理位置哦",
                    confirmStr = "去设置",
                    listener = View.OnClickListener { v ->
                        if (v.tag == "confirmBT") {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                )
                dialog.show()
            }
        }
    }


    /**
     * 开始定位
     * 权限被拒绝时 弹窗提醒通过设置打开
     */
    fun startLocation(fra: LazyFragment, mLocationListener: AMapLocationListener?, showDialog: Boolean = true) {
        RxPermissions(fra).request(*needPermissions).subscribe { _ ->
            val granted = PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (mLocationClient == null) {
                init(fra.activity)
            }

            mLocationClient!!.setLocationListener(mLocationListener)
            mLocationClient!!.stopLocation()
            mLocationClient!!.startLocation()

            // The dialog needs a host activity, so it is skipped when the fragment is not
            // attached.
            if (!granted && showDialog) {
                fra.activity?.run {
                    val dialog = BaseConfirmDialog(
                        context = this,
                        dialogTitle = "示例应用需要使用您的位置",
                        dialogContent = "商城购物时需要您的地理位置哦",
                        confirmStr = "去设置",
                        listener = View.OnClickListener { v ->
                            if (v.tag == "confirmBT") {
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        }
                    )
                    dialog.show()
                }
            }
        }
    }


    /**
     * 停止定位
     */
    fun stopLocation() {
        // The ?. call means this does nothing before the first startLocation has created the
        // client.
        mLocationClient?.stopLocation()
    }

    /**
     * 设置自定义的Option
     */
    fun setOption(option: AMapLocationClientOption?) {
        // A null option is ignored; a non-null one replaces the defaults for every later start,
        // because init runs only once.
        if (option != null) {
            mLocationClient!!.setLocationOption(option)
        }
    }


    /**
     * 获取默认的option设置
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy //设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.isGpsFirst = false //设置是否gps优先
        mOption.httpTimeOut = 30000 //设置网络请求超时时间
        mOption.interval = 2000 //设置定位间隔
        mOption.isNeedAddress = true //设置是否返回逆地理地址信息
        // With one-shot mode on, each startLocation delivers a single fix, so the 2000 ms interval
        // does not apply; httpTimeOut 30000 means 30 seconds per network request.
        mOption.isOnceLocation = true //设置是否单次定位
        mOption.isOnceLocationLatest = false //设置是否等待wifi刷新
        // This is set on the class, not on mOption, so it applies to every location client in the
        // process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS) //设置网络请求的协议。可选HTTP或者HTTPS
        mOption.isSensorEnable = false //设置是否使用传感器
        mOption.isWifiScan = true //设置是否开启wifi扫描
        mOption.isLocationCacheEnable =
            true //设置是否使用缓存定位
        mOption.geoLanguage =
            AMapLocationClientOption.GeoLanguage.DEFAULT //设置逆地理信息的语言
        return mOption
    }

    /**
     * by lazy is synchronized by default, so concurrent first calls still yield a single manager.
     */
    companion object {
        /**
         * 单例管理类
         */
        @JvmStatic
        val instance: GdMapManager by lazy { GdMapManager() }
    }

}
