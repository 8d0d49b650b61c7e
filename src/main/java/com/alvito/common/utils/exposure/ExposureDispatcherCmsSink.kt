/*
 * Adapts CMS exposure callbacks to ExposureDispatcher calls one to one, so CMS views share the
 * page's candidates, trace ids and scan scheduling.
 */
package com.alvito.common.utils.exposure

import android.view.View
import com.alvito.cms.components.exposure.CmsExposureSink
import org.json.JSONObject

/**
 * Lets the CMS components report exposures through a page's [ExposureDispatcher].
 */
class ExposureDispatcherCmsSink(private val dispatcher: ExposureDispatcher) : CmsExposureSink {

    /**
     * CMS candidates always use L1_STRICT, so they count once half their area is visible.
     */
    override fun registerL1StrictCandidate(key: String, view: View, payload: () -> JSONObject) {
        dispatcher.registerCandidate(ExposureCandidate(key, view, RuleLevel.L1_STRICT, payload))
    }

    override fun unregisterCandidate(key: String, resetExposure: Boolean) {
        dispatcher.unregisterCandidate(key, resetExposure)
    }

    override fun getOrCreateTraceId(key: String): String = dispatcher.getOrCreateTraceId(key)

    override fun onScroll() {
        // Each scroll restarts the 300 ms SCROLL delay.
        dispatcher.onTriggerOperation(TriggerType.SCROLL)
    }

    override fun onScrollIdle() {
        dispatcher.onScrollIdle()
    }
}
