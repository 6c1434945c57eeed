/*
 * Packs many unrelated deferred jobs into one Runnable. The taskType fixed at construction picks a
 * branch, and that branch casts target to the type it expects, so a target of the wrong type fails
 * with ClassCastException. The branches clear a view's children, guard a back press, notify ad
 * listeners, poll for when to show a rewarded ad, drain a reference queue, rebuild a menu, nudge a
 * drawer in by an edge size, delegate a WorkManager job once its constraints hold, resume playback
 * and tick a ringtone progress value. Branch 6 and the default branch re-post this same instance
 * every 100 ms, so their state lives in target between runs.
 */
package tasks

import a1.i_2
import a1.j_2
import a1.m_2
import adloader.RewardedCallback
import app.ads.AdsInterstitialState
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.core2.AudioEffectHolder
import b1.k
import com.google.android.gms.internal.ads.H5
import com.google.android.gms.internal.ads.L7
import com.google.android.gms.internal.ads.Lc
import com.google.android.gms.internal.ads.P9_2
import com.google.android.gms.internal.ads.hg
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview.EventViewLayout
import consent.ConsentPreferences
import app.ui12.J0_2
import app.ui12.L0_2
import app.ui12.M0_2
import app.ui12.s_2
import h3.B_2
import i3.h_2
import j.C_2
import java.lang.ref.ReferenceQueue
import java.util.Collections
import playlist.PlaylistManager
import ui.menu.m0_2
import storage.RingtoneFragment
import utils.StorageUtils

