/*
 * Keeps a set of bridge handler paths, filled once by init, and answers whether a given path is in
 * it. contains compares whole strings exactly, so init must run first; before that, every lookup
 * returns false.
 */
package com.alvito.baifude.mod.webview.config

object HandlerPathCollect {
    /**
     * Shared by every caller of the object and written only by init.
     */
    private val paths = ArrayList<String>()

    /**
     * 初始化
     */
    fun init() {
        // Makes repeated init calls harmless: once the list is filled, later calls return at once
        // and add no duplicates.
        if (paths.isNotEmpty()) return

        paths.add("/handler/finish")
        paths.add("/handler/getDeviceInfo")
        paths.add("/handler/takePhotoOnly")
        paths.add("/handler/openNewWeb")
        paths.add("/handler/getGpsLoc")
        paths.add("/handler/share")
        paths.add("/handler/setPageTitle")
        paths.add("/handler/getWifiInfo")
        paths.add("/handler/choosePic")
        paths.add("/handler/openThirdPkg")
        paths.add("/handler/clearCache")
        paths.add("/handler/getAppInfo")
        paths.add("/handler/showPage")
        paths.add("/handler/relogin")
        paths.add("/handler/getCityInfo")
        paths.add("/handler/backToHome")
        paths.add("/handler/backToStorehome")
        paths.add("/handler/switchCityInfo")
        paths.add("/handler/alipay")
        paths.add("/handler/wxpay")
        paths.add("/handler/cloudQuickPay")
        paths.add("/handler/isWXInstalled")
        paths.add("/handler/goback")
        paths.add("/handler/getAuthorizedStatus")
        paths.add("/handler/goSystemSetting")
        paths.add("/handler/playAlbumTrack")
        paths.add("/handler/getTrackPayInfo")
        paths.add("/handler/callApplets")
        paths.add("/handler/openAppScan")
        paths.add("/handler/noSuchHandler")
        paths.add("/handler/getFloatWindow")
        paths.add("/handler/setFloatWindow")
        paths.add("/handler/appointUser")
        paths.add("/handler/sendCaptchaResult")
        paths.add("/handler/fetchBizData")
        paths.add("/handler/showToast")
    }

    /**
     * 是否包含指定jsBridge
     */
    fun contains(path: String): Boolean {
        // Linear scan with exact equality, so a path carrying a query string, trailing slash or
        // different letter case does not match.
        return paths.contains(path)
    }
}
