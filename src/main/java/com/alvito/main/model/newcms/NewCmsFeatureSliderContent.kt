/*
 * One feature slider entry: background color, image URL and link URL, all nullable strings.
 */
package com.alvito.main.model.newcms

data class NewCmsFeatureSliderContent(
    val bgColor: String? = null,
    val imgUrl: String? = null,
    val linkUrl: String? = null
)
