package app.database

import android.content.SharedPreferences
import app.media.PlayerPrefs

// Members that CallbackDispatcher's kinds read on their targets.

/** Kind 20: the preferences file the "open_app" first-run flag is written to. */
val PlayerPrefs.sharedPref: SharedPreferences
    get() = sharedPreferences

/** Kind 25: the sprite name picked in the sprite list (null while none is). */
val app.ui.adapter2.SpriteAdapter.selected: String?
    get() = selectedSprite

/** Kind 28: the sprite list shows [data] (its first entry is the "none" row). */
fun app.ui.adapter2.SpriteAdapter.setData(data: List<Any?>) {
    submitData(data)
}
