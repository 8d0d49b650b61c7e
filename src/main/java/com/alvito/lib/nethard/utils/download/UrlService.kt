/*
 * Retrofit interface that fetches a full address with GET; @Streaming leaves the body unbuffered
 * so it can be read chunk by chunk.
 */
package com.alvito.lib.nethard.utils.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UrlService {
    /**
     * 根据地址下载
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
