/*
 * Shows a view-binding layout in an AlertDialog with a transparent window. A map in the companion
 * object, shared by every subclass, is filled by show and cleared on dismissal, so only one dialog
 * of each class is open at a time.
 */
package app.ui.base

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<T : ViewBinding>(protected val context: Context) {
    private var dialog: AlertDialog? = null

    protected val bindingLazy: Lazy<T> = lazy(this::createBinding)
    fun dismiss() {
        dialog?.dismiss()
    }

    protected open fun isCancelable() = true

    fun show() {
        // The key is the simple class name, so a second instance of the same subclass is ignored
        // while the first is showing.
        if (shownDialogs.value[this::class.java.simpleName] != null) return

        shownDialogs.value[this::class.java.simpleName] = true
        val builder = AlertDialog.Builder(context)
        (bindingLazy.value.root.parent as? ViewGroup)?.removeView(bindingLazy.value.root)
        builder.setView(bindingLazy.value.root)
        builder.setCancelable(isCancelable())

        bindingLazy.value.setupDialog()

        dialog = builder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setOnDismissListener {
            shownDialogs.value.remove(this::class.java.simpleName)
        }
        dialog?.show()
    }

    /** Fills the views of the binding; runs before the dialog is created. */
    abstract fun T.setupDialog()

    /** Inflates the binding of this dialog; called once, on first show. */
    abstract fun createBinding(): T

    fun getViewBinding(): ViewBinding = bindingLazy.value

    companion object {
        private val shownDialogs = lazy {
            hashMapOf<String, Boolean>()
        }
    }
}
