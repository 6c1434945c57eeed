/*
 * Shows the library's song, album and artist counts next to the scan filters stored in SharedPref,
 * and runs a rescan on demand. initView fills the count labels and filter fields, and onSetupViews
 * wires the buttons. The scan button starts the loading animation and hands the work to
 * TaskRunnable. The screen closes a second after a ScanDone event reaches onScanDone on the main
 * thread. The size and duration checkboxes are linked: checking one unchecks the other.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import app.task.TaskRunnable
import app.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityScanMusicBinding
import dagger.hilt.android.AndroidEntryPoint
import event.ScanDone
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pref.SharedPref
import repository.SongRepository

@AndroidEntryPoint
class ScanMusicActivity : BaseActivity<ActivityScanMusicBinding>() {

    /** Set once app.player.ActivityInjector has injected this screen. */
    @JvmField
    var injected = false

    private val hiltComponentManager by lazy { app.di.hilt.ActivityComponentManager(this) }

    /** The Hilt activity component of this screen (an app.res.DependencyProvider). */
    fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /** The playback view model, set by app.player.ActivityInjector. */
    @JvmField
    var playbackViewModel: app.playback.viewmodel.PlaybackViewModel? = null

    /** Player preferences, set by app.player.ActivityInjector. */
    @JvmField
    var playerPrefs: app.media.PlayerPrefs? = null
    @Inject
    lateinit var sharedPref: SharedPref

    @Inject
    lateinit var songRepository: SongRepository

    override fun isMainScreen() = true
    override fun inflateBinding() = ActivityScanMusicBinding.inflate(layoutInflater)
    override fun initView(savedInstanceState: Bundle?) {
        setLoading(false)
        // Each count follows the library as it loads; it shows 0 while the repository has no value
        // yet, so the labels always show a number.
        songRepository.songs.observe(this) { binding.tvSong.text = getString(R.string.scan_song, it?.size ?: 0) }
        songRepository.albums.observe(this) { binding.tvAlbum.text = getString(R.string.scan_album, it?.size ?: 0) }
        songRepository.artists.observe(this) { binding.tvArtist.text = getString(R.string.scan_artist, it?.size ?: 0) }
        // When no value has been saved, the size filter falls back to 50 and the duration filter
        // to 60; the duration box starts checked and the size box unchecked.
        binding.edtSize.setText(sharedPref.prefs.getInt("scan_size", 50).toString())
        binding.edtDuration.setText(
            sharedPref.prefs.getInt("scan_duration", 60).toString()
        )
        binding.cbSize.isChecked = sharedPref.prefs.getBoolean("scan_size_checked", false)
        binding.cbDuration.isChecked = sharedPref.prefs.getBoolean("scan_duration_checked", true)

    }

    override fun onSetupViews() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnScan.setOnClickListener {
            setLoading(true)
            // The scan itself (ScanMusicTask): stores the filters, reads the library again, posts ScanDone.
            TaskRunnable(7, this).run()
        }
        // Checking either box clears the other, so ticking size while duration is on leaves only
        // size checked; unchecking a box leaves the other box as it is.
        binding.cbSize.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbDuration.isChecked = false
            }
        }
        binding.cbDuration.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cbSize.isChecked = false
            }
        }
    }


    /**
     * Both branches load the same bundled asset into layoutLoading; only the false branch forces
     * GIF decoding at a fixed 512 by 512 size.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            Glide.with(this)
                .load(Uri.parse("file:///android_asset/scan.gif"))
                .into(binding.layoutLoading)

        } else {
            Glide.with(this)
                .asGif()
                .load(Uri.parse("file:///android_asset/scan.gif"))
                .override(512, 512)
                .into(binding.layoutLoading)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanDone(event: ScanDone) {
        // Closing waits 1000 ms after the event arrives; the Handler is built on mainLooper, so
        // finish runs on the UI thread.
        Handler(mainLooper).postDelayed({
            finish()
        }, 1000)
    }
}
