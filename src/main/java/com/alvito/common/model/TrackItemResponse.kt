/*
 * Holds one track entry whose flags are integers and turns it into the Ximalaya SDK Track, mapping
 * each flag to a boolean by comparing it with 1.
 */
package com.alvito.common.model

import com.ximalaya.ting.android.opensdk.model.track.Track

data class TrackItemResponse(

    var isFree: Int,
    var sampleDuration: Int,
    var duration: Int,
    var isSample: Int,
    var isBought: Int,
    var orderNum: Int,
    var playCount: Int,
    var title: String,
    var trackId: Long,
    var isPaid: Int = 1
) {

    /**
     * 转换为喜马拉雅播放器使用的 Track
     */
    fun toTrack(): Track {
        val track = Track()
        track.setKind("track")
        track.setTrackTitle(title)
        track.setDataId(trackId)
        // Only the value 1 counts as true, so an isFree of 0, 2 or -1 all give a track that is not
        // free.
        track.setFree(isFree == 1)
        track.setPaid(isBought != 1)
        track.setPlayCount(playCount)
        track.setOrderNum(orderNum)
        track.setHasSample(isSample == 1)
        track.setDuration(duration)
        track.setSampleDuration(sampleDuration)
        return track
    }
}
