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
import android.os.SystemClock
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The main shell's jobs from the later start: drawer, remote config, consent, reminder, scan, rate, premium, settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {
    private val runner = StartRunner("shell")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    /** The click debounce keeps the last tap time across tests: each test starts after the last one's clock. */
    @Before
    fun clockOn() = ShadowSystemClock.advanceBy(Duration.ofMillis(clock))

    @After
    fun close() {
        runner.close()
        clock = SystemClock.elapsedRealtime() + 1_000
    }

    private fun tap(view: View) {
        view.performClick()
        runner.idle(1_000)
    }

    /** Draws a few frames, as the screen would: views that settle on draw (the drawer) move on. */
    private fun frames() = repeat(5) {
        val root = runner.current.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        runner.idle(300)
    }

    private fun mainHost(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** Opens the drawer with the menu button of the tab shown now. */
    private fun openDrawer(main: MainActivity): MainFragment {
        val host = mainHost(main)
        tap(host.fragments[host.binding.viewPager.currentItem].requireView().findViewById(R.id.ivButton))
        frames()
        return host
    }

    /** Taps drawer row [row] (scrolled into view) of the main screen. */
    private fun tapDrawerRow(main: MainActivity, row: Int) {
        val rows = openDrawer(main).binding.navView.getHeaderView(0).findViewById<RecyclerView>(R.id.rv_action_nav)
        rows.scrollToPosition(row)
        runner.idle()
        tap(rows.findViewHolderForAdapterPosition(row)!!.itemView)
    }

    /** From the later start: the drawer's Settings row. */
    private fun openSettings(): Pair<MainActivity, SettingActivity> {
        val main = runner.laterStart() as MainActivity
        tapDrawerRow(main, 5)
        assertTrue(runner.followStartedActivity())
        return main to runner.current as SettingActivity
    }

    /** Settings' Rate us row, then [stars] touched on the bar and Rate tapped. */
    private fun rate(settings: SettingActivity, stars: Int) {
        tap(settings.binding.cslRateUs)
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<RateAppFragment>().single()
        val bar = dialog.getBinding().ratingBar
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (stars - 0.5f) / bar.numStars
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
        val rows = host.binding.navView.getHeaderView(0).findViewById<RecyclerView>(R.id.rv_action_nav)
        listOf(BillingActivity::class, GetMoreThemeVisualizerActivity::class, ScanMusicActivity::class,
            AudioEffectActivity::class, ThemeSettingActivity::class, SettingActivity::class).forEachIndexed { row, screen ->
            rows.scrollToPosition(row)
            runner.idle()
            tap(rows.findViewHolderForAdapterPosition(row)!!.itemView)
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun remoteConfigDefaultsReachAppBootstrap() {
        runner.laterStart()
        assertEquals(1013L, AppBootstrap.darkTheme)
        assertEquals(30_000L, BundleBuilder.validTimeBetweenSameAds)
        assertTrue(prefs.getString("transfer_app", "")!!.contains("show_dialog"))
        assertFalse(PlayerPrefs(app).getTransferApp().showDialog)
    }

    @Test
    fun launchScreenStoresTheConsentAnswer() {
        assertFalse(prefs.contains("can_request_ads"))
        runner.laterStart()
        assertTrue(prefs.getBoolean("can_request_ads", false))
    }

    @Test
    fun reminderIsScheduledAndPostedUnderItsOwnId() {
        runner.laterStart()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(NotificationHandler.INTERVAL_MS, alarm.intervalMs)
        alarms.fireAlarm(alarm)
        runner.idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val reminder = posted.single()
        assertEquals("Music Player", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.boarding_enjoy_music), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotificationReceive.NOTIFICATION_ID))
    }

    @Test
    fun scanMusicCountsTheLibrarySongs() {
        val store = MediaStoreHost.install()
        val dir = app.getExternalFilesDir(null)!!
        store.addSong(dir, 1, "Alpha", "First", 10, "Ann", 20)
        store.addSong(dir, 2, "Beta", "First", 10, "Ann", 20)
        store.addSong(dir, 3, "Gamma", "Second", 11, "Bob", 21)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        tapDrawerRow(runner.laterStart() as MainActivity, 2)
        assertTrue(runner.followStartedActivity())
        val scan = runner.current as ScanMusicActivity
        tap(scan.binding.btnScan)
        // The scan reads the library on background threads: wait (bounded) for the screen to close.
        repeat(50) { if (!scan.isFinishing) runner.idle(200) }
        runner.screenshot("scan-done")
        assertEquals("3 songs", scan.binding.tvSong.text.toString())
        assertEquals("2 albums", scan.binding.tvAlbum.text.toString())
        assertTrue(scan.isFinishing)
    }

    @Test
    fun rateLaterAsksAgainLowStarsOpenFeedbackHighStarsOpenTheStore() {
        val (main, settings) = openSettings()
        tap(settings.binding.cslRateUs)
        runner.screenshot("rate")
        tap(settings.supportFragmentManager.fragments.filterIsInstance<RateAppFragment>().single().getBinding().tvLater)
        assertTrue(prefs.getLong("show_rate_time", 0) > 0)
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
        assertTrue(settings.binding.swPauseDetach.isChecked)
        tap(settings.binding.swPauseDetach)
        assertFalse(EffectStatsTracker.getInstance(app).preferences.getBoolean("shake", true))
        runner.screenshot("settings")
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
        tap(feedback.binding.chipGroup.getChildAt(1))
        feedback.binding.edtFeedback.setText("It stops after a song")
        runner.screenshot("feedback")
        tap(feedback.binding.btnSendFeedback)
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
        val allow = host.fragments[host.binding.viewPager.currentItem].requireView().findViewById<View>(R.id.ll_permission)
        tap(allow)
        val request = shadowOf(main).lastRequestedPermission!!
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        runner.idle()
        tap(allow)
        val settings = shadowOf(main).nextStartedActivity!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun premiumStaysUnpaidWhenBillingIsUnavailable() {
        tapDrawerRow(runner.laterStart() as MainActivity, 0)
        assertTrue(runner.followStartedActivity())
        val billing = runner.current as BillingActivity
        tap(billing.binding.btnMonth)
        runner.screenshot("premium")
        assertEquals(View.VISIBLE, billing.binding.layoutError.visibility)
        assertFalse(billing.isFinishing)
        assertFalse(PlayerPrefs(app).isVip())
    }

    companion object {
        private var clock = 0L
    }
}
