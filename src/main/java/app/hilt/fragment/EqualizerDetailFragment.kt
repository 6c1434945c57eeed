/*
 * Shows one tutorial page: onCreate reads a title, a description and a drawable resource id from
 * the arguments, and onCreateView inflates the layout, fills the two text views, loads the
 * drawable through Glide and rounds every corner of the image. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentTutorialEqualizerDetailBinding

class EqualizerDetailFragment : Fragment() {
    private var title: String? = null
    private var description: String? = null
    private var imageBackground: Int = 0
    private var binding: FragmentTutorialEqualizerDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments bundle was set, title and description stay null and imageBackground
        // stays 0, so the text views show no text.
        arguments?.let {
            title = it.getString("title")
            description = it.getString("description")
            imageBackground = it.getInt("image_background")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTutorialEqualizerDetailBinding.inflate(inflater, container, false)
        binding!!.textTitle.text = title
        binding!!.textDescription.text = description
        // Glide decodes the resource at no more than 400 by 400 pixels and crops it to fill the
        // view. The fallback drawable is used only when the model passed to load is null.
        Glide.with(requireContext())
            .load(imageBackground)
            .override(400, 400) // ✅ hạn chế kích thước tối đa
            .centerCrop()                        // Crop để tránh méo
            .fallback(R.drawable.bg_change_visualize_tutorial)
            .into(binding!!.imageBg)

        // getDimension returns dp20 already converted to pixels. The builder starts from the
        // image's current shape model, so only the corner sizes change.
        val radius = resources.getDimension(R.dimen.dp20)
        // Create a new shape model based on the existing one
        val shapeAppearanceModelBuilder = binding!!.imageBg.shapeAppearanceModel.toBuilder()

        // Bo tất cả các góc
        shapeAppearanceModelBuilder.setAllCornerSizes(radius)

        // Apply lại vào ShapeableImageView
        val shapeAppearanceModel = shapeAppearanceModelBuilder.build()
        binding!!.imageBg.shapeAppearanceModel = shapeAppearanceModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be freed while the fragment instance itself
        // may still be kept.
        binding = null
    }
}
