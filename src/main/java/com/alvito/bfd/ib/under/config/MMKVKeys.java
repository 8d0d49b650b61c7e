/*
 * Collects the string keys under which the app writes and reads MMKV values, as interface
 * constants that are implicitly public, static and final.
 */
package com.alvito.bfd.ib.under.config;

/**
 * 功能描述：本地储存文件MMKV
 */

public interface MMKVKeys {
    /**
     * The key string itself names the stored slot, so changing a string leaves any data saved
     * under the old one unreachable.
     */
    String STORE_MMKV_KEY_MEMBER_INFO = "store_mmkv_key_member_info";

    /**
     * 当前租户信息
     */
    String STORE_MMKV_KEY_COMPANY_CONFIG = "store_mmkv_key_company_config";

    /**
     * 登录账户缓存对象
     */
    String STORE_MMKV_KEY_ACCOUNT_INFO = "store_mmkv_key_account_info";
    String STORE_MMKV_KEY_ALL_CONFIGURATION_ITEMS_INFO = "store_mmkv_key_all_configuration_items_info";
    //附近 第一次获取的定位结果
    String RECORD_THE_FIRST_LOCATION_PERMISSION = "record_the_first_location_permission";

    //商城定位同步，前后台切换

    String STORE_KEY_FRONT_BACKGROUND_SWITCHING = "store_key_front_background_switching";

    String STORE_MMKV_KEY_PREVIOUS_TAB_CODE = "store_mmkv_key_previous_tab_code"; //商城滑动时记录上一个页签的code
    String STORE_MMKV_KEY_PRE_TAB_CODE = "store_mmkv_key_pre_tab_code"; //商城触发tag点击事件时记录上一个页签的code
    String STORE_MMKV_KEY_CURRENT_PAGE_CODE = "store_mmkv_key_current_page_code"; //商城触发tag点击事件时记录当前页签的code

    //---------------- 启动页面用到的 key begin ----------------------------------------
    //是否是第一次使用 App
    String STORE_MMKV_KEY_SHOW_PRIVACY = "has_show_privacy";
    //上次切换语言的信息
    String STORE_MMKV_KEY_CHANGE_LANGUAGE = "key_change_language";
    //上次获取userinfo信息
    String KEY_LAST_USER_INFO = "key_user_info";
    /**
     * Unlike most keys here, this string carries no prefix. Two constants with equal strings would
     * read and write the same entry, so every new value must differ from all other strings in this
     * interface.
     */
    String KEY_LAST_COMPANY_INFO = "companyInfo";

    //缓存城市选择信息
    String STORE_MMKV_KEY_CACHE_CITY_INFO = "store_mmkv_key_cache_city_info";
    //货币配置 mmap key
    String KEY_MMKV_KEY_CURRENCY_CONFIG = "key_mmkv_key_currency_config";
    //首页多头部页面 mmap key
    String STORE_MMKV_KEY_SHOW_MULTI_TAB_MALL = "store_mmkv_key_show_multi_tab_mall";
    //新商城号
    String KEY_MMKV_KEY_FIRST_ENTRY_INDEX_MALL = "key_mmkv_key_first_entry_index_mall";

    //旧商或者+商标
    String KEY_MMKV_KEY_FIRST_ENTRY_OLD_MALL = "key_mmkv_key_first_entry_old_mall";

    //没有第一次登录商城 兼容第一次点击旧商城没有
    String KEY_MMKV_KEY_NOT_FIRST_ENTRY = "key_mmkv_key_first_entry";

    //开启虚拟归类
    String STORE_MMKV_KEY_OPEN_VIRTUAL_AGGREGATION_CATEGORY = "store_mmkv_key_open_virtual_aggregation_category";

    //存储最全域名配置
    String STORE_MMKV_KEY_DOMAIN_INFO = "store_mmkv_key_domain_info";

    //存储配置版本信息
    String KEY_COMPANY_VERSION = "key_company_version";

    String STORE_MMKV_KEY_MULTI_BUDGET_PLATFORM = "store_mmkv_key_multi_budget_platform";

    String STORE_MMKV_KEY_PRE_TAB_LIST_DATA_SOURCE = "store_mmkv_key_pre_tab_list_data_source";

    String STORE_MMKV_KEY_PRE_TAB_LIST_COUNT = "store_mmkv_key_pre_tab_list_count";
}
