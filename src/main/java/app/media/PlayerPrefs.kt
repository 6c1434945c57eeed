/*
 * Keeps player settings in one private SharedPreferences file behind typed getters and setters:
 * rate-prompt timing, theme, per-view state, per-page sort, visualizer preset and version range,
 * screen size and VIP flag. Each getter supplies its own default for a missing key. The two
 * JSON-backed values fall back to defaults when the stored text cannot be read. Three settings are
 * also offered as lazily created MutableLiveData, seeded from the file on first access; only the
 * preset one is kept in step by a setter here.
 */
package app.media

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.common.TransferApp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setString
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import json.JsonConverter
import app.model2.SortOption

open class PlayerPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    /** The same preferences file as prefs, under the names some screens read it with. */
    val sharedPreferences: SharedPreferences
        get() = prefs

    val preferences: SharedPreferences
        get() = prefs

    fun shouldShowRate(): Boolean {
        val currentTime = System.currentTimeMillis()
        val showRateTime = prefs.getLong("show_rate_time", 0)
        // Returns true when no time was ever saved (the 0 default) or when a full day has passed.
        // With show_rate_time at T, 24*3600*1000 = 86,400,000 ms, so the result turns true once
        // now reaches T + 86,400,000.
        val timeAlowShow = 24 * 3600 * 1000
        return showRateTime == 0L || (currentTime >= showRateTime + timeAlowShow)
    }

    fun getSelectedTheme(): Int {
        return prefs.getInt("selected_theme_app", 1013)
    }


    fun setViewState(state: Int, viewName: String) {
        // Each view gets its own key by prefix, so viewName "albums" is stored under
        // "view_albums".
        prefs.edit {
            putInt("view_" + viewName, state)
        }
    }

    fun getTransferApp(): TransferApp {
        return try {
            val data  = prefs.getString("transfer_app", "")
            // A missing value, one that fails to parse, or any exception from the converter yields
            // a new default TransferApp instead of an error.
            JsonConverter().fromJson(TransferApp::class.java, data) ?: TransferApp()
        }catch (e: Exception){
            TransferApp()
        }
    }

    fun setTransferApp(inter: TransferApp){
        val data = JsonConverter().toJson(inter)
        prefs.setString("transfer_app", data)
    }

    /**
     * Reads the pair of keys that setPageSort writes; a page with nothing saved sorts by type 102,
     * ascending.
     */
    fun getPageSort(typePageSort: String,isAscSortPage: String): SortOption{
        return SortOption(
            prefs.getInt(typePageSort, 102),
            prefs.getBoolean(isAscSortPage, true),
            1
        )
    }
    fun setPageSort(sort: SortOption,typePageSort: String,isAscSortPage: String){
        prefs.edit{
            putInt(typePageSort, sort.sortType)
            putBoolean(isAscSortPage, sort.isAscending)
        }
    }

    /** The same as getPageSort: the sort a page saved under these two keys. */
    fun getSortOption(typePageSort: String, isAscSortPage: String): SortOption =
        getPageSort(typePageSort, isAscSortPage)

    /** The same as setPageSort: saves a page's sort under these two keys. */
    fun saveSortOption(sort: SortOption, typePageSort: String, isAscSortPage: String) =
        setPageSort(sort, typePageSort, isAscSortPage)

    fun getScreenWidth(): Int{
        return prefs.getInt("screen_width",0)
    }

    fun getScreenHeight(): Int{
        return prefs.getInt("screen_height",0)
    }

    fun getSelectedPreset(): String {
        return prefs.getString("selected_visualizer_preset", "") ?: ""
    }

    val presetLive by lazy {
        MutableLiveData(getSelectedPreset())
    }

    fun setSelectedPreset(value: String) {
        prefs.edit {
            putString("selected_visualizer_preset", value)
        }
        // The file is written first, so if this line is the first access to presetLive, its
        // initial read already sees the new value. Setting value requires the main thread.
        presetLive.value = value
    }

    fun setPresetDownloadState(jalveMexPath: String, isDownloaded: Boolean) {
         prefs.edit {
            // The path is appended with no separator, so each preset path has its own flag.
            putBoolean("preset_download_state" + jalveMexPath, isDownloaded)
         }
    }


    fun setPresetUnlockTime(jalveMexPath: String){
        prefs.edit {
            putLong("preset_unlock_time_key" + jalveMexPath, System.currentTimeMillis())
        }
    }

    fun getVisualizerVersionSupport(): Pair<Int,Int>{
        val json =  prefs.getString("visualizerVersionSupport", "[]")
        if(json != null){
            val list = try {
                JsonConverter().fromJsonType(json, object : TypeToken<IntArray>() {}.type)
            }catch (e: JsonSyntaxException){
                null
            }
            // Only a stored array of exactly two ints becomes the pair. "[2,5]" gives (2,5), while
            // the "[]" default, a wrong length or malformed JSON all give (1, 8).
            val arr  = list as IntArray?
            if(arr != null && arr.size == 2){
                return Pair(arr[0],arr[1])
            }
        }
        return Pair(1, 8)
    }

    fun setVisualizerVersionSupport(value: Pair<Int,Int>){
        // Written as a two-element JSON array, the one form getVisualizerVersionSupport turns back
        // into a pair.
        val arr = arrayOf(value.first,value.second).toJson()
        prefs.edit {
            putString("visualizerVersionSupport", arr)
        }
    }

    fun isVip(): Boolean{
        return prefs.getBoolean("vip",false)
    }

    /** Whether the visualizer follows the tilt sensor ("use_sensor"); the player screen toggles it. */
    val themeLazy by lazy {
        MutableLiveData(prefs.getBoolean("use_sensor", false))
    }

    /** The same live setting as themeLazy, under the name the visualizer screen reads. */
    val themeLive: MutableLiveData<Boolean>
        get() = themeLazy


    /** Whether the player keeps the screen on ("keep_screen_mode"); the player screen toggles it. */
    val supportLazy by lazy {
        MutableLiveData(prefs.getBoolean("keep_screen_mode", false))
    }

}
