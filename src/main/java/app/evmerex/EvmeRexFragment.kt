/*
 * Shows one visualizer theme from the store. The theme arrives as a fragment argument and is
 * handed to ThemeStoreViewModel, whose LiveData streams feed EvmeRexObserver instances that fill
 * the detail views and three widget lists. Button taps go through EvmeRexClickListener by index. A
 * download is started by sending the theme to DownloadFilesService. The download callbacks
 * (onDownloading, onDownloadError, onDownloaded, onThemeRefreshed) call updateDownloadUi, which
 * switches between the Download button, the in-progress layout and the Use button, sharing
 * downloadLabel with startDownload.
 */
package app.evmerex

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.home.widget.WidgetItemDelegate as WidgetAdapter

import analytics.AnalyticsParams

import utils.StorageUtils

import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.makeLinksColor
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentEvmeRexBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.data.blackholeApi.dowloadfilehepler.DownloadFilesService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

import app.res.StringResources

import javax.inject.Inject

import links.LinkClickAction

import model.VisualizerTheme

import app.media.PlayerPrefs

import app.theme.dialogs.UnlockPresetListener

import app.core.ThemeManager

class EvmeRexFragment : BaseBindingFragment<FragmentEvmeRexBinding>(), UnlockPresetListener {

    lateinit var adapterSimilar: WidgetAdapter
    lateinit var adapterTag: WidgetAdapter
    lateinit var adapterCategory: WidgetAdapter
    val viewModel by viewModels<ThemeStoreViewModel>()

    @Inject
    lateinit var sharedPref: PlayerPrefs

    /**
     * The Download button's original text, captured on the first startDownload call and restored
     * by updateDownloadUi once the theme is neither downloaded nor downloading. It stays null
     * until a download is started, so the restore is skipped before then.
     */
    private var downloadLabel: CharSequence? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        FirebaseAnalytics.getInstance(StorageUtils.getAppContext())
            .logEvent("visualizer_theme_shop_view", AnalyticsParams.defaultParams)

        // The cast throws if the argument is missing or of another type. The theme must be set
        // here, before loadThemeDetail and updateDownloadUi query it below.
        viewModel.setTheme(arguments?.getSerializable("arg_theme") as VisualizerTheme)

        Glide.with(this).load(Uri.parse("file:///android_asset/splash1.gif")).into(binding.imgLoading)
        binding.imgLoading.visible()

        viewModel.loadThemeDetail()

        // Each list gets its own EvmeRexObserver index (0, 1, 2) so clicks can tell which list
        // they came from.
        adapterSimilar = WidgetAdapter(3, EvmeRexObserver(this, 0))
        binding.rcvSimilar.adapter = adapterSimilar

        adapterTag = WidgetAdapter(1, EvmeRexObserver(this, 1))
        binding.rcvTag.adapter = adapterTag

        adapterCategory = WidgetAdapter(1, EvmeRexObserver(this, 2))
        binding.rcvCategory.adapter = adapterCategory

        // Config Text
        val emailCallback = EvmeRexAction(1)
        binding.tvDescriptionRequestFailed.text =
            this.getString(StringResources.request_failed_description, getString(StringResources.email))
        // Only the email substring inside the formatted description becomes a link, tinted with
        // the primary background colour and bound to emailCallback.
        binding.tvDescriptionRequestFailed.makeLinksColor(
            ThemeManager.getPrimaryBgColor(requireContext()),
            Pair(getString(StringResources.email), emailCallback)
        )

