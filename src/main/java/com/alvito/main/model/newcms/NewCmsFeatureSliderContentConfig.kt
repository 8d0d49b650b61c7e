/*
 * Slider settings: a height kept as a string plus an optional list of slider entries.
 */
package com.alvito.main.model.newcms

import java.util.ArrayList

data class NewCmsFeatureSliderContentConfig(
    val height: String? = null,
    val list: ArrayList<NewCmsFeatureSliderContent>? = null
)
