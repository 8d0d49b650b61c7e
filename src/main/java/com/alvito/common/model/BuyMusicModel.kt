/*
 * Pairs album and track purchase fields; all are nullable except orderNum, which needs an Int.
 */
package com.alvito.common.model

data class BuyMusicModel(
    var albumsId: String?,
    var composedPriceType: Int?,
    var discountPrice: Double?,
    var price: Double?,
    var title: String?,
    var trackId: String?,
    var trackTitle: String?,
    var orderNum: Int
)
