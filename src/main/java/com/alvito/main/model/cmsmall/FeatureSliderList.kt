package com.alvito.main.model.cmsmall

/**
 * <p>
 *  精选大图-list
 */
data class FeatureSliderList(
    /**
     * #f8f8f8
     */
    val bgColor: String? = null,
    val imageUrl: String? = null,
    val imgAdv: String? = null,
    val imgMaterial: String? = null,
    val imgMode: String? = null,
    val imgUrl: String? = null,
    val linkUrl: String? = null,
    val title: String? = null,
    val titleEn: String? = null
)
