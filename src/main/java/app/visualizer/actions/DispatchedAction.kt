/*
 * Maps an integer kind and an untyped receiver to one small action: building a helper object,
 * opening or dismissing a UI piece, loading editor icons or adjusting a view. invoke casts
 * _receiver to the type its kind expects, so each kind must be paired with a receiver of that
 * type. A mismatch throws ClassCastException, and a null receiver throws for every kind except 2.
 * Branches that only act return Unit, kind 27 returns null, and the rest return the object they
 * build.
 */
package app.visualizer.actions

import com.badlogic.gdx.math.Vector2
import Y1.f_2
import app.addsong.AddOneSongToPlaylistFragment
import app.audiosettings.EqualizerFragment
import app.home.HomeFragment
import app.main.MainFragment
import androidx.fragment.app.Fragment as ParentHostFragment
import app.search.SearchFragment
import app.search2.AlbumSearchDetailFragment
import app.search2.AlbumsTabFragment
import app.search2.ArtistSearchDetailFragment
import app.search2.PlaylistSearchFragment
import app.search2.SearchDetailFragment
import app.ui.adapter2.NumberInputViewHolder
import app.ui.adapter2.NumberTextWatcher
import app.visualization.effect.AddEffectDialogFragment
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.L_2
import app.bundle.BundleBuilder
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.Texture
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.ProgressMusicView
import com.badlogic.gdx.graphics.Color
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_Drawable
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_Drawable
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_Drawable
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_Drawable
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_Drawable
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.AlbumArtHandling
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.tab_layout_2.MyTabTagLayout2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.sleeptimer.SleepTimerActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment
import app.res.AppComponent2
import N3.ConsentManager
import app.visualization2.ModelEditor
import feature.effect.settings.EffectAdapter
import app.di.HiltEntryPoint as AppEntryPoint
import flow.slot.MultiActionFunction
import P6.FrameBinder
import ha.g_2
import com.badlogic.gdx.graphics.Pixmap
import app.history.LayerHistory
import presets.SavePresetDialogFragment
import app.ui.base.BindingBottomSheetFragment as BaseBottomSheetFragment
import ui.tabs.TabTagAdapter
import ua.a_2

