package app.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogLoadingBinding

object DialogFactory {
    /**
     * showLoadingDialog sets this and skips showing while it is true.
     */
    @JvmField
    var dialogShowing = false

    @JvmStatic
    fun readOptionalParcelable(input: Parcel, creator: Parcelable.Creator<*>?): Any? {
        return if (input.readInt() != 0) {
            // When the flag is nonzero, the creator must be non-null.
            creator!!.createFromParcel(input)
        } else null
    }

    @JvmStatic
    fun writeOptionalParcelable(output: Parcel, parcelable: Parcelable?) {
        // A 1/0 flag tells the reader whether a value follows.
        if (parcelable != null) {
            output.writeInt(1)
            parcelable.writeToParcel(output, 0)
        } else {
            output.writeInt(0)
        }
    }

    @JvmStatic
    fun showLoadingDialog(context: Context): AlertDialog? {
        // Only one loading dialog is shown at a time, and a second call gets null.
        if (dialogShowing) {
            return null
        }
        dialogShowing = true
        val builder = AlertDialog.Builder(context)
        val binding = DialogLoadingBinding.inflate(context.getLayoutInflater())
        builder.setView(binding.root)
        val dialog = builder.create()
        // The dialog cannot be dismissed by back or by an outside touch. The transparent window
        // shows only the inflated layout.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Once dismissed, the next call may show a dialog again.
        dialog.setOnDismissListener { dialogShowing = false }
        dialog.show()
        return dialog
    }

    /** The editor screens' name for [showLoadingDialog]. */
    @JvmStatic
    fun createLoadingDialog(context: Context): AlertDialog? = showLoadingDialog(context)

    /** The prop editor's name for [showLoadingDialog]. */
    @JvmStatic
    fun showLoading(context: Context): AlertDialog? = showLoadingDialog(context)

    @JvmStatic
    fun resolveStep(step: Int): Int {
        // Steps 0, 1 and 2 map to 1, 2 and 3. Any other value gives 1, for example 5 or -1.
        for (i in intArrayOf(1, 2, 3)) {
            if (i - 1 == step) {
                return i
            }
        }
        return 1
    }
}
