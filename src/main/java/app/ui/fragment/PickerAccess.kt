package app.ui.fragment

import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

// What the editor's picture and sprite pickers call on their lists and settings.

/** The stored real screen height in px (0 until measured). */
val PlayerPrefs.screenHeight: Int
    get() = getScreenHeight()

/** Observes for as long as [owner] is active (the short name the sprite manager calls). */
fun <T> androidx.lifecycle.LiveData<T>.e(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) {
    observe(owner, observer)
}

/**
 * The picker's "no pictures" state: VISIBLE shows the list's placeholder (access refused), any
 * other value shows the pictures.
 */
val com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfImagesSelectorBinding.rvEmpty: ListEmptyState
    get() = ListEmptyState(rvImagesSelector)

/** Shows a list's placeholder or its content through a view-like visibility. */
class ListEmptyState(private val list: MyCustomRecyclerView) {
    var visibility: Int
        get() = if (list.recyclerView.visibility == android.view.View.VISIBLE) android.view.View.GONE else android.view.View.VISIBLE
        set(value) {
            if (value == android.view.View.VISIBLE) list.showEmpty() else list.showContent()
        }
}
