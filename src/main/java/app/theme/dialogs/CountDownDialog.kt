package app.theme.dialogs

/**
 * The unlock dialogs' base, with the five-second countdown before the rewarded ad: it is
 * BaseUnlockThemeDialog, which UnlockThemeDialog and OnlineThemeUnlockDialog extend under these
 * names.
 */
typealias CountDownDialog = BaseUnlockThemeDialog

typealias CountDownFragment = BaseUnlockThemeDialog
