/*
 * Builds the Retrofit proxy for MultiTabMallApi from RetrofitFactory's instance, creating a new
 * proxy on each call.
 */
package com.alvito.baifude.mod.multitabmall.api

import com.alvito.lib.nethard.factory.RetrofitFactory

object MultiTabMallApiService {

    fun getService(): MultiTabMallApi =
        RetrofitFactory.get().getRetrofit().create(MultiTabMallApi::class.java)
}
