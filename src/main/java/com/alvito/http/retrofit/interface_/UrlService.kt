/*
 * Retrofit service that GETs an absolute URL, with @Streaming so the body isn't buffered into
 * memory.
 */
package com.alvito.http.retrofit.interface_

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UrlService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url:String): Response<ResponseBody>
}
