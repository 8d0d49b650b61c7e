package com.alvito.baifude.mod.opentelemetry;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.exporter.otlp.trace.OtlpGrpcSpanExporter;
import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.semconv.resource.attributes.ResourceAttributes;

/**
 * Sets up global OpenTelemetry tracing at most once per process. Both methods lock on the class,
 * so a check cannot interleave with a start.
 */
public class AliOpenTelemetry {
    private static boolean initialized = false;

    public synchronized static boolean isInitialized() {
        return initialized;
    }

    /**
     * The version value becomes service.version on every span this provider exports.
     */
    public synchronized static void startInitialize(String version) {
        // init ali opentelemetry
        if (initialized) {
            return;
        }

        OtlpGrpcSpanExporter otlpGrpcSpanExporter = OtlpGrpcSpanExporter.builder()
                .setEndpoint("https://cn-shanghai.log.aliyuncs.com:10010")
                .addHeader("x-sls-otel-project", "YOUR_SLS_PROJECT")
                .addHeader("x-sls-otel-instance-id", "YOUR_SLS_INSTANCE_ID")
                .addHeader("x-sls-otel-ak-id", "YOUR_ACCESS_KEY_ID")
                .addHeader("x-sls-otel-ak-secret", "YOUR_ACCESS_KEY_SECRET")
                .build();
        // Spans pass through a batch processor, so they leave the process in batches after they
        // end rather than one by one.
        SdkTracerProvider sdkTracerProvider = SdkTracerProvider.builder()
                .addSpanProcessor(BatchSpanProcessor.builder(otlpGrpcSpanExporter).build())
                .setResource(Resource.create(
                        Attributes.builder()
                                .put(ResourceAttributes.SERVICE_NAME, "bfd-app-android")
                                .put(ResourceAttributes.SERVICE_NAMESPACE, "bfd-app-android")
                                .put(ResourceAttributes.SERVICE_VERSION, version)
                                .put(ResourceAttributes.HOST_NAME, "Android")
                                .build()
                ))
                .build();

        // The initialized flag becomes true only after global registration returns. If it throws,
        // the flag stays false and the next call builds a new exporter and tries again.
        try {
            OpenTelemetrySdk.builder()
                    .setTracerProvider(sdkTracerProvider)
                    .buildAndRegisterGlobal();
            initialized = true;
        } catch (Exception e) {
        }
    }
}