// Runs one of several small deferred actions on the receiver, selected by kind.
class DispatchedAction(val _kind: Int, val _receiver: Any?) : a_2<Any?> {
    /**
     * Any kind not listed, including negative ones, falls to the else branch and expects an
     * AddEffectDialogFragment.
     */
    override fun invoke(): Any? = when (_kind) {
        0 -> ProgressMusicView.createFrameBufferMatrix(_receiver as ProgressMusicView)
        1 -> VisualizerFragment.createLazyValue(_receiver as VisualizerFragment)
        2 -> solidPixmap(_receiver as Color?)
        // Uses the libGDX copy constructor, so the caller gets a separate vector it can change
        // without altering the receiver.
        3 -> Vector2(_receiver as Vector2)
        // Adds a SearchFragment to the HomeFragment with "value_page" set to 1 in its arguments.
        4 -> {
            (_receiver as HomeFragment).addFragment(
                fragment = SearchFragment().apply {
                    arguments = BundleBuilder.pair(
                        Pair(
                            "value_page",
                            1
                        )
                    )
                }
            )
            Unit
        }

        // Kinds 5, 6, 8, 10 and 11 all pass a drawable's texture asset to frameRegions. They
        // differ only in the receiver type and in whether the asset is read as a property or
        // through a getter.
        5 -> frameRegions((_receiver as CircleVisualizer_2_Drawable).textureAsset)
        6 -> frameRegions((_receiver as CircleVisualizer_1_Drawable).getTextureAsset())
        // Wraps three textures from fixed editor asset paths as the rotate, resize and delete
        // icons, then leaves the editor disabled.
        7 -> (_receiver as ModelEditor).let { modelEditor ->
            modelEditor.rotateIcon =
                TextureRegion(modelEditor.assetManager.getAsset("editor/resize.png", true) as Texture)
            modelEditor.resizeIcon = TextureRegion(
                modelEditor.assetManager.getAsset(
                    "editor/ic_circle_edit.png",
                    true
                ) as Texture
            )
            modelEditor.deleteIcon = TextureRegion(
                modelEditor.assetManager.getAsset(
                    "editor/ic_circle_close.png",
                    true
                ) as Texture
            )

            modelEditor.enabled = false
            Unit
        }

        8 -> frameRegions((_receiver as LineVisualizer_1_Drawable).getTextureAsset())
        9 -> L_2(_receiver as LayerHistory)
        10 -> frameRegions((_receiver as LineVisualizer_2_Drawable).textureAsset)
        11 -> frameRegions((_receiver as LineVisualizer_4_Drawable).textureAsset)
        // Passes the view's context and the entry-point class to f_2.d and casts the result to
        // AppComponent2. The value returned is whatever its mediaHelper provider yields.
        12 -> (f_2.d(
            (_receiver as ViewGroup).getContext(),
            AppEntryPoint::class.java
        ) as AppComponent2).mediaHelper.get()

        13 -> EffectAdapter((_receiver as ConsentManager).activity)
        14 -> (_receiver as FrameBinder).bindFrame()
        // Kinds 15 to 19 share one body: a new AddOneSongToPlaylistFragment receives the
        // receiver's childFragmentManager. Unit is returned in place of the fragment that apply
        // would yield.
        15 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as AlbumSearchDetailFragment).childFragmentManager)
            }
            Unit
        }

        16 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as ArtistSearchDetailFragment).childFragmentManager)
            }
            Unit
        }

        17 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as SearchDetailFragment).childFragmentManager)
            }
            Unit
        }

        18 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as PlaylistSearchFragment).childFragmentManager)
            }
            Unit
        }

        19 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as AlbumsTabFragment).childFragmentManager)
            }
            Unit
        }

        20 -> {
            (_receiver as SleepTimerActivity).finish()
            Unit
        }

        // Returns a TabTagAdapter built from the layout's context and tab text color. Its
        // changeListener is a MultiActionFunction made from 5 and the same layout.
        21 -> (_receiver as MyTabTagLayout2).let { layout ->
            TabTagAdapter(
                layout.getContext(),
                layout.tabTextColor
            ).apply {
                changeListener = MultiActionFunction(
                    5,
                    layout
                )
            }
        }

        // requireParentFragment throws IllegalStateException when the fragment has no parent, and
        // the cast fails if the parent is not a MainFragment.
        22 -> (_receiver as ParentHostFragment).requireParentFragment() as MainFragment
        23 -> {
            (_receiver as BaseBottomSheetFragment<*>).dismissSheet()
            Unit
        }

        24 -> NumberTextWatcher(_receiver as NumberInputViewHolder)
        25 -> AlbumArtHandling.getPref2(_receiver as AlbumArtHandling)
        // Fixes the root view's height at its current measured height. The root must already have
        // layout params, and before any measure pass measuredHeight is 0.
        26 -> (_receiver as SavePresetDialogFragment).run {
            binding.root.apply {
                layoutParams.height = measuredHeight
            }
            Unit
        }

        // The only branch that yields null rather than Unit or a built object.
        27 -> {
            (_receiver as androidx.activity.ComponentActivity).reportFullyDrawn()
            null
        }

        // Animates the seek bars, then tells the list adapter that all its data changed. binding!!
        // throws if the binding is null, and a missing adapter is skipped.
        28 -> (_receiver as EqualizerFragment).run {
            updateSeekbarWithAnimate()
            binding!!.prineNoRecycleView.adapter?.notifyDataSetChanged()
            Unit
        }

        else -> (_receiver as AddEffectDialogFragment).run {
            // Returns an empty adapter that uses the platform's one-line list item layout.
            // requireContext throws if the fragment is not attached.
            ArrayAdapter<Any>(requireContext(), android.R.layout.simple_list_item_1)
        }
    }
}
