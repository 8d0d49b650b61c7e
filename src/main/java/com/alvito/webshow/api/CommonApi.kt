/*
 * Retrofit service for two POST endpoints that share one path prefix. Each suspend call sends the
 * given map as the request body and returns a ResponseX wrapping a nullable model. serviceMusic
 * asks RetrofitFactory for its Retrofit instance and builds a service proxy from it.
 */
package com.alvito.webshow.api

import com.alvito.common.model.AlbumInfo
import com.alvito.common.model.MusicListModel
import com.alvito.lib.nethard.factory.RetrofitFactory
import com.alvito.lib.nethard.response.ResponseX
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApi {
    @POST(goods_detail_albums_info)
    suspend fun albumsInfo(@Body map: HashMap<String, Any?>): ResponseX<AlbumInfo?>

    @POST(goods_detail_track_list)
    suspend fun getTrackList(@Body map: HashMap<String, Any?>): ResponseX<MusicListModel?>

    companion object {
        private const val XIMALAYA: String = "user/front/ximalaya/"
        const val goods_detail_albums_info: String = XIMALAYA + "goodsDetail/albumsInfo"//商品专辑详情
        const val goods_detail_track_list: String = XIMALAYA + "goodsDetail/trackList" //商品声音列表

        // Has a getter and no backing field, so create runs again on every read.
        val serviceMusic: CommonApi
            get() = RetrofitFactory.get()
                .getRetrofit()
                .create(CommonApi::class.java)
    }
}
