/*
 * Orders two kinds of objects, chosen by type. Types 0 and 1 compare playlists by the text
 * formatTotalDuration gives for their songs, and type 1 swaps the arguments to give the reverse
 * order. Any other type compares MaterialButtons by their state and then by their place in the
 * toggle group passed as model. For types 0 and 1 the model must be an AddSongViewModel, or the
 * cast fails.
 */
package app.playlist

import app.database.PlaylistEntry
import app.focus.ComparisonUtils
import app.model2.Song
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class ItemComparator(private val type: Int, private val model: Any) : Comparator<Any> {
    override fun compare(p0: Any?, p1: Any?): Int {
        when (type) {
            0 -> {
                return ComparisonUtils.compareNullable(
                    (model as AddSongViewModel).formatTotalDuration(
                        (p0 as PlaylistEntry).songs as ArrayList<Song>
                    ), model.formatTotalDuration((p1 as PlaylistEntry).songs as ArrayList<Song>)
                )
            }

            1 -> {
                return ComparisonUtils.compareNullable(
                    (model as AddSongViewModel).formatTotalDuration(
                        (p1 as PlaylistEntry).songs as ArrayList<Song>
                    ), model.formatTotalDuration((p0 as PlaylistEntry).songs as ArrayList<Song>)
                )
            }

            else -> {
                val button = p0 as MaterialButton
                val button1 = p1 as MaterialButton
                // In Boolean order false comes first, so an unchecked button sorts before a
                // checked one and then an unpressed one before a pressed one. Only a tie on both
                // falls back to the child order: buttons at indexes 2 and 4 give -1.
                var compareTo = button.isChecked.compareTo(button1.isChecked)
                if (compareTo == 0) {
                    compareTo = button.isPressed.compareTo(button1.isPressed)
                    if (compareTo == 0) {
                        val group = model as MaterialButtonToggleGroup
                        compareTo = group.indexOfChild(button).compareTo(group.indexOfChild(button1))
                    }
                }
                return compareTo
            }
        }
    }
}
