package com.alvito.common.viewmodel

import com.alvito.common.model.AlbumInfo
import com.alvito.common.model.MusicListModel
import com.alvito.common.model.TrackItemResponse
import com.alvito.common.view.FloatButtonUtil
import com.alvito.lib.nethard.exception.BusinessCodeException
import com.alvito.webshow.api.CommonApi

class MusicVM : XViewModel() {

    suspend fun getTrackList(
        albumsId: Long?,
        sortType: Int,
        startNum: Int,
        endNum: Int
    ): List<TrackItemResponse>? {
        val map = HashMap<String, Any?>()
        map["albumsId"] = albumsId
        map["endNum"] = endNum
        map["sortType"] = sortType
        map["startNum"] = startNum
        return try {
            // Any result that is not a MusicListModel throws ClassCastException. The catch turns
            // it, like any other failure, into an error toast and a null return; a business
            // failure is toasted by toastHandle itself.
            val musicListModel: MusicListModel? = toastHandle(CommonApi.serviceMusic.getTrackList(map))
            if (musicListModel!= null){
                // The float button total is set only when a model came back.
                FloatButtonUtil.instance.totalNum = musicListModel.total
            }
            musicListModel?.trackItemResponses
        } catch (e: BusinessCodeException) {
            null
        } catch (e: Exception) {
            showErrorToast(e)
            null
        }
    }

    suspend fun albumsInfo(
        albumsId: Long?
    ): AlbumInfo? {
        val map = HashMap<String, Any?>()
        map["albumsId"] = albumsId
        return try {
            toastHandle(CommonApi.serviceMusic.albumsInfo(map))
        } catch (e: BusinessCodeException) {
            null
        } catch (e: Exception) {
            showErrorToast(e)
            null
        }
    }

}
