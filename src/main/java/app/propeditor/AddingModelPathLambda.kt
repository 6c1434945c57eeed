/*
 * Two-argument callback that ignores its second argument. Kind 0 stores a ModelSelector in the
 * preview's ringTheme value. Any other kind starts an external load with the preview's barTheme,
 * but only for a non-empty path string.
 */
package app.propeditor

import androidx.lifecycle.MutableLiveData

import app.visualizer3.ModelSelector

class AddingModelPathLambda(
    private val owner: AddingModelFragment,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> Unit.also { _ ->
            (owner.previewViewModel.ringTheme.value as MutableLiveData<Any?>).setValue(
                p1 as ModelSelector
            )
        }
        else -> {
            val s = p1 as String
            Unit.also { _ ->
                if (s.length > 0) {
                    owner.folderViewModel.loadExternal(owner.previewViewModel.barTheme, s)
                }
            }
        }
    }
}
