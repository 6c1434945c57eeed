/*
 * Shows one onboarding page. setupViews reads texts, an image URI, background and icon resource
 * ids, a corner mode and a highlight string from the arguments, then fills the views. When the
 * highlight appears in the title, ignoring case, that part of the title is styled bold and
 * colored. The span is built on an IO coroutine and applied on the main thread, and otherwise the
 * plain title is shown. The corner value chooses which corners of the background image are
 * rounded.
 */
package ui

import app.ui.base.BaseBindingFragment
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.google.android.material.shape.AbsoluteCornerSize
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentOnboarding1Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class OnboardingFragment : BaseBindingFragment<FragmentOnboarding1Binding>() {
    private var image: String? = null
    private var title: String? = null
    private var description: String? = null
    private var imageBackground: Int = 0
    private var iconApp: Int = 0
    /**
     * A value of 0 rounds all corners, 1 the top two and 2 the bottom two. Any other value leaves
     * the image's shape as the layout set it.
     */
    private var corner: Int = 0
    private var textHighlight: String? = null
    override fun createBinding(): FragmentOnboarding1Binding {
        return FragmentOnboarding1Binding.inflate(layoutInflater)
    }

    override fun onViewStart() {

    }

    override fun onViewStop() {
    }

    override fun isFullScreen(): Boolean = false


    override fun setupViews(savedInstanceState: Bundle?) {
        // Missing keys leave the strings null and the ints 0. Because 0 is also the all-corners
        // mode, a page without a corner argument gets all four corners rounded.
        arguments?.let {
            title = it.getString("title")
            description = it.getString("description")
            image = it.getString("image")
            imageBackground = it.getInt("image_background")
            iconApp = it.getInt("icon_app")
            corner = it.getInt("corner")
            textHighlight = it.getString("text_highlight")
        }

        val highlight = textHighlight
        if (!highlight.isNullOrEmpty()) {
            // Both strings are lowercased with the default locale so that case is ignored. For
            // example, title "Play Music" with highlight "music" gives start 5 and end 10.
            // Whenever a highlight is given, title must be non-null.
            val start = title!!.lowercase(Locale.getDefault()).indexOf(highlight.lowercase(Locale.getDefault()))
            val end = start + highlight.length
            // The span is built off the main thread, then applied on the main thread
            if (start != -1) CoroutineScope(Dispatchers.IO).launch {
                // The span runs from start inclusive to end exclusive. EXCLUSIVE_EXCLUSIVE stops
                // it from spreading to text inserted at its edges. The color list has one empty
                // state set, which matches every state. A size of -1 keeps the view's own text
                // size.
                val spannable: Spannable = SpannableString(title).apply {
                    setSpan(
                        TextAppearanceSpan(
                            null,
                            Typeface.BOLD,
                            -1,
                            ColorStateList(
                                arrayOf(
                                    intArrayOf()
                                ), context?.let { intArrayOf(it.getColor(R.color.color_get_started)) }
                            ), null
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Views may only be changed on the main thread, so the finished span is applied
                // after switching back.
                withContext(Dispatchers.Main) {
                    binding.textOnboardingTitle.text = spannable
                }
            } else binding.textOnboardingTitle.text = title
        } else binding.textOnboardingTitle.text = title

        binding.textOnboardingDescription.text = description

        // Without an image argument, nothing is loaded into lottiePlaying. A URI that fails to
        // load shows ic_icon_app instead.
        image?.let {
            Glide.with(this)
                .load(it.toUri())
                .error(R.drawable.ic_icon_app)
                .into(binding.lottiePlaying)
        }

        binding.imageBg.setImageResource(imageBackground)
        binding.imageIcon.setImageResource(iconApp)

        // Each branch converts dp20 to pixels and rebuilds the current shape model, changing only
        // the corners it names. The other corners keep the sizes the layout gave them.
        when (corner) {
            1 -> {
                val radius = resources.getDimension(R.dimen.dp20)
                // Create a new shape model based on the existing one
                val shapeAppearanceModelBuilder = binding.imageBg.shapeAppearanceModel.toBuilder()
                // Round the top corners
                shapeAppearanceModelBuilder.setTopRightCornerSize(
                    AbsoluteCornerSize(radius)
                )
                shapeAppearanceModelBuilder.setTopLeftCornerSize(
                    AbsoluteCornerSize(radius)
                )
                val shapeAppearanceModel = shapeAppearanceModelBuilder.build()

                // Set the customized shape appearance model back to the ShapeableImageView
                binding.imageBg.shapeAppearanceModel = shapeAppearanceModel
            }

            // Only the bottom two corners are rounded here, and the top ones keep their current
            // size.
            2 -> {
                val radius = resources.getDimension(R.dimen.dp20)
                // Create a new shape model based on the existing one
                val shapeAppearanceModelBuilder = binding.imageBg.shapeAppearanceModel.toBuilder()
                // Round the bottom corners
                shapeAppearanceModelBuilder.setBottomRightCornerSize(
                    AbsoluteCornerSize(radius)
                )
                shapeAppearanceModelBuilder.setBottomLeftCornerSize(
                    AbsoluteCornerSize(radius)
                )
                val shapeAppearanceModel = shapeAppearanceModelBuilder.build()

                // Set the customized shape appearance model back to the ShapeableImageView
                binding.imageBg.shapeAppearanceModel = shapeAppearanceModel
            }

            0 -> {
                val radius = resources.getDimension(R.dimen.dp20)
                // Create a new shape model based on the existing one
                val shapeAppearanceModelBuilder = binding.imageBg.shapeAppearanceModel.toBuilder()
                // Round all corners
                shapeAppearanceModelBuilder.setAllCornerSizes(radius)
                val shapeAppearanceModel = shapeAppearanceModelBuilder.build()
                // Set the customized shape appearance model back to the ShapeableImageView
                binding.imageBg.shapeAppearanceModel = shapeAppearanceModel
            }
        }

    }
}
