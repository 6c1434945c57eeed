package app.propeditor

import android.content.Context
import android.app.AlertDialog
import app.util.DialogFactory

/** Shows the loading dialog while the editor loads a preset (null while another one shows). */
fun DialogFactory.showLoading(context: Context): AlertDialog? = showLoadingDialog(context)
