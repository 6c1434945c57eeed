/*
 * Hosts the app's main screen: a fragment container that starts with the home screen, a bottom
 * navigation bar, a mini player, and a bottom sheet that holds the full player. It binds to the
 * music service through PlayerHolder and keeps the mini player's title, cover and progress in step
 * with the currentSong LiveData and with PlayStateChangedEvent posts. EventBus subscribers turn
 * posted events (sheet state, song options, favorites, emptied queue, network, rating) into view
 * model calls, dialogs or sheet moves. The bottom UI follows the last entry of fragmentStack,
 * which refreshFragments rebuilds, and the drawer flag. updatePeekHeight keeps the sheet's peek
 * height equal to what is shown. Deleting a song goes through a MediaStore delete request on
 * Android 11+ and a direct delete on older versions, with pendingSong carrying the song across the
 * system dialog.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import app.bootstrap.AppBootstrap
import com.google.firebase.analytics.FirebaseAnalytics
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.bumptech.glide.Glide
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.addFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawn
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.doOnViewDrawnRepeat
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setLong
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.setTint
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityMainBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.dialog.confirm.ConfirmDialog
import gesture.OnSwipeTouchListener
import home.HomeFragment
import home.HomeTabFragment
import home.SubFragment
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import main.MainViewModel
import model.BottomSheetState
import model.FavoriteSongEvent
import model.FeedbackEvent
import model.QueueEmptyEvent
import model.RateEvent
import app.model2.Song
import app.player.SongImageLoader
import model.SongDeletedEvent
import model.SongOptionEvent
import network.NetworkEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionHelper
import playback.PlayStateChangedEvent
import playback.RecentPlayedEvent
import prefs.SharedPrefHelper
import playlist.PlaylistManager
import rate.RateDialog
import redirect.RedirectUserDialog
import app.player.PlayerHolder as MusicPlayerRemote
import share.ShareUtils
import song.SongViewModel
import songaction.SongActionDialog
import songdetail.SongDetailDialog
import startup.StartupViewModel
import theme.ThemeHelper

/**
 * Implements AndroidFragmentApplication.Callbacks so the libGDX fragment in the sheet can call
 * exit(). It implements GeneratedComponentManager so injection reaches the activity component
 * through componentManager().
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), AndroidFragmentApplication.Callbacks, GeneratedComponentManager<Any> {

    init {
        // The listener runs when the activity gets its context, inside super.onCreate. The
        // injected flag makes the injector fill sharedPref and permissionHelper once, even if the
        // listener fires again.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * Backs the notification-prompt day, the redirect config and the rate flag read below.
     */
    @Inject
    lateinit var sharedPref: SharedPrefHelper

    /**
     * Supplies the library permission check (validator), the permission list for
     * requestStoragePermission and the re-request after code 111.
     */
    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * viewModels() goes through defaultViewModelProviderFactory, which is overridden below to wrap
     * the activity factory, so these models can take injected dependencies.
     */
    val mainViewModel: MainViewModel by viewModels()
    val songViewModel: SongViewModel by viewModels()
    val startupViewModel: StartupViewModel by viewModels()

    /* ── UI frame state ────────────────────────────────────────────────────── */
    private var detailMusicViewHandle: DetailMusicViewHandle? = null
    /**
     * Assigned in initView from frameBottomSheet. Any event or callback that reads it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Rebuilt only by refreshFragments. Its last element picks the bottom UI in
     * updateBottomUiState, and when it is empty that method changes nothing.
     */
    val fragmentStack = arrayListOf<Fragment>()

    override fun inflateBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the home screen itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(HomeFragment(), addToBackStack = false)
        }
        // The binding is asynchronous, so the mini player is filled in only once the service is
        // connected, not here.
        MusicPlayerRemote.bindToService(this, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // currentSong may already hold a song before this activity existed, so it is bound
                // now without waiting for the observer.
                bindSongInfo(MusicPlayerRemote.currentSong.value)
                // A rebuilt main (a theme change) shows whether the service plays.
                EventBus.getDefault().post(PlayStateChangedEvent())
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        })
        deleteDatabase("wavez_song.db")
        // A rebuilt screen draws its drawer closed, so isDrawerOpen stays false (the saved value is not restored).
        startupViewModel.prepare()
        // Bottom UI visibility depends on measured heights, so it is recomputed from the
        // container's draw hook instead of immediately.
        binding.frContainer.doOnViewDrawnRepeat({}) {
            updateBottomUiState()
        }
        // The shared file plays only after the container has drawn, so the home screen exists
        // before playFromUri starts playback.
        binding.frContainer.doOnViewDrawn {
            handleShareIntent(intent)
        }
        // A fresh activity has no handle yet, so create always runs here; the check keeps a handle
        // that was already set through dmvHandle.
        if (detailMusicViewHandle == null) {
            detailMusicViewHandle = DetailMusicViewHandle.create(this, binding.detailMusicContainer)
        }
        mainViewModel.loadNativeAd("ca-app-pub-0000000000000000/0000000000")
        // Restores the saved repeat mode, 0 when none was ever saved, before the player UI reads
        // it.
        PlaylistManager.getInstance().repeatMode =
            EffectStatsTracker.getInstance(this).preferences.getInt("prefRepeatMode", 0)
        // The player, built above, shows the restored mode.
        EventBus.getDefault().post(model.PlayingModeEvent())
        // Must come before updatePeekHeight and MainActivityTask(this, 5), which both use
        // behavior.
        behavior = BottomSheetBehavior.from(binding.frameBottomSheet)
        // The peek height is the sum of measured heights, so it waits until the navigation bar has
        // drawn and has a non-zero height.
        binding.bottomNavigation.doOnViewDrawn {
            updatePeekHeight(this, true)
        }
        // Once the container is measured its size is stored (screen_width, which the editor's picture grid reads).
        binding.frContainer.doOnViewDrawn(app.player.MainActivityTask(this, 1))
        // Once the container is measured the player sheet starts collapsed, with its callback added.
        binding.frContainer.doOnViewDrawn(app.player.MainActivityTask(this, 5))
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // Ask at most once a day
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            // 0 means never asked. Its formatted day never equals today's, so the first run always
            // shows the dialog.
            val lastAskTime = sharedPref.sharedPref.getLong("ask_for_notification_time", 0L)
            // Compares calendar days, not elapsed time. An ask at 23:59 allows another at 00:01,
            // while two asks on the same day show only one dialog.
            if (format.format(Date(lastAskTime)) != format.format(Date())) {
                ConfirmDialog(
                    this,
                    getString(R.string.notification_permission),
                    getString(R.string.notification_permission_desc),
                    getString(R.string.tv_ok),
                    getString(R.string.tv_later),
                    true,
                    {
                        // The result is ignored; the user changes the setting on the system page.
                        activityLauncher2.launch(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        )
                    },
                    null
                ).display()
                // Stored when the dialog is shown, not when it is answered, so pressing "later"
                // also waits until the next day.
                sharedPref.sharedPref.setLong("ask_for_notification_time", System.currentTimeMillis())
            }
        }
        // The redirect dialog is shown on every start while the stored config says so.
        if (sharedPref.getRedirectUserConfig().showDialog) {
            RedirectUserDialog().show(supportFragmentManager, null)
        }
    }

    override fun initListener() {
        binding.mediaPlayer.ivMusicQueue.onAvoidDoubleClick {
            // Receives the clicked view from the double-click guard.
            app.player.MainActivityCallback(this, 4).invoke(it)
        }
        // Tapping the mini player body pulls the full player up, as openPlayer() does.
        binding.mediaPlayer.cslMediaPlayer.onAvoidDoubleClick {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        binding.mediaPlayer.ivPlayerPlay.clickNoAnim {
            MusicPlayerRemote.togglePlayPause()
        }
        binding.mediaPlayer.ivPlayerNext.onAvoidDoubleClick {
            MusicPlayerRemote.playNext()
        }
        // Swipes on the mini player are handled by OnSwipeTouchListener, alongside the click
        // handler set on the same view.
        binding.mediaPlayer.cslMediaPlayer.setOnTouchListener(OnSwipeTouchListener(this))
    }

    override fun initObserver() {
        mainViewModel.permissionGranted.observe(this) {
        }
        mainViewModel.nativeAd.observe(this) {
        }
        // Each song change, including the placeholder posted by onQueueEvent, rebinds the mini
        // player.
        MusicPlayerRemote.currentSong.observe(this) {
            bindSongInfo(it)
        }
        songViewModel.songs.observe(this) {
        }
        // Loading starts after the observers are in place, so the first result is delivered to
        // them.
        songViewModel.loadSongs()
        // An editor project left behind (the editor was left suddenly) is offered to continue.
        app.player.MainActivityCallback(this, 3).invoke(app.player.EditorDraft(this).hasDraft())
    }

    override fun applyTheme() {
        val root = binding.mediaPlayer.root
        val typedValue = TypedValue()
        // resolveRefs is true, so an attribute that points to a resource comes back resolved, and
        // data is used as the background colour.
        theme.resolveAttribute(R.attr.music_background, typedValue, true)
        root.setBackgroundColor(typedValue.data)
        binding.mediaPlayer.tvNameSong.setTextAppearance(R.style.header_14)
        binding.mediaPlayer.tvNameArtist.setTextAppearance(R.style.description_12)
        // The three mini-player icons share the theme's icon colour.
        binding.mediaPlayer.ivPlayerNext.setTint(ThemeHelper.getIconColor(this))
        binding.mediaPlayer.ivPlayerPlay.setTint(ThemeHelper.getIconColor(this))
        binding.mediaPlayer.ivMusicQueue.setTint(ThemeHelper.getIconColor(this))
        binding.mediaPlayer.progressMusic.progressTintList = getColorStateList(R.color.progress_bar_state)
        binding.bottomNavigation.background = getDrawable(R.drawable.bg_bottom_navigation)
        binding.bottomNavigation.itemTextColor = getColorStateList(R.color.tab_item_bottom_nav)
        binding.bottomNavigation.itemIconTintList = getColorStateList(R.color.tab_item_bottom_nav)
    }

    fun requestSongAction(song: Song) {
        // Nếu đang phát bài này thì dừng lại
        val currentSong = MusicPlayerRemote.currentSong.value
        // Matching by id catches a different Song instance of the same track.
        if (currentSong != null && song.id == currentSong.id) {
            // The current song is stopped before removal, so the player never keeps playing a song
            // that has been removed.
            MusicPlayerRemote.stopMusic()
        }

        mainViewModel.removeSong(song)

        // Hàng chờ trống thì thông báo để reset trình phát
        if (PlaylistManager.getInstance().playingQueue.isEmpty()) {
            // This activity's onQueueEvent receives it and resets the mini player and the service.
            EventBus.getDefault().post(QueueEmptyEvent())
        }
    }

    fun runSongAction(song: Song) {
        performAction {
        }
    }

    /* ─── Permission ──────────────────────────────────────────────────────── */
    fun handleShareIntent(intent: Intent?) {
        // Without the library permission nothing plays, and the intent is dropped, not kept for
        // later.
        if (!permissionHelper.validator.isGranted()) {
            return
        }
        // Audio file opened from another app
        if (intent?.action == Intent.ACTION_VIEW) {
            // Only ACTION_VIEW intents that carry a data Uri are played; other intents are
            // ignored.
            intent.data?.let {
                Log.d("LOG_DEBUG", "handleShareData: $intent")
                mainViewModel.playFromUri(it)
            }
        }
    }

    /* ── BottomSheet / drawer state ────────────────────────────────────────── */
    private var isDrawerOpen = false

    /**
     * The only progress-polling loop. onMusicPlayStateChange cancels it before starting a new one,
     * so two loops never run together.
     */
    private var musicProgressJob: Job? = null

    /* ── MediaStore delete ─────────────────────────────────────────────────── */
    private var songLoadJob: Job? = null
    /**
     * Set by deleteSong before the system dialog and read by deleteRequestLauncher. It is cleared
     * only after a confirmed delete, so after a cancel it keeps the song.
     */
    private var pendingSong: Song? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        pendingSong?.let { song ->
            if (result.resultCode != Activity.RESULT_OK) {
                // A refusal deletes nothing and posts no events.
                return@registerForActivityResult
            }
            // The user confirmed, so the row and file are removed first, then the player and lists
            // are told through requestSongAction and SongDeletedEvent.
            deleteAudioFromDevice(song.id)
            requestSongAction(song)
            EventBus.getDefault().post(SongDeletedEvent(song))
            pendingSong = null
        }
    }

    /**
     * Opens the system notification settings; the result needs no handling.
     */
    private val activityLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(state: BottomSheetState) {
        // Each of the four states is handled; OPEN and ENABLE also set the sheet's state.
        when (state) {
            BottomSheetState.OPEN_SHEET_MUSIC_INFORMATION -> {
                // Log analytics open bottom information sheet
                FirebaseAnalytics.getInstance(this@MainActivity).logEvent("visualizer_view", AppBootstrap.analyticsParams)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            BottomSheetState.HIDE_SHEET_MUSIC_INFORMATION -> {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetState.DISABLE_BOTTOM_SHEET -> {
                // Only disables the sheet's frame; the sheet's current state is left as it is.
                binding.frameBottomSheet.isEnabled = false
            }
            BottomSheetState.ENABLE_BOTTOM_SHEET -> {
                binding.frameBottomSheet.isEnabled = true
                // Re-enabling also collapses the sheet, so it returns to the mini-player position.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnOptionSongVisualizer(event: SongOptionEvent?) {
        if (event != null) {
            // Numeric option types map to actions: 2 adds to a playlist, 14 shows details, 5
            // shares, 6 deletes, 7 opens the action dialog, and 11 and 12 run a navigation action
            // with index 0 or 1. Other types do nothing.
            val optionId = event.option.type
            val song = event.song
            when (optionId) {
                2 -> {
                    // The selection is stored before the action runs, so the view model holds the
                    // song when addToPlaylist reads it.
                    mainViewModel.setSelectedSongs(mutableListOf(song))
                    performAction {
                        addToPlaylist(song)
                    }
                }

                14 -> {
                    val dialog = SongDetailDialog().apply {
                        arguments = bundleOf("value_song" to song)
                    }
                    showDialog(dialog)
                }

                5 -> {
                    ShareUtils.shareSongs(this@MainActivity, mutableListOf(song))
                }

                6 -> {
                    deleteSong(song)
                }

                7 -> {
                    val dialog = SongActionDialog().apply {
                        arguments = bundleOf("value_song" to song)
                    }
                    showDialog(dialog)
                }

                11 -> {
                    // Indexes 0 and 1 pick which navigation MainNavigationAction performs for the
                    // wrapped song.
                    performAction(app.player.MainNavigationAction(this, app.model2.SongWrapper(song), 0))
                }

                12 -> {
                    performAction(app.player.MainNavigationAction(this, app.model2.SongWrapper(song), 1))
                }
            }
        }
    }

    fun deleteSong(audio: Song) {
        try {
            // Set first, because both the launcher callback and the older-API branch read the song
            // from here.
            pendingSong = audio

            // From Android 11 an app may not delete other apps' media directly, so the system
            // confirmation dialog is requested instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val uris = arrayListOf(
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id)
                )
                val resolver = contentResolver
                // Only ask the user for items this app cannot write yet
                val pendingIntent = MediaStore.createDeleteRequest(
                    resolver,
                    uris.filter {
                        // Outside a Binder call these return this process's own pid and uid, so
                        // the check is whether this app can already write the item.
                        checkUriPermission(
                            it, Binder.getCallingPid(), Binder.getCallingUid(),
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        ) != PackageManager.PERMISSION_GRANTED
                    }
                )
                // The PendingIntent's sender is wrapped for the StartIntentSenderForResult
                // launcher; the deletion finishes in its callback.
                val request = IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                deleteRequestLauncher.launch(request)
            } else {
                // Before Android 11 there is no system dialog: the delete and the notifications
                // run at once, in the same order as in the callback.
                deleteAudioFromDevice(audio.id)
                pendingSong?.let { requestSongAction(it) }
                EventBus.getDefault().post(SongDeletedEvent(pendingSong!!))
            }

        } catch (err: Exception) {
            // Also catches the RecoverableSecurityException rethrown on Android 10. There the
            // consent dialog is already launched, and its callback finishes the delete with
            // pendingSong.
            err.printStackTrace()
        }
    }

    private fun deleteAudioFromDevice(id: Long) {
        // Column 1 is DATA, the file path read in the loop below.
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
        // For id 42 this builds "_id IN (42)", used for both the query and the delete.
        val selection = "_id IN (" + id + ")"

        try {
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, null, null
            )
            cursor?.use {
                // The MediaStore rows are deleted before the files; the loop then walks the paths
                // from the cursor.
                contentResolver.delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    selection, null
                )
                it.moveToFirst()
                // Every branch advances the cursor, so one failing file never stalls the loop.
                while (!it.isAfterLast) {
                    val audioFile = it.getString(1)
                    try {
                        // delete() returns false when the file is missing or cannot be removed;
                        // that is only logged.
                        if (!File(audioFile).delete()) {
                            Log.d("devtagmusicremote", "deleteAudioFromDevice: ")
                        }
                        it.moveToNext()
                    } catch (ignored: SecurityException) {
                        it.moveToNext()
                    } catch (ignored: NullPointerException) {
                        it.moveToNext()
                    }
                }
                it.close()
            }

            // Notifies on the media root so observers of any media Uri reload.
            contentResolver.notifyChange(Uri.parse("content://media"), null)
        } catch (ignored: SecurityException) {
            // Only a RecoverableSecurityException on Android 10 launches the consent request and
            // is rethrown to the caller. Any other SecurityException is swallowed.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && ignored is RecoverableSecurityException) {
                deleteRequestLauncher.launch(IntentSenderRequest.Builder(ignored.userAction.actionIntent.intentSender).build())
                throw ignored
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "extra_is_open_draw".
        outState.putBoolean("extra_is_open_draw", isDrawerOpen)
    }

    private fun hideMediaPlayer() {
        // gone, not invisible, so the hidden views take no layout space.
        binding.mediaPlayer.root.gone()
        binding.viewBottom.gone()
        binding.bottomNavigation.gone()
        // Both callers follow with updatePeekHeight(false), which sets the peek height to 0; setting
        // it to the player's height here first would ask for a new layout on every pass.
    }

    /**
     * Picks one of three layouts. An open drawer hides everything; a HomeTabFragment on top shows
     * the mini player and navigation; a SubFragment hides everything; any other fragment shows
     * only the mini player.
     */
    fun updateBottomUiState() {
        try {
            // The drawer is checked before the fragment stack, so an open drawer hides the bottom
            // UI whatever screen is on top.
            if (isDrawerOpen) {
                hideMediaPlayer()
                updatePeekHeight(this, false)
                return
            }
            // An empty stack leaves the UI as it was.
            val top = fragmentStack.lastOrNull() ?: return          // null-safe
            when (top) {
                is HomeTabFragment -> {
                    // Home list ⇒ show mini-player + navigation
                    binding.mediaPlayer.root.visible()
                    binding.viewBottom.visible()
                    binding.bottomNavigation.visible()
                    // With a 64-pixel mini player and a 56-pixel navigation bar, the peek height
                    // becomes 120.
                    updatePeekHeight(this, true)
                }

                is SubFragment -> {
                    // Sub screens ⇒ hide everything
                    hideMediaPlayer()
                    updatePeekHeight(this, false)
                }

                else -> {
                    // All other fragments ⇒ show mini-player only
                    binding.mediaPlayer.root.visible()
                    binding.viewBottom.gone()
                    binding.bottomNavigation.gone()
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    // The bar and its divider are gone, so the peek height is the mini player's
                    // height alone.
                    behavior.peekHeight = binding.mediaPlayer.root.measuredHeight
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun bindSongInfo(currentSong: Song?) {
        // A null song leaves the texts as they are, but the progress bar below is still updated.
        currentSong?.let { song ->
            if (song.id != 0L) {
                // A song with id 0 shows the tap-to-play card instead of song details.
                binding.mediaPlayer.llInfoSong.visible()
                binding.mediaPlayer.tvTapToPlay.invisible()
                binding.mediaPlayer.tvNameSong.text = song.title
                binding.mediaPlayer.tvNameArtist.text = song.artist
                binding.mediaPlayer.tvNameSong.ellipsize = TextUtils.TruncateAt.MARQUEE
                // A marquee only scrolls while the view is selected, hence isSelected = true.
                binding.mediaPlayer.tvNameSong.isSelected = true
                binding.mediaPlayer.tvNameArtist.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.mediaPlayer.tvNameArtist.isSelected = true
                // -1 repeats the marquee forever.
                binding.mediaPlayer.tvNameSong.marqueeRepeatLimit = -1
                // The bar's max starts at the song's duration; onMusicPlayStateChange later
                // replaces it with the player's own duration.
                binding.mediaPlayer.progressMusic.max = song.duration

                // launchWhenStarted waits until the activity is started; onStop cancels this job,
                // so a cover load never runs while stopped.
                songLoadJob = lifecycleScope.launchWhenStarted {
                    if (song.id == 0L) return@launchWhenStarted
                    SongImageLoader(this@MainActivity, song)()
                }
            } else {
                binding.mediaPlayer.llInfoSong.invisible()
                binding.mediaPlayer.tvTapToPlay.visible()
                // No song: the default card again, as at a fresh start; a cover still loading is dropped.
                val ivSong = binding.mediaPlayer.ivSong
                // Clears Glide's request on the view, so a cover still loading cannot land on the
                // default card.
                Glide.with(ivSong).clear(ivSong)
                ivSong.tag = null
                ivSong.setImageResource(R.drawable.ic_card_music_default)
            }
        }
        // Shows the service's position, or 0 while the service is not bound.
        binding.mediaPlayer.progressMusic.progress =
            MusicPlayerRemote.musicService?.let {
                it.playerManager.currentPosition()
            } ?: 0
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 111 is the code from requestStoragePermission. Other codes only reach super.
            111 -> {
                if (!permissionHelper.validator.isGranted()) {
                    // Still denied: the request is repeated through permissionHelper.
                    permissionHelper.requestPermission()
                } else {
                    // Granted: observers of permissionGranted get true.
                    mainViewModel.permissionGranted.value = true
                }
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavoriteSongEvent) {
        mainViewModel.updateFavorite(event.song)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongRecentPlayed(song: RecentPlayedEvent) {
        // The event's payload is ignored; the song comes from PlaylistManager's current song.
        mainViewModel.addRecentSong(PlaylistManager.getInstance().currentSong())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueEvent(event: QueueEmptyEvent) {
        // With no bound service nothing happens.
        if (MusicPlayerRemote.musicService != null) {
            // The placeholder set here reaches bindSongInfo through the currentSong observer.
            MusicPlayerRemote.currentSong.value = Song().apply {
                title = "Song"
                artist = "Artist"
                url = ""
            }
            val service = MusicPlayerRemote.musicService!!
            with(service.playerManager) {
                // The position is saved before stop() is called, so the saved value is the point
                // playback reached.
                MusicService.savePosition(service.applicationContext, (this.player as OpenSLMediaPlayer).currentPosition)
                (this.player as OpenSLMediaPlayer).stop()
            }
            // Playback state and notification are updated after the stop, so both show a stopped
            // player.
            service.updatePlaybackState(false)
            MusicPlayerRemote.musicService!!.showNotification(MusicPlayerRemote.musicService!!.isPlaying())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(state: NetworkEvent) {
        // Only a connection triggers work; a disconnect leaves isNetworkConnected unchanged.
        if (state.isConnected) {
            mainViewModel.isNetworkConnected.value = state.isConnected
            mainViewModel.loadNativeAd("ca-app-pub-0000000000000000/0000000000")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRate(event: FeedbackEvent) {
        // Both handlers are named onShowRate; EventBus delivers each event by its parameter type.
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRate(event: RateEvent) {
        // The dialog shows only while the "rate_app" flag is unset and canShowRate allows it.
        if (!sharedPref.sharedPref.getBoolean("rate_app", false) && sharedPref.canShowRate()) {
            showDialog(RateDialog())
        }
    }

    fun showSubFragment(fragment: SubFragment) {
        // Pops whichever entry is on top, so consecutive sub screens replace each other instead of
        // piling up; on an empty back stack this does nothing.
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager.commit {
            // Goes into subFrameContainer, not the main container, and joins the back stack so
            // Back removes it.
            add(binding.subFrameContainer.id, fragment)
            addToBackStack(null)
        }
    }

    /**
     * The detail view gets the back press first; when it does not consume it, super hands it to
     * the screens' back callbacks, which pop the back stack or finish.
     */
    override fun onBackPressed() {
        // The detail view gets the back press first; it is handed on only when the detail view
        // does not consume it.
        if (detailMusicViewHandle?.onBackPressed() == true) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Heights change with the configuration, so the bottom UI is recomputed after the next
        // draw.
        binding.frContainer.doOnViewDrawn {
            updateBottomUiState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayStateChange(song: PlayStateChangedEvent) {
        // The icon shows pause while playing and play otherwise.
        binding.mediaPlayer.ivPlayerPlay
            .setImageResource(if (MusicPlayerRemote.isPlaying()) R.drawable.ic_player_pause else R.drawable.ic_player_play)

        if (MusicPlayerRemote.isPlaying()) {
            // Any earlier loop is cancelled first, so only one loop updates the bar.
            musicProgressJob?.apply { cancel() }
            // The max comes from the OpenSL player's duration. It is 0 when the manager is
            // uninitialised, the service is unbound, or duration throws IllegalStateException.
            binding.mediaPlayer.progressMusic.max = ((MusicPlayerRemote.musicService?.playerManager?.let {
                if (it.isInitialized) {
                    try {
                        (it.player as OpenSLMediaPlayer).duration
                    } catch (ignored: IllegalStateException) {
                        0
                    }
                } else {
                    0
                }
            } ?: 0))

            musicProgressJob = lifecycleScope.launchIO {
                // Updates the bar once per second until the job is cancelled or lifecycleScope
                // ends.
                while (true) {
                    binding.mediaPlayer.progressMusic.progress =
                        MusicPlayerRemote.musicService?.let { it.playerManager.currentPosition() } ?: 0
                    delay(1000)
                }
            }
        } else {
            // Paused or stopped: polling ends, and the bar keeps its last value.
            musicProgressJob?.apply { cancel() }
        }
    }

    /** The visualizer in the player sheet asks to leave (Gdx.app.exit()): the sheet collapses. */
    override fun exit() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SavedStateHandleHolder is used only when the application itself is a component
        // manager.
        if (application is GeneratedComponentManager<*>) {
            playbackController = componentManager().getSavedStateHandleHolder().apply {
                // An invalid holder gets the activity's default creation extras before view models
                // read saved state.
                if (isInvalid()) setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the holder taken in onCreate; it is null when none was taken.
        playbackController?.clear()
    }

    /**
     * Delegates to the lazily built component manager.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Holds the SavedStateHandleHolder from onCreate; it stays null when the application is not a
     * component manager.
     */
    private var playbackController: SavedStateHandleHolder? = null
    /**
     * Lock for building componentManager once.
     */
    private val componentLock = Any()
    /**
     * Set by the context listener in init so injection runs only once.
     */
    @JvmField var injected = false

    /** Player preferences, set by app.player.ActivityInjector. */
    @JvmField
    var playerPrefs: app.media.PlayerPrefs? = null

    /** The screen's model adapter, set by app.player.ActivityInjector. */
    @JvmField
    var activityHelper: app.ui.adapter2.ModelAdapter? = null

    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Double-checked locking: the first check skips the lock once the manager exists, and the
     * second stops two threads from both building one.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the default factory, so viewModels() above can create models that need injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onStop() {
        // Cancelled before super.onStop so a pending cover load stops with the activity.
        songLoadJob?.cancel()
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The parameter is used directly; setIntent is not called, so getIntent() still returns
        // the launching intent.
        handleShareIntent(intent)
    }

    /* ── Hooks of the hosted screens ───────────────────────────────────────── */

    /** The binding fragments whose views are alive, oldest first (BindingFragment adds and removes itself). */
    val fragmentListeners = mutableListOf<app.ui.base.BindingFragment<*>>()

    /**
     * The shown fragments changed: the newest live one of this screen's own (not a tab page inside
     * the tab host) becomes the top of fragmentStack and the bottom UI follows it.
     */
    fun refreshFragments() {
        fragmentStack.clear()
        // Keeps only top-level fragments. For [A, B (a child of A), C] the stack becomes [A, C],
        // and C decides the bottom UI.
        fragmentStack.addAll(fragmentListeners.filter { it.parentFragment == null })
        updateBottomUiState()
    }

    /** The view handles of this screen (the player panel); each one gets the screen's lifecycle once added. */
    val viewHandles: MutableList<handle.BaseViewHandle> = object : ArrayList<handle.BaseViewHandle>() {
        // Only this single-element add is overridden; addAll or add(index, element) insert without
        // calling bindTo.
        override fun add(element: handle.BaseViewHandle): Boolean {
            element.bindTo(this@MainActivity)
            return super.add(element)
        }
    }

    /** Whether the main tab host's drawer is open; while it is, the mini player and the navigation hide. */
    var drawerIsOpen: Boolean
        get() = isDrawerOpen
        set(value) {
            // Stored before the recompute, so updateBottomUiState sees the new value and an open
            // drawer hides the bottom UI at once.
            isDrawerOpen = value
            updateBottomUiState()
        }

    /** Plays an audio file another app opened this screen with (the tab host calls it once it is ready). */
    fun handleIntent(intent: Intent?) = handleShareIntent(intent)

    /** Shows a screen over the current one in the main container. */
    fun showFragment(fragment: Fragment) = addFragment(fragment)

    /* ── Calls of the library screens ──────────────────────────────────────── */

    /** The shown fragments of this screen, nested ones included, outermost first. */
    private fun shownFragments(manager: androidx.fragment.app.FragmentManager = supportFragmentManager): List<Fragment> =
        manager.fragments.filter { it.isAdded && it.isVisible }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }

    /** Opens the main tab host's navigation drawer (the songs tab's menu button). */
    fun openDrawer() {
        // Searches all shown fragments, nested ones included; with no MainFragment shown nothing
        // happens.
        val host = shownFragments().filterIsInstance<app.main.MainFragment>().firstOrNull() ?: return
        // Toggles only while closed, so calling this with the drawer already open does not close
        // it.
        if (!isDrawerOpen) host.toggleDrawer()
    }

    /** Opens the store of visualizer themes. */
    fun openStore() {
        startActivity(com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity.newIntent(this))
    }

    /** Opens the search screen on its songs page (value_page 1). */
    fun openSearch() {
        val search = app.search.SearchFragment()
        // Passes value_page 1 in the search fragment's arguments.
        search.arguments = androidx.core.os.bundleOf("value_page" to 1)
        addFragment(search)
    }

    /** Opens the sort sheet over the songs tab shown now, set to its current sort. */
    fun showSortDialog() {
        // With several shown songs tabs the last one found in the outermost-first order is used;
        // with none no sheet opens.
        val songs = shownFragments().filterIsInstance<app.songs.SongsFragment>().lastOrNull() ?: return
        val sheet = app.sort.dialog.SortSongBottomSheet()
        // The sheet starts with the songs view model's current sort settings.
        sheet.arguments = androidx.core.os.bundleOf("value_sort" to songs.viewModel.sortSettings)
        // Shown on the songs fragment's child manager, tagged with the sheet's class name.
        sheet.show(songs.childFragmentManager, app.sort.dialog.SortSongBottomSheet::class.java.simpleName)
    }

    /** Asks for the music library permission; a grant reaches onRequestPermissionsResult (111). */
    fun requestStoragePermission() {
        // Uses code 111, which onRequestPermissionsResult handles.
        androidx.core.app.ActivityCompat.requestPermissions(this, permissionHelper.permissions, 111)
    }

    /** Plays song in the queue set just before (a song not in it plays on its own). */
    fun playSong(song: Song) {
        // A copy of the playing list. contains() relies on Song's equality; if song is in [a, b,
        // c], all three are queued starting at it, otherwise only song is queued.
        val queue = ArrayList(PlaylistManager.getInstance().playingList)
        MusicPlayerRemote.playQueue(if (queue.contains(song)) queue else listOf(song), song)
        // Recorded as recent on every play from here, besides the RecentPlayedEvent path.
        mainViewModel.addRecentSong(song)
    }

    /** Plays song in the queue set just before and pulls the player panel up. */
    fun openPlayingScreen(song: Song) {
        // Playback starts before the sheet expands.
        playSong(song)
        openPlayer()
    }

    /** [openPlayingScreen] under the name the playlist screen uses. */
    fun openPlayer(song: Song) = openPlayingScreen(song)

    /** Pulls the player panel up over the screen. */
    fun openPlayer() {
        // Same expansion as tapping the mini player.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /* ── The player sheet's helpers (app.player: MainBottomSheetCallback, MainActivityTask, ...) ── */

    /** The behavior of the player sheet. */
    val bottomSheetBehavior: BottomSheetBehavior<*>
        get() = behavior

    /** The full player in the sheet, created once the container is measured. */
    var dmvHandle: DetailMusicViewHandle?
        get() = detailMusicViewHandle
        set(value) {
            // Replaces the handle initView created; onBackPressed then asks the new one first.
            detailMusicViewHandle = value
        }

    /** The activity-wide player view model (the sheet posts its state there). */
    val playerViewModel: app.player.MusicViewModel
        get() = mainViewModel

    /** Shows song in the mini player. */
    fun showSong(song: Song) = bindSongInfo(song)

    /** Moves the mini player's progress bar to the playing position. */
    fun updatePlaybackProgress() {
        // Same reading as the end of bindSongInfo: 0 while the service is unbound.
        binding.mediaPlayer.progressMusic.progress =
            MusicPlayerRemote.musicService?.let { it.playerManager.currentPosition() } ?: 0
    }

    /** Asks for the notification permission (Android 13+); the answer is kept by the system. */
    val notificationPermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
            Log.d("LOG_DEBUG", "notification permission granted: $granted")
        }

    /** Opens the add-to-playlist sheet for song. */
    fun addToPlaylist(song: Song) {
        // The song is handed to the view model before the sheet opens, so the sheet finds it
        // there.
        mainViewModel.addToPlaylist(listOf(song))
        // showIfNotAdded is called on supportFragmentManager.
        app.addsong.AddOneSongToPlaylistFragment().showIfNotAdded(supportFragmentManager)
    }

    companion object {
        /**
         * Sets the sheet's peek height: the sum of the mini player and navigation bar heights when
         * visible, 0 when hidden.
         */
        internal fun updatePeekHeight(
            currentActivity: MainActivity,
            isVisible: Boolean
        ) {
            with(currentActivity) {
                if (isVisible) {                                     // show mini-player + bottom-nav
                    // Both heights being 0 means the layout has not been measured yet. If only one
                    // is measured, the sum uses 0 for the other.
                    if (binding.mediaPlayer.root.measuredHeight == 0 &&
                        binding.bottomNavigation.measuredHeight == 0      // not measured yet
                    ) {
                        // Retries once the navigation bar has drawn; each retry that still finds
                        // both heights 0 schedules another.
                        binding.bottomNavigation.doOnViewDrawn {
                            updatePeekHeight(currentActivity, true)      // retry after first draw
                        }
                    } else {
                        // With a 64-pixel player and a 56-pixel bar the peek height is 120.
                        behavior.peekHeight =
                            binding.mediaPlayer.root.measuredHeight +
                                    binding.bottomNavigation.measuredHeight
                    }
                } else {                                             // hide mini-player
                    // Peek 0 hides the collapsed sheet entirely.
                    behavior.peekHeight = 0
                }
            }
        }
    }
}
