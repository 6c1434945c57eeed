package app.sleeptimer

import app.theme.dialogs.BaseUnlockThemeDialog

/**
 * The rewarded ad of an unlock dialog paid out: the dialog unlocks as when its countdown runs to
 * the end.
 */
fun BaseUnlockThemeDialog.onUserEarnedReward() = onTimerFinished()
