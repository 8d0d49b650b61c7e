/*
 * Builds one triple per entry of the company's slot config map: slot number, a key from floor and
 * slot (floor "3", slot 2 gives "mall_gs2_3_2"), and parsed JSON.
 */
package com.alvito.main.fragment

import com.alvito.bfd.ib.under.config.CompanyConfig
import org.json.JSONObject

/**
 * 返回「槽位号、uniqueName、配置 JSON」列表。
 */
internal fun mallGoodsSlider2Entries(floorNum: String?): List<Triple<Int, String, JSONObject>> {
    if (CompanyConfig.mallGoodsSlider2VisibleMap.isEmpty()) return emptyList()
    return CompanyConfig.mallGoodsSlider2VisibleMap.map { (slot, configMixed) ->
        val unique = "mall_gs2_${floorNum}_$slot"
        // Unparseable config text becomes an empty JSONObject, so one bad entry keeps its slot
        // instead of aborting the whole list.
        val json = try {
            JSONObject(configMixed.toString())
        } catch (_: Exception) {
            JSONObject()
        }
        Triple(slot, unique, json)
    }
}
