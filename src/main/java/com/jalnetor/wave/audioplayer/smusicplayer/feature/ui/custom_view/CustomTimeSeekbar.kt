/*
 * Draws a trim bar: a track, a selection between a start node in the upper half and an end node in
 * the lower half, and a white play marker. Times in ms map to x as startX + time / maxProgress *
 * trackWidth, so maxProgress must be set before positions mean anything. onLayout sizes the track,
 * and onDraw recomputes the node, selection and handle positions each frame from startTime,
 * endTime and currentProgressX. onTouchEvent chooses a drag target on ACTION_DOWN, rewrites the
 * matching time on ACTION_MOVE and reports it on ACTION_UP, either through the listener or by
 * seeking the ringtone fragment's player.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view

import support.DimensionUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.ThemeManager
import app.res.DrawableRes
import app.res.ResourceIds
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getDurationDisplay2FromMillis
import seekbar.TimeRangeListener as CustomTimeListener
import storage.RingtoneFragment
import ui.menu.MenuDispatcher

@SuppressLint("ClickableViewAccessibility", "CustomViewStyleable")
class CustomTimeSeekbar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    /**
     * ACTION_UP and setCurrentProgress cast this listener to MenuDispatcher and its target to
     * RingtoneFragment in order to reach the player.
     */
    private var listener: CustomTimeListener? = null

    private val halfBarThickness: Float = DimensionUtils.dpToPx(context, 1)
    private val barThickness: Float = DimensionUtils.dpToPx(context, 2)
    private val handleCornerRadius: Float = DimensionUtils.dpToPx(context, 8)
    private val handleHeight: Float = DimensionUtils.dpToPx(context, 4)
    private val timeTextSize: Float = DimensionUtils.dpToPx(context, 12)
    /**
     * The play marker is handleHeight wide, which is 4 dp.
     */
    private val progressHandleWidth: Float = handleHeight
    private val nodeSize: Float = DimensionUtils.dpToPx(context, 18)
    private val sidePadding: Float = DimensionUtils.dpToPx(context, 32)
    private val topPadding: Float = DimensionUtils.dpToPx(context, 24)
    private val bottomPadding: Float = DimensionUtils.dpToPx(context, 26)
    private val startNodeWidth: Float = DimensionUtils.dpToPx(context, 60)
    private val textBounds = Rect()

    // Read by the ringtone screen; getStartTime()/getEndTime() give the same times as Int.
    var startTime = 0f
        /**
         * The JVM name keeps this Float getter from clashing with getStartTime(), which returns
         * Int.
         */
        @JvmName("startTimeMs") get
        private set
    var endTime = 0f
        @JvmName("endTimeMs") get
        private set
    private var currentProgressX = 0f
    private var maxProgress = 0f

    private val startNodeRect = RectF()
    private val endNodeRect = RectF()

    /**
     * The track line sits at half of this height. Both node bitmaps are decoded here only to
     * measure them.
     */
    private val contentHeight = topPadding + getStartNodeBitmap().height + getEndNodeBitmap().height

    private val startX = sidePadding
    /**
     * Stays zero until onLayout runs, so before that trackRect and trackWidth have no width.
     */
    private var rightBound = 0f
    private var trackWidth = 0f
    private val trackRect = RectF(startX, contentHeight / 2 - halfBarThickness, rightBound, contentHeight / 2 - halfBarThickness + barThickness)
    private val trackPaint = Paint().apply { color = ThemeManager.getSecondaryBgColor(context) }

    /**
     * Handles are 8 dp wide, reusing handleCornerRadius.
     */
    private val handleWidth = handleCornerRadius
    private val handleHeightOffset = (contentHeight / 2) - handleHeight
    private val leftHandleRect = RectF(startX - handleWidth / 2, handleHeightOffset, startX - handleWidth / 2 + handleWidth, handleHeightOffset + handleWidth)
    private val handlePaint = Paint().apply { color = ThemeManager.getIconTintColor(context) }
    private val rightHandleRect = RectF(0f, handleHeightOffset, 0f, handleHeightOffset + handleWidth)
    private val selectionRect = RectF(0f, contentHeight / 2 - barThickness, 0f, contentHeight / 2 - barThickness + handleHeight)
    private val selectionPaint = Paint().apply { color = ThemeManager.getPrimaryBgColor(context) }

    private val timeTextPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = timeTextSize
    }

    /**
     * The marker is centered on the track line, timeTextSize tall, and starts at the left end of
     * the track.
     */
    private val progressHandleRect = RectF().apply {
        val left = startX - progressHandleWidth / 2
        val top = contentHeight / 2 - timeTextSize / 2
        val right = left + progressHandleWidth
        val bottom = top + timeTextSize
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    private val progressHandlePaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    /**
     * ACTION_MOVE writes these edges, but onDraw rebuilds the handle rects from selectionLeft and
     * selectionRight.
     */
    private var leftHandleLeft = startX - handleWidth / 2
    private var rightHandleLeft = 0f
    private var leftHandleRight = leftHandleLeft + handleWidth
    private var rightHandleRight = 0f
    private var selectionLeft = 0f
    private var selectionRight = 0f

    private var endNodeLeft = 0f

    /**
     * These flags are set on ACTION_DOWN and cleared on ACTION_UP. If more than one hit test
     * passes, MOVE and UP act only on the first in the order left, right, progress.
     */
    private var draggingLeftHandle = false
    private var draggingRightHandle = false
    private var draggingProgress = false

    companion object {
        // Returns a copy of the bitmap with every pixel of fromColor replaced by toColor
        fun recolorBitmap(src: Bitmap?, fromColor: Int, toColor: Int): Bitmap? {
            // A null source gives a null result.
            if (src == null) return null
            val width = src.width
            val height = src.height
            val size = width * height
            val pixels = IntArray(size)

            src.getPixels(pixels, 0, width, 0, 0, width, height)

            // Only exact ARGB matches are replaced, so edge pixels in any other shade keep their
            // color.
            for (i in pixels.indices) {
                if (pixels[i] == fromColor) {
                    pixels[i] = toColor
                }
            }
            // If the source has no known config, the result is null and no bitmap is created.
            val outBitmap = src.config?.let { Bitmap.createBitmap(width, height, it) }
            outBitmap?.setPixels(pixels, 0, width, 0, 0, width, height)
            return outBitmap
        }
    }

    /**
     * Decodes the resource again on every call and turns white pixels into the theme's icon tint.
     * onDraw calls this several times per frame, and the !! throws if the result is null.
     */
    private fun getStartNodeBitmap(): Bitmap {
        val originalBitmap =
            BitmapFactory.decodeResource(context.resources, DrawableRes.ic_cut_music_start_node)
        val fromColor = context.getColor(ResourceIds.white)
        val toColor = ThemeManager.getIconTintColor(context)
        return recolorBitmap(originalBitmap, fromColor, toColor)!!
    }

    private fun getEndNodeBitmap(): Bitmap {
        val originalBitmap =
            BitmapFactory.decodeResource(context.resources, DrawableRes.ic_cut_music_end_node)
        val fromColor = context.getColor(ResourceIds.white)
        val toColor = ThemeManager.getIconTintColor(context)
        return recolorBitmap(originalBitmap, fromColor, toColor)!!
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: with a 1080 px wide view and 84 px side padding, rightBound is 996 and
        // trackWidth is 912.
        rightBound = measuredWidth - sidePadding
        trackRect.right = rightBound
        trackWidth = rightBound - startX

        // The right handle starts just past the end of the track. onDraw later moves it onto
        // selectionRight.
        rightHandleRight = rightBound + handleHeight
        rightHandleLeft = rightHandleRight - handleCornerRadius
        rightHandleRect.right = rightHandleRight
        rightHandleRect.left = rightHandleLeft
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(trackRect, barThickness, barThickness, trackPaint)

        val startText = getDurationDisplay2FromMillis(startTime.toInt())
        timeTextPaint.getTextBounds(
            startText,
            0,
            startText.length,
            textBounds
        )
        // Half of the start time text's width plus handleHeight. The text is only measured here to
        // offset the node, not drawn.
        val startWidth = (textBounds.width() + handleHeight.toInt()) / 2

        // Example: startTime 30000 of maxProgress 120000, with trackWidth 912, startX 84 and
        // startWidth 40, gives pos = 84 - 40 + 228 = 272, so selectionLeft is 312.
        var pos = startX - startWidth + (startTime / maxProgress) * trackWidth
        // Keeps the selection from starting left of the track.
        if (pos + startWidth < sidePadding) {
            pos = sidePadding - startWidth
        }
        selectionLeft = pos + startWidth
        startNodeRect.apply {
            left = pos
            right = left + getStartNodeBitmap().width
            bottom = getStartNodeBitmap().height.toFloat()
        }
        canvas.drawBitmap(getStartNodeBitmap(), null, startNodeRect, null)

        val endText = getDurationDisplay2FromMillis(endTime.toInt())
        timeTextPaint.getTextBounds(
            endText,
            0,
            endText.length,
            textBounds
        )
        val endWidth = (textBounds.width() + handleHeight.toInt()) / 2

        // Example: endTime 90000 of 120000 with endWidth 40 gives endPos = 84 + 40 + 684 = 808. A
        // 60 px bitmap then puts endNodeLeft at 748 and selectionRight at 788.
        var endPos = sidePadding + endWidth + (endTime / maxProgress) * trackWidth
        // Stops the end of the selection from passing the right end of the track.
        if (endPos - endWidth > measuredWidth - sidePadding) {
            endPos = measuredWidth - sidePadding + endWidth
        }
        endNodeLeft = endPos - getEndNodeBitmap().width
        selectionRight = endNodeLeft + endWidth
        endNodeRect.apply {
            left = endNodeLeft
            right = left + getEndNodeBitmap().width
            top = contentHeight - getEndNodeBitmap().height
            bottom = top + getEndNodeBitmap().height
        }

        canvas.drawBitmap(getEndNodeBitmap(), null, endNodeRect, null)

        selectionRect.apply {
            left = selectionLeft
            right = selectionRight
        }
        canvas.drawRoundRect(selectionRect, handleHeight, handleHeight, selectionPaint)

        // Each frame recenters the handles on the selection edges, replacing whatever ACTION_MOVE
        // set.
        leftHandleRect.left = selectionLeft - handleWidth / 2
        leftHandleRect.right = leftHandleRect.left + handleWidth
        canvas.drawRoundRect(leftHandleRect, handleCornerRadius, handleCornerRadius, handlePaint)

        rightHandleRect.left = selectionRight - handleWidth / 2
        rightHandleRect.right = rightHandleRect.left + handleWidth
        canvas.drawRoundRect(rightHandleRect, handleCornerRadius, handleCornerRadius, handlePaint)

        // Example: currentProgressX 60000 of 120000 on a 912 px track centers the marker at 84 +
        // 456 = 540.
        val progressPos =
            startX - progressHandleWidth / 2 + (currentProgressX / maxProgress) * trackWidth
        progressHandleRect.left = progressPos
        progressHandleRect.right = progressPos + progressHandleWidth
        canvas.drawRoundRect(
            progressHandleRect,
            handleHeight,
            handleHeight,
            progressHandlePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // The slop around nodes and the track line is handleCornerRadius, which is 8 dp.
        val halfHandle = handleCornerRadius

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start node is hit within 8 dp of its span in the upper half and the end node
                // the same way in the lower half. The marker is hit anywhere along the track
                // within 8 dp of its line.
                draggingLeftHandle =
                    x >= (startNodeRect.left - halfHandle) && x <= (startNodeRect.right + halfHandle) && y >= 0 && y <= contentHeight / 2
                draggingRightHandle =
                    x >= (endNodeRect.left - halfHandle) && x <= (endNodeRect.right + halfHandle) && y <= contentHeight && y >= contentHeight / 2
                draggingProgress =
                    x >= startX && x <= rightBound && y >= contentHeight / 2 - halfHandle && y <= contentHeight / 2 + halfHandle
            }

            MotionEvent.ACTION_MOVE -> {
                if (draggingLeftHandle) {
                    leftHandleLeft = x - handleWidth / 2

                    // Keeps the handle center from moving left of the track start.
                    if (leftHandleLeft <= startX - handleWidth / 2) {
                        leftHandleLeft = startX - handleWidth / 2
                    }
                    leftHandleRight = leftHandleLeft + handleCornerRadius
                    leftHandleRect.left = leftHandleLeft
                    leftHandleRect.right = leftHandleRight
                    // Turns the handle center back into ms as (center - sidePadding) / trackWidth
                    // * maxProgress.
                    startTime =
                        ((leftHandleRect.left + leftHandleRect.right) / 2 - sidePadding) / trackWidth * maxProgress

                    // Keeps start at least 100 ms before end. Example: with endTime 5000, dragging
                    // to 4950 ms sets startTime to 4900.
                    if (endTime - startTime < 100f) {
                        startTime = endTime - 100f
                        leftHandleLeft = startTime / maxProgress * trackWidth + sidePadding
                        leftHandleRight = leftHandleLeft + handleCornerRadius
                        leftHandleRect.left = leftHandleLeft
                        leftHandleRect.right = leftHandleRight
                    }

                    invalidate()
                } else if (draggingRightHandle) {
                    rightHandleLeft = x - handleWidth / 2
                    // Keeps the handle center from moving right of the track end.
                    if (rightHandleLeft >= rightBound - handleWidth / 2) {
                        rightHandleLeft = rightBound - handleWidth / 2
                    }
                    rightHandleRight = rightHandleLeft + handleCornerRadius
                    rightHandleRect.left = rightHandleLeft
                    rightHandleRect.right = rightHandleRight
                    endTime =
                        ((rightHandleRect.left + rightHandleRect.right) / 2 - sidePadding) / trackWidth * maxProgress

                    // The same 100 ms minimum gap, here pushing the end time forward from
                    // startTime.
                    if (endTime - startTime < 100f) {
                        endTime = startTime + 100f
                        rightHandleLeft = endTime / maxProgress * trackWidth + sidePadding
                        rightHandleRight = rightHandleLeft + handleCornerRadius
                        rightHandleRect.left = rightHandleLeft
                        rightHandleRect.right = rightHandleRight
                    }
                    invalidate()
                } else if (draggingProgress) {
                    // The marker can only be dragged within the selected range.
                    currentProgressX = (x - sidePadding) / trackWidth * maxProgress
                    if (currentProgressX < startTime) currentProgressX = startTime
                    else if (currentProgressX > endTime) currentProgressX = endTime

                    invalidate()
                }
            }

            // Only the dragged target is reported. Start and end go to the listener as whole ms,
            // and the marker seeks the fragment's player.
            MotionEvent.ACTION_UP -> {
                if (draggingLeftHandle || draggingRightHandle || draggingProgress) {
                    listener?.let {
                        if (draggingLeftHandle) {
                            it.setStartTimeText(startTime.toInt())
                        } else if (draggingRightHandle) {
                            it.setEndTimeText(endTime.toInt())
                        } else if (draggingProgress) {
                            ((it as MenuDispatcher).target as RingtoneFragment).player?.seekTo(currentProgressX.toInt())
                        }
                    }
                }
                // Clearing the flags here means a later ACTION_MOVE without a new ACTION_DOWN
                // moves nothing.
                draggingLeftHandle = false
                draggingRightHandle = false
                draggingProgress = false
            }
        }

        // Every event is consumed, so the view keeps getting the gesture after ACTION_DOWN.
        return true
    }

    /**
     * A position outside the selection puts the marker back at startTime and seeks the player
     * there. Example: with start 10000 and end 20000, progress 20500 seeks to 10000.
     */
    fun setCurrentProgress(progress: Int) {
        if (progress < startTime || progress > endTime) {
            currentProgressX = startTime
            listener?.let {
                ((it as MenuDispatcher).target as RingtoneFragment).player?.seekTo(startTime.toInt())
            }
        } else {
            currentProgressX = progress.toFloat()
        }
        invalidate()
    }

    /**
     * Every position divides by this value, so it has to be set before drawing.
     */
    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress.toFloat()
        invalidate()
    }

    /**
     * These setters redraw but neither clamp the value nor tell the listener.
     */
    fun setStartTime(startTime: Int) {
        this.startTime = startTime.toFloat()
        invalidate()
    }

    fun setEndTime(endTime: Int) {
        this.endTime = endTime.toFloat()
        invalidate()
    }

    fun getEndTime(): Int {
        return endTime.toInt()
    }

    fun getStartTime(): Int {
        return startTime.toInt()
    }

    fun setCustomTimeListener(listener: CustomTimeListener) {
        this.listener = listener
    }

    /** The listener told when a handle is let go; set here or with setCustomTimeListener. */
    var customTimeListener: CustomTimeListener?
        get() = listener
        /**
         * The JVM name keeps this setter from clashing with setCustomTimeListener, which has the
         * same signature.
         */
        @JvmName("assignCustomTimeListener")
        set(value) {
            listener = value
        }

    /** Start of the selected range in ms; the nudge buttons move it, then redraw. */
    var startPosition: Float
        get() = startTime
        set(value) {
            // Assigns without the 100 ms gap check of ACTION_MOVE and without calling
            // invalidate().
            startTime = value
        }

    /** End of the selected range in ms. */
    var endPosition: Float
        get() = endTime
        set(value) {
            // Also skips the gap check and the redraw.
            endTime = value
        }

    /** Length of the whole track in ms. */
    val maxPosition: Float
        get() = maxProgress

    /** Same as [setCurrentProgress]: moves the play position to [progress] ms. */
    fun setProgress(progress: Int) = setCurrentProgress(progress)
}
