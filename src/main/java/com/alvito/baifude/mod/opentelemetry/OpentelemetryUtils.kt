/*
 * Builds single CLIENT spans on the global OpenTelemetry tracer and ends each one at once. Both
 * reporting methods do nothing until AliOpenTelemetry reports itself initialized. They wrap the
 * span work in runCatching, so no failure reaches the caller, and they end the span on failure.
 * userDefinedLogReporting records caller-supplied fields under the fixed span name
 * jVerificationServicesStatus. addCustomTraceWith copies the caller's attributes, then adds
 * device, app version, hashed token, user domain and environment values looked up here.
 */
package com.alvito.baifude.mod.opentelemetry

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.base.usermanager.UserManager
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import io.opentelemetry.api.trace.Tracer
import java.security.MessageDigest
import java.util.HashMap

object OpentelemetryUtils {
    /**
     * Gives the lowercase hex of the UTF-8 SHA-256 digest: 32 bytes become 64 characters, with
     * each byte padded to two digits by %02x.
     */
    private fun sha256Hex(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    /**
     * 增加自定义打点
     */
    fun userDefinedLogReporting(
        content: String?, code: String?, resultStatus: String?,appKey: String?,
        specMobile: String?,specOs: String?,appVersion: String?
    ) {
        // Declared outside runCatching so onFailure can end a span that was started before the
        // exception.
        var span: Span? = null
        runCatching {
            if (!AliOpenTelemetry.isInitialized()) {
                return@runCatching
            }
            val tracer: Tracer = GlobalOpenTelemetry.getTracer("bfd-app-android-api")
            span = tracer.spanBuilder("jVerificationServicesStatus")
                .setSpanKind(SpanKind.CLIENT)
                .startSpan()
            span?.setAttribute("content", content)
            span?.setAttribute("code", code)
            span?.setAttribute("resultStatus", resultStatus)
            // appKey is stored under Device-No, the same key that addCustomTraceWith fills from
            // DeviceUtils.
            span?.setAttribute("Device-No", appKey)
            span?.setAttribute("Spec-Mobile", specMobile)
            span?.setAttribute("Spec-OS", specOs)
            span?.setAttribute("App-Version", appVersion)
            span?.end()
        }.onFailure {
            // 异常时确保 span 结束
            span?.end()
        }
    }

    fun addCustomTraceWith(scopeName: String, spanName: String, attributes: HashMap<String, String>) {
        var span: Span? = null
        runCatching{
            if (!AliOpenTelemetry.isInitialized()) {
                return@runCatching
            }
            val tracer: Tracer = GlobalOpenTelemetry.getTracer(scopeName)
            span = tracer.spanBuilder(spanName)
                .setSpanKind(SpanKind.CLIENT)
                .startSpan()
            // Caller keys are set first, so a caller key such as Device-No or environment is
            // overwritten by the values set below.
            for (key in attributes.keys) {
                attributes[key]?.let {
                    span?.setAttribute(key, it)
                }
            }
            span?.setAttribute("Device-No", DeviceUtils.getUniqueDeviceId())
            span?.setAttribute("Spec-Mobile", DeviceUtils.getModel())
            span?.setAttribute("Spec-OS", DeviceUtils.getSDKVersionName())
            span?.setAttribute("App-Version", AppUtils.getAppVersionName())
            // Only the SHA-256 hex of the token is attached, never the raw token, and only when
            // the token is non-empty.
            UserManager.getManager().user.token?.let {
                if (it.isNotEmpty()) {
                    span?.setAttribute("token", sha256Hex(it))
                }
            }
            // A null or empty value leaves company, and below it Access-Domain, unset.
            UserManager.getManager().user.shortDomain?.let {
                if (it.isNotEmpty()) {
                    span?.setAttribute("company", it)
                }
            }
            UserManager.getManager().user.accessDomainInfo?.let {
                if (it.isNotEmpty()) {
                    span?.setAttribute("Access-Domain", it)
                }
            }
            // 将环境类型设置到上报数据中
            val envType = EnvStoreProvider.getEnvType()

            span?.setAttribute("environment", envType.k)
            // The span ends right after its attributes are set, so its duration covers only
            // attribute building.
            span?.end()
        }.onFailure {
            // 异常时确保 span 结束
            span?.end()
        }
    }
}
