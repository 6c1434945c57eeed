/*
 * Shows the current playing queue in a draggable bottom sheet whose toolbar title names the repeat
 * mode and the song count. setupViews fills a SongQueueAdapter from the PlaylistManager
 * singleton's playing list before calling updateToolbarForMode, which reads the adapter's size, so
 * the adapter must exist before any title refresh. bindListeners hands this fragment to
 * SongActionTask and ClickHandler objects for the toolbar and close buttons, and observeData posts
 * a scroll task each time PlayerHolder.liveData emits. A SongDragCallback also receives this
 * fragment, and EventBus favourite events redraw only the matching row.
 */
package app.sort.dialog

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.addsong.AddSongListener
import app.media.PlayerPrefs
import app.di.PrefsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.model2.FavSongEvent
import app.player.MusicViewModel
import playlist.PlaylistManager
import app.playlistdetail.SongDragCallback
import app.songlist.SongQueueAdapter
import app.player.PlayerHolder
import app.task.ClickHandler
import app.task.TaskRunnable
import app.toolbar.ToolbarController
import app.visualizer.viewmodel.FunctionObserver
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.onAvoidDoubleClick
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visibleBy
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.BottomSheetDialogQueueSongBinding
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ToolbarBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExportFragment : BaseBindingFragment2<BottomSheetDialogQueueSongBinding>(), AddSongListener {
    /**
     * Scoped to the host activity, so the sheet shares the same MusicViewModel instance as other
     * screens of that activity.
     */
    val viewModel: MusicViewModel by activityViewModels()
    val toolbarController = ToolbarController()
    /** The shared preferences (the screen height sizes the sheet). */
    val pref: PlayerPrefs by lazy {
        // Resolved through a Hilt entry point on first access, which needs the fragment to be
        // attached because requireContext throws otherwise.
        EntryPointAccessors.fromApplication(requireContext().applicationContext, PrefsEntryPoint::class.java).playerPrefs()
    }
    /**
     * Set in setupViews; reading it earlier, as updateToolbarForMode and onFavSong do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queueSongAdapter: SongQueueAdapter
    var fullScreen: Boolean = false

    /**
     * Scales the stored screen height by 1 when the arguments hold KEY_FULL_SCREEN true, else by
     * 0.67, and truncates the result, so a height of 2000 gives 1340; missing arguments count as
     * not full screen.
     */
    override fun getThemeResId(): Int {
        return (pref.getScreenHeight() * (if (arguments?.getBoolean(KEY_FULL_SCREEN) == true) 1f else 0.67f)).toInt()
    }

    override fun isDraggable() = true

    override fun setupViews(savedInstanceState: Bundle?) = with(binding) {

        // With no arguments fullScreen keeps its default false, so the back button is shown.
        arguments?.let {
            fullScreen = requireArguments().getBoolean(KEY_FULL_SCREEN)
        }
        val isShowBackButton = !fullScreen
        toolbarController.setToolbarBinding(binding.toolbar, requireActivity())

        // The count here is 0 only as a first value; updateToolbarForMode below replaces it once
        // the adapter holds the queue, unless the repeat mode is outside 0 to 3.
        val title = getString(R.string.queue_order, 0)
        val button1 = R.drawable.ic_shuffle
        val button2 = R.drawable.ic_main_add
        val button3 = R.drawable.ic_queue_clear
        context?.color(R.color.bg_blur)
        toolbarController.bindToolbar(
            title, button1, button2, button3, isShowBackButton, true, true, null
        )
        with(toolbarController.binding as ToolbarBinding) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        // Must run before updateToolbarForMode, which reads queueSongAdapter.items.size.
        queueSongAdapter = SongQueueAdapter( this@ExportFragment, fullScreen)
        rvSongQueue.setAdapter(queueSongAdapter)
        queueSongAdapter.replaceAllItems(PlaylistManager.getInstance().playingList)
        // The empty-state view is set once, from the list copied in at setup.
        tvNoData.visibleBy(queueSongAdapter.items.isEmpty())
        updateToolbarForMode()

        // Drag & drop
        try {
            // If building or attaching the drag helper throws, the error is printed and a toast is
            // shown, and the sheet still opens without drag reordering.
            val itemTouchHelper = ItemTouchHelper(
                SongDragCallback(this@ExportFragment, 1)
            )
            itemTouchHelper.attachToRecyclerView(rvSongQueue)
        } catch (ex: Exception) {
            ex.printStackTrace()
            this@ExportFragment.toastMsg(R.string.error_common)
        }
    }


    override fun bindListeners() = with(binding) {
        toolbarController.bindButton2Click(
            listener = SongActionTask(this@ExportFragment, 0)
        )

        binding.btnClose.setOnClickListener(ClickHandler(20, this@ExportFragment))

        toolbarController.bindFragmentClick(
            activity = requireActivity(),
            lifecycleOwner = viewLifecycleOwner,
            listener = SongActionTask(this@ExportFragment, 1)
        )

        // One task instance serves both the first toolbar button and the animated icon, so the two
        // act the same.
        val listenerToolbar = SongActionTask(this@ExportFragment, 2)
        with((toolbarController.binding as ToolbarBinding)) {
            ivButton1.onAvoidDoubleClick {
                listenerToolbar()
            }
            lottieIconView.onAvoidDoubleClick {
                listenerToolbar()
            }
        }
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        PlayerHolder.liveData.observe(
            viewLifecycleOwner,
            FunctionObserver { scheduleScrollToPlaying() }
        )
    }


    /**
     * Maps repeatMode 0 to 3 to an icon and a title string formatted with the song count; with
     * mode 1 and 12 songs the title becomes queue_order with 12, and any other mode leaves the
     * toolbar unchanged.
     */
    fun updateToolbarForMode() = with(binding) {
        when (PlaylistManager.getInstance().repeatMode) {
            0 -> {
                toolbar.ivButton.setImageResource(R.drawable.ic_shuffle)
                toolbar.tvTitle.setText(
                    getString(
                        R.string.queue_shuffle, queueSongAdapter.items.size
                    )
                )
            }

            1 -> {
                toolbar.ivButton.setImageResource(R.drawable.ic_order)
                toolbar.tvTitle.setText(
                    getString(
                        R.string.queue_order, queueSongAdapter.items.size
                    )
                )
            }

            2 -> {
                toolbar.ivButton.setImageResource(R.drawable.ic_repeat_song)
                toolbar.tvTitle.setText(
                    getString(
                        R.string.queue_repeat_song, queueSongAdapter.items.size
                    )
                )
            }

            3 -> {
                toolbar.ivButton.setImageResource(R.drawable.ic_repeat_queue)
                toolbar.tvTitle.setText(
                    getString(
                        R.string.queue_repeat, queueSongAdapter.items.size
                    )
                )
            }
        }
    }

    fun scheduleScrollToPlaying() {
        try {
            // Posting defers the task until the main thread has handled the work already queued on
            // the list, and any exception from this call is swallowed.
            binding.rvSongQueue.post(TaskRunnable(23, this))
        } catch (_: Exception) {
        }
    }

    /**
     * EventBus delivers this on the main thread, which the adapter notify calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavSong(event: FavSongEvent) {
        val adapter = queueSongAdapter
        val songId = event.song.id
        try {
            val items = adapter.items
            // Only Song items can match; if no row has the event's id, nothing is redrawn.
            val changed = items.firstOrNull { (it as? app.model2.Song)?.id == songId }
            if (changed != null) adapter.notifyItemChanged(items.indexOf(changed))
        } catch (ex: Exception) {
            // Falls back to redrawing every row when the lookup or the single-row notify throws.
            adapter.notifyDataSetChanged()
            ex.printStackTrace()
        }
    }

    override fun inflateBinding(): BottomSheetDialogQueueSongBinding {
        return BottomSheetDialogQueueSongBinding.inflate(layoutInflater)
    }

    /* ── Read by the queue's drag callback (app.playlistdetail.SongDragCallback, kind 1) ── */

    /** Stores the queue in the order the sheet shows it (playlist 5). */
    inner class QueueStore {
        /**
         * Forwards the list unchanged to the shared view model's saveQueue.
         */
        fun addSongs(queue: List<app.model2.Song>) = viewModel.saveQueue(queue)
    }

    /** Where a drag's new queue order is stored once the drag ends. */
    val musicViewModel: Lazy<QueueStore> = lazy { QueueStore() }

    /** The title shows the repeat mode and the song count again. */
    fun refreshTitle() = updateToolbarForMode()

    /** While a song plays, a finished drag shows the playing song's new place in the title. */
    val pendingPlay: Boolean
        get() = PlayerHolder.isPlaying()

    /** The sheet's toolbar (its binding is the title bar). */
    val toolbarHolder: ToolbarController
        get() = toolbarController

    companion object {
        /**
         * Argument key read by both getThemeResId and setupViews, so both see the same full-screen
         * choice.
         */
        const val KEY_FULL_SCREEN = "key_full_screen"
    }
}
