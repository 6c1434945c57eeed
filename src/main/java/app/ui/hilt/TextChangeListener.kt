/*
 * Copies text typed into an input onto a preview as each change arrives. Kind 0 serves the simple
 * editor sheet and any other kind serves a RenbeViaFragment, while the before and after hooks do
 * nothing.
 */
package app.ui.hilt

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import app.renbevia.RenbeViaFragment

class TextChangeListener(val host: Fragment, val kind: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // The check button is enabled and fully opaque only for non-empty text, and dimmed
                // to 0.7 otherwise. The selected view's params and the preview update only when a
                // view is selected.
                val enable = !s.isNullOrEmpty()
                val a = host as VisualizerSimpleEditorSheet
                a.binding.lnCheck.isEnabled = enable
                a.binding.lnCheck.alpha = if (enable) 1f else 0.7f
                a.exportVM.adapter.selectedView?.apply {
                    textParams?.apply {
                        text = s.toString()
                        a.binding.tvPreview.applyTextParams(this)
                    }
                }
            }

            else -> {
                // Any other kind expects a RenbeViaFragment host. Null text is stored as "".
                val message = host as RenbeViaFragment
                message.textParams.text = s?.toString() ?: ""
                message.updatePreview(true)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
