/*
 * Shows a detail sheet for one song passed in the arguments under value_song. setupViews loads the
 * banner ad, configures the toolbar and starts the artwork load. It then fills the name, artist,
 * album, length, format, size, added date and path labels, and three edit fields with the same
 * tags. observeData wires the toolbar toggle and sends the system back press to onBackKeyPressed
 * for the view's lifetime.
 */
package app.sort.dialog

import app.ui.base.BindingBottomSheetFragment as BindingFragment
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.ads.BannerAdHelper
import app.ads.load
import app.media.PlayerPrefs
import app.di.PrefsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.model2.Song
import app.permission.PermissionHelper
import app.util.FileExtensions
import toolbar.ToolbarHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentInfoSongBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class SongInfoFragment : BindingFragment<FragmentInfoSongBinding>() {
    /**
     * Must be injected before setupViews runs, since its first line uses it.
     */
    @Inject
    lateinit var bannerHelper: BannerAdHelper
    lateinit var song: Song
    /** The shared preferences (the screen height sizes the sheet). */
    val pref: PlayerPrefs by lazy {
        EntryPointAccessors.fromApplication(requireContext().applicationContext, PrefsEntryPoint::class.java).playerPrefs()
    }
    private val toolbarHelper = ToolbarHelper(19)

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun setupViews(savedInstanceState: Bundle?) {
        bannerHelper.load(binding.layoutAd)
        with(binding) {

            toolbarHelper.attachToolbar(toolbar, requireActivity())
            toolbarHelper.configureToolbar(
                title = getString(R.string.detail),
                backImgRes = R.drawable.ic_back,
                onBack = { onBackKeyPressed() },
                editImgRes = R.drawable.ic_detail,
                useLeftAlignedTitle = true,
                titleCentered = false,
                fontSansSerif = false,
                onRethemeIds = null,
                progressBarColor = context?.color(R.color.bg_blur)
            )
        }
        // Throws unless the arguments hold a song under value_song, so the fragment must be
        // created with them.
        song = arguments?.getParcelable<Song>("value_song")!!

        // The Glide request is built on the main thread. The catch only logs the art URI if
        // building the request throws. A failed image load shows the default card drawable
        // instead.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Glide.with(requireContext())
                    .asBitmap()
                    .centerCrop()
                    .circleCrop()
                    .load(song.artUriLarge)
                    .priority(Priority.LOW)
                    .error(R.drawable.ic_card_music_default)
                    .into(binding.ivImage)
            } catch (e: Exception) {
                Timber.d("Some one wrong with this: ${song.artUriLarge}")
            }
        }

        binding.tvNameSong.text = song.name
        binding.tvNameArtist.text = song.artist
        binding.tvNameAlbum.text = song.album

        // "mm:ss", or "h:mm:ss" from one hour on: 3,725,000 ms (1 h 2 min 5 s) shows as "1:02:05".
        binding.tvSongLength.text = song.duration.getDurationDisplayFromMillis()
        binding.tvSongFormat.text = FileExtensions.formatName(File(song.url))
        // File.length gives 0 for a missing or unreadable path, which then shows as 0 B.
        val size = File(song.url).length()
        val kiloByte = 1024L
        val megaByte = kiloByte * 1024L
        // kiloByte times megaByte, so 1,073,741,824 bytes.
        val gigaByte = kiloByte * megaByte
        // Picks the largest unit the size reaches and drops the decimal above 100 of that unit.
        // Example: 5,242,880 bytes gives 5.0 MB, 157,286,400 gives 150 MB, and 1,536 gives 1.5 KB.
        binding.tvSizeSong.text = when {
            // format uses the device's default locale, so the decimal separator may be a comma.
            size >= gigaByte -> "%.1f GB".format(size.toFloat() / gigaByte)

            size >= megaByte -> {
                val mb = size.toFloat() / megaByte
                // The test is strictly greater, so exactly 104,857,600 bytes still shows 100.0 MB.
                val format = if (mb > 100) "%.0f MB" else "%.1f MB"
                format.format(mb)
            }

            size >= 1024L -> {
                val kb = size.toFloat() / 1024L
                val format = if (kb > 100) "%.0f KB" else "%.1f KB"
                format.format(kb)
            }

            else -> "%d B".format(size)
        }

        // Uses 24-hour time with month before day, and Locale.ENGLISH keeps the digits independent
        // of the device language. dateAdded holds MediaStore's seconds.
        val simpleDateFormatHmmMMddyy = SimpleDateFormat("HH:mm MM-dd-yyyy", Locale.ENGLISH)
        // Multiplying by 1000 converts the seconds into the milliseconds that Calendar expects.
        val dateAddedCalendar = Calendar.getInstance().apply { timeInMillis = song.dateAdded * 1000 }

        binding.tvSongDateAdd.text =
            simpleDateFormatHmmMMddyy.format(dateAddedCalendar.time)
        binding.tvSongLocation.text = song.url
        // The edit fields start with the same tag values shown in the labels above.
        binding.edtNameSong.setText(song.name)
        binding.edtAlbumName.setText(song.album)
        binding.edtArtistName.setText(song.artist)
    }

    override fun observeData() {
        requireActivity().also {
            // The toggle observer does nothing here; the toggle's effect comes from
            // setToggleAction below, which flips all three title settings on each toggle.
            toolbarHelper.observeToggle(it, viewLifecycleOwner) { _ ->
            }
            toolbarHelper.setToggleAction {
                toolbarHelper.useLeftAlignedTitle = !toolbarHelper.useLeftAlignedTitle
                toolbarHelper.isTitleCentered = !toolbarHelper.isTitleCentered
                toolbarHelper.isFontSansSerif = !toolbarHelper.isFontSansSerif
            }

            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackKeyPressed()
                    }
                })
        }
    }

    fun releaseResources() {
    }

    override fun getThemeResId(): Int = pref.getScreenHeight()

    override fun inflateBinding(): FragmentInfoSongBinding =
        FragmentInfoSongBinding.inflate(layoutInflater)

}
