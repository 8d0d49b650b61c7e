package com.alvito.common.utils.exposure

import com.alvito.common.utils.tracking.Tracking
import org.json.JSONObject

/**
 * Sends one exposure event (DF_exposureEvent). A payload without module or element name is
 * dropped and logged instead.
 */
object ExposureReporter {

    fun emit(payload: JSONObject) {
        if (!ExposurePayloadBuilder.hasModuleAndElement(payload)) {
            ExposureDiagnostics.logEmitDroppedInvalid(payload)
            return
        }
        Tracking.exposureEventCms(payload)
        ExposureDiagnostics.logEmitSuccess(payload)
    }
}
