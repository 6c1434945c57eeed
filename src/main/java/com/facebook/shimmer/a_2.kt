/*
 * Republishes the attribute indexes of the ShimmerFrameLayout styleable as fields of one object;
 * with @JvmField each becomes a static field, so Java code reads them directly. Every value only
 * copies its R.styleable entry, so it is a position in that styleable's attribute array, usable
 * only with a TypedArray obtained for it.
 */
package com.facebook.shimmer

/** Indexes into the ShimmerFrameLayout attributes, as the shimmer library's R gives them. */
object a_2 {
    @JvmField val ShimmerFrameLayout_shimmer_auto_start = R.styleable.ShimmerFrameLayout_shimmer_auto_start
    /**
     * c_2 keeps no base alpha of its own: toShimmer takes it from the top byte of the base color,
     * so its default 0x4cffffff gives 76/255, about 0.30.
     */
    @JvmField val ShimmerFrameLayout_shimmer_base_alpha = R.styleable.ShimmerFrameLayout_shimmer_base_alpha
    @JvmField val ShimmerFrameLayout_shimmer_clip_to_children = R.styleable.ShimmerFrameLayout_shimmer_clip_to_children
    @JvmField val ShimmerFrameLayout_shimmer_direction = R.styleable.ShimmerFrameLayout_shimmer_direction
    @JvmField val ShimmerFrameLayout_shimmer_dropoff = R.styleable.ShimmerFrameLayout_shimmer_dropoff
    @JvmField val ShimmerFrameLayout_shimmer_duration = R.styleable.ShimmerFrameLayout_shimmer_duration
    @JvmField val ShimmerFrameLayout_shimmer_fixed_height = R.styleable.ShimmerFrameLayout_shimmer_fixed_height
    @JvmField val ShimmerFrameLayout_shimmer_fixed_width = R.styleable.ShimmerFrameLayout_shimmer_fixed_width
    @JvmField val ShimmerFrameLayout_shimmer_height_ratio = R.styleable.ShimmerFrameLayout_shimmer_height_ratio
    @JvmField val ShimmerFrameLayout_shimmer_highlight_alpha = R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha
    @JvmField val ShimmerFrameLayout_shimmer_intensity = R.styleable.ShimmerFrameLayout_shimmer_intensity
    @JvmField val ShimmerFrameLayout_shimmer_repeat_count = R.styleable.ShimmerFrameLayout_shimmer_repeat_count
    @JvmField val ShimmerFrameLayout_shimmer_repeat_delay = R.styleable.ShimmerFrameLayout_shimmer_repeat_delay
    /**
     * c_2 keeps the repeat mode as a ValueAnimator mode, RESTART by default.
     */
    @JvmField val ShimmerFrameLayout_shimmer_repeat_mode = R.styleable.ShimmerFrameLayout_shimmer_repeat_mode
    @JvmField val ShimmerFrameLayout_shimmer_shape = R.styleable.ShimmerFrameLayout_shimmer_shape
    @JvmField val ShimmerFrameLayout_shimmer_tilt = R.styleable.ShimmerFrameLayout_shimmer_tilt
    @JvmField val ShimmerFrameLayout_shimmer_width_ratio = R.styleable.ShimmerFrameLayout_shimmer_width_ratio
}
