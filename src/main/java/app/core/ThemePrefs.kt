package app.core

import app.media.PlayerPrefs

/** Id of the theme the user selected ("selected_theme_app"). */
val PlayerPrefs.selectedTheme: Int
    get() = getSelectedTheme()
