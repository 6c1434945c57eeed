/*
 * Fetches and parses the store's detail record for one theme and publishes the outcome as
 * LiveData. loadThemeDetail takes the theme held in the theme LiveData, sets the detail state to
 * Loading and queues a Volley request whose response and error listeners receive this view model.
 * parseThemeDetail turns a JSON reply into a ThemeDetailResult, then fans it out to the detail
 * state, similar themes, tags and categories; a failed parse ends in Error. isThemeSelected
 * compares the saved preset with the theme's preset path.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.theme.fragment

import app.evmerex.StoreServer
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ThemeDetailResponseListener
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import errors.ThemeDetailErrorListener
import http.VolleySingleton
import model.Animation
import model.Category
import model.DownloadConfig
import model.Tag
import model.ThemeDetail
import network.ThemeDetailRequest
import org.json.JSONObject
import parser.ThemeJsonParser
import prefs.SharedPref
import result.ThemeDetailResult
import state.ThemeDetailState
import visualizer.VisualizerBaseViewModel

class EvmeRexViewModel(
    application: Application,
    val sharedPref: SharedPref,
    jalveMexManager: JalveMexManager
) : VisualizerBaseViewModel(application, jalveMexManager) {

    /**
     * Moves between Loading, Success and Error; loadThemeDetail reads it so that no second request
     * is queued while one is in flight.
     */
    private val mutableThemeDetail = MutableLiveData<ThemeDetailState>()
    val themeDetail: LiveData<ThemeDetailState> = mutableThemeDetail

    private val mutableSameThemes = MutableLiveData<List<ThemeDetail>>()
    val sameThemes: LiveData<List<ThemeDetail>> = mutableSameThemes

    private val mutableTags = MutableLiveData<List<Tag>>()
    val tags: LiveData<List<Tag>> = mutableTags

    private val mutableCategories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>> = mutableCategories

    private val mutableTheme = MutableLiveData<ThemeDetail>()
    val theme: LiveData<ThemeDetail> = mutableTheme

    fun parseThemeDetail(response: JSONObject) {
        // A reply that ThemeJsonParser.isSuccess rejects goes straight to Error without touching
        // the other LiveData, so they keep their earlier values.
        if (!ThemeJsonParser.isSuccess(response)) {
            mutableThemeDetail.value = ThemeDetailState.Error
            return
        }

        // This read sits outside every try block, so if the response object is missing, org.json
        // throws out of the method instead of setting Error.
        val data = response.getJSONObject("response")
        // Running on a result that wraps a fresh ThemeDetail lets detail and sameThemes refer to
        // that result's fields; the lambda yields the result, or null when a required field fails.
        val themeDetailResult = (ThemeDetailResult(ThemeDetail())).run {
            val pathServer = StoreServer.url("/player/themes/")
            try {
                // Every direct getInt, getString or getDouble in this block, including money,
                // code_version and author_id, throws if its key is missing or has the wrong type,
                // which jumps to the outer catch and yields null.
                val id = data.getInt("id")
                val name = data.getString("name")
                val themePath = data.getString("path")
                // For path neon the folder URL is the themes URL plus neon/, and the preview URLs
                // append the image names, e.g. neon/preview.png.
                val folderUrl= "$pathServer$themePath/"

                val price = data.getInt("money")
                val downloadConfigValue = data.getString("download_config")
                val configs: List<DownloadConfig> =  ThemeJsonParser.parseDownloadConfigs(downloadConfigValue)
                val codeVersion = data.getInt("code_version")
                val themeVersion = data.getInt("theme_version")
                val size = data.getInt("total_size")
                val downloadCount = data.getInt("download_count")
                val previewUrl = folderUrl + data.getString("preview_image")
                val previewThumbUrl = folderUrl + data.getString("preview_thumb_image")

                val previewThumbImageUrl = data.getString("preview_thumb_image")
                val previewImageUrl = data.getString("preview_image")

                // Categories, tags and animations each have their own try, so a missing or
                // malformed array only logs and gives an empty list rather than failing the whole
                // theme.
                val categoryList: List<Category> = try {
                    val categoryData = data.getJSONArray("category_id")
                    val parsedCategories = ThemeJsonParser.parseCategories(categoryData)
                    Log.d("ThemeParser", "convert category " + parsedCategories.size)
                    parsedCategories
                } catch (e: Exception) {
                    Log.d("ThemeParser", "convert category failed")
                    ArrayList()
                }

                val tagList: List<Tag> = try {
                    val tagData = data.getJSONArray("tag_id")
                    ThemeJsonParser.parseTags(tagData)
                } catch (e: Exception) {
                    Log.d("ThemeParser", "convert tag failed")
                    ArrayList()
                }


                val description = data.getString("description")
                val authorId = data.getInt("author_id")
                val vip = data.getInt("vip")
                val new = data.getInt("new")
                val rate = data.getDouble("rate")
                val totalRate = data.getInt("total_rate")

                val animationsList:List<Animation> = try {
                    val animationsData = data.getJSONArray("animations")
                    ThemeJsonParser.parseAnimations(animationsData)
                } catch (e: Exception) {
                    Log.d("ThemeParser", "Convert animation failed: ${e.message}")
                    emptyList()
                }

                // Fields are copied only after every required read has succeeded.
                detail.id = id
                detail.downloadConfigs = configs
                for(config in configs){
                    Log.d("ThemeConfig", "string:" + config.name)
                }
                detail.animations = animationsList
                detail.downloadCount = downloadCount
                detail.previewThumbUrl = previewThumbUrl
                detail.previewUrl = previewUrl
                detail.previewThumbImage = previewThumbImageUrl
                detail.previewImage = previewImageUrl
                detail.name = name
                detail.totalSize = size
                detail.themeVersion = themeVersion
                detail.path = themePath
                detail.categories = categoryList
                // A flag counts as set only for exactly 1; 0, 2 or any other number gives false.
                detail.isVip = vip == 1
                detail.isNew = new == 1
                detail.description = description
                detail.tags = tagList
                detail.rate = rate
                detail.totalRate = totalRate
            } catch (e: Exception) {
                Log.d("ThemeParser", "Convert theme detail failed")
                return@run null
            }
            // Similar themes are optional: an empty array keeps the result's default list, and a
            // failure clears it while the theme still counts as a success.
            try {
                val listSame = data.getJSONArray("list_same")
                if (listSame.length() > 0) {
                    val sames: List<ThemeDetail> = ThemeJsonParser.parseSameThemes(listSame)
                    sameThemes = sames
                }
            } catch (e: Exception) {
                sameThemes.clear()
                Log.d("ThemeParser", "Convert theme detail list same failed")
            }
            return@run this
        }

        // Success fans out to the similar-theme, tag and category LiveData; Error leaves them as
        // they were.
        if (themeDetailResult != null) {
            mutableThemeDetail.value = ThemeDetailState.Success(themeDetailResult)
            mutableSameThemes.value = themeDetailResult.sameThemes
            mutableTags.value = themeDetailResult.detail.tags
            mutableCategories.value = themeDetailResult.detail.categories
        } else {
            mutableThemeDetail.value = ThemeDetailState.Error
        }
    }

    fun loadThemeDetail() {
        val value = mutableThemeDetail.value
        // Returns early while a request is in flight, so a second call during loading queues
        // nothing.
        if (value == ThemeDetailState.Loading) return
        val currentTheme = getCurrentTheme()
        if (currentTheme == null) {
            mutableThemeDetail.value = ThemeDetailState.Error
            return
        }

        mutableThemeDetail.value = ThemeDetailState.Loading
        // The id fills the %d slot, e.g. id 42 gives a URL ending in getthemedetail?id=42.
        val url = StoreServer.url("/getthemedetail?id=%d").format(currentTheme.id)
        val request = ThemeDetailRequest(url, ThemeDetailResponseListener(this), ThemeDetailErrorListener(1,this@EvmeRexViewModel))
        VolleySingleton.getInstance().addToRequestQueue(request)
    }

    fun getCurrentTheme(): ThemeDetail? {
        return mutableTheme.value
    }

    fun isThemeSelected(): Boolean {
        // False when no theme is set; otherwise the theme is converted to a preset through the
        // manager, and its basePath must equal the saved selection.
        return theme.value?.let { sharedPref.getSelectedPreset() == it.toPreset(getJalveMexManager()).basePath } ?: false
    }
}
