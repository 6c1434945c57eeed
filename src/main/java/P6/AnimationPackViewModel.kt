package P6

import N3.ConsentManager
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.data.media.ContextHolder
import app.data.media.ImagePathsLoader
import app.permission.PermissionHelper
import app.ui.adapter2.ModelAdapter
import app.ui2.ActionDispatcher
import app.visualizer3.EditProp
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.layoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ProcessorAnimationPackBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.PermissionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The editor's processor for an animation-pack prop, whose value is the path or URL of the pack's
 * image: ProcessorAnimationPackBinding shows the image's thumbnail, the device's pictures to pick
 * from and the switch that draws the song's cover instead. Picking another image
 * (flow.slot.MultiActionFunction kind 1) turns the cover switch off and runs [LoadAnimationPackJob]
 * through launchJob.
 */
class AnimationPackViewModel(
    data: EditProp,
    classifier: ConsentManager,
    parent: ViewGroup
) : ProcessorBase(data, classifier, parent) {

    /** The device's pictures: the activity's picture list (ActionDispatcher kind 3); null without an activity. */
    val adapter: Lazy<ModelAdapter?> = lazy { ActionDispatcher(parent, 3, this)() as ModelAdapter? }

    override fun inflateBinding(): ViewBinding =
        ProcessorAnimationPackBinding.inflate(parent.context.layoutInflater, parent, true)

    override fun bindBinding(binding: ViewBinding) {
        binding as ProcessorAnimationPackBinding
        showThumbnail(binding)
        // The layer's pack (the prop's first argument) draws the song's cover while useAlbumArt is on.
        val pack = data.args.getOrNull(0) as? JalveMexObj.Pack
        binding.switchImageCover.isChecked = pack?.useAlbumArt == true
        binding.switchImageCover.setOnCheckedChangeListener { _, checked ->
            pack?.useAlbumArt = checked
            notifyChanged(true)
        }
        val pictures = adapter.value ?: return
        binding.rvImageSelector.adapter = pictures
        binding.rvImageSelector.layoutManager = GridLayoutManager(parent.context, 4)
        // The pictures are listed once reading them is allowed, as the other picture pickers ask.
        val activity = classifier.activity as ComponentActivity
        PermissionHelper(activity, PermissionChecker(activity)).request(false, {
            launchJob {
                val paths = ImagePathsLoader(ContextHolder(activity)).load()
                withContext(Dispatchers.Main) { pictures.submitData(paths) }
            }
        }, {})
    }

    /** Shows the thumbnail of the prop's current image (nothing while it has none). */
    fun showThumbnail(binding: ProcessorAnimationPackBinding) {
        val image = data.value as? String
        if (!image.isNullOrEmpty()) {
            Glide.with(binding.imgImageThumb).load(image).into(binding.imgImageThumb)
        }
    }
}
