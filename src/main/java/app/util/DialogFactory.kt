/*
 * Collects static Android helpers: building one shared ImageCache on first use, blurring a bitmap,
 * writing optional Parcelables, tagging a view with a saved-state owner, and showing a single
 * loading dialog. blurBitmap shrinks the source by the sampling factor and blurs it through
 * blurWithRenderScript. When RenderScript throws, it falls back to an in-place software stack
 * blur, and it scales the result back to full size at the end. The annotated fields hold
 * process-wide state: imageCache is filled once under a lock, and dialogShowing blocks another
 * loading dialog once it has been set.
 */
package app.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import blur.BlurSpec
import cache.ImageCache
import cache.ImageLoader
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getLayoutInflater
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.DialogLoadingBinding
import dialogs.LoadingDismissListener
import providers.ContextProvider
import savedstate.StateRegistryOwner
import savedstate.ViewIds

object DialogFactory {
    @JvmField
    @Volatile
    var loaderInstance: ImageLoader? = null

    /**
     * Written only by getImageCache under the class lock; being volatile lets the unlocked first
     * read see a fully published cache.
     */
    @JvmField
    @Volatile
    var imageCache: ImageCache? = null

    /**
     * Set by showLoadingDialog and not cleared anywhere in this object; while it is true every
     * further showLoadingDialog call returns null.
     */
    @JvmField
    var dialogShowing = false

    @JvmStatic
    fun readOptionalParcelable(input: Parcel, creator: Parcelable.Creator<*>?): Any? {
        // Mirrors writeOptionalParcelable: a non-zero flag means a body follows, so the creator
        // must be non-null whenever a body was written.
        return if (input.readInt() != 0) {
            creator!!.createFromParcel(input)
        } else null
    }

    @JvmStatic
    fun getImageCache(context: Context): ImageCache {
        // The cache is built from the application context, so it keeps no reference to the
        // Activity or other short-lived context that was passed in.
        val applicationContext = context.applicationContext
        var cache = imageCache
        if (cache == null) {
            // Double-checked locking: the volatile field is read again inside the lock so two
            // threads racing past the first null check still create only one cache.
            synchronized(ImageCache::class.java) {
                cache = imageCache
                if (cache == null) {
                    val fetcher = ContextProvider(7, applicationContext)
                    cache = ImageCache(0, fetcher)
                    imageCache = cache
                }
            }
        }
        return cache!!
    }

