/*
 * Both popup properties are read-only vals initialised to null.
 */
package com.alvito.main.model

/**
 * 弹窗契约类，所有供外界使用的弹窗都在此类下创建属性
 */
class PopupsContractModel {

    val mobilePopup: NeedBindMobileModel? = null // 外界所用手机号是否需要绑定

    val apkVersionPopup: AppVersionModel? = null // apk版本更新

}