class TaskRunnable(
    val taskType: Int,
    val target: Any?
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val eventView = target as EventViewLayout
                // Stops any running animation on each child before removeAllViews. The index loop
                // ends at childCount - 1, and a count of 0 skips it entirely.
                var i = 0
                val length = eventView.childCount
                if (0 < length) {
                    while (true) {
                        val childView = eventView.getChildAt(i)
                        childView?.clearAnimation()
                        if (i == length - 1) break
                        i++
                    }
                }
                eventView.removeAllViews()
            }
            1 -> {
                val activity = target as e.j_2
                // Only two exact messages are swallowed: the IllegalStateException raised after
                // state is saved and the NullPointerException raised when the fragment host
                // callback is null. Any other exception, or either type with a different message,
                // is rethrown.
                try {
                    activity.onBackPressed()
                } catch (ex: IllegalStateException) {
                    if (!TextUtils.equals(ex.message, "Can not perform this action after onSaveInstanceState")) {
                        throw ex
                    }
                } catch (ex: NullPointerException) {
                    if (!TextUtils.equals(ex.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex
                    }
                }
            }
            2 -> {
                val fallbackAdLoader = target as J0_2
                // A null listener skips the notification. A RemoteException from the call is
                // logged with the message below and not rethrown, so the runnable still finishes
                // normally.
                val listener = fallbackAdLoader.c.c
                if (listener != null) {
                    try {
                        listener.F(1)
                    } catch (e: RemoteException) {
                        h_2.j("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            3 -> {
                val requestHolder = target as L0_2
                // Works like branch 2, except that the listener is read directly from field c of
                // the target.
                val listener = requestHolder.c
                if (listener != null) {
                    try {
                        listener.F(1)
                    } catch (e: RemoteException) {
                        h_2.j("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            4 -> {
                val completionHolder = target as M0_2
                // Passes an immutable empty list, with the same null check and the same logged
                // RemoteException.
                val listener = completionHolder.c
                if (listener != null) {
                    try {
                        listener.j2(Collections.emptyList())
                    } catch (e: RemoteException) {
                        h_2.j("Could not notify onComplete event.", e)
                    }
                }
            }
            5 -> {
                // Here the target itself is the listener, and it may be null, in which case
                // nothing happens.
                val listener = target as Lc?
                if (listener != null) {
                    try {
                        listener.F(1)
                    } catch (e: RemoteException) {
                        h_2.k("#007 Could not call remote method.", e)
                    }
                }
            }
            6 -> {
                // Polled every 100 ms: from 3 s on an ad may be shown, after 5 s the listener goes on without one
                val adsInterstitialState = target as AdsInterstitialState
                // Once showing is true, this branch does nothing and does not re-post itself, so
                // setting the flag ends the polling loop.
                if (!adsInterstitialState.showing) {
                    val adsInterstitialManager = adsInterstitialState.interstitial
                    val adsListener = adsInterstitialState.adsListener
                    val retryTask = adsInterstitialState.retryTask
                    val mainHandler = adsInterstitialState.mainHandler

                    // retryCount is in milliseconds and grows by 100 per run. Starting from 0, the
                    // 51st run still sees 5000, which is not past the limit, and the 52nd run sees
                    // 5100 and gives up.
                    if (adsInterstitialState.retryCount > 5000L) {
                        adsListener.onWork()
                        mainHandler.removeCallbacks(retryTask)
                        adsInterstitialState.showing = true
                    } else {
                        // Below 3000 ms, a run does nothing except add 100 and re-post. From 3000
                        // to 5000 ms, every run checks again.
                        var shouldContinue = true
                        if (adsInterstitialState.retryCount >= 3000L) {
                            val activity = adsInterstitialState.activity
                            val preferenceUtil = activity.pref
                            preferenceUtil.prefs.getBoolean("previously_opened_apps", false)
                            // An ad is tried only for non-VIP users whose consent preference
                            // allows ad requests. Otherwise the first-open flag is set once, and
                            // the listener goes on at once without an ad.
                            if (!activity.pref.isVip() && ConsentPreferences(activity).prefs.getBoolean("can_request_ads", false)) {
                                // With no loaded rewarded ad, polling just continues, so the 5000
                                // ms limit becomes the fallback.
                                if (adsInterstitialManager.rewardedAd == null) {
                                    shouldContinue = false
                                }
                                if (shouldContinue) {
                                    adsInterstitialManager.listener = adsListener
                                    val rewardedAd = adsInterstitialManager.rewardedAd
                                    if (rewardedAd != null) {
                                        val rewardedCallback = RewardedCallback(
                                            StorageUtils.getApp(),
                                            adsInterstitialManager,
                                            activity
                                        )
                                        // A RemoteException while attaching the wrapped callback
                                        // is only logged, and rewardedAd.b(activity) still runs
                                        // afterwards.
                                        try {
                                            val fullScreenContentCallback = (rewardedAd as P9_2).c
                                            if (fullScreenContentCallback != null) {
                                                fullScreenContentCallback.K2(s_2(rewardedCallback))
                                            }
                                        } catch (e: RemoteException) {
                                            h_2.k("#007 Could not call remote method.", e)
                                        }
                                        rewardedAd.b(activity)
                                    } else {
                                        adsInterstitialManager.clearAd()
                                    }
                                    // Whether or not the ad was still present on this second read,
                                    // polling is ended by removing the retry task and marking the
                                    // state as showing.
                                    mainHandler.removeCallbacks(retryTask)
                                    adsInterstitialState.showing = true
                                }
                            } else {
                                // The flag is written only if it is not already true, and apply()
                                // commits it to disk asynchronously.
                                if (!activity.pref.prefs.getBoolean("previously_opened_apps", false)) {
                                    val preferencesEditor = activity.pref.prefs.edit()
                                    preferencesEditor.putBoolean("previously_opened_apps", true)
                                    preferencesEditor.apply()
                                }
                                adsListener.onWork()
                                mainHandler.removeCallbacks(retryTask)
                                adsInterstitialState.showing = true
                            }
                        }
                    }
                    // These two lines also run right after showing was set, so one more run is
                    // posted. That run sees showing and stops without posting again.
                    adsInterstitialState.retryCount += 100
                    mainHandler.postDelayed(this, 100L)
                }
            }
            7 -> {
                val schedulerWorkers = target as g3.d_2
                schedulerWorkers.s()
            }
            8 -> {
                // Drains the reference queue for as long as the thread lives
                val resourceCache = target as B.c_2
                while (true) {
                    try {
                        // ReferenceQueue.remove() blocks until a reference is enqueued, so the
                        // loop sleeps between items. Each dequeued reference is cast to h2.b_2 and
                        // passed to the target's o.
                        resourceCache.o((resourceCache.y as ReferenceQueue<*>).remove() as h2.b_2)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored and the drain ends.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            9 -> {
                Thread.currentThread()
                // Calls reset on whichever thread happens to run this task.
                val audioEffectHolder = target as AudioEffectHolder
                audioEffectHolder.reset()
            }
            10 -> {
                val b = target as B_2
                // All three conditions must hold. The flag from L7.b is cast to Boolean, so a
                // value of another type throws here instead of being treated as false.
                if (b.b && (!b.k() || !b.l()) && L7.b.s() as Boolean) {
                    val lock = b.a
                    // Under the lock, the H5 instance is created only when missing and is then
                    // reused by later runs. Without a main looper, nothing is started.
                    synchronized(lock) {
                        if (Looper.getMainLooper() != null) {
                            if (b.e == null) {
                                b.e = H5()
                            }
                            b.e!!.b()
                            h_2.h("start fetching content...")
                        }
                    }
                }
            }
            11 -> {
                val actionBar = target as C_2
                val window = actionBar.f
                val menu = actionBar.z()
                // When the menu is a p.m_2, y() runs before the rebuild and x() runs after it, and
                // x() also runs when the rebuild throws, so the pair always matches.
                var it = menu as? p.m_2
                if (it != null) {
                    it.y()
                }

                try {
                    menu.clear()
                    // The menu is cleared, then refilled through the window callback for panel 0.
                    // If creating or preparing the panel returns false, the menu is cleared again
                    // so no half-built menu remains.
                    if (!window.onCreatePanelMenu(0, menu) || !window.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }

                    if (it != null) {
                        it.x()
                    }
                } catch (throwable: Throwable) {
                    if (it != null) {
                        it.x()
                    }
                    throw throwable
                }
            }
            12 -> {
                val peekRunnable = target as k0.f_2
                val dragHelper = peekRunnable.c
                val edgeSize = dragHelper.o
                val gravity = peekRunnable.b
                // In android.view.Gravity, 3 is LEFT and 5 is RIGHT.
                val isDrawerOnLeft = gravity == 3
                val container = peekRunnable.e
                var targetDrawer: View?
                var targetPosition: Int

                // For a left drawer, the target left edge leaves edgeSize pixels showing: a width
                // of 300 and an edgeSize of 20 give -280. For a right drawer, it is the container
                // width minus edgeSize: 1080 - 20 gives 1060.
                if (isDrawerOnLeft) {
                    targetDrawer = container.f(3)
                    targetPosition = (if (targetDrawer != null) -targetDrawer.width else 0) + edgeSize
                } else {
                    targetDrawer = container.f(5)
                    targetPosition = container.width - edgeSize
                }

                if (targetDrawer != null) {
                    // The drawer is moved only while it is less exposed than the target position
                    // and container.i returns 0 for it.
                    val shouldOpen = (isDrawerOnLeft && targetDrawer.left < targetPosition) || (!isDrawerOnLeft && targetDrawer.left > targetPosition)
                    if (shouldOpen && container.i(targetDrawer) == 0) {
                        val layoutParams = targetDrawer.layoutParams as k0.d_2
                        dragHelper.s(targetDrawer, targetPosition, targetDrawer.top)
                        layoutParams.c = true
                        container.invalidate()
                        val oppositeDrawer = container.f(if (gravity == 3) 5 else 3)
                        if (oppositeDrawer != null) {
                            container.c(oppositeDrawer, true)
                        }

                        // A single ACTION_CANCEL (action 3) is sent to every child while R is
                        // false, and then R is set so later runs skip it. The event is recycled
                        // once it has been dispatched to all children.
                        if (!container.R) {
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                            val childCount = container.childCount
                            var index = 0
                            if (0 < childCount) {
                                do {
                                    container.getChildAt(index).dispatchTouchEvent(cancelEvent)
                                    index += 1
                                } while (index in 0 until childCount)
                            }
                            cancelEvent.recycle()
                            container.R = true
                        }
                    }
                }
            }
            13 -> {
                val animatedDrawable = target as l.f_2
                // a(true) is applied before invalidateSelf, so the redraw that this requests sees
                // the new state.
                animatedDrawable.a(true)
                animatedDrawable.invalidateSelf()
            }
            14 -> {
                val constraintTrackingWorker = target as ConstraintTrackingWorker
                val workerClassName = constraintTrackingWorker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(workerClassName)) {
                    m_2.g().d(ConstraintTrackingWorker.K, "No worker to delegate to.")
                    constraintTrackingWorker.I.k(i_2())
                } else {
                    constraintTrackingWorker.J = constraintTrackingWorker.workerFactory.a(
                        constraintTrackingWorker.applicationContext,
                        workerClassName,
                        constraintTrackingWorker.F
                    )
                    if (constraintTrackingWorker.J == null) {
                        m_2.g().c(ConstraintTrackingWorker.K, "No worker to delegate to.")
                        constraintTrackingWorker.I.k(i_2())
                    } else {
                        val workDatabase = k.p(constraintTrackingWorker.applicationContext).c
                        val workSpec = workDatabase.u().j(constraintTrackingWorker.id.toString())
                        if (workSpec == null) {
                            constraintTrackingWorker.I.k(i_2())
                        } else {
                            val workConstraintsTracker = f1.c_2(
                                constraintTrackingWorker.applicationContext,
                                constraintTrackingWorker.taskExecutor,
                                constraintTrackingWorker
                            )
                            workConstraintsTracker.c(Collections.singletonList(workSpec))
                            if (workConstraintsTracker.a(constraintTrackingWorker.id.toString())) {
                                m_2.g().c(ConstraintTrackingWorker.K, "Constraints met for delegate " + workerClassName)
                                try {
                                    // The future from startWork gets an hg listener that runs on
                                    // the background executor. If startWork throws, the error is
                                    // logged, and under lock G the flag H chooses j_2 when set and
                                    // i_2 otherwise.
                                    val startWorkFuture = constraintTrackingWorker.J!!.startWork()
                                    startWorkFuture.f(hg(constraintTrackingWorker, false, 19, startWorkFuture), constraintTrackingWorker.backgroundExecutor)
                                } catch (throwable: Throwable) {
                                    m_2.g().c(ConstraintTrackingWorker.K, "Delegated worker " + workerClassName + " threw exception in startWork.", throwable)
                                    synchronized(constraintTrackingWorker.G) {
                                        if (constraintTrackingWorker.H) {
                                            m_2.g().c(ConstraintTrackingWorker.K, "Constraints were unmet, Retrying.")
                                            constraintTrackingWorker.I.k(j_2())
                                        } else {
                                            constraintTrackingWorker.I.k(i_2())
                                        }
                                    }
                                }
                            } else {
                                m_2.g().c(ConstraintTrackingWorker.K, "Constraints not met for delegate " + workerClassName + ". Requesting retry.")
                                constraintTrackingWorker.I.k(j_2())
                            }
                        }
                    }
                }
            }
            15 -> {
                val listView = target as m0_2
                // Clears field L first, so the drawable-state refresh that follows sees it as
                // null.
                listView.L = null
                listView.drawableStateChanged()
            }
            16 -> {
                val toolbar = target as Toolbar
                toolbar.showOverflowMenu()
            }
            17 -> {
                val playbackManager = target as MusicService
                val repeatMode = PlaylistManager.instance.repeatMode
                // Repeat mode 2 plays the ended song again, counted as a play. Otherwise the current
                // song plays if a next one exists; if not, only updatePlaybackState(false) runs.
                if (repeatMode == 2) {
                    playbackManager.playSong(PlaylistManager.instance.currentSong(), true)
                } else {
                    if (PlaylistManager.instance.hasNext()) {
                        playbackManager.playSong(PlaylistManager.instance.currentSong(), true)
                    } else {
                        playbackManager.updatePlaybackState(false)
                    }
                }
            }
            else -> {
                val ringtoneFragment = target as RingtoneFragment
                val progressLiveData = ringtoneFragment.progressLiveData
                val player = ringtoneFragment.player
                // With no player, the reported position is 0, so the progress value drops to 0
                // instead of failing.
                val currentPosition = player?.currentPosition ?: 0
                progressLiveData.j(currentPosition)
                // Re-posts itself every 100 ms on the fragment's handler. This branch has no stop
                // condition, so only removing this runnable from that handler ends the loop.
                ringtoneFragment.handler.postDelayed(this, 100L)
                val tag = "hehehehee"
                val message = "run: " + ringtoneFragment.progressLiveData
                Log.d(tag, message)
            }
        }
    }
}
