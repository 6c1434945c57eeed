package app.main

import android.util.Log
import android.widget.Toast
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Hears the privacy options form of the drawer (kind 0) close: a form that failed is reported to
 * the user with its message; otherwise there is nothing more to do.
 */
class ConsentFormDismissedListener(
    private val kind: Int,
    private val fragment: MainFragment,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (kind != 0 || formError == null) return
        Log.w("ConsentForm", "privacy options form failed: ${formError.message}")
        val context = fragment.context ?: return
        Toast.makeText(context, formError.message, Toast.LENGTH_SHORT).show()
    }
}
