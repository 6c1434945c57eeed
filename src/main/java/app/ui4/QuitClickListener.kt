/*
 * Handles the two buttons of the quit-editing dialog. CANCEL only dismisses, and every other
 * action runs the quit path: it deletes the file at the listener's path, removes the listener,
 * registers a back-press callback on the host activity and then dismisses. The listener is the one
 * the dialog captured when it was attached.
 */
package app.ui4

import android.view.View
import app.database.CallbackDispatcher
import app.ui2.BackPressHandler
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.removeSelf
import java.io.File

class QuitClickListener(
    val dialog: QuitEditImageDialog,
    val action: Int
) : View.OnClickListener {

    companion object {
        const val CANCEL = 0
        const val QUIT = 1
    }

    override fun onClick(view: View?) {
        when (action) {
            CANCEL -> dialog.dismiss()
            else -> {
                val listener = dialog.listener
                if (listener != null) {
                    try {
                        val fdelete = File(listener.path)
                        // The existence check skips deleting a file that was never written; any
                        // exception in this block is printed and the remaining steps are skipped.
                        if (fdelete.exists()) {
                            fdelete.delete()
                        }
                        listener.removeSelf()
                        // The callback is added after removeSelf, but it uses the activity through
                        // listener.requireActivity().
                        listener.requireActivity().onBackPressedDispatcher.addCallback(
                            BackPressHandler(
                                true,
                                CallbackDispatcher(27, listener.requireActivity())
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This sits outside the try and the null check, so the dialog closes even when
                // there is no listener or a step above threw.
                dialog.dismiss()
            }
        }
    }
}
