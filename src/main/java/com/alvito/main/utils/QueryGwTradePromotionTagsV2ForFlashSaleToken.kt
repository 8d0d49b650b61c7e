/*
 * A Gson type token for a nullable list of nullable PromotionTag items.
 */
package com.alvito.main.utils

import com.alvito.cms.components.model.PromotionTag
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class QueryGwTradePromotionTagsV2ForFlashSaleToken : TypeToken<ArrayList<PromotionTag?>?>() {
}
