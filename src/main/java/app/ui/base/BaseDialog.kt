package app.ui.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBinding

/**
 * Only one dialog per concrete class is open at a time, tracked by simple class name across all
 * instances.
 */
abstract class BaseDialog(protected val context: Context) {
    private var dialog: AlertDialog? = null

    protected val bindingLazy: Lazy<ViewBinding> = lazy(this::getViewBinding)
    fun dismiss() {
        dialog?.dismiss()
    }

    protected open fun isCancelable() = true

    fun show() {
        // Return early while a dialog of this class is open; the entry is cleared only in the
        // dismiss listener.
        if (shownDialogs.value[this::class.java.simpleName] != null) return

        shownDialogs.value[this::class.java.simpleName] = true
        val builder = AlertDialog.Builder(context)
        builder.setView(bindingLazy.value.root)
        builder.setCancelable(isCancelable())

        // The binding is set up before create so views are ready when the dialog shows.
        setupDialog(bindingLazy.value)

        dialog = builder.create()
        // A transparent window lets the layout's own background and corners show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setOnDismissListener {
            shownDialogs.value.remove(this::class.java.simpleName)
        }
        dialog?.show()
    }

    abstract fun setupDialog(binding: ViewBinding)

    abstract fun getViewBinding(): ViewBinding

    companion object {
        private val shownDialogs = lazy {
            hashMapOf<String, Boolean>()
        }
    }
}
