/*
 * Works as a zero-argument function for one layer, and kind picks the result. Kind 0 returns three
 * menu entries, align center, edit and delete. Each entry holds a new LayerMenuAction of kind 1, 2
 * or 3 for the same host and layer, and invoking it calls the host's matching callback.
 */
package app.ui.adapter2

import app.popup.DialogEvent
import app.res.DrawableRes
import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer

class LayerMenuAction(
    private val host: LayerAdapter,
    private val layer: Layer,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Any kind other than 0, 1 and 2 falls to the delete branch, including 3 and negative
        // values.
        when (kind) {
            0 -> return host.context.run {
                listOf(
                    DialogEvent(
                        icon = DrawableRes.ic_align_center,
                        title = getString(StringResources.algin_center),
                        event = LayerMenuAction(host, layer, 1)
                    ),
                    DialogEvent(
                        icon = DrawableRes.ic_edit,
                        title = getString(StringResources.edit),
                        event = LayerMenuAction(host, layer, 2)
                    ),
                    DialogEvent(
                        icon = DrawableRes.ic_delete,
                        title = getString(StringResources.delete),
                        event = LayerMenuAction(host, layer, 3)
                    )
                )
            }

            // A null callback yields Unit, so invoke never returns null for these kinds.
            1 -> return host.onAlignClick?.invoke(layer) ?: Unit
            2 -> return host.onEditClick?.invoke(layer) ?: Unit
            else -> return host.onDeleteClick?.invoke(layer) ?: Unit
        }
    }
}