    @JvmStatic
    fun blurBitmap(context: Context, bitmap: Bitmap?, bounds: BlurSpec): Bitmap? {
        // Worked example: bounds of 300x200 with sampling 4 give a 75x50 working bitmap; a
        // dimension smaller than the sampling factor rounds to 0 and the method returns null.
        val dims = intArrayOf(bounds.width / bounds.sampling, bounds.height / bounds.sampling)
        if (dims[0] == 0 || dims[1] == 0) return null
        val scaledBitmap = Bitmap.createBitmap(dims[0], dims[1], Bitmap.Config.ARGB_8888)
        val canvas: Canvas? = Canvas(scaledBitmap)
        // Scaling the canvas by 1/sampling fits the full-size source into the reduced bitmap, and
        // bitmap filtering smooths the downscale.
        canvas!!.scale(1f / bounds.sampling, 1f / bounds.sampling)
        val paint: Paint? = Paint()
        paint!!.flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        // Under SRC_ATOP a fully transparent filter color has zero alpha and zero color, so each
        // pixel keeps the color it is drawn with.
        paint.colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
        var blurred: Bitmap? = scaledBitmap
        try {
            // The intrinsic accepts radii only up to 25 and reports a bad radius with an exception
            // derived from RSRuntimeException, so a larger radius also falls through to the
            // software blur.
            blurWithRenderScript(context, scaledBitmap, bounds.radius)
        } catch (e: RSRuntimeException) {
            // RenderScript failed: software stack blur, or no result for a radius below 1
            if (bounds.radius >= 1) {
                val w = scaledBitmap.width
                val h = scaledBitmap.height
                val wm = w - 1
                val hm = h - 1
                val wh = w * h
                // Each channel sum is a triangular weighting over div = 2r+1 pixels; for r = 2 the
                // weights are 1, 2, 3, 2, 1, which sum to 9 = (r+1) squared.
                val div = bounds.radius + bounds.radius + 1
                val r = IntArray(wh)
                val g = IntArray(wh)
                val b = IntArray(wh)
                val pixels = IntArray(wh)
                scaledBitmap.getPixels(pixels, 0, w, 0, 0, w, h)
                val vMin = IntArray(Math.max(w, h))
                val divSum = div + 2 shr 1
                val divSize = divSum * divSum
                // Lookup table that turns a weighted sum into an average without dividing per
                // pixel: entry i is i divided by (r+1) squared, and 256 times that size covers the
                // largest sum, 255 times the weight total.
                val dv = IntArray(256 * divSize)
                for (i in 0 until 256 * divSize) {
                    dv[i] = i / divSize
                }
                // Ring buffer holding the div pixels currently under the kernel, one RGB triple
                // each.
                val stack = Array(div) { IntArray(3) }
                var index: Int
                val outSum = bounds.radius + 1
                var yi = 0
                var yw = 0
                for (y in 0 until h) {
                    var rsum = 0
                    var gsum = 0
                    var bSum = 0
                    var routSum = 0
                    var goutSum = 0
                    var boutSum = 0
                    var rinSum = 0
                    var ginSum = 0
                    var binSum = 0
                    // Primes the horizontal sums for the row's first pixel: offsets left of the
                    // image clamp to column 0 and those right of it clamp to the last column.
                    for (i in -bounds.radius..bounds.radius) {
                        val p = pixels[yi + Math.min(wm, Math.max(i, 0))]
                        val sir = stack[i + bounds.radius]
                        sir[0] = p and 0xff0000 shr 16
                        sir[1] = p and 0x00ff00 shr 8
                        sir[2] = p and 0x0000ff
                        val rbs = outSum - Math.abs(i)
                        rsum += sir[0] * rbs
                        gsum += sir[1] * rbs
                        bSum += sir[2] * rbs
                        if (i > 0) {
                            rinSum += sir[0]
                            ginSum += sir[1]
                            binSum += sir[2]
                        } else {
                            // The outgoing sums cover the center and left half of the window and
                            // the incoming sums cover the right half; moving one pixel adds the
                            // incoming sum and subtracts the outgoing one.
                            routSum += sir[0]
                            goutSum += sir[1]
                            boutSum += sir[2]
                        }
                    }
                    index = bounds.radius
                    for (x in 0 until w) {
                        r[yi] = dv[rsum]
                        g[yi] = dv[gsum]
                        b[yi] = dv[bSum]
                        rsum -= routSum
                        gsum -= goutSum
                        bSum -= boutSum
                        val s = stack[(index - bounds.radius + div) % div]
                        routSum -= s[0]
                        goutSum -= s[1]
                        boutSum -= s[2]
                        if (y == 0) {
                            // Clamped column index of the pixel entering the window; it depends
                            // only on x, so it is computed on the first row and reused for every
                            // later row.
                            vMin[x] = Math.min(x + bounds.radius + 1, wm)
                        }
                        val p = pixels[yw + vMin[x]]
                        s[0] = p and 0xff0000 shr 16
                        s[1] = p and 0x00ff00 shr 8
                        s[2] = p and 0x0000ff
                        rinSum += s[0]
                        ginSum += s[1]
                        binSum += s[2]
                        rsum += rinSum
                        gsum += ginSum
                        bSum += binSum
                        index = (index + 1) % div
                        // After the window advances, the new center pixel moves from the incoming
                        // half to the outgoing half.
                        val sir = stack[index % div]
                        routSum += sir[0]
                        goutSum += sir[1]
                        boutSum += sir[2]
                        rinSum -= sir[0]
                        ginSum -= sir[1]
                        binSum -= sir[2]
                        yi++
                    }
                    yw += w
                }
                var x = 0
                while (x < w) {
                    var rsum = 0
                    var gsum = 0
                    var bSum = 0
                    var routSum = 0
                    var goutSum = 0
                    var boutSum = 0
                    var rinSum = 0
                    var ginSum = 0
                    var binSum = 0
                    // The vertical pass starts r rows above the top edge; Math.max clamps those
                    // rows to row 0, and yp stops growing at the last row so a tall kernel on a
                    // short image repeats the bottom row.
                    var yp = -bounds.radius * w
                    var i = -bounds.radius
                    while (i <= bounds.radius) {
                        yi = Math.max(0, yp) + x
                        val sir = stack[i + bounds.radius]
                        sir[0] = r[yi]
                        sir[1] = g[yi]
                        sir[2] = b[yi]
                        val rbs = outSum - Math.abs(i)
                        rsum += r[yi] * rbs
                        gsum += g[yi] * rbs
                        bSum += b[yi] * rbs
                        if (i > 0) {
                            rinSum += sir[0]
                            ginSum += sir[1]
                            binSum += sir[2]
                        } else {
                            routSum += sir[0]
                            goutSum += sir[1]
                            boutSum += sir[2]
                        }
                        if (i < hm) {
                            yp += w
                        }
                        i += 1
                    }
                    yi = x
                    var stackPointer = bounds.radius
                    for (y in 0 until h) {
                        // Writes the vertically blurred color back into pixels, keeping each
                        // pixel's original alpha through the top-byte mask.
                        pixels[yi] = pixels[yi] and -0x1000000 or (dv[rsum] shl 16) or
                                (dv[gsum] shl 8) or dv[bSum]
                        rsum -= routSum
                        gsum -= goutSum
                        bSum -= boutSum
                        val s = stack[(stackPointer - bounds.radius + div) % div]
                        routSum -= s[0]
                        goutSum -= s[1]
                        boutSum -= s[2]
                        if (x == 0) {
                            // Stores the clamped row already multiplied by the width, so the
                            // entering pixel's index is just x plus this offset.
                            vMin[y] = Math.min(y + bounds.radius + 1, hm) * w
                        }
                        val p = x + vMin[y]
                        s[0] = r[p]
                        s[1] = g[p]
                        s[2] = b[p]
                        rinSum += s[0]
                        ginSum += s[1]
                        binSum += s[2]
                        rsum += rinSum
                        gsum += ginSum
                        bSum += binSum
                        stackPointer = (stackPointer + 1) % div
                        val sir = stack[stackPointer]
                        routSum += sir[0]
                        goutSum += sir[1]
                        boutSum += sir[2]
                        rinSum -= sir[0]
                        ginSum -= sir[1]
                        binSum -= sir[2]
                        yi += w
                    }
                    x++
                }
                // Writes the blurred pixels into the working bitmap, so both paths leave their
                // result in scaledBitmap.
                scaledBitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            } else {
                blurred = null
            }
        }
        // At sampling 1 the result is returned as is; otherwise it is scaled back to the full
        // bounds, for example 75x50 back to 300x200, and the reduced bitmap is recycled.
        return if (bounds.sampling == 1 || blurred == null) blurred else {
            val scaledBitmap2 = Bitmap.createScaledBitmap(blurred!!, bounds.width, bounds.height, true)
            blurred.recycle()
            scaledBitmap2
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun blurWithRenderScript(context: Context, bitmap: Bitmap, radius: Int) {
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            // A new RenderScript context is created on every call and released in the finally
            // block, even when a step throws.
            rs = RenderScript.create(context)
            rs.setMessageHandler(RenderScript.RSMessageHandler())
            input = Allocation.createFromBitmap(
                rs,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            // The output allocation has the same type as the input, and copyTo overwrites the
            // caller's bitmap, so the blur happens in place.
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            script.setRadius(radius.toFloat())
            script.forEach(output)
            output.copyTo(bitmap)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
    }

    @JvmStatic
    fun writeOptionalParcelable(output: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            // The 1 or 0 flag lets the readOptionalParcelable helpers tell a null Parcelable from
            // a written one, so the read and write order must match.
            output.writeInt(1)
            parcelable.writeToParcel(output, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        } else {
            output.writeInt(0)
        }
    }

    @JvmStatic
    fun setSavedStateRegistryOwner(view: View, owner: StateRegistryOwner?) {
        // The owner is stored as a view tag under the saved-state id; passing null replaces any
        // owner set before.
        view.setTag(ViewIds.view_tree_saved_state_registry_owner, owner)
    }

    @JvmStatic
    fun showLoadingDialog(context: Context): AlertDialog? {
        if (dialogShowing) {
            return null
        }
        // The flag is set before the dialog is built, so another call made while this one is
        // running also returns null.
        dialogShowing = true
        val builder = AlertDialog.Builder(context)
        val binding = DialogLoadingBinding.inflate(context.getLayoutInflater())
        builder.setView(binding.root)
        val dialog = builder.create()
        // Not cancelable, so back presses and outside touches do not dismiss it; the transparent
        // window background leaves only the inflated layout visible.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener(LoadingDismissListener())
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun resolveStep(step: Int): Int {
        // Maps 0 to 1, 1 to 2 and 2 to 3; any other step, such as 5 or -1, falls through to 1.
        for (i in intArrayOf(1, 2, 3)) {
            if (i - 1 == step) {
                return i
            }
        }
        return 1
    }
}
