/*
 * Runs one of sixteen coded jobs, plus a default for any other code, so one Runnable class carries
 * work for executors, visualizer layers, album textures, transports, preferences and the music
 * queue. run() casts target and argument to the types its case expects, so a mismatched pair fails
 * with ClassCastException only when the task runs. Codes 0 to 2 are tested first; codes 3 to 15
 * sit in a nested chain of inequality tests. Several cases do their work and then release whatever
 * waits on it, such as the executor's next task or a latch, even on failure.
 */
package app.sidesheet

import app.billing.consume.DelegatingAdapter
import com.badlogic.gdx.Files as AndroidAssets
import app.database.CallbackDispatcher
import core.Pair
import editing.EditProp
import editing.ModelSelector
import executors.SerialExecutor
import fontquery.FontLoader
import holders.PairHolder
import lists.ListUtils2
import logging.LogTags
import app.model2.Song
import playlist.PlaylistManager
import priority.Priority
import prefstore.PrefStore
import app.listener2.Provider
import providers.ResultListener
import transport.ReportSender
import scene.GdxApp
import senders.DataSender
import services.AppServices
import tasks.TaskCompletionSource
import tasks.ThreadConfig
import components.ListHolder
import components.ValueSlot
import transport.TransportEvent
import transport.TransportImpl
import transport.TransportRegistry
import app.visualization.VisualizerScreen
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.graphics.Texture as r_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toGdxTexture
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findIndex
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model
import android.graphics.Bitmap
import android.graphics.Typeface
import android.app.job.JobParameters
import android.os.Process
import android.os.StrictMode
import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import androidx.lifecycle.g_2

