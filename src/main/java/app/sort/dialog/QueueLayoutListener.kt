/*
 * Layout-change callback with two modes chosen by the constructor. One scrolls the export
 * fragment's queue to a song once. The other tells a visibility listener whenever a watched view
 * is visible after a layout.
 */
package app.sort.dialog

import android.view.View
import app.model2.Song
import app.songlist.SongMatchPredicate
import app.view.ViewVisibilityListener
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex

internal class QueueLayoutListener : View.OnLayoutChangeListener {
    private val kind: Int
    /**
     * template and payload swap roles between the constructors: kind 0 keeps the fragment and the
     * song, kind 1 keeps the view and the listener.
     */
    private val template: Any
    private val payload: Any

    constructor(fragment: ExportFragment, song: Song) {
        kind = 0
        template = fragment
        payload = song
    }

    constructor(listener: ViewVisibilityListener, view: View) {
        kind = 1
        payload = listener
        template = view
    }

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // Removing itself first makes this mode run on a single layout pass.
                v.removeOnLayoutChangeListener(this)
                with(template as ExportFragment) {
                    // When no song matches, findIndex gives a negative index, which is mapped to
                    // the top of the list before finishExport runs.
                    binding.rvSongQueue.scrollToPosition(
                        queueSongAdapter.songs.findIndex(
                            SongMatchPredicate(payload as Song, 1)
                        ).let { if (it >= 0) it else 0 }
                    )
                    finishExport()
                }
            }

            else -> {
                (template as View).apply { if (visibility == View.VISIBLE) (payload as ViewVisibilityListener).onViewVisible(template as View) }
            }
        }
    }
}
