/*
 * Wraps one backing object in the target field, with the constructor's type code choosing what
 * that object is. Depending on that choice, it acts as a ServiceHub accessor, a list view, a
 * shimmer configuration builder, a bounded key queue or an AudioEffect handle. Each method casts
 * target to the one class it needs, so calling a method that belongs to another variant throws a
 * cast exception. The shimmer path is readShimmerAttributes, which copies set attributes into
 * target, then updateShimmerColorsAndPositions, which turns those values into gradient stops. The
 * effect path needs setEnabled to run before releaseEffect, because release clears target.
 */
package app.core2

import android.content.Context
import android.content.res.TypedArray
import android.media.audiofx.AudioEffect
import android.os.Bundle
import app.anim.Keyframe
import app.binding.OwnerBinding
import app.services.HubCallback as Callback
import app.helpers.ListHelper
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LoaderSource
import app.loader.TypedLoader
import app.main2.BannerAdHelper
import app.pool.PooledKey
import app.remote.Preconditions
import app.result.ResultHandle
import app.services.Footer
import app.services.Header
import app.services.MetadataHolder
import app.services.SecondaryHolder
import app.services.ServiceHub
import app.services.ServiceProvider
import app.services.SubHolder
import app.state.StateListener
import app.util.Util
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_auto_start
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_base_alpha
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_clip_to_children
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_direction
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_dropoff
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_duration
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_fixed_height
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_fixed_width
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_height_ratio
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_highlight_alpha
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_intensity
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_repeat_count
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_repeat_delay
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_repeat_mode
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_shape
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_tilt
import com.facebook.shimmer.a_2.ShimmerFrameLayout_shimmer_width_ratio
import com.facebook.shimmer.c_2
import com.google.android.gms.internal.ads.Hd
import com.google.android.gms.internal.measurement.E0_2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.recyclerview.MyCustomRecyclerView
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

abstract class AudioEffectHolder : ServiceProvider, LoaderFactory, StateListener {
    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Fixes type to 1 and rejects a null hub up front, so the ServiceHub casts below fail only on
     * a wrong variant, not on a missing hub.
     */
    constructor(impl: ServiceHub?) {
        type = 1
        Preconditions.checkNotNull(impl)
        target = impl
    }

    constructor(recyclerView: MyCustomRecyclerView) {
        type = 3
        target = recyclerView
    }

