/*
 * Suspend function object that, when run in a coroutine, shows a load-failed toast through the
 * given unlock dialog and then closes that dialog.
 */
package app.theme.dialogs

import app.res.StringResources
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toastMsg
import kotlinx.coroutines.CoroutineScope

class ShowAdFailedToast(private val dialog: BaseUnlockThemeDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val msg = dialog.getString(StringResources.load_ad_failed)
        dialog.toastMsg(msg)
        dialog.closeDialog()
    }
}
