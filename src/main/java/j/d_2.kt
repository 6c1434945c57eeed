package j

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Button

/**
 * The button handler of an alert dialog under the short name ClickRouter kind 4 casts to: [f] is
 * the button it serves, [b] the dialog, and [w] the handler whose message 1 dismisses the dialog
 * it carries.
 */
class d_2(@JvmField val b: DialogInterface, @JvmField val f: Button) {
    @JvmField
    val w: Handler = Handler(Looper.getMainLooper()) { message ->
        val dismiss = message.what == MSG_DISMISS_DIALOG
        if (dismiss) {
            (message.obj as DialogInterface).dismiss()
        }
        dismiss
    }

    private companion object {
        const val MSG_DISMISS_DIALOG = 1
    }
}
