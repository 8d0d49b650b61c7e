package com.alvito.main.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.alvito.common.utils.GetJsonFileFromOssUtils
import com.alvito.main.model.CheckAppUpdateModel

/**
 * Reads update settings from a fixed JSON file; thrown errors reach the caller's runCatching.
 */
internal suspend fun loadCheckAppUpdate(): CheckAppUpdateModel {
    val checkAppUpdateModel = GetJsonFileFromOssUtils()
        .getJsonFromOss("https://cdn.example/end/prd/app/bfd/configureJSON/appUpdateVersion.json")
    val model =
        GsonUtils.fromJson(checkAppUpdateModel?.toString(), CheckAppUpdateModel::class.java)
    return model
}
