/*
 * Holds the string keys for entries kept in MMKV storage; changing a value leaves data saved under
 * the old key unreachable.
 */
package com.alvito.base.storage

object MMKVKeysEnum {
    //  域名缓存
    const val DOMAIN_SAVE = "domainSave"
    // 企业信息
    const val COMPANY_INFO = "companyInfo"
    //用户信息
    const val KEY_USER_INFO = "key_user_info"
    const val  URBAN_BUBBLE_OPTIMIZATION= "urban_bubble_optimization"
    // 缓存企业开通状态
    const val KEY_COMPANY_VERSION = "key_company_version"
    // 忽略的安装包版本
    const val KEY_IGNORE_APK_VERSION = "ignoreApkVersion"
    // 定位城市
    const val KEY_LOCATION_CITY = "key_location_city"
    // 首页请求缓存
    const val HOME_LIST_CATCH = "homeListCatch"
    // 首页头部请求
    const val HOME_USER_HEAD = "homeUserHead"

    /**
     * Removed together with the home-page caches by UserManager.clearCatch.
     */
    const val MALL_LIST_CATCH = "mallListCatch"

}
