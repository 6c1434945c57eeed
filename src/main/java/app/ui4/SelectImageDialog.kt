/*
 * Bottom sheet for picking a photo. It sets up the toolbar and shows an adaptive banner unless the
 * user is VIP. It loads image folders on an IO coroutine and fills a grid with the first folder's
 * images. Picking a folder from the popup refills the grid. When the device is online and the user
 * is not VIP, a shared native-ad item is spliced into the grid list and a native ad is requested
 * once. On attach, the host activity becomes the listener.
 */
package app.ui4

import app.ui.base.BaseBindingFragment
import app.ui.base.BindingBottomSheetFragment
import javax.inject.Inject
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.google.ads.mediation.AdMobListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogSelectImageBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.model.ImagesFolder
import app.songlist.CoverChangeListener
import app.media.PlayerPrefs
import app.ui3.ItemAdapter
import app.ui3.ListHelper
import app.ads.BannerAdHelper
import app.ads.adSize
import app.ads.adView
import app.ads.bannerContext
import app.ads.pref
import app.ads4.NativeAdItem
import app.ads4.NativeAdLoader
import app.billing.consume.DelegatingAdapter
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.StringResources
import app.permission.PermissionHelper
import app.task.ClickHandler
import app.visualizer.actions.DispatchedAction
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectImageDialog : BindingBottomSheetFragment<BottomSheetDialogSelectImageBinding>(),
    CoverChangeListener {

    var listener: SelectImageDialogListener? = null

    override fun createBinding() = BottomSheetDialogSelectImageBinding.inflate(layoutInflater)

    override fun hasBanner() = usesBanner

    val usesBanner: Boolean = true

    @Inject
    lateinit var bannerHelper: BannerAdHelper

    val toolbarHelper = app.toolbar.ToolbarHelper(19)
    var nativeAd: NativeAd? = null

    /**
     * One instance is inserted at every ad slot, so every slot refers to the same item.
     */
    val nativeAdItem = NativeAdItem(null)

    val listHelper = ListHelper(2)
    lateinit var imageAdapter: ItemAdapter

    @Inject
    lateinit var pref: PlayerPrefs

    lateinit var popupFilter: PopupWindow

    var images = arrayListOf<ImagesFolder>()
    var urlTemplate = ""

    override fun setupViews(bundle: Bundle?) {
        toolbarHelper.attach(binding.toolbar, requireActivity())
        toolbarHelper.configure(
            title = getString(StringResources.select_photo),
            leftIcon = DrawableRes.ic_big_cancel,
            rightIcon = DrawableRes.ic_check,
            showRight = true,
            showEqualize = false,
            bgColor = getContext()?.color(ResourceIds.bg_blur_tool_bar_detail),
        )

        // If the argument is absent, toString on the null result stores the text "null".
        arguments?.let { this.urlTemplate = it.getString("arg_url_template").toString() }

        val rlBanner = binding.layoutAd
        val layoutShimmerContainer = binding.layoutShimmer
        // VIP users get no banner or shimmer placeholder at all.
        if (bannerHelper.pref.isVip()) {
            rlBanner.gone()
            layoutShimmerContainer.gone()
        } else {
            val context = bannerHelper.bannerContext
            val display =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density
            var adWidth = rlBanner.getWidth().toFloat()

            // The container reports width 0 before it is laid out, so the screen width is used
            // instead. For example, 1080 px at density 2.75 gives 392 dp for the adaptive size
            // request.
            if (adWidth == 0f) {
                adWidth = outMetrics.widthPixels.toFloat()
            }
            val adWidthPixels = adWidth
            val adWidth2 = (adWidthPixels / density).toInt()
            bannerHelper.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth2)

            val adView = AdView(context).also { bannerHelper.adView = it }
            adView.setAdListener(
                AdMobListener(
                    rlBanner,
                    2,
                    layoutShimmerContainer
                )
            )
            rlBanner.addView(adView)

            bannerHelper.adView?.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID")
            // adSize was assigned a few lines above, so the non-null assertion holds on this path.
            bannerHelper.adView?.setAdSize(bannerHelper.adSize!!)
            bannerHelper.adView?.loadAd(AdRequest.Builder().build())
        }

        imageAdapter = ItemAdapter(this)
        binding.rvImage.adapter = imageAdapter

        val hostContext = requireContext()
        // This scope is not tied to the fragment's lifecycle, so the result may arrive after the
        // view is gone.
        CoroutineScope(Dispatchers.IO).launch {

            val folders: List<ImagesFolder> = listHelper.loadImageFolders(hostContext)

            withContext(Dispatchers.Main) {
                // This guard keeps binding from being touched after the fragment is detached or
                // its view is destroyed.
                if (!isAdded || view == null) return@withContext
                images = folders as ArrayList<ImagesFolder>
                // With no folders there is nothing to select, so only the empty message is shown.
                if (images.isEmpty()) {
                    binding.tvNoImage.visible()
                    return@withContext
                }
                // The first folder is shown by default.
                binding.tvSelectFolder.text = images[0].name
                if (images[0].allImagePaths.isEmpty()) {
                    binding.tvNoImage.visible()
                } else {
                    showImages(requireContext(), images[0].allImagePaths)
                }
            }
        }
    }

    /**
     * popupFilter is lateinit, so it must be assigned before a folder can be chosen. Otherwise
     * dismiss throws.
     */
    override fun onFolderSelected(folder: ImagesFolder) {
        showImages(requireContext(), folder.allImagePaths)
        binding.tvSelectFolder.text = folder.name
        popupFilter.dismiss()
        binding.ivDrop.setImageResource(DrawableRes.ic_dropdown_down)
    }

    /**
     * Thumbnails use the screen height stored in prefs. Multiplying by 1f and truncating leaves
     * the value unchanged.
     */
    override fun getThumbnailSize() = (pref.screenHeight * 1f).toInt()

    override fun setupListeners() {
        toolbarHelper.observe(requireActivity(), viewLifecycleOwner, DispatchedAction(23, this))

        binding.cslTab.setOnClickListener(ClickHandler(7, this))
    }

    override fun onThemeChanged(appTheme: AppTheme) {
        super.onThemeChanged(appTheme)
        toolbarHelper.refresh()
    }

    override fun onViewStarted() {}

    fun showImages(context: Context, data: List<String>) {
        val dataList = arrayListOf<Any>()

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // Ads are only added when a network is connected or connecting.
        val isNetworkAvailable = activeNetwork?.isConnectedOrConnecting() == true

        if (isNetworkAvailable && !pref.isVip()) {
            // Native ad slots go after the 3rd, 18th and 33rd image
            if (data.size < 3) {
                dataList.addAll(data)
                dataList.add(nativeAdItem)
            } else {
                data.forEachIndexed { index, item ->
                    dataList.add(item)
                    // For example, 20 images give 22 entries, with ads at list positions 3 and 19.
                    if (index == 2 || index == 17 || index == 32)
                        dataList.add(nativeAdItem)
                }
            }

            val layoutManager = GridLayoutManager(context, 3)
            // Span sizes are looked up in this same list, so it must be the list submitted below.
            layoutManager.spanSizeLookup = ListSpanSizeLookup(dataList)
            binding.rvImage.layoutManager = layoutManager

            // The native ad is requested only while nativeAd is null. The result comes back
            // through the DelegatingAdapter bound to this fragment.
            if (nativeAd == null) {
                NativeAdLoader(requireContext()).loadNativeAd(
                    "YOUR_ADMOB_NATIVE_UNIT_ID",
                    DelegatingAdapter(
                        16,
                        this
                    )
                )
            }
        } else dataList.addAll(data)

        imageAdapter.submitList(dataList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement the interface, the exception is swallowed and
            // listener stays null.
            listener = requireActivity() as SelectImageDialogListener
        } catch (e: Exception) {
        }
    }

}
