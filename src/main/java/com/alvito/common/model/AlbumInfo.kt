/*
 * Holds one album record; every field is mutable and non-null except tags, typed Any?.
 */
package com.alvito.common.model

/**
 * As a data class, equals, hashCode and copy span all nineteen constructor properties.
 */
data class AlbumInfo(
    var albumScore: String,
    var albumsId: Long,
    var announcerName: String,
    var haveBought: Int,
    var categoryId: Int,
    var composedPriceType: Int,
    var coverUrl: String,
    var discountPrice: Double,
    var favoriteCount: Int,
    var includeTrackCount: Int,
    var intro: String,
    var isFinished: Int,
    var playCount: Int,
    var price: Double,
    var shareCount: Int,
    var source: String,
    var tags: Any?,
    var title: String,
    var isHaveHearTrack: Int
)
