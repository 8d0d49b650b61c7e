package com.alvito.main.viewmodel

import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.CheckAppUpdateModel
import com.alvito.main.model.card.BfdUserNeedMobileModel

/**
 * 处理版本检测结果
 */
internal fun MainVM.handleAppVersionResult(
    apkResult: AppVersionModel?,
    bfdUserNeedMobileModel: BfdUserNeedMobileModel?,
    checkAppUpdateModel: CheckAppUpdateModel
) {
    // Only the bfdUserNeedMobile flag is passed on; a null model passes null.
    handlerAppVersion(apkResult, bfdUserNeedMobileModel?.bfdUserNeedMobile, checkAppUpdateModel)
}
