/*
 * Switches a detail screen's header between its collapsed and expanded look as the AppBarLayout
 * scrolls. The mode picks one of three fragments: 0 is a playlist, 1 an album and any other value
 * an artist. The host is cast to that fragment type, so a mode that does not match its host throws
 * ClassCastException. At full collapse, each branch hides the description, the cover image and the
 * blurred backdrop and paints the app bar with the theme card color. Otherwise it shows them again
 * over a gradient toolbar background. The check runs on every offset callback, so these calls
 * repeat on each scroll step.
 */
package app.playlistdetail

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import app.album.detail.AlbumDetailFragment
import app.artist.ArtistDetailFragment
import app.core.ThemeManager
import app.ui.base.BaseDetailFragment
import com.google.android.material.appbar.AppBarLayout
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import app.res.DrawableRes
import kotlin.math.abs

class AppBarOffsetListener(private val host: BaseDetailFragment<*>, private val mode: Int) :
    OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (mode) {
            0 -> {
                // verticalOffset is 0 when expanded and reaches minus totalScrollRange when fully
                // collapsed, so offset is 0 only at full collapse. For example, with a range of
                // 400, an offset of -400 gives 0 (collapsed) and -150 gives -250 (expanded
                // branch).
                val offset = abs(verticalOffset) - appBarLayout.totalScrollRange
                val fragment = host as PlaylistDetailFragment
                if (offset == 0) {
                    fragment.binding.llDescription.invisible()
                    fragment.binding.ivPlaylist.invisible()
                    fragment.binding.layoutBlurImage.gone()
                    // ThemeManager returns a color resource id, which the activity resolves. The
                    // expanded branch sets only the toolbar background, so this app bar color
                    // stays in place after the header expands again.
                    fragment.binding.appBarLayout.setBackgroundColor(
                        fragment.requireActivity().getColor(
                            ThemeManager.getThemeCardColor(
                                fragment.requireContext()
                            )
                        )
                    )
                } else {
                    fragment.binding.llDescription.visible()
                    fragment.binding.ivPlaylist.visible()
                    fragment.binding.layoutBlurImage.visible()
                    // The toolbar gets the gradient drawable only here; the collapsed branch never
                    // changes the toolbar background.
                    fragment.binding.toolbar.setBackgroundResource(DrawableRes.bg_gradient_blur_photo_top)
                }
            }
            1 -> {
                val offset = abs(verticalOffset) - appBarLayout.totalScrollRange
                // The album layout names its views cslDescription and ivSong rather than
                // llDescription and ivPlaylist, so this branch differs only in those bindings.
                val fragment = host as AlbumDetailFragment
                if (offset == 0) {
                    fragment.binding.cslDescription.invisible()
                    fragment.binding.ivSong.invisible()
                    fragment.binding.layoutBlurImage.gone()
                    fragment.binding.appBarLayout.setBackgroundColor(
                        fragment.requireActivity().getColor(
                            ThemeManager.getThemeCardColor(
                                fragment.requireContext()
                            )
                        )
                    )
                } else {
                    fragment.binding.cslDescription.visible()
                    fragment.binding.ivSong.visible()
                    fragment.binding.layoutBlurImage.visible()
                    fragment.binding.toolbar.setBackgroundResource(DrawableRes.bg_gradient_blur_photo_top)
                }
            }
            else -> {
                val offset = abs(verticalOffset) - appBarLayout.totalScrollRange
                // The artist branch is reached for every mode other than 0 and 1, so it is the
                // fallback whenever the host is none of the other two types.
                val fragment = host as ArtistDetailFragment
                if (offset == 0) {
                    fragment.binding.llDescription.invisible()
                    fragment.binding.ivArtist.invisible()
                    fragment.binding.layoutBlurImage.gone()
                    fragment.binding.appBarLayout.setBackgroundColor(
                        fragment.requireActivity().getColor(
                            ThemeManager.getThemeCardColor(
                                fragment.requireContext()
                            )
                        )
                    )
                } else {
                    fragment.binding.llDescription.visible()
                    fragment.binding.ivArtist.visible()
                    fragment.binding.layoutBlurImage.visible()
                    fragment.binding.toolbar.setBackgroundResource(DrawableRes.bg_gradient_blur_photo_top)
                }
            }
        }
    }
}
