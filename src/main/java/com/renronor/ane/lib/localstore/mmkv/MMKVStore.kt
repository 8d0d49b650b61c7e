package com.renronor.ane.lib.localstore.mmkv

import android.content.Context
import com.renronor.ane.lib.localstore.ILocalStore
import com.tencent.mmkv.MMKV

/**
 * @ClassName MMKVStore
 * ILocalStore over the default MMKV instance. MMKV keeps no long or double here, so those are
 * stored as their text and parsed back.
 **/
class MMKVStore : ILocalStore {

    /**
     * Opened on first use, so globalInitialize must have run before any read or write.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    override fun globalInitialize(ctx: Context) {
        MMKV.initialize(ctx)
    }

    override fun saveString(key: String?, value: String?) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String?): String? {
        return mmkv.decodeString(key)
    }

    override fun saveLong(key: String?, value: Long) {
        mmkv.encode(key, value.toString())
    }

    override fun getLong(key: String?): Long? {
        return mmkv.decodeString(key)?.toLongOrNull()
    }

    override fun saveInt(key: String?, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String?): Int? {
        // A missing key reads as -1, as in the app's other MMKV helpers.
        return mmkv.decodeInt(key, -1)
    }

    override fun saveDouble(key: String?, value: Double) {
        mmkv.encode(key, value.toString())
    }

    override fun getDouble(key: String?): Double? {
        return mmkv.decodeString(key)?.toDoubleOrNull()
    }

    override fun saveBoolean(key: String?, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String?): Boolean? {
        return mmkv.decodeBool(key)
    }

    override fun remove(key: String?) {
        mmkv.remove(key)
    }
}
