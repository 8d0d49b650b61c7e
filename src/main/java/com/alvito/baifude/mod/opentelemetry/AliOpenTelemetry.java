/*
 * Sets up OpenTelemetry tracing once per process. startInitialize chooses an OTLP exporter from
 * system properties and wraps it in a batch span processor. It then builds a tracer provider
 * tagged with the app's service name and the given version, and registers the SDK globally. A
 * static flag, guarded by the class lock, makes later calls do nothing after a success.
 */
package com.alvito.baifude.mod.opentelemetry;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter;
import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessorBuilder;
import io.opentelemetry.sdk.trace.export.SpanExporter;
import io.opentelemetry.semconv.resource.attributes.ResourceAttributes;

import java.util.concurrent.TimeUnit;

public class AliOpenTelemetry {
    private static boolean initialized = false;

    public synchronized static boolean isInitialized() {
        return initialized;
    }

    /**
     * The collector the spans go to when set (system property otel.exporter.otlp.endpoint, with
     * otel.exporter.otlp.protocol "grpc" (default) or "http/protobuf"); null when unset.
     */
    public static String endpointSetting() {
        String endpoint = System.getProperty("otel.exporter.otlp.endpoint");
        // An empty value is treated the same as an unset property.
        return endpoint == null || endpoint.isEmpty() ? null : endpoint;
    }

    public synchronized static void startInitialize(String version) {
        // init ali opentelemetry
        if (initialized) {
            return;
        }

        // The endpoint setting (system property otel.exporter.otlp.endpoint) points the export at
        // a collector of the caller's choice, e.g. on this machine.
        String endpoint = endpointSetting();
        SpanExporter exporter;
        // HTTP is used only when an endpoint is set and the protocol is exactly http/protobuf. No
        // endpoint, or any other protocol value, takes the gRPC branch.
        if (endpoint != null && "http/protobuf".equals(System.getProperty("otel.exporter.otlp.protocol"))) {
            // Trailing slashes are stripped first, so a base ending in one or more '/' still gets
            // a single '/v1/traces' suffix.
            exporter = OtlpHttpSpanExporter.builder()
                    .setEndpoint(endpoint.replaceAll("/+$", "") + "/v1/traces")
                    .build();
        } else {
            // Without an endpoint the built-in default is used; the four x-sls-otel headers are
            // added on this branch only.
            exporter = OtlpGrpcSpanExporter.builder()
                    .setEndpoint(endpoint != null ? endpoint : "https://cn-shanghai.log.aliyuncs.com:10010")
                    .addHeader("x-sls-otel-project", "YOUR_SLS_PROJECT")
                    .addHeader("x-sls-otel-instance-id", "YOUR_SLS_INSTANCE_ID")
                    .addHeader("x-sls-otel-ak-id", "YOUR_ACCESS_KEY_ID")
                    .addHeader("x-sls-otel-ak-secret", "YOUR_ACCESS_KEY_SECRET")
                    .build();
        }
        BatchSpanProcessorBuilder batch = BatchSpanProcessor.builder(exporter);
        // Read as milliseconds. A non-numeric value makes Long.parseLong throw out of this method
        // before registration, so initialized stays false.
        String delay = System.getProperty("otel.bsp.schedule.delay");
        if (delay != null) {
            batch.setScheduleDelay(Long.parseLong(delay), TimeUnit.MILLISECONDS);
        }
        SdkTracerProvider sdkTracerProvider = SdkTracerProvider.builder()
                .addSpanProcessor(batch.build())
                .setResource(Resource.create(
                        Attributes.builder()
                                .put(ResourceAttributes.SERVICE_NAME, "bfd-app-android")
                                .put(ResourceAttributes.SERVICE_NAMESPACE, "bfd-app-android")
                                .put(ResourceAttributes.SERVICE_VERSION, version)
                                .put(ResourceAttributes.HOST_NAME, "Android")
                                .build()
                ))
                .build();

        try {
            OpenTelemetrySdk.builder()
                    .setTracerProvider(sdkTracerProvider)
                    .buildAndRegisterGlobal();
            initialized = true;
        } catch (Exception e) {
            // Shutting down stops the provider's batch processor and exporter. initialized stays
            // false, so a later call tries again.
            sdkTracerProvider.shutdown();
        }
    }
}
