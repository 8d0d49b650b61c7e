/*
 * Answers a JS permission query. The type in the data picks a set of Android permissions, and
 * RxPermissions requests them from the current FragmentActivity. The callback gets a cancel code
 * when the data does not parse, and a failure code for an unknown type or any denial. When
 * everything is granted it gets an unmodified reply. The subscription is tied to the activity
 * lifecycle through lifeRecycle.
 */
package com.alvito.webshow.handlers

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.alvito.common.ext.lifeRecycle
import com.alvito.webshow.handbean.AuthBean
import com.alvito.webshow.handmodule.BaseJSBackData
import com.alvito.webshow.handmodule.EmptyData
import com.alvito.webshow.interfaces.CallBackFunction
import com.tbruyelle.rxpermissions3.RxPermissions

class GetAuthorizedStatusHandler : ImpIRegisterHandler() {

    override fun handler(data: String?, function: CallBackFunction?) {

        val bean = pacerJson(data, AuthBean::class.java)
        if (null == bean)
            return function!!.onCallBack(BaseJSBackData(EmptyData()).setCancelCode())

        val type = bean.type
        var permissions: Array<String>? = null
        // Types match exactly, so "Camera" falls to else and leaves permissions null.
        when (type) {
            "camera" -> {
                permissions = arrayOf(Manifest.permission.CAMERA)
            }
            "microphone" -> {
                permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
            }
            "location" -> {
                // Location also asks for storage and phone-state permissions, so denying any one
                // of these five yields failure.
                permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
            else -> {
            }
        }
        if (permissions == null) return function!!.onCallBack(BaseJSBackData(EmptyData()).setFaildCode())


        // getAct() must be a FragmentActivity, or the cast throws.
        var disposable = RxPermissions(getAct() as FragmentActivity)
            .request(*permissions)
            .subscribe { granted ->
                if (granted) {
                    // Success is signalled by leaving the code at BaseJSBackData's default.
                    function!!.onCallBack(BaseJSBackData(EmptyData()))
                } else {
                    function!!.onCallBack(BaseJSBackData(EmptyData()).setFaildCode())
                }
            }

        disposable.lifeRecycle(act.lifecycle)

    }
}
