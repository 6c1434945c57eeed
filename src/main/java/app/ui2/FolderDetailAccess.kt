package app.ui2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.model2.Song
import app.model2.SortOption
import app.songlist.SongListAdapter
import app.toolbar.ToolbarController
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/*
 * The folder detail screen's calls on its toolbar, list and player, under the names it uses.
 */

/** Binds the bar's views (the screen's "toolbar" include) to this controller. */
fun ToolbarController.setup(binding: ToolbarBinding, activity: Activity) = attach(binding, activity)

/**
 * Shows [toolbarTitle] with [iconBack] on the back button, [iconLeft] on the function button (shown
 * when [isShowActionLeft]) and [iconRight] on the second one (shown when [isShowActionRight]);
 * [backgroundColor] tints the bar, which is hidden unless [isShowToolBar].
 */
fun ToolbarController.configure(
    backgroundColor: Int,
    toolbarTitle: String,
    iconBack: Int,
    iconLeft: Int,
    iconRight: Int,
    isShowToolBar: Boolean,
    isShowActionLeft: Boolean,
    isShowActionRight: Boolean,
) {
    setup(
        title = toolbarTitle,
        ic_back = iconBack,
        ic_fun = iconLeft,
        ic_fun2 = if (isShowActionRight) iconRight else 0,
        visible1 = isShowActionLeft,
        tintColor = backgroundColor
    )
    binding?.root?.let { if (isShowToolBar) it.visible() else it.gone() }
}

/** [onBack] runs when the bar's back button is tapped while [owner] is at least started. */
fun ToolbarController.bind(activity: Activity, owner: LifecycleOwner, onBack: () -> Unit) {
    binding?.ivButton?.setOnClickListener {
        if (!activity.isFinishing && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onBack()
    }
}

/** [action] runs when one of the bar's function buttons is tapped. */
fun ToolbarController.setOnClick(action: () -> Unit) {
    binding?.ivButton1?.setOnClickListener { action() }
    binding?.ivButton2?.setOnClickListener { action() }
}

/** The sort key (101 title, 102 date added, 104 song number, 105 duration). */
val SortOption.code: Int
    get() = sortBy

/** The songs the adapter lists now, in list order. */
val SongListAdapter.currentList: List<Song>
    get() = getSongs()

/** Marks [song] as the playing one (nothing while no song plays); [notify] is kept for the callers' form. */
@Suppress("UNUSED_PARAMETER")
fun SongListAdapter.updatePlayingSong(song: Song?, notify: Boolean) {
    song?.let { updatePlayingSong(it) }
}

/** Deletes songs from the device through the main screen (with the system's confirmation where needed). */
class SongDeleteRequests(private val activity: MainActivity) {
    fun addSong(song: Song) = activity.deleteSong(song)

    /** Same as [addSong], under the name the songs tab calls. */
    fun setSong(song: Song) = addSong(song)
}

/** The delete requests of the folder screen's host (its option "delete"). */
internal fun FolderDetailFragment.getSongManager(): SongDeleteRequests = SongDeleteRequests(mainActivity)
