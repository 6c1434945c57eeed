/*
 * Runs one of many unrelated actions through a single Runnable: the constructor stores an integer
 * kind and a target object, and run() switches on kind, casts the target to the type that branch
 * expects and does that branch's work. Callers must pair each kind with a target of the matching
 * type, or the cast throws ClassCastException; any kind outside 0 to 25 falls to the last branch,
 * which treats the target as a Layer. The runnable keeps no state of its own besides these two
 * values and a local map used only by kind 9. Kind 19 hands off to loadEmojiTypeface, which loads
 * a font and reports success or failure to a callback held by the target loader.
 */
package app.task

import actions.PostedAction
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Trace
import android.view.View
import android.widget.RemoteViews
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.model2.Song
import app.res.DrawableRes
import app.res.Layout
import app.res.ViewIds
import app.songs.ShowFirstOpenDialogTask
import app.songs.SongsFragment
import app.sort.dialog.ExportFragment
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.appsflyer.internal.AFf1hSDK
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.google.android.gms.internal.ads.Iy
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.widget.AppWidget
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import database.DatabaseHolder
import dragging.DragHelper
import emoji.FontMetadataLoader
import events.ViewEvent
import executors.TaskExecutor
import fileutil.TimeFormatter
import keydata.DataSender
import keydata.KeyValueMap
import keystore.SerializableKeys
import listeners.ItemViewListener
import listeners.ListItem
import metadata.MetadataReader
import pairs.PairHolder
import app.player.PlayerHolder
import playlist.PlaylistManager
import recreation.ActivityRestarter
import recreation.RecreationCallbacks
import scanning.ScanMusicTask
import sheets.SettleTracker
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils
import streams.StreamUtils
import support.CompatActivity
import support.DeferredTask
import support.OneShotAction
import tracing.PercentUtil
import typefaces.TypefaceBuilder
import updates.Updater
import visualizer3.GdxApp
import work.WorkTracker
import java.io.InputStream
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * kind picks the branch in run() and target is the object that branch casts and acts on, so the
 * two must always agree.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        // Only kind 9 fills this map; it holds a copy of the pending key values taken inside the
        // lock, so the write that follows runs outside the synchronized block.
        var result: Map<*, *>? = null
        when(kind) {
            0 -> (target as HiltFragmentComponent).animateIcon(true)
            1 -> (target as GeneratedFragmentComponent).run {
                // The popup state is read once, so the end icon and the popupShown flag are set
                // from the same value.
                val isShow = autoCompleteTextView.isPopupShowing
                setEndIconChecked(isShow)
                popupShown = isShow
            }
            2 -> (target as TextInputLayout).run {
                D.requestLayout()
            }
            3 -> Model.reloadGraphicsOnRender(target as Model)
            4 -> (target as Activity).run {
                // A finishing activity is left alone and is not recreated.
                if (isFinishing) return@run
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 28) {
                    recreate()
                } else {
                    // Before API 28 the activity is relaunched through reflection; recreate() is the fallback
                    val pre28 = sdk == 26 || sdk == 27
                    val relaunch = ActivityRestarter.relaunchMethod
                    // On 26 and 27 the relaunch method must have been found, while older levels
                    // never use it; every level below 28 also needs one of the two stop methods.
                    // Otherwise control skips to the plain recreate() below.
                    if ((!pre28 || relaunch != null) &&
                        (ActivityRestarter.performStopMethod != null || ActivityRestarter.performStopLegacyMethod != null)) {
                        try {
                            // Both values are read from this activity by reflection; a null value,
                            // or any throw from a reflective step, leads to the recreate()
                            // fallback.
                            val activity = ActivityRestarter.tokenField.get(this)
                            val obj = ActivityRestarter.mainThreadField.get(this)
                            if (activity != null && obj != null) {
                                val appl = application
                                val callbacks = RecreationCallbacks(this)
                                // The callbacks are registered before the relaunch, and the
                                // finally block posts a second action holding the same callbacks
                                // whether or not the relaunch throws.
                                appl.registerActivityLifecycleCallbacks(callbacks)
                                val handl = ActivityRestarter.mainHandler
                                handl.post(PostedAction(callbacks, 5, activity))
                                try {
                                    if (pre28) {
                                        // When pre28 is true, relaunch was checked non-null above,
                                        // so the !! cannot throw here.
                                        relaunch!!.invoke(obj, activity, null, null, 0, false, null, null, false, false)
                                    } else {
                                        recreate()
                                    }
                                } finally {
                                    handl.post(Iy(appl, 5, callbacks))
                                }
                                // This returns from run() itself, skipping the recreate()
                                // fallback.
                                return
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Reached when a needed method is missing, a field is null or a reflective
                    // step threw.
                    recreate()
                }
            }
            // The tracker is wrapped in a DeferredRunnable of kind 12 and handed to the executor;
            // the cast assumes taskExecutor is a TaskExecutor.
            5 -> (target as WorkTracker).run {
                (taskExecutor as TaskExecutor).execute(DeferredRunnable(12, this))
            }
            6 -> (target as SongsFragment).run {
                // launchWhenCreated holds the task back until the fragment's lifecycle has reached
                // at least CREATED.
                lifecycleScope.launchWhenCreated(ShowFirstOpenDialogTask(this, null))
            }
            7 -> (target as ScanMusicActivity).run {
                lifecycleScope.launchWhenCreated(ScanMusicTask(this, null))
            }
            8 -> (target as ThemeSettingActivity).run {
                viewBinding.run {
                    tvGuide.gone()
                    tvPicture.visible()
                }
            }
            9 -> (target as SerializableKeys).run {
                @Suppress("UNCHECKED_CAST")
                (pendingWrite as AtomicReference<Any?>).set(null)
                synchronized(this) {
                    @Suppress("UNCHECKED_CAST")
                    val keysRef = keys as AtomicMarkableReference<Any?>
                    // The mark flags values that were not yet written: when it is set, the map is
                    // copied and the mark cleared inside the same lock, so the copy and the
                    // cleared flag go together; when it is unset, nothing is written.
                    if (keysRef.isMarked) {
                        result = ((keysRef.reference as KeyValueMap).toMap())
                        keysRef.set(keysRef.reference as KeyValueMap, false)
                    }
                }

                // The pair's first value is used as the String name and its second as the
                // DataSender.
                result?.let { d ->
                    (store as PairHolder).run {
                        (second as DataSender).writeKeys(first as String, d, isInternal)
                    }
                }
            }
            10 -> (target as ProcessLifecycleOwner).run {
                // ON_PAUSE is sent only when the resumed counter is zero; ON_STOP also needs the
                // started counter at zero and a pause already sent, so a stop never comes before
                // its pause.
                if (this.resumedCounter == 0) {
                    this.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (this.startedCounter == 0 && pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    stopSent = true
                }
            }
            11 -> AFa1eSDK.d(target as AFc1xSDK)
            12 -> AFf1hSDK.a(target as AFf1hSDK)
            13 -> (target as com.google.android.material.timepicker.e_2).m()
            14 -> (target as CompatActivity).invalidateOptionsMenu()
            15 -> (target as OneShotAction).run {
                // The action is read once, run and then cleared, so a second run does nothing; if
                // the action throws, it is not cleared.
                val r: Runnable? = action
                if (r != null) {
                    r.run()
                    action = null
                }
            }
            16 -> DeferredTask.runTask(target as DeferredTask)
            17 -> (target as CarouselLayoutManager).c()
            18 -> {
                // A new texture is loaded from art.jpg and wrapped in a region for the app's album
                // image.
                val texReg = TextureRegion(Texture("art.jpg"))
                (target as GdxApp).albumTexture = texReg
            }

            19 -> loadEmojiTypeface()
            20 -> StreamUtils.process(target as InputStream)

            21 -> (target as Updater).update()
            22 -> (target as ViewEvent).run {
                // Nothing happens when no listener is set; otherwise the item and its view are
                // passed on with true.
                val listener = callback as ItemViewListener?
                if (listener != null) {
                    listener.onItemView(item as ListItem, view as View, true)
                }
            }

            23 -> {
                (target as ExportFragment).run {
                    queueSongAdapter.run {
                        // The stored repeat mode is read, with 0 as the default when it was never
                        // saved.
                        val appPreferences = EffectStatsTracker.getInstance(StorageUtils.getContext())
                        val currentRepeatMode: Int = appPreferences.preferences.getInt("prefRepeatMode", 0)
                        val iterable: Iterable<Song> = songs
                        // Songs are matched by url; if none matches (the playing song was
                        // deleted), no row is marked.
                        selectedPosition = -1
                        for (song in iterable) {
                            // When no song is playing, each url is compared with null.
                            if (song.url == (PlayerHolder.currentSong.value as Song?)?.url)
                            {
                                // indexOf searches again from the start, so with duplicate songs
                                // it returns the position of the first equal one.
                                selectedPosition = iterable.indexOf(song)
                                break
                            }
                        }
                        // Marks the songs as played according to the repeat mode
                        iterable.forEachIndexed { _index, song ->
                            if ((currentRepeatMode == 0)) {
                                // Modes 0 and 3 both clear the flag, mode 2 sets it on every song,
                                // and any other value leaves the flags as they were.
                                song.isPlayed = false
                            } else if (currentRepeatMode == 1) {
                                // Example: in mode 1 with the current song at position 3, songs 0
                                // to 2 are marked played and the rest unplayed; with no match,
                                // selectedPosition is -1 and no song is marked.
                                song.isPlayed = _index < selectedPosition
                            } else if (currentRepeatMode == 2) {
                                song.isPlayed = true
                            } else if (currentRepeatMode == 3) {
                                song.isPlayed = false
                            }
                        }
                        // Every row is redrawn, because the selected position and any played flag
                        // may have changed.
                        notifyDataSetChanged()
                    }
                }
            }

            24 -> {
                (target as MusicService).run {
                    // The bundled drawable is used when there is no current song (the !! throws)
                    // or when loading the cover throws; if loadCoverArt returns null, no widget is
                    // updated.
                    val logo: Bitmap? = try {
                        MusicService.loadCoverArt(PlaylistManager.getInstance().currentSong()!!.url)
                    } catch (e: Exception) {
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            DrawableRes.bg_theme_app_10
                        )
                    }
                    val theLogo: Bitmap? = logo
                    if (theLogo != null) {
                        val context: Context = applicationContext
                        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                        val componentName: ComponentName = ComponentName(context, AppWidget::class.java)
                        // Each widget instance gets its own RemoteViews, and the partial update
                        // changes only the image view, keeping the widget's other views.
                        val appWidgetIds: IntArray? = appWidgetManager.getAppWidgetIds(componentName)
                        if (appWidgetIds != null) {
                            for (id in appWidgetIds) {
                                val views =
                                    RemoteViews(getPackageName(), Layout.widget_app)
                                val appWdgtMNGR =
                                    AppWidgetManager.getInstance(this)
                                try {
                                    views.setImageViewBitmap(ViewIds.audioIv, theLogo)
                                    appWdgtMNGR.partiallyUpdateAppWidget(id, views)
                                } catch (e: Exception) { e.printStackTrace() }
                            }
                        }
                    }
                }
            }
            25-> {
                (target as SettleTracker).run {
                    // The posted flag is reset before any settling work.
                    posted = false
                    val sideSheet = behavior as SideSheetBehavior<*>
                    val theDrawer: DragHelper? = sideSheet.I
                    // While the drag helper is still settling, settling toward the same target
                    // state goes on; otherwise x is called with the target state only when H
                    // equals 2.
                    if (theDrawer != null && theDrawer.isSettling()) {
                        continueSettlingToState(targetState)
                    } else if (sideSheet.H == 2) {
                        sideSheet.x(targetState)
                    }
                }
            }

            else -> Layer.alignAllModelsToCenter(target as Layer)
        }
    }

    /**
     * The load runs on the thread that calls run(); it returns at once when no callback is set,
     * and that check is made under the loader's lock.
     */
    private fun loadEmojiTypeface() {
        with (target as FontMetadataLoader) {
            synchronized(lock) {
                if(callback == null) return
            }

            try {
                val fontInfo = fetchFont()
                val resultCode = fontInfo.resultCode
                // For result code 2 the lock is only taken and released, with no other work; any
                // nonzero code, 2 included, then throws below.
                if (resultCode == 2) {
                    // Only passes through the lock
                    synchronized(lock) {
                    }
                }

                // A nonzero code becomes a RuntimeException, which the catch below passes to
                // onFailed.
                if (resultCode != 0) {
                    throw RuntimeException(
                        "fetchFonts result is not OK. ($resultCode)")
                }
                val metadataRepo = try {
                    // Each begin here is matched by a Trace.endSection in the finally blocks
                    // below, so the sections close even when a step throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    PercentUtil.beginSection("TypefaceCompat.createFromFontInfo")
                    val typeface = try {
                        TypefaceBuilder.impl.createFromFontInfo(context, arrayOf(fontInfo), 0)
                    } finally {
                        Trace.endSection()
                    }
                    val buffer = TimeFormatter.mapFile(context, fontInfo.uri)
                    // A null buffer or typeface stops the load with an exception that goes to
                    // onFailed.
                    if (buffer == null || typeface == null) {
                        throw RuntimeException("Unable to open file.")
                    }

                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    try {
                        // The repo pairs the typeface with the metadata read from the mapped
                        // buffer.
                        DatabaseHolder(typeface, MetadataReader.read(buffer))
                    } finally {
                        Trace.endSection()
                    }
                } finally {
                    Trace.endSection()
                }

                synchronized(lock) {
                    // The callback is read again under the lock, so a callback cleared during
                    // loading gets nothing.
                    callback?.onLoaded(metadataRepo)
                }
                // cleanUp runs after the callback on both paths; if onLoaded throws, the catch
                // calls onFailed and then cleanUp a second time.
                cleanUp()
            } catch (t: Throwable) {
                synchronized(lock) {
                    callback?.onFailed(t)
                }
                cleanUp()
            }
        }
    } }
