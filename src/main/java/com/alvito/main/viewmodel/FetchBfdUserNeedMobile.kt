package com.alvito.main.viewmodel

import com.alvito.main.api.MainApi

/**
 * Only its bfdUserNeedMobile field is used, by handleAppVersionResult.
 */
internal suspend fun MainVM.fetchBfdUserNeedMobile() = resultHandle(
    MainApi.serVice.needBindMobile()
)
