package com.renronor.ane.lib.localstore

import android.content.Context

/**
 * @ClassName ILocalStore
 **/
interface ILocalStore {
    /**
     * 全局初始化
     */
    fun globalInitialize(ctx: Context)

    /**
     * 保存String
     */
    fun saveString(key: String?, value: String?)

    /**
     * 获取String
     */
    fun getString(key: String?): String?

    /**
     * 保存long
     */
    fun saveLong(key: String?, value: Long)

    /**
     * 获取long
     */
    fun getLong(key: String?): Long?

    /**
     * 保存int
     */
    fun saveInt(key: String?, value: Int)

    /**
     * 获取int
     */
    fun getInt(key: String?): Int?

    /**
     * 保存double
     */
    fun saveDouble(key: String?, value: Double)

    /**
     * 获取double
     */
    fun getDouble(key: String?): Double?

    /**
     * 保存boolean
     */
    fun saveBoolean(key: String?, value: Boolean)

    /**
     * 获取boolean
     */
    fun getBoolean(key: String?): Boolean?

    /**
     * 根据key移除缓存
     */
    fun remove(key: String?)

}
