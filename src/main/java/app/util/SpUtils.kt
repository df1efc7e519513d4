/*
 * Wraps one private SharedPreferences file, opened lazily through the application instance, for
 * strings, booleans, maps and lists. Maps are stored as JSONObject text and lists as Gson JSON
 * arrays. Their readers parse these back and return an empty collection when the key is missing or
 * the text cannot be parsed. Every write uses apply(), so the change is visible in memory at once
 * and reaches disk asynchronously.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.json.JSONObject
import logging.Logger2
import com.galnodor.core.BaseApplication

/**
 * 数据存取帮助类，封装{@link SharedPreferences}
 *
 * 对于 Key-Value 数据持久化，Android SDK 自带 [SharedPreferences] API 满足部分需求，但依然需要重复编写较多冗余代码，
 * SPUtils 则将 SharedPreferences 中的 `get`、`put`、`remove` 等功能封装，可以直接使用。
 */
object SpUtils {
    private const val TAG = "SPUtils"

    // 使用全局的 Application 上下文
    private val prefs by lazy {
        // Runs on the first call to any method, so BaseApplication.getInstance() must already
        // return the application by then.
        BaseApplication.getInstance()
            .getSharedPreferences("CALNONIA_APP", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getString(key: String?): String? {
        // A missing key yields an empty string, not null; getStringOrDefault lets callers pick
        // another fallback.
        return prefs.getString(key, "")
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getStringOrDefault(key: String?, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun removeKey(tag: String?) {
        prefs.edit().remove(tag).apply()
    }

    @JvmStatic
    fun <K, V> putMap(key: String?, map: Map<K, V>?) {
        val edit = prefs.edit()
        // A null map leaves any stored value unchanged; the empty edit is still applied.
        if (map != null) {
            // Keys are turned into strings, so mapOf(1 to "a") is stored as {"1":"a"} and comes
            // back from getMap with the key "1".
            val mapJson = JSONObject(map).toString()
            edit.remove(key)
            edit.putString(key, mapJson)
        }
        edit.apply()
    }

    @JvmStatic
    fun <V> getMap(key: String?): HashMap<String, V> {
        val map = HashMap<String, V>()
        try {
            // A missing key falls back to "{}", which parses to an empty map.
            var mapJson = prefs.getString(key, JSONObject().toString())
            val rootObj = JSONObject(mapJson)
            val keys = rootObj.keys()
            var k: String
            var v: V
            while (keys.hasNext()) {
                k = keys.next()
                // V is erased, so this cast checks nothing; values keep the types JSONObject
                // parsed, such as Integer for 5.
                v = rootObj.get(k) as V
                map.put(k, v)
            }
        } catch (e: Exception) {
            // Malformed stored text ends here and gives back an empty map, or the entries read
            // before the failure.
            Log.e("error", e.toString())
        }

        return map
    }

    @JvmStatic
    fun <T> putList(key: String?, list: List<T>?) {
        val editor = prefs.edit()
        // Null or empty lists remove the key, and getList then returns an empty list for it.
        if (list == null || list.isEmpty()) {
            editor.remove(key)
        } else {
            val gson = Gson()
            editor.putString(key, gson.toJson(list))
        }
        editor.apply()
    }

    @JvmStatic
    fun <T> getList(tag: String, cls: Class<T>): MutableList<T> {
        val dataList = ArrayList<T>()
        // A missing key gives null here, the parse below throws, and the catch returns an empty
        // list.
        val json = prefs.getString(tag, null)
        try {
            val gson = Gson()
            val jsonArray = JsonParser().parse(json).asJsonArray
            for (p in jsonArray) {
                // Each element is decoded with the given class because T is erased; if one element
                // fails, the ones before it are kept and the rest are dropped.
                dataList.add(gson.fromJson(p, cls))
            }
        } catch (e: Exception) {
            Logger2.log("$TAG Exception: " + e.message)
        }
        return dataList
    }
}
