/*
 * Provides the screen for turning a picture into a custom theme. It shows a preview whose opacity
 * and blur follow two seek bars, under a dark or light overlay. Its arguments give the picture
 * path and source image. That picture is loaded on an IO coroutine into originalBitmap, and
 * updatePreview redraws the preview from it. Its public fields hold the state that
 * EditPictureClickListener reads for its dialog, crop and save actions: the paths, screen size,
 * mode, loaded bitmap and host listener.
 */
package edit.theme.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.PlayerPrefs
import app.ui.base.BindingFragment
import app.ui2.BackPressHandler
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentEditPictureThemeBinding
import javax.inject.Inject
import jp.wasabeef.blurry.internal.Blur
import jp.wasabeef.blurry.internal.BlurFactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPictureThemeFragment : BindingFragment<FragmentEditPictureThemeBinding>() {

    @Inject
    lateinit var sharedPref: PlayerPrefs

    /**
     * This is set in onAttach only when the activity implements the interface; while it is null,
     * click actions 3 and 4 do nothing.
     */
    var listener: EditPictureThemeFragmentListener? = null

    /**
     * This stays null until the load job finishes on the main thread; until then updatePreview
     * returns early and the save writes no image.
     */
    var originalBitmap: Bitmap? = null

    /**
     * The job is cancelled before a new load and in onDestroyView. Because withContext checks for
     * cancellation, a cancelled load never reaches its main-thread block.
     */
    private var loadJob: Job? = null

    var currentTheme: Int = 0
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var templateUrl: String = ""
    var imageUrl: String = ""
    /**
     * The default of true matches the setDarkMode(true) call in onPrepare.
     */
    var isDark: Boolean = true

    /** The picture being edited (deleted when the user quits without saving). */
    val path: String
        get() = templateUrl

    fun updatePreview(opacity: Int, blur: Int) {
        // The alpha falls as opacity rises: 0 gives 1.0, 40 gives 0.6, 100 gives 0.
        binding.imgPreview.alpha = 1 - opacity / 100.0f
        // The radius is a quarter of the blur value with a floor of 1: 0 to 7 give 1, 40 gives 10,
        // 100 gives 25.
        val radius = if (blur < 4) 1 else blur / 4
        val fragmentContext = context
        // Helper view created by the blur builder; it is never attached
        View(fragmentContext).setTag("b")
        val factor = BlurFactor()
        factor.sampling = 1
        factor.radius = radius
        // Does nothing until the bitmap is loaded; the seek bar listeners call this as well.
        val bitmap = originalBitmap ?: return
        val imgPreview = binding.imgPreview
        // The blur uses the full bitmap size with sampling 1, so the preview is blurred at full
        // resolution.
        factor.width = bitmap.width
        factor.height = bitmap.height
        imgPreview.setImageDrawable(
            BitmapDrawable(
                fragmentContext!!.resources,
                Blur.of(imgPreview.context, bitmap, factor)
            )
        )
    }

    companion object {
        /** Redraws [fragment]'s preview with the given opacity and blur (the seek bar adapter calls it). */
        @JvmStatic
        fun updatePreview(fragment: EditPictureThemeFragment, opacity: Int, blur: Int) =
            fragment.updatePreview(opacity, blur)
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun createBinding(): FragmentEditPictureThemeBinding {
        return FragmentEditPictureThemeBinding.inflate(layoutInflater)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressHandler(8, this)
        )
        // A missing argument becomes the text "null" through toString, not an empty string.
        templateUrl = arguments?.getString("arg_path_image").toString()
        imageUrl = arguments?.getString("arg_source_image").toString()
        // A missing stored size reads as 0, which makes the ratios below "0:0".
        screenHeight = sharedPref.preferences.getInt("real_screen_height", 0)
        screenWidth = sharedPref.preferences.getInt("real_screen_width", 0)
        currentTheme = R.drawable.dark_t
        // Both bars run from 0 to 100, the range the percent and radius maths in updatePreview and
        // the save branch are written for.
        binding.seekOpacity.max = 100
        binding.seekBlur.max = 100
        Glide.with(this)
            .load(Uri.parse("file:///android_asset/splash1.gif"))
            .into(binding.imgLoading)
        (binding.layoutPreview.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            "${screenWidth}:${screenHeight}"
        (binding.layoutTemplate.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            "${screenWidth}:${screenHeight}"
        // The application context keeps the Glide request off the fragment's lifecycle;
        // submit().get() blocks, which is why it runs on IO.
        val appContext = requireContext().applicationContext
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val loaded = Glide.with(appContext).asBitmap().load(templateUrl)
                .submit().get()
            withContext(Dispatchers.Main) {
                originalBitmap = loaded
                // Both images show the picture (the template is what Done blurs and saves)
                PictureThemePreviewUpdater(this@EditPictureThemeFragment, null).invokeSuspend(Unit)
                // The preview is redrawn with the bars' current values, since they may have moved
                // before the load finished.
                updatePreview(
                    binding.seekOpacity.progress,
                    binding.seekBlur.progress
                )
            }
        }
        setDarkMode(true)
    }

    override fun onSetup() {
        // Each button's code selects its branch in EditPictureClickListener.onClick.
        binding.btnDark.setOnClickListener(EditPictureClickListener(this, 0))
        binding.btnLight.setOnClickListener(EditPictureClickListener(this, 1))
        binding.btnBack.setOnClickListener(EditPictureClickListener(this, 2))
        binding.btnChangePicture.setOnClickListener(EditPictureClickListener(this, 3))
        binding.btnCrop.setOnClickListener(EditPictureClickListener(this, 4))
        binding.btnDone.setOnClickListener(EditPictureClickListener(this, 5))
        // Each bar passes both values, so moving either one redraws the preview with both
        // settings; its percent label follows it.
        binding.seekOpacity.setOnSeekBarChangeListener(SeekBarChangeAdapter(0, this))
        binding.seekBlur.setOnSeekBarChangeListener(SeekBarChangeAdapter(1, this))
    }

    fun setDarkMode(isDark: Boolean) {
        this.isDark = isDark
        if (isDark) {
            // The selected mode's button is tinted red and the other is made transparent.
            binding.btnDark.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.red))
            binding.btnLight.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.transparent))
            currentTheme = R.drawable.dark_t
        } else {
            binding.btnDark.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.transparent))
            binding.btnLight.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.red))
            currentTheme = R.drawable.light_t
        }
        // The chosen overlay drawable is loaded into imgSurface again on every mode change.
        Glide.with(this).load(currentTheme).into(binding.imgSurface)
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement the listener, the exception is ignored and
            // listener stays null.
            listener = requireActivity() as EditPictureThemeFragmentListener
        } catch (e: Exception) {
        }
    }
}
