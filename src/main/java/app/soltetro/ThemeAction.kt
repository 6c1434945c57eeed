package app.soltetro

/**
 * One-shot events of the installed-theme detail screen (JalveMexDetailViewModel.event), handled by
 * ThemeInstalledDetailCallback action 0, which resets the event to ThemeActionNone afterwards.
 */
sealed class ThemeAction

/** Idle: nothing to handle. */
object ThemeActionNone : ThemeAction()

/** The theme is already the one in use. */
object ThemeActionUsed : ThemeAction()

/** The user asked to delete the theme: the confirm dialog opens. */
object ThemeActionDelete : ThemeAction()

/** The theme could not be used or deleted. */
object ThemeActionError : ThemeAction()

/** The theme was deleted. */
object ThemeActionDeleteSuccess : ThemeAction()
