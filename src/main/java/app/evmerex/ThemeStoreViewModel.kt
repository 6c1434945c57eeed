/*
 * Holds the state of the theme detail screen. requestThemeDetail queues a detail request for the
 * theme in selectedThemeLiveData. parseThemeDetail turns a detail JSON answer into a JalveMex plus
 * a list of similar themes. Results go out through detailLiveData as Loading, LoadSuccess or
 * LoadError, and the similar themes, category ids and tag ids also go to their own LiveData. Each
 * ...State getter returns the same mutable LiveData object as its backing field, and every update
 * uses postValue.
 */
package app.evmerex

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api.ApiRequest
import app.media.PlayerPrefs
import app.model2.DownloadConfig
import app.model2.JalveMex
import app.network.RequestQueueManager
import app.state.LoadError
import app.state.LoadSuccess
import app.state.Loading
import app.text.FormatUtil
import util.PercentUtil
import app.visualizer.viewmodel.VisualizerViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import org.json.JSONObject

class ThemeStoreViewModel(
    val prefs: PlayerPrefs,
    jalveMexManager: JalveMexManager,
    application: Application,
) : VisualizerViewModel(application, jalveMexManager) {
    /**
     * Typed Any because it carries the Loading, LoadSuccess or LoadError values posted below.
     */
    val detailLiveData = MutableLiveData<Any>()
    val detailState: MutableLiveData<Any>
        get() = detailLiveData
    val listSameLiveData = MutableLiveData<ArrayList<JalveMex>>()
    val listSameState: MutableLiveData<ArrayList<JalveMex>>
        get() = listSameLiveData
    val categoriesLiveData = MutableLiveData<ArrayList<String>?>()
    val categoriesState: MutableLiveData<ArrayList<String>?>
        get() = categoriesLiveData
    val tagsLiveData = MutableLiveData<ArrayList<String>?>()
    val tagsState: MutableLiveData<ArrayList<String>?>
        get() = tagsLiveData
    val selectedThemeLiveData = MutableLiveData<JalveMex?>()
    val selectedThemeState: MutableLiveData<JalveMex?>
        get() = selectedThemeLiveData

    /**
     * If any required field is missing or has the wrong type, the whole parse fails and LoadError
     * is posted. Fields read and then discarded, such as money, code_version and author_id, still
     * count as required. The category, tag, animation and list_same data are optional and fall
     * back to empty lists.
     */
    fun parseThemeDetail(response: JSONObject) {
        if (PercentUtil.isStatusOk(response)) {
            val jalveMex = JalveMex()
            jalveMex.totalSize = 0
            jalveMex.isVip = false
            jalveMex.isDownloaded = false
            jalveMex.isNew = false
            var list = ArrayList<JalveMex>()
            list = ArrayList()
            // Holds the parsed theme (x) and the list of similar themes (y)
            var detail: ha.m_2? = ha.m_2(1)
            detail!!.x = jalveMex
            detail!!.y = list
            val themeJson = response.getJSONObject("response")
            try {
                val themeId = themeJson.getInt("id")
                val name = themeJson.getString("name")
                val path = themeJson.getString("path")
                // For example, path "neon" with preview_image "p.png" gives the store URL for
                // /IMusic3DPlayer/themes/neon/ followed by p.png.
                val basePath = StoreServer.url("/IMusic3DPlayer/themes/$path/")
                themeJson.getInt("money")
                val downloadConfigString = themeJson.getString("download_config")
                checkNotNull(downloadConfigString)
                val downloadConfig = PercentUtil.parseDownloadConfig(downloadConfigString)
                themeJson.getInt("code_version")
                val themeVersion = themeJson.getInt("theme_version")
                val totalSize = themeJson.getInt("total_size")
                val downloadCount = themeJson.getInt("download_count")
                val previewImage = "$basePath${themeJson.getString("preview_image")}"
                val previewThumbImage = "$basePath${themeJson.getString("preview_thumb_image")}"
                var categoryIds: ArrayList<String>? = ArrayList()
                // If parsing fails, categoryIds stays the empty list created just above.
                try {
                    val categoryArray = themeJson.getJSONArray("category_id")
                    categoryIds = PercentUtil.parseCategoryIds(categoryArray)
                    Log.d("naoh", "convert category ${categoryIds.size}")
                } catch (e: Exception) {
                    Log.d("naoh", "convert category failed")
                }
                var tagIds = ArrayList<String>()
                try {
                    val tagArray = themeJson.getJSONArray("tag_id")
                    tagIds = PercentUtil.parseTagIds(tagArray)
                } catch (e: Exception) {
                    Log.d("naoh", "convert tag failed")
                }
                val description = themeJson.getString("description")
                themeJson.getInt("author_id")
                val isVip = themeJson.getInt("vip")
                val isNew = themeJson.getInt("new")
                val rate = themeJson.getDouble("rate")
                val totalRate = themeJson.getInt("total_rate")
                var animations: MutableList<app.model3.ItemGroup> = mutableListOf()
                // A failed animation parse leaves an empty mutable list instead of failing the
                // theme.
                try {
                    val animationArray = themeJson.getJSONArray("animations")
                    animations = PercentUtil.parseAnimations(animationArray)
                } catch (e: java.lang.Exception) {
                    Log.d("naoh", "Convert animation failed: ${e.message}")
                }
                jalveMex.id = themeId
                jalveMex.downloadConfig = downloadConfig
                // This loop only logs; each entry is cast to DownloadConfig, so an entry of
                // another type throws and turns the whole parse into LoadError.
                for (string in downloadConfig) {
                    Log.d("kimkakaka", "string:" + (string as DownloadConfig).value)
                }
                jalveMex.animations = animations
                jalveMex.downloadCount = downloadCount
                // Both the full URLs and the raw relative file names are kept on the theme.
                jalveMex.previewThumbUrl = previewThumbImage
                jalveMex.previewImageUrl = previewImage
                jalveMex.previewThumbImage = themeJson.getString("preview_thumb_image")
                jalveMex.previewImage = themeJson.getString("preview_image")
                jalveMex.name = name
                jalveMex.totalSize = totalSize
                jalveMex.themeVersion = themeVersion
                jalveMex.path = path
                jalveMex.categoryIds = categoryIds
                // Only the value 1 means true; any other number gives false. The same holds for
                // new below.
                jalveMex.isVip = isVip == 1
                jalveMex.isNew = isNew == 1
                jalveMex.description = description
                jalveMex.tagIds = tagIds
                jalveMex.rate = rate
                jalveMex.totalRate = totalRate
                try {
                    val sameThemeArray = themeJson.getJSONArray("list_same")
                    // An empty list_same array leaves y as the empty list set at the start.
                    if (sameThemeArray.length() > 0) {
                        list = PercentUtil.parseThemes(sameThemeArray)
                        detail!!.y = list
                    }
                } catch (e2: Exception) {
                    // If parsing the similar themes fails, y is reset to an empty list and the
                    // detail still succeeds.
                    list!!.clear()
                    detail!!.y = list
                    Log.d("naoh", "Convert theme detail list same failed")
                }
            } catch (e3: Exception) {
                // A null detail is the signal that selects LoadError below.
                detail = null
                Log.d("naoh", "Convert theme detail failed")
            }
            if (detail != null) {
                // The detail is posted first, then the similar themes, category ids and tag ids of
                // the same theme.
                detailLiveData.postValue(LoadSuccess(detail));
                listSameLiveData.postValue(detail.y as ArrayList<JalveMex>)
                categoriesLiveData.postValue(jalveMex.categoryIds as ArrayList<String>?);
                tagsLiveData.postValue(jalveMex.tagIds as ArrayList<String>?)
            } else {
                detailLiveData.postValue(LoadError)
            }
        } else {
            // A response whose status is not ok is reported the same way as a failed parse.
            detailLiveData.postValue(LoadError)
        }
    }

    fun requestThemeDetail() {
        val detailState = detailLiveData.value
        val loading = Loading
        // Returns while the current value is Loading, so a call during a fetch does not queue
        // another request.
        if (detailState == loading) {
            return
        }

        val theme = currentTheme() as JalveMex?
        if (theme == null) {
            detailLiveData.postValue(LoadError)
        } else {
            // The theme id is the only argument and fills the %d in the detail path.
            val url = FormatUtil.formatArgs(
                arrayOf<Any?>(theme.id),
                1,
                StoreServer.url("/getthemedetail?id=%d"),
                "format(...)"
            )
            // The same handler class serves as both response and error listener, as two separate
            // instances bound to this view model.
            val responseHandler = ThemeDetailResponseHandler(this)
            val errorHandler = ThemeDetailResponseHandler(this)
            // Loading is posted before the request is queued.
            detailLiveData.postValue(loading)
            val request = ApiRequest(url, responseHandler, errorHandler)
            RequestQueueManager.getInstance().addRequest(request)
        }
    }

    fun currentTheme(): JalveMex? {
        return selectedThemeLiveData.value as JalveMex?
    }

    /**
     * Compares the applied-theme path preference with the base path of the selected theme's local
     * copy; returns false when no theme is selected.
     */
    fun isCurrentThemeApplied(): Boolean {
        val theme = selectedThemeState.value as JalveMex?
        return if (theme != null) prefs.getAppliedThemePath() == theme.localTheme(appContext()).basePath else false
    }
}
