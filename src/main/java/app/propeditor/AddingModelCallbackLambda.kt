/*
 * Callback whose kind picks the action: kind 0 puts the received string into the preview's
 * ringTheme value, and any other kind submits the received string list to the image selector
 * adapter.
 */
package app.propeditor

import androidx.lifecycle.MutableLiveData

class AddingModelCallbackLambda(
    private val owner: AddingModelFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit.also { _ ->
            (owner.previewViewModel.ringTheme.value as MutableLiveData<Any?>).setValue(
                p1 as String?
            )
        }
        else -> Unit.also { _ -> owner.imageSelectorAdapter.submitData(p1 as List<String>) }
    }
}