        val tryAgainCallback = LinkClickAction(6, this)
        binding.tvDescriptionNoInternet.text = getString(StringResources.not_connect_internet_description)
        // The link text is the whole description string, so the entire sentence is the tappable
        // target for tryAgainCallback.
        binding.tvDescriptionNoInternet.makeLinksColor(
            ThemeManager.getButtonTextColor(requireContext()),
            Pair(
                getString(StringResources.not_connect_internet_description),
                tryAgainCallback
            )
        )
        // Sets the initial button state from what is already on disk or in progress, before any
        // download callback arrives.
        updateDownloadUi()
    }

    /**
     * The index passed to each EvmeRexClickListener selects its action; keep these numbers in
     * sync with that listener.
     */
    override fun bindClicks() {
        binding.btnBack.setOnClickListener(EvmeRexClickListener(this, 0))
        binding.btnTry2.setOnClickListener(EvmeRexClickListener(this, 1))
        binding.btnTry.setOnClickListener(EvmeRexClickListener(this, 2))
        binding.btnDownload.setOnClickListener(EvmeRexClickListener(this, 3))
        binding.btnUse.setOnClickListener(EvmeRexClickListener(this, 4))
    }

    /**
     * Indexes 3 to 9 pick the handler inside EvmeRexObserver; reordering or reusing them
     * routes data to the wrong handler.
     */
    override fun observeViewModel() {
        viewModel.timeData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    3
                )
            )
        )
        viewModel.currentTimeData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    4
                )
            )
        )
        viewModel.themeData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    5
                )
            )
        )
        viewModel.similarThemesData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    6
                )
            )
        )
        viewModel.featuredTagsData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    7
                )
            )
        )
        viewModel.featuredCategoriesData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    8
                )
            )
        )
        viewModel.themeDetailData.observe(
            this,
            Observer(
                EvmeRexObserver(
                    this,
                    9
                )
            )
        )
    }

    /**
     * Hides the content, the failure layout and the action buttons so that only the no-internet
     * layout is left on screen.
     */
    override fun showNoInternet() {
        binding.layoutContent.gone()
        binding.layoutRequestFailed.gone()
        binding.btnDownload.gone()
        binding.btnVip.gone()
        binding.btnFavorite.gone()
        binding.layoutNoInternet.visible()
    }

    override fun closeScreen() {
        // If removeSelf throws, the host activity is finished instead. An error from that fallback
        // is only printed.
        try {
            removeSelf()
        } catch (ignore: Exception) {
            try {
                getHostActivity().finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startDownload(jalveMex: VisualizerTheme) {
        // Saved only once, so a second call does not capture the "downloading" text as the label
        // to restore.
        if (downloadLabel == null) downloadLabel = binding.btnDownload.text
        binding.btnDownload.text = getString(StringResources.downloading)
        // Disabled to block repeated taps while the request is pending. Only the idle branch of
        // updateDownloadUi enables it again.
        binding.btnDownload.isEnabled = false
        val activity = getHostActivity()
        FirebaseAnalytics.getInstance(StorageUtils.getAppContext())
            .logEvent("visualizer_theme_download", AnalyticsParams.defaultParams)

        // From API 26 (O) the service is started through startForegroundService. The else branch
        // builds the same intent and uses a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(activity, DownloadFilesService::class.java)
            intent.action = "action_download_visualizer_theme"
            intent.putExtra("extra_visualizer_theme", jalveMex)
            ContextCompat.startForegroundService(activity, intent)
        } else {
            val intent = Intent(activity, DownloadFilesService::class.java)
            intent.action = "action_download_visualizer_theme"
            intent.putExtra("extra_visualizer_theme", jalveMex)
            activity.startService(intent)
        }
    }

    fun checkNetworkAndLoad() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as offline. A network that is still connecting counts as
        // connected.
        val isConnected: Boolean = activeNetwork?.isConnectedOrConnecting == true
        if (isConnected) {
            viewModel.loadThemeDetail()
        } else {
            showNoInternet()
        }
    }

    /**
     * There are three outcomes. If the file is on disk, the Use button is shown and labelled used
     * or use. If the service lists the theme as downloading, the progress layout and the Download
     * button are shown. Otherwise the saved label is restored and Download is enabled. Use is
     * enabled only while the theme is not the applied one.
     */
    fun updateDownloadUi() {
        binding.btnUse.isEnabled = !viewModel.isCurrentThemeApplied()
        if (viewModel.selectedTheme.value?.isDownloaded(requireContext()) == true) {
            binding.themeDownloadingLayout.gone()
            binding.btnDownload.gone()
            binding.btnUse.visible()
            if (viewModel.isCurrentThemeApplied()) {
                binding.btnUse.text = getString(StringResources.action_used)
            } else {
                binding.btnUse.text = getString(StringResources.action_use)
            }
        } else {
            Log.d("LOG_DEBUG", "EvmeRexFragment updateDownloadUI jalveMex not downloaded yet")
            // The in-progress check matches the service's downloading list against the current
            // theme by id.
            val visualizer = downloadService.value?.downloadingThemes
                ?.firstOrNull { it.id == viewModel.getTheme()?.id }
            Log.d("LOG_DEBUG", "EvmeRexFragment updateDownloadUI find visualizer from service: $visualizer")
            if (visualizer != null) {
                binding.themeDownloadingLayout.visible()
                binding.btnDownload.visible()
                binding.btnUse.gone()
            } else {
                binding.themeDownloadingLayout.gone()
                downloadLabel?.let { binding.btnDownload.text = it }
                binding.btnDownload.isEnabled = true
                binding.btnDownload.visible()
                binding.btnUse.gone()
            }
        }
    }

    override fun onDownloading(jalveMex: VisualizerTheme, i: Int) {
        Log.d("LOG_DEBUG", "visualizerDownloading")
        val theme = viewModel.getTheme()
        // Progress for other themes is ignored. The value i is written directly to the progress
        // bar without scaling.
        if (theme != null && jalveMex.id == theme.id) {
            binding.downloadProgress.progress = i
        }
    }

    /**
     * This is not filtered by theme id, so an error for any theme shows the toast and refreshes
     * this screen.
     */
    override fun onDownloadError(jalveMex: VisualizerTheme) {
        Log.d("LOG_DEBUG", "visualizerDownloadError")
        toastMsg(getString(StringResources.msg_download_visualizer_error))
        updateDownloadUi()
    }

    override fun onDownloaded(jalveMex: VisualizerTheme) {
        Log.d("LOG_DEBUG", "visualizerDownloaded")
        // The refresh runs only when the finished theme is the one on screen.
        if (jalveMex.id == viewModel.getTheme()?.id) {
            updateDownloadUi()
        }
    }

    override fun onThemeRefreshed(jalveMex: VisualizerTheme) {
        if (jalveMex.id == viewModel.getTheme()?.id) {
            updateDownloadUi()
        }
    }

    fun keepsState() = true

    override fun onResume() {
        super.onResume()
        // VIP users never see the lock layout. For others, if the theme has not loaded yet, the
        // layout is left as it is.
        if (sharedPref.isVip()) {
            binding.layoutVip.gone()
        } else {
            val theme = viewModel.themeData.value ?: return
            if (theme.isLock) {
                binding.layoutVip.visible()
            } else {
                binding.layoutVip.gone()
            }
        }
    }

    override fun createBinding(): FragmentEvmeRexBinding = FragmentEvmeRexBinding.inflate(
        layoutInflater
    )

    // UnlockPresetListener callback
    override fun unlockPreset(visualizerPreset: VisualizerPreset) {
        // Unlocking is delegated entirely to the view model.
        viewModel.unlockPreset(visualizerPreset)
    }
}
