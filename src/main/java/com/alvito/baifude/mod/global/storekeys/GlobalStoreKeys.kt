/*
 * Collects the string keys under which values are kept in local storage; the keys in the login
 * section are used with MMKV, and the first three hold the fields of LoginInfo.
 */
package com.alvito.baifude.mod.global.storekeys

object GlobalStoreKeys {

    //----------------------------------登录相关-----------------------------------
    // local_store store-type mmkv
    const val local_store_token_info_key = "local_store_token_info_key"
    /**
     * Read, written and removed together with the token and access domain keys by
     * LoginInfoStoreProvider.
     */
    const val local_store_short_domain_key = "local_store_short_domain_key"
    const val local_store_access_domain_key = "local_store_access_domain_key"
    /**
     * From here on the stored string differs from the constant name, so the constant can be
     * renamed freely, but changing the string would stop earlier saved data from being found.
     */
    const val local_store_last_user_info_key = "key_user_info"
    const val local_store_last_company_info_key = "companyInfo"
    /**
     * Like the keys above, this string must stay unchanged for values already saved under it to be
     * read back.
     */
    const val local_store_show_privacy_key = "has_show_privacy"

    //----------------------------------其他-----------------------------------
    const val local_store_env_type_key = "local_store_env_type_key"

    // key_change_language
    const val local_store_change_language_key = "key_change_language"

    /** 是否开启H5控制台 */
    const val local_store_h5_show_console = "local_store_h5_show_console"

    /**
     * A separate key from local_store_h5_show_console, so the two settings are stored
     * independently.
     */
    const val local_store_h5_show_error = "local_store_h5_show_error"

    /** 是否展示首页个人资产 */
    const val local_store_show_home_account_key = "show_home_account"

    //主页个人资产显示
    const val local_store_home_show_account = "local_store_home_show_account"

    /** 语言信息 */
    const val local_store_local_language_key = "app_local_language"

    /** 国家信息 */
    const val local_store_local_country_key = "app_local_country"

    /** 公司标示 */
    const val local_store_company_version_key = "key_company_version"

    /** App 全量配置字段 */
    const val local_store__all_configuration_items_info_key = "store_mmkv_key_all_configuration_items_info"

    /** App 货币信息 */
    const val local_store_currency_config_key = "key_mmkv_key_currency_config"

    /** 302 重定向控制 */
    const val local_store_302_redirect_control = "local_store_302_redirect_control"

    /** 灰度网络配置 */
    const val local_store_gray_net_control = "local_store_gray_net_control"

    /** 首次进入商城key */
    const val local_store_not_first_entry_key = "key_mmkv_key_first_entry"

    /** 首次进入旧版本商城页标志位 */
    const val local_store_first_entry_old_mall_key = "key_mmkv_key_first_entry_old_mall"

    /** 首次进入首页新版商城页标志位 */
    const val local_store_first_entry_index_new_mall_key = "key_mmkv_key_first_entry_index_new_mall"

    /** 首次进入首页商城页标志位 */
    const val local_store_first_entry_index_mall_key = "key_mmkv_key_first_entry_index_mall"

    /** 用户账号存储key */
    const val local_store_user_account_key = "user_account_key"

}
