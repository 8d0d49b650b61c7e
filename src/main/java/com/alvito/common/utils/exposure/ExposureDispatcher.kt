package com.alvito.common.utils.exposure

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Exposure tracking for one page. Views register as candidates under a key; a trigger (scroll,
 * data refresh, resume ...) schedules a scan, and each candidate that meets its [RuleLevel] is
 * reported once per round, with its payload built at that moment. Every key has a trace id for
 * the round, shared by its exposure, clicks and add-to-cart requests. A refresh starts a new
 * round: new trace ids, and everything may be exposed again.
 *
 * All calls are made on the main thread; scans run in [scope], so they stop with it.
 */
class ExposureDispatcher(private val scope: CoroutineScope) {

    private val candidates = LinkedHashMap<String, ExposureCandidate>()
    private val exposedKeys = HashSet<String>()
    private val traceIds = HashMap<String, String>()
    private var scanJob: Job? = null

    fun registerCandidate(candidate: ExposureCandidate) {
        candidates[candidate.key] = candidate
    }

    /**
     * Removes the candidate. With [force] its exposure in this round is forgotten too, so the key
     * is reported again when it registers and shows anew.
     */
    fun unregisterCandidate(key: String, force: Boolean = false) {
        candidates.remove(key)
        if (force) exposedKeys.remove(key)
    }

    /**
     * Schedules a scan after the trigger's delay; a newer trigger replaces a pending one.
     */
    fun onTriggerOperation(type: TriggerType) {
        scanJob?.cancel()
        scanJob = scope.launch {
            if (type.delayMs > 0) delay(type.delayMs)
            scan()
        }
    }

    fun onScrollIdle() {
        onTriggerOperation(TriggerType.SCROLL_IDLE)
    }

    /**
     * The trace id of [key] in this round, made on first use.
     */
    fun getOrCreateTraceId(key: String): String =
        traceIds.getOrPut(key) { UUID.randomUUID().toString().replace("-", "") }

    /**
     * Starts a new round after the list behind [scopeName] was reloaded: new trace ids, and the
     * registered candidates may be reported again.
     */
    fun beginTraceIdRefresh(scopeName: String) {
        traceIds.clear()
        exposedKeys.clear()
    }

    /**
     * Resets all exposure state of the page behind [scopeName] (pending scan, reported keys,
     * trace ids); the candidates stay registered.
     */
    fun beginFullPageRefresh(scopeName: String) {
        scanJob?.cancel()
        scanJob = null
        traceIds.clear()
        exposedKeys.clear()
    }

    /**
     * The page left the screen: the pending scan is dropped and the next visit reports its
     * candidates again. Trace ids and candidates are kept.
     */
    fun resetPageLifecycle() {
        scanJob?.cancel()
        scanJob = null
        exposedKeys.clear()
    }

    /**
     * Drops everything, e.g. when the page's views are destroyed.
     */
    fun clearAll() {
        scanJob?.cancel()
        scanJob = null
        candidates.clear()
        exposedKeys.clear()
        traceIds.clear()
    }

    private fun scan() {
        for ((key, candidate) in candidates.entries.toList()) {
            if (key in exposedKeys) continue
            if (!candidate.ruleLevel.isSatisfied(candidate.view)) {
                ExposureDiagnostics.logDispatcherSkip(key, candidate.ruleLevel, "not_visible")
                continue
            }
            val payload = try {
                candidate.payloadProvider()
            } catch (e: Exception) {
                ExposureDiagnostics.logDispatcherSkip(key, candidate.ruleLevel, "payload_error", e.toString())
                continue
            }
            if (!ExposurePayloadBuilder.hasModuleAndElement(payload)) {
                ExposureDiagnostics.logDispatcherPayloadInvalid(key, candidate.ruleLevel, payload)
                continue
            }
            if (payload.optString("df_traceid").isEmpty()) {
                payload.put("df_traceid", getOrCreateTraceId(key))
            }
            exposedKeys.add(key)
            ExposureReporter.emit(payload)
        }
    }
}
