package P6

import android.widget.CompoundButton
import app.audiosettings.AudioEffect3dFragment
import app.audiosettings.EqualizerFragment
import com.google.android.material.chip.Chip
import java.util.WeakHashMap

private val threeDAutoSync = WeakHashMap<AudioEffect3dFragment, Boolean>()

/**
 * Whether the next toggle of the 3D switch reaches the audio manager (true until the screen turns
 * it off for a change it makes itself), as EqualizerFragment.autoSync does for the equalizer.
 */
var AudioEffect3dFragment.autoSync: Boolean
    get() = threeDAutoSync[this] ?: true
    set(value) {
        threeDAutoSync[this] = value
    }

/** Shows the 3D settings as on or off. */
fun AudioEffect3dFragment.updateState(isChecked: Boolean) = updateEnvironmentState(isChecked)

/** Shows the equalizer bands as on or off. */
fun EqualizerFragment.updateState(isChecked: Boolean) = updateBlockVisibility(isChecked)

/**
 * The listener the app set on this chip (Chip keeps it to itself and calls it after its own
 * checked-state handling); null when none is set.
 */
val Chip.I: CompoundButton.OnCheckedChangeListener?
    get() = try {
        Chip::class.java.getDeclaredField("onCheckedChangeListener")
            .apply { isAccessible = true }
            .get(this) as CompoundButton.OnCheckedChangeListener?
    } catch (e: ReflectiveOperationException) {
        null
    }
