package com.jalnetor.wave.audioplayer.smusicplayer.common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.snackbar.Snackbar
import com.jalnetor.wave.audioplayer.smusicplayer.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Clicks closer together than this (in ms) count as one. */
const val DEFAULT_CLICK_INTERVAL = 600L

// Shared by every view: a second tap anywhere within the interval is dropped.
private var lastClickTime = 0L

private fun acceptClick(intervalMillis: Long): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickTime < intervalMillis) return false
    lastClickTime = now
    return true
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Visible when [show] is true, gone otherwise. */
fun View.visibleBy(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Invisible (keeping its space) when [hide] is true, visible otherwise. */
fun View.invisibleBy(hide: Boolean) {
    visibility = if (hide) View.INVISIBLE else View.VISIBLE
}

/**
 * Click listener that drops repeated taps and plays a short press animation before the action.
 * The action may be given under any of the names the screens use; the first one set is taken.
 */
fun View.onAvoidDoubleClick(
    interval: Long = DEFAULT_CLICK_INTERVAL,
    listener: ((View) -> Any?)? = null,
    click: ((View) -> Any?)? = null,
    action: ((View) -> Any?)? = null,
    onClick: ((View) -> Any?)? = null,
) {
    val handler = listener ?: click ?: action ?: onClick ?: return
    setOnClickListener(DebouncedClickListener(this, interval, handler))
}

/** Called by [DebouncedClickListener] on each tap. */
@JvmName("d")
internal fun onDebouncedClick(action: (View) -> Any?, targetView: View, intervalMillis: Long, clicked: View) {
    if (!acceptClick(intervalMillis)) return
    targetView.animateClick(ViewActionInvoker(action, clicked))
}

/** Like [onAvoidDoubleClick] without the press animation; taps on a closing screen are ignored. */
fun View.clickNoAnim(interval: Long = DEFAULT_CLICK_INTERVAL, listener: (View) -> Any?) {
    setOnClickListener(ContextClickListener(this, context, interval, listener))
}

/** Called by [ContextClickListener] on each tap. */
@JvmName("f")
internal fun onContextClick(context: Context, action: (View) -> Any?, targetView: View, intervalMillis: Long, clicked: View) {
    val activity = context.findActivity()
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
    if (!acceptClick(intervalMillis)) return
    ViewActionInvoker(clicked, action).invoke()
}

/** Runs [action] with this view, as a click would. */
fun View.runCallback(action: (View) -> Any?) {
    ViewActionInvoker(this, action).invoke()
}

/** Called by [ViewActionInvoker] for the plain (not animated) case. */
@JvmName("k")
internal fun invokeViewAction(view: View, action: (View) -> Any?): Any {
    action(view)
    return Unit
}

/**
 * Runs [onDrawn] with this view once it has been laid out with a size; [onViewLayoutReady]
 * runs at the same moment. A view that is already laid out runs them at once.
 */
fun View.doOnViewDrawn(onViewLayoutReady: (() -> Any?)? = null, onDrawn: ((View) -> Unit)? = null) {
    val view = this
    val after: () -> Any? = {
        onViewLayoutReady?.invoke()
        onDrawn?.invoke(view)
    }
    if (isLaidOut && !isLayoutRequested && (width > 0 || height > 0)) {
        after()
        return
    }
    val ref = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
    ref.element = GlobalLayoutCallback(null, after, view, ref, 0)
    viewTreeObserver.addOnGlobalLayoutListener(ref.element)
}

/**
 * Runs [onDrawn] after each layout pass that gives this view a new size (the first one included),
 * not on the passes that only move other views; [beforeLayout] runs on the passes before it has
 * one. The listener stays for the life of the view tree.
 */
fun View.doOnViewDrawnRepeat(beforeLayout: () -> Any?, onDrawn: (View) -> Any?) {
    val view = this
    var drawnSize = 0 to 0
    val ref = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
    ref.element = GlobalLayoutCallback(beforeLayout, {
        if (drawnSize != view.width to view.height) {
            drawnSize = view.width to view.height
            onDrawn(view)
        }
    }, view, ref, 1)
    viewTreeObserver.addOnGlobalLayoutListener(ref.element)
}

/** One-shot layout handler of [GlobalLayoutCallback]. */
@JvmName("i")
internal fun onLayoutOnce(
    beforeLayout: (() -> Any?)?,
    afterLayout: () -> Any?,
    view: View,
    callback: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>,
) {
    if (view.width <= 0 && view.height <= 0) {
        beforeLayout?.invoke()
        return
    }
    callback.element?.let { listener ->
        if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
    afterLayout()
}

/** Repeating layout handler of [GlobalLayoutCallback]. */
@JvmName("g")
internal fun onLayoutRepeat(
    beforeLayout: (() -> Any?)?,
    afterLayout: () -> Any?,
    view: View,
    @Suppress("UNUSED_PARAMETER") callback: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>,
) {
    if (view.width <= 0 && view.height <= 0) {
        beforeLayout?.invoke()
        return
    }
    afterLayout()
}

/**
 * Reports keyboard shown/hidden changes for the window holding this view: the keyboard counts
 * as shown when it covers more than 15% of the root view.
 */
fun View.listenKeyBoardToggle(onToggle: (Boolean) -> Unit) {
    var lastShown: Boolean? = null
    val root = this
    viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.rootView.height
        if (screenHeight <= 0) return@addOnGlobalLayoutListener
        val shown = screenHeight - visible.bottom > screenHeight * 0.15f
        if (shown != lastShown) {
            lastShown = shown
            onToggle(shown)
        }
    }
}

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showSoftKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Image tint; 0 (transparent) removes the tint. */
fun ImageView.tintImage(color: Int) {
    ImageViewCompat.setImageTintList(this, if (color == 0) null else ColorStateList.valueOf(color))
}

/**
 * Colour filter over the image. Takes a colour; a colour resource id is resolved first.
 */
fun ImageView.setTint(color: Int) {
    setColorFilter(context.resolveColor(color))
}

private fun Context.resolveColor(value: Int): Int {
    if (value ushr 24 == 0x7f) {
        try {
            if (resources.getResourceTypeName(value) == "color") return ContextCompat.getColor(this, value)
        } catch (_: Resources.NotFoundException) {
        }
    }
    return value
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/** The activity that hosts this view, found through the context wrappers. */
fun View.hostedActivity(): Activity? = context.findActivity()

internal fun Context.findActivity(): Activity? {
    var ctx: Context? = this
    while (ctx != null) {
        if (ctx is Activity) return ctx
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

/** Pixels for this many dp on the current display. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Draws the view into a new bitmap of its size; null while it has no size. */
fun View.toBitMap(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Press-and-hold: [action] runs once the finger has stayed down for the long-press timeout;
 * lifting or cancelling before that drops it.
 */
fun handleTouch(action: () -> Any?, handler: Handler, view: View, event: MotionEvent): Boolean {
    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            handler.removeCallbacksAndMessages(view)
            handler.postAtTime(
                { action() },
                view,
                SystemClock.uptimeMillis() + ViewConfiguration.getLongPressTimeout()
            )
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacksAndMessages(view)
    }
    return true
}

/**
 * Sets the action button of the snackbar, with its colour from a colour resource. The snackbar sits above the main
 * screen's mini player (and so above the navigation), which would otherwise cover its words and action.
 */
fun Snackbar.action(@StringRes text: Int, @ColorRes color: Int, listener: (View) -> Any?): Snackbar {
    setAction(text) { listener(it) }
    setAnchorView(R.id.media_player)
    setActionTextColor(ContextCompat.getColor(context, color))
    return this
}

/** Makes each given piece of the text clickable. */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    applyLinks(null, links)
}

/** Makes each given piece of the text clickable and draws it in [color]. */
fun TextView.makeLinksColor(color: Int, vararg links: Pair<String, View.OnClickListener>) {
    applyLinks(color, links)
}

private fun TextView.applyLinks(color: Int?, links: Array<out Pair<String, View.OnClickListener>>) {
    val spannable = SpannableString(text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = color ?: textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                ((view as? TextView)?.text as? Spannable)?.let { Selection.removeSelection(it) }
                link.second.onClick(view)
            }
        }
        startIndexOfLink = text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue
        spannable.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    setText(spannable, TextView.BufferType.SPANNABLE)
}
