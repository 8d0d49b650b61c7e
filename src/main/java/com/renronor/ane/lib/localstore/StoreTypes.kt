package com.renronor.ane.lib.localstore

/**
 * @ClassName StoreTypes
 **/
enum class StoreTypes (){
    /**
     * MMKV框架
     */
    MMKV,

    /**
     * 传统SharedPreferences
     */
    SP
}
