/*
 * Keeps the app's local state in one private SharedPreferences file: camera scan history, speed
 * results, ping entries, per-id details, the URL record and first-run flags. Each list is stored
 * as a Gson JSON array under a single key. Each setter reads the whole list, changes it and writes
 * it back with apply(). Setters place new entries at index 0, so stored lists run newest first.
 * changeCamera edits statuses inside the history, and getCamera(false) and getStatusMap read those
 * statuses back.
 */
package com.obbevex.spy.finder.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obbevex.spy.finder.data.CameraData
import com.obbevex.spy.finder.data.CameraHistoryData
import com.obbevex.spy.finder.data.PingData
import com.obbevex.spy.finder.data.SpeedData
import com.obbevex.spy.finder.data.UrlData
import java.lang.reflect.Type

class PreferenceUtil(val context: Context) {


    companion object {
        private const val PREFERENCE_NAME = "com.obbevex.spy.finder.cam"
        private const val FIRST_KEY = "first"
        private const val SECOND_KEY = "second"
        private const val CAMERA_KEY = "camera"
        private const val PING_KEY = "ping"
        private const val SPEED_KEY = "speed"
        private const val URLDATA_KEY = "url"
        private const val DATA_KEY = "data"
        private const val PERMISSION_KEY = "permission"
    }


