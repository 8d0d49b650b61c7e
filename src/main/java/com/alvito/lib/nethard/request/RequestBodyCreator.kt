/*
 * Builds a signed request envelope. The caller sets business params and any overrides through
 * chained setters, then calls build(). build() merges device and source fields into params,
 * serializes params into a body string and signs that string with SecretSignFactory for the
 * current environment. Defaults come from device information in init. msgId and timestamp are
 * captured when the instance is created, not when build runs, so reusing one instance repeats
 * them.
 */
package com.alvito.lib.nethard.request

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class RequestBodyCreator {
    /**
     * build() adds ext and the source fields directly into this object, so the JsonObject passed
     * to setParams is modified, and a second build overwrites the same keys.
     */
    internal var params: JsonObject? = null

    internal var appId: String = RequestConfig.appId
    /**
     * Milliseconds at construction; the timestamp below is the same clock in whole seconds, e.g.
     * 1700000000123 gives 1700000000.
     */
    internal var msgId: Long? = TimeUtils.getNowMills()
    internal var timestamp: Long? = TimeUtils.getNowMills() / 1000
    internal var version: String = ""

    internal var specOS: String = ""
    internal var deviceType: String = ""
    internal var specMobile: String = ""
    internal var deviceNo: String = ""
    internal var sourceSys: String = ""
    internal var sourceSubSys: String = ""
    internal var sourceWay: String = ""
    internal var clientIp: String = ""
    internal var deviceId: String = ""

    /**
     * Replaces the empty defaults with device values; deviceId stays empty unless setDeviceId is
     * called.
     */
    init {
        version = "1.0.1"
        specOS = DeviceUtils.getSDKVersionName()
        deviceType = "Android"
        specMobile = DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel()
        deviceNo = DeviceUtils.getUniqueDeviceId()
        sourceSys = "1"
        sourceSubSys = "0"
        sourceWay = "10"
        clientIp = NetworkUtils.getIPAddress(true)
    }

    fun setParams(p: JsonObject): RequestBodyCreator {
        params = p
        return this
    }

    fun setAppId(id: String): RequestBodyCreator {
        appId = id
        return this
    }

    fun setVersion(v: String): RequestBodyCreator {
        version = v
        return this
    }

    fun setSpecOS(os: String): RequestBodyCreator {
        specOS = os
        return this
    }

    fun setDeviceType(t: String): RequestBodyCreator {
        deviceType = t
        return this
    }

    fun setSpecMobile(os: String): RequestBodyCreator {
        specMobile = os
        return this
    }

    fun setDeviceNo(d: String): RequestBodyCreator {
        deviceNo = d
        return this
    }

    fun setSourceSys(sourceSys: String): RequestBodyCreator {
        this.sourceSys = sourceSys
        return this
    }

    fun setSourceSubSys(sourceSubSys: String): RequestBodyCreator {
        this.sourceSubSys = sourceSubSys
        return this
    }

    fun setSourceWay(sourceWay: String): RequestBodyCreator {
        this.sourceWay = sourceWay
        return this
    }

    fun setClientIp(clientIp: String): RequestBodyCreator {
        this.clientIp = clientIp
        return this
    }
    fun setDeviceId(deviceId: String): RequestBodyCreator {
        this.deviceId = deviceId
        return this
    }

    fun build(): JsonObject {
        val ext = buildExtJson()
        val jsonObject = JsonObject()
        if (this.params == null){
            this.params = JsonObject()
        }
        // ext is serialized first and stored as a string property, so the body carries it as
        // escaped JSON text, not as a nested object.
        this.params?.addProperty("ext", Gson().toJson(ext))
        this.params?.addProperty("sourceSys", sourceSys)
        this.params?.addProperty("sourceSubSys", sourceSubSys)
        this.params?.addProperty("sourceWay", sourceWay)
        this.params?.addProperty("clientIp", clientIp)
        jsonObject.addProperty("appId", appId)
        jsonObject.addProperty("msgId", msgId.toString())
        jsonObject.addProperty("timestamp", timestamp)
        jsonObject.addProperty("version", version)
        // 不要编码html标签
        val body = GsonBuilder().disableHtmlEscaping().create().toJson(this.params)
        jsonObject.addProperty("body", body)
        jsonObject.addProperty(
            "sign",
            SecretSignFactory.getBodySignString(
                channel = EnvStoreProvider.getEnvType().k,
                body = body,
            )
        )
        return jsonObject
    }

    private fun buildExtJson(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("specOS", specOS)
        jsonObject.addProperty("deviceType", deviceType)
        jsonObject.addProperty("specMobile", specMobile)
        jsonObject.addProperty("deviceNo", deviceNo)
        // deviceId is included only when it has been set to a non-empty value.
        if (deviceId.isNotEmpty()){
            jsonObject.addProperty("deviceId", deviceId)
        }
        return jsonObject
    }
}
