/*
 * Immutable data for the points motivation section, with required header strings, an optional list
 * of MotivationItem entries, and optional incentive and sign texts and images that default to
 * null.
 */
package com.alvito.main.model.home

data class PointsMotivationModel(
    val isSelected: String,
    val list: List<MotivationItem>? = null,
    val moreLink: String,
    val subtitle: String,
    val title: String,
    val incentiveSubTitle: String? = null,
    val signTitle: String? = null,
    val incentiveImgUrl: String? = null,
    val signImgUrl: String? = null,
)