    /**
     * Every accessor below reads and writes this one instance.
     */
    private val mSharedPreference: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)


    /**************************通用的缓存************************/

    fun setCamera(data: CameraHistoryData) {
        // This reads the unfiltered history, so cameras with status 2 are kept when the list is
        // rewritten.
        val list = getCamera(true)
        list.add(0, data)
        val editor = mSharedPreference.edit()
        editor.putString(CAMERA_KEY, Gson().toJson(list))
        editor.apply()
    }

    fun getCamera(isAll: Boolean): MutableList<CameraHistoryData> {
        val jsonString = mSharedPreference.getString(CAMERA_KEY, "")
        val list: MutableList<CameraHistoryData> = ArrayList()
        val newList = ArrayList<CameraHistoryData>()
        // If the key was never written, the result is an empty list.
        if (!jsonString.equals("")) {
            val type: Type = object : TypeToken<List<CameraHistoryData>>() {}.type
            list.addAll(Gson().fromJson<List<CameraHistoryData>>(jsonString, type))
            if (isAll) {
                newList.addAll(list)
            } else {
                // Removes every camera with status 2 from each entry but keeps the entry even if
                // no camera is left. For example, an entry whose cameras have statuses 0, 2 and 1
                // comes back with two cameras.
                list.forEach {
                    val shown = ArrayList<CameraData>()
                    it.list.forEach {
                        if (it.status != 2) {
                            shown.add(it)
                        }
                    }
                    it.list = shown
                    newList.add(it)
                }
            }
        }

        return newList
    }

    /**
     * The last grant result the scan screens' permission request reported.
     */
    var isStoragePermissionGranted: Boolean
        get() = mSharedPreference.getBoolean(PERMISSION_KEY, false)
        set(value) = mSharedPreference.edit().putBoolean(PERMISSION_KEY, value).apply()

    /**
     * After this call, isFirst() returns false from then on.
     */
    fun setFirst() {
        val editor = mSharedPreference.edit()
        editor.putBoolean(FIRST_KEY, false)
        editor.apply()
    }

    fun isFirst(): Boolean {
        return mSharedPreference.getBoolean(FIRST_KEY, true)
    }

    /**
     * After this call, isSecond() returns false from then on.
     */
    fun setSecond() {
        val editor = mSharedPreference.edit()
        editor.putBoolean(SECOND_KEY, false)
        editor.apply()
    }

    fun isSecond(): Boolean {
        return mSharedPreference.getBoolean(SECOND_KEY, true)
    }


    /*********************Speed History********************/
    fun setSpeedListData(
        download: Float,
        upload: Float,
        address: String,
        ping: String
    ) {
        // The timestamp is stored in seconds, and toDateStrLocale multiplies it back to
        // milliseconds.
        val speedData = SpeedData(
            address,
            System.currentTimeMillis() / 1000,
            download,
            upload,
            ping
        )
        val list = getSpeedHistory()
        list.add(0, speedData)
        val editor = mSharedPreference.edit()
        editor.putString(SPEED_KEY, Gson().toJson(list))
        editor.apply()
    }

    fun getSpeedHistory(): MutableList<SpeedData> {
        val jsonString = mSharedPreference.getString(SPEED_KEY, "")
        if (!jsonString.equals("")) {
            val type: Type = object : TypeToken<List<SpeedData>>() {}.type
            // Gson builds an ArrayList for a List type, so callers can prepend to the result, as
            // setSpeedListData does.
            return Gson().fromJson<MutableList<SpeedData>>(jsonString, type)
        }

        return ArrayList()

    }

    /*********************Ping********************/
    fun setPing(data: PingData) {
        // An entry with the same name is replaced and moved to the front; otherwise the new entry
        // is simply prepended. For example, [a, b, c] plus a new b gives [b', a, c].
        val list = getPing()
        var found = false
        var foundIndex = 0
        // If several entries share the name, foundIndex ends on the last match, so only that one is
        // removed.
        list.forEachIndexed { index, pingData ->
            if (pingData.name == data.name) {
                found = true
                foundIndex = index
            }
        }
        if (found) {
            list.removeAt(foundIndex)
        }
        list.add(0, data)
        val editor = mSharedPreference.edit()
        editor.putString(PING_KEY, Gson().toJson(list))
        editor.apply()
    }

    fun clearPing() {
        val editor = mSharedPreference.edit()
        // This writes an empty JSON array instead of removing the key, and getPing reads either
        // case as an empty list.
        editor.putString(PING_KEY, Gson().toJson(ArrayList<PingData>()))
        editor.apply()
    }

    fun getPing(): MutableList<PingData> {
        val jsonString = mSharedPreference.getString(PING_KEY, "")
        val list: MutableList<PingData> = ArrayList()
        if (!jsonString.equals("")) {
            val type: Type = object : TypeToken<List<PingData>>() {}.type
            list.addAll(Gson().fromJson<List<PingData>>(jsonString, type))
        }

        return list
    }

    fun saveDetail(id: String, data: String) {
        val editor = mSharedPreference.edit()
        // Each id gets its own key made of the prefix followed by the id, so details for different
        // ids never overwrite each other.
        editor.putString(DATA_KEY + id, data)
        editor.apply()
    }

    fun getDetail(id: String): String {
        return mSharedPreference.getString(DATA_KEY + id, "").toString()
    }

    /**
     * A single record is kept, and each call replaces it; OwnNetworkUtil calls this after a 200
     * response.
     */
    fun setUrlData(data: UrlData) {
        val editor = mSharedPreference.edit()
        editor.putString(URLDATA_KEY, Gson().toJson(data))
        editor.apply()
    }

    fun getUrlData(): UrlData? {
        val jsonString = mSharedPreference.getString(URLDATA_KEY, "")

        if (!jsonString.equals("")) {
            val type: Type = object : TypeToken<UrlData>() {}.type
            return Gson().fromJson<UrlData>(jsonString, type) as UrlData
        }

        // Returns null until setUrlData has stored something.
        return null
    }

    /**
     * Sets the status on every camera with this IP in every history entry, so older scans change
     * too. The list is rewritten even when nothing matches.
     */
    fun changeCamera(status: Int, ip: String) {
        val list = getCamera(true)
        list.forEach {
            it.list.forEach {
                if (it.ipAddress.equals(ip)) {
                    it.status = status
                }
            }
        }
        val editor = mSharedPreference.edit()
        editor.putString(CAMERA_KEY, Gson().toJson(list))
        editor.apply()
    }

    /**
     * Builds one entry per IP address, and cameras with a null IP share the "" key. When an IP
     * repeats, the camera whose time is smaller or equal wins. For example, times 50 then 30 keep
     * the 30 camera, and with equal times the camera seen later is kept.
     */
    fun getStatusMap(): MutableMap<String, CameraData> {
        val map = mutableMapOf<String, CameraData>()
        val list = getCamera(true)
        list.forEach {
            it.list.forEach {
                Log.e("TAG", "${it.ipAddress ?: ""}+${it.status}+${it.deviceType}")
                val kept = if (map.containsKey(it.ipAddress ?: "")) {
                    val old = map[it.ipAddress ?: ""]!!
                    if (it.time <= old.time) it else old
                } else it
                map[it.ipAddress ?: ""] = kept
            }
        }
        return map

    }

}
