/*
 * Gives Gson the generic type for parsing PromotionTag lists.
 */
package com.alvito.main.adapter.cms

import com.alvito.cms.components.model.PromotionTag
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the element type available at runtime.
 */
class PromotionTagListToken : TypeToken<ArrayList<PromotionTag>?>()
