package P6

import N3.ConsentManager
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.visualizer3.EditProp
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorAnimationPackBinding

/**
 * The editor's processor for an animation-pack prop, whose value is the path or URL of the pack's
 * image: ProcessorAnimationPackBinding shows the image's thumbnail. Picking another image
 * (flow.slot.MultiActionFunction kind 1) turns the cover switch off and runs [LoadAnimationPackJob]
 * through launchJob.
 */
class AnimationPackViewModel(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : ProcessorBase(data, classifier, parent) {

    override fun inflateBinding(): ViewBinding =
        ProcessorAnimationPackBinding.inflate(parent.context.layoutInflater, parent, true)

    override fun bindBinding(binding: ViewBinding) {
        binding as ProcessorAnimationPackBinding
        showThumbnail(binding)
    }

    /** Shows the thumbnail of the prop's current image (nothing while it has none). */
    fun showThumbnail(binding: ProcessorAnimationPackBinding) {
        val image = data.value as? String
        if (!image.isNullOrEmpty()) {
            Glide.with(binding.imgImageThumb).load(image).into(binding.imgImageThumb)
        }
    }
}
