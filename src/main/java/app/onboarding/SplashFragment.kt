/*
 * Shows the splash screen. The app name text is hidden for VIP users according to the injected
 * preferences, and Glide loads an animated GIF from the app's assets into the image view.
 */
package app.onboarding

import android.net.Uri
import android.os.Bundle
import app.media.PlayerPrefs
import app.res.DrawableRes
import app.ui.base.BindingFragment
import com.bumptech.glide.Glide
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.invisible
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentSplashBinding
import javax.inject.Inject

class SplashFragment : BindingFragment<FragmentSplashBinding>() {
  @Inject lateinit var sharedPref: PlayerPrefs

  override fun onPrepare(savedInstanceState: Bundle?) {
    // sharedPref is a lateinit injected field, so injection must happen before onPrepare runs, or
    // this access throws.
    sharedPref.let {
      if (it.isVip()) {
        binding.tvNameApp.invisible()
      } else {
        binding.tvNameApp.visible()
      }
    }
    Glide.with(this)
      .load(Uri.parse("file:///android_asset/splash1.gif"))
      .f(DrawableRes.ic_icon_app)
      .into(binding.lottiePlaying)
  }

  override fun usesEventBus(): Boolean = false

  override fun createBinding(): FragmentSplashBinding = FragmentSplashBinding.inflate(layoutInflater)
}
