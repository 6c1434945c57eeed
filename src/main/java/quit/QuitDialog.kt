package quit

/** The exit dialog (with its native ad) under the name the ad callbacks cast to. */
typealias QuitDialog = app.player.QuitDialogFragment
