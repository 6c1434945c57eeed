package dialog

/**
 * The playing-queue sheet that the player screen opens (its arguments take "key_full_screen").
 */
typealias QueueDialog = app.sort.dialog.ExportFragment
