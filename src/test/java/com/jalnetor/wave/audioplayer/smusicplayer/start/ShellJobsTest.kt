/*
 * Drives the main screen from the later start through a StartRunner and checks the jobs reached
 * from it: drawer rows, remote config defaults, the stored consent answer, the scheduled reminder,
 * rating, settings, feedback mail, the denied-permission path and premium without billing. Each
 * test takes its MainActivity from runner.laterStart(). The StartRunner extensions at the end
 * (tap, frames, mainHost, openDrawer, tapDrawerRow) hold the shared steps, and ShellScanTest uses
 * them too. A tap always lets a second of clock time pass so the work it posts runs, and opening
 * the drawer draws frames because the drawer only settles when it is drawn.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.BundleBuilder
import app.bootstrap.AppBootstrap
import app.main.MainFragment
import app.media.PlayerPrefs
import app.rate.RateAppFragment
import com.jalnetor.wave.audioplayer.smusicplayer.common.component.notify.NotificationReceive
import notification.NotificationHandler
import com.jalnetor.wave.audioplayer.smusicplayer.R
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.AudioEffectActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex.GetMoreThemeVisualizerActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.scanmusic.ScanMusicActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.themesetting.ThemeSettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.SettingActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.EffectStatsTracker
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.vip.BillingActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The main shell's jobs from the later start: drawer, remote config, consent, reminder, scan, rate, premium, settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {
    /**
     * Owns the start, the clock and the screenshots for every test here; before each test its
     * clock is moved past the last test's, and it is closed after each test.
     */
    private val runner = StartRunner("shell")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The preference file the tests read the consent, rate and transfer keys from after the app
     * has acted.
     */
    private val prefs = app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    @Before
    fun clockOn() = runner.clockPastLastTest()

    @After
    fun close() = runner.close()

    /**
     * These forward to the StartRunner extensions below, so test bodies can call them without
     * naming the runner.
     */
    private fun tap(view: View) = runner.tap(view)
    private fun mainHost(main: MainActivity) = runner.mainHost(main)
    private fun openDrawer(main: MainActivity) = runner.openDrawer(main)
    private fun tapDrawerRow(main: MainActivity, row: Int) = runner.tapDrawerRow(main, row)

    /** From the later start: the drawer's Settings row. */
    private fun openSettings(): Pair<MainActivity, SettingActivity> {
        val main = runner.laterStart() as MainActivity
        // Row 5 is Settings: in the drawer's row order (billing, themes, scan, audio effect, theme
        // setting, settings) it is the sixth, as drawerOpensAndEachRowStartsItsScreen checks.
        tapDrawerRow(main, 5)
        // followStartedActivity must return true; runner.current is then the started
        // SettingActivity.
        assertTrue(runner.followStartedActivity())
        return main to runner.current as SettingActivity
    }

    /** Settings' Rate us row, then [stars] touched on the bar and Rate tapped. */
    private fun rate(settings: SettingActivity, stars: Int) {
        tap(settings.binding.cslRateUs)
        // single() fails unless the Rate us tap added exactly one RateAppFragment.
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<RateAppFragment>().single()
        val bar = dialog.getBinding().ratingBar
        // x is the centre of star number stars across the bar's inner width: with width 500, no
        // padding and 5 stars, 3 stars gives 500 * 2.5 / 5 = 250.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.5f) / bar.numStars
        // A down and then an up at the same point set the rating, and the assert after the loop
        // checks it before Rate is tapped.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        assertEquals(stars.toFloat(), bar.rating)
        tap(dialog.getBinding().tvRate)
    }

    @Test
    fun drawerOpensAndEachRowStartsItsScreen() {
        val main = runner.laterStart() as MainActivity
        val host = openDrawer(main)
        assertTrue(host.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        runner.screenshot("drawer")
        // The rows are in the navigation view's first header view, not in its menu.
        val rows = host.binding.navView.getHeaderView(0).findViewById<RecyclerView>(R.id.rv_action_nav)
        // The list order matches the row index: row 0 must start BillingActivity and row 5
        // SettingActivity.
        listOf(BillingActivity::class, GetMoreThemeVisualizerActivity::class, ScanMusicActivity::class,
            AudioEffectActivity::class, ThemeSettingActivity::class, SettingActivity::class).forEachIndexed { row, screen ->
            rows.scrollToPosition(row)
            runner.idle()
            tap(rows.findViewHolderForAdapterPosition(row)!!.itemView)
            // nextStartedActivity takes the started intent off the queue, so each row's check sees
            // only the start of its own tap.
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun remoteConfigDefaultsReachAppBootstrap() {
        runner.laterStart()
        // Values the later start must leave in the app's statics when it uses the remote config
        // defaults.
        assertEquals(1013L, AppBootstrap.darkTheme)
        assertEquals(30_000L, BundleBuilder.validTimeBetweenSameAds)
        // The raw transfer_app string must hold a show_dialog key, yet the parsed value's
        // showDialog is false.
        assertTrue(prefs.getString("transfer_app", "")!!.contains("show_dialog"))
        assertFalse(PlayerPrefs(app).getTransferApp().showDialog)
    }

    @Test
    fun launchScreenStoresTheConsentAnswer() {
        // The key is absent before the start, so a true value afterwards can only have been
        // written by the start.
        assertFalse(prefs.contains("can_request_ads"))
        runner.laterStart()
        assertTrue(prefs.getBoolean("can_request_ads", false))
    }

    @Test
    fun reminderIsScheduledAndPostedUnderItsOwnId() {
        runner.laterStart()
        // The permission is granted after the start and before the alarm fires, so posting is
        // allowed at fire time.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single() requires the start to have scheduled exactly one alarm.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(NotificationHandler.INTERVAL_MS, alarm.intervalMs)
        // Firing delivers the alarm's intent, and the idle lets the receiver post the reminder.
        alarms.fireAlarm(alarm)
        runner.idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val reminder = posted.single()
        assertEquals("Music Player", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.boarding_enjoy_music), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The reminder must be findable under NotificationReceive.NOTIFICATION_ID.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotificationReceive.NOTIFICATION_ID))
    }

    @Test
    fun rateLaterAsksAgainLowStarsOpenFeedbackHighStarsOpenTheStore() {
        val (main, settings) = openSettings()
        tap(settings.binding.cslRateUs)
        runner.screenshot("rate")
        // Later must store a show_rate_time above zero.
        tap(settings.supportFragmentManager.fragments.filterIsInstance<RateAppFragment>().single().getBinding().tvLater)
        assertTrue(prefs.getLong("show_rate_time", 0) > 0)
        // Three stars set rate_app and start FeedbackActivity; five stars afterwards instead open
        // this package's store page.
        rate(settings, 3)
        assertTrue(prefs.getBoolean("rate_app", false))
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        rate(settings, 5)
        val store = shadowOf(settings).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun settingsSwitchPersistsAndBackCloses() {
        val settings = openSettings().second
        // The switch starts checked, and the tap must store false under shake. The read defaults
        // to true, so a missing key fails the test.
        assertTrue(settings.binding.swPauseDetach.isChecked)
        tap(settings.binding.swPauseDetach)
        assertFalse(EffectStatsTracker.getInstance(app).preferences.getBoolean("shake", true))
        runner.screenshot("settings")
        // The toolbar's ivButton serves as back: it must be visible, and tapping it must finish
        // the screen.
        val back = settings.binding.toolbar.ivButton
        assertEquals(View.VISIBLE, back.visibility)
        tap(back)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun feedbackSendsItsMail() {
        val settings = openSettings().second
        tap(settings.binding.cslFeedback)
        assertTrue(runner.followStartedActivity())
        val feedback = runner.current as FeedbackActivity
        // Chip 1 is picked before the text is typed; which topic it stands for is not checked.
        tap(feedback.binding.chipGroup.getChildAt(1))
        feedback.binding.edtFeedback.setText("It stops after a song")
        runner.screenshot("feedback")
        tap(feedback.binding.btnSendFeedback)
        // The send starts a chooser that wraps the mail intent in EXTRA_INTENT; the deprecated
        // getParcelableExtra is kept under a suppression.
        val chooser = shadowOf(feedback).nextStartedActivity!!
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("It stops after a song", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    @Test
    fun deniedLibraryPermissionLeadsToTheAppSettingsPage() {
        val main = runner.laterStart() as MainActivity
        val host = mainHost(main)
        // The permission prompt is ll_permission in the view of the tab the pager shows now.
        val allow = host.fragments[host.binding.viewPager.currentItem].requireView().findViewById<View>(R.id.ll_permission)
        tap(allow)
        // The first tap requests the permission, and the answer is fed back as denied, one entry
        // for each requested permission.
        val request = shadowOf(main).lastRequestedPermission!!
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        runner.idle()
        // After the denial, a second tap must open this package's app details settings page
        // instead of asking again.
        tap(allow)
        val settings = shadowOf(main).nextStartedActivity!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun premiumStaysUnpaidWhenBillingIsUnavailable() {
        // Row 0 opens the premium (billing) screen.
        tapDrawerRow(runner.laterStart() as MainActivity, 0)
        assertTrue(runner.followStartedActivity())
        val billing = runner.current as BillingActivity
        // With billing unavailable, the month button must show layoutError, keep the screen open
        // and leave isVip false.
        tap(billing.binding.btnMonth)
        runner.screenshot("premium")
        assertEquals(View.VISIBLE, billing.binding.layoutError.visibility)
        assertFalse(billing.isFinishing)
        assertFalse(PlayerPrefs(app).isVip())
    }

}

/** Taps [view] and lets a second of clock time pass. */
internal fun StartRunner.tap(view: View) {
    // A click rather than a touch, followed by 1 000 ms of idle clock time so that delayed work
    // after the click runs.
    view.performClick()
    idle(1_000)
}

/** Draws a few frames, as the screen would: views that settle on draw (the drawer) move on. */
internal fun StartRunner.frames() = repeat(5) {
    val root = current.window.decorView
    root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    idle(300)
}

/**
 * single() requires exactly one MainFragment attached to main.
 */
internal fun StartRunner.mainHost(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

/** Opens the drawer with the menu button of the tab shown now. */
internal fun StartRunner.openDrawer(main: MainActivity): MainFragment {
    val host = mainHost(main)
    // The menu button is looked up in the view of the tab the view pager shows now.
    tap(host.fragments[host.binding.viewPager.currentItem].requireView().findViewById(R.id.ivButton))
    frames()
    return host
}

/** Taps drawer row [row] (scrolled into view) of the main screen. */
internal fun StartRunner.tapDrawerRow(main: MainActivity, row: Int) {
    // The drawer is opened on each call, so callers need not open it first.
    val rows = openDrawer(main).binding.navView.getHeaderView(0).findViewById<RecyclerView>(R.id.rv_action_nav)
    rows.scrollToPosition(row)
    idle()
    // The !! fails if the row's view holder is still not laid out after the scroll and the idle.
    tap(rows.findViewHolderForAdapterPosition(row)!!.itemView)
}
