package app.playlistdetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads3.AdsListener
import app.model2.Song
import app.player.MusicViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseDetailFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import dagger.hilt.android.EntryPointAccessors
import di.AdsEntryPoint
import player.callbacks.SongActionListener

/**
 * Base of the playlist detail screen: a detail fragment (shared MusicViewModel, playlist DAO,
 * pull-to-refresh, detail-item clicks) with the detail screen's own steps: actions that run after
 * the interstitial ad ([runAction]), the ads hidden for VIP users ([hideAds]), closing the screen
 * and playing a song. It takes the song rows' events (SongActionListener) for its subclass.
 */
abstract class BaseBindingFragment<B : ViewBinding> : BaseDetailFragment<B>(), SongActionListener {

    /** The activity-scoped MusicViewModel that all screens share. */
    val musicViewModel: MusicViewModel
        get() = playerViewModel

    /** The host activity as an AppCompatActivity (null when it is none or the fragment is detached). */
    val compatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * Shows the interstitial ad (when one is ready and the user is no VIP), then runs [action]
     * once the activity is resumed; a cancelled ad runs nothing.
     */
    fun runAction(action: () -> Any?) {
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

    /** Hides the screen's ads; called with false once the view is built when the user is VIP. */
    open fun hideAds(isAdsEnabled: Boolean) {}

    /** Plays [song] from the player (the screen's list decides the queue in its override). */
    open fun playSong(song: Song) {
        musicViewModel.playSong(listOf(song), song)
    }

    /** Closes this screen; when the fragment cannot be removed, the host activity finishes. */
    fun closeScreen() {
        try {
            removeSelf()
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    /**
     * A song picked on the detail screen (the shared detail-item click) and the cover of a song
     * row tapped (the row's play handlers) both arrive here.
     */
    override fun onSongClick(song: Song) {
        super<BaseDetailFragment>.onSongClick(song)
        super<SongActionListener>.onSongClick(song)
    }

    override fun onSetup() {
        super.onSetup()
        if ((activity as? BaseActivity<*>)?.getPref()?.isVip() == true) hideAds(false)
    }
}
