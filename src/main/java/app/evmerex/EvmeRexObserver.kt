/*
 * Acts as one observer function for several of the fragment's data streams, with the integer code
 * choosing which stream it handles. It updates the EvmeRexFragment's views, adapters and dialogs
 * from each value. Every branch casts param to the type its stream is expected to carry, so a
 * mismatched value throws. Codes 1 and 2 wrap a tag or category in a BannerItem with a list URL
 * and open the banner detail. Code 6 lays out the whole detail screen from a ThemeDetailState.
 * Code 7 and the default branch fill the similar, tag and category lists.
 */
package app.evmerex

import android.text.format.Formatter
import android.util.Log
import app.bundle.BundleBuilder
import app.home.widget.ThemeImageListener
import app.model2.JalveMex
import app.res.StringResources
import app.theme.dialogs.UnlockThemeDialog
import app.theme.dialogs.UpdateVersionDialog
import app.themedetail.ThemeDetailState
import app.model3.BannerItem
import app.model3.CategoryItem
import app.model3.TagItem
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset

class EvmeRexObserver(
    private val fragment: EvmeRexFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                val item = param as JalveMex
                fragment.showThemeDetail(item)
            }
            1 -> {
                // The banner starts from placeholder values; only name, url and showAll are set
                // before it is handed on.
                val bannerItem = BannerItem(0, "", 0, "", 0, "", "", null)
                // A param that is not a TagItem, including null, is ignored.
                if (param is TagItem) {
                    bannerItem.name = param.name
                    // The %d is filled in after StoreServer.url builds the address. For example, a
                    // tag with id 12 gives a query ending in id=12.
                    bannerItem.url = String.format(StoreServer.url("/getlistoftag?id=%d"), param.id)
                    fragment.showBannerDetail(bannerItem.apply { showAll = true })
                }
            }
            2 -> {
                val bannerItem = BannerItem(0, "", 0, "", 0, "", "", null)
                if (param is CategoryItem) {
                    bannerItem.name = param.name
                    bannerItem.url = String.format(StoreServer.url("/getlistofcategory?id=%d"), param.id)
                    fragment.showBannerDetail(bannerItem.apply { showAll = true })
                }
            }
            3 -> {
                // The cast is to a non-null Boolean, so a null value throws here.
                val value = (param as Boolean).also {
                    Log.d("heheheg", "initObserver isUsed: $it")
                }
                // True means the theme is already in use, so the button is disabled and labelled
                // as used. False enables it with the use label.
                fragment.binding.btnUse.isEnabled = !value
                fragment.binding.btnUse.text = fragment.getString(if (value) StringResources.action_used else StringResources.action_use)
            }
            4 -> {
                (param as VisualizerPreset?)?.let { preset ->
                    fragment.viewModel.unselectPreset()
                    val dialog = UnlockThemeDialog()
                    dialog.arguments = BundleBuilder.pair(Pair("arg_visualizer_theme", preset))
                    dialog.show(fragment.childFragmentManager, UnlockThemeDialog::class.java.simpleName)
                }
            }
            5 -> {
                val item = param as JalveMex
                with(fragment) {
                    binding.tvName.text = item.name
                    // The loading view is made visible before the image request starts. The
                    // request's outcome goes to a ThemeImageListener built with code 7 and this
                    // fragment.
                    binding.imgLoading.visible()
                    Glide.with(this)
                        .load(item.thumbnail)
                        .listener(ThemeImageListener(7, this))
                        .into(binding.imgTheme)
                }
            }
            6 -> {
                val state = param as ThemeDetailState
                when {
                    // Loading leaves every view as it is.
                    state is ThemeDetailState.Loading -> {

                    }
                    // On failure, the content, no-internet layout and all action buttons are
                    // hidden, leaving only the request-failed layout.
                    state is ThemeDetailState.Failed -> {
                        fragment.binding.layoutContent.gone()
                        fragment.binding.layoutNoInternet.gone()
                        fragment.binding.btnDownload.gone()
                        fragment.binding.btnVip.gone()
                        fragment.binding.btnFavorite.gone()
                        fragment.binding.layoutRequestFailed.visible()
                    }
                    state is ThemeDetailState.Loaded -> {
                        // The loaded result is cast to JalveMex, so any other payload fails
                        // here.
                        val item = state.result.x as JalveMex
                        with(fragment.binding) {
                            layoutContent.visible()
                            layoutNoInternet.gone()
                            layoutRequestFailed.gone()
                            tvCount.text = item.downloads.toString()
                            tvSize.text = Formatter.formatFileSize(fragment.requireContext(), item.size)
                            ratingBar.rating = item.rating.toFloat()
                            tvTotalRate.text = fragment.getString(StringResources.total_rate, item.totalRate)
                            // An empty description is replaced by the description_empty string, so
                            // the text view never shows blank.
                            if (item.description.isNotEmpty()) expandTextView.text = item.description
                            else expandTextView.text = fragment.getString(StringResources.description_empty)

                            // VIP users never see layoutVip. Other users see it only when the
                            // theme is premium: for example, non-VIP with isPremium true shows it,
                            // and non-VIP with isPremium false hides it.
                            if (fragment.sharedPref.isVip) {
                                layoutVip.gone()
                            } else {
                                if (item.isPremium) {
                                    layoutVip.visible()
                                } else {
                                    layoutVip.gone()
                                }
                            }

                            // For an installed theme, only btnUse changes: its label and enabled
                            // state follow isThemeApplied. A theme that is not installed shows
                            // btnDownload and hides btnUse.
                            if (item.isInstalled(fragment.requireContext())) {
                                if (fragment.viewModel.isThemeApplied()) {
                                    btnUse.text = fragment.getString(StringResources.action_used)
                                    btnUse.isEnabled = false
                                } else {
                                    btnUse.text = fragment.getString(StringResources.action_use)
                                    btnUse.isEnabled = true
                                }
                            } else {
                                btnDownload.visible()
                                btnUse.gone()
                            }

                            // Only the second value of the pair is compared. For example,
                            // themeVersion 3 against a supported version of 2 hides the bottom bar
                            // and opens the update dialog, while an equal version passes.
                            val versionSupport = fragment.sharedPref.getVisualizerVersionSupport().second
                            if (item.themeVersion > versionSupport) {
                                layoutBottom.gone()
                                UpdateVersionDialog().show(fragment.childFragmentManager, UpdateVersionDialog::class.java.simpleName)
                            }
                        }
                    }
                }
            }
            7 -> {
                val list = param as List<JalveMex>
                // An empty list hides the similar section. A non-empty list only sets the
                // adapter's items, and nothing here makes the section visible again.
                if (list.isEmpty()) {
                    fragment.binding.layoutSimilar.gone()
                } else {
                    fragment.adapterSimilar.setItems(list)
                }
            }
            8 -> {
                val list = param as List<TagItem>
                if (list.isEmpty()) {
                    fragment.binding.layoutTag.gone()
                } else {
                    fragment.adapterTag.setItems(list)
                }
            }
            else -> {
                // Every code other than 0 to 8 lands here and is treated as a category list.
                val list = param as List<CategoryItem>
                if (list.isEmpty()) {
                    fragment.binding.layoutCategory.gone()
                } else {
                    fragment.adapterCategory.setItems(list)
                }
            }
        }
        return Unit
    }
}
