package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.jalvemex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.VisualizerEntryPoint
import app.di.hilt.ActivityComponentManager
import app.evmerex.GetMoreThemeVisualizerFragment
import app.res.ViewIds
import app.ui.base.BaseActivity
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.ActivityGetMoreThemeVisualizerBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The visualizer store screen: hosts GetMoreThemeVisualizerFragment (store and installed tabs) in
 * frContainerTheme; the store's detail screens are added to the same container by
 * BaseThemeFragment. Injected by app.player.ActivityInjector (kind 5).
 */
@AndroidEntryPoint
class GetMoreThemeVisualizerActivity : BaseActivity<ActivityGetMoreThemeVisualizerBinding>(),
    dagger.hilt.internal.GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    /** The preset manager that the store fragments load and install themes through. */
    val themeLoader: JalveMexManager by lazy {
        EntryPointAccessors.fromApplication(applicationContext, VisualizerEntryPoint::class.java)
            .getJalveMexManager()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    private fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On a re-creation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.frContainerTheme, GetMoreThemeVisualizerFragment())
                .commit()
        }
    }

    override fun createBinding(): ActivityGetMoreThemeVisualizerBinding =
        ActivityGetMoreThemeVisualizerBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, GetMoreThemeVisualizerActivity::class.java)
    }
}
