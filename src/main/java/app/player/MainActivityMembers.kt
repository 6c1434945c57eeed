package app.player

import app.media.PlayerPrefs
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity

/** The app's preferences, as the player sheet's helpers read and write them (screen size, first-open flags). */
internal val MainActivity.prefs: PlayerPrefs
    get() = PlayerPrefs(this)
