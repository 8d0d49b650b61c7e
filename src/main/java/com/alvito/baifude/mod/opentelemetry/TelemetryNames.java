/*
 * Holds shared string names for telemetry: the resource identity, two scope names and further
 * short labels.
 */
package com.alvito.baifude.mod.opentelemetry;

/**
 * Interface fields are implicitly public static final, so callers read them as TelemetryNames.NAME
 * without an instance.
 */
public interface TelemetryNames {
    String service_name = "bfd-app-android";
    String service_namespace = "bfd-app-android";
    String host_name = "Android";
    String web_scope_name = "bfd-app-web";
    String api_scope_name = "bfd-app-android-api";

    String DFWJVerificationServicesStatus = "jVerificationServicesStatus";
    String DFWRelogin = "relogin";
    String DFWThirdPayWechatPay = "wechatPay";
    String DFWThirdPayAliPay = "aliPay";
    String DFWThirdPayUnionPay = "unionPay";
    String DFW302Redirect = "302Redirect";
    String DFWGPSPermissionsStatus = "GPSPermissions";
    /**
     * These two use dotted lower-case values, unlike the camel-case ones above.
     */
    String AppDailyActive = "app.daily_active";
    String AppStartup = "app.startup";
}
