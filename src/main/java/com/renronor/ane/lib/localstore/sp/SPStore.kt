/*
 * Keeps key-value pairs in one private SharedPreferences file for the ILocalStore interface.
 * globalInitialize opens the file from the application context into a companion field, so every
 * instance shares it, and any read or write before that call throws IllegalStateException. Each
 * save opens an editor and calls apply, which updates memory at once and writes the file in the
 * background. Getters check contains first, so a missing key gives null instead of the type's
 * default.
 */
package com.renronor.ane.lib.localstore.sp

import android.content.Context
import android.content.SharedPreferences
import com.renronor.ane.lib.localstore.ILocalStore

/**
 * @ClassName SPStore
 * ILocalStore over one SharedPreferences file. Getters return null for a key that was never
 * saved; a double is kept as the bits of a long.
 **/
class SPStore : ILocalStore {

    companion object {
        private const val SP_NAME = "local_store_sp"

        /**
         * Shared by every SPStore, so one globalInitialize serves all instances.
         */
        private var sp: SharedPreferences? = null
    }

    /**
     * Looked up on every access, so an instance made before globalInitialize works once that call
     * has run.
     */
    private val prefs: SharedPreferences
        get() = sp ?: throw IllegalStateException("SPStore.globalInitialize has not been called")

    override fun globalInitialize(ctx: Context) {
        sp = ctx.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    override fun saveString(key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    override fun getString(key: String?): String? {
        return prefs.getString(key, null)
    }

    override fun saveLong(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun getLong(key: String?): Long? {
        return if (prefs.contains(key)) prefs.getLong(key, 0L) else null
    }

    override fun saveInt(key: String?, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String?): Int? {
        return if (prefs.contains(key)) prefs.getInt(key, 0) else null
    }

    override fun saveDouble(key: String?, value: Double) {
        // Raw bits keep the exact value through the round trip: 1.5 is stored as the long
        // 4609434218613702656 and read back unchanged.
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()
    }

    override fun getDouble(key: String?): Double? {
        return if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L)) else null
    }

    override fun saveBoolean(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String?): Boolean? {
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }

    override fun remove(key: String?) {
        prefs.edit().remove(key).apply()
    }
}
