package app.evmerex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.model2.JalveMex
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

/*
 * The store theme detail screen (EvmeRexFragment) reads its view model's streams under these
 * names; each is observed by the EvmeRexObserver kind noted.
 */

/** Kind 3: whether the shown theme is the visualizer in use. */
internal val ThemeStoreViewModel.timeData: LiveData<Boolean>
    get() = usedState

/** Kind 4: a locked preset waiting for its unlock dialog. */
internal val ThemeStoreViewModel.currentTimeData: LiveData<VisualizerPreset>
    get() = pendingTheme

/** Kind 5: the store theme the screen shows. */
internal val ThemeStoreViewModel.themeData: LiveData<JalveMex?>
    get() = selectedThemeLiveData

/** Kind 6: the state of the theme-detail request. */
internal val ThemeStoreViewModel.similarThemesData: LiveData<Any>
    get() = detailLiveData

/** Kind 7: the themes similar to the shown one. */
internal val ThemeStoreViewModel.featuredTagsData: LiveData<ArrayList<JalveMex>>
    get() = listSameLiveData

/** Kind 8: the list the detail answer filled into tagsLiveData. */
internal val ThemeStoreViewModel.featuredCategoriesData: LiveData<ArrayList<String>?>
    get() = tagsLiveData

/** The last kind: the list the detail answer filled into categoriesLiveData. */
internal val ThemeStoreViewModel.themeDetailData: LiveData<ArrayList<String>?>
    get() = categoriesLiveData

/** The store theme the screen shows. */
internal val ThemeStoreViewModel.selectedTheme: LiveData<JalveMex?>
    get() = selectedThemeLiveData

/** Shows [theme] (the screen's "arg_theme"). */
internal fun ThemeStoreViewModel.setTheme(theme: JalveMex) {
    selectedThemeLiveData.value = theme
}

/** The store theme the screen shows, if any. */
internal fun ThemeStoreViewModel.getTheme(): JalveMex? = currentTheme()

/** Asks the store for the shown theme's detail (unless a request is running). */
internal fun ThemeStoreViewModel.loadThemeDetail() = requestThemeDetail()

/** Unlocks [preset] (after its rewarded unlock) so it can be used. */
internal fun ThemeStoreViewModel.unlockPreset(preset: VisualizerPreset) = themeManager.unLockPreset(preset)

/** Whether the store theme is locked for users without the premium subscription. */
internal val JalveMex.isLock: Boolean
    get() = vip

/** The themes the download service is downloading, in order. */
internal val DownloadFilesService.downloadingThemes: List<JalveMex>
    get() = downloadQueue

/** The activity the store screen is shown in. */
internal fun Fragment.getHostActivity(): FragmentActivity = requireActivity()
