package P6

import N3.ConsentManager
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.renbevia.RenbeViaFragment
import app.visualizer3.EditProp
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.replace
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorTextParamsBinding

/**
 * The editor of a text model's text (valueType 11): the text editor, on the edited model's own
 * text params, in the processor's container.
 */
class TextParamsProcessor(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : ProcessorBase(data, classifier, parent) {

    override fun inflateBinding(): ViewBinding =
        ProcessorTextParamsBinding.inflate(parent.context.layoutInflater, parent, true)

    override fun bindBinding(binding: ViewBinding) {
        binding as ProcessorTextParamsBinding
        val editor = RenbeViaFragment().apply { arguments = bundleOf("is_edit_text" to true) }
        classifier.fragmentManager?.replace(binding.fragmentContainer, editor)
    }
}
