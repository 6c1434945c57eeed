/*
 * Drives the full-screen player panel inside MainActivity. It inflates the panel layout into the
 * given container and wires its buttons to PlayerHolder, PlaylistManager, shared preferences and
 * dialogs. It keeps the views in step with the current song, play state, repeat mode and
 * visualizer preset. It is its own LifecycleOwner, so the LiveData observers registered in init
 * deliver only while the host drives its registry through onCreate, onStart and onResume, and they
 * are all dropped at onDestroy. Progress, repeat-mode, play-state and favorite changes arrive
 * through the EventBus subscriber methods, and startViewIfNeeded puts the shared
 * VisualizerFragment into the panel.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui

import app.bootstrap.AppBootstrap
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingBottomSheetFragment as BaseBindingDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.h6ah4i.android.media.opensl.OpenSLMediaPlayer
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.clickNoAnim
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplay2FromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplayFromMillis
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.launchMain
import app.propeditor.loadResources
import visualizer2.selectVisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.registerEventBusBy
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.replaceFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.showDialog
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.unRegisterEventBus
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BsdfSimpleEditorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogThemeSelectorBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentDetailMusicBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment
import app.sort.dialog.OptionMoreDialog
import dialog.QueueDialog
import editor.SimpleEditorDialog
import handle.BaseViewHandle
import model.DurationEvent
import model.PanelState
import model.PlayingModeEvent
import app.model2.Song
import model.SongFavoriteEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import playback.PlayStateChangedEvent
import app.player.PlayerHolder
import app.player.SeekBarListener
import playlist.PlaylistManager
import theme.selector.ThemeSelectorDialog

class DetailMusicViewHandle(
    private val activity: MainActivity,
    container: ViewGroup
) : BaseViewHandle(), LifecycleOwner {
    /**
     * Inflated and attached to container at construction, so every view exists before the init
     * block below runs.
     */
    private val binding = FragmentDetailMusicBinding.inflate(activity.layoutInflater, container, true)

    /**
     * Starts in INITIALIZED, so observers added in init stay inactive until onStart moves the
     * registry to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * True while the top and bottom control groups are shown; it starts true, so the first screen
     * tap hides them.
     */
    private var isShowMediaPlayer = true
    /**
     * These two flags let the sensor and keep-screen handlers skip the snackbar for the first
     * value their observers receive, which only restores saved state.
     */
    private var firstObserverSensor = true
    private var firstObserverKeepScreen = true
    /**
     * Reuses a VisualizerFragment already registered under the tag "VisualizerFragment" in the
     * activity's fragment manager, and creates a new one only when none is found.
     */
    val visualizerFragment: VisualizerFragment by lazy {
        activity.supportFragmentManager.findFragmentByTag("VisualizerFragment") as VisualizerFragment?
            ?: VisualizerFragment()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding and
     * lifecycleRegistry are ready here. initConfig draws the repeat icon and play state before the
     * observers and listeners are attached.
     */
    init {
        this.initLifecycle()
        this.initConfig()
        this.initObserver()
        this.initListener()
    }

    private fun initLifecycle() {
        // Registers for EventBus so the @Subscribe methods below receive events, and adds this
        // handle to the activity's viewHandles list.
        this.registerEventBusBy()
        activity.viewHandles.add(this)
    }

    private fun initObserver() {
        activity.songViewModel.hideControls.observe(this) { isShow ->
            onControlsVisibilityChanged(isShow)
        }
        activity.songViewModel.requestThemeSelector.observe(this) {
            showThemeSelector()
        }
        activity.songViewModel.requestEditVisualizer.observe(this) { request ->
            onEditVisualizerRequest(request)
        }

        // Pauses the visualizer when the sheet collapses and resumes it when it expands; dragging,
        // settling and hidden states leave it unchanged.
        activity.songViewModel.bottomSheetState.observe(this) { state ->
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                visualizerFragment.setPause(true)
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                visualizerFragment.setPause(false)
            }
        }

        // Maps the slide offset to the top bar's alpha. Offsets up to 0.5 give 0, and the alpha
        // then rises linearly to 1 at offset 1; for example, 0.75 gives (0.25 * 2) = 0.5. Results
        // are clamped to the range 0..1.
        activity.mainViewModel.slideOffset.observe(this) { offset ->
            binding.constraintTop.alpha = maxOf(minOf((offset - 0.5f) * 2, 1.0f), 0.0f)
        }

        // Observed only so that the mediator stays active. The mediator is app-wide, and a LiveData
        // takes one observer with one lifecycle only, so each player (a second screen) has its own.
        activity.songViewModel.mediatorData.observe(this, object : androidx.lifecycle.Observer<Boolean?> { override fun onChanged(value: Boolean?) {} })

        // The start installs the bundled presets once (migration first) and loads the installed ones;
        // the saved preset, or else the first, becomes the one the visualizer shows.
        val presets = androidx.lifecycle.ViewModelProvider(activity)[visualizer2.VisualizerViewModel::class.java]
        presets.visualizersLiveData.value.observe(this) { list -> presets.selectVisualizerPreset(list) }
        presets.loadResources()

        // applyPreset runs in this owner's lifecycleScope, which is cancelled once the registry
        // reaches DESTROYED.
        activity.songViewModel.currentPreset().observe(this) { preset ->
            lifecycleScope.launchMain {
                visualizerFragment.applyPreset(preset)
            }
        }

        // Because of the safe call, no observer is added if currentSong is null at this point.
        // setInFoSong ignores null songs, so the last song shown stays on screen.
        PlayerHolder.currentSong?.observe(this) { song ->
            setInFoSong(song)
        }

        activity.sharedPref.themeLazy.observe(this) { useSensor ->
            onSensorStateChanged(useSensor)
        }

        activity.sharedPref.supportLazy.observe(this) { keepScreen ->
            onKeepScreenChanged(keepScreen)
        }

        // Earlier reads of visualizerFragment in init sit inside observer lambdas, so the lazy
        // lookup or creation happens here at the latest. The fragment's canRequestNewVisualizer
        // state is then handed to the song view model.
        activity.songViewModel.observeVisualizerCreationRequest(visualizerFragment.myVisualizer.visualizerState.canRequestNewVisualizer)

        // Each tap on the visualizer surface toggles both control groups through onScreenClicked.
        visualizerFragment.myVisualizer.onClickToScreen.observe(this) {
            onScreenClicked()
        }
    }

    fun initConfig() {
        loadPlayingModeView(false)
        updatePlayingState()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initListener() {
        binding.imgListNavigator.setOnClickListener {
            activity.runAction {
                activity.startActivity(Intent(activity, AudioEffectActivity::class.java))
            }
        }
        binding.imgToggle.clickNoAnim {
            onPlayPauseClick(it)
        }
        binding.imgShuffled.onAvoidDoubleClick {
            onPlayingModeClick(it)
        }
        binding.imgNext.onAvoidDoubleClick {
            onNextClick(it)
        }
        binding.imgAction1.setOnClickListener {
            onKeepScreenClick(it)
        }
        binding.imgAction2.setOnClickListener {
            onUseSensorClick(it)
        }
        binding.imgPrevious.onAvoidDoubleClick {
            onPreviousClick(it)
        }
        binding.sbMusic.setOnSeekBarChangeListener(SeekBarListener(0))
        binding.lottieVisualizer.onAvoidDoubleClick {
            onThemeClick(it)
        }
        binding.imgOption.onAvoidDoubleClick {
            onOptionClick(it)
        }
        binding.imgQueueMusic.onAvoidDoubleClick {
            onQueueClick(it)
        }

        // The favorite button uses a plain listener, so each tap flips the flag again.
        binding.imgFavorite.setOnClickListener {
            onFavoriteClick(it)
        }

        binding.imgCollapsed.onAvoidDoubleClick {
            this.onCollapseClick(it)
        }
    }

    /**
     * Flips the stored keep_screen_mode flag (default false, so the first tap turns it on) and
     * writes it with apply(). It then pushes the new value into supportLazy, whose observer
     * onKeepScreenChanged updates the icon and the window.
     */
    private fun onKeepScreenClick(v: View) {
        val sharedPref = activity.sharedPref
        val keepScreen = !sharedPref.prefs.getBoolean("keep_screen_mode", false)
        sharedPref.prefs.edit().putBoolean("keep_screen_mode", keepScreen).apply()
        sharedPref.supportLazy.value = keepScreen
    }

    /**
     * Toggles use_sensor the same way; the new value reaches onSensorStateChanged through
     * themeLazy.
     */
    private fun onUseSensorClick(v: View) {
        val sharedPref = activity.sharedPref
        val useSensor = !sharedPref.prefs.getBoolean("use_sensor", false)
        sharedPref.prefs.edit().putBoolean("use_sensor", useSensor).apply()
        sharedPref.themeLazy.value = useSensor
    }

    /**
     * The icon always follows the value; the snackbar appears only for changes after the first
     * delivered value.
     */
    private fun onSensorStateChanged(isEnabled: Boolean) {
        binding.imgAction2.isActivated = isEnabled
        if (!this.firstObserverSensor) {
            val root = binding.root
            Snackbar.make(
                root,
                root.resources.getText(if (isEnabled) R.string.sensor_on else R.string.sensor_off),
                Snackbar.LENGTH_SHORT
            ).show()
        }
        this.firstObserverSensor = false
    }

    /**
     * Has three outcomes. With no current song value it does nothing. A song with id 0 starts the
     * main song list, or does nothing if that list is not loaded yet. Any other song toggles play
     * and pause.
     */
    private fun onPlayPauseClick(v: View) {
        val playerState = PlayerHolder.currentSong.value
        if (playerState == null) {
            return
        } else if (playerState.id == 0L) {
            // Without a loaded song, start playback from the song list
            val list = activity.mainViewModel.songs.value ?: return
            activity.mainViewModel.playSongs(list)
            return
        }
        PlayerHolder.togglePlayPause()
    }

    /**
     * Uses the same checks as onPlayPauseClick, ending in playPrevious.
     */
    private fun onPreviousClick(v: View) {
        val playerState = PlayerHolder.currentSong.value
        if (playerState == null) {
            return
        } else if (playerState.id == 0L) {
            val list = activity.mainViewModel.songs.value ?: return
            activity.mainViewModel.playSongs(list)
            return
        }
        PlayerHolder.playPrevious()
    }

    /**
     * Uses the same checks as onPlayPauseClick, ending in playNext.
     */
    private fun onNextClick(v: View) {
        val playerState = PlayerHolder.currentSong.value
        if (playerState == null) {
            return
        } else if (playerState.id == 0L) {
            val list = activity.mainViewModel.songs.value ?: return
            activity.mainViewModel.playSongs(list)
            return
        }
        PlayerHolder.playNext()
    }

    private fun setInFoSong(song: Song?) {
        if (song == null) return
        binding.imgFavorite.setImageResource(if (song.isFavorite) R.drawable.avd_unfavorite else R.drawable.avd_favorite)
        binding.tvNameSong.text = song.name
        binding.tvNameArtist.text = song.artist
        // onDurationMediaCall later overwrites tvDuration using the other duration formatter.
        binding.tvDuration.text = song.duration.getDurationDisplay2FromMillis()
        // Marquee scrolling only runs on a selected TextView, which is why both fields are
        // selected after their ellipsize is set; a repeat limit of -1 lets the title scroll
        // without end.
        binding.tvNameSong.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.tvNameSong.marqueeRepeatLimit = -1
        binding.tvNameSong.isSelected = true
        binding.tvNameArtist.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.tvNameArtist.isSelected = true
    }

    private fun onOptionClick(v: View) {
        // Returns without a dialog when no song is loaded.
        val song = PlayerHolder.currentSong.value ?: return
        activity.showDialog(OptionMoreDialog.newInstance(song, 3))
    }

    private fun onQueueClick(v: View) {
        val dialog = QueueDialog()
        dialog.arguments = bundleOf("key_full_screen" to true)
        activity.showDialog(dialog)
    }

    private fun onThemeClick(v: View) {
        showThemeSelector()
    }

    /**
     * Mutates the current Song object in place and posts SongFavoriteEvent. This handle's own
     * onUpdateSongFav also receives the event and animates the icon.
     */
    private fun onFavoriteClick(v: View) {
        val song = PlayerHolder.currentSong.value ?: return
        song.isFavorite = !song.isFavorite
        EventBus.getDefault().post(SongFavoriteEvent(song))
    }

    /**
     * Posts PanelState.COLLAPSED on the default bus instead of changing the sheet directly;
     * onBackPressed posts the same event.
     */
    private fun onCollapseClick(v: View) {
        EventBus.getDefault().post(PanelState.COLLAPSED)
    }

    /**
     * Advances the repeat mode and redraws the icon with a toast naming the new mode. It refreshes
     * the app widgets only when the playback service exists.
     */
    private fun onPlayingModeClick(v: View) {
        PlaylistManager.getInstance().toggleRepeatMode(activity)
        this.loadPlayingModeView(true)
        PlayerHolder.service?.let { service ->
            service.appWidget.updateAllWidgets(service)
        }
    }

    /**
     * The icon follows the value, and the same window flag is added for true and cleared for
     * false. A snackbar appears only when the mode turns on, and never for the first true value
     * received, because firstObserverKeepScreen is cleared only in that branch.
     */
    private fun onKeepScreenChanged(keepScreen: Boolean) {
        binding.imgAction1.isActivated = keepScreen
        if (keepScreen) {
            if (!firstObserverKeepScreen) {
                val root = binding.root
                Snackbar.make(root, root.resources.getText(R.string.screen_alway_on), Snackbar.LENGTH_SHORT).show()
            }
            this.firstObserverKeepScreen = false
            activity.window.addFlags(128)
        } else {
            activity.window.clearFlags(128)
        }
    }

    /**
     * Shows or hides both control groups together, flipping isShowMediaPlayer on each call.
     */
    private fun onScreenClicked() {
        isShowMediaPlayer = !isShowMediaPlayer
        if (isShowMediaPlayer) {
            binding.constraintBottom.visible()
            binding.constraintTop.visible()
        } else {
            binding.constraintBottom.gone()
            binding.constraintTop.gone()
        }
    }

    /**
     * The pair carries the name first and a create-new flag second. False opens the simple editor
     * sheet. True logs a visualizer_create_new analytics event and opens ObsaLorActivity with that
     * name.
     */
    private fun onEditVisualizerRequest(request: Pair<String, Boolean>) {
        val isCreateNew = request.second
        val name = request.first
        if (!isCreateNew) {
            val dialog: BaseBindingDialog<BsdfSimpleEditorBinding> = SimpleEditorDialog()
            dialog.show(activity.supportFragmentManager)
        } else {
            FirebaseAnalytics.getInstance(activity.applicationContext)
                .logEvent("visualizer_create_new", AppBootstrap.analyticsParams)
            val preset = activity.songViewModel.currentPreset().value
            activity.startActivity(
                ObsaLorActivity.createIntent(activity, if (isCreateNew) null else preset, name)
            )
        }
    }

    private fun showThemeSelector() {
        val dialog: BaseBindingDialog<DialogThemeSelectorBinding> = ThemeSelectorDialog()
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Maps PlaylistManager's repeat mode to the button icon: 1 order, 0 shuffle, 3 repeat queue, 2
     * repeat song. Any other value leaves the icon as it was. The toast shows only on the user tap
     * path; init and PlayingModeEvent redraw silently.
     */
    private fun loadPlayingModeView(isShowSnackBar: Boolean) {
        when (PlaylistManager.getInstance().repeatMode) {
            1 -> {
                if (isShowSnackBar) {
                    activity.toastMsg(R.string.mode_order)
                }
                binding.imgShuffled.setImageResource(R.drawable.ic_order)
            }
            0 -> {
                if (isShowSnackBar) {
                    activity.toastMsg(R.string.mode_shuffle)
                }
                binding.imgShuffled.setImageResource(R.drawable.ic_shuffle)
            }
            3 -> {
                if (isShowSnackBar) {
                    activity.toastMsg(R.string.mode_repeat)
                }
                binding.imgShuffled.setImageResource(R.drawable.ic_repeat_queue)
            }
            2 -> {
                if (isShowSnackBar) {
                    activity.toastMsg(R.string.mode_repeat_song)
                }
                binding.imgShuffled.setImageResource(R.drawable.ic_repeat_song)
            }
        }
    }

    /**
     * Sets the toggle icon from PlayerHolder.isPlaying(). The seek bar max comes from the player's
     * duration and stays 0 when there is no service, the player is not prepared, or duration
     * throws IllegalStateException.
     */
    private fun updatePlayingState() {
        binding.imgToggle.setImageResource(
            if (PlayerHolder.isPlaying()) R.drawable.ic_play_pause
            else R.drawable.ic_play_play
        )
        var duration = 0
        val service = PlayerHolder.service
        if (service != null) {
            val player = service.playerManager
            if (player.prepared) {
                try {
                    duration = (player.player as OpenSLMediaPlayer).duration
                } catch (e: IllegalStateException) {
                    // the player cannot report a duration in its current state
                }
            }
        }
        // The max is in milliseconds, the same unit as the positions set in onDurationMediaCall,
        // so progress is taken from event.position without conversion.
        binding.sbMusic.max = duration
    }

    /**
     * Runs on the main thread for each progress event. Position and duration, in milliseconds, are
     * shown as text, and the position also moves the seek bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDurationMediaCall(event: DurationEvent) {
        binding.tvPosition.text = event.position.getDurationDisplayFromMillis()
        binding.tvDuration.text = event.duration.getDurationDisplayFromMillis()
        binding.sbMusic.progress = event.position
    }

    /**
     * Redraws the repeat icon without a toast when the mode is changed from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModePlayerChange(event: PlayingModeEvent) {
        loadPlayingModeView(false)
    }

    /**
     * Refreshes the toggle icon and the seek bar max on each play-state change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayStateChange(song: PlayStateChangedEvent) {
        updatePlayingState()
    }

    /**
     * Ignores null events. Otherwise it picks the drawable from the event's song and starts it
     * when it is an AnimatedVectorDrawable, so the icon animates into its new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSongFav(event: SongFavoriteEvent?) {
        if (event != null) {
            binding.imgFavorite.apply {
                setImageResource(if (event.song.isFavorite) R.drawable.avd_favorite else R.drawable.avd_unfavorite)
                (drawable as? AnimatedVectorDrawable)?.start()
            }
        }
    }

    private fun onControlsVisibilityChanged(isShow: Boolean) {
        binding.constraintBottom.invisibleBy(isShow)
        binding.constraintTop.invisibleBy(isShow)
    }

    /**
     * Backed by lifecycleRegistry, which changes state only in the lifecycle methods below.
     */
    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onCreate() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * STARTED makes the LiveData observers from init active, so each receives its latest value;
     * the bus registration is made again here.
     */
    override fun onStart() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        this.registerEventBusBy()
    }

    override fun onResume() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * DESTROYED removes every LiveData observer tied to this owner and cancels lifecycleScope.
     * Unregistering stops bus events from reaching these views.
     */
    override fun onDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        this.unRegisterEventBus()
    }

    /**
     * Returns false when the sheet is collapsed or hidden, leaving back handling to the caller. In
     * any other state, including a null one, it posts a collapse event and consumes the press.
     */
    fun onBackPressed(): Boolean {
        val playState = activity.songViewModel.bottomSheetState.value
        if (playState == BottomSheetBehavior.STATE_COLLAPSED || playState == BottomSheetBehavior.STATE_HIDDEN) {
            return false
        }
        EventBus.getDefault().post(PanelState.COLLAPSED)
        return true
    }

    /**
     * Adds the visualizer fragment only while the container is empty, so repeated calls leave the
     * existing one in place.
     */
    fun startViewIfNeeded() {
        if (binding.fragmentContainer.childCount == 0) {
            activity.replaceFragment(
                visualizerFragment,
                R.id.fragment_container,
                false,
                false
            )
        }
    }

    companion object {
        /** The player panel of [activity], inflated into [container] (MainActivity makes one). */
        fun create(activity: MainActivity, container: ViewGroup): DetailMusicViewHandle =
            DetailMusicViewHandle(activity, container)

        /** [create] under the name the sheet's tasks use. */
        fun newInstance(activity: MainActivity, container: ViewGroup): DetailMusicViewHandle = create(activity, container)
    }
}
