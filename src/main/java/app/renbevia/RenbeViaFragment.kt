/*
 * Edits a TextParams object for on-screen text: its font, shadow and color through three
 * horizontal selector lists, and its text and size through an input field and a seekbar. Every
 * change writes into textParams and then calls updatePreview, which posts the params and the edit
 * flag to the activity-scoped JalveMexViewModel. In edit mode, when the view model's current theme
 * holds a BitmapTextView, the edits change that view's own params. Otherwise they go to a fresh
 * TextParams. The adapters are built lazily on first use in onPrepare, and each one is preselected
 * from the current textParams.
 */
package app.renbevia

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.ui.resources.SdpDimens
import app.ui.visualizer.JalveMexViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.colorIntToHex
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.dimenInt
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentRenbeViaBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.SlimSeekbar
import app.visualizer3.TextParams
import app.theme3.RenbeViaOptions
import textstyle.ColorItem
import textstyle.ColorSelectorAdapter
import textstyle.ShadowStyle

class RenbeViaFragment : BindingFragment<FragmentRenbeViaBinding>() {

    /**
     * Missing arguments or a missing key count as false, so the screen then works on a new
     * TextParams.
     */
    private val isEditText by lazy {
        arguments?.getBoolean("is_edit_text") ?: false
    }

    private val fontAdapter by lazy {
        ColorSelectorAdapter(requireContext(), requireContext().dimenInt(SdpDimens._32sdp)).apply {
            // The list position is stored as fontIndex, so the order of RenbeViaOptions.fonts
            // defines what each index means.
            changeListener = { _, position ->
                textParams.fontIndex = position as Int
                updatePreview(true)
            }
        }
    }

    private val shadowAdapter by lazy {
        ColorSelectorAdapter(requireContext(), requireContext().dimenInt(SdpDimens._32sdp)).apply {
            // Only items whose value is a ShadowStyle change anything. dx is always reset to 0,
            // and dy is truncated, so a dy of 2.7 is stored as 2.
            changeListener = { item, _ ->
                val style = (item as ColorItem).value
                if (style is ShadowStyle) {
                    textParams.shadowColor = style.shadowColor
                    textParams.shadowDx = 0
                    textParams.shadowRadius = style.radius
                    textParams.shadowDy = style.dy.toInt()
                    updatePreview(true)
                }
            }
        }
    }

    private val colorAdapter by lazy {
        ColorSelectorAdapter(
            context = requireContext(),
            itemWidth = requireContext().dimenInt(SdpDimens._30sdp),
            itemHeight = requireContext().dimenInt(SdpDimens._30sdp)
        ).apply {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // parsed int is converted back to hex text for storage.
            changeListener = { item, _ ->
                textParams.textColor = colorIntToHex(Color.parseColor((item as ColorItem).color))
                updatePreview(true)
            }
        }
    }

    private val viewModel: JalveMexViewModel by activityViewModels()


    /**
     * The theme pair's first element is cast to Model, kept only in edit mode, and then safe-cast
     * to BitmapTextView. Because the value is lazy, it is fixed at first read, and later theme
     * changes do not replace it.
     */
    val textParams: TextParams by lazy {
        val model = ((viewModel.themes.value as Pair<*, *>?)?.first as Model?)
            ?.takeIf { isEditText } as? BitmapTextView
        model?.textParams ?: TextParams()
    }

    override fun createBinding(): FragmentRenbeViaBinding {
        return FragmentRenbeViaBinding.inflate(layoutInflater)
    }


    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.rvFont.apply {
            adapter = fontAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }.run {
            fontAdapter.submitData(RenbeViaOptions.fonts)
            fontAdapter.selectAt(textParams.fontIndex)
        }

        binding.rvShadow.apply {
            adapter = shadowAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }.run {
            val data = RenbeViaOptions.shadows
            shadowAdapter.submitData(data)
            // Shadows are matched by color alone, and the first match wins. When nothing matches,
            // the first item is selected.
            val initIndex = data.findIndex {
                val style = (it as ColorItem).value
                style is ShadowStyle && style.shadowColor == textParams.shadowColor
            }
            shadowAdapter.selectAt(if (initIndex > -1) initIndex else 0)
        }

        binding.rvColor.apply {
            adapter = colorAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }.run {
            RenbeViaOptions.colors.let { options ->

                colorAdapter.submitData(options)
                // This is an exact string comparison, so a textColor written in a different text
                // form than the option's color is not found, and the first item is selected.
                val initIndex = options.findIndex {
                    (it as ColorItem).color == textParams.textColor
                }
                colorAdapter.selectAt(if (initIndex > -1) initIndex else 0)
            }

        }

        binding.edtInput.setOnTextChange {
            textParams.text = it
            updatePreview(false)
        }
        binding.edtInput.setText(textParams.text)

        // Progress from 0 to 100 maps directly to textSize. The initial size is truncated to an
        // int, so 24.6 shows as 24.
        binding.sbSize.max = 100
        binding.sbSize.progress = textParams.textSize.toInt()
        binding.sbSize.setOnSeekingListener(object : SlimSeekbar.OnSeekingListener{
            override fun onStopSeeking() {

            }

            override fun onPreSeeking() {

            }

            override fun onSeeking(value: Int) {
                textParams.textSize = value.toFloat()
                updatePreview(false)
            }

        })

        // Publishes the starting params once, without the loading flag, so the preview shows them
        // before any edit.
        updatePreview(false)
    }

    /**
     * The loading flag is true for font, shadow and color picks and false for typing and size
     * dragging. Each post sends the same mutable textParams instance, paired with isEditText.
     */
    fun updatePreview(showLoading: Boolean) {
        viewModel.loading = showLoading
        viewModel.textParamsEvent.setValue(textParams to isEditText)
    }

    override val isResumeEnabled: Boolean = false


}
