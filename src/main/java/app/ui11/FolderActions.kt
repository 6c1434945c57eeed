package app.ui11

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint

/**
 * Runs an action of the folders tab (playlist dialog, folder delete) the way the other library
 * screens do: the interstitial ad is shown first (when one is ready and the user is no VIP), then
 * [action] runs once the activity is resumed; a cancelled ad runs nothing.
 */
internal fun FoldersFragment.runAction(action: () -> Any?) {
    val host = activity ?: return
    EntryPointAccessors.fromApplication(host.applicationContext, AdsEntryPoint::class.java)
        .adRepository
        .get()
        .showAd(host, object : AdsListener {
            override fun onWork() {
                if (host is AppCompatActivity) host.lifecycleScope.launchWhenResumed { action() } else action()
            }

            override fun onUserCancel() {}
        })
}
