/*
 * Fetches one range of an album's tracks by sending the album id, sort type and start/end bounds
 * to the music service, then unwrapping the track list from the response.
 */
package com.alvito.webshow.viewmodel

import com.alvito.common.model.MusicListModel
import com.alvito.common.model.TrackItemResponse
import com.alvito.common.viewmodel.XViewModel
import com.alvito.webshow.api.CommonApi

class MusicFragmentVM : XViewModel() {
    suspend fun getTrackList(
        albumsId: Long?,
        sortType: Int,
        startNum: Int,
        endNum: Int
    ): List<TrackItemResponse>? {
        return try {
            val map = HashMap<String, Any?>()
            map["albumsId"] = albumsId
            map["endNum"] = endNum
            map["sortType"] = sortType
            map["startNum"] = startNum
            val response = CommonApi.serviceMusic.getTrackList(map)
            // If toastHandle returns something other than a MusicListModel, this cast throws, and
            // the catch below turns that into an error toast and a null result.
            val response1 = toastHandle(response) as MusicListModel?
            response1?.trackItemResponses
        } catch (e: Exception) {
            showErrorToast(e)
            null
        }
    }
}
