/*
 * Opens an email chooser addressed to the app's support address, with a server-error subject, when
 * a view is clicked. Every value of kind builds the same ACTION_SENDTO intent, so the listener
 * behaves the same whatever kind is passed. The clicked view's own context supplies the strings
 * and starts the activity.
 */
package app.evmerex

import android.content.Intent
import android.net.Uri
import android.view.View

internal class EmailSupportClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                v.context.apply {
                    // The mailto: URI together with ACTION_SENDTO limits the chooser to apps that
                    // handle email, and the recipients go in EXTRA_EMAIL as an array.
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(app.res.StringResources.email)))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(app.res.StringResources.server_error))
                    // If the chooser fails to start, the exception is caught and printed, so the
                    // click then has no visible effect.
                    try {
                        startActivity(Intent.createChooser(intent, getString(app.res.StringResources.server_error)))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
            1 -> {
                v.context.apply {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(app.res.StringResources.email)))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(app.res.StringResources.server_error))
                    try {
                        startActivity(Intent.createChooser(intent, getString(app.res.StringResources.server_error)))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
            else -> {
                // The fallback branch builds the same intent, so an unknown kind still opens the
                // chooser.
                v.context.apply {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(app.res.StringResources.email)))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(app.res.StringResources.server_error))
                    try {
                        startActivity(Intent.createChooser(intent, getString(app.res.StringResources.server_error)))
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
        }
    }
}
