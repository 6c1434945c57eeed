/*
 * No-argument callback for AddingModelFragment with four kinds: build the visualizer select
 * adapter, show the permission-denied state, show the plain empty state and load models, or
 * request storage permission again.
 */
package app.propeditor

import app.ui.adapter2.VisualizerSelectAdapter
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toHtml

class AddingModelProviderLambda(
    private val owner: AddingModelFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> VisualizerSelectAdapter(owner.requireContext(), owner.pref)
        // The placeholder is HTML with a smaller second line. The grant button re-enters through
        // kind 3. Setting an empty models list makes the fragment's observer submit an empty list
        // to the adapter.
        1 -> Unit.also { _ ->
            owner.binding.rvModelAdding.setPlaceHolderText(
                (owner.getString(R.string.no_data) + "<br><small>" + owner.getString(R.string.storage_permission_denied) + "</small>").toHtml()
            )
            owner.binding.rvModelAdding.setPlaceHolderButton(
                owner.getString(R.string.grant_permission),
                AddingModelProviderLambda(owner, 3),
            )
            owner.modelViewModel.models.setValue(ArrayList())
        }
        2 -> Unit.also { _ ->
            owner.binding.rvModelAdding.setPlaceHolderText(owner.getString(R.string.no_data))
            owner.binding.rvModelAdding.setPlaceHolderButton("", null)
            owner.modelViewModel.loadModels()
        }
        else -> Unit.also { _ -> owner.checkStoragePermission(true) }
    }
}
