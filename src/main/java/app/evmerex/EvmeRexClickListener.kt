/*
 * Routes a tap to one action on an EvmeRexFragment, chosen by an integer code fixed when the
 * listener is built. Code 0 removes the fragment, codes 1 and 2 rerun the network check and load,
 * and code 3 starts a theme download. Any other code turns the view model's selected JalveMex into
 * a preset and selects it. The download path logs an analytics event first, then needs an active
 * or connecting network, then picks a branch based on whether a current theme exists and whether
 * it is premium for a non-VIP user.
 */
package app.evmerex

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.bootstrap.AppBootstrap
import app.bundle.BundleBuilder
import app.model2.JalveMex
import app.res.StringResources
import app.storage.StorageUtils
import app.theme.dialogs.OnlineThemeUnlockDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg

/**
 * The listener holds only the fragment and the code. Each button gets its own instance with its
 * own code, and no state is shared between taps.
 */
class EvmeRexClickListener(
    private val fragment: EvmeRexFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.removeSelf()
            }
            1 -> fragment.checkNetworkAndLoad()
            2 -> {
                fragment.checkNetworkAndLoad()
            }
            3 -> {
                val vip = AppBootstrap.isSubscribed
                // The event is logged before the connectivity check, so a tap is recorded even
                // when the device is offline.
                FirebaseAnalytics.getInstance(StorageUtils.getAppContext()).logEvent("visualizer_theme_download", AppBootstrap.analyticsParams)
                val connectivityManager = fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // With no default network, activeNetworkInfo is null. Both that case and a network
                // that is not connecting end in the no-internet toast below.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    val theme = fragment.viewModel.currentTheme()
                    when {
                        theme == null -> {
                            fragment.toastMsg(fragment.getString(StringResources.msg_download_theme_error))
                        }
                        // The unlock dialog appears only for a non-VIP user on a premium theme.
                        // For example, isVip false with isPremium true opens the dialog, while
                        // isVip true or a free theme falls through to startDownload.
                        !fragment.sharedPref.isVip && theme.isPremium -> {
                            OnlineThemeUnlockDialog().let {
                                // The theme goes in under "arg_visualizer_theme". The dialog is
                                // shown on the child fragment manager, so it belongs to this
                                // fragment.
                                it.arguments = BundleBuilder.pair(Pair("arg_visualizer_theme", theme))
                                it.show(fragment.childFragmentManager, OnlineThemeUnlockDialog::class.simpleName)
                            }
                        }
                        else -> {
                            fragment.startDownload(theme)
                        }
                    }
                } else {
                    fragment.toastMsg(StringResources.not_connect_internet_label)
                }
            }
            else -> {
                // A null selection skips the block. A non-null value of another type makes this
                // cast throw.
                val theme = fragment.viewModel.selectedPresetLive.value as JalveMex?
                theme?.let {
                    val preset = it.toPreset(fragment.requireContext())
                    fragment.viewModel.selectPreset(preset)
                }
            }
        }
    }
}
