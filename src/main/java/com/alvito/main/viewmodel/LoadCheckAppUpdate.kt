package com.alvito.main.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.common.utils.GetJsonFileFromOssUtils
import com.alvito.main.model.CheckAppUpdateModel

/**
 * Reads update settings from a fixed JSON file; thrown errors reach the caller's runCatching.
 */
internal suspend fun loadCheckAppUpdate(): CheckAppUpdateModel {
    val checkAppUpdateModel = GetJsonFileFromOssUtils()
        .getJsonFromOss(UrlConfig.WholeStatic.check_app_version_update)
    val model =
        GsonUtils.fromJson(checkAppUpdateModel?.toString(), CheckAppUpdateModel::class.java)
    return model
}
