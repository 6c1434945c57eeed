/*
 * Builds the parts of the simple editor sheet chosen by kind. Kind 0 applies the current
 * visualizer preset in the background and yields Unit. Kinds 1 to 3 return a text list holder, a
 * model selector or the tab listener, each wired to a SimpleEditorHandler or the sheet, and any
 * other kind throws.
 */
package app.ui.hilt

import androidx.lifecycle.viewModelScope
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import app.list.ModelSelector
import app.list.EditableRecyclerHolder

class SimpleEditorFactory(val host: VisualizerSimpleEditorSheet, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val a = host
        when (kind) {
            0 -> {
                val vm = a.sharedVmLazy.value
                val preset = a.visualizerManagerVM.currentVisualizer.value

                // If no visualizer is current, the launched job ends without applying anything.
                vm.viewModelScope.launchIO {
                    vm.applyPresetAsync(preset ?: return@launchIO)
                }
            }

            1 -> return EditableRecyclerHolder(
                a.binding.rvEditor,
                SimpleEditorHandler(a, 4)
            )

            2 -> return ModelSelector(a.binding.rvEditor).apply {
                callback = SimpleEditorHandler(a, 6)
            }

            3 -> return EditorTabListener(a)
            else -> throw IllegalArgumentException("No simple editor part of kind $kind")
        }
        return Unit
    }
}
