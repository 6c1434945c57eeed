/*
 * Runs the two launcher starts through their screens. A fresh install goes from onboarding through
 * a permission grant and the splash to the theme choice, then to the main activity. A later start,
 * with the start-up flags already set, goes from the splash straight to the main activity. Each
 * test builds its own StartRunner, named for its screenshot files, and @After closes it. shown
 * finds fragments only in the current activity's top-level fragment manager.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.start

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.onboarding.OnboardingFragment
import app.onboarding.SplashFragment
import app.theme.ThemeSelectFragment
import androidx.test.core.app.ApplicationProvider
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.start.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The two starts from the launcher: a fresh install and a later start. Screens go to target/screens/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private lateinit var runner: StartRunner

    @After
    fun close() = runner.close()

    /**
     * Null when no fragment of that type is shown. The last one added wins.
     */
    private inline fun <reified T> shown(): T? =
        (runner.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    private fun click(view: View) {
        view.performClick()
        // Half a second of clock time lets the click's posted work run.
        runner.idle(500)
    }

    @Test
    fun freshInstallGoesThroughOnboardingPermissionSplashAndThemeChoiceToMain() {
        runner = StartRunner("fresh-install")
        assertTrue(runner.launch() is LaunchActivity)
        val onboarding = shown<OnboardingFragment>()!!
        runner.screenshot("onboarding-1")
        // The first page plus three Next taps covers four pages.
        for (page in 2..4) {
            click(onboarding.binding.btnNextStep)
            runner.screenshot("onboarding-$page")
        }
        click(onboarding.binding.btnGetStarted)
        // The request the permission screen made is granted, and its code must be 111.
        assertEquals(111, runner.grantRequestedPermissions())
        assertNotNull(shown<SplashFragment>())
        runner.screenshot("splash")
        // Five seconds of clock time pass, after which the theme choice is expected.
        runner.idle(5_000)
        val themeChoice = shown<ThemeSelectFragment>()!!
        runner.screenshot("theme-choice")
        click(themeChoice.binding.btnDone)
        assertTrue(runner.followStartedActivity())
        assertTrue(runner.current is MainActivity)
        runner.screenshot("main")
    }

    @Test
    fun laterStartGoesFromSplashToMain() {
        // The flags are committed synchronously before the runner launches, so the launch already
        // sees them.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
            .edit().putBoolean("accept_term", true).putBoolean("open_app", true).commit()
        runner = StartRunner("later-start")
        assertTrue(runner.launch() is LaunchActivity)
        assertNotNull(shown<SplashFragment>())
        runner.screenshot("splash")
        runner.idle(5_000)
        assertTrue(runner.followStartedActivity())
        assertTrue(runner.current is MainActivity)
        runner.screenshot("main")
    }
}
