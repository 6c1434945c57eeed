package app.task

import android.view.View
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.model2.Song
import app.songlist.SongQueueAdapter
import app.songs.SongsFragment
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.setSheetStateInternal
import com.google.android.material.textfield.TextInputLayout
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Field
import kotlin.coroutines.Continuation

/*
 * Members that TaskRunnable's kinds read under their short names, written here so that
 * TaskRunnable itself stays as it is.
 */

/** Kind 2: the text field's edit text (the field itself while it has none), laid out again. */
internal val TextInputLayout.D: View
    get() = editText ?: this

/** Kind 3, run on the render thread: the model's pack is applied again, which reloads its graphics there. */
internal fun Model.Companion.reloadGraphicsOnRender(model: Model) {
    model.packObj = model.packObj
}

/** The default kind: every model of [layer] drops its gravity and is moved back to the centre. */
internal fun Layer.Companion.alignAllModelsToCenter(layer: Layer) {
    layer.models.forEach {
        it.gravity.clear()
        it.moveModelOffset(-it.positionActual.x, -it.positionActual.y)
    }
}

/** Kind 6: the first-open dialog of the songs screen, as the block that launchWhenCreated runs. */
@Suppress("UNUSED_PARAMETER")
internal fun ShowFirstOpenDialogTask(
    fragment: SongsFragment,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    app.songs.ShowFirstOpenDialogTask(fragment).invoke()
}

/*
 * Kind 10 (the process lifecycle's delayed pause/stop): ProcessLifecycleOwner keeps its counters
 * and flags private, so they are read and written through reflection.
 */
private fun processField(name: String): Field =
    ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val ProcessLifecycleOwner.resumedCounter: Int
    get() = processField("resumedCounter").getInt(this)

internal val ProcessLifecycleOwner.startedCounter: Int
    get() = processField("startedCounter").getInt(this)

internal var ProcessLifecycleOwner.pauseSent: Boolean
    get() = processField("pauseSent").getBoolean(this)
    set(value) = processField("pauseSent").setBoolean(this, value)

internal var ProcessLifecycleOwner.stopSent: Boolean
    get() = processField("stopSent").getBoolean(this)
    set(value) = processField("stopSent").setBoolean(this, value)

internal val ProcessLifecycleOwner.registry: LifecycleRegistry
    get() = processField("registry").get(this) as LifecycleRegistry

/** Kind 17: the carousel works out its keylines again for its new size (private refreshKeylineState). */
internal fun CarouselLayoutManager.c() {
    CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState")
        .apply { isAccessible = true }
        .invoke(this)
}

/** Kind 23: the songs of the queue list, in list order. */
internal val SongQueueAdapter.songs: List<Song>
    get() = items.filterIsInstance<Song>()

/** Kind 25: the side sheet's drag helper (private in the library), null before the sheet is laid out. */
internal val SideSheetBehavior<*>.I: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredField("viewDragHelper")
        .apply { isAccessible = true }
        .get(this) as ViewDragHelper?

/** Kind 25: the side sheet's state (2 = settling). */
internal val SideSheetBehavior<*>.H: Int
    get() = state

/** Kind 25: sets the side sheet's state without animating. */
internal fun SideSheetBehavior<*>.x(newState: Int) = setSheetStateInternal(this, newState)

/** Kind 25: moves the settling view on by one frame; true while it still has a way to go. */
internal fun ViewDragHelper.isSettling(): Boolean = continueSettling(true)
