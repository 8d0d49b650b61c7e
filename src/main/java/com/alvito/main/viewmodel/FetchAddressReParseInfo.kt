package com.alvito.main.viewmodel

import android.text.TextUtils
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.main.api.MainApi
import com.alvito.main.bean.LocationLbsUserPositionBean

/**
 * 请求服务端反地理编码获取地址信息
 */
internal suspend fun MainVM.loadAddressReParseInfo(
    latitude:Double, longitude:Double
) {
    // A failed request is dropped and the saved location stays unchanged.
    runCatching {
        val map = HashMap<String, Any>()
        map["latitude"] = latitude.toString()
        map["longitude"] = longitude.toString()
        map["modeType"] = 7
        MainApi.getMallApi().getAddressReParseInfo(
            map
        )
    }.onSuccess {
        // Only a CODE_00 response updates the saved location; other codes are ignored.
        if (TextUtils.equals(HttpStatusCode.CODE_00.code, it?.code)) {
            locationSave(it?.data as LocationLbsUserPositionBean?)
        }
    }
}
