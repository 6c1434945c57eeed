package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.RelativeLayout
import java.util.Random

/**
 * A layer over a screen on which small images (snow flakes, hearts, a theme's picture) fall from
 * the top, turning and fading, while a timer (MultiModeCountDownTimer mode 1) adds one every
 * spawnInterval ms for countDownDuration ms. The settings have two sets of names because two
 * kinds of callers use them; each pair is one value.
 */
class EventViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** The running spawn timer. */
    var aLong: CountDownTimer? = null
    var timer: CountDownTimer?
        get() = aLong
        set(value) {
            aLong = value
        }

    /** How long the spawning goes on, in ms. */
    var countDownDuration: Long = 180_000L

    /** Time between two new images, in ms. */
    var spawnInterval: Long = 300L
    var generateSnowTiming: Long
        get() = spawnInterval
        set(value) {
            spawnInterval = value
        }

    /** How long one image takes to fall, in ms. */
    var mDuration: Long = 10_000L
    var animateDuration: Long
        get() = mDuration
        set(value) {
            mDuration = value
        }

    val c: Context get() = context
    val randomNge = Random()

    /** The image drawn; when null the drawable heartPerSecond is used. */
    var bitmap: Bitmap? = null
    var heartPerSecond: Int = 0
    var flowerResId: Int
        get() = heartPerSecond
        set(value) {
            heartPerSecond = value
        }

    /** Size of an image in px; with random size it is 0..w-1 plus bottomMinWidth. */
    var w: Int = 64
    var flowerSize: Int
        get() = w
        set(value) {
            w = value
        }
    var bottomMinWidth: Int = 1
    var flowerSizeRange: Int
        get() = bottomMinWidth
        set(value) {
            bottomMinWidth = value
        }
    var isWithRandomSize = false
    var fixedFlowerSize: Boolean
        get() = !isWithRandomSize
        set(value) {
            isWithRandomSize = !value
        }

    /** Width and height of the area the images fall over, in px. */
    var screenWidth: Int = 1
    var screenHeight: Int = 1

    var isAnimationRotate = false
    var isAnimationAlpha = false

    fun setWholeAnimateTiming(ms: Int) {
        countDownDuration = ms.toLong()
    }

    fun setAnimateDuration(ms: Int) {
        mDuration = ms.toLong()
    }

    fun setGenerateSnowTiming(ms: Int) {
        spawnInterval = ms.toLong()
    }

    fun setEnableRandomCurving(enable: Boolean) {
        isAnimationRotate = enable
    }

    fun setEnableAlphaFade(enable: Boolean) {
        isAnimationAlpha = enable
    }

    /** Falls with this drawable instead of the default flake. */
    fun setImageResourceID(resId: Int) {
        bitmap = BitmapFactory.decodeResource(resources, resId)
        if (bitmap == null) {
            heartPerSecond = resId
        }
    }

    /** Stops every falling image and takes them all away. */
    fun removeFlowerFromLayout() {
        for (i in 0 until childCount) {
            getChildAt(i)?.clearAnimation()
        }
        removeAllViews()
    }
}
