package app.ui2

import app.artist.thumb
import app.model2.Artist
import app.model2.ArtistThumb
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.glutils.FrameBuffer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.ProgressMusicView
import visualizer3.GdxApp

/*
 * What the merged dispatchers of this package ([ActionDispatcher], [AvoidDoubleClickListener]) call
 * under their own names.
 */

/** The cover key of [this] artist (the cover picker is opened for it). */
internal fun Artist.toArtistThumb(): ArtistThumb = thumb()

/**
 * The off-screen buffer a progress bar model draws its track into: as wide as the screen times
 * [ProgressMusicView.progressSize] plus [ProgressMusicView.pixelSize], as high as the screen.
 */
fun ProgressMusicView.Companion.createFrameBuffer(app: GdxApp, view: ProgressMusicView): FrameBuffer =
    FrameBuffer(
        Pixmap.Format.RGBA8888,
        (app.width * view.progressSize + view.pixelSize).toInt(),
        Gdx.graphics.height,
        false
    )

/** What a tapped effect row reports (the effect and whether it is now selected). */
internal val Q6.EffectAdapter.onItemClick: ((app.effect.EffectHolder, Boolean) -> Unit)?
    get() = notifySelectItem

/** The editor screen's picks (activity-wide), whose tab the adding screen follows, as a lazy value. */
internal val app.propeditor.AddingModelFragment.viewModel: Lazy<obsalor.handlers.EditorPicksViewModel>
    get() = lazyOf(androidx.lifecycle.ViewModelProvider(requireActivity())[obsalor.handlers.EditorPicksViewModel::class.java])

/** The adding sheet's selected tab (0 spectrum, 1 text, 2 image), as a lazy value. */
internal val obsalor.handlers.EditorPicksViewModel.modelList: Lazy<androidx.lifecycle.MutableLiveData<Int>>
    get() = lazyOf(selectedTab)

/** The drawer entry's action id (0 visualizer store, 1 scan, 2 equalizer, 4 theme, 5 sleep timer, 8 premium, 9 settings, 10 privacy). */
internal val app.model2.NavItem.id: Int?
    get() = secondValue

/** The consent holder of the main screen (shows the privacy options form). */
internal val app.main.MainFragment.consentManager: app.ads.ConsentHolder
    get() = app.ads.ConsentHolder.getInstance(requireActivity())

/** A new list of the visualizer models to add (the adding screen's first tab). */
internal val app.propeditor.AddingModelFragment.visualizerAdapter: app.ui.adapter2.VisualizerSelectAdapter
    get() = app.ui.adapter2.VisualizerSelectAdapter(requireContext(), pref)

/** Asks for the storage permission the picture tab needs ([isNotFound]: a retry after nothing was found). */
internal fun app.propeditor.AddingModelFragment.chkStorage(isNotFound: Boolean) = checkStoragePermission(isNotFound)

/** Puts a layout manager on the wrapped list. */
internal fun com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView.setLayoutManager(
    manager: androidx.recyclerview.widget.RecyclerView.LayoutManager?
) {
    layoutManager = manager
}

/** The activity's picture list of animation packs (a new adapter bound to the activity). */
internal fun app.res.DependencyProvider.basePopup(): app.ui.adapter2.ModelAdapter = createActivityHelper()

/** The activity-wide visualizer view model of the theme picker. */
internal fun theme.selector.ThemeSelectorDialog.presetViewModel(): visualizer2.VisualizerViewModel = sharedViewModel

/** The visualizer preset in use. */
internal fun visualizer2.VisualizerViewModel.selectedPreset(): androidx.lifecycle.LiveData<com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset> =
    getCurrentVisualizer()

/** The editor request (project path, whether to copy it) that the picker posts when it closes, as a lazy value. */
internal val visualizer2.VisualizerViewModel.presetResult: Lazy<androidx.lifecycle.MutableLiveData<Pair<String?, Boolean>>>
    get() = lazyOf(lazyState0)

/** The player preferences of the theme picker (is the user VIP?). */
internal val theme.selector.ThemeSelectorDialog.sharedPref: app.media.PlayerPrefs
    get() = playerPrefs

/** Whether a tap on a page is being handled (the picker's click flag). */
internal var theme.selector.ThemeSelectorDialog.isSelecting: Boolean
    get() = clicked
    set(value) {
        clicked = value
    }

/** Closes the theme picker; the flags are kept for the callers' form. */
@Suppress("UNUSED_PARAMETER")
internal fun theme.selector.ThemeSelectorDialog.dismissDialog(animate: Boolean, notify: Boolean) = dismiss()

/** The editor screen's theme view model (layers, selection and what the adding panel picked). */
internal val com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity.visualizerViewModel: app.ui.visualizer.JalveMexViewModel
    get() = themeViewModel

/** Hands [selector] to the editor as the picked model (as the adding panel does), so the editor adds its layer. */
@Suppress("UNCHECKED_CAST")
internal fun app.ui.visualizer.JalveMexViewModel.changeView(selector: app.visualizer3.ModelSelector) {
    (ringTheme.value as androidx.lifecycle.MutableLiveData<Any?>).value = selector
}
