/*
 * Holds a page of tracks plus its start, end and total counts.
 */
package com.alvito.common.model

data class MusicListModel(
    var endNum: Int,
    var startNum: Int,
    var total: Int,
    var trackItemResponses: List<TrackItemResponse>
)
