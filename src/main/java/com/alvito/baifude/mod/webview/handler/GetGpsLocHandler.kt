/*
 * Answers a web page's bridge call for the device's GPS position. handle accepts only an
 * AppCompatActivity context. openLocationPermission then requires location services to be on and
 * both coarse and fine location permissions to be granted, and records a "GPSPermissions" trace
 * marked fail or success. Permissions are only checked here, never requested, so the page gets a
 * failed response until they have been granted elsewhere. getLocation starts the map location
 * client, and its listener stops the client on the first callback and replies with a
 * GPSResponseBean that includes the device id.
 */
package com.alvito.baifude.mod.webview.handler

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.lib.maplocation.GDMapFactory
import com.alvito.baifude.lib.maplocation.LocationUtils
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.busicess.GPSResponseBean
import com.permissionx.guolindev.PermissionX

/**
 * 获取GPS定位
 */
class GetGpsLocHandler:IRouterHandler{
    override fun handle(request: Request, result: Result) {
        val callTag = request.getString("callbackTag")
        // The permission checks below cast the context to AppCompatActivity, so any other context
        // gets an immediate failed response.
        when (request.context) {
            is AppCompatActivity -> {
                openLocationPermission(request,
                    result,
                    callTag,
                    request.context as AppCompatActivity)
            }
            else -> {
                result.putExtra("response",JSResponseBuilder<Any>().buildNormalFailed(callTag))
                RouterHelper.release(request)
            }
        }
    }
    private fun openLocationPermission(
        request: Request,
        result: Result,
        callTag:String,
        it:AppCompatActivity){
        // Any one of three conditions fails the call: location service disabled, coarse permission
        // missing, or fine permission missing. The response is set and the request released before
        // the fail trace is sent.
        if ( !LocationUtils.locationServiceEnable(request.context) ||
            !PermissionX.isGranted(request.context as AppCompatActivity, Manifest.permission.ACCESS_COARSE_LOCATION)||
            !PermissionX.isGranted(request.context as AppCompatActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            result.putExtra("response",JSResponseBuilder<Any>().buildNormalFailed(callTag))
            RouterHelper.release(request)
            OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api",
                "GPSPermissions",
                hashMapOf("status" to "fail",
                    "jsBridgeParams" to callTag))
            return
        }
        if (!PermissionX.isGranted(it, Manifest.permission.ACCESS_COARSE_LOCATION)
            || !PermissionX.isGranted(it, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            result.putExtra("response",JSResponseBuilder<Any>().buildNormalFailed(callTag))
            RouterHelper.release(request)
            OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api",
                "GPSPermissions",
                hashMapOf("status" to "fail",
                    "jsBridgeParams" to callTag))
            return
        }
        // The success trace is recorded right after starting location, before any fix arrives. It
        // means the checks passed, not that a position was obtained.
        getLocation(request,result,callTag)
        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api",
            "GPSPermissions",
            hashMapOf("status" to "success",
                "jsBridgeParams" to callTag))
    }

    private fun getLocation(request: Request, result: Result,callTag:String?) {
        // The builder is created up front with the callback tag so both listener branches can
        // reuse it.
        val builder = JSResponseBuilder<Any>().setCallbackTag(callTag)
        val mClient = GDMapFactory.getClient(request.context)
        // Without a client the call fails at once. callTag may be null, so an empty string is
        // passed to buildNormalFailed instead.
        if (mClient == null) {
            result.putExtra("response",JSResponseBuilder<Any>().buildNormalFailed(callTag ?: ""))
            RouterHelper.release(request)
            return
        }
        mClient?.setLocationListener {
            // Stopping on the first callback limits the reply to one location and one release of
            // the request.
            mClient.stopLocation()
            val deviceId = AMapLocationClient.getDeviceId(request.context)
            // errorCode 0 is the location success code. Any other code still sends a bean built
            // from the location object, but with the FAILED code and message.
            if (it.errorCode == 0) {
                result.putExtra("response",builder.setResponse(GPSResponseBean(it,deviceId))
                    .setCode(JSResponseCode.SUCCESS.code).setMessage("success").buildResponse())
                RouterHelper.release(request)
            } else {
                result.putExtra("response",builder.setResponse(GPSResponseBean(it,deviceId))
                    .setCode(JSResponseCode.FAILED.code).setMessage("failed").buildResponse())
                RouterHelper.release(request)
            }

        }
        // Location is started only after the listener is set, so the first callback has a
        // receiver.
        mClient?.startLocation()
    }
}
