/*
 * Swaps the goods-slider-2 exposure candidates on the fragment's exposureDispatcher for a new set,
 * then asks the dispatcher to run an exposure check. It uses the fragment's
 * lastGoodsSlider2ExposureKeys to carry the registered keys from one call to the next, and uses
 * CompanyConfig.mallGoodsSlider2ItemViews to find the view for each item.
 */
package com.alvito.main.fragment

import android.view.View
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.common.utils.exposure.ExposureCandidate
import com.alvito.common.utils.exposure.RuleLevel
import com.alvito.common.utils.exposure.TriggerType
import org.json.JSONObject

/**
 * 注销上一轮 lastGoodsSlider2ExposureKeys 中的候选，重新注册本轮的曝光候选后调用 trigger。
 * entries 为 (item, exposureKey, exposeJson)。
 */
internal suspend fun MallIndexFragment.uploadExposeEventEntries(
    entries: List<Triple<Any?, String, JSONObject>>,
    triggerType: TriggerType
) {
    // When the list is empty, the function returns before unregistering anything, so the previous
    // round's candidates stay active and no trigger is fired.
    if (entries.isEmpty()) return
    // 注销上一轮注册的候选
    lastGoodsSlider2ExposureKeys.forEach {
        exposureDispatcher.unregisterCandidate(it, false)
    }
    val newKeys = mutableSetOf<String>()
    entries.forEach { (item, key, exposeJson) ->
        // 没有对应 View 的条目跳过
        val itemView: View = CompanyConfig.mallGoodsSlider2ItemViews[item] ?: return@forEach
        newKeys.add(key)
        exposureDispatcher.registerCandidate(
            ExposureCandidate(
                key,
                itemView,
                RuleLevel.L1_STRICT,
                ExposeJsonProvider(exposeJson)
            )
        )
    }

    // Only the keys that were actually registered are saved, so the next call unregisters exactly
    // this set.
    lastGoodsSlider2ExposureKeys = newKeys
    exposureDispatcher.onTriggerOperation(triggerType)
}