    // Creates the backing object that belongs to the given variant.
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Types 4, 5 and 6 get a fresh object here; any other type leaves target null until
            // assigned.
            4 -> target = c_2()
            5 -> target = OwnerBinding(9, this)
            6 -> {
                Util.CHAR_ARRAY
                // Capacity 20 matches the cap enforced in enqueueBounded.
                target = ArrayDeque<PooledKey?>(20)
            }
            else -> {
            }
        }
    }

    override fun getContext(): Context? {
        return (target as ServiceHub).context
    }

    open fun getCompatTemplate(): String? {
        return null
    }

    override val list: List<*>?
        get() {
            return target as List<*>?
        }

    open fun putCompatTemplate(extras: Bundle) {
        val compatTemplate: String? = getCompatTemplate()
        // Base getCompatTemplate returns null, so the extra is written only when a subclass
        // overrides it.
        if (compatTemplate != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", compatTemplate)
        }
    }

    override val isEmpty: Boolean
        get() {
            val subscribers: List<*> = target as List<*>
            // A list holding exactly one Keyframe counts as empty when that keyframe is static; a
            // single element of any other class makes the cast below throw.
            if (subscribers.isEmpty()) {
                return true
            }

            return (subscribers.size == 1 && (subscribers.get(
                0
            ) as Keyframe).isStatic())
        }


    override fun getCallback(): Callback? {
        return (target as ServiceHub).callback
    }

    override fun getSecondaryHolder(): SecondaryHolder? {
        val secondary: SecondaryHolder? = (target as ServiceHub).secondaryHolder
        // Secondary and sub holders go through checkInitialized, while header and footer further
        // down go through checkPresent.
        ServiceHub.checkInitialized(secondary)
        return secondary
    }

    override fun getFeatureSet(): ListHelper? {
        return (target as ServiceHub).featureSet
    }

    override fun getSubHolder(): SubHolder? {
        val mSubHolder: SubHolder? = (target as ServiceHub).subHolder
        ServiceHub.checkInitialized(mSubHolder)
        return mSubHolder
    }

    override fun createSubscription(subscriber: LoaderRegistry?): Loader? {
        // The subscriber argument is ignored; every call wraps the same target as a LoaderSource.
        return TypedLoader(2, target as LoaderSource?)
    }

    /**
     * Fills the gradient colors and their stop positions for the current shape.
     */
    open fun updateShimmerColorsAndPositions(): c_2 {
        val shimmer: c_2 = target as c_2
        // f holds the shape read from shimmer_shape, which is limited to 0 or 1, and b holds the
        // four colors filled below.
        val shape: Int = shimmer.f

        val colors: IntArray = shimmer.b

        // For a shape other than 1, the colors run e, d, d, e, which puts the highlight in the
        // middle. For shape 1, they run d, d, e, e, which starts with the highlight and ends at
        // the base color.
        if (shape != 1) {
            colors[0] = shimmer.e
            colors[1] = shimmer.d
            colors[2] = shimmer.d
            colors[3] = shimmer.e
        } else {
            colors[0] = shimmer.d
            colors[1] = shimmer.d
            colors[2] = shimmer.e
            colors[3] = shimmer.e
        }

        val positions: FloatArray = shimmer.a

        if (shape != 1) {
            // k is the intensity and l the dropoff. With k=0 and l=0.5, the stops are 0.25,
            // 0.4995, 0.5005 and 0.75, centred on 0.5. The 0.001 keeps the two inner stops apart,
            // and the clamps keep every stop in the range 0 to 1.
            positions[0] = max((1.0f - shimmer.k - shimmer.l) / 2.0f, 0.0f)
            positions[1] = max((1.0f - shimmer.k - 0.001f) / 2.0f, 0.0f)
            positions[2] = min((shimmer.k + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = min((shimmer.k + 1.0f + shimmer.l) / 2.0f, 1.0f)
        } else {
            // Stops start at 0. With k=0.2 and l=0.5 they are 0, 0.2, 0.7 and 1, and min caps the
            // inner two at 1 when k plus l is large.
            positions[0] = 0.0f
            positions[1] = min(shimmer.k, 1.0f)
            positions[2] = min(shimmer.k + shimmer.l, 1.0f)
            positions[3] = 1.0f
        }

        return shimmer
    }

    open fun checkNotReleased(callingMethod: String?) {
        // A null target means releaseEffect already ran, or no effect was ever set.
        if ((target as AudioEffect?) == null) {
            if (callingMethod == null) {
                throw IllegalStateException("Audio effect instance has already been released")
            } else {
                throw IllegalStateException(
                    "Audio effect instance has already been released. ; method = "
                            + callingMethod
                )
            }
        }
    }

    open fun applyState(state: BannerAdHelper?) {}
    open fun reset() = resetTarget()

    open fun readShimmerAttributes(a: TypedArray): AudioEffectHolder {
        // Each block changes a field only when the attribute is present, passing the current value
        // as the fallback, so absent attributes keep what the object already holds.
        if (a.hasValue(ShimmerFrameLayout_shimmer_clip_to_children)) {
            (target as c_2).n = a.getBoolean(
                ShimmerFrameLayout_shimmer_clip_to_children,
                (target as c_2).n
            )
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_auto_start)) {
            (target as c_2).o = a.getBoolean(
                ShimmerFrameLayout_shimmer_auto_start,
                (target as c_2).o
            )
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_base_alpha)) {
            val baseAlpha: Float = a.getFloat(
                ShimmerFrameLayout_shimmer_base_alpha,
                DEFAULT_BASE_ALPHA
            )
            // The alpha is clamped to 0 to 1 and scaled to a byte, so 0.3 gives 76 and 1.5 gives
            // 255. It then replaces only the top 8 bits of e, keeping its low 24 color bits.
            val baseAlphaInt: Int = (min(1.0f, max(0.0f, baseAlpha)) * 255.0f).toInt()

            (target as c_2).e = (baseAlphaInt shl 24) or ((target as c_2).e and 0xFFFFFF)
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_highlight_alpha)) {
            val highlightAlpha: Float = a.getFloat(
                ShimmerFrameLayout_shimmer_highlight_alpha,
                DEFAULT_HIGHLIGHT_ALPHA
            )
            val highlightAlphaInt: Int = (min(1.0f, max(0.0f, highlightAlpha)) * 255.0f).toInt()

            (target as c_2).d = (highlightAlphaInt shl 24) or ((target as c_2).d and 0xFFFFFF)
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_duration)) {
            val duration: Long =
                a.getInt(ShimmerFrameLayout_shimmer_duration, (target as c_2).s.toInt()).toLong()
            // The integer is widened to Long before the check, and a negative value throws
            // IllegalArgumentException without changing s.
            require(duration >= 0L) { E0_2.j(duration, "Given a negative duration: ") }
            (target as c_2).s = duration
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_repeat_count)) {
            (target as c_2).q = a.getInt(
                ShimmerFrameLayout_shimmer_repeat_count,
                (target as c_2).q
            )
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_repeat_delay)) {
            val delay: Long =
                a.getInt(ShimmerFrameLayout_shimmer_repeat_delay, (target as c_2).t.toInt())
                    .toLong()
            require(delay >= 0L) { E0_2.j(delay, "Given a negative repeat delay: ") }
            (target as c_2).t = delay
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_repeat_mode)) {
            (target as c_2).r = a.getInt(
                ShimmerFrameLayout_shimmer_repeat_mode,
                (target as c_2).r
            )
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_direction)) {
            val index: Int = a.getInt(
                ShimmerFrameLayout_shimmer_direction,
                (target as c_2).c
            )
            // Values 0 to 3 are kept, and any other value falls back to 0.
            when (index) {
                1 -> (target as c_2).c = 1
                2 -> (target as c_2).c = 2
                3 -> (target as c_2).c = 3
                0 -> (target as c_2).c = 0
                else -> (target as c_2).c = 0
            }
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_shape)) {
            val index: Int = a.getInt(
                ShimmerFrameLayout_shimmer_shape,
                (target as c_2).f
            )
            // Only 0 and 1 are kept; anything else becomes 0, which
            // updateShimmerColorsAndPositions treats like every value other than 1.
            when (index) {
                1 -> (target as c_2).f = 1
                0 -> (target as c_2).f = 0
                else -> (target as c_2).f = 0
            }
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_dropoff)) {
            val dropoff: Float =
                a.getFloat(ShimmerFrameLayout_shimmer_dropoff, (target as c_2).l)
            // Dropoff, intensity and the two ratios reject negative values by throwing, leaving
            // the field unchanged.
            if (dropoff < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: " + dropoff)
            }
            (target as c_2).l = dropoff
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_fixed_width)) {
            val width: Int = a.getDimensionPixelSize(
                ShimmerFrameLayout_shimmer_fixed_width,
                (target as c_2).g
            )
            // getDimensionPixelSize converts the dimension to whole pixels before the sign check.
            require(width >= 0) { E0_2.i(width, "Given invalid width: ") }
            (target as c_2).g = width
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_fixed_height)) {
            val height: Int = a.getDimensionPixelSize(
                ShimmerFrameLayout_shimmer_fixed_height,
                (target as c_2).h
            )
            require(height >= 0) { E0_2.i(height, "Given invalid height: ") }
            (target as c_2).h = height
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_intensity)) {
            val intensity: Float =
                a.getFloat(ShimmerFrameLayout_shimmer_intensity, (target as c_2).k)
            if (intensity < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: " + intensity)
            }
            (target as c_2).k = intensity
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_width_ratio)) {
            val widthRatio: Float =
                a.getFloat(ShimmerFrameLayout_shimmer_width_ratio, (target as c_2).i)
            if (widthRatio < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: " + widthRatio)
            }
            (target as c_2).i = widthRatio
        }

        if (a.hasValue(ShimmerFrameLayout_shimmer_height_ratio)) {
            val heightRatio: Float =
                a.getFloat(ShimmerFrameLayout_shimmer_height_ratio, (target as c_2).j)
            if (heightRatio < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: " + heightRatio)
            }
            (target as c_2).j = heightRatio
        }

        // Tilt is copied with no range check.
        if (a.hasValue(ShimmerFrameLayout_shimmer_tilt)) {
            (target as c_2).m = a.getFloat(ShimmerFrameLayout_shimmer_tilt, (target as c_2).m)
        }

        // Base createCopy returns this, so callers get the same holder back unless a subclass
        // overrides it.
        return createCopy()
    }

    override fun toString(): String {
        when (this.type) {
            8 -> {
                val sb = StringBuilder()
                val values: List<*> = target as List<*>
                // An empty list prints as an empty string, not "values=[]".
                if (!values.isEmpty()) {
                    sb.append("values=").append(Arrays.toString(values.toTypedArray()))
                }

                return sb.toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    // Keeps at most 20 queued keys.
    open fun enqueueBounded(e: PooledKey?) {
        val queue: ArrayDeque<PooledKey?> = target as ArrayDeque<PooledKey?>

        // Once 20 keys are queued, further keys are dropped without notice. ArrayDeque also throws
        // on a null key.
        if (queue.size < 20) {
            queue.offer(e)
        }
    }

    open fun obtainResult(): ResultHandle? {
        return Hd.a.a(target as OwnerBinding?)
    }

    open fun createCopy(): AudioEffectHolder = this

    open fun getMetadata(): MetadataHolder? {
        return (target as ServiceHub).metadata
    }

    open fun getHeader(): Header? {
        val header: Header? = (target as ServiceHub).header
        ServiceHub.checkPresent(header)
        return header
    }

    open fun getFooter(): Footer? {
        val footer: Footer? = (target as ServiceHub).footer
        ServiceHub.checkPresent(footer)
        return footer
    }

    open fun dispose() {
        val subHolder: SubHolder? = (target as ServiceHub).subHolder
        ServiceHub.checkInitialized(subHolder)
        // The !! throws if the hub has no sub holder.
        subHolder!!.dispose()
    }

    open fun releaseEffect() {
        // The local shadows the field, so the line after release must use this.target to clear the
        // field.
        val target: AudioEffect? = this.target as AudioEffect?
        if (target != null) {
            target.release()
            // Clearing the field makes a repeat call do nothing and makes later setEnabled calls
            // fail in checkNotReleased.
            this.target = null
        }
    }

    open fun setEnabled(enabled: Boolean): Int {
        // Passing null gives the exception message without a method name.
        checkNotReleased(null)
        return (target as AudioEffect).setEnabled(enabled)
    }

    companion object {
        /**
         * The shimmer effect's default base color alpha.
         */
        private const val DEFAULT_BASE_ALPHA: Float = 0.3f

        /**
         * The shimmer effect's default highlight color alpha.
         */
        private const val DEFAULT_HIGHLIGHT_ALPHA: Float = 1.0f
    }
}
