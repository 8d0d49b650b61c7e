/*
 * Wraps the default MMKV store in typed save and get calls keyed by string. Objects are stored as
 * Gson JSON strings and read back through a lenient JsonReader.
 */
package com.alvito.bfd.ib.under.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.tencent.mmkv.MMKV
import java.io.StringReader

object MMKVHelper {

    /**
     * The store is fetched when this object is first loaded, so MMKV must already be initialized
     * by then.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun saveBoolean(key: String?, bool: Boolean) {
        mmkv.encode(key, bool)
    }

    fun getBoolean(key: String?): Boolean {
        return mmkv.decodeBool(key)
    }

    /**
     * Returns null for a missing or empty value and for any exception during parsing, so callers
     * only need a null check.
     */
    fun <T> getObject(key: String?, t: Class<T>): T? {
        val json = mmkv.decodeString(key, null)
        var obj: T? = null
        try {
            if (!TextUtils.isEmpty(json)) {
                val reader = JsonReader(StringReader(json))
                // Lenient mode lets the reader accept JSON that strict Gson parsing would reject.
                reader.setLenient(true)
                obj = GsonBuilder().create().fromJson(reader, t)
                return obj
            }
        } catch (e: Exception) {
            obj = null
        }
        return obj
    }

    fun saveObject(key: String?, any: Any?) {
        val json = Gson().toJson(any)
        mmkv.encode(key, json)
    }

    fun saveString(key: String?, value: String?) {
        mmkv.encode(key, value)
    }

    fun saveInt(key: String?, value: Int) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String?): Int? {
        // A missing key yields -1 rather than null.
        return mmkv.decodeInt(key, -1)
    }

    fun getString(key: String?): String? {
        return mmkv.decodeString(key)
    }

    fun remove(key: String?) {
        if (mmkv != null) {
            mmkv.remove(key)
        }
    }
}
