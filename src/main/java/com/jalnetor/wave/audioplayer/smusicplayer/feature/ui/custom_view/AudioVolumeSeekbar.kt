/*
 * Builds a 0–100 seek bar with its own thumb and a layered progress drawable, whose thumb,
 * progress and track colors come from XML attributes and can be changed later. Each color setter
 * tints its drawable at once. Init runs the attribute values through those setters before
 * attaching the drawables, so the tints are already on the drawables when they are first shown.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.color
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.drawable
import app.res.DrawableRes
import app.res.ResourceIds
import app.res.Styleable

class AudioVolumeSeekbar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(
    context, attrs
) {
    var colorThumb: Int = context.color(ResourceIds.white)
        set(value) {
            field = value
            thumbDrawable?.setTint(value)
        }

    /**
     * This class keeps its own reference to the drawable until init passes it to
     * setProgressDrawable, and the color setters tint its layers through it.
     */
    private val progressDrawable: Drawable? = context.drawable(DrawableRes.progress_seekbar_audio)
    val thumbDrawable: Drawable? = context.drawable(DrawableRes.thumb_seekbar_audio)

    // Tints the progress layer of the layered progress drawable
    var colorProgress: Int = context.color(ResourceIds.white)
        set(value) {
            field = value
            // Only a LayerDrawable has separate layers to tint. With any other drawable the color
            // is stored but not applied.
            if (progressDrawable is LayerDrawable) {
                progressDrawable.findDrawableByLayerId(android.R.id.progress).setTint(value)
            }
        }

    // Tints the background layer of the layered progress drawable
    var colorTrack: Int = context.color(ResourceIds.gnt_gray)
        set(value) {
            field = value
            if (progressDrawable is LayerDrawable) {
                progressDrawable.findDrawableByLayerId(android.R.id.background).setTint(value)
            }
        }

    init {
        val array = context.obtainStyledAttributes(attrs, Styleable.AudioVolumeSeekbar)
        // The finally block recycles the TypedArray even if a read throws. Each read falls back to
        // the color the property already holds.
        try {
            colorThumb = array.getColor(Styleable.AudioVolumeSeekbar_color_thumb, colorThumb)
            colorProgress = array.getColor(Styleable.AudioVolumeSeekbar_color_progress, colorProgress)
            colorTrack = array.getColor(
                Styleable.AudioVolumeSeekbar_color_progress_background, colorTrack
            )
        } finally {
            array.recycle()
        }
        // With the track not split, the progress line runs under the thumb without a gap.
        splitTrack = false
        thumb = thumbDrawable
        setProgressDrawable(progressDrawable)
        // Progress is thus a value from 0 to 100.
        max = 100
    }
}
