/*
 * Holds a height stored as text and a reassignable list of slide items.
 */
package com.alvito.main.model.cmsmall

import java.util.ArrayList

data class CmsSlideImageContentBean(
    var height: String? = null,
    var list: ArrayList<SlideImageItemBean>? = null
)
