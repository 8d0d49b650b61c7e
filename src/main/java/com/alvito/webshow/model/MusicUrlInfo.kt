/*
 * Plain holder for a track's playback data, with equality, copy and toString from the data class.
 */
package com.alvito.webshow.model

data class MusicUrlInfo(
    var plaUrl24Aac: Any?,
    var playDuration: Int,
    var playSize128Aac: Any?,
    var playSize24Aac: Int,
    var playSize64Aac: Int,
    var playType: Int,
    var playUrl128Aac: Any?,
    var playUrl64Aac: String,
    var trackId: Int
)