// Runs one of several small tasks; type selects which one and how target and argument are used.
class TaskRunnable(
    val target: Any?,
    val type: Int,
    val argument: Any?
) : Runnable {

    /**
     * Case 6. While holder.values is still null, the provider itself is parked in holder.pending;
     * otherwise its value is appended at once. Both paths hold the holder's lock, so
     * provider.get() runs under that lock.
     */
    private fun addToListHolder() {
        val holder = target as ListHolder
        val provider = argument as Provider
        synchronized(holder) {
            val values = holder.values
            if (values == null) {
                holder.pending.add(provider)
            } else {
                values.add(provider.get())
            }
        }
    }

    override fun run() {
        if (type == 0) {
            Model.applyEditPropsOnRender(target as Model, argument as EditProp)
            return
        }
        if (type == 1) {
            val vis = target as VisualizerScreen
            // Case 1. The bounds test below skips the whole swap when findIndex gives no valid
            // index, such as a negative one.
            val i = vis.layers.findIndex(CallbackDispatcher(1, vis))
            if (i >= 0 && i < vis.layers.size) {
                val old = vis.layers[i]
                vis.layers[i] = vis.layers[i].switchSkin(argument as ModelSelector)
                // The old layer is disposed only after its slot holds the replacement from
                // switchSkin. It is disposed even when the new layer has no models.
                old.dispose()
                val o = vis.layers[i].models
                // An empty model list ends the case here. Otherwise the first model is selected,
                // layersLive gets the (old, new) pair and the controller is refreshed, in that
                // order.
                val arr = if (o.isEmpty()) null else o
                if (arr != null) {
                    val m = ListUtils2.firstOrNull(arr)
                    if (m != null) {
                        vis.selectModel(m, false)
                        vis.layersLive.k(Pair(old, vis.layers[i]))
                        vis.layerController.refresh()
                    }
                }
            }
            return
        }
        if (type == 2) {
            val command = target as Runnable
            val executor = argument as SerialExecutor
            // Case 2. scheduleNext runs in finally, so the executor moves on even when the command
            // throws; case 13 does the same with target and argument swapped.
            try {
                command.run()
            } finally {
                executor.scheduleNext()
            }
        } else if (type != 3) {
            // Each failed inequality falls through to the next test, and the else branches below
            // handle their codes in reverse order, 15 first and 3 last. Case 3 gives a Typeface to
            // a FontLoader, case 4 marks a job finished without reschedule, and case 9 stores
            // false in a PrefStore under the argument key.
            if (type != 4) {
                if (type != 5) {
                    if (type != 6) {
                        if (type != 7) {
                            if (type != 8) {
                                if (type != 9) {
                                    if (type != 10) {
                                        if (type != 11) {
                                            if (type != 12) {
                                                if (type != 13) {
                                                    if (type != 14) {
                                                        if (type != 15) {
                                                            // Default, for any code outside 0 to 15. The
                                                            // service's current position must index into songs;
                                                            // the song there is passed to setQueue with the
                                                            // whole list, and an out-of-range position throws
                                                            // IndexOutOfBoundsException.
                                                            val service = target as MusicService
                                                            val manager = PlaylistManager.getInstance()
                                                            val position = service.currentPosition
                                                            val songs = argument as List<Song>
                                                            manager.setQueue(songs, songs[position])
                                                            return
                                                        }
                                                        // Case 15. Loads a texture from the asset path in
                                                        // argument and wraps all of it in a TextureRegion.
                                                        // libGDX textures need the GL context, so this case
                                                        // and case 14 must run on the render thread.
                                                        val result = TextureRegion(
                                                            r_2((AppServices.assets as AndroidAssets).resolve(argument as String))
                                                        )
                                                        (target as GdxApp).setAlbumTexture(result)
                                                        return
                                                    }
                                                    // Case 14 works like case 15, but takes the texture
                                                    // from a Bitmap.
                                                    val result2 = TextureRegion((argument as Bitmap).toGdxTexture())
                                                    (target as GdxApp).setAlbumTexture(result2)
                                                    return
                                                }
                                                val runnable = argument as Runnable
                                                val executor = target as SerialExecutor
                                                try {
                                                    runnable.run()
                                                } finally {
                                                    executor.scheduleNext()
                                                }
                                            } else {
                                                // Case 12. Re-sends the transport's event with
                                                // HIGHEST priority through the registry's
                                                // dispatcher; a transport that is not a
                                                // TransportImpl is only logged.
                                                val reportSender = target as ReportSender
                                                try {
                                                    val transport = reportSender.transport
                                                    val priority = Priority.HIGHEST
                                                    if (transport is TransportImpl) {
                                                        val event: TransportEvent =
                                                            transport.event.withPriority(priority)
                                                        TransportRegistry.getInstance().dispatcher.dispatch(event, 1)
                                                    } else {
                                                        val tag: String = LogTags.tagFor("ForcedSender")
                                                        // Level 5 is Log.WARN, matching the Log.w call, so
                                                        // the message is built only when that level is
                                                        // enabled for the tag.
                                                        if (Log.isLoggable(tag, 5)) {
                                                            val prefix: String =
                                                                "Expected instance of `TransportImpl`, got `"
                                                            val transportName: String = transport.toString()
                                                            Log.w(
                                                                tag,
                                                                prefix + transportName + "`."
                                                            )
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    // Failures are ignored; the latch is released either way.
                                                }
                                                (argument as CountDownLatch).countDown()
                                            }
                                        } else {
                                            val queue = target as g_2
                                            val runnable = argument as Runnable
                                            // Case 11. If queue.d rejects the runnable, check
                                            // throws IllegalStateException with this message
                                            // before queue.a() is reached.
                                            check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                                            queue.a()
                                        }
                                    } else {
                                        // Case 10. holder.first must be a String, holder.second a
                                        // DataSender and argument a List.
                                        val holder = target as PairHolder
                                        (holder.second as DataSender).send(holder.first as String, argument as List<*>)
                                    }
                                } else {
                                    (target as PrefStore).put(
                                        argument as String,
                                        false
                                    )
                                }
                            } else {
                                // Case 8. Completes the TaskCompletionSource behind the adapter
                                // with the callable's result, or with the Exception it threw;
                                // Errors are not caught here.
                                val callable = target as Callable<*>
                                val adapter = argument as DelegatingAdapter
                                try {
                                    val result = callable.call()
                                    (adapter.delegate as TaskCompletionSource).setResult(result)
                                } catch (e: Exception) {
                                    (adapter.delegate as TaskCompletionSource).setException(e)
                                }
                            }
                        } else {
                            // Case 7. Sets the thread priority and, when present, the StrictMode
                            // policy on the current thread before running the argument. Neither is
                            // restored, so both remain on this thread after the runnable returns.
                            val config = target as ThreadConfig
                            Process.setThreadPriority(config.priority)
                            val policy = config.threadPolicy
                            if (policy != null) {
                                StrictMode.setThreadPolicy(policy)
                            }
                            (argument as Runnable).run()
                        }
                    } else {
                        addToListHolder()
                    }
                } else {
                    val slot = target as ValueSlot
                    val provider = argument as Provider
                    // A slot accepts its provider only once.
                    if (slot.provider !== ValueSlot.EMPTY_PROVIDER) {
                        throw IllegalStateException("provide() can be called only once.")
                    }
                    // Under the slot's lock, the pending listener is taken and cleared in the same
                    // step that stores the provider; the listener is called only after the lock is
                    // released.
                    val listener: ResultListener? = synchronized(slot) {
                        val pending = slot.pendingListener
                        slot.pendingListener = null
                        slot.provider = provider
                        pending
                    }
                    // A listener must already be pending: when none is, !! throws
                    // NullPointerException after the provider has been stored.
                    listener!!.onAvailable(provider)
                }
            } else {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
        } else {
            (target as FontLoader).onTypefaceLoaded(argument as Typeface)
            return
        }
    }
}
