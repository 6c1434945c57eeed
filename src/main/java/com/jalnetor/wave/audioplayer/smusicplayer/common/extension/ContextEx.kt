package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.ads4.NativeAdItem
import java.io.IOException
import kotlin.math.roundToInt

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.dimenInt(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.dimenFloat(@DimenRes id: Int): Float = resources.getDimension(id)

/** Dimension of a view's own context, for custom views. */
fun View.dimenInt(@DimenRes id: Int): Int = context.dimenInt(id)

fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

val Context.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf")
    get() = LayoutInflater.from(this)

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.toastMsg(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toastMsg(@StringRes msg: Int) {
    Toast.makeText(this, getString(msg), Toast.LENGTH_SHORT).show()
}

/**
 * Shows the dialog over this fragment, tagged with its class name. A fragment whose state is
 * already saved shows nothing.
 */
fun Fragment.showChildDialog(dialog: DialogFragment) {
    if (!isAdded || childFragmentManager.isStateSaved) return
    dialog.show(childFragmentManager, dialog.javaClass.simpleName)
}

/** Same as [Fragment.showChildDialog], for callers that pass the fragment. */
@JvmName("showChildDialogOver")
fun showChildDialog(fragment: Fragment, dialog: DialogFragment) = fragment.showChildDialog(dialog)

/** Shows the dialog over the activity, tagged with its class name. */
fun FragmentActivity.showDialog(dialog: DialogFragment) {
    if (supportFragmentManager.isStateSaved) return
    dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
}

/** The fragment of the same class already held by [manager], found by its class-name tag. */
fun findFragment(manager: FragmentManager, fragment: Fragment): Fragment? =
    manager.findFragmentByTag(fragment.javaClass.simpleName)

fun Fragment.hideSoftKeyboard() {
    val target = activity?.currentFocus ?: view ?: return
    target.hideSoftKeyboard()
}

fun Activity.hideSoftKeyboard() {
    val target = currentFocus ?: window?.decorView ?: return
    hideSoftKeyboard(target)
}

fun Context.hideSoftKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Shows the keyboard for the focused view of the activity. */
fun Activity.showSoftKeyboard() {
    currentFocus?.showSoftKeyboard()
}

/** Opens this app's page in the store app, or in the browser when no store app is there. */
fun Context.linkAppStore() {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

/**
 * Sends the user to [target]: an installed app is opened, a web address is opened in the
 * browser, any other package name opens its store page. True when something was started.
 */
fun Context.redirectApp(target: String?): Boolean {
    if (target.isNullOrBlank()) return false
    val intent = when {
        target.startsWith("http://") || target.startsWith("https://") || target.startsWith("market://") ->
            Intent(Intent.ACTION_VIEW, Uri.parse(target))
        else -> packageManager.getLaunchIntentForPackage(target)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$target"))
    }
    return try {
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

/** The text of an asset file, or null when it can't be read. */
fun Context.readStringFromAsset(fileName: String): String? = try {
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    Log.e("ContextEx", "cannot read asset $fileName", e)
    null
}

/** Registers the receiver with the export flag that newer systems require. */
fun Context.registerReceiverSupport(receiver: BroadcastReceiver, filter: IntentFilter, exported: Boolean): Intent? =
    ContextCompat.registerReceiver(
        this, receiver, filter,
        if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
    )

/** Two-column grid in which native ad entries take the whole row. */
fun Context.getManager(items: List<Any?>): GridLayoutManager =
    GridLayoutManager(this, 2).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (items.getOrNull(position) is NativeAdItem) 2 else 1
        }
    }
