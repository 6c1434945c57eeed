package flow.slot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.artist.ArtistDetailFragment
import app.ui.fragment.SpriteManagerFragment
import app.viewmodel.EffectViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SpectrumSwitchView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2.MyTabTagLayout2
import kotlin.coroutines.CoroutineContext

/*
 * Members that MultiActionFunction's kinds read under their short names, written here so that
 * MultiActionFunction itself stays as it is.
 */

/** Kind 0: the context the screen collects its flows in (its lifecycle scope). */
internal val ArtistDetailFragment.collectorContext: CoroutineContext
    get() = lifecycleScope.coroutineContext

/**
 * Kind 5: a tap moved the tag strip's selection from [oldPosition] to [newPosition]; the strip's
 * page listener hears the new tab and the number of tabs.
 */
internal fun handleTabClick(layout: MyTabTagLayout2, oldPosition: Int, newPosition: Int) {
    layout.pageChangeListener?.invoke(newPosition, layout.getTabCount())
}

/**
 * Kind 8: the sprite editor's view model, shared with the parent screen (the same owner that
 * SpriteManagerFragment's own view model delegate uses).
 */
internal val SpriteManagerFragment.spriteEditViewModel: EffectViewModel
    get() = ViewModelProvider(parentFragment ?: this)[EffectViewModel::class.java]

/** Sets [newValue] as the live data's value (on the main thread). */
internal fun <T> MutableLiveData<T>.k(newValue: T) {
    value = newValue
}

/** Kind 9: selects the entry at [index] of the frequency selector. */
internal fun SpectrumSwitchView.setSelectedItem(index: Int) {
    selectedItem = index
}

/** Kind 1: the cover switch of the animation-pack processor's views (P6.AnimationPackViewModel). */
internal val androidx.viewbinding.ViewBinding.switchImageCover: androidx.appcompat.widget.SwitchCompat
    get() = (this as com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorAnimationPackBinding).switchImageCover
