package app.core2

import android.content.Context
import android.view.View
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView

/**
 * Base of the holders that work on one object picked by [type]: type 3 holds the recycler view
 * of an editor list (ModelSelector, EditableRecyclerHolder).
 */
abstract class AudioEffectHolder {
    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    constructor(recyclerView: MyCustomRecyclerView) {
        type = 3
        target = recyclerView
    }

    /** The context of the held view, when a view is held. */
    open fun getContext(): Context? {
        return (target as? View)?.context
    }
}
