package app.search2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads3.AdsListener
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint

/** Opens the playing screen of the main activity (the search tabs only live inside it). */
internal fun BaseSearchFragment<*>.openPlayer() {
    (requireActivity() as MainActivity).openPlayer()
}

/**
 * What follows a song handed to the player from a search tab (opening the playing screen), as on
 * the songs tab: the interstitial ad is shown first (when one is ready and the user is no VIP),
 * then [action] runs once the activity is resumed; a cancelled ad runs nothing.
 */
internal fun BaseSearchFragment<*>.runAfterPlay(action: () -> Any?) {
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
