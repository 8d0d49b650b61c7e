/*
 * Wraps the process-wide default MMKV store in a lazily built singleton that saves and loads
 * booleans, ints, strings and Gson-serialized objects by string key. The nested holder class
 * creates the instance on the first getInstance call, and that constructor fills the static mmkv
 * field that every method reads. saveInfo and getInfo form one pair: a map is stored as a JSON
 * array holding one object and read back as a flat string map. putObject and getObject form
 * another pair, using plain Gson JSON text.
 */
package com.alvito.base.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.tencent.mmkv.MMKV;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MmkvHelper {

    /**
     * Static, yet assigned in the private constructor, so it stays null until getInstance has run
     * once.
     */
    private static MMKV mmkv;

    private MmkvHelper() {
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvHelper getInstance() {
        return MmkvHolder.INSTANCE;
    }

    private static class MmkvHolder {
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }

    public MMKV getMmkv() {
        return mmkv;
    }

    //保存信息到mmkv
    public void saveInfo(String key, Map<String, Object> info) {
        // The map becomes Gson JSON, then a JSONObject wrapped in a one-element array, so {a=1} is
        // stored as [{"a":1}], the shape getInfo expects.
        final Gson gson = new Gson();
        JSONObject obj = null;
        JSONArray sourcesElement = new JSONArray();
        try {
            obj = new JSONObject(gson.toJson(info));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sourcesElement.put(obj);
        mmkv.encode(key, sourcesElement.toString());
    }


    //可以针对不同key，做bool类型的存储
    public void setBoolean(String key, boolean encodeBoolean) {
        mmkv.encode(key, encodeBoolean);
    }

    public boolean getBoolean(String key) {
        return mmkv.decodeBool(key);
    }

        //从mmkv中取出存储信息
    public Map<String, String> getInfo(String key) {
        String jsonString = "";
        Map<String, String> info = new HashMap<>();
        // A missing key yields the empty default, which JSONArray rejects, so the catch below
        // returns an empty map.
        jsonString = mmkv.decodeString(key,"");
        try {
            JSONArray sourcesElement = new JSONArray(jsonString);
            JSONObject sourcesData;
            JSONArray sourcesdatakeys;
            // Objects in the array are merged into one map, and a later duplicate key overwrites
            // an earlier one. getString turns numbers into text, so a stored 1 reads back as "1".
            // If parsing fails midway, the entries already added are kept.
            for (int i = 0; i < sourcesElement.length(); i++) {
                sourcesData = sourcesElement.getJSONObject(i);
                sourcesdatakeys = sourcesData.names();
                if (sourcesdatakeys == null) continue;
                for (int j = 0; j < sourcesdatakeys.length(); j++) {
                    String keyName = sourcesdatakeys.getString(j);
                    info.put(keyName, sourcesData.getString(keyName));
                }
            }
        } catch (JSONException e) {

        }
        return info;
    }

    /**
     * 取得 Object
     *
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        String value = null;
        try {
            // Null, empty or whitespace-only text returns null, and so does any parse or
            // type-mismatch exception.
            value = mmkv.decodeString(key, null);
            if (!TextUtils.isEmpty(value)) {
                if (!TextUtils.isEmpty(value.trim())) {
                    JsonReader reader = new JsonReader(new StringReader(value));
                    /**
                     * 设置是否宽容
                     * 不宽容：发现 JSON 格式错误时，抛出异常
                     * 宽容：即使发现 JSON 格式错误，也不会抛出异常
                     * 默认是不宽容
                     */
                    reader.setLenient(true);
                    Gson build = new GsonBuilder().create();
                    return build.fromJson(reader, classOfT);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void putObject(String key, Object value) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(value);
        mmkv.encode(key, json);
    }


    public void putString(String key, String vaule) {
        mmkv.encode(key, vaule);
    }

    public void putInt(String key, int vaule) {
        mmkv.encode(key, vaule);
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from an absent key.
        return mmkv.decodeInt(key, -1);
    }

    public String getString(String key) {
        return mmkv.decodeString(key);
    }

    public void remove(String key) {
        mmkv.remove(key);
    }


}
