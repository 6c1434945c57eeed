package app.visualizer.actions

import com.badlogic.gdx.math.Vector2
import Y1.f_2
import app.addsong.AddOneSongToPlaylistFragment
import app.audiosettings.EqualizerFragment
import app.home.HomeFragment
import app.main.MainFragment
import app.main.ParentHostFragment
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
import bundle.BundleBuilder
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.Texture
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.ProgressMusicView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizerPolygon_Remake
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
import consent.ConsentManager
import app.visualization2.ModelEditor
import effects.EffectAdapter
import entrypoint.AppEntryPoint
import flow.slot.MultiActionFunction
import P6.FrameBinder
import ha.g_2
import ha.l_2
import app.history.LayerHistory
import presets.SavePresetDialogFragment
import sheet.BaseBottomSheetFragment
import ui.tabs.TabTagAdapter
import ua.a_2

// Runs one of several small deferred actions on the receiver, selected by kind.
class DispatchedAction(val _kind: Int, val _receiver: Any?) : a_2<Any?> {
    override fun invoke(): Any? = when (_kind) {
        0 -> ProgressMusicView.createFrameBufferMatrix(_receiver as ProgressMusicView)
        1 -> VisualizerFragment.createLazyValue(_receiver as VisualizerFragment)
        2 -> CircleVisualizerPolygon_Remake.createPixmap(_receiver as com.badlogic.gdx.graphics.a_2)
        3 -> CircleVisualizerPolygon_Remake.copyVisualizerPosition(_receiver as Vector2)
        4 -> {
            (_receiver as HomeFragment).addFragment(
                fragment = SearchFragment().apply {
                    arguments = BundleBuilder.create(
                        g_2(
                            "value_page",
                            1
                        )
                    )
                }
            )
            l_2.a
        }

        5 -> CircleVisualizer_2_Drawable.splitLineRegions(_receiver as CircleVisualizer_2_Drawable)
        6 -> CircleVisualizer_1_Drawable.createLineRegions(_receiver as CircleVisualizer_1_Drawable)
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
            l_2.a
        }

        8 -> LineVisualizer_1_Drawable.createLineRegions(_receiver as LineVisualizer_1_Drawable)
        9 -> L_2(_receiver as LayerHistory)
        10 -> LineVisualizer_2_Drawable.buildLineRegions(_receiver as LineVisualizer_2_Drawable)
        11 -> LineVisualizer_4_Drawable.createLineRegions(_receiver as LineVisualizer_4_Drawable)
        12 -> (f_2.d(
            (_receiver as ViewGroup).getContext(),
            AppEntryPoint::class.java
        ) as AppComponent2).contextHolderProvider.get()

        13 -> EffectAdapter((_receiver as ConsentManager).activity)
        14 -> (_receiver as FrameBinder).bindFrame()
        15 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as AlbumSearchDetailFragment).childFragmentManager)
            }
            l_2.a
        }

        16 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as ArtistSearchDetailFragment).childFragmentManager)
            }
            l_2.a
        }

        17 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as SearchDetailFragment).childFragmentManager)
            }
            l_2.a
        }

        18 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as PlaylistSearchFragment).childFragmentManager)
            }
            l_2.a
        }

        19 -> {
            AddOneSongToPlaylistFragment().apply {
                showIfNotAdded((_receiver as AlbumsTabFragment).childFragmentManager)
            }
            l_2.a
        }

        20 -> {
            (_receiver as SleepTimerActivity).finish()
            l_2.a
        }

        21 -> (_receiver as MyTabTagLayout2).let { layout ->
            TabTagAdapter(
                layout.getContext(),
                layout.tabStyle
            ).apply {
                itemCallback = MultiActionFunction(
                    5,
                    layout
                )
            }
        }

        22 -> (_receiver as ParentHostFragment).requireParentFragment() as MainFragment
        23 -> {
            (_receiver as BaseBottomSheetFragment).dismissSheet()
            l_2.a
        }

        24 -> NumberTextWatcher(_receiver as NumberInputViewHolder)
        25 -> AlbumArtHandling.getPref2(_receiver as AlbumArtHandling)
        26 -> (_receiver as SavePresetDialogFragment).run {
            getBinding().root.apply {
                layoutParams.height = measuredHeight
            }
            l_2.a
        }

        27 -> {
            (_receiver as e.j_2).reportFullyDrawn()
            null
        }

        28 -> (_receiver as EqualizerFragment).run {
            updateSeekbarWithAnimate()
            adapterEffect.notifyDataSetChanged()
            l_2.a
        }

        else -> (_receiver as AddEffectDialogFragment).run {
            ArrayAdapter<Any>(requireContext(), android.R.layout.simple_list_item_1)
        }
    }
}
